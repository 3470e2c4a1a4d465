/*
 * Lets greenDAO store a RepairHistory list as a JSON string in one column, with one Gson instance
 * serving both directions.
 */
package cn.ralmevex.entranceguard.base.entity.greenDao;

import cn.ralmevex.entranceguard.base.entity.RepairHistory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListRepairHistoryConvert implements PropertyConverter<List<RepairHistory>, String>{

        /**
         * Created once per converter and reused for every read and write.
         */
        Gson gson = new Gson();

    @Override
    public List<RepairHistory> convertToEntityProperty(String databaseValue) {

        // Asking for ArrayList means a parsed value comes back as an ArrayList of RepairHistory
        // objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<RepairHistory>>() {}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<RepairHistory> entityProperty) {

        return gson.toJson(entityProperty);
    }
}
