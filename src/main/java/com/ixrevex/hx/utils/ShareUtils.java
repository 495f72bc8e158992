package com.ixrevex.hx.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /** Shares a web link to platform; the thumbnail is imageUrl, or the image imageId when there is none. */
    public static void shareWeb(Activity activity, String url, String title, String text, String imageUrl, int imageId, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(activity, TextUtils.isEmpty(imageUrl) ? (Object) imageId : imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
