/*
 * Request body holding one registration id string, with Lombok-generated equals, hashCode and
 * toString.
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
public class RegistrationRequest implements IRequest {

    /**
     * The generated setter returns this.
     */
    @Getter
    @Setter
    private String registrationId;
}
