/*
 * Keeps the signed-in user's account details in one process-wide instance backed by
 * SharedPreferences. Each getter reads its value from preferences the first time it is used and
 * caches it in a field. Each setter updates the field and writes it through with apply(), so this
 * instance sees the new value at once while the disk write finishes in the background. The service
 * tier is kept in a separate preferences file from PrefUtil, and clear() wipes only the main file,
 * then drops the singleton so that the next getInstance call starts with an empty cache.
 */
package jalsania.repositories;

import jalsania.database.UserRole;
import jalsania.util.PrefUtil;

import android.app.Application;
import android.content.SharedPreferences;

public class UserCredentialRepo {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile UserCredentialRepo instance;

    private Application app;
    private SharedPreferences sharedApplicationPreferences;

    private Long personId;
    private String email;
    private Long driverId;
    private Long companyId;
    private Long fleetId;
    private Long userLevel;
    private String serviceTier;
    private String serverUrl;
    private String authToken;
    private String lastName;
    private String firstName;
    private Boolean isDispatchEnabled;
    private Boolean geofencesDisabled;

    /**
     * The Application argument is used only by the call that creates the instance, and later calls
     * ignore it.
     */
    public static UserCredentialRepo getInstance(Application app) {
        if (instance == null) {
            synchronized (UserCredentialRepo.class) {//prevents two threads from accessing this line of code at the same time
                if (instance == null) {
                    instance = new UserCredentialRepo(app);
                }
            }
        }
        return instance;
    }

    /**
     * The user counts as logged in when a server URL is stored. With no stored URL, getServerUrl
     * returns null and this method returns false.
     */
    public boolean isUserLoggedIn() {
        return getServerUrl() != null;
    }

    private UserCredentialRepo(Application app) {
        this.app = app;
        if (sharedApplicationPreferences == null) {
            sharedApplicationPreferences = PrefUtil.getApplicationSharedPreferences(app);
        }
    }

    public SharedPreferences getSharedApplicationPreferences() {
        return sharedApplicationPreferences;
    }

    /**
     * commit() writes synchronously, so the wipe is on disk before the method returns. Setting
     * instance to null makes the next getInstance build a new object with empty caches. Any
     * reference taken earlier still holds its old cached values, and the service tier preferences
     * are not touched.
     */
    public void clear() {
        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.clear();
        editor.commit();
        instance = null;
    }

    public String getEmail() {
        // Callers get "" instead of null when no email is stored.
        if (email == null) email = sharedApplicationPreferences.getString(PrefUtil.pref_user_email_key, "");
        return email;
    }

    public void setEmail(String email) {
        this.email = email;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putString(PrefUtil.pref_user_email_key, email);
        editor.apply();
    }

    public Long getPersonId() {
        // The id getters read 0 when nothing is stored, so 0 stands for a missing id instead of
        // null.
        if (personId == null) personId = sharedApplicationPreferences.getLong(PrefUtil.pref_user_person_id_key, 0L);
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        // personId must not be null, because putLong takes a primitive long and unboxing null
        // throws.
        editor.putLong(PrefUtil.pref_user_person_id_key, personId);
        editor.apply();
    }

    public Long getDriverId() {
        if (driverId == null) driverId = sharedApplicationPreferences.getLong(PrefUtil.pref_user_driver_id_key, 0L);
        return driverId;
    }

    public void setDriverId(Long driverId) {
        // Null is allowed here and removes the key, so the next getDriverId reloads the field and
        // gets 0.
        this.driverId = driverId;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        if (driverId == null) {
            // users who are not drivers (managers) have no driver id
            editor.remove(PrefUtil.pref_user_driver_id_key);
        } else {
            editor.putLong(PrefUtil.pref_user_driver_id_key, driverId);
        }
        editor.apply();
    }

    public Long getCompanyId() {
        if (companyId == null) companyId = sharedApplicationPreferences.getLong(PrefUtil.pref_company_id_key, 0L);
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putLong(PrefUtil.pref_company_id_key, companyId);
        editor.apply();
    }

    public Long getFleetId() {
        if (fleetId == null) fleetId = sharedApplicationPreferences.getLong(PrefUtil.pref_user_fleet_id_key, 0L);
        return fleetId;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putLong(PrefUtil.pref_user_fleet_id_key, fleetId);
        editor.apply();
    }

    /**
     * This getter is private, so callers get the role through getLoggedInUserRole instead of the
     * raw level.
     */
    private Long getUserLevel() {
        if (userLevel == null) userLevel = sharedApplicationPreferences.getLong(PrefUtil.pref_user_level_key, 0L);
        return userLevel;
    }

    /**
     * A level read from preferences defaults to 0, which matches no branch and so also gives null.
     * For example, a stored level of 3 gives Limited, 5 gives Manager and 1 gives Driver.
     */
    public UserRole getLoggedInUserRole() {
        // This call also loads the cached field that the comparisons below read, so it must come
        // first.
        if (getUserLevel() == null) {
            return null;
        } else if (userLevel == 1) {
            return UserRole.Driver;
        } else if (userLevel == 2 || userLevel == 3) {
            return UserRole.Limited;
        } else if (userLevel == 4 || userLevel == 5) {
            return UserRole.Manager;
        }

        return null;
    }

    public boolean isDriver(){
        UserRole userRole = getLoggedInUserRole();
        // A null role, as returned for an unknown level, counts as not a driver.
        return userRole != null && userRole.equals(UserRole.Driver);
    }

    public void setUserLevel(Long userLevel) {
        this.userLevel = userLevel;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putLong(PrefUtil.pref_user_level_key, userLevel);
        editor.apply();
    }

    public String getServiceTier() {
        // Unlike the other values, the service tier is read from a separate preferences file and
        // defaults to null.
        if (serviceTier == null)
            serviceTier = PrefUtil.getServiceTierSharedPreferences(app).getString(PrefUtil.service_tier_value_key, null);
        return serviceTier;
    }

    public void setServiceTier(String serviceTier) {
        this.serviceTier = serviceTier;

        SharedPreferences.Editor editor = PrefUtil.getServiceTierSharedPreferences(app).edit();
        editor.putString(PrefUtil.service_tier_value_key, serviceTier);
        editor.apply();
    }

    public String getServerUrl() {
        if (serverUrl == null)
            serverUrl = sharedApplicationPreferences.getString(PrefUtil.pref_server_url_key, null);
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putString(PrefUtil.pref_server_url_key, serverUrl);
        editor.apply();
    }

    public String getAuthToken() {
        // Returns null when no token is stored, the same as the server URL.
        if (authToken == null)
            authToken = sharedApplicationPreferences.getString(PrefUtil.pref_auth_token_key, null);
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putString(PrefUtil.pref_auth_token_key, authToken);
        editor.apply();
    }

    /**
     * Both names are loaded and cached the same way as in their own getters, and a space joins
     * them only when both are non-empty. For example, first name "Ann" with last name "" gives
     * "Ann", and two empty names give "".
     */
    public String getFullName() {
        if (firstName == null)
            firstName = sharedApplicationPreferences.getString(PrefUtil.pref_first_name_key, "");

        if (lastName == null)
            lastName = sharedApplicationPreferences.getString(PrefUtil.pref_last_name_key, "");

        if (!firstName.equals("") && !lastName.equals("")) {
            return firstName + " " + lastName;
        } else if (!firstName.equals("")) {
            return firstName;
        } else if (!lastName.equals("")) {
            return lastName;
        } else {
            return "";
        }
    }

    public String getFirstName() {
        if (firstName == null)
            firstName = sharedApplicationPreferences.getString(PrefUtil.pref_first_name_key, "");
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putString(PrefUtil.pref_first_name_key, firstName);
        editor.apply();
    }

    public String getLastName() {
        if (lastName == null)
            lastName = sharedApplicationPreferences.getString(PrefUtil.pref_last_name_key, "");
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putString(PrefUtil.pref_last_name_key, lastName);
        editor.apply();
    }

    /**
     * Returns a boxed Boolean that is false when nothing is stored.
     */
    public Boolean isDispatchEnabled() {
        if (isDispatchEnabled == null)
            isDispatchEnabled = sharedApplicationPreferences.getBoolean(PrefUtil.pref_is_dispatch_enabled_key, false);
        return isDispatchEnabled;
    }

    public void setDispatchEnabled(Boolean dispatchEnabled) {
        isDispatchEnabled = dispatchEnabled;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        // dispatchEnabled must not be null, because putBoolean takes a primitive and unboxing null
        // throws.
        editor.putBoolean(PrefUtil.pref_is_dispatch_enabled_key, dispatchEnabled);
        editor.apply();
    }

    public Boolean getGeofencesDisabled() {
        if (geofencesDisabled == null)
            geofencesDisabled = sharedApplicationPreferences.getBoolean(PrefUtil.pref_geofences_disabled_key, false);
        return geofencesDisabled;
    }

    public void setGeofencesDisabled(Boolean disabled) {
        this.geofencesDisabled = disabled;

        SharedPreferences.Editor editor = sharedApplicationPreferences.edit();
        editor.putBoolean(PrefUtil.pref_geofences_disabled_key, disabled);
        editor.apply();
    }
}
