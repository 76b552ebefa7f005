/*
 * Videos tab screen. It only supplies the shared tab activity with this tab's layout resource and
 * the navigation menu item to mark as selected.
 */
package jalsania.activities.logged_in_tabs.videos;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;

import android.os.Bundle;

import com.evneza.R;

public class VideosTabActivity extends TabActivity {
    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public int contentViewLayoutResourceId() {
        return R.layout.activity_videos_tab;
    }

    @Override public int navigationMenuItemId() {
        return R.id.tab_videos;
    }
}
