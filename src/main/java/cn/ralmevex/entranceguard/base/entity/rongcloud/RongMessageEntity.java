/*
 * Carries one push message as plain String fields: who sent it to whom, which app and channel it
 * came through, and its title, content and display details. A nested holder keeps the message's
 * id, source, object name and conversation type. Neither class validates anything, so every field
 * stays null until its setter is called. Implementing Serializable lets an outer instance travel
 * as a single extra in a Bundle or Intent. Both toString methods build a one-line dump for
 * logging.
 */
package cn.ralmevex.entranceguard.base.entity.rongcloud;

import java.io.Serializable;

/**
 * Desc: 融云推送消息的必要信息
 */

public class RongMessageEntity implements Serializable {
    /**
     * Every field is a String, including flags and times, so any numeric or boolean meaning is
     * left to the caller to parse.
     */
    private String appId;
    private String channelType;
    private String packageName;
    private String objectName;
    private String channelId;
    private String receiverUserId;
    private String sdkVersion;
    /**
     * Holds the flag as text rather than a boolean, so a caller testing it must compare strings;
     * null means it was never set.
     */
    private String isShowPushContent;
    private String content;
    /**
     * Kept as text with no unit or format enforced here, so converting it to a number or date is
     * up to whoever reads it.
     */
    private String timestamp;
    private String clientOs;
    private String fromUserId;
    private String title;
    private String receiverUserName;
    private String fromUserPo;
    private String fromUserName;

    /**
     * The getters and setters below are plain pass-throughs with no checks; a setter replaces the
     * stored reference, even with null.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getIsShowPushContent() {
        return isShowPushContent;
    }

    public void setIsShowPushContent(String isShowPushContent) {
        this.isShowPushContent = isShowPushContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getClientOs() {
        return clientOs;
    }

    public void setClientOs(String clientOs) {
        this.clientOs = clientOs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReceiverUserName() {
        return receiverUserName;
    }

    public void setReceiverUserName(String receiverUserName) {
        this.receiverUserName = receiverUserName;
    }

    public String getFromUserPo() {
        return fromUserPo;
    }

    public void setFromUserPo(String fromUserPo) {
        this.fromUserPo = fromUserPo;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    /**
     * Non-static inner class: creating one needs an enclosing RongMessageEntity instance
     * (outer.new RongMessageDetailEntity()). It does not implement Serializable, and no field of
     * the outer class holds one.
     */
    public class RongMessageDetailEntity {
        private String id;
        private String sourceType;
        private String objectName;
        private String conversationType;
        /**
         * The field name starts with a lowercase t, so its accessors are named gettId and settId.
         */
        private String tId;
        private String fromUserId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getConversationType() {
            return conversationType;
        }

        public void setConversationType(String conversationType) {
            this.conversationType = conversationType;
        }

        public String gettId() {
            return tId;
        }

        public void settId(String tId) {
            this.tId = tId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        /**
         * Each value is wrapped in single quotes, and a null field appears as the text null
         * because string concatenation turns null into "null".
         */
        @Override
        public String toString() {
            return "RongMessageDetailEntity{" +
                    "id='" + id + '\'' +
                    ", sourceType='" + sourceType + '\'' +
                    ", objectName='" + objectName + '\'' +
                    ", conversationType='" + conversationType + '\'' +
                    ", tId='" + tId + '\'' +
                    ", fromUserId='" + fromUserId + '\'' +
                    '}';
        }
    }

    /**
     * Builds one line for logging in the same key='value' form as the detail class; unset fields
     * print as null.
     */
    @Override
    public String toString() {
        return "RongMessageEntity{" +
                "appId='" + appId + '\'' +
                ", channelType='" + channelType + '\'' +
                ", packageName='" + packageName + '\'' +
                ", objectName='" + objectName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", receiverUserId='" + receiverUserId + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", isShowPushContent='" + isShowPushContent + '\'' +
                ", content='" + content + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", clientOs='" + clientOs + '\'' +
                ", title='" + title + '\'' +
                ", receiverUserName='" + receiverUserName + '\'' +
                ", fromUserPo='" + fromUserPo + '\'' +
                ", fromUserName='" + fromUserName + '\'' +
                '}';
    }
}
