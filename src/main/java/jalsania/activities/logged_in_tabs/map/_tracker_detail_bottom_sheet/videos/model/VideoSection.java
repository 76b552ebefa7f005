/*
 * Groups videos under one header title; the list starts empty and callers fill it.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

import java.util.ArrayList;
import java.util.List;

public class VideoSection
{
    public String sectionTitle;
    public List<Video> videos;

    public VideoSection(String title)
    {
        this.videos = new ArrayList<>();
        this.sectionTitle = title;
    }
}
