/*
 * Checks what the application sets up when it starts: the static instance, a non-empty billing
 * key, a lazily built OkHttp cache, and Hawk storage whose values are still there after Hawk is
 * built again.
 */
package com.kb.apps.earthquakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.Security;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Test
    public void startBuildsTheStorageThatFilterReadersUse() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertSame(app, Application.instance);
        assertFalse(Security.BASE64_PUBLIC_KEY.isEmpty());
        // Reading the lazy value builds the cache, which must be an OkHttp Cache.
        assertTrue(Application.httpCacheLazy.getValue() instanceof okhttp3.Cache);

        // a filter index put through Hawk is kept by the storage and read back after a new build
        Hawk.put("filter.magnitude", 2);
        // A rebuild with the application context reads the same storage, so the value put before
        // is still returned.
        Hawk.init(app).build();
        assertEquals(Integer.valueOf(2), Hawk.get("filter.magnitude"));
    }
}
