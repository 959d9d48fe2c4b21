package com.ixvomex.dianxiaogua.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseNumberUtilsTest {

    @Test
    public void weekdaysRoundTripAndSundayIsSeven() {
        assertEquals("周一", ChineseNumberUtils.numberToChinese(1));
        assertEquals("周日", ChineseNumberUtils.numberToChinese(7));
        assertNull(ChineseNumberUtils.numberToChinese(10));
        assertEquals(7, ChineseNumberUtils.chineseToNumber("日"));
        assertEquals(7, ChineseNumberUtils.chineseToNumber("七"));
    }
}
