/*
 * Wraps a list of MyBanner items and an int total, with Lombok-generated getters, setters, equals
 * and hashCode.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.MyBanner;

import java.util.List;

import lombok.Data;

/**
 * 轮播图接口
 */
@Data
public class GetBannerListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7279451959336067431L;
    /**
     * Defaults to 0 when unset; list defaults to null.
     */
    private int total;
    private List<MyBanner> list;
}
