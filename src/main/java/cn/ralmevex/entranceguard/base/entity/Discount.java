package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 优惠券
 * The field order is the column order of DiscountDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Discount implements Serializable {
    private Long discountId;
    private String discountName;
    private String comment;
    private int discount;
    private int type;
    private String startTime;
    private String endTime;
}
