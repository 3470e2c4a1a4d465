package cn.ralmevex.entranceguard.view;

/**
 * Single callback telling the login screen that login succeeded.
 */
public interface ILoginView extends IBaseView {
    void onLoginSuccess();
}
