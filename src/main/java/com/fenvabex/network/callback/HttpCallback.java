/*
 * Base for request callbacks: convert turns response bytes into T, and onSuccess or onFailure
 * receives the outcome.
 */
package com.fenvabex.network.callback;

/**
 * 请求回调基类：在主线程回调，convert 把响应体转换为结果
 */
public abstract class HttpCallback<T> {

    public abstract void onFailure(Throwable t);

    public abstract void onSuccess(T result);

    /**
     * 在请求线程中执行；返回 null 表示响应体无法转换
     */
    public abstract T convert(byte[] body);
}
