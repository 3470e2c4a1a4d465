/*
 * Callbacks for device secret and permission results; unlike the other views here, it does not
 * extend IBaseView.
 */
package cn.ralmevex.entranceguard.view;

public interface IDeviceView{
    void onRequestDeviceSecretSuccess();
    void getPermisstionSuccess();
}
