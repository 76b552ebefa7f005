/*
 * Holds a uuid, a code and a password, all set once by the constructor, with no getters.
 */
package jalsania.webservice.unauthorized.save_new_password;

public class SaveNewPasswordBody {

    String uuid;
    String code;
    String password;

    public SaveNewPasswordBody(String uuid, String code, String password) {
        this.uuid = uuid;
        this.code = code;
        this.password = password;
    }
}
