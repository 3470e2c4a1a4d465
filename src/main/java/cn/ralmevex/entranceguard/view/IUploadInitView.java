package cn.ralmevex.entranceguard.view;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Callbacks for OSS client setup and for completed file uploads.
 */
public interface IUploadInitView extends IBaseView {
    /**
     * oss 客户端初始化成功
     */
    void onInitSuccess();
    /**
     * 文件上传成功
     * @param result
     * @param uri oss 返回的文件路径
     */
    void uploadSuccess(PutObjectResult result, String uri);
}
