package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 钱包交易记录
 * The field order is the column order of WalletTransactionDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WalletTransaction implements Serializable {
    private Long id;
}
