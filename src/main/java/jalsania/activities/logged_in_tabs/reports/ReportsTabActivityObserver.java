/*
 * Bridges a lifecycle Observer to the reports tab activity. The constructor captures the activity
 * together with six text views, three frame layouts, three image views and a floating action
 * button. Each onChanged call hands all of them, plus the new value cast to GlobalFilterPreset, to
 * the activity's _lambda$onCreate$5$ReportsTabActivity method. Every field is final and only read,
 * so no state changes after construction.
 */
package jalsania.activities.logged_in_tabs.reports;

import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ReportsTabActivityObserver implements Observer {
    /**
     * This is the receiver of every forwarded change, and it stays referenced for as long as this
     * observer is held.
     */
    public final ReportsTabActivity activity;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final FrameLayout firstLayout;
    public final ImageView firstImageView;
    public final TextView fourthTextView;
    public final FrameLayout secondLayout;
    public final ImageView secondImageView;
    public final TextView fifthTextView;
    public final FrameLayout thirdLayout;
    public final ImageView thirdImageView;
    public final TextView sixthTextView;
    public final FloatingActionButton fabButton;

    /**
     * Arguments are stored in order, and onChanged passes them back in the same order, so swapping
     * two views here swaps them in the activity call.
     */
    public ReportsTabActivityObserver(ReportsTabActivity reportsTabActivity, TextView textView, TextView textView2, TextView textView3, FrameLayout frameLayout, ImageView imageView, TextView textView4, FrameLayout frameLayout2, ImageView imageView2, TextView textView5, FrameLayout frameLayout3, ImageView imageView3, TextView textView6, FloatingActionButton floatingActionButton) {
        this.activity = reportsTabActivity;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.firstLayout = frameLayout;
        this.firstImageView = imageView;
        this.fourthTextView = textView4;
        this.secondLayout = frameLayout2;
        this.secondImageView = imageView2;
        this.fifthTextView = textView5;
        this.thirdLayout = frameLayout3;
        this.thirdImageView = imageView3;
        this.sixthTextView = textView6;
        this.fabButton = floatingActionButton;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast is unchecked, so an emitted value that is not a GlobalFilterPreset throws
        // ClassCastException here, while null passes through the cast unchanged.
        this.activity._lambda$onCreate$5$ReportsTabActivity(this.firstTextView, this.secondTextView, this.thirdTextView, this.firstLayout, this.firstImageView, this.fourthTextView, this.secondLayout, this.secondImageView, this.fifthTextView, this.thirdLayout, this.thirdImageView, this.sixthTextView, this.fabButton, (GlobalFilterPreset) obj);
    }
}
