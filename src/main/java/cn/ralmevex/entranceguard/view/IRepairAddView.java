/*
 * Repair-creation callbacks: the list of PropertyEntity to choose from, and the untyped result of
 * adding a repair.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.PropertyEntity;

import java.util.List;

public interface IRepairAddView extends IBaseView {
    void listPropertiesSuccess(List<PropertyEntity> propertyEntityList);
    void addRepairSuccess(Object object);
}
