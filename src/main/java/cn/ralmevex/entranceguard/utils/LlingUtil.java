/*
 * Connects the app to the LLing door-opening handler and to a QR generator. open passes device IDs
 * to the handler's shared instance and reports the asynchronous outcome only through logs and
 * short toasts. createDoorControlQR checks its inputs, shows a toast and returns null when the
 * factory code or device list is empty, and otherwise passes them to QRUtils with a fixed key and
 * authority level 0.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.izhihuicheng.api.lling.LLingOpenDoorConfig;
import com.izhihuicheng.api.lling.LLingOpenDoorHandler;
import com.izhihuicheng.api.lling.LLingOpenDoorStateListener;
import com.ralrelia.qr.handler.QRUtils;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LlingUtil {

    /**
     * 令令开门
     *
     * @param context
     * @param llingDeviceIds
     */
    public static void open(Context context, String[] llingDeviceIds) {

        // Exceptions thrown while building the config or starting the request are only printed,
        // and open returns void, so the caller gets no sign of failure.
        try {
            LLingOpenDoorConfig config = new LLingOpenDoorConfig(9, llingDeviceIds);
            // 构建 令令控制类对象
            LLingOpenDoorHandler handler = LLingOpenDoorHandler.getSingle(context);

            // The callbacks fire after open has returned, so their results appear only as logs and
            // toasts.
            handler.doOpenDoor(config, new LLingOpenDoorStateListener() {
                @Override
                public void onOpenSuccess(String deviceId, String message, int openType) {
                    super.onOpenSuccess(deviceId, message, openType);

                    Log.i("令令开门", "开门成功");
                }

                @Override
                public void onOpenFaild(int code, int oprType, String deviceId, String key, String message) {
                    super.onOpenFaild(code, oprType, deviceId, key, message);

                    // Only codes 2 to 5 log and toast a message, and any other failure code
                    // produces nothing beyond the superclass call.
                    switch (code) {
                        case 2:
                            Log.e("令令开门", "设备校验开门KEY错误");
                            ToastUtils.showShort("设备校验开门KEY错误");
                            break;
                        case 3:
                            Log.e("令令开门", "与设备通信异常");
                            ToastUtils.showShort("与设备通信异常");
                            break;
                        case 4:
                            Log.e("令令开门", "与设备连接异常");
                            ToastUtils.showShort("与设备连接异常");
                            break;
                        case 5:
                            Log.e("令令开门", "未找到设备");
                            ToastUtils.showShort("未找到设备");
                            break;
                    }
                }

                @Override
                public void onConnectting(String deviceId, String message, int openType) {
                    super.onConnectting(deviceId, message, openType);

                    Log.i("令令开门", "设备正在连接中....");
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 通过用户权限信息创建二维码
     *
     * @param context
     * @param deviceCodeJsonList
     * @param factoryCode
     * @param effectHours
     * @param effectCount
     * @return
     */
    public static String createDoorControlQR(Context context, List<String> deviceCodeJsonList, String factoryCode, int effectHours, int effectCount) {

        // 编码长度为8制备
        String encryptKey = "XXXXXXXX";
        // 权限等级
        int authVal = 0;

        // This check runs before the list check, so when both inputs are missing only the
        // factory-code message is shown.
        if (StringUtils.isEmpty(factoryCode)) {

            ToastUtils.showShort("缺少厂商唯一标示，无法生成二维码");
            return null;
        }

        if (CollectionUtils.isEmpty(deviceCodeJsonList)) {

            ToastUtils.showShort("缺少厂商编码，无法生成二维码");
            return null;
        }

        // effectHours and effectCount are passed through with no range checks in this method.
        return QRUtils.createDoorControlQR(context, factoryCode, deviceCodeJsonList, effectHours, effectCount, authVal, encryptKey);
    }

}
