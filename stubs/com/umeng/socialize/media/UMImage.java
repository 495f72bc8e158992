// Stand-in for Umeng's share SDK (not served): a share's thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final Object source;

    public UMImage(Context context, Object source) {
        this.source = source;
    }
}
