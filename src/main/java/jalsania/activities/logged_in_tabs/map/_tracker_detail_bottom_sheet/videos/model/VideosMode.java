/*
 * Four display states of the videos sheet, each mapped to one set of visible views by the
 * coordinator.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

public class VideosMode
{
    public enum STATE {LOADING, VIDEO_RESULTS_OVERVIEW, NO_VIDEO_RESULTS, SINGLE_VIDEO}
}
