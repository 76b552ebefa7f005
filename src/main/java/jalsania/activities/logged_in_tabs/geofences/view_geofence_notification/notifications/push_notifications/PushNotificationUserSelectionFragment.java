/*
 * Lets the user pick which users receive push alerts for the current geofence. The activity-scoped
 * GeofenceDefinitionViewModel supplies the saved app alert ids, which seed a multi-select adapter
 * stored on PushNotificationUsersViewModel. The view model then asks the repository to fetch
 * drivers, and the fragment observes the stored driver list, handing each non-null list to the
 * adapter together with the person id from the user credential repository. The save item copies
 * the selected ids into the shared settings, sends them to the repository and pops the back stack.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.push_notifications;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectDelegate;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectorAdapter;
import jalsania.repositories.UserCredentialRepo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public class PushNotificationUserSelectionFragment extends Fragment implements MultiSelectDelegate {

    PushNotificationUsersViewModel pushNotificationUsersViewModel;
    GeofenceDefinitionViewModel geofenceDefinitionViewModel;
    RecyclerView recyclerView;
    MaterialToolbar toolbar;
    UserCredentialRepo userRepo;

    public static PushNotificationUserSelectionFragment getInstance(){
        PushNotificationUserSelectionFragment fragment = new PushNotificationUserSelectionFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_multiselection_no_select_all, null);

        geofenceDefinitionViewModel = ViewModelProviders.of(requireActivity()).get(GeofenceDefinitionViewModel.class);
        pushNotificationUsersViewModel = ViewModelProviders.of(requireActivity()).get(PushNotificationUsersViewModel.class);
        userRepo = UserCredentialRepo.getInstance(getActivity().getApplication());

        toolbar = layout.findViewById(R.id.toolbar);

        toolbar.setTitle("Push Notifications");
        toolbar.setNavigationOnClickListener(view -> getParentFragmentManager().popBackStack());



        // Save action: the selected ids are written into the shared settings first so that the
        // repository update sends them, and only then is the back stack popped.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(menuItem -> {

            List<Long> selectedIds = pushNotificationUsersViewModel.adapter.getSelectedIds();
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setAppAlerts(selectedIds);
            pushNotificationUsersViewModel.updateGeofenceNotification(geofenceDefinitionViewModel.currentGeofenceNotificationSettings);
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        });

        recyclerView = layout.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // setup list
        List<Long> appAlerts = geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getAppAlerts();
        // The fragment passes itself as the selection delegate; the adapter is rebuilt with the
        // saved ids on each view creation and replaces the one on the view model.
        pushNotificationUsersViewModel.adapter = new MultiSelectorAdapter(this, appAlerts);
        recyclerView.setAdapter(pushNotificationUsersViewModel.adapter);

        // The fetch is requested before observing; the observer is tied to the view's lifecycle,
        // so it stops receiving driver lists once the view is destroyed.
        pushNotificationUsersViewModel.fetchDrivers();

        pushNotificationUsersViewModel.getDrivers().observe(getViewLifecycleOwner(), drivers -> {
            // A null list is ignored; each non-null list is passed to the adapter, once per
            // emission.
            if (drivers != null){
                userRepo = UserCredentialRepo.getInstance(getActivity().getApplication());
                pushNotificationUsersViewModel.adapter.convertAndAddAppAlertsToAllOptions(userRepo.getPersonId(), drivers);
            }
        });



        return layout;
    }

    /**
     * Does nothing; the selection is read only when the save item is tapped.
     */
    @Override
    public void userChangedSelection(boolean areAllSelected) {

    }


}
