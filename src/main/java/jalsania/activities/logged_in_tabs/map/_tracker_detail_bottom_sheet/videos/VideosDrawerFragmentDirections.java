/*
 * Describes the navigation action from the videos drawer to the selected-video drawer, carrying
 * one required Video under the key "selectedVideo". The only way to get an action is the static
 * factory. The factory and the setter both reject null, so getArguments always has a video to
 * write. NavController.navigate uses the action by reading getActionId for the destination and
 * getArguments for the bundle.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.Video;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evneza.R;

import java.io.Serializable;
import java.util.HashMap;

public class VideosDrawerFragmentDirections {
    /**
     * The private constructor allows no instances; the class only hosts the static factory.
     */
    private VideosDrawerFragmentDirections() {
    }

    @NonNull
    public static ActionVideosDrawerFragmentToSelectedVideoDrawerFragment actionVideosDrawerFragmentToSelectedVideoDrawerFragment(Video selectedVideo) {
        return new ActionVideosDrawerFragmentToSelectedVideoDrawerFragment(selectedVideo);
    }

    @SuppressWarnings("WeakerAccess")
    public static class ActionVideosDrawerFragmentToSelectedVideoDrawerFragment implements NavDirections {
        @SuppressWarnings("FieldCanBeLocal")
        private final HashMap arguments = new HashMap();

        /**
         * The private constructor forces callers through the static factory and ensures the
         * argument map always holds a non-null video.
         */
        private ActionVideosDrawerFragmentToSelectedVideoDrawerFragment(Video selectedVideo) {
            if (selectedVideo == null) {
                throw new IllegalArgumentException("Argument \"selectedVideo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedVideo", selectedVideo);
        }

        @NonNull
        public ActionVideosDrawerFragmentToSelectedVideoDrawerFragment setSelectedVideo(Video selectedVideo) {
            if (selectedVideo == null) {
                throw new IllegalArgumentException("Argument \"selectedVideo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedVideo", selectedVideo);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectedVideo")) {
                Video selectedVideo = (Video) arguments.get("selectedVideo");
                // Writes the video as a Parcelable when Video implements Parcelable, otherwise as
                // a Serializable. A type that is neither makes this throw
                // UnsupportedOperationException.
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

        @SuppressWarnings("unchecked")
        @NonNull
        public Video getSelectedVideo() {
            return (Video) arguments.get("selectedVideo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionVideosDrawerFragmentToSelectedVideoDrawerFragment that = (ActionVideosDrawerFragmentToSelectedVideoDrawerFragment) object;
            if (arguments.containsKey("selectedVideo") != that.arguments.containsKey("selectedVideo")) {
                return false;
            }
            // Videos are compared with Video.equals, and equality also requires the same action
            // id.
            if (getSelectedVideo() != null ? !getSelectedVideo().equals(that.getSelectedVideo()) : that.getSelectedVideo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectedVideo() != null ? getSelectedVideo().hashCode() : 0);
            // Both the video and the action id are folded in. For example, with a video hash of 0
            // the result is 31 * 31 + actionId, which is 961 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionVideosDrawerFragmentToSelectedVideoDrawerFragment(actionId=" + getActionId() + "){"
                    + "selectedVideo=" + getSelectedVideo()
                    + "}";
        }

        @Override
        public int getActionId() {
            // This is the navigation graph's resource id for the action, which NavController looks
            // up to find the destination.
            return R.id.action_videosDrawerFragment_to_selectedVideoDrawerFragment;
        }
    }
}
