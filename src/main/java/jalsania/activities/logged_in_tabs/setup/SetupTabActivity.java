/*
 * Tab screen for setup that supplies its layout and its navigation menu item id to the shared
 * TabActivity base.
 */
package jalsania.activities.logged_in_tabs.setup;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;

import android.os.Bundle;

import com.evneza.R;

public class SetupTabActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The base class uses this resource as the activity's content view.
     */
    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_setup_tab;
    }


    @Override
    public int navigationMenuItemId() {
        return R.id.tab_setup;
    }
}
