/*
 * Sends each HttpLoggingInterceptor message to the Android error log under one fixed tag.
 */
package cn.ralmevex.entranceguard.utils;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 日志拦截器
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {

        Log.e("网络请求日志", message);
    }
}
