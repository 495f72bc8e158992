package com.ixrevex.hx.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class UIUtil {
    /** Disables the code button for 60 s, showing the seconds left, then offers a new code. */
    public static void setCodeTextView(Context context, final TextView textView) {
        textView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        }.start();
    }
}
