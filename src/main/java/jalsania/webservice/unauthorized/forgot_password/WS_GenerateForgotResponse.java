/*
 * Holds only a status code string, read through its getter.
 */
package jalsania.webservice.unauthorized.forgot_password;

public class WS_GenerateForgotResponse {

    String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
