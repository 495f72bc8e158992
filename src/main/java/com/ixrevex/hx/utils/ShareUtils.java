package com.ixrevex.hx.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /** Shares the link url, if any, to platform; the thumbnail is imageUrl, or else the image imageId. */
    public static void shareWeb(Activity activity, String url, String title, String text, String imageUrl, int imageId, SHARE_MEDIA platform) {
        if (TextUtils.isEmpty(url)) return;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(activity, TextUtils.isEmpty(imageUrl) ? (Object) imageId : imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
