/*
 * Carries the same maintenance reminder JSON as Data, with serviceType, reminderId and driverId
 * widened to Long and nextMachineHoursDue and nextEngineHoursDue narrowed from Object to Integer.
 * It adds a btnVisible flag that has no @SerializedName, so it is not part of the reminder keys.
 * Three helper getters turn the untyped serviceMachineHours, serviceEngineHours and serviceDays
 * values into Integer by casting to Double and truncating. The plain getters and setters hold no
 * logic, so those helpers are where the runtime type of a stored value matters.
 */
package jalsania.webservice._old_services.models.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor, so the btnVisible
 * initializer runs and that flag starts false while every other field starts null.
 */
public class DataModelMaintenance {

        /**
         * Long accepts values beyond int range, e.g. 3000000000, that would fail to parse as
         * Integer; a fractional value still fails.
         */
        @SerializedName("serviceType")
        @Expose
        private Long serviceType;
        @SerializedName("serviceInterval")
        @Expose
        private Integer serviceInterval;
        @SerializedName("warningEngineHours")
        @Expose
        private Object warningEngineHours;
        @SerializedName("estimatedMileage")
        @Expose
        private Integer estimatedMileage;
        @SerializedName("assetTracker")
        @Expose
        private String assetTracker;
        @SerializedName("serviceIcon")
        @Expose
        private String serviceIcon;
        @SerializedName("reminderId")
        @Expose
        private Long reminderId;
        @SerializedName("estimatedMachineHours")
        @Expose
        private Integer estimatedMachineHours;
        /**
         * Still Object here, so a JSON number arrives as a Double and has no Int helper; cast with
         * care.
         */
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
         * Typed Integer, so a JSON 250 or 250.0 is read as 250 while 250.5 fails the parse; no
         * Double cast is needed for this field.
         */
        @SerializedName("nextMachineHoursDue")
        @Expose
        private Integer nextMachineHoursDue;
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
        private Integer nextEngineHoursDue;
        /**
         * Long, so this value from JSON may exceed int range; the getter returns a boxed Long that
         * is null when the key is absent.
         */
        @SerializedName("driverId")
        @Expose
        private Long driverId;
        @SerializedName("driverName")
        @Expose
        private String driverName;
        @SerializedName("serviceMiles")
        @Expose
        private Integer serviceMiles;
        @SerializedName("nextServiceDue")
        @Expose
        private Integer nextServiceDue;

        private Boolean btnVisible=false;

        /**
         * Boxed Boolean, so setBtnVisible(null) is accepted, and unboxing the result to boolean
         * would then throw NullPointerException.
         */
        public Boolean getBtnVisible() {
            return btnVisible;
        }

        public void setBtnVisible(Boolean btnVisible) {
            this.btnVisible = btnVisible;
        }

        public Long getServiceType() {
            return serviceType;
        }

        public void setServiceType(Long serviceType) {
            this.serviceType = serviceType;
        }

        public Integer getServiceInterval() {
            return serviceInterval;
        }

        public void setServiceInterval(Integer serviceInterval) {
            this.serviceInterval = serviceInterval;
        }

        public Object getWarningEngineHours() {
            return warningEngineHours;
        }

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

        public Long getReminderId() {
            return reminderId;
        }

        public void setReminderId(Long reminderId) {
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

        // Untyped JSON numbers arrive from Gson as Double
        public Integer getServiceMachineHoursInt() {
            // Only a null check guards the cast, so null returns null, but any non-Double, such as
            // an Integer passed to setServiceMachineHours or a String from JSON, throws
            // ClassCastException.
            if (serviceMachineHours != null) {
                // intValue truncates toward zero, so 12.9 gives 12 and -3.7 gives -3; values
                // beyond int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
                return ((Double)serviceMachineHours).intValue();
            }
            return  null;
        }

        /**
         * Whatever is set here is what getServiceMachineHoursInt casts, so the Double requirement
         * applies to values set in code, not only to parsed JSON.
         */
        public void setServiceMachineHours(Object serviceMachineHours) {
            this.serviceMachineHours = serviceMachineHours;
        }

        public Integer getNextMachineHoursDue() {
            return nextMachineHoursDue;
        }

        public void setNextMachineHoursDue(Integer nextMachineHoursDue) {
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

        public Integer getServiceEngineHoursInt() {
            // Same rule as getServiceMachineHoursInt: null maps to null, a Double such as 1500.0
            // maps to 1500, and any other stored type throws ClassCastException.
            if (serviceEngineHours != null) {
                return ((Double) serviceEngineHours).intValue();
            }
            return  null;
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

        public Integer getServiceDaysInt(){
            if(serviceDays != null){
                // A fractional day count is dropped, not rounded: 30.5 gives 30 and 0.9 gives 0,
                // which a caller cannot tell apart from a stored 0.0.
                return ((Double)serviceDays).intValue();
            }
            return null;
        }

        /**
         * Stores any Object; getServiceDaysInt later casts to Double, so pass a Double (30.0, not
         * 30) to keep that getter working.
         */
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

        public Integer getNextEngineHoursDue() {
            return nextEngineHoursDue;
        }

        public void setNextEngineHoursDue(Integer nextEngineHoursDue) {
            this.nextEngineHoursDue = nextEngineHoursDue;
        }

        public Long getDriverId() {
            return driverId;
        }

        public void setDriverId(Long driverId) {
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
         * Plain store with no range check; a null here is left out of the output by a default Gson
         * instance, which skips null fields.
         */
        public void setNextServiceDue(Integer nextServiceDue) {
            this.nextServiceDue = nextServiceDue;
        }

    }
