/*
 * Lets greenDAO keep a DeviceGroup list in one text column by writing it as JSON and parsing it
 * back with GsonUtils.
 */
package cn.ralmevex.entranceguard.base.entity.greenDao;

import cn.ralmevex.entranceguard.base.entity.DeviceGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GroupListConverter  implements PropertyConverter<List<DeviceGroup>, String> {
    @Override
    public List<DeviceGroup> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass carries the generic type past erasure, so elements
        // parse as DeviceGroup objects.
        return GsonUtils.fromJson(databaseValue, new TypeToken<List<DeviceGroup>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DeviceGroup> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
