/*
 * View model behind the account screen and the change-password fragment. It reads name and e-mail
 * from UserCredentialRepo, passes industry and fleet size reads and writes through to LinxupRepo,
 * and runs account info and password requests on AsyncTasks through UserService. Each task calls
 * the service in the background, then on the main thread reports success or a message to the given
 * AccountActionListener. A successful account info save also writes the e-mail and the split name
 * back to UserCredentialRepo.
 */
package jalsania.activities.logged_in_tabs.my_account;

import jalsania.database.entities.industry.options.PrimaryIndustry;
import jalsania.database.entities.industry.options.SecondaryIndustry;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.UserService;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * An AndroidViewModel, so the repositories can be obtained from the Application in the
 * constructor.
 */
public class MyAccountViewModel extends AndroidViewModel {

    private UserCredentialRepo userRepo;
    private LinxupRepo linxupRepo;

    public MyAccountViewModel(@NonNull Application application) {
        super(application);
        userRepo = UserCredentialRepo.getInstance(application);
        linxupRepo = LinxupRepo.getInstance(application);
    }

    // ----- Account -----

    public String getName() {
        // Joined with one space; an empty last name leaves a trailing space, which the activity
        // trims.
        return userRepo.getFirstName() + " " + userRepo.getLastName();
    }

    public String getEmail() {
        return userRepo.getEmail();
    }

    /**
     * Returns at once; the outcome reaches listener later from onPostExecute.
     */
    public void saveAccountInfo(Context context, String email, String name, AccountActionListener listener) {
        new SaveAccountInfoAsyncTask(context, email, name, listener).execute();
    }

    public void changePassword(Context context, String oldPassword, String newPassword, String newPassword2, AccountActionListener listener) {
        // Both copies of the new password go to the service; the fragment has already checked that
        // they match.
        new ChangePasswordAsyncTask(context, oldPassword, newPassword, newPassword2, listener).execute();
    }

    public void signOut(Context context) {
        UserService.logoutPerson(getApplication(), context);
    }

    // ----- Industry -----

    public LiveData<List<PrimaryIndustry>> getIndustryOptions() {
        // Passed straight through; observers receive LinxupRepo's LiveData itself.
        return linxupRepo.getIndustryOptions();
    }

    public LiveData<SelectedIndustryOption> getSelectedIndustryOption() {
        return linxupRepo.getSelectedIndustryOption();
    }

    public void updateSelectedIndustryOption(PrimaryIndustry primaryIndustry, SecondaryIndustry secondaryIndustry) {
        linxupRepo.updateSelectedIndustryOption(primaryIndustry, secondaryIndustry);
    }

    public void updateFleetSizeOption(String fleetSize) {
        linxupRepo.updateFleetSizeOption(fleetSize);
    }

    /**
     * Picks the status code message, then the error message, then fallback; a null response, which
     * the tasks produce when the service throws, goes straight to fallback.
     */
    private static String messageOf(RestResponse response, String fallback) {
        if (response != null && response.getStatusCodeMessage() != null) {
            return response.getStatusCodeMessage();
        }
        if (response != null && response.getErrorMessage() != null) {
            return response.getErrorMessage();
        }
        return fallback;
    }

    /**
     * An inner, non-static class so onPostExecute can reach the enclosing view model's userRepo.
     */
    private class SaveAccountInfoAsyncTask extends AsyncTask<Void, Void, RestResponse> {
        Context context;
        String email;
        String name;
        AccountActionListener listener;

        SaveAccountInfoAsyncTask(Context context, String email, String name, AccountActionListener listener) {
            this.context = context;
            this.email = email;
            this.name = name;
            this.listener = listener;
        }

        @Override
        protected RestResponse doInBackground(Void... voids) {
            try {
                return UserService.saveAccountInfo(context, email, name);
            } catch (UserMessageException e) {
                // The exception is only logged; returning null makes onPostExecute report failure
                // with the fallback message.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResponse response) {
            if (response != null && response.isSuccess()) {
                // The local copy is changed only after the server accepted the change.
                userRepo.setEmail(email);
                // Splits at the first run of whitespace: "Ann Lee Smith" gives first name "Ann"
                // and last name "Lee Smith", while a single word leaves the last name empty.
                String[] names = name.split("\\s+", 2);
                userRepo.setFirstName(names[0]);
                userRepo.setLastName(names.length > 1 ? names[1] : "");
                listener.onAccountActionCompleted(true, "Account info saved");
            } else {
                listener.onAccountActionCompleted(false, messageOf(response, "Account info not saved"));
            }
        }
    }

    /**
     * Unlike the account info task, a success here changes no local state.
     */
    private class ChangePasswordAsyncTask extends AsyncTask<Void, Void, RestResponse> {
        Context context;
        String oldPassword;
        String newPassword;
        String newPassword2;
        AccountActionListener listener;

        ChangePasswordAsyncTask(Context context, String oldPassword, String newPassword, String newPassword2, AccountActionListener listener) {
            this.context = context;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.newPassword2 = newPassword2;
            this.listener = listener;
        }

        @Override
        protected RestResponse doInBackground(Void... voids) {
            try {
                return UserService.changePassword(context, oldPassword, newPassword, newPassword2);
            } catch (UserMessageException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResponse response) {
            if (response != null && response.isSuccess()) {
                listener.onAccountActionCompleted(true, "Password changed");
            } else {
                // A null response or one without messages falls back to "Password not changed".
                listener.onAccountActionCompleted(false, messageOf(response, "Password not changed"));
            }
        }
    }
}
