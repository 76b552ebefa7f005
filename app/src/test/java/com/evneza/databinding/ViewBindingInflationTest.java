package com.evneza.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import jalsania.repositories.UserCredentialRepo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every ViewBinding class in the build inflates its own layout: a missing or mistyped view makes bind() throw. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflationTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory the tests run in. list() gives null when
        // it is not a directory, so a missing or empty directory fails the next assertion instead
        // of passing with nothing checked.
        File dir = new File("target/classes/com/evneza/databinding");
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        assertTrue("no binding classes found in " + dir.getAbsolutePath(), names != null && names.length > 0);
        // a signed-in phone: the map drawer's first screen builds its services from the server the session names
        UserCredentialRepo.getInstance(RuntimeEnvironment.getApplication()).setServerUrl("http://127.0.0.1:9");
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Strips the suffix, so "XBinding.class" loads class XBinding in this package.
            Class<?> cls = Class.forName("com.evneza.databinding." + name.replace(".class", ""));
            // a fresh activity each time: layouts holding <fragment> tags may not be inflated twice into one activity
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // Every binding found must have a static inflate(LayoutInflater), so it is invoked
            // with a null receiver.
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, activity.getLayoutInflater());
                if (binding.getRoot() == null) failures.add(cls.getSimpleName() + ": no root");
            } catch (InvocationTargetException e) {
                // Inflation errors come wrapped, so both the direct cause and the innermost one
                // are reported.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(cls.getSimpleName() + ": " + e.getCause() + " <- " + cause);
            }
        }
        // The message lists every failing binding at once, not just the first.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
