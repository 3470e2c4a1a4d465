package cn.ralmevex.entranceguard.ui.base;

import cn.ralmevex.entranceguard.base.entity.response.IFetchResponse;
import cn.ralmevex.entranceguard.fetch.FetchStatusEnum;

/**
 * What a screen offers to request code: showing and hiding the loading ring, and a status
 * callback.
 */
public interface BaseView {

    /**
     * 显示进度环
     *
     * @param message 提示信息
     */
    void showLoading(String message);

    /**
     * 隐藏进度环
     */
    void dismissLoading();

    /**
     * 设置访问回调
     *
     * @param status   访问状态
     * @param response 包含业务数据的响应
     */
    void setFetchListener(FetchStatusEnum status, IFetchResponse response);
}
