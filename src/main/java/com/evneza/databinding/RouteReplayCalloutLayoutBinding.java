/*
 * Wraps the inflated callout layout in typed, non-null references to its root ConstraintLayout and
 * six child views. Callers either use an inflate overload, which delegates to bind, or pass an
 * already inflated view straight to bind. bind looks up each ID once and fails fast, naming the
 * first absent view. As a result, every public field is set for the life of the object.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Route replay map marker callout (see {@code route_replay_callout_layout.xml}).
 */
public final class RouteReplayCalloutLayoutBinding implements ViewBinding {
    /**
     * The same view bind received, typed as ConstraintLayout. Being private, it is read only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView dateTimeTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView driverNameTextView;

    @NonNull
    public final ImageView locationMarkerIcon;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private RouteReplayCalloutLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressTextView,
            @NonNull ConstraintLayout content,
            @NonNull TextView dateTimeTextView,
            @NonNull TextView descriptionTextView,
            @NonNull TextView driverNameTextView,
            @NonNull ImageView locationMarkerIcon) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.content = content;
        this.dateTimeTextView = dateTimeTextView;
        this.descriptionTextView = descriptionTextView;
        this.driverNameTextView = driverNameTextView;
        this.locationMarkerIcon = locationMarkerIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no LayoutParams are generated for the root and its root-level
     * layout attributes take no effect until the caller attaches the view elsewhere.
     */
    @NonNull
    public static RouteReplayCalloutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot false, so inflate returns the layout's own root, which bind
     * needs; the parent only supplies layout params. Because addView is then called on parent
     * directly, parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static RouteReplayCalloutLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.route_replay_callout_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the layout's root ConstraintLayout; any other root class fails the
     * cast at the return with ClassCastException.
     */
    @NonNull
    public static RouteReplayCalloutLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break it names the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block and falls through to the exception
        // below; only a complete set of views reaches the return.
        missingId: {
            id = R.id.addressTextView;
            TextView addressTextView = rootView.findViewById(id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dateTimeTextView;
            TextView dateTimeTextView = rootView.findViewById(id);
            if (dateTimeTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = rootView.findViewById(id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.driverNameTextView;
            TextView driverNameTextView = rootView.findViewById(id);
            if (driverNameTextView == null) {
                break missingId;
            }

            id = R.id.locationMarkerIcon;
            ImageView locationMarkerIcon = rootView.findViewById(id);
            if (locationMarkerIcon == null) {
                break missingId;
            }

            return new RouteReplayCalloutLayoutBinding((ConstraintLayout) rootView, addressTextView,
                    content, dateTimeTextView, descriptionTextView, driverNameTextView,
                    locationMarkerIcon);
        }
        // For example, if only descriptionTextView is absent, id still holds
        // R.id.descriptionTextView here, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
