/*
 * Callbacks a login view model uses to drive its screen: alerts, spinner, success.
 */
package jalsania.activities.login;

public interface ViewModelOneTimeEventListener {
    public void showAlert(String title, String message);
    public void showProgressIndicator(boolean visible);
    public void successfullyAuthenticated();
}
