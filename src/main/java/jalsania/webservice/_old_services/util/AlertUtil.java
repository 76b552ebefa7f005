/*
 * Static helpers that show one-button dialogs on an activity; each first checks canShowDialog and
 * does nothing when the activity cannot host a dialog.
 */
package jalsania.webservice._old_services.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Plain alert dialogs with one "OK" button.
 */
public class AlertUtil {

    /**
     * Delegates unchanged to showAlert, so an error alert looks like any other.
     */
    public static void showErrorAlert(Activity activity, String title, String message) {
        showAlert(activity, title, message);
    }

    public static void showAlert(Activity activity, String title, String message) {
        if (!canShowDialog(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * An alert that can only be closed with its button, which then runs the callback.
     */
    public static void showAlertWithCallBackNotCancellable(Activity activity, String title, String message, Runnable callback) {
        // When the check fails, the callback is not run either.
        if (!canShowDialog(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Dismissed before the callback runs, so the callback can open another dialog
                    // or finish the activity.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.run();
                    }
                })
                .show();
    }

    /**
     * Rejects null, finishing and destroyed activities, so no dialog is attached to a window that
     * is going away.
     */
    private static boolean canShowDialog(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
