/*
 * Holds a user response: a response type string and the user data, with getters and a toString
 * that renders both fields inside braces.
 */
package jalsania.webservice.authorized.user.model;

public class WS_UserResponse {

    String responseType;
    WS_UserData data;

    public String getResponseType() {
        return responseType;
    }

    public WS_UserData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WS_UserResponse{" +
                "responseType='" + responseType + '\'' +
                ", data=" + data +
                '}';
    }
}
