/*
 * Bundles one driver quick filter's two text views, frame and icon with the owning
 * DriverManagementTabActivity, so that a single View.OnClickListener can pass them back to that
 * activity's quick-filter handler.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

// Forwards clicks to the activity's handler together with the captured views.
public final class DriverManagementTabActivityClickListener implements View.OnClickListener {
    public final TextView firstTextView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView secondTextView;
    public final DriverManagementTabActivity activity;

    public DriverManagementTabActivityClickListener(DriverManagementTabActivity activity, TextView textView, FrameLayout frameLayout2, ImageView imageView2, TextView textView2) {
        this.activity = activity;
        this.firstTextView = textView;
        this.frameLayout = frameLayout2;
        this.imageView = imageView2;
        this.secondTextView = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The views are passed in constructor order (first text view, frame, icon, second text
        // view), followed by the view that was actually clicked.
        this.activity.onDriverQuickFilterClicked(this.firstTextView, this.frameLayout, this.imageView, this.secondTextView, view);
    }
}
