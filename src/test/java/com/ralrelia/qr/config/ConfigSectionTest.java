package com.ralrelia.qr.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigSectionTest {

    @Test
    public void modeOneCountsSecondsAndFillsTheTailFromBeginAndDuration() {
        long begin = 1_700_000_090_500L;
        long before = System.currentTimeMillis();
        String codes = new ConfigSection(1, 2, 0, begin, 90, 1, 0, 0, 1).getCodes();
        long after = System.currentTimeMillis();

        assertEquals(35, codes.length());
        // first, second, valid count, begin minute, then 90 s as whole minutes
        assertEquals("01" + "02" + "01" + "1b05516" + "0000001", codes.substring(0, 20));
        long clock = Long.parseLong(codes.substring(20, 31), 16);
        assertTrue(before <= clock && clock <= after);
        // 50 s past the begin minute, 30 s past the duration's whole minute
        assertEquals("32" + "1e", codes.substring(31));
    }
}
