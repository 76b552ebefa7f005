/*
 * Response body of AuthAPI.changePassword, filled in by Gson; the status code is held as a String.
 */
package jalsania.webservice.unauthorized.save_new_password;

public class WS_SaveNewPasswordResponse {

    String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
