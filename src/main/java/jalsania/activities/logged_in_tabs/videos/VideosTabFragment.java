/*
 * Fragment for the videos tab whose only work is inflating its layout into the container the
 * fragment manager provides.
 */
package jalsania.activities.logged_in_tabs.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evneza.R;

public class VideosTabFragment extends Fragment {

    private VideosViewModel videosViewModel;

    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.a_new_fragment_videos_tab, container, false);
    }
}
