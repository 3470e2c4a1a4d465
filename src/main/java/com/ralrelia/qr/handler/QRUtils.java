package com.ralrelia.qr.handler;

import android.content.Context;

import com.izhihuicheng.api.lling.utils.LogUtil;
import com.ralrelia.model.entity.Device;
import com.ralrelia.model.entity.V5Config;
import com.ralrelia.model.entity.V5Device;
import com.ralrelia.qr.config.ConfigSection;
import com.ralrelia.qr.config.DeviceListSection;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 门禁二维码生成
 */
public class QRUtils {

    // The validity comes in whole hours, so the duration is given in minutes (mode 0, tail "0000").
    private static final int MODE_MINUTES = 0;

    /**
     * Builds the door-control QR text of a pass.
     * <p>
     * The plain text is, in order:
     * <ol>
     * <li>the ConfigSection (35 characters): firstCode = authVal (the access level), secondCode =
     * the mode (0: the duration is in minutes), validCount = effectCount, the begin minute (now),
     * the duration effectHours * 60 minutes, the phone clock in ms and the 4-character tail;</li>
     * <li>the DeviceListSection of the pass's devices: each device code is the device id in
     * hexadecimal, e.g. "0A01F301";</li>
     * <li>the factory code as given.</li>
     * </ol>
     * The plain text is DES-encrypted (ECB, PKCS5 padding) with the 8-character key and returned
     * as upper-case hexadecimal, which a QR code holds in its compact alphanumeric mode. A key
     * that DES does not take gives null.
     */
    public static String createDoorControlQR(Context context, String factoryCode, List<String> deviceCodeJsonList,
                                             int effectHours, int effectCount, int authVal, String encryptKey) {
        List<Device> devices = new ArrayList<Device>();
        for (String deviceCode : deviceCodeJsonList) {
            devices.add(new V5Device((int) Long.parseLong(deviceCode.trim(), 16)));
        }
        V5Config config = new V5Config();
        config.setFirstCode(authVal);
        config.setSecondCode(MODE_MINUTES);
        config.setCount(devices.size());
        config.setBeginTime(System.currentTimeMillis());
        config.setSaveTime(effectHours * 60);
        config.setValidCount(effectCount);
        config.setModeFlag(MODE_MINUTES);

        String plain = new ConfigSection(config).getCodes() + new DeviceListSection(devices).getCodes() + factoryCode;
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), "DES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)));
                hex.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
            }
            return hex.toString();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogUtil.log("QRUtils", "二维码加密失败:" + e.getMessage());
            return null;
        }
    }
}
