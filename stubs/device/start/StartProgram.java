package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evneza.R;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/**
 * The start command (README "Start"): the program as a user meets it, on Robolectric's phone with the stand-ins of
 * stubs/device (robolectric.properties) and the backend stand-in of stubs/backend on 127.0.0.1.
 * <pre>
 *   mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 *       [-Dbackend.port=8080] [-Dstart.user=manager@fleet.example -Dstart.password=manager-pass]
 * </pre>
 * It starts the backend stand-in (on backend.port, default a free port), prints its URL and how to sign in against
 * it, launches the manifest's launcher activity (location permission granted, as a user who accepted), lets it run
 * (the main looper and its clock, and a moment for background HTTP) following every activity it starts, until the
 * program settles, and prints the screen reached: the resumed activity, the texts and hints of its visible text
 * views, edit fields and buttons, an open dialog, the last toast, and what the stand-in maps show. With start.user
 * and start.password it then signs in on that screen as {@code u:<user>} with the server field set to the backend
 * stand-in's URL, and prints the screen the sign-in leads to.
 * <p>
 * Named without "Test", so a plain {@code mvn test} does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    private static final Duration QUIET = Duration.ofMillis(1500);
    private static final Duration LIMIT = Duration.ofSeconds(30);
    private static final Duration STEP = Duration.ofMillis(100);

    private ActivityController<? extends Activity> current;

    /** Before Robolectric creates the app: the manifest's application and launcher must be in the build. */
    @BeforeClass
    public static void theLauncherIsInTheBuild() throws Exception {
        Element manifest = manifest();
        String application = ((Element) manifest.getElementsByTagName("application").item(0)).getAttribute("android:name");
        for (String name : new String[] {application, launcher(manifest)}) {
            try {
                Class.forName(name, false, StartProgram.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new AssertionError("Cannot start: " + name + " (named in src/main/AndroidManifest.xml) is not in the build"
                        + " yet; see app/compile-excludes.txt.");
            }
        }
    }

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(Integer.getInteger("backend.port", 0));
        try {
            say("Backend stand-in: " + backend.baseUrl() + " (port " + backend.port() + ")");
            say("Sign in with user name u:<user>, the user's password, and " + backend.baseUrl() + " in the server field"
                    + " that appears (seed users: README).");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), launcher(manifest()));
            show(launch);
            settle();
            print("First screen");

            String user = System.getProperty("start.user");
            if (user != null && !user.isEmpty()) {
                signIn(user, System.getProperty("start.password", ""), backend.baseUrl());
                settle();
                print("After signing in as u:" + user);
            }
        } finally {
            backend.stop();
        }
    }

    private void signIn(String user, String password, String server) {
        Activity activity = current.get();
        EditText userName = activity.findViewById(R.id.loginUsernameEdit);
        if (userName == null) throw new AssertionError("No sign-in form on " + activity.getClass().getName());
        userName.setText("u:" + user);
        ((EditText) activity.findViewById(R.id.customServer)).setText(server);
        ((EditText) activity.findViewById(R.id.loginPasswordEdit)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
    }

    /** Runs the program until it has started no activity and had nothing to do for a while. */
    private void settle() throws Exception {
        long deadline = System.nanoTime() + LIMIT.toNanos();
        long quietSince = System.nanoTime();
        while (System.nanoTime() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(STEP); // the main looper's tasks, and its clock (postDelayed)
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) { // e.g. a map or browser link: another app's screen
                say("(the program opened another app: " + next + ")");
                busy = true;
            } else if (next != null) {
                show(next);
                busy = true;
            }
            if (busy) quietSince = System.nanoTime();
            else if (System.nanoTime() - quietSince > QUIET.toNanos()) return;
            Thread.sleep(STEP.toMillis()); // background threads (HTTP, database) get their moment
        }
    }

    /** The activity an intent names comes to the front; the one before goes to the back, or away if it finished. */
    @SuppressWarnings("unchecked")
    private void show(Intent intent) throws ClassNotFoundException {
        if (current != null) {
            current.pause().stop();
            if (current.get().isFinishing()) current.destroy();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup();
    }

    private void print(String title) {
        Activity activity = current.get();
        say("");
        say("== " + title + ": " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> lines = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), lines);
        for (StandInMap map : StandInMap.all()) {
            View view = map.view();
            if (view != null && view.isShown() && view.getRootView() == activity.getWindow().getDecorView()) {
                lines.add("map: " + map.markers().size() + " markers, " + map.polylines().size() + " polylines, "
                        + map.polygons().size() + " polygons, " + map.circles().size() + " circles; camera " + map.camera());
            }
        }
        for (String line : lines) say("  " + line);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogLines = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogLines);
            say("  dialog:");
            for (String line : dialogLines) say("    " + line);
        }
        if (ShadowToast.getTextOfLatestToast() != null) say("  last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The visible text views (labels, buttons, edit fields) under a view, in layout order. */
    private static void texts(View view, List<String> lines) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
            String hint = text.getHint() == null || text.getHint().length() == 0 ? "" : " (hint \"" + text.getHint() + "\")";
            if (text.getText().length() > 0 || !hint.isEmpty()) {
                lines.add(view.getClass().getSimpleName() + id + ": \"" + text.getText() + "\"" + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), lines);
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }

    /** The manifest Robolectric runs (the build's copy of src/main/AndroidManifest.xml, named in test_config.properties). */
    private static Element manifest() throws Exception {
        Properties config = new Properties();
        try (InputStream in = StartProgram.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File file = new File(config.getProperty("android_merged_manifest"));
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    }

    /** The activity with the MAIN / LAUNCHER intent filter. */
    private static String launcher(Element manifest) {
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList actions = activity.getElementsByTagName("action"), categories = activity.getElementsByTagName("category");
            boolean main = false, launcher = false;
            for (int j = 0; j < actions.getLength(); j++) main |= "android.intent.action.MAIN".equals(((Element) actions.item(j)).getAttribute("android:name"));
            for (int j = 0; j < categories.getLength(); j++) launcher |= "android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"));
            if (main && launcher) return activity.getAttribute("android:name");
        }
        throw new AssertionError("No launcher activity in the manifest");
    }
}
