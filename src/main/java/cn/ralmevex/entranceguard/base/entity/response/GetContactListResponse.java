/*
 * Holds Contact entries in a list plus an int total, with accessors and equality generated by
 * Lombok @Data.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.Contact;

import java.util.List;

import lombok.Data;

/**
 * 获取联系人列表接口
 */
@Data
public class GetContactListResponse implements IFetchResponse {
    private static final long serialVersionUID = 7179451959336027430L;
    private List<Contact> list;
    /**
     * Reads 0 if never set, while list stays null.
     */
    private int total;
}
