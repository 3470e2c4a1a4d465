/*
 * Shared constants for the app: storage keys prefixed SP_, action strings, extra and key names,
 * paging and retry sizes, and the SMS code type enum. The class holds no state and no methods.
 */
package cn.ralmevex.entranceguard.base.constant;

public class Constants {

    /**
     * This holds the scheme and host only, with no path or trailing slash.
     */
    public static final String GOOGLE_API_HTTPS = "https://maps.googleapis.com";

    public static final int PAGE_SIZE = 20;
    public static final int MAX_RETRY_COUNT = 10;

    //系统变量
    public static final int JPUSH_ALIAS_ID = 100000;
    public static final int JPUSH_TAGS_ID = 100001;
    public static final int QR_IMAGE_SIZE = 450;

    //业务key
    public static final String QR_ENCRYPT_KEY = "XXXXXXXX";
    /**
     * SP_ values are key names for the SPStaticUtils key-value store, so changing a value leaves
     * data saved under the old name unreachable through the new one.
     */
    public static final String SP_DEVICE_ID = "deviceId";
    public static final String SP_DEVICE_SECRET = "deviceSecret";
    public static final String SP_DEVICE_EXP = "deviceExp";
    public static final String SP_RID = "rid";
    public static final String SP_UPLOAD_TOKEN = "uploadToken";
    public static final String SP_USER_ID = "userId";
    public static final String SP_DISCOUNT_ID = "discountId";
    public static final String SP_DISCOUNT_EXPIRE = "discountExpire";
    public static final String SP_REDPACKET_ID = "redPacketId";
    public static final String SP_REDPACKET_EXPIRE = "redPacketExpire";
    public static final String SP_USER_NAME = "userName";
    public static final String SP_USER_LLING_ID = "llId";
    public static final String SP_USER_SECRET = "userSecret";
    public static final String SP_USER_TOKEN = "userToken";
    public static final String SP_USER_AUTH = "userAuth";
    public static final String SP_USER_EXP = "userExp";
    public static final String SP_USER_AVATAR = "avatar";
    /**
     * UpServicesUtils.getServiceApp reads this value as the ad request's phone number and sends
     * nothing while it is empty.
     */
    public static final String SP_USER_MOBILE = "mobile";
    public static final String SP_USER_HW_TOKEN = "hwToken";
    public static final String SP_USER_HW_TOKEN_UPDATED = "hwTokenUpdated";
    public static final String SP_USER_RC_TOKEN = "rcToken";
    public static final String SP_USER_REMEMBERED = "userRemembered";
    public static final String SP_USER_VISITOR_UNREAD = "visitorUnRead";
    public static final String SP_USER_MESSAGE_UNREAD = "messageUnRead";
    public static final String SP_USER_NOTICE_UNREAD = "noticeUnRead";
    public static final String SP_USER_IM_UNREAD = "imUnread";
    public static final String SP_USER_PUSH_UNREAD = "pushUnread";
    public static final String SP_USER_IM_APPLY_UNREAD = "imApplyUnread";
    /**
     * SP_PUSH_MESSAGE and SP_PUSH_MESSAGE_ID hold the same string "pushMsgId", so both name one
     * stored entry, and a write through either constant is seen through the other.
     */
    public static final String SP_PUSH_MESSAGE = "pushMsgId";
    public static final String SP_BANNER = "banner";
    public static final String SP_WALLET_BALANCE = "walletBalance";
    public static final String SP_PUSH_MESSAGE_ID = "pushMsgId";
    public static final String SP_IM_TOKEN = "imToken";
    public static final String SP_BASE_INIT = "baseInit";
    public static final String SP_WALLET_INITIALIZED = "walletInited";
    public static final String SP_ACCESS_INITIALIZED = "accessInited";
    public static final String SP_X5_INITIALIZED = "x5Inited";
    public static final String SP_ACCESS_SELECTED = "accessSelected";

    public static final String SP_QRCODE = "qrcode_img";
    public static final String SP_BEACON = "beacon";
    public static final String KEY_RECEIVE_MESSAGE = "receiveMessage";
    public static final String SESSION_TABLE = "session_table";
    public static final String KEY_RESET_CODE = "resetPwdCode";
    public static final String EXTRA_CONTACT_TYPE = "contactType";
    public static final String EXTRA_PUSH_BUNDLE = "pushMessage";
    public static final String EXTRA_PUSHED_MESSAGE = "pushedMessage";

    //系统常量
    public static final String ACTION_LOGOUT = "cn.ralmevex.entranceguard.LOGOUT";
    public static final String ACTION_LOGIN_AGAIN = "cn.ralmevex.entranceguard.LOGIN_AGAIN";
    public static final String ACTION_REFRESH_QR = "cn.ralmevex.entranceguard.REFRESH_QR";
    public static final String ACTION_REFRESH_REDPACKET = "cn.ralmevex.entranceguard.REFRESH_REDPACKET";
    public static final String ACTION_REFRESH_DISCOUNT = "cn.ralmevex.entranceguard.REFRESH_DISCOUNT";
    public static final String ACTION_REFRESH_NOTICE = "cn.ralmevex.entranceguard.REFRESH_NOTICE";
    public static final String ACTION_UPDATE_USER = "cn.ralmevex.entranceguard.UPDATE_USER";
    public static final String ACTION_UPDATE_NOTICE = "cn.ralmevex.entranceguard.UPDATE_NOTICE";
    public static final String ACTION_UPDATE_MESSAGE_COUNT = "cn.ralmevex.entranceguard.UPDATE_MESSAGE_COUNT";
    public static final String ACTION_UPDATE_FRIEND_ITEM_MESSAGE_COUNT = "cn.ralmevex.entranceguard.UPDATE_FRIEND_ITEM_MESSAGE_COUNT";
    public static final String ACTION_UPDATE_NOTICE_COUNT = "cn.ralmevex.entranceguard.UPDATE_NOTICE_COUNT";
    public static final String ACTION_GET_VISITOR = "cn.ralmevex.entranceguard.ACTION_GET_VISITOR";
    public static final String ACTION_UPDATE_MINE_UNREAD = "cn.ralmevex.entranceguard.ACTION_UPDATE_MINE_UNREAD";
    public static final String ACTION_UPDATE_NOTICE_UNREAD = "cn.ralmevex.entranceguard.ACTION_UPDATE_NOTICE_UNREAD";
    public static final String ACTION_UPDATE_IM_UNREAD = "cn.ralmevex.entranceguard.ACTION_UPDATE_IM_UNREAD";
    public static final String ACTION_UPDATE_IM_APPLY_UNREAD = "cn.ralmevex.entranceguard.ACTION_UPDATE_IM_APPLY_UNREAD";
    public static final String ACTION_HANDLE_PUSH_MESSAGE = "cn.ralmevex.entranceguard.ACTION_HANDLE_PUSH_MESSAGE";
    public static final String ACTION_HANDLE_PUSH_IM_MESSAGE = "cn.ralmevex.entranceguard.ACTION_HANDLE_PUSH_IM_MESSAGE";
    public static final String ACTION_UPDATE_QR_CODE_MESSAGE = "cn.ralmevex.entranceguard.ACTION_UPDATE_QR_CODE_MESSAGE";
    public static final String ACTION_QR_CODE_AVAILIABLE = "cn.ralmevex.entranceguard.ACTION_QR_CODE_AVAILIABLE";

    /**
     * code carries an explicit number from 1 to 4, and name carries a Chinese label. code is not
     * the same as ordinal(): RESET.code is 2 but RESET.ordinal() is 1, so read code wherever the
     * number matters.
     */
    public enum SMS_CODE_TYPE {
        REGISTER(1, "注册"),
        RESET(2, "重置密码"),
        IDENTITY(3, "身份认证"),
        BIND_PHONE(4, "绑定新手机");

        public int code;
        public String name;

        SMS_CODE_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
