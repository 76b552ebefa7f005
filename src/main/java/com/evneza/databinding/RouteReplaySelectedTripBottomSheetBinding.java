/*
 * Binds the inflated selected-trip bottom sheet, rooted in a LinearLayout, to typed non-null
 * fields: header, start and end address rows, per-trip value texts, a scroll view, the trip
 * RecyclerView and the trips section. The inflate overloads inflate the layout and delegate to
 * bind, which may also be given a view inflated elsewhere. bind walks the IDs in field-declaration
 * order and throws at the first one it cannot find, naming that resource, so every field of a
 * constructed binding is non-null. The root view doubles as selectedTripBottomSheet.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Route replay bottom sheet: one-trip summary + trip list (see
 * {@code route_replay_selected_trip_bottom_sheet.xml}).
 */
public final class RouteReplaySelectedTripBottomSheetBinding implements ViewBinding {
    /**
     * Private backing for getRoot; holds the same object as selectedTripBottomSheet.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accelerationValueTv;

    @NonNull
    public final TextView brakeValueTv;

    @NonNull
    public final TextView distanceMilesTv;

    @NonNull
    public final TextView endAddressTv;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView handle;

    /**
     * Declared as a plain View, so any view class carrying this ID satisfies the lookup and no
     * ClassCastException can arise for it.
     */
    @NonNull
    public final View headerBackground;

    @NonNull
    public final ConstraintLayout routeReplayBottomSheetHeader;

    @NonNull
    public final NestedScrollView routeReplayContentScrollview;

    @NonNull
    public final LinearLayout routeReplayTripHeaderScoresLayout;

    @NonNull
    public final ConstraintLayout routeReplayTripHeaderStartAndFinishAddressLayout;

    @NonNull
    public final RecyclerView routeReplayTripsRecyclerView;

    /**
     * Taken from the root itself rather than looked up by ID, so it never causes the missing-view
     * error.
     */
    @NonNull
    public final LinearLayout selectedTripBottomSheet;

    @NonNull
    public final TextView speedValueTv;

    @NonNull
    public final TextView startAddressTv;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final TextView thisTripMileage;

    @NonNull
    public final TextView thisTripTimeDuration;

    /**
     * Typed as ConstraintLayout; a view with this ID of any other class fails the cast in bind.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView topSpeedValueTv;

    @NonNull
    public final TextView tripDateTitleTextView;

    @NonNull
    public final TextView tripTimeSubtitleTextView;

    @NonNull
    public final ConstraintLayout tripsSection;

    @NonNull
    public final TextView tripsTitleView;

    /**
     * Reached only from bind, after all lookups pass. Several adjacent parameters share a type
     * (TextView, ImageView, ConstraintLayout), so the argument order in bind must match this list
     * exactly, or views land in the wrong fields without a compile error.
     */
    private RouteReplaySelectedTripBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accelerationValueTv,
            @NonNull TextView brakeValueTv,
            @NonNull TextView distanceMilesTv,
            @NonNull TextView endAddressTv,
            @NonNull ImageView endIcon,
            @NonNull ImageView handle,
            @NonNull View headerBackground,
            @NonNull ConstraintLayout routeReplayBottomSheetHeader,
            @NonNull NestedScrollView routeReplayContentScrollview,
            @NonNull LinearLayout routeReplayTripHeaderScoresLayout,
            @NonNull ConstraintLayout routeReplayTripHeaderStartAndFinishAddressLayout,
            @NonNull RecyclerView routeReplayTripsRecyclerView,
            @NonNull LinearLayout selectedTripBottomSheet,
            @NonNull TextView speedValueTv,
            @NonNull TextView startAddressTv,
            @NonNull ImageView startIcon,
            @NonNull TextView thisTripMileage,
            @NonNull TextView thisTripTimeDuration,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView topSpeedValueTv,
            @NonNull TextView tripDateTitleTextView,
            @NonNull TextView tripTimeSubtitleTextView,
            @NonNull ConstraintLayout tripsSection,
            @NonNull TextView tripsTitleView) {
        this.rootView = rootView;
        this.accelerationValueTv = accelerationValueTv;
        this.brakeValueTv = brakeValueTv;
        this.distanceMilesTv = distanceMilesTv;
        this.endAddressTv = endAddressTv;
        this.endIcon = endIcon;
        this.handle = handle;
        this.headerBackground = headerBackground;
        this.routeReplayBottomSheetHeader = routeReplayBottomSheetHeader;
        this.routeReplayContentScrollview = routeReplayContentScrollview;
        this.routeReplayTripHeaderScoresLayout = routeReplayTripHeaderScoresLayout;
        this.routeReplayTripHeaderStartAndFinishAddressLayout = routeReplayTripHeaderStartAndFinishAddressLayout;
        this.routeReplayTripsRecyclerView = routeReplayTripsRecyclerView;
        this.selectedTripBottomSheet = selectedTripBottomSheet;
        this.speedValueTv = speedValueTv;
        this.startAddressTv = startAddressTv;
        this.startIcon = startIcon;
        this.thisTripMileage = thisTripMileage;
        this.thisTripTimeDuration = thisTripTimeDuration;
        this.toolbar = toolbar;
        this.topSpeedValueTv = topSpeedValueTv;
        this.tripDateTitleTextView = tripDateTitleTextView;
        this.tripTimeSubtitleTextView = tripTimeSubtitleTextView;
        this.tripsSection = tripsSection;
        this.tripsTitleView = tripsTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout params from the XML are dropped and the view is left
     * unattached.
     */
    @NonNull
    public static RouteReplaySelectedTripBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater, so the returned view is the layout root that bind expects,
     * not the parent; a non-null parent only contributes LayoutParams. With attachToParent true,
     * the view is added after parent's existing children, and parent must then be non-null.
     */
    @NonNull
    public static RouteReplaySelectedTripBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.route_replay_selected_trip_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException for the first missing ID. Fails with ClassCastException when
     * the root is not a LinearLayout or a found view is of the wrong class.
     */
    @NonNull
    public static RouteReplaySelectedTripBottomSheetBinding bind(@NonNull View rootView) {
        // Carries the most recently requested ID out of the labeled block for the error message.
        int id;
        // Breaking out skips the constructor call, so only a run in which all lookups succeed
        // returns a binding.
        missingId: {
            id = R.id.acceleration_value_tv;
            TextView accelerationValueTv = rootView.findViewById(id);
            if (accelerationValueTv == null) {
                break missingId;
            }

            id = R.id.brake_value_tv;
            TextView brakeValueTv = rootView.findViewById(id);
            if (brakeValueTv == null) {
                break missingId;
            }

            id = R.id.distance_miles_tv;
            TextView distanceMilesTv = rootView.findViewById(id);
            if (distanceMilesTv == null) {
                break missingId;
            }

            id = R.id.end_address_tv;
            TextView endAddressTv = rootView.findViewById(id);
            if (endAddressTv == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = rootView.findViewById(id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = rootView.findViewById(id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.header_background;
            // No cast beyond View is needed here, so only absence can fail this lookup.
            View headerBackground = rootView.findViewById(id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.route_replay_bottom_sheet_header;
            ConstraintLayout routeReplayBottomSheetHeader = rootView.findViewById(id);
            if (routeReplayBottomSheetHeader == null) {
                break missingId;
            }

            id = R.id.route_replay_content_scrollview;
            NestedScrollView routeReplayContentScrollview = rootView.findViewById(id);
            if (routeReplayContentScrollview == null) {
                break missingId;
            }

            id = R.id.route_replay_trip_header_scores_layout;
            LinearLayout routeReplayTripHeaderScoresLayout = rootView.findViewById(id);
            if (routeReplayTripHeaderScoresLayout == null) {
                break missingId;
            }

            id = R.id.route_replay_trip_header_start_and_finish_address_layout;
            ConstraintLayout routeReplayTripHeaderStartAndFinishAddressLayout = rootView.findViewById(id);
            if (routeReplayTripHeaderStartAndFinishAddressLayout == null) {
                break missingId;
            }

            id = R.id.route_replay_trips_recycler_view;
            RecyclerView routeReplayTripsRecyclerView = rootView.findViewById(id);
            if (routeReplayTripsRecyclerView == null) {
                break missingId;
            }

            // Cast without a lookup. It runs after the RecyclerView lookup, so a non-LinearLayout
            // root surfaces as ClassCastException only once the earlier views have been found.
            LinearLayout selectedTripBottomSheet = (LinearLayout) rootView;

            id = R.id.speed_value_tv;
            TextView speedValueTv = rootView.findViewById(id);
            if (speedValueTv == null) {
                break missingId;
            }

            id = R.id.start_address_tv;
            TextView startAddressTv = rootView.findViewById(id);
            if (startAddressTv == null) {
                break missingId;
            }

            id = R.id.start_icon;
            ImageView startIcon = rootView.findViewById(id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.this_trip_mileage;
            TextView thisTripMileage = rootView.findViewById(id);
            if (thisTripMileage == null) {
                break missingId;
            }

            id = R.id.this_trip_time_duration;
            TextView thisTripTimeDuration = rootView.findViewById(id);
            if (thisTripTimeDuration == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_speed_value_tv;
            TextView topSpeedValueTv = rootView.findViewById(id);
            if (topSpeedValueTv == null) {
                break missingId;
            }

            id = R.id.trip_date_title_text_view;
            TextView tripDateTitleTextView = rootView.findViewById(id);
            if (tripDateTitleTextView == null) {
                break missingId;
            }

            id = R.id.trip_time_subtitle_text_view;
            TextView tripTimeSubtitleTextView = rootView.findViewById(id);
            if (tripTimeSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.trips_section;
            ConstraintLayout tripsSection = rootView.findViewById(id);
            if (tripsSection == null) {
                break missingId;
            }

            id = R.id.trips_title_view;
            TextView tripsTitleView = rootView.findViewById(id);
            if (tripsTitleView == null) {
                break missingId;
            }

            // The root is cast once more for the first argument, so getRoot() and
            // selectedTripBottomSheet refer to one view.
            return new RouteReplaySelectedTripBottomSheetBinding((LinearLayout) rootView,
                    accelerationValueTv, brakeValueTv, distanceMilesTv, endAddressTv, endIcon,
                    handle, headerBackground, routeReplayBottomSheetHeader,
                    routeReplayContentScrollview, routeReplayTripHeaderScoresLayout,
                    routeReplayTripHeaderStartAndFinishAddressLayout, routeReplayTripsRecyclerView,
                    selectedTripBottomSheet, speedValueTv, startAddressTv, startIcon, thisTripMileage,
                    thisTripTimeDuration, toolbar, topSpeedValueTv, tripDateTitleTextView,
                    tripTimeSubtitleTextView, tripsSection, tripsTitleView);
        }
        // Example: if start_icon is the only absent view, id still holds R.id.start_icon, and the
        // message ends with its full resource name. Only the first missing view is reported, even
        // if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
