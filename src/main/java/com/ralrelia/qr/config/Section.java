/*
 * QRUtils joins the getCodes strings of the segments, in order, into the plain text.
 */
package com.ralrelia.qr.config;

/**
 * 二维码的一段：本段的字符(mCodes)和字符数(mLength)，由子类在构造时填入
 */
public abstract class Section {
    protected String mCodes;
    protected int mLength;

    public String getCodes() {
        return mCodes;
    }
}
