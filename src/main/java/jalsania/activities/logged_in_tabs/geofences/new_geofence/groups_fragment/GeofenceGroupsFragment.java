/*
 * Screen for choosing a geofence group. When attached, it pushes the listener, initial choice and
 * names from its constructor into a fragment-scoped view model. It then builds a list adapter from
 * the view model and wires the toolbar back arrow to pop the back stack. A dialog lets the user
 * type a new group name, which is added and selected at the top of the list. Selections reach the
 * caller only through the listener.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class GeofenceGroupsFragment extends Fragment {

    GroupSelectedListener listener;
    String initiallySelectedGroup;
    List<String> geofenceOptionNames;
    RecyclerView groupsRecyclerView;
    FloatingActionButton addButton;
    MaterialToolbar toolbar;
    ProgressBar progressBar;
    GeofenceGroupViewModel vm;

    public static GeofenceGroupsFragment getInstance(GroupSelectedListener listener, String initiallySelectedGroup, List<String> allOptions) {
        return new GeofenceGroupsFragment(listener,initiallySelectedGroup,allOptions);
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; the fields
     * then stay null and onAttach keeps the view model's earlier values.
     */
    public GeofenceGroupsFragment() {
        super();
    }

    public GeofenceGroupsFragment(GroupSelectedListener listener, String initiallySelectedGroup, List<String> geofenceOptionNames) {
        super();
        this.listener = listener;
        this.initiallySelectedGroup = initiallySelectedGroup;
        this.geofenceOptionNames = geofenceOptionNames;

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is scoped to this fragment, so it outlives a configuration change. Each
        // value is copied only when non-null, so a recreated fragment does not erase what the view
        // model already holds.
        vm = ViewModelProviders.of(this).get(GeofenceGroupViewModel.class);
        if(initiallySelectedGroup != null) vm.setInitiallySelectedGroup(initiallySelectedGroup);
        if(listener != null) vm.setListener(listener);
        if(geofenceOptionNames != null) vm.setGeofenceOptionNames(geofenceOptionNames);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_geofence_group, null);

        toolbar = layout.findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(view -> getParentFragmentManager().popBackStack());

        groupsRecyclerView = layout.findViewById(R.id.groups_recycler_view);
        groupsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        groupsRecyclerView.addItemDecoration(itemDecoration);
        // A fresh adapter is built on each view creation from the view model's values. It starts
        // from the initial group, since taps update the adapter and the listener but not the view
        // model's initially selected field.
        vm.adapter = new GeofenceGroupsAdapter(vm.getListener(), vm.getInitiallySelectedGroup(),vm.getGeofenceOptionNames());
        groupsRecyclerView.setAdapter(vm.adapter);

        addButton = layout.findViewById(R.id.add_new_group_button);
        addButton.setOnClickListener(view -> {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(),R.style.JalsaniaThemeGeofence));
          alertDialog.setTitle("New Geofence Group");
          View editTextView = getLayoutInflater().inflate(R.layout.a_new_preset_new_dialog, null);
          alertDialog.setView(editTextView);

          final EditText editText = editTextView.findViewById(R.id.editText);
          // The typed text goes to the adapter unchanged. Cancel passes a null listener, so that
          // button just closes the dialog.
          alertDialog.setPositiveButton("Save", (dialogInterface, i) -> {
              String groupName = editText.getText().toString();
              vm.adapter.addAndSelectGroupName(groupName);
          });
          alertDialog.setNegativeButton("Cancel", null);
          alertDialog.create().show();
        });



        progressBar = layout.findViewById(R.id.progress_bar);


        return layout;
    }
}
