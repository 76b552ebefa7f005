/*
 * Holds the navigation arguments for the selected-video drawer: a single required, non-null Video
 * stored in a map under the key "selectedVideo". fromBundle reads and validates the bundle the
 * fragment receives. toBundle writes it back as Parcelable or Serializable, depending on which
 * interface Video implements. Builder produces instances from a Video or from existing args, and
 * equals and hashCode compare only that one video.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.Video;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectedVideoDrawerFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; "selectedVideo" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private SelectedVideoDrawerFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to a builder's map do not
   * alter an already built instance. The Video object itself is shared, not copied.
   */
  private SelectedVideoDrawerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectedVideoDrawerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectedVideoDrawerFragmentArgs __result = new SelectedVideoDrawerFragmentArgs();
    // The class loader is set so the bundle can unmarshal Video when it is read below.
    bundle.setClassLoader(SelectedVideoDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedVideo")) {
      // Checked before reading: if Video implements neither Parcelable nor Serializable,
      // UnsupportedOperationException is thrown.
      if (!Parcelable.class.isAssignableFrom(Video.class) && !Serializable.class.isAssignableFrom(Video.class)) {
        throw new UnsupportedOperationException(Video.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value throws IllegalArgumentException, and a missing key throws
      // at the else branch. Successful parsing therefore always yields a non-null video.
      Video selectedVideo = (Video) bundle.get("selectedVideo");
      if (selectedVideo == null) {
        throw new IllegalArgumentException("Argument \"selectedVideo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedVideo", selectedVideo);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedVideo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Video getSelectedVideo() {
    return (Video) arguments.get("selectedVideo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedVideo")) {
      Video selectedVideo = (Video) arguments.get("selectedVideo");
      // The value is written as Parcelable when Video implements Parcelable, or when the stored
      // value is null. Otherwise it falls back to Serializable.
      if (Parcelable.class.isAssignableFrom(Video.class) || selectedVideo == null) {
        __result.putParcelable("selectedVideo", Parcelable.class.cast(selectedVideo));
      } else if (Serializable.class.isAssignableFrom(Video.class)) {
        __result.putSerializable("selectedVideo", Serializable.class.cast(selectedVideo));
      } else {
        throw new UnsupportedOperationException(Video.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectedVideoDrawerFragmentArgs that = (SelectedVideoDrawerFragmentArgs) object;
    // Two instances are equal only when both hold or both lack the key, and their videos are equal
    // by Video.equals or are both null.
    if (arguments.containsKey("selectedVideo") != that.arguments.containsKey("selectedVideo")) {
      return false;
    }
    if (getSelectedVideo() != null ? !getSelectedVideo().equals(that.getSelectedVideo()) : that.getSelectedVideo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no video this gives 31 * 1 + 0 = 31; otherwise it gives 31 plus the video's hash.
    result = 31 * result + (getSelectedVideo() != null ? getSelectedVideo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectedVideoDrawerFragmentArgs{"
        + "selectedVideo=" + getSelectedVideo()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder leave the original args unchanged.
     */
    public Builder(@NonNull SelectedVideoDrawerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Video selectedVideo) {
      // Null is rejected here and in setSelectedVideo, so a builder can never hold a null video.
      if (selectedVideo == null) {
        throw new IllegalArgumentException("Argument \"selectedVideo\" is marked as non-null but was passed a null value.");
      }
      arguments.put("selectedVideo", selectedVideo);
    }

    @NonNull
    public SelectedVideoDrawerFragmentArgs build() {
      // Each build copies the builder's current map, so a later setSelectedVideo call does not
      // affect instances already built.
      SelectedVideoDrawerFragmentArgs result = new SelectedVideoDrawerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedVideo(@NonNull Video selectedVideo) {
      if (selectedVideo == null) {
        throw new IllegalArgumentException("Argument \"selectedVideo\" is marked as non-null but was passed a null value.");
      }
      arguments.put("selectedVideo", selectedVideo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Video getSelectedVideo() {
      return (Video) arguments.get("selectedVideo");
    }
  }
}
