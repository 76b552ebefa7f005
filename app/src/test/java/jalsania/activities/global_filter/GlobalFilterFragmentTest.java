package jalsania.activities.global_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evneza.R;
import androidx.appcompat.widget.Toolbar;

import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsTabActivity;
import jalsania.activities.login.LoginActivity;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.repositories.LinxupRepo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static GlobalFilterPreset selected() throws InterruptedException {
        AtomicReference<GlobalFilterPreset> preset = new AtomicReference<>();
        LinxupRepo.getInstance(RuntimeEnvironment.getApplication()).getSelectedFilterNoLiveData(p -> { preset.set(p); return null; });
        return await(preset::get);
    }

    @Test
    public void savesANewPresetClearsAndChoosesIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());

        AlertsTabActivity tab = Robolectric.buildActivity(AlertsTabActivity.class).setup().get();
        tab.findViewById(R.id.global_filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment filter = await(() -> tab.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GlobalFilterFragment).findFirst().orElse(null));

        filter.getView().findViewById(R.id.create_preset_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Yard crew");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> { try { return "Yard crew".equals(selected().title) ? true : null; } catch (InterruptedException e) { throw new RuntimeException(e); } });
        GlobalFilterPreset saved = selected();

        Toolbar toolbar = filter.getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.clear_filters, 0);
        await(() -> { try { return "Yard crew".equals(selected().title) ? null : true; } catch (InterruptedException e) { throw new RuntimeException(e); } });
        assertFalse("Yard crew".equals(selected().title));

        tab.onPresetItemSelectedListener(saved);
        await(() -> { try { return "Yard crew".equals(selected().title) ? true : null; } catch (InterruptedException e) { throw new RuntimeException(e); } });
        assertEquals("Yard crew", selected().title);
    }
}
