/*
 * Callback contract for signalling that submitted visitor information was saved successfully.
 */
package cn.ralmevex.entranceguard.view;

public interface IVisitorModifyView extends IBaseView {
    /**
     * 提交访客信息成功
     */
    void visitorModifySuccess();
}
