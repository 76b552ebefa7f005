package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the state adapter, save listener and chosen state so they survive fragment recreation; the
 * adapter is created once, in the constructor.
 */
public class StateViewModel extends AndroidViewModel {
    public StateAdapter stateAdapter;
    public SaveStateListener listener;
    public String selectedState;
    private Application app;

    public StateViewModel(@NonNull Application application) {
        super(application);
        this.app = application;

        stateAdapter = new StateAdapter();
    }

}
