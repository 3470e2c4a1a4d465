/*
 * Checks that ValidateUtil.password accepts eight letters and digits and rejects an empty string.
 */
package cn.ralmevex.entranceguard.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidateUtilTest {

    @Test
    public void aPasswordOfLettersAndDigitsPassesAndAnEmptyOneFails() {
        assertTrue(ValidateUtil.password("abc12345"));
        assertFalse(ValidateUtil.password(""));
    }
}
