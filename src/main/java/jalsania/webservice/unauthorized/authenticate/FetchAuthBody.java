/*
 * Holds a username and password set once by the constructor, with no getters.
 */
package jalsania.webservice.unauthorized.authenticate;

public class FetchAuthBody {

    String username;
    String password;

    public FetchAuthBody(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
