/*
 * Binds the single title text view of a geofence list section header from
 * geofence_list_section_layout. inflate builds the layout, and bind looks the view up by ID,
 * throwing a NullPointerException naming that ID if it is absent.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class GeofenceListSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView geofenceSectionTitleTextView;

  private GeofenceListSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView geofenceSectionTitleTextView) {
    this.rootView = rootView;
    this.geofenceSectionTitleTextView = geofenceSectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the view is added to it below only when asked.
    View root = inflater.inflate(R.layout.geofence_list_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceListSectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With only one lookup, any break here means geofence_section_title_text_view was not found.
    missingId: {
      id = R.id.geofence_section_title_text_view;
      TextView geofenceSectionTitleTextView = rootView.findViewById(id);
      if (geofenceSectionTitleTextView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new GeofenceListSectionLayoutBinding((ConstraintLayout) rootView,
          geofenceSectionTitleTextView);
    }
    // Only a break reaches this line, so the message always names the single looked-up ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
