package pl.com.bravivex.mobilenet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.DataBinderMapperImpl;
import pl.psbank.psbankpl.R;

/**
 * Every layout of the app (the R.layout names that src/main/res/layout holds; the rest are the
 * libraries') inflates in a screen of the manifest's theme: a layout the app's DataBinderMapperImpl
 * knows through DataBindingUtil, so that the app's own binding binds it, any other through the
 * screen's LayoutInflater. One run lists every layout that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /** A bare screen in the theme the manifest gives the application. */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(getApplicationInfo().theme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyLayoutOfTheAppInflates() throws IllegalAccessException {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File("src/main/res/layout", name + ".xml").exists()) {
                continue;
            }
            int id = field.getInt(null);
            FrameLayout parent = new FrameLayout(activity);
            try {
                if (DataBinderMapperImpl.layoutIds.get(id) > 0) {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                    if (binding == null) {
                        failures.add(name + ": no binding");
                    }
                } else {
                    inflater.inflate(id, parent, false);
                }
                inflated++;
            } catch (RuntimeException | Error e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e + (cause == e ? "" : " <- " + cause));
            }
        }
        assertEquals("", String.join("\n", failures));
        assertTrue("layouts found: " + inflated, inflated > 100);
    }
}
