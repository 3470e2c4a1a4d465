/*
 * Request body for creating a visitor entry with identity, device group, count limit and
 * time-window fields, all boxed so an unset value stays null.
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
public class CreateVisitorRequest implements IRequest {
    /**
     * id
     */
    @Getter
    private Integer memberId;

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


    /**
     * 设备分组id
     */
    @Getter
    private List<Integer> groupIdList;

    /**
     * 次数
     */
    @Getter
    private Integer limitNum;

    /**
     * startTime
     */
    @Getter
    private Long startTime;

    /**
     * endTime
     */
    @Getter
    private Long endTime;
}
