/*
 * Checks QRCodeUtil's pass rules using times measured from the current clock. isAvailable is
 * tested by user type, uses left and a start/end window. isDuringTime and getDifferenceDaySecond
 * are tested on end times passed as strings. The helper in returns a Date that many milliseconds
 * from now, and at returns the same instant formatted by TimeUtils.millis2String.
 */
package cn.ralmevex.entranceguard.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    /**
     * One hour in milliseconds; DAY is 24 of these, which is 86,400,000.
     */
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;

    private static Date in(long millis) {
        return new Date(System.currentTimeMillis() + millis);
    }

    private static String at(long millis) {
        return TimeUtils.millis2String(System.currentTimeMillis() + millis);
    }

    @Test
    public void aPassIsUsableInsideItsWindowAndAVisitorsOnlyWhileUsesAreLeft() {
        Date start = in(-HOUR);
        Date end = in(HOUR);
        // staff (1) and residents (3) are unlimited
        assertTrue(QRCodeUtil.isAvailable(1, null, start, end));
        assertTrue(QRCodeUtil.isAvailable(3, 0, start, end));
        // visitors (2) need uses left
        assertTrue(QRCodeUtil.isAvailable(2, 1, start, end));
        // The same window as the line above, but with zero uses left the visitor pass is refused.
        assertFalse(QRCodeUtil.isAvailable(2, 0, start, end));
        // outside the window no type is usable
        assertFalse(QRCodeUtil.isAvailable(3, 0, in(HOUR), in(2 * HOUR)));
        assertFalse(QRCodeUtil.isAvailable(3, 0, in(-2 * HOUR), in(-HOUR)));
    }

    @Test
    public void anEndThatIsNearIsToldWithTheTimeLeft() {
        assertTrue(QRCodeUtil.isDuringTime(at(HOUR)));
        // One hour ahead counts as near and a year ahead does not, so the cutoff lies somewhere
        // between the two.
        assertFalse(QRCodeUtil.isDuringTime(at(365 * DAY)));
        // 2 days 3 hours 4 minutes 30 seconds: the text gives days, hours, minutes and seconds in that order
        String left = QRCodeUtil.getDifferenceDaySecond(at(2 * DAY + 3 * HOUR + 4 * 60_000 + 30_000));
        // The seconds may read 29 rather than 30 because the clock moves on between building the
        // string and the call.
        assertTrue(left, left.matches("2\\D+3\\D+4\\D+(29|30)\\D*"));
    }
}
