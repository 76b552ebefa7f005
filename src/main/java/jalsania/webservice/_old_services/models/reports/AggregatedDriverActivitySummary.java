/*
 * Holds one driver's figures for the Driver Activity Summary report and builds them from a server
 * JSON object. fromJson reads every field under a fixed key, and missing keys fall back to
 * defaults instead of throwing. Callers then read values through the getters, change them through
 * the setters, choose a display name with getNameForDisplay, and order lists with the two static
 * comparators. The only shared state is the dispatch flag that getNameForDisplay reads from
 * UserCredentialRepo on each call. The object is Serializable, so its field set and
 * serialVersionUID together decide whether stored or passed copies can still be read back.
 */
package jalsania.webservice._old_services.models.reports;

import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.util.StringUtil;

import android.app.Application;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Represents the data for the Driver Activity Summary report for a
 * single driver.
 */
public class AggregatedDriverActivitySummary implements Serializable {

    // ------------------------------------
    // class variables
    // ------------------------------------

    private static final long serialVersionUID = -166510265295392963L;

    // ------------------------------------
    // constants
    // ------------------------------------

    private static final String KEY_DEVICE_REPORT_TYPE_CODE = "deviceReportTypeCode";

    /**
     * Key constants for the JSON data
     */
    private static final String KEY_DRIVER_ID = "driverId";
    /**
     * fromJson looks up each value only through these strings, so each one must match the server's
     * key exactly, including case. A mismatch raises no error: the field just gets the opt*
     * default, which is 0, NO_RANK, an empty string or NaN depending on the call.
     */
    private static final String KEY_APP_DRIVER_ID = "appDriverId";
    private static final String KEY_ORIGINAL_DRIVER_ID = "originalDriverId";
    private static final String KEY_ORIGINAL_APP_DRIVER_ID = "originalAppDriverId";
    private static final String KEY_DRIVER_NAME = "driverName";
    private static final String KEY_ORIGINAL_DRIVER_NAME = "originalDriverName";
    private static final String KEY_APP_DRIVER_NAME = "appDriverName";
    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_SCORE_RANK = "scoreRank";
    private static final String KEY_HARSH_ACC_EVNT_CNT = "harshAccelerationEventCount";
    private static final String KEY_HARSH_BRK_EVNT_CNT = "harshBrakingEventCount";
    private static final String KEY_HARSH_ACC_RANK = "harshAccelerationRank";
    private static final String KEY_HARSH_BRK_RANK = "harshBrakingRank";
    private static final String KEY_SPEEDING_EVNT_CNT = "speedingEventCount";
    private static final String KEY_MINOR_SPEEDING_EVNT_CNT = "minorSpeedingEventCount";
    private static final String KEY_MAJOR_SPEEDING_EVNT_CNT = "majorSpeedingEventCount";
    private static final String KEY_TOP_SPEED = "topSpeed";
    private static final String KEY_GREATEST_SPEED_OVER_LIMIT = "greatestSpeedOverLimit";
    private static final String KEY_SPEEDING_RANK = "speedingRank";
    private static final String KEY_SAFETY_EVNT_CNT = "safetyEventCount";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_MILES_DRIVEN = "milesDriven";
    private static final String KEY_MILES_DRIVEN_FUELCARD = "milesDrivenFuelcard";
    private static final String KEY_AUTHOR_MILES_DRIVEN = "authorizedMilesDriven";
    private static final String KEY_UNAUTHOR_MILES_DRIVEN = "unauthorizedMilesDriven";
    private static final String KEY_DRIVE_TIME = "driveTime";
    private static final String KEY_MILEAGE_RANK = "mileageRank";
    private static final String KEY_STOP_CNT = "stopCount";
    private static final String KEY_STOP_TIME = "stopTime";
    private static final String KEY_AVG_STOP_DURATION = "averageStopDuration";
    private static final String KEY_STOP_RANK = "stopRank";
    private static final String KEY_IDLE_EVNT_CNT = "idleEventCount";
    private static final String KEY_IDLE_ALERT_CNT = "idleAlertCount";
    private static final String KEY_IDLE_TIME = "idleTime";
    private static final String KEY_AVG_IDLE_DURATION = "averageIdleDuration";
    private static final String KEY_IDLE_RANK = "idleRank";
    private static final String KEY_FUEL_RANK = "fuelRank";
    private static final String KEY_FUELCARD_OVERFILL_EVNT_CNT = "fuelcardOverfillEventCount";
    private static final String KEY_FUELCARD_LOCATION_EVNT_CNT = "fuelcardLocationEventCount";
    private static final String KEY_FUELCARD_TOTAL_EVNT_CNT = "fuelcardTotalEventCount";
    private static final String KEY_MPG = "mpg";
    private static final String KEY_GALLONS = "gallons";
    private static final String KEY_USD = "usd";
    private static final String KEY_CAD = "cad";
    private static final String KEY_MXN = "mxn";
    private static final String KEY_USD_PER_GALLON = "usdPerGallon";
    private static final String KEY_CAD_PER_GALLON = "cadPerGallon";
    private static final String KEY_MXN_PER_GALLON = "mxnPerGallon";
    private static final String KEY_PARENTHESIS_NAME = "parenthesisName";
    private static final String KEY_DIST_TRAVELLED_FOR_MPG_CACL = "distanceTravelledForMPGCalculation";
    private static final String KEY_GALLONS_USED_FOR_MPG_CALC = "gallonsUsedForMPGCalculation";

    /**
     * fromJson stores this in all eight rank fields when the rank key is absent or its value can't
     * be read as a number. Code that reads a rank should compare it with NO_RANK rather than with
     * null, because a parsed object never has a null rank.
     */
    public static final int NO_RANK = -1;

    // ------------------------------------
    // member variables
    // ------------------------------------

    private String deviceReportTypeCode;
    /**
     * Boxed, but fromJson fills it from optLong, so a parsed summary holds 0 here when the key is
     * missing. It is null only on an object that never went through fromJson, or after
     * setDriverId(null).
     */
    private Long driverId;
    private String driverName;
    /**
     * Filled by optInt with no fallback, so a missing fleet id reads as 0 rather than null.
     */
    private Integer fleetId;
    private int harshAccelerationEventCount;
    /**
     * Like the other Integer rank fields, this holds NO_RANK after parsing when the server sent no
     * rank. Only a direct setter call can make it null.
     */
    private Integer harshAccelerationRank;
    private int harshBrakingEventCount;
    private Integer harshBrakingRank;
    private int speedingEventCount;
    private int minorSpeedingEventCount;
    private int majorSpeedingEventCount;
    private Integer speedingRank;
    private int safetyEventCount;
    /**
     * Read with optInt, so a fractional score from the server is cut toward zero; for example 87.9
     * is stored as 87.
     */
    private int score;
    /**
     * optString gives an empty string when the key is missing, so a parsed grade is not null.
     */
    private String grade;
    private Integer scoreRank;
    /**
     * Whole numbers only: optInt drops any fraction, so 12.7 miles is stored as 12. The double
     * milesDrivenFuelcard field keeps its fraction.
     */
    private int milesDriven;
    private int authorizedMilesDriven;
    private int unauthorizedMilesDriven;
    /**
     * Read with optLong and kept as a raw number. No unit conversion happens in this class, so
     * callers must format it themselves.
     */
    private long driveTime;
    private Integer mileageRank;
    private int stopCount;
    private long stopTime;
    private long averageStopDuration;
    private Integer stopRank;
    private int idleEventCount;
    private int idleAlertCount;
    private int fuelcardLocationEventCount;
    private int fuelcardTotalEventCount;
    private long idleTime;
    private long averageIdleDuration;
    private Integer idleRank;
    private Integer fuelRank;
    private int fuelcardOverfillEventCount;
    /**
     * This and the other double fields are read with optDouble without a fallback, which yields
     * NaN, not 0, when the key is missing. NaN spreads through arithmetic (NaN + 1 is NaN) and
     * fails every comparison, so totals or formatting code must check for it.
     */
    private double mpg;
    private double gallons;
    private double usd;
    private double cad;
    private double mxn;

    /**
     * getNameForDisplay uses this name in place of driverName when dispatch is off and this value
     * passes StringUtil.isNotNullOrEmpty.
     */
    private String originalDriverName;
    private String appDriverName;
    /**
     * fromJson fills this and the two other original/app ids with optLong, so each is 0, not null,
     * when its key is absent.
     */
    private Long appDriverId;
    private Long originalDriverId;
    private Long originalAppDriverId;
    /**
     * Boxed, but fromJson stores optInt's result, so a missing top speed reads as 0 and cannot be
     * told apart from a real 0.
     */
    private Integer topSpeed;
    private Integer greatestSpeedOverLimit;
    private double milesDrivenFuelcard;
    private double usdPerGallon;
    private double cadPerGallon;
    private double mxnPerGallon;
    private String parenthesisName;
    private double distanceTravelledForMPGCalculation;
    private double gallonsUsedForMPGCalculation;

    /**
     * Public and mutable, and it starts true. fromJson never sets it, so any false value comes
     * from code outside this class.
     */
    public boolean hasData = true;

    /*************************************************************************************
     * Public API
     *************************************************************************************/

    public static AggregatedDriverActivitySummary fromJson(final JSONObject jsonObject) {
        // jsonObject must be non-null, since the first opt call would throw a NullPointerException
        // on null. No other input makes this method throw: each opt* call returns a default for a
        // missing or unreadable key, and there are no range or consistency checks between fields.
        final AggregatedDriverActivitySummary summary = new AggregatedDriverActivitySummary();
        // optLong with no fallback returns 0 for a missing key, and it also turns a numeric string
        // such as "42" into 42.
        summary.driverId = jsonObject.optLong(KEY_DRIVER_ID);
        summary.appDriverId = jsonObject.optLong(KEY_APP_DRIVER_ID);
        summary.originalDriverId = jsonObject.optLong(KEY_ORIGINAL_DRIVER_ID);
        summary.originalAppDriverId = jsonObject.optLong(KEY_ORIGINAL_APP_DRIVER_ID);
        // The three names come from optString, so none of them is null after parsing. A missing
        // key becomes an empty string, which getNameForDisplay then passes over for
        // originalDriverName.
        summary.driverName = jsonObject.optString(KEY_DRIVER_NAME);
        summary.originalDriverName = jsonObject.optString(KEY_ORIGINAL_DRIVER_NAME);
        summary.appDriverName = jsonObject.optString(KEY_APP_DRIVER_NAME);
        summary.fleetId = jsonObject.optInt(KEY_FLEET_ID);
        summary.harshAccelerationEventCount =
                jsonObject.optInt(KEY_HARSH_ACC_EVNT_CNT);
        // The fallback argument makes the difference. A missing harshAccelerationRank stores -1
        // (NO_RANK), while the count above it falls back to 0. So a rank of 0 from the server and
        // a missing rank stay distinct.
        summary.harshAccelerationRank = jsonObject.optInt(KEY_HARSH_ACC_RANK, NO_RANK);
        summary.harshBrakingEventCount = jsonObject.optInt(KEY_HARSH_BRK_EVNT_CNT);
        summary.harshBrakingRank = jsonObject.optInt(KEY_HARSH_BRK_RANK, NO_RANK);
        summary.speedingEventCount = jsonObject.optInt(KEY_SPEEDING_EVNT_CNT);
        summary.minorSpeedingEventCount =
                jsonObject.optInt(KEY_MINOR_SPEEDING_EVNT_CNT);
        summary.majorSpeedingEventCount =
                jsonObject.optInt(KEY_MAJOR_SPEEDING_EVNT_CNT);
        // optInt returns a primitive that is autoboxed into the Integer field, so topSpeed and
        // greatestSpeedOverLimit are never null here.
        summary.topSpeed = jsonObject.optInt(KEY_TOP_SPEED);
        summary.greatestSpeedOverLimit = jsonObject.optInt(KEY_GREATEST_SPEED_OVER_LIMIT);
        summary.speedingRank = jsonObject.optInt(KEY_SPEEDING_RANK, NO_RANK);
        summary.safetyEventCount = jsonObject.optInt(KEY_SAFETY_EVNT_CNT);
        summary.score = jsonObject.optInt(KEY_SCORE);
        summary.grade = jsonObject.optString(KEY_GRADE);
        summary.scoreRank = jsonObject.optInt(KEY_SCORE_RANK, NO_RANK);
        summary.milesDriven = jsonObject.optInt(KEY_MILES_DRIVEN);
        // Read as a double, unlike milesDriven, so a value such as 12.7 keeps its fraction; a
        // missing key gives NaN.
        summary.milesDrivenFuelcard = jsonObject.optDouble(KEY_MILES_DRIVEN_FUELCARD);
        summary.authorizedMilesDriven = jsonObject.optInt(KEY_AUTHOR_MILES_DRIVEN);
        summary.unauthorizedMilesDriven = jsonObject.optInt(KEY_UNAUTHOR_MILES_DRIVEN);
        summary.driveTime = jsonObject.optLong(KEY_DRIVE_TIME);
        summary.mileageRank = jsonObject.optInt(KEY_MILEAGE_RANK, NO_RANK);
        summary.stopCount = jsonObject.optInt(KEY_STOP_CNT);
        summary.stopTime = jsonObject.optLong(KEY_STOP_TIME);
        summary.averageStopDuration = jsonObject.optLong(KEY_AVG_STOP_DURATION);
        summary.stopRank = jsonObject.optInt(KEY_STOP_RANK, NO_RANK);
        summary.idleEventCount = jsonObject.optInt(KEY_IDLE_EVNT_CNT);
        summary.idleAlertCount = jsonObject.optInt(KEY_IDLE_ALERT_CNT);
        summary.idleTime = jsonObject.optLong(KEY_IDLE_TIME);
        // The long field is filled through optInt, so the value goes through int before being
        // stored.
        summary.averageIdleDuration = jsonObject.optInt(KEY_AVG_IDLE_DURATION);
        summary.idleRank = jsonObject.optInt(KEY_IDLE_RANK, NO_RANK);
        summary.fuelcardOverfillEventCount = jsonObject.optInt(KEY_FUELCARD_OVERFILL_EVNT_CNT);
        summary.fuelcardLocationEventCount = jsonObject.optInt(KEY_FUELCARD_LOCATION_EVNT_CNT);
        summary.fuelcardTotalEventCount = jsonObject.optInt(KEY_FUELCARD_TOTAL_EVNT_CNT);
        summary.fuelRank = jsonObject.optInt(KEY_FUEL_RANK, NO_RANK);
        // The money and fuel values that follow are read the same way: each missing key becomes
        // NaN on its own. One absent currency therefore does not affect the others, and a
        // per-gallon figure is stored as sent, not worked out from usd and gallons.
        summary.mpg = jsonObject.optDouble(KEY_MPG);
        summary.gallons = jsonObject.optDouble(KEY_GALLONS);
        summary.usd = jsonObject.optDouble(KEY_USD);
        summary.cad = jsonObject.optDouble(KEY_CAD);
        summary.mxn = jsonObject.optDouble(KEY_MXN);
        summary.usdPerGallon = jsonObject.optDouble(KEY_USD_PER_GALLON);
        summary.cadPerGallon = jsonObject.optDouble(KEY_CAD_PER_GALLON);
        summary.mxnPerGallon = jsonObject.optDouble(KEY_MXN_PER_GALLON);
        summary.parenthesisName = jsonObject.optString(KEY_PARENTHESIS_NAME);
        // The constant's name differs from the JSON string it holds; the lookup uses the string
        // "distanceTravelledForMPGCalculation".
        summary.distanceTravelledForMPGCalculation = jsonObject.optDouble(KEY_DIST_TRAVELLED_FOR_MPG_CACL);
        summary.gallonsUsedForMPGCalculation = jsonObject.optDouble(KEY_GALLONS_USED_FOR_MPG_CALC);
        // Each assignment stands alone, so the order of these reads has no effect on the result.
        summary.deviceReportTypeCode = jsonObject.optString(KEY_DEVICE_REPORT_TYPE_CODE);

        // hasData keeps its initial true value, because nothing above touches it.
        return summary;
    }

    public String getDeviceReportTypeCode() {
        return deviceReportTypeCode;
    }

    public void setDeviceReportTypeCode(String deviceReportTypeCode) {
        this.deviceReportTypeCode = deviceReportTypeCode;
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

    public Integer getFleetId() {
        return fleetId;
    }

    public void setFleetId(Integer fleetId) {
        this.fleetId = fleetId;
    }

    public int getHarshAccelerationEventCount() {
        return harshAccelerationEventCount;
    }

    public void setHarshAccelerationEventCount(int harshAccelerationEventCount) {
        this.harshAccelerationEventCount = harshAccelerationEventCount;
    }

    /**
     * For a parsed summary this returns NO_RANK, not null, when the server gave no rank; the same
     * holds for the other rank getters.
     */
    public Integer getHarshAccelerationRank() {
        return harshAccelerationRank;
    }

    public void setHarshAccelerationRank(Integer harshAccelerationRank) {
        this.harshAccelerationRank = harshAccelerationRank;
    }

    public int getHarshBrakingEventCount() {
        return harshBrakingEventCount;
    }

    public void setHarshBrakingEventCount(int harshBrakingEventCount) {
        this.harshBrakingEventCount = harshBrakingEventCount;
    }

    public Integer getHarshBrakingRank() {
        return harshBrakingRank;
    }

    public void setHarshBrakingRank(Integer harshBrakingRank) {
        this.harshBrakingRank = harshBrakingRank;
    }

    public int getSpeedingEventCount() {
        return speedingEventCount;
    }

    public void setSpeedingEventCount(int speedingEventCount) {
        this.speedingEventCount = speedingEventCount;
    }

    public int getMinorSpeedingEventCount() {
        return minorSpeedingEventCount;
    }

    public void setMinorSpeedingEventCount(int minorSpeedingEventCount) {
        this.minorSpeedingEventCount = minorSpeedingEventCount;
    }

    public int getMajorSpeedingEventCount() {
        return majorSpeedingEventCount;
    }

    public void setMajorSpeedingEventCount(int majorSpeedingEventCount) {
        this.majorSpeedingEventCount = majorSpeedingEventCount;
    }

    public Integer getSpeedingRank() {
        return speedingRank;
    }

    public void setSpeedingRank(Integer speedingRank) {
        this.speedingRank = speedingRank;
    }

    public int getSafetyEventCount() {
        return safetyEventCount;
    }

    public void setSafetyEventCount(int safetyEventCount) {
        this.safetyEventCount = safetyEventCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(Integer scoreRank) {
        this.scoreRank = scoreRank;
    }

    public int getMilesDriven() {
        return milesDriven;
    }

    public void setMilesDriven(int milesDriven) {
        this.milesDriven = milesDriven;
    }

    public int getAuthorizedMilesDriven() {
        return authorizedMilesDriven;
    }

    public void setAuthorizedMilesDriven(int authorizedMilesDriven) {
        this.authorizedMilesDriven = authorizedMilesDriven;
    }

    public int getUnauthorizedMilesDriven() {
        return unauthorizedMilesDriven;
    }

    public void setUnauthorizedMilesDriven(int unauthorizedMilesDriven) {
        this.unauthorizedMilesDriven = unauthorizedMilesDriven;
    }

    public long getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(long driveTime) {
        this.driveTime = driveTime;
    }

    public Integer getMileageRank() {
        return mileageRank;
    }

    public void setMileageRank(Integer mileageRank) {
        this.mileageRank = mileageRank;
    }

    public int getStopCount() {
        return stopCount;
    }

    public void setStopCount(int stopCount) {
        this.stopCount = stopCount;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getAverageStopDuration() {
        return averageStopDuration;
    }

    public void setAverageStopDuration(long averageStopDuration) {
        this.averageStopDuration = averageStopDuration;
    }

    public Integer getStopRank() {
        return stopRank;
    }

    public void setStopRank(Integer stopRank) {
        this.stopRank = stopRank;
    }

    public int getIdleEventCount() {
        return idleEventCount;
    }

    public void setIdleEventCount(int idleEventCount) {
        this.idleEventCount = idleEventCount;
    }

    public int getIdleAlertCount() {
        return idleAlertCount;
    }

    public void setIdleAlertCount(int idleAlertCount) {
        this.idleAlertCount = idleAlertCount;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }

    public long getAverageIdleDuration() {
        return averageIdleDuration;
    }

    public void setAverageIdleDuration(long averageIdleDuration) {
        this.averageIdleDuration = averageIdleDuration;
    }

    public Integer getIdleRank() {
        return idleRank;
    }

    public void setIdleRank(Integer idleRank) {
        this.idleRank = idleRank;
    }

    public Integer getFuelRank() {
        return fuelRank;
    }

    public void setFuelRank(Integer fuelRank) {
        this.fuelRank = fuelRank;
    }

    public int getFuelcardOverfillEventCount() {
        return fuelcardOverfillEventCount;
    }

    public void setFuelcardOverfillEventCount(int fuelcardOverfillEventCount) {
        this.fuelcardOverfillEventCount = fuelcardOverfillEventCount;
    }

    public int getFuelcardLocationEventCount() {
        return fuelcardLocationEventCount;
    }

    public void setFuelcardLocationEventCount(int fuelcardLocationEventCount) {
        this.fuelcardLocationEventCount = fuelcardLocationEventCount;
    }

    public int getFuelcardTotalEventCount() {
        return fuelcardTotalEventCount;
    }

    public void setFuelcardTotalEventCount(int fuelcardTotalEventCount) {
        this.fuelcardTotalEventCount = fuelcardTotalEventCount;
    }

    public double getMpg() {
        return mpg;
    }

    public void setMpg(double mpg) {
        this.mpg = mpg;
    }

    public double getGallons() {
        return gallons;
    }

    public void setGallons(double gallons) {
        this.gallons = gallons;
    }

    public double getUsd() {
        return usd;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    public double getCad() {
        return cad;
    }

    public void setCad(double cad) {
        this.cad = cad;
    }

    public double getMxn() {
        return mxn;
    }

    public void setMxn(double mxn) {
        this.mxn = mxn;
    }

    /**
     * Chooses the name to show. When dispatch is enabled it returns driverName as is. Otherwise it
     * prefers originalDriverName and falls back to driverName. application is needed only to reach
     * the UserCredentialRepo instance, and the flag is checked again on every call, so a change in
     * the setting shows up the next time a name is asked for.
     */
    public String getNameForDisplay(Application application) {
        if (UserCredentialRepo.getInstance(application).isDispatchEnabled()) {
            // No fallback on this branch: if driverName is empty, the empty value is returned even
            // when originalDriverName is set.
            return driverName;
        } else {
            // Example with dispatch off: originalDriverName "" and driverName "Driver A" gives
            // "Driver A", while originalDriverName "Driver B" gives "Driver B". Whether a given
            // string passes depends on StringUtil.isNotNullOrEmpty.
            return StringUtil.isNotNullOrEmpty(originalDriverName)
                ? originalDriverName : driverName;
        }
    }

    public String getOriginalDriverName() {
        return originalDriverName;
    }

    public void setOriginalDriverName(String originalDriverName) {
        this.originalDriverName = originalDriverName;
    }

    public String getAppDriverName() {
        return appDriverName;
    }

    public void setAppDriverName(String appDriverName) {
        this.appDriverName = appDriverName;
    }

    public Long getAppDriverId() {
        return appDriverId;
    }

    public void setAppDriverId(Long appDriverId) {
        this.appDriverId = appDriverId;
    }

    public Long getOriginalDriverId() {
        return originalDriverId;
    }

    public void setOriginalDriverId(Long originalDriverId) {
        this.originalDriverId = originalDriverId;
    }

    public Long getOriginalAppDriverId() {
        return originalAppDriverId;
    }

    public void setOriginalAppDriverId(Long originalAppDriverId) {
        this.originalAppDriverId = originalAppDriverId;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public Integer getGreatestSpeedOverLimit() {
        return greatestSpeedOverLimit;
    }

    public void setGreatestSpeedOverLimit(Integer greatestSpeedOverLimit) {
        this.greatestSpeedOverLimit = greatestSpeedOverLimit;
    }

    public double getMilesDrivenFuelcard() {
        return milesDrivenFuelcard;
    }

    public void setMilesDrivenFuelcard(double milesDrivenFuelcard) {
        this.milesDrivenFuelcard = milesDrivenFuelcard;
    }

    public double getUsdPerGallon() {
        return usdPerGallon;
    }

    public void setUsdPerGallon(double usdPerGallon) {
        this.usdPerGallon = usdPerGallon;
    }

    public double getCadPerGallon() {
        return cadPerGallon;
    }

    public void setCadPerGallon(double cadPerGallon) {
        this.cadPerGallon = cadPerGallon;
    }

    public double getMxnPerGallon() {
        return mxnPerGallon;
    }

    public void setMxnPerGallon(double mxnPerGallon) {
        this.mxnPerGallon = mxnPerGallon;
    }

    public String getParenthesisName() {
        return parenthesisName;
    }

    public void setParenthesisName(String parenthesisName) {
        this.parenthesisName = parenthesisName;
    }

    public double getDistanceTravelledForMPGCalculation() {
        return distanceTravelledForMPGCalculation;
    }

    public void setDistanceTravelledForMPGCalculation(double distanceTravelledForMPGCalculation) {
        this.distanceTravelledForMPGCalculation = distanceTravelledForMPGCalculation;
    }

    public double getGallonsUsedForMPGCalculation() {
        return gallonsUsedForMPGCalculation;
    }

    public void setGallonsUsedForMPGCalculation(double gallonsUsedForMPGCalculation) {
        this.gallonsUsedForMPGCalculation = gallonsUsedForMPGCalculation;
    }

    /*************************************************************************************
     * Comparators.
     *************************************************************************************/
    public static final Comparator<AggregatedDriverActivitySummary> SORT_BY_IDLETIME =
            new Comparator<AggregatedDriverActivitySummary>() {
        // A positive result puts lhs after rhs. With lhs idle time 200 and rhs 500 the result is
        // 300, so the 500 entry comes first. Equal times return 0, and a stable sort such as
        // Collections.sort then keeps their input order.
        @Override
        public int compare(AggregatedDriverActivitySummary lhs, AggregatedDriverActivitySummary rhs) {
            // Sort in descending order of idle time
            return (int) (rhs.getIdleTime() - lhs.getIdleTime());
        }
    };

    /**
     * Static, like SORT_BY_IDLETIME, so it is shared by all callers and not part of an instance's
     * serialized state. It compares stopTime the same way: subtract the left value from the right,
     * then cast to int.
     */
    public static final Comparator<AggregatedDriverActivitySummary> SORT_BY_STOPTIME =
            new Comparator<AggregatedDriverActivitySummary>() {
                // With lhs stop time 100 and rhs 40 the result is -60, so lhs sorts first and the
                // larger stop time leads the list.
                @Override
                public int compare(AggregatedDriverActivitySummary lhs, AggregatedDriverActivitySummary rhs) {
                    // Sort in descending order of stop time
                    return (int) (rhs.getStopTime() - lhs.getStopTime());
                }
            };
}
