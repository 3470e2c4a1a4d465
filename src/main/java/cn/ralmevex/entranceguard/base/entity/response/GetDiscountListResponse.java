/*
 * Carries an int total and a list of Discount entries; Lombok @Data generates accessors, equals
 * and hashCode.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.Discount;

import java.util.List;

import lombok.Data;

/**
 * 折扣列表
 */
@Data
public class GetDiscountListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179451959336099431L;
    /**
     * Primitive, so it defaults to 0 rather than null.
     */
    private int total;
    private List<Discount> list;
}
