/*
 * Builds a door QR through LlingUtil.createDoorControlQR, then turns the hex text back into bytes
 * and decrypts it with DES/ECB and a fixed eight-byte key. The 56-character plain text is then
 * checked field by field. The begin minute and the clock are only bounded by the times read just
 * before and after the call.
 */
package com.ralrelia.qr.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralmevex.entranceguard.utils.LlingUtil;

@RunWith(RobolectricTestRunner.class)
public class QRUtilsTest {

    @Test
    public void doorCodeIsConfigThenSortedDeviceDeltasThenFactoryCode() throws Exception {
        long before = System.currentTimeMillis();
        // HomeFragment.initQr's call: the pass's device codes, SP "llId", 4095 hours, one use
        String qr = LlingUtil.createDoorControlQR(RuntimeEnvironment.getApplication(),
                Arrays.asList("0A01F302", "0A01F301", "0000000F"), "FACT01", 4095, 1);
        long after = System.currentTimeMillis();

        // Each byte is two hex characters, so the byte array is half the text's length.
        byte[] sealed = new byte[qr.length() / 2];
        for (int i = 0; i < sealed.length; i++) {
            sealed[i] = (byte) Integer.parseInt(qr.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("XXXXXXXX".getBytes(StandardCharsets.UTF_8), "DES"));
        String plain = new String(des.doFinal(sealed), StandardCharsets.UTF_8);

        // The length is 31 header characters, plus the 4 tail, 3 count, 12 delta and 6
        // factory-code characters.
        assertEquals(56, plain.length());
        // access level 0, minutes mode 0, one use
        assertEquals("000001", plain.substring(0, 6));
        long beginMinute = Long.parseLong(plain.substring(6, 13), 16);
        // The begin minute is an epoch minute, so it must fall between before/60000 and
        // after/60000.
        assertTrue(before / 60000 <= beginMinute && beginMinute <= after / 60000);
        // 4095 h = 245700 min
        assertEquals("003bfc4", plain.substring(13, 20));
        long clock = Long.parseLong(plain.substring(20, 31), 16);
        assertTrue(before <= clock && clock <= after);
        // tail "0000", then 12 delta characters: 0xF, 0x0A01F301 - 0xF, 1 (each led by its length), then the factory code
        assertEquals("0000" + "00c" + "1f" + "7a01f2f2" + "11" + "FACT01", plain.substring(31));
    }
}
