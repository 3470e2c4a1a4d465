/*
 * Pairs a list of Access entries with an int total; Lombok @Data generates accessors, equals and
 * toString.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.Access;

import java.util.List;

import lombok.Data;

/**
 * 门禁列表接口
 */
@Data
public class GetAccessListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179451959336067440L;
    private List<Access> list;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int total;
}
