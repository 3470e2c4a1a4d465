/*
 * Marker interface for the response beans that adds only Serializable.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import java.io.Serializable;

public interface IFetchResponse extends Serializable {
}
