/*
 * Lombok @Data bean with wallet id, balance and inited values, each possibly null.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import lombok.Data;

@Data
public class GetWalletDetailResponse implements IFetchResponse {

	private Long walletId;
	private Integer balance;
	private Integer inited;
}
