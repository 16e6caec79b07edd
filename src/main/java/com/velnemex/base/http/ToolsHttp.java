/*
 * Sends a form-encoded request on a background thread and decodes the JSON reply into Answer<T>.
 * The type T is read from the callback's own generic superclass. The result is posted back to the
 * caller's main looper, where the optional loading dialog is closed. A code of 200 then reaches
 * the callback; any other code is shown as a toast.
 */
package com.velnemex.base.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnemex.base.http.callback.HttpCallback;

import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ToolsHttp {

    /**
     * The reply envelope. Its defaults are code 0 and "网络错误" ("network error"), and request
     * returns them on any failure, so failures always end in that toast.
     */
    private static class Answer<T> {
        int code;
        String msg = "网络错误";
        T data;
    }

    public static <T> void post(Context context, String url, ToolsHttpMap map, HttpCallback<T> callback) {
        // The short form always shows the loading dialog.
        post(context, url, map, callback, true);
    }

    public static <T> void post(Context context, String url, ToolsHttpMap map, HttpCallback<T> callback, boolean showLoading) {
        ProgressDialog loading = showLoading ? ProgressDialog.show(context, null, "加载中...") : null;
        //mall.host 设置时替换 http://mall.example
        String address = url.replace("http://mall.example", System.getProperty("mall.host", "http://mall.example"));
        // The callback must be a class, usually anonymous, that directly extends HttpCallback with
        // a concrete type, such as new HttpCallback<Object>() {}. For a raw subclass, the cast to
        // ParameterizedType fails on the caller's thread, after the dialog is already shown.
        Type data = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // This builds Answer<data> so that Gson fills data with the real type and not a generic
        // map.
        Type type = TypeToken.getParameterized(Answer.class, data).getType();
        new Thread(() -> {
            Answer<T> answer = request(address, map, type);
            // The dialog, the callback and the toasts must run on the UI thread, so the answer is
            // handed back through the main looper of the given context.
            new Handler(context.getMainLooper()).post(() -> {
                if (loading != null) {
                    loading.dismiss();
                }
                if (answer.code == 200) {
                    callback.onSuccess(answer.code, answer.msg, answer.data);
                } else {
                    Toast.makeText(context, answer.msg, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static <T> Answer<T> request(String address, ToolsHttpMap map, Type type) {
        try {
            // The form keeps the map's insertion order, and only the values are URL-encoded. For
            // example, {page:1, kw:"a b"} becomes "page=1&kw=a+b". An empty map sends an empty
            // body.
            String form = "";
            for (String key : map.keySet()) {
                form += (form.isEmpty() ? "" : "&") + key + "=" + URLEncoder.encode(map.get(key), "UTF-8");
            }
            URLConnection connection = new URL(address).openConnection();
            // Enabling output makes an HTTP connection send a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes("UTF-8"));
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
        } catch (Exception e) {
            // A bad URL, a refused connection or a parse error all give the default Answer.
            return new Answer<>();
        }
    }
}
