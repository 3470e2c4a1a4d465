/*
 * Sends an implicit broadcast for the given action, carrying one int extra under the given name.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.content.Intent;

public class BroadcastUtil {
    public static void sendBroadcast(Context context, String action, String paramName, int paramValue){
        Intent intent = new Intent(action);
        intent.putExtra(paramName, paramValue);
        context.sendBroadcast(intent);
    }
}
