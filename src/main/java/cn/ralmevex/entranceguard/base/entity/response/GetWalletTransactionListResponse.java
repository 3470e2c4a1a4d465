/*
 * Lombok @Data bean pairing a list of WalletTransaction entries with an int total, which is zero
 * unless set.
 */
package cn.ralmevex.entranceguard.base.entity.response;

import cn.ralmevex.entranceguard.base.entity.WalletTransaction;

import java.util.List;

import lombok.Data;

@Data
public class GetWalletTransactionListResponse implements IFetchResponse {

	private static final long serialVersionUID = 7279331959336067440L;

	private List<WalletTransaction> list;
	private int total;
}
