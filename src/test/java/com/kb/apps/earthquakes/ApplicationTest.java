package com.kb.apps.earthquakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.d_2;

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
        assertTrue(Application.cacheDirLazy.getValue() instanceof okhttp3.Cache);

        // a filter index put through d_2.a is kept by the storage and read back after a new build
        d_2.a.b(2, "filter.magnitude");
        Hawk.init(app).build();
        assertEquals(Integer.valueOf(2), d_2.a.a("filter.magnitude"));
    }
}
