/*
 * Abstract tab activity that adds two public, unassigned fields for other code to set: a GoogleMap
 * and a BottomSheetBehavior over a LinearLayout host drawer.
 */
package jalsania.activities;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;

import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class GoogleMapTabActivity extends TabActivity {
    public GoogleMap map;
    public BottomSheetBehavior<LinearLayout> hostDrawerBehavior;
}
