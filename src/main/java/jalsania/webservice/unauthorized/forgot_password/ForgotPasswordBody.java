/*
 * Holds a uuid, an email address and a product string, all set once by the constructor.
 */
package jalsania.webservice.unauthorized.forgot_password;

public class ForgotPasswordBody {

    String uuid;
    String emailAddress;
    String product;

    public ForgotPasswordBody(String uuid, String emailAddress, String product) {
        this.uuid = uuid;
        this.emailAddress = emailAddress;
        this.product = product;
    }
}
