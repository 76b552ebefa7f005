/*
 * Fragment for the setup tab that only inflates its layout.
 */
package jalsania.activities.logged_in_tabs.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evneza.R;

public class SetupTabFragment extends Fragment {

    public SetupTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.a_new_fragment_setup_tab, container, false);
    }
}
