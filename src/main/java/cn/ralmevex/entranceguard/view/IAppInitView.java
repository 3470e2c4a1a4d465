/*
 * View callback telling the screen that app initialization succeeded.
 */
package cn.ralmevex.entranceguard.view;

public interface IAppInitView extends IBaseView {
    void appInitSuccess();
}
