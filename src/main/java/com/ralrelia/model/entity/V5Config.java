/*
 * Holds the field values of a V5 QR configuration segment; QRUtils fills it through the setters
 * and hands it to ConfigSection, which reads it back through the getters.
 */
package com.ralrelia.model.entity;

/**
 * V5二维码的配置段参数，ConfigSection按此生成
 */
public class V5Config {
    /**
     * QRUtils puts the access level here and the time mode in secondCode.
     */
    private int firstCode;
    private int secondCode;
    /**
     * QRUtils sets this to the number of devices in the pass.
     */
    private int count;
    // 开始时间，毫秒
    private long beginTime;
    // 有效时长，模式1下为秒，其余模式为分钟
    private int saveTime;
    /**
     * QRUtils sets this to effectCount, the number of uses the pass allows.
     */
    private int validCount;
    private int checkCode;
    /**
     * QRUtils sets this to the same mode value as secondCode, 0, so saveTime is in minutes.
     */
    private int modeFlag;

    public int getFirstCode() {
        return firstCode;
    }

    public void setFirstCode(int firstCode) {
        this.firstCode = firstCode;
    }

    public int getSecondCode() {
        return secondCode;
    }

    public void setSecondCode(int secondCode) {
        this.secondCode = secondCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public int getCheckCode() {
        return checkCode;
    }

    public int getModeFlag() {
        return modeFlag;
    }

    public void setModeFlag(int modeFlag) {
        this.modeFlag = modeFlag;
    }
}
