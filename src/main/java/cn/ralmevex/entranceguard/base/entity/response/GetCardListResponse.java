/*
 * Bundles a list of Card entries with an int total; @Data supplies getters, setters, equals and
 * toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.Card;

import java.util.List;

import lombok.Data;

/**
 * 获取门禁卡列表接口
 */
@Data
public class GetCardListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179331959336067440L;
    private List<Card> list;
    /**
     * Primitive int, so absent values read as 0.
     */
    private int total;
}
