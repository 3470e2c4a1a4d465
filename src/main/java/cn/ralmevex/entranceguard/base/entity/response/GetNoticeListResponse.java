/*
 * Pairs an int total with a list of Message entries; Lombok @Data generates getters, setters,
 * equals and hashCode.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.Message;

import java.util.List;

import lombok.Data;

/**
 * 通知列表接口
 */
@Data
public class GetNoticeListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179451959336067431L;
    /**
     * Reads 0 when never assigned, whereas list stays null.
     */
    private int total;
    private List<Message> list;
}
