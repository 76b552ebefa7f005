/*
 * Shows a fixed list of stored alerts in a RecyclerView, one inflated row per alert.
 * onCreateViewHolder inflates a row, and ViewHolder looks up and caches its child views once.
 * onBindViewHolder then fills those views from the alert at that position and routes taps to the
 * listener given at construction. The list is kept as passed and never changed here, so the item
 * count and ids follow it directly.
 */
package jalsania.activities.logged_in_tabs.alerts

import jalsania.database.entities.alerts.Alert
import jalsania.util.StatusIconUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

import java.text.SimpleDateFormat
import java.util.Date

class AlertsAdapter(private val context: Context, private val onAlertSelectedListener: OnAlertSelectedListener,

                    private val alerts: List<Alert>) : RecyclerView.Adapter<AlertsAdapter.ViewHolder>() {

    /**
     * No locale is given, so the device default is used; for example, 21:05 formats as 9:05
     * followed by that locale's PM marker.
     */
    private val TimeFormatter = SimpleDateFormat("h:mm aa")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.alerts_list_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val alert = alerts[position]
        // The click lambda below reads holder.alert when the tap happens, so a reused holder
        // reports the alert it is bound to now.
        holder.alert = alert
        holder.trackerNameTextView.text = alert.driverName
        holder.alertTitleTextView.text = alert.shortDescription
        holder.alertDescriptionTextView.text = alert.longDescription
        // Date(long) treats alert.date as milliseconds since the epoch.
        holder.timeTextView.text = TimeFormatter.format(Date(alert.date))
        holder.alertIconImageView.setImageDrawable(StatusIconUtil.getDrawableWithAlertCode(context, alert.alertCode))
        holder.rootView.setOnClickListener { onAlertSelectedListener.onAlertSelectedListener(holder.alert) }
        val hasContent = holder.alert!!.mediaId != null && holder.alert!!.mediaId!!.length != 0
        // Both branches assign visibility because recycled holders keep whatever the previous
        // alert set.
        if (hasContent) {
            holder.contentBadgeImageView.visibility = View.VISIBLE
        } else {
            holder.contentBadgeImageView.visibility = View.GONE
        }
        // The shade comes from the alert's own flag; assigning in both branches replaces the
        // drawable left by an earlier binding.
        if (alert.isBackgroundDark) {
            holder.rootView.background = context.resources.getDrawable(R.drawable.alerts_list_item_dark_ripple, null)
        } else {
            holder.rootView.background = context.resources.getDrawable(R.drawable.geofence_list_item_light_ripple, null)
        }
    }

    override fun getItemCount(): Int {
        return alerts.size
    }

    /**
     * The id equals the position, so it names a slot in the list, not a particular alert.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        var rootView: ConstraintLayout
        var alertIconImageView: ImageView
        var alertDescriptionTextView: TextView
        var alertTitleTextView: TextView
        var timeTextView: TextView
        var trackerNameTextView: TextView
        var contentBadgeImageView: ImageView
        var alert: Alert? = null

        constructor(view: View) : super(view) {
            // The cast requires the inflated layout's root to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            rootView = view as ConstraintLayout
            alertIconImageView = view.findViewById(R.id.alert_type_icon)
            alertDescriptionTextView = view.findViewById(R.id.alerts_type_description)
            alertTitleTextView = view.findViewById(R.id.alerts_type_title)
            timeTextView = view.findViewById(R.id.alerts_time)
            trackerNameTextView = view.findViewById(R.id.tracker_name)
            contentBadgeImageView = view.findViewById(R.id.content_badge)
        }
    }

    interface OnAlertSelectedListener {
        /**
         * Receives the holder's current alert, which is non-null once onBindViewHolder has run for
         * that holder.
         */
        fun onAlertSelectedListener(alert: Alert?)
    }
}
