/*
 * Lombok @Data bean pairing a list of VisitorMix entries with an int total, with a fixed
 * serialVersionUID.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.VisitorMix;

import java.util.List;

import lombok.Data;

@Data
public class GetVisitorMixListResponse implements IFetchResponse {

	private static final long serialVersionUID = 7179451959336067430L;

	private List<VisitorMix> list;
	private int total;
}
