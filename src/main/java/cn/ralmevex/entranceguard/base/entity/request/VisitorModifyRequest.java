/*
 * Chainable request carrying the visitor fields to change; Lombok generates getters, equals,
 * toString and setters that return this.
 */
package cn.ralmevex.entranceguard.base.entity.request;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 修改访客接口
 */
@Data
@Accessors(chain = true)
public class VisitorModifyRequest implements IRequest {
    private Long accessId;
    private String userName;
    private String mobile;
    private Integer companyId;
    private List<Integer> groupIdList;
    /**
     * These boxed fields stay null until set, unlike primitives.
     */
    private Long startTime;
    private Long endTime;
    private Integer limitNum;
}
