package cn.ralmevex.entranceguard.base.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页 banner; adId 66 marks an ad page.
 */
@Data
public class MyBanner implements Serializable {
    private String path;
    private int adId;
}
