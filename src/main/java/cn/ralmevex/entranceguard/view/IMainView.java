/*
 * Two user-info callbacks, each handed a LoginEntity, on top of the shared IBaseView contract.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.LoginEntity;

public interface IMainView extends IBaseView {
    void onGetUserInfoSuccess(LoginEntity loginEntity);
    void onGetUserInfoAfter(LoginEntity loginEntity);
}
