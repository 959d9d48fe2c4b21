/*
 * Unit checks of utility classes: weekday numbers to and from Chinese, the per-view and per-caller
 * guards of MethodCallGuard, and the seconds between two date strings.
 */
package com.ixvomex.dianxiaogua.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvomex.dianxiaogua.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UtilTest extends ServerTest {

    @Test
    public void sundayIsSevenBothWays() {
        assertEquals("周日", ChineseNumberUtils.numberToChinese(7));
        assertEquals(7, ChineseNumberUtils.chineseToNumber("日"));
        assertNull(ChineseNumberUtils.numberToChinese(10));
    }

    @Test
    public void aSecondTapWithinASecondIsIgnoredPerView() {
        MethodCallGuard guard = new MethodCallGuard();
        // The first tap on view 1 passes and a second at the same clock time is blocked; view 2 is
        // tracked separately, and after 1000 ms view 1 passes again.
        assertFalse(guard.isFastClick(1));
        assertTrue(guard.isFastClick(1));
        assertFalse(guard.check(2));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(guard.isFastClick(1));
    }

    @Test
    public void eachCallingMethodHasItsOwnGuard() {
        MethodCallGuard guard = new MethodCallGuard();
        // The two lambdas are separate call sites, so each gets its own first run; only save's
        // second call is refused.
        BooleanSupplier save = () -> guard.shouldRunCaller(), send = () -> guard.shouldRunCaller();
        assertTrue(save.getAsBoolean());
        assertTrue(send.getAsBoolean());
        assertFalse(save.getAsBoolean());
    }

    @Test
    public void callDurationIsInWholeSeconds() throws Exception {
        // From 10:00:00 to 10:01:30 is 90 seconds.
        assertEquals(90, DateUtils.diffSeconds("2026-01-01 10:00:00", "2026-01-01 10:01:30"));
    }
}
