/*
 * Lists the videos of one section as tappable cells showing driver name, time, alert name,
 * description and alert icon. A tap hands that cell's Video to the OnVideoSelectedListener, which
 * the coordinator implements. The list is held by reference, so setVideos and clear act on the
 * caller's list.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

import jalsania.util.StatusIconUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder>
{
    private List<Video> videos;
    private Context context;
    private OnVideoSelectedListener selectedVideoListener;

    public VideosAdapter(Context context, OnVideoSelectedListener selectedVideoListener, List<Video> videos)
    {
        this.context = context;
        this.selectedVideoListener = selectedVideoListener;
        // This is the section's own list, not a copy, so clear() also empties VideoSection.videos.
        this.videos = videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    public void clear()
    {
        videos.clear();
        notifyDataSetChanged();
    }

    @Override
    public VideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_cell_layout, parent, false);
        return new VideosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideosAdapter.ViewHolder holder, int position)
    {
        Video video = videos.get(position);

        holder.trackerTitleView.setText(video.trackerDriverName);
        holder.videoTimeTextView.setText(video.captureDayTimeDisplay);
        holder.videoTitleTextView.setText(video.alertTypeDisplay);
        holder.videoDescriptionTextView.setText(video.description);

        // The click listener is set again on every bind, so a recycled cell reports the video it
        // now shows and not an earlier one.
        holder.cellView.setOnClickListener(view -> {
            selectedVideoListener.onVideoSelectedListener(video);
        });

        Drawable drawable = StatusIconUtil.getDrawableWithAlertCode(context, video.alertCode);
        holder.alertTypeImageView.setImageDrawable(drawable);


        // Both branches set a background, so a recycled cell never keeps the previous row's dark
        // or light ripple.
        if(video.isDarkBackground)
        {
            Drawable background = context.getResources().getDrawable(R.drawable.geofence_list_item_dark_ripple, null);
            holder.cellView.setBackground(background);
        } else {
            Drawable background2 = context.getResources().getDrawable(R.drawable.geofence_list_item_light_ripple, null);
            holder.cellView.setBackground(background2);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Callback for a tapped video cell; the coordinator implements it to open the single-video
     * view.
     */
    public interface OnVideoSelectedListener
    {
        public void onVideoSelectedListener(Video selectedVideo);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ConstraintLayout cellView;
        ImageView caretView;

        TextView trackerTitleView;
        TextView videoTitleTextView;
        TextView videoDescriptionTextView;
        TextView videoTimeTextView;
        ImageView alertTypeImageView;

        public ViewHolder(View itemView)
        {
            super(itemView);

            trackerTitleView = (TextView) itemView.findViewById(R.id.tracker_name);
            videoTitleTextView = (TextView) itemView.findViewById(R.id.custom_video_title);
            videoDescriptionTextView = (TextView) itemView.findViewById(R.id.custom_video_description);
            videoTimeTextView = (TextView) itemView.findViewById(R.id.custom_video_time);
            alertTypeImageView = (ImageView) itemView.findViewById(R.id.ic_custom_video);
            caretView = (ImageView) itemView.findViewById(R.id.caret);

            // The layout root is used as the clickable cell, so video_item_cell_layout must have a
            // ConstraintLayout as its root or this cast throws.
            cellView = (ConstraintLayout) itemView;
        }
    }
}
