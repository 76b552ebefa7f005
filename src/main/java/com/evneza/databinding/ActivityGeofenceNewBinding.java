/*
 * Gives typed, final references to the views of the activity_geofence_new layout, so callers don't
 * look them up one by one. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated tree straight to bind. bind
 * resolves each view by its R.id in a fixed order and throws at the first absent one. An instance
 * therefore exists only when every field is non-null. The layout's root must be a
 * ConstraintLayout, which getRoot returns with that type.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root. The
 * object never changes after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityGeofenceNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Its concrete type comes from
   * the cast in bind, not from a check here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.app_bar. Each public view field below follows the same pattern: it is named
   * after its id in camel case, so fence_shape_radio_group becomes fenceShapeRadioGroup. Keep that
   * mapping in mind when renaming an id in the layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The four MaterialRadioButton fields (circle, geofence, landmark, polygon) are plain
   * references. No listener or checked state is set here, so selection must be read from or wired
   * on the views themselves.
   */
  @NonNull
  public final MaterialRadioButton circleRadioButton;

  /**
   * ColorSlider comes from com.github.naz013.colorslider and is bound exactly like the platform
   * views. The view carrying color_slider in the layout must be that class.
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

  /**
   * Both RadioGroup fields are only located here. Which buttons sit inside each group is decided
   * by the layout, not by this binding.
   */
  @NonNull
  public final RadioGroup fenceShapeRadioGroup;

  @NonNull
  public final ConstraintLayout fenceShapeRow;

  @NonNull
  public final TextView fenceTypeLabel;

  @NonNull
  public final RadioGroup fenceTypeRadioGroup;

  @NonNull
  public final ConstraintLayout fenceTypeRow;

  /**
   * The floating menu views come in threes per action (delete, my location, reset map, search): a
   * background FrameLayout, a button FrameLayout and an icon ImageView. Each layer gets its own
   * field, so callers can reach any of them directly.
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
   * The bottom sheet is held as a LinearLayout. Any behavior attached to it must be set up by the
   * caller, because nothing here configures it.
   */
  @NonNull
  public final LinearLayout geofenceBottomSheet;

  @NonNull
  public final MaterialRadioButton geofenceRadioButton;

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

  @NonNull
  public final MaterialRadioButton landmarkRadioButton;

  /**
   * The only EditText in the binding. Its text is whatever the view holds; this class neither
   * reads nor validates it.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameRow;

  @NonNull
  public final MaterialRadioButton polygonRadioButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null. Each argument is stored in the field of the same name, and nothing
   * else happens. Adding a view means adding a field, a parameter, an assignment and a lookup in
   * bind, all in matching order.
   */
  private ActivityGeofenceNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialRadioButton circleRadioButton, @NonNull ColorSlider colorSlider,
      @NonNull ConstraintLayout contentGroup, @NonNull CoordinatorLayout coordinatorContentLayout,
      @NonNull ImageView drawerHeader, @NonNull ConstraintLayout drawerHeaderRow,
      @NonNull TextView fenceColorLabel, @NonNull ConstraintLayout fenceColorRow,
      @NonNull TextView fenceShapeLabel, @NonNull RadioGroup fenceShapeRadioGroup,
      @NonNull ConstraintLayout fenceShapeRow, @NonNull TextView fenceTypeLabel,
      @NonNull RadioGroup fenceTypeRadioGroup, @NonNull ConstraintLayout fenceTypeRow,
      @NonNull FrameLayout floatingMenuDeleteBackground, @NonNull FrameLayout floatingMenuDeleteButton,
      @NonNull ImageView floatingMenuDeleteIcon,
      @NonNull FrameLayout floatingMenuMyLocationBackground,
      @NonNull FrameLayout floatingMenuMyLocationButton, @NonNull ImageView floatingMenuMyLocationIcon,
      @NonNull FrameLayout floatingMenuResetMapBackground,
      @NonNull FrameLayout floatingMenuResetMapButton, @NonNull ImageView floatingMenuResetMapIcon,
      @NonNull FrameLayout floatingMenuSearchBackground,
      @NonNull FrameLayout floatingMenuSearchButton, @NonNull ImageView floatingMenuSearchIcon,
      @NonNull LinearLayout geofenceBottomSheet, @NonNull MaterialRadioButton geofenceRadioButton,
      @NonNull MaterialButton groupCurrentlySelectedButton, @NonNull TextView groupLabel,
      @NonNull ConstraintLayout groupRow, @NonNull ImageView handle,
      @NonNull TextView instructionsTextView, @NonNull MaterialRadioButton landmarkRadioButton,
      @NonNull EditText nameEditText, @NonNull TextView nameLabel, @NonNull ConstraintLayout nameRow,
      @NonNull MaterialRadioButton polygonRadioButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.circleRadioButton = circleRadioButton;
    this.colorSlider = colorSlider;
    this.contentGroup = contentGroup;
    this.coordinatorContentLayout = coordinatorContentLayout;
    this.drawerHeader = drawerHeader;
    this.drawerHeaderRow = drawerHeaderRow;
    this.fenceColorLabel = fenceColorLabel;
    this.fenceColorRow = fenceColorRow;
    this.fenceShapeLabel = fenceShapeLabel;
    this.fenceShapeRadioGroup = fenceShapeRadioGroup;
    this.fenceShapeRow = fenceShapeRow;
    this.fenceTypeLabel = fenceTypeLabel;
    this.fenceTypeRadioGroup = fenceTypeRadioGroup;
    this.fenceTypeRow = fenceTypeRow;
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
    this.geofenceRadioButton = geofenceRadioButton;
    this.groupCurrentlySelectedButton = groupCurrentlySelectedButton;
    this.groupLabel = groupLabel;
    this.groupRow = groupRow;
    this.handle = handle;
    this.instructionsTextView = instructionsTextView;
    this.landmarkRadioButton = landmarkRadioButton;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.nameRow = nameRow;
    this.polygonRadioButton = polygonRadioButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding. Callers therefore need no cast to use constraint-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Because attachToParent is false, the null parent is
   * never dereferenced. The root gets no LayoutParams from a container.
   */
  @NonNull
  public static ActivityGeofenceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException before bind ever runs.
   */
  @NonNull
  public static ActivityGeofenceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only
    // supplies LayoutParams, and the explicit addView does the attaching. LayoutInflater would
    // otherwise return the parent instead of the layout's own root, and bind needs the layout root
    // to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_geofence_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception comes
    // after root has already been added to parent, so the caller's parent is left holding the new
    // tree.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, including a root inflated elsewhere.
   * findViewById searches rootView itself and all its descendants, so nesting depth does not
   * matter.
   */
  @NonNull
  public static ActivityGeofenceNewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block gives every failure one shared exit. Each break skips the return and lands
    // on the throw below, with id still holding the id that was not found.
    missingId: {
      // id is reassigned before each lookup, and the lookups run in a fixed order. When several
      // views are missing, the first one in this order is reported. For example, if both app_bar
      // and toolbar are absent, the message carries app_bar's resource name, not toolbar's.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.circle_radio_button;
      MaterialRadioButton circleRadioButton = rootView.findViewById(id);
      if (circleRadioButton == null) {
        break missingId;
      }

      id = R.id.color_slider;
      // findViewById is generic, so the assignment casts to the declared type. A view with this id
      // but a different class fails with ClassCastException here rather than taking the
      // missing-view path.
      ColorSlider colorSlider = rootView.findViewById(id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.content_group;
      ConstraintLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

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

      id = R.id.fence_shape_radio_group;
      RadioGroup fenceShapeRadioGroup = rootView.findViewById(id);
      if (fenceShapeRadioGroup == null) {
        break missingId;
      }

      id = R.id.fence_shape_row;
      ConstraintLayout fenceShapeRow = rootView.findViewById(id);
      if (fenceShapeRow == null) {
        break missingId;
      }

      id = R.id.fence_type_label;
      TextView fenceTypeLabel = rootView.findViewById(id);
      if (fenceTypeLabel == null) {
        break missingId;
      }

      id = R.id.fence_type_radio_group;
      RadioGroup fenceTypeRadioGroup = rootView.findViewById(id);
      if (fenceTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.fence_type_row;
      ConstraintLayout fenceTypeRow = rootView.findViewById(id);
      if (fenceTypeRow == null) {
        break missingId;
      }

      // The three views of each floating-menu action are checked independently. A layout that
      // keeps the button and icon but drops the background still fails at this step.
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

      id = R.id.geofence_bottom_sheet;
      LinearLayout geofenceBottomSheet = rootView.findViewById(id);
      if (geofenceBottomSheet == null) {
        break missingId;
      }

      id = R.id.geofence_radio_button;
      MaterialRadioButton geofenceRadioButton = rootView.findViewById(id);
      if (geofenceRadioButton == null) {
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

      // findViewById returns the first match in its traversal of rootView's subtree. If more than
      // one view carries this id, only that first one is bound, and the rest are ignored.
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

      id = R.id.landmark_radio_button;
      MaterialRadioButton landmarkRadioButton = rootView.findViewById(id);
      if (landmarkRadioButton == null) {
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

      id = R.id.polygon_radio_button;
      MaterialRadioButton polygonRadioButton = rootView.findViewById(id);
      if (polygonRadioButton == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every earlier check found a
      // non-null view.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a ConstraintLayout. A root of another class that
      // still contains every id gets this far and then throws ClassCastException, not the
      // missing-view error.
      return new ActivityGeofenceNewBinding((ConstraintLayout) rootView, appBar, circleRadioButton,
          colorSlider, contentGroup, coordinatorContentLayout, drawerHeader, drawerHeaderRow,
          fenceColorLabel, fenceColorRow, fenceShapeLabel, fenceShapeRadioGroup, fenceShapeRow,
          fenceTypeLabel, fenceTypeRadioGroup, fenceTypeRow, floatingMenuDeleteBackground,
          floatingMenuDeleteButton, floatingMenuDeleteIcon, floatingMenuMyLocationBackground,
          floatingMenuMyLocationButton, floatingMenuMyLocationIcon, floatingMenuResetMapBackground,
          floatingMenuResetMapButton, floatingMenuResetMapIcon, floatingMenuSearchBackground,
          floatingMenuSearchButton, floatingMenuSearchIcon, geofenceBottomSheet, geofenceRadioButton,
          groupCurrentlySelectedButton, groupLabel, groupRow, handle, instructionsTextView,
          landmarkRadioButton, nameEditText, nameLabel, nameRow, polygonRadioButton, toolbar);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind: callers never receive a binding with a
    // null field, and never receive null in place of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
