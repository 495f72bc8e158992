/*
 * Sends one custom analytics event, named by eventId, through Umeng's MobclickAgent.
 */
package com.ixrevex.hx.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengEventUtils {
    public static void CommonClick(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
