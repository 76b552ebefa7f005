package jalsania.activities.logged_in_tabs.more;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;

import com.evneza.R;

/**
 * The "More" tab: hosts {@link MoreTabFragment} (start destination of more_tab_navigation in nav_host_fragment),
 * the tabs that do not fit in the bottom bar and the reorderable list of all tabs.
 */
public class MoreTabActivity extends TabActivity {

    /**
     * The layout for this tab, which holds nav_host_fragment.
     */
    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_more_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_more;
    }
}
