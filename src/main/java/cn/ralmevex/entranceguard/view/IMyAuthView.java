/*
 * Authorization listing callbacks: a PagerEntity page of Guard entries on success, or the
 * Throwable on failure.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.Guard;
import cn.ralmevex.entranceguard.base.entity.PagerEntity;

public interface IMyAuthView extends IBaseView {
    void getAuthSuccess(PagerEntity<Guard> visitorEntityList);
    void getAuthFailed(Throwable throwable);
}
