/*
 * Holds one maintenance reminder record as Gson maps it from and to JSON, each field bound to the
 * JSON key named in its @SerializedName. Fields declared Integer or String are typed when read,
 * while fields declared Object keep whatever JSON value arrives, so code reading them must check
 * the runtime type. Getters and setters only read and write the fields, with no validation,
 * conversion or shared state. Calls can come in any order, and the value last set is the value
 * later written out.
 */
package jalsania.webservice._old_services.models.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts as
 * null and stays null when its key is absent or its JSON value is null.
 */
public class Data {

        /**
         * Boxed Integer rather than int so that an absent key yields null; a JSON value that is
         * not a whole number within int range, such as 12.5, fails to parse and makes reading the
         * whole record throw.
         */
        @SerializedName("serviceType")
        @Expose
        private Integer serviceType;
        @SerializedName("serviceInterval")
        @Expose
        private Integer serviceInterval;
        /**
         * Declared Object, so with Gson's default handling a JSON number lands here as a Double (5
         * becomes 5.0), a string as a String and a JSON object as a map; casting it straight to
         * Integer throws ClassCastException.
         */
        @SerializedName("warningEngineHours")
        @Expose
        private Object warningEngineHours;
        @SerializedName("estimatedMileage")
        @Expose
        private Integer estimatedMileage;
        /**
         * A JSON number or boolean sent for this key is read as its text, so 42 becomes "42"
         * rather than failing.
         */
        @SerializedName("assetTracker")
        @Expose
        private String assetTracker;
        @SerializedName("serviceIcon")
        @Expose
        private String serviceIcon;
        /**
         * Limited to int range here, so an id above 2147483647 fails to parse.
         */
        @SerializedName("reminderId")
        @Expose
        private Integer reminderId;
        @SerializedName("estimatedMachineHours")
        @Expose
        private Integer estimatedMachineHours;
        @SerializedName("warningMiles")
        @Expose
        private Object warningMiles;
        @SerializedName("lastServiceMiles")
        @Expose
        private Object lastServiceMiles;
        @SerializedName("estimatedEngineHours")
        @Expose
        private Integer estimatedEngineHours;
        @SerializedName("serviceMachineHours")
        @Expose
        private Object serviceMachineHours;
        /**
         * Kept as Object, unlike Integer fields such as nextMilesDue, so a whole number still
         * arrives as a Double, e.g. 250 as 250.0.
         */
        @SerializedName("nextMachineHoursDue")
        @Expose
        private Object nextMachineHoursDue;
        @SerializedName("lastServiceEngineHours")
        @Expose
        private Object lastServiceEngineHours;
        @SerializedName("serviceUnits")
        @Expose
        private String serviceUnits;
        @SerializedName("nextMilesDue")
        @Expose
        private Integer nextMilesDue;
        @SerializedName("warningDays")
        @Expose
        private Object warningDays;
        @SerializedName("serviceEngineHours")
        @Expose
        private Object serviceEngineHours;
        @SerializedName("reminderType")
        @Expose
        private String reminderType;
        /**
         * The JSON value is kept in whatever form it arrives, with no conversion to a date type.
         */
        @SerializedName("nextDateDue")
        @Expose
        private Object nextDateDue;
        @SerializedName("serviceDays")
        @Expose
        private Object serviceDays;
        @SerializedName("lastServiceDate")
        @Expose
        private Object lastServiceDate;
        @SerializedName("serviceName")
        @Expose
        private String serviceName;
        @SerializedName("nextEngineHoursDue")
        @Expose
        private Object nextEngineHoursDue;
        /**
         * Boxed, so a record lacking this key leaves null here and unboxing the getter's result to
         * int throws NullPointerException.
         */
        @SerializedName("driverId")
        @Expose
        private Integer driverId;
        @SerializedName("driverName")
        @Expose
        private String driverName;
        @SerializedName("serviceMiles")
        @Expose
        private Integer serviceMiles;
        @SerializedName("nextServiceDue")
        @Expose
        private Integer nextServiceDue;

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }

        public Integer getServiceInterval() {
            return serviceInterval;
        }

        public void setServiceInterval(Integer serviceInterval) {
            this.serviceInterval = serviceInterval;
        }

        /**
         * Returns the stored Object unchanged; check instanceof Double or String before casting,
         * since the type depends on the incoming JSON.
         */
        public Object getWarningEngineHours() {
            return warningEngineHours;
        }

        /**
         * Accepts any Object; when serialized, Gson writes it by its runtime type, so an Integer
         * set here goes out as 5 while a Double read in goes out as 5.0.
         */
        public void setWarningEngineHours(Object warningEngineHours) {
            this.warningEngineHours = warningEngineHours;
        }

        public Integer getEstimatedMileage() {
            return estimatedMileage;
        }

        public void setEstimatedMileage(Integer estimatedMileage) {
            this.estimatedMileage = estimatedMileage;
        }

        public String getAssetTracker() {
            return assetTracker;
        }

        public void setAssetTracker(String assetTracker) {
            this.assetTracker = assetTracker;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public void setServiceIcon(String serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public Integer getReminderId() {
            return reminderId;
        }

        public void setReminderId(Integer reminderId) {
            this.reminderId = reminderId;
        }

        public Integer getEstimatedMachineHours() {
            return estimatedMachineHours;
        }

        public void setEstimatedMachineHours(Integer estimatedMachineHours) {
            this.estimatedMachineHours = estimatedMachineHours;
        }

        public Object getWarningMiles() {
            return warningMiles;
        }

        public void setWarningMiles(Object warningMiles) {
            this.warningMiles = warningMiles;
        }

        public Object getLastServiceMiles() {
            return lastServiceMiles;
        }

        public void setLastServiceMiles(Object lastServiceMiles) {
            this.lastServiceMiles = lastServiceMiles;
        }

        public Integer getEstimatedEngineHours() {
            return estimatedEngineHours;
        }

        public void setEstimatedEngineHours(Integer estimatedEngineHours) {
            this.estimatedEngineHours = estimatedEngineHours;
        }

        public Object getServiceMachineHours() {
            return serviceMachineHours;
        }

        public void setServiceMachineHours(Object serviceMachineHours) {
            this.serviceMachineHours = serviceMachineHours;
        }

        public Object getNextMachineHoursDue() {
            return nextMachineHoursDue;
        }

        public void setNextMachineHoursDue(Object nextMachineHoursDue) {
            this.nextMachineHoursDue = nextMachineHoursDue;
        }

        public Object getLastServiceEngineHours() {
            return lastServiceEngineHours;
        }

        public void setLastServiceEngineHours(Object lastServiceEngineHours) {
            this.lastServiceEngineHours = lastServiceEngineHours;
        }

        public String getServiceUnits() {
            return serviceUnits;
        }

        public void setServiceUnits(String serviceUnits) {
            this.serviceUnits = serviceUnits;
        }

        public Integer getNextMilesDue() {
            return nextMilesDue;
        }

        public void setNextMilesDue(Integer nextMilesDue) {
            this.nextMilesDue = nextMilesDue;
        }

        public Object getWarningDays() {
            return warningDays;
        }

        public void setWarningDays(Object warningDays) {
            this.warningDays = warningDays;
        }

        public Object getServiceEngineHours() {
            return serviceEngineHours;
        }

        public void setServiceEngineHours(Object serviceEngineHours) {
            this.serviceEngineHours = serviceEngineHours;
        }

        public String getReminderType() {
            return reminderType;
        }

        public void setReminderType(String reminderType) {
            this.reminderType = reminderType;
        }

        public Object getNextDateDue() {
            return nextDateDue;
        }

        public void setNextDateDue(Object nextDateDue) {
            this.nextDateDue = nextDateDue;
        }

        public Object getServiceDays() {
            return serviceDays;
        }

        public void setServiceDays(Object serviceDays) {
            this.serviceDays = serviceDays;
        }

        public Object getLastServiceDate() {
            return lastServiceDate;
        }

        public void setLastServiceDate(Object lastServiceDate) {
            this.lastServiceDate = lastServiceDate;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public Object getNextEngineHoursDue() {
            return nextEngineHoursDue;
        }

        public void setNextEngineHoursDue(Object nextEngineHoursDue) {
            this.nextEngineHoursDue = nextEngineHoursDue;
        }

        public Integer getDriverId() {
            return driverId;
        }

        /**
         * No check on the value; null clears it, and a default Gson instance then omits the key on
         * output because it skips null fields.
         */
        public void setDriverId(Integer driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public Integer getServiceMiles() {
            return serviceMiles;
        }

        public void setServiceMiles(Integer serviceMiles) {
            this.serviceMiles = serviceMiles;
        }

        public Integer getNextServiceDue() {
            return nextServiceDue;
        }

        /**
         * Overwrites the previous value with no validation, and no other field in the record
         * changes with it.
         */
        public void setNextServiceDue(Integer nextServiceDue) {
            this.nextServiceDue = nextServiceDue;
        }

    }
