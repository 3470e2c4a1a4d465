/*
 * Banner request body with two string fields; Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package cn.ralmevex.entranceguard.base.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class BannerRequest implements IRequest {

    /**
     * version_build（安装包检测版本号）
     */
    @Getter
    @Setter
    private String version_build;

    /**
     * terminal 端设备
     */
    @Getter
    @Setter
    private String terminal;
}
