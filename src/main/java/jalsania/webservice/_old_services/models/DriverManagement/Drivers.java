/*
 * Driver record parsed by Gson that also acts as a filter option. The option name is the driver's
 * name, the option value is the driver object itself, and the icon is always null. Equality and
 * hashing look only at name, so drivers with equal names but different ids count as one entry in
 * sets and equality checks. The three option setters ignore their argument.
 */
package jalsania.webservice._old_services.models.DriverManagement;

import jalsania.activities.global_filter._filter.FilterOption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Drivers extends FilterOption {

    @SerializedName("driverId")
    @Expose
    private Long driverId;
    @SerializedName("personId")
    @Expose
    private Long personId;
    @SerializedName("fleetId")
    @Expose
    private Long fleetId;
    @SerializedName("fleetName")
    @Expose
    private String fleetName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vehicleDriverId")
    @Expose
    private Long vehicleDriverId;
    @SerializedName("vehicleName")
    @Expose
    private String vehicleName;


    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getFleetId() {
        return fleetId;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

        public Long getVehicleDriverId() {
        return vehicleDriverId;
    }

    public void setVehicleDriverId(Long vehicleDriverId) {
        this.vehicleDriverId = vehicleDriverId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    @Override
    public String getOptionName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and other types, but admits subclasses.
        if (!(o instanceof Drivers)) return false;
        Drivers drivers = (Drivers) o;
        // Only names are compared: drivers with ids 1 and 2 both named Ann are equal, and two null
        // names are equal too.
        return Objects.equals(this.name, drivers.name);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the name alone, giving 0 for a null name.
        return Objects.hashCode(this.name);
    }

    @Override
    public void setOptionName(String optionName) {

    }

    @Override
    public Integer getOptionIcon() {
        return null;
    }

    @Override
    public void setOptionIcon(Integer optionIcon) {

    }

    @Override
    public Object getOptionValue() {
        // Returns the driver itself, so selecting this option yields the full record.
        return this;
    }

    @Override
    public void setOptionValue(Object optionValue) {

    }
}
