/*
 * Two callbacks, one for a target URL click and one for a dismissal.
 */
package jalsania.activities.logged_in_tabs.map.MOTD.model;

public interface MOTDDialogListener {
    void onMOTDTargetUrlClicked();
    void onMOTDDismissed();
}
