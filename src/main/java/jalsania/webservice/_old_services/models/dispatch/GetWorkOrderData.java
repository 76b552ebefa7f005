/*
 * Gson model of one work order that also builds a one-line address from its parts. getFullAddress
 * feeds street1, street2, city, stateCode and postalCode in that order through appendPart, which
 * trims each part and skips blank ones. getEncodedAddress URL-encodes the result. All other fields
 * are read-only after parsing.
 */
package jalsania.webservice._old_services.models.dispatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One dispatch job (work order). The address fields have the names WorkOrderService.saveWorkOrder sends.
 */
public class GetWorkOrderData {

    @SerializedName("workOrderId")
    @Expose
    private Long workOrderId;
    @SerializedName("personId")
    @Expose
    private Long personId;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("street1")
    @Expose
    private String street1;
    @SerializedName("street2")
    @Expose
    private String street2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("stateCode")
    @Expose
    private String stateCode;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("statusDescription")
    @Expose
    private String statusDescription;
    /**
     * The status dates are boxed Longs, so any the JSON leaves out read as null and need a check
     * before unboxing.
     */
    @SerializedName("sentDate")
    @Expose
    private Long sentDate;
    @SerializedName("receivedDate")
    @Expose
    private Long receivedDate;
    @SerializedName("workingDate")
    @Expose
    private Long workingDate;
    @SerializedName("completedDate")
    @Expose
    private Long completedDate;
    @SerializedName("statusDate")
    @Expose
    private Long statusDate;

    public Long getWorkOrderId() {
        return workOrderId;
    }

    public Long getPersonId() {
        return personId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getSubject() {
        return subject;
    }

    public String getNotes() {
        return notes;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getCity() {
        return city;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * "street1, street2, city, ST postalCode", leaving out the parts that are empty.
     */
    public String getFullAddress() {
        // A part's separator is written before it, and only when the builder already holds text,
        // so no leading separator appears. For example, street1 "12 Main St", street2 null, city
        // "Springfield", state "IL", postal "62701" gives "12 Main St, Springfield, IL 62701".
        // With every part blank, the result is "".
        StringBuilder address = new StringBuilder();
        appendPart(address, street1, ", ");
        appendPart(address, street2, ", ");
        appendPart(address, city, ", ");
        appendPart(address, stateCode, ", ");
        // postalCode is the only part joined by a space, so it follows whatever came last. With no
        // state code, "Springfield" and "62701" become "Springfield 62701".
        appendPart(address, postalCode, " ");
        return address.toString();
    }

    /**
     * The full address, URL-encoded for a "geo:0,0?q=" query.
     */
    public String getEncodedAddress() {
        try {
            // URLEncoder turns spaces into "+" and commas into "%2C", so "12 Main St, Springfield"
            // becomes "12+Main+St%2C+Springfield".
            return URLEncoder.encode(getFullAddress(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the address would be returned unencoded.
            return getFullAddress();
        }
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public Long getSentDate() {
        return sentDate;
    }

    public Long getReceivedDate() {
        return receivedDate;
    }

    public Long getWorkingDate() {
        return workingDate;
    }

    public Long getCompletedDate() {
        return completedDate;
    }

    public Long getStatusDate() {
        return statusDate;
    }

    /**
     * Trims before both the emptiness test and the append, so "   " is skipped and " Elm St " is
     * added as "Elm St".
     */
    private static void appendPart(StringBuilder address, String part, String separator) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (address.length() > 0) {
            address.append(separator);
        }
        address.append(part.trim());
    }
}
