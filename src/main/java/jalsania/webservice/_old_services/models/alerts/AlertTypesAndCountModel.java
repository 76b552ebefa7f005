package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The alert count of each alert type: {data: {alertListWithAlertCount: [...]}}.
 */
public class AlertTypesAndCountModel {

    @SerializedName("data")
    @Expose
    private DataModel data;

    /**
     * Package-private, so the counts are read only from within this package.
     */
    DataModel getData() {
        return data;
    }
}
