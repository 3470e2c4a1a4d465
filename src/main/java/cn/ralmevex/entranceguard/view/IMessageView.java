/*
 * Message callbacks: a loaded MsgEntity, and confirmation that a deletion succeeded.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.MsgEntity;

public interface IMessageView extends IBaseView {
    void getMessageSuccess(MsgEntity msgEntity);
    void deleteMessageSuccess();
}
