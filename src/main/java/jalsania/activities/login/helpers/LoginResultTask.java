/*
 * Holds the Status enum, which gives a login attempt two outcomes: SUCCESS and FAIL.
 */
package jalsania.activities.login.helpers;

public class LoginResultTask {

    public enum Status {
        SUCCESS,
        FAIL
    }
}
