/*
 * Binds the inflated overview bottom sheet, whose root is a LinearLayout, to typed non-null
 * fields: score-card texts and backgrounds, header and handle views, a scroll view, the trip
 * RecyclerView and the trips section. Either inflate overload inflates the layout and hands the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind resolves each view
 * by ID in field-declaration order and stops at the first absent one, throwing with that ID's
 * resource name, so a constructed binding never holds a null field. The root is exposed twice,
 * through getRoot and hostDrawerBottomSheet.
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
 * Route replay bottom sheet: overview score card + trip list (see
 * {@code route_replay_overview_bottom_sheet.xml}).
 */
public final class RouteReplayOverviewBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes in the very object it received, so this is also the value
     * held in hostDrawerBottomSheet.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accelerationLabel;

    @NonNull
    public final TextView allTripMileage;

    @NonNull
    public final TextView allTripMileageTimeDuration;

    @NonNull
    public final TextView brakeLabel;

    @NonNull
    public final TextView dateRangeSubtitle;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final ConstraintLayout handleLayout;

    /**
     * Filled from the root view itself rather than by an ID lookup, so it can never trigger the
     * missing-view exception and always equals getRoot().
     */
    @NonNull
    public final LinearLayout hostDrawerBottomSheet;

    @NonNull
    public final ImageView overallAccelerationCountBackground;

    @NonNull
    public final TextView overallAccelerationValueTv;

    @NonNull
    public final TextView overallBrakeValueTv;

    @NonNull
    public final ImageView overallHarshBrakeBackground;

    @NonNull
    public final TextView overallScoreValueTv;

    @NonNull
    public final ImageView overallSpeedAlertCountBackground;

    @NonNull
    public final TextView overallSpeedValueTv;

    @NonNull
    public final TextView overallTopSpeedValueTv;

    @NonNull
    public final ConstraintLayout routeReplayBottomSheetHeader;

    @NonNull
    public final NestedScrollView routeReplayContentScrollview;

    @NonNull
    public final LinearLayout routeReplayScoreCardHeader;

    /**
     * Nothing in this class gives it an adapter or layout manager; it is handed over exactly as
     * inflated.
     */
    @NonNull
    public final RecyclerView routeReplayTripsRecyclerView;

    @NonNull
    public final TextView speedAlertLabel;

    @NonNull
    public final TextView tripsEmptyMessageTv;

    @NonNull
    public final ConstraintLayout tripsSection;

    @NonNull
    public final TextView tripsTitleView;

    private RouteReplayOverviewBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accelerationLabel,
            @NonNull TextView allTripMileage,
            @NonNull TextView allTripMileageTimeDuration,
            @NonNull TextView brakeLabel,
            @NonNull TextView dateRangeSubtitle,
            @NonNull ImageView handle,
            @NonNull ConstraintLayout handleLayout,
            @NonNull LinearLayout hostDrawerBottomSheet,
            @NonNull ImageView overallAccelerationCountBackground,
            @NonNull TextView overallAccelerationValueTv,
            @NonNull TextView overallBrakeValueTv,
            @NonNull ImageView overallHarshBrakeBackground,
            @NonNull TextView overallScoreValueTv,
            @NonNull ImageView overallSpeedAlertCountBackground,
            @NonNull TextView overallSpeedValueTv,
            @NonNull TextView overallTopSpeedValueTv,
            @NonNull ConstraintLayout routeReplayBottomSheetHeader,
            @NonNull NestedScrollView routeReplayContentScrollview,
            @NonNull LinearLayout routeReplayScoreCardHeader,
            @NonNull RecyclerView routeReplayTripsRecyclerView,
            @NonNull TextView speedAlertLabel,
            @NonNull TextView tripsEmptyMessageTv,
            @NonNull ConstraintLayout tripsSection,
            @NonNull TextView tripsTitleView) {
        this.rootView = rootView;
        this.accelerationLabel = accelerationLabel;
        this.allTripMileage = allTripMileage;
        this.allTripMileageTimeDuration = allTripMileageTimeDuration;
        this.brakeLabel = brakeLabel;
        this.dateRangeSubtitle = dateRangeSubtitle;
        this.handle = handle;
        this.handleLayout = handleLayout;
        this.hostDrawerBottomSheet = hostDrawerBottomSheet;
        this.overallAccelerationCountBackground = overallAccelerationCountBackground;
        this.overallAccelerationValueTv = overallAccelerationValueTv;
        this.overallBrakeValueTv = overallBrakeValueTv;
        this.overallHarshBrakeBackground = overallHarshBrakeBackground;
        this.overallScoreValueTv = overallScoreValueTv;
        this.overallSpeedAlertCountBackground = overallSpeedAlertCountBackground;
        this.overallSpeedValueTv = overallSpeedValueTv;
        this.overallTopSpeedValueTv = overallTopSpeedValueTv;
        this.routeReplayBottomSheetHeader = routeReplayBottomSheetHeader;
        this.routeReplayContentScrollview = routeReplayContentScrollview;
        this.routeReplayScoreCardHeader = routeReplayScoreCardHeader;
        this.routeReplayTripsRecyclerView = routeReplayTripsRecyclerView;
        this.speedAlertLabel = speedAlertLabel;
        this.tripsEmptyMessageTv = tripsEmptyMessageTv;
        this.tripsSection = tripsSection;
        this.tripsTitleView = tripsTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so no LayoutParams are generated for the root and
     * nothing is attached.
     */
    @NonNull
    public static RouteReplayOverviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when a parent is given, so inflate returns the sheet's
     * own LinearLayout rather than the parent, and bind receives the right root; the parent only
     * builds layout params. Attaching is then done by hand, so parent must be non-null whenever
     * attachToParent is true, because addView is called on it directly.
     */
    @NonNull
    public static RouteReplayOverviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.route_replay_overview_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent ID. Throws ClassCastException if the
     * root is not a LinearLayout or a found view's class differs from its field's type.
     */
    @NonNull
    public static RouteReplayOverviewBottomSheetBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when control leaves the block early it still holds the
        // ID that failed.
        int id;
        // Any break skips the return at the end of this block and lands on the throw below, so
        // reaching the return proves that every lookup found a view.
        missingId: {
            id = R.id.acceleration_label;
            // The view class is inferred from the variable, so the cast happens at this
            // assignment: a view with this ID but another class throws ClassCastException instead
            // of the missing-ID message.
            TextView accelerationLabel = rootView.findViewById(id);
            if (accelerationLabel == null) {
                break missingId;
            }

            id = R.id.all_trip_mileage;
            TextView allTripMileage = rootView.findViewById(id);
            if (allTripMileage == null) {
                break missingId;
            }

            id = R.id.all_trip_mileage_time_duration;
            TextView allTripMileageTimeDuration = rootView.findViewById(id);
            if (allTripMileageTimeDuration == null) {
                break missingId;
            }

            id = R.id.brake_label;
            TextView brakeLabel = rootView.findViewById(id);
            if (brakeLabel == null) {
                break missingId;
            }

            id = R.id.date_range_subtitle;
            TextView dateRangeSubtitle = rootView.findViewById(id);
            if (dateRangeSubtitle == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = rootView.findViewById(id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.handle_layout;
            ConstraintLayout handleLayout = rootView.findViewById(id);
            if (handleLayout == null) {
                break missingId;
            }

            // The root itself stands in here, with no lookup and so no null check. The cast fails
            // with ClassCastException for a non-LinearLayout root, but only after the lookups
            // above have succeeded.
            LinearLayout hostDrawerBottomSheet = (LinearLayout) rootView;

            id = R.id.overall_acceleration_count_background;
            ImageView overallAccelerationCountBackground = rootView.findViewById(id);
            if (overallAccelerationCountBackground == null) {
                break missingId;
            }

            id = R.id.overall_acceleration_value_tv;
            TextView overallAccelerationValueTv = rootView.findViewById(id);
            if (overallAccelerationValueTv == null) {
                break missingId;
            }

            id = R.id.overall_brake_value_tv;
            TextView overallBrakeValueTv = rootView.findViewById(id);
            if (overallBrakeValueTv == null) {
                break missingId;
            }

            id = R.id.overall_harsh_brake_background;
            ImageView overallHarshBrakeBackground = rootView.findViewById(id);
            if (overallHarshBrakeBackground == null) {
                break missingId;
            }

            id = R.id.overall_score_value_tv;
            TextView overallScoreValueTv = rootView.findViewById(id);
            if (overallScoreValueTv == null) {
                break missingId;
            }

            id = R.id.overall_speed_alert_count_background;
            ImageView overallSpeedAlertCountBackground = rootView.findViewById(id);
            if (overallSpeedAlertCountBackground == null) {
                break missingId;
            }

            id = R.id.overall_speed_value_tv;
            TextView overallSpeedValueTv = rootView.findViewById(id);
            if (overallSpeedValueTv == null) {
                break missingId;
            }

            id = R.id.overall_top_speed_value_tv;
            TextView overallTopSpeedValueTv = rootView.findViewById(id);
            if (overallTopSpeedValueTv == null) {
                break missingId;
            }

            id = R.id.route_replay_bottom_sheet_header;
            ConstraintLayout routeReplayBottomSheetHeader = rootView.findViewById(id);
            if (routeReplayBottomSheetHeader == null) {
                break missingId;
            }

            id = R.id.route_replay_content_scrollview;
            // Lookups search rootView and its whole subtree, so each of these views can sit at any
            // depth, not only as a direct child.
            NestedScrollView routeReplayContentScrollview = rootView.findViewById(id);
            if (routeReplayContentScrollview == null) {
                break missingId;
            }

            id = R.id.route_replay_score_card_header;
            LinearLayout routeReplayScoreCardHeader = rootView.findViewById(id);
            if (routeReplayScoreCardHeader == null) {
                break missingId;
            }

            id = R.id.route_replay_trips_recycler_view;
            RecyclerView routeReplayTripsRecyclerView = rootView.findViewById(id);
            if (routeReplayTripsRecyclerView == null) {
                break missingId;
            }

            id = R.id.speed_alert_label;
            TextView speedAlertLabel = rootView.findViewById(id);
            if (speedAlertLabel == null) {
                break missingId;
            }

            id = R.id.trips_empty_message_tv;
            TextView tripsEmptyMessageTv = rootView.findViewById(id);
            if (tripsEmptyMessageTv == null) {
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

            // rootView is cast again for the first argument; it is the same object as
            // hostDrawerBottomSheet, so both fields point at one view.
            return new RouteReplayOverviewBottomSheetBinding((LinearLayout) rootView,
                    accelerationLabel, allTripMileage, allTripMileageTimeDuration, brakeLabel,
                    dateRangeSubtitle, handle, handleLayout, hostDrawerBottomSheet,
                    overallAccelerationCountBackground, overallAccelerationValueTv, overallBrakeValueTv,
                    overallHarshBrakeBackground, overallScoreValueTv, overallSpeedAlertCountBackground,
                    overallSpeedValueTv, overallTopSpeedValueTv, routeReplayBottomSheetHeader,
                    routeReplayContentScrollview, routeReplayScoreCardHeader, routeReplayTripsRecyclerView,
                    speedAlertLabel, tripsEmptyMessageTv, tripsSection, tripsTitleView);
        }
        // Example: if trips_empty_message_tv is absent and all earlier IDs are present, id equals
        // R.id.trips_empty_message_tv here, and its package-qualified resource name goes into the
        // message. Any later missing view is not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
