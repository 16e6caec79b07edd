/*
 * Thin wrappers that pass an activity's resume and pause events to MobclickAgent for analytics.
 */
package com.velnemex.base.tools.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ToolsUmeng {

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
