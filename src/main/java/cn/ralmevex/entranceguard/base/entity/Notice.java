package cn.ralmevex.entranceguard.base.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Entity registered in DaoSession; no screen reads it, so it holds only its key.
 * The field order is the column order of NoticeDao, whose readEntity calls the all-args constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Notice {
    private Long id;
}
