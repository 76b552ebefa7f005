/*
 * Wraps authentication data with a status code string, both read through getters.
 */
package jalsania.webservice.unauthorized.authenticate.model;

public class WS_AuthResponse {

    String statusCode;
    WS_AuthData data;

    public String getStatusCode() {
        return statusCode;
    }

    public WS_AuthData getData() {
        return data;
    }
}
