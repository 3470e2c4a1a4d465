package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 银行卡
 * The field order is the column order of CardDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Card implements Serializable {
    private Long cardId;
    private String cardNo;
    private int type;
    private String userName;
    private String createTime;
}
