/*
 * Request body for adding a visitor with identity, company, device group, time-window and
 * count-limit fields, all boxed so an unset value stays null.
 */
package cn.ralmevex.entranceguard.base.entity.request;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
public class VisitorAddRequest implements IRequest {

    /**
     * id
     */
    @Getter
    private Integer requestId;

    /**
     * 用户名
     */
    @Getter
    private String userName;

    /**
     * 手机号
     */
    @Getter
    private String mobile;

    @Getter
    private Integer companyId;

    @Getter
    private List<Integer> groupList;

    @Getter
    private Long startTime;

    @Getter
    private Long endTime;

    @Getter
    private Integer limitNum;
}
