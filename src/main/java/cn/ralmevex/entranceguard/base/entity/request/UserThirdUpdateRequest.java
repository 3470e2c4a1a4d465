/*
 * Request body wrapping a single hwToken string; Lombok generates a chained setter returning this,
 * plus equals, hashCode and toString.
 */
package cn.ralmevex.entranceguard.base.entity.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class UserThirdUpdateRequest implements IRequest {

    /**
     * token
     */
    @Getter
    @Setter
    private String hwToken;
}
