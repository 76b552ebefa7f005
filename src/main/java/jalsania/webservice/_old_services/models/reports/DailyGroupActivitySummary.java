/*
 * Holds one fleet's activity totals for a reporting period, parsed from a JSON object whose keys
 * are the KEY_ constants below. fromJson is the only way this class builds an instance. It copies
 * each key into a field in one pass without validating anything. After that, the setters and
 * public fields can be changed freely. SORT_BY_STARTDATE orders summaries by their start date, and
 * Serializable lets whole instances travel through Java serialization.
 */
package jalsania.webservice._old_services.models.reports;

import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.webservice._old_services.util.DateUtil;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONObject;

public class DailyGroupActivitySummary implements Serializable
{
    /**
     * Java serialization rejects instances written under a different value, so keep this fixed
     * while the field layout stays compatible.
     */
    private static final long serialVersionUID = 3482725379846691453L;
    /**
     * Key strings read by fromJson must match the incoming JSON exactly. A misspelled key is
     * treated as absent and silently yields the opt* default instead of an error. Constant names
     * such as KEY_FULECARD_TOTAL_EVNT_CNT matter only in Java; only the string value is looked up.
     */
    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_START_DATE = "startDate";
    private static final String KEY_END_DATE = "endDate";
    private static final String KEY_HARSH_ACC_EVNT_CNT = "harshAccelerationEventCount";
    private static final String KEY_HARSH_BRK_EVNT_CNT = "harshBrakingEventCount";
    private static final String KEY_MINOR_SPEEDING_EVNT_CNT = "minorSpeedingEventCount";
    private static final String KEY_MAJOR_SPEEDING_EVNT_CNT = "majorSpeedingEventCount";
    private static final String KEY_SPEEDING_EVNT_CNT = "speedingEventCount";
    private static final String KEY_TOP_SPEED = "topSpeed";
    private static final String KEY_GREATEST_SPEED_OVER_LIMIT = "greatestSpeedOverLimit";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_MILES_DRIVEN = "milesDriven";
    private static final String KEY_MILES_DRIVEN_FUELCARD = "milesDrivenFuelcard";
    private static final String KEY_AUTHOR_MILES_DRIVEN = "authorizedMilesDriven";
    private static final String KEY_UNAUTHOR_MILES_DRIVEN = "unauthorizedMilesDriven";
    private static final String KEY_STOP_TIME = "stopTime";
    private static final String KEY_IDLE_TIME = "idleTime";
    private static final String KEY_GALLONS = "gallons";
    private static final String KEY_MPG = "mpg";
    private static final String KEY_FUELCARD_OVERFILL_EVNT_CNT = "fuelcardOverfillEventCount";
    private static final String KEY_FUELCARD_LOCATION_EVNT_CNT = "fuelcardLocationEventCount";
    private static final String KEY_FULECARD_TOTAL_EVNT_CNT = "fuelcardTotalEventCount";
    private static final String KEY_USD = "usd";
    private static final String KEY_CAD = "cad";
    private static final String KEY_MXN = "mxn";
    private static final String KEY_USD_PER_GALLON = "usdPerGallon";
    private static final String KEY_CAD_PER_GALLON = "cadPerGallon";
    private static final String KEY_MXN_PER_GALLON = "mxnPerGallon";

    /**
     * These keys feed the public fields below. KEY_DRIVER_TIME reads the JSON key "driveTime" into
     * the field driverTime.
     */
    private static final String KEY_DRIVER_TIME = "driveTime";
    private static final String KEY_STOP_COUNT = "stopCount";
    private static final String KEY_AVERAGE_STOP_DURATION = "averageStopDuration";
    private static final String KEY_IDLE_ALERT_COUNT = "idleAlertCount";
    private static final String KEY_AVERAGE_IDLE_DURATION = "averageIdleDuration";

    /**
     * fleetId, topSpeed and greatestSpeedOverLimit are boxed, but fromJson fills them from optInt.
     * After parsing they hold 0 rather than null when the key is missing, so only a setter can
     * make them null.
     */
    private Integer fleetId;
    private Date startDate;
    private Date endDate;
    private int harshAccelerationEventCount;
    private int harshBrakingEventCount;
    private int minorSpeedingEventCount;
    private int majorSpeedingEventCount;
    private int speedingEventCount;
    private Integer topSpeed;
    private Integer greatestSpeedOverLimit;
    private int score;
    private String grade;
    private int milesDriven;
    /**
     * This field and gallons through mxnPerGallon are read with optDouble, which yields NaN, not
     * 0, when the key is missing or not numeric. Arithmetic, comparisons and formatting on them
     * must allow for NaN.
     */
    private double milesDrivenFuelcard;
    private int authorizedMilesDriven;
    private int unauthorizedMilesDriven;
    private long stopTime;
    private long idleTime;
    private double gallons;
    private double mpg;
    private int fuelcardOverfillEventCount;
    private int fuelcardLocationEventCount;
    private int fuelcardTotalEventCount;
    private double usd;
    private double cad;
    private double mxn;
    private double usdPerGallon;
    private double cadPerGallon;
    private double mxnPerGallon;

    /**
     * Public fields assigned directly by fromJson from the five keys above. Each is 0 when its key
     * is missing.
     */
    public long driverTime;
    public long idleAlertCount;
    public long averageIdleDuration;
    public long stopCount;
    public long averageStopDuration;

    /**
     * fromJson does not read this field, so it stays null after parsing until a caller assigns it.
     */
    public Report.ReportType reportType;

    /**
     * Private, so within this class new instances come only from fromJson; Java deserialization
     * also restores instances without calling it.
     */
    private DailyGroupActivitySummary(){}

    /**
     * Every field is read with an opt* call, and those calls do not throw for missing keys: ints
     * and longs become 0, doubles become NaN, and grade becomes an empty string. The two date
     * arrays go through optJSONArray, which passes null to DateUtil.dateJSONArrayToDate when the
     * key is absent or not an array. Example: {"score":87,"grade":"B"} gives score 87, grade "B",
     * milesDriven 0 and gallons NaN. The json argument itself must not be null.
     */
    public static DailyGroupActivitySummary fromJson(JSONObject json)
    {
        DailyGroupActivitySummary res = new DailyGroupActivitySummary();
        res.fleetId = json.optInt(KEY_FLEET_ID);
        res.startDate = DateUtil.dateJSONArrayToDate(json.optJSONArray(KEY_START_DATE));
        res.endDate = DateUtil.dateJSONArrayToDate(json.optJSONArray(KEY_END_DATE));
        res.harshAccelerationEventCount = json.optInt(KEY_HARSH_ACC_EVNT_CNT);
        res.harshBrakingEventCount = json.optInt(KEY_HARSH_BRK_EVNT_CNT);
        res.minorSpeedingEventCount = json.optInt(KEY_MINOR_SPEEDING_EVNT_CNT);
        res.majorSpeedingEventCount = json.optInt(KEY_MAJOR_SPEEDING_EVNT_CNT);
        res.speedingEventCount = json.optInt(KEY_SPEEDING_EVNT_CNT);
        res.topSpeed = json.optInt(KEY_TOP_SPEED);
        res.greatestSpeedOverLimit = json.optInt(KEY_GREATEST_SPEED_OVER_LIMIT);
        res.score = json.optInt(KEY_SCORE);
        res.grade = json.optString(KEY_GRADE);
        res.milesDriven = json.optInt(KEY_MILES_DRIVEN);
        res.milesDrivenFuelcard = json.optDouble(KEY_MILES_DRIVEN_FUELCARD);
        res.authorizedMilesDriven = json.optInt(KEY_AUTHOR_MILES_DRIVEN);
        res.unauthorizedMilesDriven = json.optInt(KEY_UNAUTHOR_MILES_DRIVEN);
        res.stopTime = json.optLong(KEY_STOP_TIME);
        res.idleTime = json.optLong(KEY_IDLE_TIME);
        res.gallons = json.optDouble(KEY_GALLONS);
        res.mpg = json.optDouble(KEY_MPG);
        res.fuelcardOverfillEventCount = json.optInt(KEY_FUELCARD_OVERFILL_EVNT_CNT);
        res.fuelcardLocationEventCount = json.optInt(KEY_FUELCARD_LOCATION_EVNT_CNT);
        res.fuelcardTotalEventCount = json.optInt(KEY_FULECARD_TOTAL_EVNT_CNT);
        res.usd = json.optDouble(KEY_USD);
        res.cad = json.optDouble(KEY_CAD);
        res.mxn = json.optDouble(KEY_MXN);
        res.usdPerGallon = json.optDouble(KEY_USD_PER_GALLON);
        res.cadPerGallon = json.optDouble(KEY_CAD_PER_GALLON);
        res.mxnPerGallon = json.optDouble(KEY_MXN_PER_GALLON);

        res.driverTime = json.optLong(KEY_DRIVER_TIME);
        res.stopCount = json.optLong(KEY_STOP_COUNT);
        res.averageStopDuration = json.optLong(KEY_AVERAGE_STOP_DURATION);
        res.idleAlertCount = json.optLong(KEY_IDLE_ALERT_COUNT);
        res.averageIdleDuration = json.optLong(KEY_AVERAGE_IDLE_DURATION);


        return res;
    }

    /**
     * Orders summaries by ascending start date, earliest first. Both summaries need a non-null
     * startDate, because compareTo is called on the left one and passed the right one; a null on
     * either side throws NullPointerException. Equal start dates compare as 0, so a stable sort
     * such as Collections.sort keeps their input order.
     */
    public static final Comparator<DailyGroupActivitySummary> SORT_BY_STARTDATE = new Comparator<DailyGroupActivitySummary>(){

        @Override
        public int compare(DailyGroupActivitySummary lhs, DailyGroupActivitySummary rhs)
        {
            return lhs.getStartDate().compareTo(rhs.getStartDate());
        }
    };

    public Integer getFleetId()
    {
        return fleetId;
    }

    public void setFleetId(Integer fleetId)
    {
        this.fleetId = fleetId;
    }

    /**
     * Returns the stored Date object itself. A caller that mutates it changes this summary's start
     * date, and with it the position SORT_BY_STARTDATE gives the summary.
     */
    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public int getHarshAccelerationEventCount()
    {
        return harshAccelerationEventCount;
    }

    public void setHarshAccelerationEventCount(int harshAccelerationEventCount)
    {
        this.harshAccelerationEventCount = harshAccelerationEventCount;
    }

    public int getHarshBrakingEventCount()
    {
        return harshBrakingEventCount;
    }

    public void setHarshBrakingEventCount(int harshBrakingEventCount)
    {
        this.harshBrakingEventCount = harshBrakingEventCount;
    }

    public int getMinorSpeedingEventCount()
    {
        return minorSpeedingEventCount;
    }

    public void setMinorSpeedingEventCount(int minorSpeedingEventCount)
    {
        this.minorSpeedingEventCount = minorSpeedingEventCount;
    }

    public int getMajorSpeedingEventCount()
    {
        return majorSpeedingEventCount;
    }

    public void setMajorSpeedingEventCount(int majorSpeedingEventCount)
    {
        this.majorSpeedingEventCount = majorSpeedingEventCount;
    }

    public int getSpeedingEventCount()
    {
        return speedingEventCount;
    }

    public void setSpeedingEventCount(int speedingEventCount)
    {
        this.speedingEventCount = speedingEventCount;
    }

    /**
     * This is 0, not null, when the key was missing from the JSON, so a real 0 cannot be told
     * apart from an absent value. Null appears only after setTopSpeed(null), and unboxing that
     * into an int throws.
     */
    public Integer getTopSpeed()
    {
        return topSpeed;
    }

    public void setTopSpeed(Integer topSpeed)
    {
        this.topSpeed = topSpeed;
    }

    public Integer getGreatestSpeedOverLimit()
    {
        return greatestSpeedOverLimit;
    }

    public void setGreatestSpeedOverLimit(Integer greatestSpeedOverLimit)
    {
        this.greatestSpeedOverLimit = greatestSpeedOverLimit;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    /**
     * Holds an empty string, not null, when the JSON had no grade, unless setGrade stored null.
     */
    public String getGrade()
    {
        return grade;
    }

    public void setGrade(String grade)
    {
        this.grade = grade;
    }

    public int getMilesDriven()
    {
        return milesDriven;
    }

    public void setMilesDriven(int milesDriven)
    {
        this.milesDriven = milesDriven;
    }

    public double getMilesDrivenFuelcard()
    {
        return milesDrivenFuelcard;
    }

    public void setMilesDrivenFuelcard(double milesDrivenFuelcard)
    {
        this.milesDrivenFuelcard = milesDrivenFuelcard;
    }

    public int getAuthorizedMilesDriven()
    {
        return authorizedMilesDriven;
    }

    public void setAuthorizedMilesDriven(int authorizedMilesDriven)
    {
        this.authorizedMilesDriven = authorizedMilesDriven;
    }

    public int getUnauthorizedMilesDriven()
    {
        return unauthorizedMilesDriven;
    }

    public void setUnauthorizedMilesDriven(int unauthorizedMilesDriven)
    {
        this.unauthorizedMilesDriven = unauthorizedMilesDriven;
    }

    public long getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(long stopTime)
    {
        this.stopTime = stopTime;
    }

    public long getIdleTime()
    {
        return idleTime;
    }

    public void setIdleTime(long idleTime)
    {
        this.idleTime = idleTime;
    }

    public double getGallons()
    {
        return gallons;
    }

    public void setGallons(double gallons)
    {
        this.gallons = gallons;
    }

    /**
     * Returns the value as received. It is not derived from milesDriven and gallons, so changing
     * those through their setters leaves it unchanged. It is NaN when the key was absent.
     */
    public double getMpg()
    {
        return mpg;
    }

    public void setMpg(double mpg)
    {
        this.mpg = mpg;
    }

    public int getFuelcardOverfillEventCount()
    {
        return fuelcardOverfillEventCount;
    }

    public void setFuelcardOverfillEventCount(int fuelcardOverfillEventCount)
    {
        this.fuelcardOverfillEventCount = fuelcardOverfillEventCount;
    }

    public int getFuelcardLocationEventCount()
    {
        return fuelcardLocationEventCount;
    }

    public void setFuelcardLocationEventCount(int fuelcardLocationEventCount)
    {
        this.fuelcardLocationEventCount = fuelcardLocationEventCount;
    }

    /**
     * Stored independently of the overfill and location counts. Setting either of those does not
     * update this total, and nothing checks that they add up.
     */
    public int getFuelcardTotalEventCount()
    {
        return fuelcardTotalEventCount;
    }

    public void setFuelcardTotalEventCount(int fuelcardTotalEventCount)
    {
        this.fuelcardTotalEventCount = fuelcardTotalEventCount;
    }

    public double getUsd()
    {
        return usd;
    }

    public void setUsd(double usd)
    {
        this.usd = usd;
    }

    public double getCad()
    {
        return cad;
    }

    public void setCad(double cad)
    {
        this.cad = cad;
    }

    public double getMxn()
    {
        return mxn;
    }

    public void setMxn(double mxn)
    {
        this.mxn = mxn;
    }

    /**
     * Like the other per-gallon amounts, this is taken as received rather than computed from usd
     * and gallons. It is NaN when absent.
     */
    public double getUsdPerGallon()
    {
        return usdPerGallon;
    }

    public void setUsdPerGallon(double usdPerGallon)
    {
        this.usdPerGallon = usdPerGallon;
    }

    public double getCadPerGallon()
    {
        return cadPerGallon;
    }

    public void setCadPerGallon(double cadPerGallon)
    {
        this.cadPerGallon = cadPerGallon;
    }

    public double getMxnPerGallon()
    {
        return mxnPerGallon;
    }

    public void setMxnPerGallon(double mxnPerGallon)
    {
        this.mxnPerGallon = mxnPerGallon;
    }
}
