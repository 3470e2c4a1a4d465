/*
 * Phone-change callbacks covering the send, validate and update success steps.
 */
package cn.ralmevex.entranceguard.view;

public interface IEditPhoneView extends IBaseView {
    void onSendSuccess();
    void onValidateSuccess();
    void onUpdateSuccess();
}
