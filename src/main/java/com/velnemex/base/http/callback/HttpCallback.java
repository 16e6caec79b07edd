/*
 * A callback type whose type argument tells ToolsHttp how to decode data.
 */
package com.velnemex.base.http.callback;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(int code, String msg, T data);
}
