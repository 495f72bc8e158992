package com.ixrevex.hx.utils;

import android.app.Activity;
import android.view.View;

import com.ixrevex.hx.R;

public class SystemUtil {
    /** Colours the status bar like the title bar, with dark icons when darkFont is set. */
    public static void setImmersionBar(Activity activity, boolean darkFont) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.title_bg));
        activity.getWindow().getDecorView().setSystemUiVisibility(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
