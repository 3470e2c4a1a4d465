package cn.ralmevex.entranceguard.base.entity;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 手机通讯录中的联系人, handed to the web page as JSON.
 */
@Data
@Accessors(chain = true)
public class LocalContact {
    private String name;
    private List<String> phoneList;
}
