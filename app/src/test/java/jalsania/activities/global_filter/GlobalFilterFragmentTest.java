/*
 * Exercises the global filter opened over the Reports tab, with a manager signed in before each
 * test. Rows are found through TestPhone.row, which scrolls a RecyclerView one position at a time
 * and forces a measure and layout pass so that off-screen rows get view holders. filterRow uses it
 * twice: first to find the section that holds a title, then to find the row inside that section's
 * nested list. shown waits until a fragment of the requested type has been added to the tab's
 * fragment manager. Each check awaits its result instead of asserting at once, because presets,
 * reports and picker results arrive after background work.
 */
package jalsania.activities.global_filter;

import static jalsania.TestPhone.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import jalsania.TestPhone;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.logged_in_tabs.reports.ReportsTabActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** The global filter opened from a tab: save a new preset (it becomes the selected one), clear, choose it again. */
@RunWith(RobolectricTestRunner.class)
public class GlobalFilterFragmentTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signInAsManager() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        // Signing in here means every test starts from a manager session with the session
        // singletons rebuilt for this test.
        signIn(backend, "manager@fleet.example", "manager-pass");
    }

    /**
     * Returns the first fragment of that type; await keeps retrying while the stream yields null,
     * until the fragment is added or thirty seconds pass.
     */
    private static <T extends Fragment> T shown(ReportsTabActivity tab, Class<T> type) throws InterruptedException {
        return await(() -> tab.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null));
    }

    /** The global filter's row (e.g. "Preset", "Trackers") in its section's list, or null. */
    private static View filterRow(Fragment filter, String title) {
        // withText searches a row's whole view tree, so a section row matches when its nested list
        // shows a row with this title; the second search then narrows to that inner row.
        View section = row(filter.getView().findViewById(R.id.list), title);
        return section == null ? null : row(section.findViewById(R.id.global_section_row_list), title);
    }

    /** What that row shows as chosen, or null. */
    private static String chosen(Fragment filter, String title) {
        View row = filterRow(filter, title);
        // Reads the row's selected-value label, such as "None" or a preset's name.
        return row == null ? null : ((TextView) row.findViewById(R.id.global_selected_value_title)).getText().toString();
    }

    @Test
    public void aSavedPresetSelectsTheTrackersAndCanBeClearedAndChosenAgain() throws Exception {
        ReportsTabActivity tab = Robolectric.buildActivity(ReportsTabActivity.class).setup().get();
        RecyclerView cards = tab.findViewById(R.id.all_reports_recycler);
        // Waiting for the Miles card ensures the reports have loaded before the filter is opened
        // over them.
        await(() -> row(cards, "Miles"));
        tab.findViewById(R.id.global_filter_button).performClick();
        GlobalFilterFragment filter = shown(tab, GlobalFilterFragment.class);

        filter.getView().findViewById(R.id.create_preset_button).performClick();
        // The create-preset dialog is shown during the click, so the latest dialog is taken
        // without waiting; it is the AppCompat AlertDialog type.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Two trucks");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A newly saved preset becomes the selected one, which the Preset row shows once the save
        // has gone through.
        await(() -> "Two trucks".equals(chosen(filter, "Preset")) ? true : null);
        assertEquals("All", chosen(filter, "Trackers"));
        // the reports of the new preset's trackers, once fetched
        View loading = tab.findViewById(R.id.reports_loading_indicator);
        // The Miles row is read only after the loading indicator is gone, so its subtitle comes
        // from the fetch for the new preset's trackers and not from the earlier one.
        View miles = await(() -> loading.getVisibility() == View.GONE ? row(cards, "Miles") : null);
        assertEquals("115 Miles", ((TextView) miles.findViewById(R.id.subtitle)).getText().toString());

        ((Toolbar) filter.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.clear_filters, 0);
        await(() -> "None".equals(chosen(filter, "Preset")) ? true : null);

        // Tapping the Preset row opens the preset list, which shown then waits for.
        filterRow(filter, "Preset").performClick();
        PresetListViewFragment presets = shown(tab, PresetListViewFragment.class);
        RecyclerView presetList = presets.getView().findViewById(R.id.global_filter_row_detail_list_view);
        await(() -> row(presetList, "Two trucks")).findViewById(R.id.checkbox_row_detail_option).performClick();
        // Idling the main looper lets the checkbox click take effect before the Preset row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the preset again brings its name back to the Preset row after clearing had set
        // it to "None".
        await(() -> "Two trucks".equals(chosen(filter, "Preset")) ? true : null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCustomRangeIsTheDaysPickedInTheCalendar() throws Exception {
        ReportsTabActivity tab = Robolectric.buildActivity(ReportsTabActivity.class).setup().get();
        await(() -> row(tab.findViewById(R.id.all_reports_recycler), "Miles"));
        tab.findViewById(R.id.global_filter_button).performClick();
        GlobalFilterFragment filter = shown(tab, GlobalFilterFragment.class);
        // Date Range rows appear only once the filter's sections are bound, so the row is awaited
        // before it is tapped.
        await(() -> filterRow(filter, "Date Range")).performClick();
        DateListViewFragment dates = shown(tab, DateListViewFragment.class);
        RecyclerView dateList = dates.getView().findViewById(R.id.global_filter_date_list_view);
        // Choosing Custom shows a date range picker, which is looked up below by its tag.
        await(() -> row(dateList, "Custom")).findViewById(R.id.checkbox_row_detail_option).performClick();

        // the calendar gives each picked day as its midnight in UTC: 5 to 7 January 2026
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) await(() -> dates.getParentFragmentManager().findFragmentByTag("Date Range Picker"));
        // Reflection reaches the picker's private selector so a range can be set without tapping
        // calendar cells; the unchecked cast matches a range picker's pair of start and end
        // values.
        Field days = MaterialDatePicker.class.getDeclaredField("dateSelector");
        days.setAccessible(true);
        ((DateSelector<Pair<Long, Long>>) days.get(picker)).setSelection(new Pair<>(1767571200000L, 1767744000000L));
        // Pressing the dialog's confirm button hands the selection back to the date list.
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // Once confirmed, the date list shows a row titled with the chosen range in its formatted
        // style.
        await(() -> row(dateList, "Jan 05, 2026 - Jan 07, 2026"));
    }
}
