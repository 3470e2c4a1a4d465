/*
 * Callbacks around a paged repair listing: a before hook, a PagerEntity of RepairEntity on
 * success, the Throwable on failure.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.PagerEntity;
import cn.ralmevex.entranceguard.base.entity.RepairEntity;

public interface IContactListView extends IBaseView {
    void before();
    void listRepairsSuccess(PagerEntity<RepairEntity> repairEntityList);
    void listRepairsFailed(Throwable throwable);
}
