package com.ixrevex.hx.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup below its anchor showing one text; the activity behind it is dimmed until it is dismissed.
 */
public class PopVerifyWindow extends PopupWindow {
    public PopVerifyWindow(Context context, String text) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    public void showPopupWindow(View anchor, PopCallback callback, final Activity activity) {
        setAlpha(activity, 0.5f);
        setOnDismissListener(() -> setAlpha(activity, 1f));
        showAsDropDown(anchor);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface PopCallback {
    }
}
