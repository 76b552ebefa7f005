/*
 * Holds one filter entry: a vehicle name or a driver name, with a count and fleet, driver and
 * vehicle ids. The four-argument constructor sets the vehicle name and leaves the driver name and
 * driver id null, while the five-argument one sets the driver name and both ids and leaves the
 * vehicle name null.
 */
package jalsania.webservice._old_services.models.alerts;

public class AlertFilterModel {

    private String mVehicleName;
    private String mDriverName;

    private Integer mCount;
    private Integer mFleetid;
    private Integer mDriverId;
    private Integer mVehicleId;

    public AlertFilterModel(String vehicleName, Integer count, Integer fleetId, Integer vehicleId) {
        this.mVehicleName = vehicleName;
        this.mCount = count;
        this.mFleetid = fleetId;
        this.mVehicleId = vehicleId;
    }

    public AlertFilterModel(String driverName, Integer count, Integer fleetId, Integer driverId, Integer vehicleId) {
        this.mDriverName = driverName;
        this.mCount = count;
        this.mFleetid = fleetId;
        this.mDriverId = driverId;
        this.mVehicleId = vehicleId;
    }

    public AlertFilterModel() {
    }

    public String getmVehicleName() {
        return mVehicleName;
    }

    public void setmVehicleName(String mVehicleName) {
        this.mVehicleName = mVehicleName;
    }

    public String getmDriverName() {
        return mDriverName;
    }

    public void setmDriverName(String mDriverName) {
        this.mDriverName = mDriverName;
    }

    /**
     * Unboxes mCount to int, so it throws NullPointerException on an instance whose count was
     * never set, such as one made by the no-argument constructor.
     */
    public int getmCount() {
        return mCount;
    }

    /**
     * Two setters exist for the count; this int overload autoboxes, and the Integer one below also
     * accepts null.
     */
    public void setmCount(int mCount) {
        this.mCount = mCount;
    }

    public Integer getmFleetid() {
        return mFleetid;
    }

    public void setmFleetid(Integer mFleetid) {
        this.mFleetid = mFleetid;
    }

    public void setmCount(Integer mCount) {
        this.mCount = mCount;
    }

    public Integer getmDriverId() {
        return mDriverId;
    }

    public void setmDriverId(Integer mDriverId) {
        this.mDriverId = mDriverId;
    }

    public Integer getmVehicleId() {
        return mVehicleId;
    }

    public void setmVehicleId(Integer mVehicleId) {
        this.mVehicleId = mVehicleId;
    }
}
