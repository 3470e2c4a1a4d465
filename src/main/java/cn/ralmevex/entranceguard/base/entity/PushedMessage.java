package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送消息: action 2 red packet (extra is its id), 4 visitor video, 6 visitor message.
 */
@Data
public class PushedMessage implements Serializable {
    private String pushId;
    private int action;
    private String extra;
}
