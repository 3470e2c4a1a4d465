/*
 * Registration callbacks covering the send, validate and final register success steps.
 */
package cn.ralmevex.entranceguard.view;

public interface IRegisterView extends IBaseView{
    void onSendSuccess();
    void onValidateSuccess();
    void onRegisterSuccess();
}
