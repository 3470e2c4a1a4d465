/*
 * Callback contract for visitor screens. One method delivers request and access records, and a
 * success and failure pair delivers either the paged visitor authorization list or the error that
 * prevented loading it.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.PagerEntity;
import cn.ralmevex.entranceguard.base.entity.VisitorEntity;
import cn.ralmevex.entranceguard.base.entity.VisitorRequestAndAccess;

public interface IVisitorView extends IBaseView {
    /**
     * 获取访客请求与访问记录成功
     */
    void listRequestAndAccessSuccess(VisitorRequestAndAccess entity);
    /**
     * 获取访客授权列表成功
     */
    void listAuthsSuccess(PagerEntity<VisitorEntity> visitorEntity);
    /**
     * 获取访客授权列表失败
     */
    void listAuthsFailed(Throwable throwable);
}
