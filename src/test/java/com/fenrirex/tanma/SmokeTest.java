package com.fenrirex.tanma;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void appName() {
        assertEquals("探码", ApplicationProvider.getApplicationContext().getString(R.string.app_name));
    }
}
