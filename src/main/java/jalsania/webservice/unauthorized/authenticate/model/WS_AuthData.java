/*
 * Holds an authentication token and a server string, both read through getters.
 */
package jalsania.webservice.unauthorized.authenticate.model;

public class WS_AuthData {

    String authToken;
    String server;

    public String getAuthToken() {
        return authToken;
    }

    public String getServer() {
        return server;
    }
}
