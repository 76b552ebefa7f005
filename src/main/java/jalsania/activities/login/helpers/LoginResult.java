/*
 * Pairs a LoginActivity with the SUCCESS or FAIL outcome of a login attempt in two public, mutable
 * fields.
 */
package jalsania.activities.login.helpers;

import jalsania.activities.login.LoginActivity;

public class LoginResult {
    public LoginActivity activity;
    public LoginResultTask.Status result;

    public LoginResult(LoginActivity activity, LoginResultTask.Status result) {
        this.activity = activity;
        this.result = result;
    }
}
