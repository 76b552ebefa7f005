/*
 * Retrofit interface for alerts; each method POSTs its JSON body to a path under the base URL and
 * returns a Call that runs only when it is executed or enqueued.
 */
package jalsania.webservice.authorized.alerts

import jalsania.webservice.authorized.alerts.getAlert.GetAlertPostBody
import jalsania.webservice.authorized.alerts.getAlert.GetAlertResponseBody
import jalsania.webservice.authorized.alerts.getAlerts.GetAlertsPostBody
import jalsania.webservice.authorized.alerts.getAlerts.GetAlertsResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AlertsAPI {
    @POST("alert/getAlerts")
    fun getAlerts(@Body body: GetAlertsPostBody): Call<GetAlertsResponseBody>

    @POST("alert/getAlert")
    fun getAlert(@Body body: GetAlertPostBody): Call<GetAlertResponseBody>
}
