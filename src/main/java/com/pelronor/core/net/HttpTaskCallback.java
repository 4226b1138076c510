/*
 * The base for request listeners. Subclasses must handle success and failure, while onStart and
 * onLoading are optional hooks that do nothing unless overridden.
 */
package com.pelronor.core.net;

/**
 * What a request reports: onStart at once on the caller's thread, then onSuccess with the reply
 * body or onFailure, both on the main thread.
 */
public abstract class HttpTaskCallback {
    /** Shown when a reply arrives but cannot be read as the expected data. */
    public static final String REPLY_ERROR_MESSAGE = "服务器返回数据有误,请稍后重试";

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public abstract void onSuccess(Object result);

    public abstract void onFailure(Throwable t, String msg);
}
