/*
 * Outer list of the videos sheet, with one row per VideoSection. Each row shows the section title
 * over a nested RecyclerView backed by its own VideosAdapter. The same selection listener is
 * passed down to every nested adapter, so a tap on any video reaches one callback.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class VideoSectionAdapter extends RecyclerView.Adapter<VideoSectionAdapter.ViewHolder>
{
    private List<VideoSection> videoSections = new ArrayList<>();
    private Context context;
    private VideosAdapter.OnVideoSelectedListener selectedVideoListener;

    public VideoSectionAdapter(Context context, VideosAdapter.OnVideoSelectedListener selectedVideoListener)
    {
        this.context = context;
        this.selectedVideoListener = selectedVideoListener;
    }

    public void setVideoSections(List<VideoSection> videoSections) {
        // Keeps the caller's list itself rather than a copy, so clear() later empties that same
        // list.
        this.videoSections = videoSections;
        notifyDataSetChanged();
    }

    public void clear()
    {
        videoSections.clear();
        notifyDataSetChanged();
    }

    @Override
    public VideoSectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_line_title_section_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoSectionAdapter.ViewHolder holder, int position)
    {
        VideoSection videoSection = videoSections.get(position);

        holder.sectionTitleView.setText(videoSection.sectionTitle);

        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // always shows its new section's videos.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        holder.recyclerView.setAdapter(new VideosAdapter(context, selectedVideoListener, videoSection.videos));

        // Every section header gets the same yellow background.
        holder.sectionHeaderBackgroundView.setBackgroundColor(context.getResources().getColor(R.color.videos_yellow, null));
    }

    @Override
    public int getItemCount()
    {
        return videoSections.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Item ids are just positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        View sectionHeaderBackgroundView;
        TextView sectionTitleView;

        public ViewHolder(View itemView)
        {
            super(itemView);

            sectionTitleView = (TextView) itemView.findViewById(R.id.alert_section_title_text_view);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.alert_section_recycler_view);
            sectionHeaderBackgroundView = itemView.findViewById(R.id.alert_section_header_background);
        }
    }
}
