/*
 * Checks that AppInitializer, given manifest-style metadata, creates only the initializers whose
 * metadata value is "androidx.startup", creates their dependencies first, and creates each one
 * once. First depends on Second, and both record their creation in the shared static created list,
 * so the order and length of that list show what ran.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Filled by the create methods below; its contents are the evidence of which initializers ran
     * and in what order.
     */
    static final List<String> created = new ArrayList<>();

    public static final class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Second.class);
        }
    }

    public static final class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    @Test
    public void runsEachNamedInitializerOnceAfterItsDependencies() {
        Bundle metadata = new Bundle();
        metadata.putString(First.class.getName(), "androidx.startup");
        // This entry's value is not the marker string, so discovery passes over it.
        metadata.putString("com.example.other", "unrelated");
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

        initializer.discoverComponents(metadata);
        // A second discovery pass adds nothing, so each name appears once in the list.
        initializer.discoverComponents(metadata);

        assertEquals(Arrays.asList("second", "first"), created);
        // initializeComponent hands back the value First.create returned.
        assertEquals("first", initializer.initializeComponent(First.class, new HashSet()));
    }
}
