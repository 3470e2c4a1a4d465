package cn.ralmevex.entranceguard.base.entity.greenDao;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a String list in one database column as JSON text and reads it back.
 */
public class StringListConvert implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, GsonUtils.getListType(String.class));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
