/*
 * Holds one fleet's aggregated activity and fuel totals read from a JSON object. The constructor
 * is private, so the static fromJson factory is the only way to build an instance. fromJson copies
 * each value from the key in its matching KEY_ constant into the field of the same meaning. After
 * that the object is a mutable holder whose getters and setters work on each field on its own,
 * with no derived value kept in step. Missing or unconvertible keys never throw; they fall back to
 * the org.json opt defaults, which differ by type, so a caller sees 0, an empty string or NaN
 * depending on the field.
 */
package jalsania.webservice._old_services.models.reports;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable works because every instance field is a primitive, a boxed Integer or a String;
 * adding a field of a non-serializable type would make serialization fail at runtime with
 * NotSerializableException.
 */
public class AggregatedGroupActivitySummary implements Serializable {

    /**
     * Fixed stream version id; changing it makes instances serialized before the change fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -9089508235699159933L;
    /**
     * Key names read by fromJson must match the sender's keys exactly, including case, because a
     * mismatch is not reported and just leaves the field at its opt default.
     */
    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_FLEET_NAME = "fleetName";
    private static final String KEY_DRIVER_COUNT = "driverCount";
    private static final String KEY_HARSH_ACC_EVNT_CNT = "harshAccelerationEventCount";
    private static final String KEY_HARSH_BRK_EVNT_CNT = "harshBrakingEventCount";
    private static final String KEY_SPEEDING_EVNT_CNT = "speedingEventCount";
    private static final String KEY_MINOR_SPEEDING_EVNT_CNT = "minorSpeedingEventCount";
    private static final String KEY_MAJOR_SPEEDING_EVNT_CNT = "majorSpeedingEventCount";
    private static final String KEY_SAFETY_EVNT_CNT = "safetyEventCount";
    private static final String KEY_TOP_SPEED = "topSpeed";
    private static final String KEY_GREATEST_SPEED_OVER_LIMIT = "greatestSpeedOverLimit";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_MILES_DRIVEN = "milesDriven";
    private static final String KEY_MILES_DRIVEN_FUELCARD = "milesDrivenFuelcard";
    private static final String KEY_AUTHOR_MILES_DRIVEN = "authorizedMilesDriven";
    private static final String KEY_UNAUTHOR_MILES_DRIVEN = "unauthorizedMilesDriven";
    private static final String KEY_DRIVE_TIME = "driveTime";
    private static final String KEY_STOP_CNT = "stopCount";
    private static final String KEY_STOP_TIME = "stopTime";
    private static final String KEY_AVG_STOP_DURATION = "averageStopDuration";
    private static final String KEY_IDLE_EVNT_CNT = "idleEventCount";
    private static final String KEY_IDLE_ALERT_CNT = "idleAlertCount";
    private static final String KEY_IDLE_TIME = "idleTime";
    private static final String KEY_AVG_IDLE_DURATION = "averageIdleDuration";
    private static final String KEY_FUELCARD_OVERFILL_EVNT_CNT = "fuelcardOverfillEventCount";
    private static final String KEY_FUELCARD_LOCATION_EVNT_CNT = "fuelcardLocationEventCount";
    private static final String KEY_FUELCARD_TOTAL_EVNT_CNT = "fuelcardTotalEventCount";
    private static final String KEY_GALLONS = "gallons";
    private static final String KEY_MPG = "mpg";
    private static final String KEY_USD = "usd";
    private static final String KEY_CAD = "cad";
    private static final String KEY_MXN = "mxn";
    private static final String KEY_USD_PER_GALLON = "usdPerGallon";
    private static final String KEY_CAD_PER_GALLON = "cadPerGallon";
    private static final String KEY_MXN_PER_GALLON = "mxnPerGallon";
    private static final String KEY_DIST_TRAVELLED_FOR_MPG_CALC = "distanceTravelledForMPGCalculation";
    private static final String KEY_GALLONS_USED_FOR_MPG_CALC = "gallonsUsedForMPGCalculation";

    /**
     * Boxed so that setFleetId can store null, but fromJson always stores a boxed int, so after
     * parsing this is never null.
     */
    private Integer fleetId;
    private String fleetName;
    private int driverCount;
    private int harshAccelerationEventCount;
    private int harshBrakingEventCount;
    private int speedingEventCount;
    private int minorSpeedingEventCount;
    private int majorSpeedingEventCount;
    private int safetyEventCount;
    /**
     * Both speed fields are boxed Integers, yet fromJson stores 0 for a missing key, so after
     * parsing an absent speed and a real 0 look the same.
     */
    private Integer topSpeed;
    private Integer greatestSpeedOverLimit;
    private int score;
    private String grade;
    private int milesDriven;
    /**
     * Unlike the int mile counts around it, this is a double, so a missing key leaves NaN here
     * rather than 0.
     */
    private double milesDrivenFuelcard;
    private int authorizedMilesDriven;
    private int unauthorizedMilesDriven;
    /**
     * The drive, stop and idle durations are stored exactly as the JSON number gives them, with no
     * unit conversion.
     */
    private long driveTime;
    private int stopCount;
    private long stopTime;
    private long averageStopDuration;
    private int idleEventCount;
    private int idleAlertCount;
    private long idleTime;
    private long averageIdleDuration;
    private int fuelcardOverfillEventCount;
    private int fuelcardLocationEventCount;
    private int fuelcardTotalEventCount;
    /**
     * Every fuel and currency field is a double filled by optDouble, so a missing key gives NaN;
     * NaN spreads through arithmetic and fails every comparison, e.g. 12.5 + NaN is NaN and NaN >
     * 0 is false.
     */
    private double gallons;
    private double mpg;
    private double usd;
    private double cad;
    private double mxn;
    private double usdPerGallon;
    private double cadPerGallon;
    private double mxnPerGallon;
    private double distanceTravelledForMPGCalculation;
    private double gallonsUsedForMPGCalculation;

    /**
     * The no-arg constructor leaves Java defaults (null, 0, 0.0), which differ from the values
     * fromJson writes, e.g. a missing mpg becomes NaN there rather than 0.0.
     */
    private AggregatedGroupActivitySummary() {
        // Private c'tor.
    }

    /**
     * json must be non-null, or the first optInt call throws NullPointerException. Each key is
     * read independently, and counts are copied as given with no cross-check, e.g.
     * speedingEventCount is not compared with the minor and major counts.
     */
    public static AggregatedGroupActivitySummary fromJson(JSONObject json) {

        AggregatedGroupActivitySummary result = new AggregatedGroupActivitySummary();

        // optInt returns 0 when the key is missing or the value cannot be converted, and converts
        // numeric strings, so "42" becomes 42.
        result.fleetId = json.optInt(KEY_FLEET_ID);
        // optString gives an empty string for a missing key, so fleetName is not null after
        // parsing; a non-string value is stored as its text, e.g. 7 becomes "7".
        result.fleetName = json.optString(KEY_FLEET_NAME);
        result.driverCount = json.optInt(KEY_DRIVER_COUNT);
        result.harshAccelerationEventCount = json.optInt(KEY_HARSH_ACC_EVNT_CNT);
        result.harshBrakingEventCount = json.optInt(KEY_HARSH_BRK_EVNT_CNT);
        result.speedingEventCount = json.optInt(KEY_SPEEDING_EVNT_CNT);
        result.minorSpeedingEventCount = json.optInt(KEY_MINOR_SPEEDING_EVNT_CNT);
        result.majorSpeedingEventCount = json.optInt(KEY_MAJOR_SPEEDING_EVNT_CNT);
        result.safetyEventCount = json.optInt(KEY_SAFETY_EVNT_CNT);
        // The int from optInt is autoboxed into the Integer field, so a missing topSpeed reads
        // back as 0, not null.
        result.topSpeed = json.optInt(KEY_TOP_SPEED);
        result.greatestSpeedOverLimit = json.optInt(KEY_GREATEST_SPEED_OVER_LIMIT);
        result.score = json.optInt(KEY_SCORE);
        result.grade = json.optString(KEY_GRADE);
        // Fractional JSON numbers are truncated when read as int, e.g. 12.7 miles is stored as 12.
        result.milesDriven = json.optInt(KEY_MILES_DRIVEN);
        // optDouble yields NaN for a missing key, unlike the neighbouring optInt reads that yield
        // 0: an absent milesDrivenFuelcard reads as NaN while an absent milesDriven reads as 0.
        result.milesDrivenFuelcard = json.optDouble(KEY_MILES_DRIVEN_FUELCARD);
        result.authorizedMilesDriven = json.optInt(KEY_AUTHOR_MILES_DRIVEN);
        result.unauthorizedMilesDriven = json.optInt(KEY_UNAUTHOR_MILES_DRIVEN);
        // optLong allows values beyond the int range; a missing key gives 0.
        result.driveTime = json.optLong(KEY_DRIVE_TIME);
        result.stopCount = json.optInt(KEY_STOP_CNT);
        result.stopTime = json.optLong(KEY_STOP_TIME);
        result.averageStopDuration = json.optLong(KEY_AVG_STOP_DURATION);
        result.idleEventCount = json.optInt(KEY_IDLE_EVNT_CNT);
        result.idleAlertCount = json.optInt(KEY_IDLE_ALERT_CNT);
        result.idleTime = json.optLong(KEY_IDLE_TIME);
        result.averageIdleDuration = json.optInt(KEY_AVG_IDLE_DURATION);
        result.fuelcardOverfillEventCount = json.optInt(KEY_FUELCARD_OVERFILL_EVNT_CNT);
        result.fuelcardLocationEventCount = json.optInt(KEY_FUELCARD_LOCATION_EVNT_CNT);
        result.fuelcardTotalEventCount = json.optInt(KEY_FUELCARD_TOTAL_EVNT_CNT);
        result.gallons = json.optDouble(KEY_GALLONS);
        result.mpg = json.optDouble(KEY_MPG);
        result.usd = json.optDouble(KEY_USD);
        result.cad = json.optDouble(KEY_CAD);
        result.mxn = json.optDouble(KEY_MXN);
        result.usdPerGallon = json.optDouble(KEY_USD_PER_GALLON);
        result.cadPerGallon = json.optDouble(KEY_CAD_PER_GALLON);
        result.mxnPerGallon = json.optDouble(KEY_MXN_PER_GALLON);
        // mpg is copied as sent and not recomputed from these two inputs, so distance 300 and
        // gallons 10 leave mpg at whatever the JSON held, not necessarily 30.
        result.distanceTravelledForMPGCalculation = json.optDouble(KEY_DIST_TRAVELLED_FOR_MPG_CALC);
        result.gallonsUsedForMPGCalculation = json.optDouble(KEY_GALLONS_USED_FOR_MPG_CALC);

        // Each call returns a fresh instance that shares no state with the JSON object or with
        // other summaries.
        return result;
    }

    public Integer getFleetId() {
        return fleetId;
    }

    /**
     * Accepts null, which fromJson never produces, so callers of getFleetId must handle null only
     * when this setter has been used that way.
     */
    public void setFleetId(Integer fleetId) {
        this.fleetId = fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public int getDriverCount() {
        return driverCount;
    }

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public int getHarshAccelerationEventCount() {
        return harshAccelerationEventCount;
    }

    public void setHarshAccelerationEventCount(int harshAccelerationEventCount) {
        this.harshAccelerationEventCount = harshAccelerationEventCount;
    }

    public int getHarshBrakingEventCount() {
        return harshBrakingEventCount;
    }

    public void setHarshBrakingEventCount(int harshBrakingEventCount) {
        this.harshBrakingEventCount = harshBrakingEventCount;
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

    public int getSafetyEventCount() {
        return safetyEventCount;
    }

    public void setSafetyEventCount(int safetyEventCount) {
        this.safetyEventCount = safetyEventCount;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    /**
     * Storing null here is possible only through this setter; parsed objects always hold a number.
     */
    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public Integer getGreatestSpeedOverLimit() {
        return greatestSpeedOverLimit;
    }

    public void setGreatestSpeedOverLimit(Integer greatestSpeedOverLimit) {
        this.greatestSpeedOverLimit = greatestSpeedOverLimit;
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

    /**
     * Stores the value without checking it, so getGrade can return null only after setGrade(null).
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getMilesDriven() {
        return milesDriven;
    }

    public void setMilesDriven(int milesDriven) {
        this.milesDriven = milesDriven;
    }

    public double getMilesDrivenFuelcard() {
        return milesDrivenFuelcard;
    }

    public void setMilesDrivenFuelcard(double milesDrivenFuelcard) {
        this.milesDrivenFuelcard = milesDrivenFuelcard;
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

    public double getGallons() {
        return gallons;
    }

    public void setGallons(double gallons) {
        this.gallons = gallons;
    }

    public double getMpg() {
        return mpg;
    }

    /**
     * Setting mpg does not touch the distance and gallons fields used for it; the caller must keep
     * the three consistent.
     */
    public void setMpg(double mpg) {
        this.mpg = mpg;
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
     * Returns the stored value, not usd divided by gallons, so it can disagree with those two
     * fields.
     */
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

    public double getDistanceTravelledForMPGCalculation() {
        return distanceTravelledForMPGCalculation;
    }

    /**
     * Changing this input does not recompute mpg.
     */
    public void setDistanceTravelledForMPGCalculation(double distanceTravelledForMPGCalculation) {
        this.distanceTravelledForMPGCalculation = distanceTravelledForMPGCalculation;
    }

    public double getGallonsUsedForMPGCalculation() {
        return gallonsUsedForMPGCalculation;
    }

    /**
     * Changing this input does not recompute mpg.
     */
    public void setGallonsUsedForMPGCalculation(double gallonsUsedForMPGCalculation) {
        this.gallonsUsedForMPGCalculation = gallonsUsedForMPGCalculation;
    }
}
