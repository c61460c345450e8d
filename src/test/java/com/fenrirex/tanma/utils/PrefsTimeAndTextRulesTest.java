/*
 * Checks small helpers the screens rely on. clearAllSp must remove the login id while a value set
 * by setOneGetMessage survives. The test also covers the relative-time texts of TimeUtil,
 * ChatShowTimeUtils and TimeUtils, the mobile-number check, and SensitiveFilter's masking.
 */
package com.fenrirex.tanma.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.fenrirex.tanma.config.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The preference, time and text rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PrefsTimeAndTextRulesTest {

    /**
     * One minute in milliseconds; the long suffix keeps every product in long arithmetic.
     */
    private static final long MIN = 60 * 1000L;

    @Test
    public void loginDataIsClearedButAppDataOutlivesIt() throws ReflectiveOperationException {
        Context ctx = ApplicationProvider.getApplicationContext();
        com.fenrirex.tanma.account.Ui.resetHost();
        MySharedPreferences.setUserId("42", ctx);
        MySharedPreferences.setUserToken("tok", ctx);
        MySharedPreferences.setOneGetMessage(1, ctx);
        assertEquals("42", AppUtil.getUserId());
        assertEquals("tok", AppUtil.getUserToken());
        assertTrue(MySharedPreferences.clearAllSp(ctx));
        assertEquals("", AppUtil.getUserId());
        assertEquals(1, MySharedPreferences.getOneGetMessage(ctx));
    }

    @Test
    public void timeTexts() {
        Date now = new Date();
        // 90 minutes ago shows as one hour, so hours are truncated rather than rounded.
        assertEquals("1个小时前", TimeUtil.getTimeFormatText(new Date(now.getTime() - 90 * MIN)));
        // A time 5 minutes in the future still shows as just now.
        assertEquals("刚刚", TimeUtil.getTimeFormatText(new Date(now.getTime() + 5 * MIN)));
        assertNull(TimeUtil.getTimeFormatText(null));

        // chat rows get a new time label only 5 minutes or more after the previous one
        assertFalse(ChatShowTimeUtils.countTimeDifference(new Date(now.getTime() + 4 * MIN), now));
        assertTrue(ChatShowTimeUtils.countTimeDifference(new Date(now.getTime() + 6 * MIN), now));
        assertEquals(new SimpleDateFormat("HH:mm").format(now), ChatShowTimeUtils.getNewChatTime(now.getTime()));

        assertEquals("刚刚", TimeUtils.friendlyTime1(null, now));
        // The extra second keeps the gap above 5 minutes while the test runs.
        assertEquals("5分钟前", TimeUtils.friendlyTime1(null, new Date(now.getTime() - 5 * MIN - 1000)));
        // The input is seconds: "1700000000" must format like 1700000000000 ms, in local time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L)), TimeUtils.formatAllTime("1700000000"));
        assertEquals("", TimeUtils.formatAllTime("abc"));
    }

    @Test
    public void phoneNumbersAndSensitiveWords() {
        assertTrue(CheckPhoneNumber.isMobile("13812345678"));
        // A second digit of 2 is refused, and ten digits are too few.
        assertFalse(CheckPhoneNumber.isMobile("12812345678"));
        assertFalse(CheckPhoneNumber.isMobile("1381234567"));

        SensitiveFilter filter = new SensitiveFilter();
        filter.put("赌博");
        filter.put("赌博网");
        // With both words added, the longer match "赌博网" is masked with one * per character, giving
        // three.
        assertEquals("来***玩", filter.filter("来赌博网玩", '*'));
        assertEquals("今天天气好", filter.filter("今天天气好", '*'));
        // A blank word is refused, and put returns false.
        assertFalse(filter.put("  "));
    }
}
