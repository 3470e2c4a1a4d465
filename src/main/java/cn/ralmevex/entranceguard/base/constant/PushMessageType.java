/*
 * Push message type codes are kept as strings: "1" jumps to a link, and "2" is chat.
 */
package cn.ralmevex.entranceguard.base.constant;

public class PushMessageType {

    public static String JUMP = "1";    // 跳转链接
    public static String CHAT = "2";    // 聊天
}
