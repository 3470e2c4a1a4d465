package cn.ralmevex.entranceguard.base.entity;

import lombok.Data;

/**
 * 菜单项: a name and the drawable shown at its left.
 */
@Data
public class Menu {
    private String name;
    private int resourceId;
}
