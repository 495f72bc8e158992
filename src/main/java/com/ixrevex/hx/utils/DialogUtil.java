/*
 * Dialog helpers. They track a single static loading dialog, which each show replaces and hide
 * dismisses, and build a share chooser that maps the tapped row to one callback method.
 */
package com.ixrevex.hx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {
    /**
     * The field is static, so at most one loading dialog is tracked at a time, and it keeps its
     * Context alive until hideLoading runs.
     */
    private static ProgressDialog loading;

    /** Shows one loading dialog with msg, replacing any shown before. */
    public static void showLoading(Context context, String msg) {
        hideLoading();
        // The title is null, so the dialog shows only msg.
        loading = ProgressDialog.show(context, null, msg);
    }

    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            // The field is cleared so that a second hide does nothing.
            loading = null;
        }
    }

    /** The six ways to share the invitation, each calling its method of callback. */
    public static void shareDialog(Activity activity, final shareDialogCallback callback) {
        String[] items = {"面对面邀请", "复制链接", "QQ", "QQ空间", "微信", "朋友圈"};
        new AlertDialog.Builder(activity).setTitle("分享").setItems(items, (dialog, which) -> {
            // which is the index of the tapped row in items, so the order of items and of these
            // cases must match; for example, row 2 ("QQ") calls qq.
            switch (which) {
                case 0: callback.faceInvitation(); break;
                case 1: callback.copyLink(); break;
                case 2: callback.qq(); break;
                case 3: callback.qqzone(); break;
                case 4: callback.wx(); break;
                // The default branch takes index 5, the last row.
                default: callback.wxpy();
            }
        }).show();
    }

    public interface shareDialogCallback {
        void faceInvitation();

        void copyLink();

        void qq();

        void qqzone();

        void wx();

        void wxpy();
    }
}
