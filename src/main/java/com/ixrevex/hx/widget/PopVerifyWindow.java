/*
 * A wrap-content popup holding one padded TextView. showPopupWindow drops it below the anchor
 * view.
 */
package com.ixrevex.hx.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup below its anchor showing one text.
 */
public class PopVerifyWindow extends PopupWindow {
    public PopVerifyWindow(Context context, String text) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView view = new TextView(context);
        view.setText(text);
        // Padding is given in pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        setContentView(view);
        // Along with the focusable flag below, a non-null background lets a touch outside the
        // popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    public void showPopupWindow(View anchor, PopCallback callback, Activity activity) {
        showAsDropDown(anchor);
    }

    public interface PopCallback {
    }
}
