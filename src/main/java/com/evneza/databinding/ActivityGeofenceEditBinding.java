/*
 * Binds the activity_geofence_edit layout's 36 required child views, plus its root, to typed final
 * fields. inflate builds the hierarchy and passes the root to bind. bind looks each child up by id
 * in a fixed order, and only when all 36 are found does it hand them to the private constructor,
 * which stores them once. Any absent id stops binding with a NullPointerException naming that id,
 * so an instance never holds a null field. The floating menu is held as four background, button
 * and icon triples, each part a separate lookup.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.github.naz013.colorslider.ColorSlider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityGeofenceEditBinding implements ViewBinding {
/**
 * Root of the bound hierarchy. Unlike the dispatch tab binding, no public field aliases it, so
 * callers reach it only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Each public field below is final and set once by the constructor from a successful lookup in
 * bind, so it can be read without null checks for the binding's life.
 */
@NonNull
public final AppBarLayout appBar;

/**
 * A ColorSlider from an external library; bind treats it like any other view and only requires
 * that the view with this id be of this class.
 */
@NonNull
public final ColorSlider colorSlider;

@NonNull
public final ConstraintLayout contentGroup;

@NonNull
public final CoordinatorLayout coordinatorContentLayout;

@NonNull
public final ImageView drawerHeader;

@NonNull
public final ConstraintLayout drawerHeaderRow;

@NonNull
public final TextView fenceColorLabel;

@NonNull
public final ConstraintLayout fenceColorRow;

@NonNull
public final TextView fenceShapeLabel;

@NonNull
public final ConstraintLayout fenceShapeRow;

@NonNull
public final TextView fenceShapeValue;

@NonNull
public final TextView fenceTypeLabel;

@NonNull
public final ConstraintLayout fenceTypeRow;

@NonNull
public final TextView fenceTypeValue;

/**
 * Delete, my location, reset map and search each get three fields in the same background, button,
 * icon order. All twelve are separate lookups, so any one missing fails the whole binding.
 */
@NonNull
public final FrameLayout floatingMenuDeleteBackground;

@NonNull
public final FrameLayout floatingMenuDeleteButton;

@NonNull
public final ImageView floatingMenuDeleteIcon;

@NonNull
public final FrameLayout floatingMenuMyLocationBackground;

@NonNull
public final FrameLayout floatingMenuMyLocationButton;

@NonNull
public final ImageView floatingMenuMyLocationIcon;

@NonNull
public final FrameLayout floatingMenuResetMapBackground;

@NonNull
public final FrameLayout floatingMenuResetMapButton;

@NonNull
public final ImageView floatingMenuResetMapIcon;

@NonNull
public final FrameLayout floatingMenuSearchBackground;

@NonNull
public final FrameLayout floatingMenuSearchButton;

@NonNull
public final ImageView floatingMenuSearchIcon;

/**
 * Declared as LinearLayout, so the view with id geofence_bottom_sheet must be a LinearLayout or a
 * subclass, otherwise the assignment in bind throws a ClassCastException.
 */
@NonNull
public final LinearLayout geofenceBottomSheet;

@NonNull
public final MaterialButton groupCurrentlySelectedButton;

@NonNull
public final TextView groupLabel;

@NonNull
public final ConstraintLayout groupRow;

@NonNull
public final ImageView handle;

@NonNull
public final TextView instructionsTextView;

/**
 * EditText, so the view with this id must be an EditText or a subclass; a plain TextView with this
 * id would fail the cast in bind.
 */
@NonNull
public final EditText nameEditText;

@NonNull
public final TextView nameLabel;

@NonNull
public final ConstraintLayout nameRow;

@NonNull
public final MaterialToolbar toolbar;

/**
 * Private, so instances come only from bind, which has already checked every argument. Parameter
 * order matches the field order, which is alphabetical by id.
 */
private ActivityGeofenceEditBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppBarLayout appBar, @NonNull ColorSlider colorSlider,
    @NonNull ConstraintLayout contentGroup,
    @NonNull CoordinatorLayout coordinatorContentLayout, @NonNull ImageView drawerHeader,
    @NonNull ConstraintLayout drawerHeaderRow, @NonNull TextView fenceColorLabel,
    @NonNull ConstraintLayout fenceColorRow, @NonNull TextView fenceShapeLabel,
    @NonNull ConstraintLayout fenceShapeRow, @NonNull TextView fenceShapeValue,
    @NonNull TextView fenceTypeLabel, @NonNull ConstraintLayout fenceTypeRow,
    @NonNull TextView fenceTypeValue, @NonNull FrameLayout floatingMenuDeleteBackground,
    @NonNull FrameLayout floatingMenuDeleteButton, @NonNull ImageView floatingMenuDeleteIcon,
    @NonNull FrameLayout floatingMenuMyLocationBackground,
    @NonNull FrameLayout floatingMenuMyLocationButton, @NonNull ImageView floatingMenuMyLocationIcon,
    @NonNull FrameLayout floatingMenuResetMapBackground,
    @NonNull FrameLayout floatingMenuResetMapButton, @NonNull ImageView floatingMenuResetMapIcon,
    @NonNull FrameLayout floatingMenuSearchBackground,
    @NonNull FrameLayout floatingMenuSearchButton, @NonNull ImageView floatingMenuSearchIcon,
    @NonNull LinearLayout geofenceBottomSheet,
    @NonNull MaterialButton groupCurrentlySelectedButton, @NonNull TextView groupLabel,
    @NonNull ConstraintLayout groupRow, @NonNull ImageView handle,
    @NonNull TextView instructionsTextView, @NonNull EditText nameEditText,
    @NonNull TextView nameLabel, @NonNull ConstraintLayout nameRow,
    @NonNull MaterialToolbar toolbar) {
    // Stores all 37 references with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.appBar = appBar;
    this.colorSlider = colorSlider;
    this.contentGroup = contentGroup;
    this.coordinatorContentLayout = coordinatorContentLayout;
    this.drawerHeader = drawerHeader;
    this.drawerHeaderRow = drawerHeaderRow;
    this.fenceColorLabel = fenceColorLabel;
    this.fenceColorRow = fenceColorRow;
    this.fenceShapeLabel = fenceShapeLabel;
    this.fenceShapeRow = fenceShapeRow;
    this.fenceShapeValue = fenceShapeValue;
    this.fenceTypeLabel = fenceTypeLabel;
    this.fenceTypeRow = fenceTypeRow;
    this.fenceTypeValue = fenceTypeValue;
    this.floatingMenuDeleteBackground = floatingMenuDeleteBackground;
    this.floatingMenuDeleteButton = floatingMenuDeleteButton;
    this.floatingMenuDeleteIcon = floatingMenuDeleteIcon;
    this.floatingMenuMyLocationBackground = floatingMenuMyLocationBackground;
    this.floatingMenuMyLocationButton = floatingMenuMyLocationButton;
    this.floatingMenuMyLocationIcon = floatingMenuMyLocationIcon;
    this.floatingMenuResetMapBackground = floatingMenuResetMapBackground;
    this.floatingMenuResetMapButton = floatingMenuResetMapButton;
    this.floatingMenuResetMapIcon = floatingMenuResetMapIcon;
    this.floatingMenuSearchBackground = floatingMenuSearchBackground;
    this.floatingMenuSearchButton = floatingMenuSearchButton;
    this.floatingMenuSearchIcon = floatingMenuSearchIcon;
    this.geofenceBottomSheet = geofenceBottomSheet;
    this.groupCurrentlySelectedButton = groupCurrentlySelectedButton;
    this.groupLabel = groupLabel;
    this.groupRow = groupRow;
    this.handle = handle;
    this.instructionsTextView = instructionsTextView;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.nameRow = nameRow;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that bind received as rootView, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityGeofenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is dereferenced for addView.
   */
  @NonNull
  public static ActivityGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even with a parent, so the inflater uses parent only to build fitting layout
    // params; whether the root is attached is decided in the next step.
    View root = inflater.inflate(R.layout.activity_geofence_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the fresh root, so the same checks apply to inflated and externally supplied
    // hierarchies.
    return bind(root);
  }

  /**
   * Unlike the dispatch tab version, the root is cast only once, at construction, after all 36
   * lookups. A root that is not a ConstraintLayout therefore fails with a ClassCastException only
   * when every child is present, while a missing child is reported first.
   */
  @NonNull
  public static ActivityGeofenceEditBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and each assigns id before searching, so when a
      // break fires, id still holds the view that failed.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.color_slider;
      ColorSlider colorSlider = rootView.findViewById(id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.content_group;
      ConstraintLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so views nested inside containers
      // such as this one are found by the same direct lookups from the root.
      id = R.id.coordinator_content_layout;
      CoordinatorLayout coordinatorContentLayout = rootView.findViewById(id);
      if (coordinatorContentLayout == null) {
        break missingId;
      }

      id = R.id.drawer_header;
      ImageView drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.drawer_header_row;
      ConstraintLayout drawerHeaderRow = rootView.findViewById(id);
      if (drawerHeaderRow == null) {
        break missingId;
      }

      id = R.id.fence_color_label;
      TextView fenceColorLabel = rootView.findViewById(id);
      if (fenceColorLabel == null) {
        break missingId;
      }

      id = R.id.fence_color_row;
      ConstraintLayout fenceColorRow = rootView.findViewById(id);
      if (fenceColorRow == null) {
        break missingId;
      }

      id = R.id.fence_shape_label;
      TextView fenceShapeLabel = rootView.findViewById(id);
      if (fenceShapeLabel == null) {
        break missingId;
      }

      id = R.id.fence_shape_row;
      ConstraintLayout fenceShapeRow = rootView.findViewById(id);
      if (fenceShapeRow == null) {
        break missingId;
      }

      id = R.id.fence_shape_value;
      TextView fenceShapeValue = rootView.findViewById(id);
      if (fenceShapeValue == null) {
        break missingId;
      }

      id = R.id.fence_type_label;
      TextView fenceTypeLabel = rootView.findViewById(id);
      if (fenceTypeLabel == null) {
        break missingId;
      }

      id = R.id.fence_type_row;
      ConstraintLayout fenceTypeRow = rootView.findViewById(id);
      if (fenceTypeRow == null) {
        break missingId;
      }

      id = R.id.fence_type_value;
      TextView fenceTypeValue = rootView.findViewById(id);
      if (fenceTypeValue == null) {
        break missingId;
      }

      id = R.id.floating_menu_delete_background;
      FrameLayout floatingMenuDeleteBackground = rootView.findViewById(id);
      if (floatingMenuDeleteBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_delete_button;
      FrameLayout floatingMenuDeleteButton = rootView.findViewById(id);
      if (floatingMenuDeleteButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_delete_icon;
      ImageView floatingMenuDeleteIcon = rootView.findViewById(id);
      if (floatingMenuDeleteIcon == null) {
        break missingId;
      }

      id = R.id.floating_menu_my_location_background;
      FrameLayout floatingMenuMyLocationBackground = rootView.findViewById(id);
      if (floatingMenuMyLocationBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_my_location_button;
      FrameLayout floatingMenuMyLocationButton = rootView.findViewById(id);
      if (floatingMenuMyLocationButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_my_location_icon;
      ImageView floatingMenuMyLocationIcon = rootView.findViewById(id);
      if (floatingMenuMyLocationIcon == null) {
        break missingId;
      }

      id = R.id.floating_menu_reset_map_background;
      FrameLayout floatingMenuResetMapBackground = rootView.findViewById(id);
      if (floatingMenuResetMapBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_reset_map_button;
      FrameLayout floatingMenuResetMapButton = rootView.findViewById(id);
      if (floatingMenuResetMapButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_reset_map_icon;
      ImageView floatingMenuResetMapIcon = rootView.findViewById(id);
      if (floatingMenuResetMapIcon == null) {
        break missingId;
      }

      id = R.id.floating_menu_search_background;
      FrameLayout floatingMenuSearchBackground = rootView.findViewById(id);
      if (floatingMenuSearchBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_search_button;
      FrameLayout floatingMenuSearchButton = rootView.findViewById(id);
      if (floatingMenuSearchButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_search_icon;
      ImageView floatingMenuSearchIcon = rootView.findViewById(id);
      if (floatingMenuSearchIcon == null) {
        break missingId;
      }

      // If geofence_bottom_sheet and toolbar are both absent, the exception names
      // geofence_bottom_sheet, because it is checked earlier and the block exits at once.
      id = R.id.geofence_bottom_sheet;
      LinearLayout geofenceBottomSheet = rootView.findViewById(id);
      if (geofenceBottomSheet == null) {
        break missingId;
      }

      id = R.id.group_currently_selected_button;
      MaterialButton groupCurrentlySelectedButton = rootView.findViewById(id);
      if (groupCurrentlySelectedButton == null) {
        break missingId;
      }

      id = R.id.group_label;
      TextView groupLabel = rootView.findViewById(id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.group_row;
      ConstraintLayout groupRow = rootView.findViewById(id);
      if (groupRow == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.instructions_text_view;
      TextView instructionsTextView = rootView.findViewById(id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_row;
      ConstraintLayout nameRow = rootView.findViewById(id);
      if (nameRow == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 36 lookups succeeded.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast is the only type check on the root itself.
      return new ActivityGeofenceEditBinding((ConstraintLayout) rootView, appBar, colorSlider,
          contentGroup, coordinatorContentLayout, drawerHeader, drawerHeaderRow, fenceColorLabel,
          fenceColorRow, fenceShapeLabel, fenceShapeRow, fenceShapeValue, fenceTypeLabel,
          fenceTypeRow, fenceTypeValue, floatingMenuDeleteBackground, floatingMenuDeleteButton,
          floatingMenuDeleteIcon, floatingMenuMyLocationBackground, floatingMenuMyLocationButton,
          floatingMenuMyLocationIcon, floatingMenuResetMapBackground, floatingMenuResetMapButton,
          floatingMenuResetMapIcon, floatingMenuSearchBackground, floatingMenuSearchButton,
          floatingMenuSearchIcon, geofenceBottomSheet, groupCurrentlySelectedButton, groupLabel,
          groupRow, handle, instructionsTextView, nameEditText, nameLabel, nameRow, toolbar);
    }
    // Runs only after a break, since the block's normal end is a return. getResourceName turns the
    // integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
