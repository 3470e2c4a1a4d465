/*
 * Callback contract for reporting a successful password reset, passing the raw response object
 * through.
 */
package cn.ralmevex.entranceguard.view;

public interface IResetView extends IBaseView {
    /**
     * 重置密码成功
     */
    void onResetSuccess(Object resp);
}
