/*
 * Robolectric tests of the invitation screen, which loads the logged-in user's invited friends and
 * invitation link from the local backend when it opens. open writes userId 1 and a token to the
 * default preferences before creating the screen, so the token decides whether the backend accepts
 * both calls. The share tests pick dialog items by index: 0 is the face-to-face QR code, 1 copies
 * the link, and 2 to 5 are the four platforms. They then inspect the clipboard, the QR dialog and
 * the started intents.
 */
package com.ixrevex.hx.ui.mine;

import android.app.AlertDialog;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrevex.hx.R;
import com.ixrevex.hx.adapter.base.ViewHolder;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * This is the link the backend builds for user 1 on port 8090; the copied text, the QR code
     * and every share must carry it exactly.
     */
    private static final String LINK = "http://localhost:8090/register?inviter=1";
    private InviteActivity activity;
    /**
     * A single holder is created lazily and rebound for each row, so a view returned by row is
     * valid only until the next call.
     */
    private ViewHolder holder;

    @BeforeClass
    public static void startBackend() throws Exception {
        // This reuses the reset tests' start, and a second start is ignored, so both classes share
        // one server and its state.
        IgnoreActivityTest.startBackend();
    }

    private InviteActivity open(String token) throws Exception {
        // commit writes synchronously, so the values are in place before the screen reads them at
        // creation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userId", "1").putString("token", token).commit();
        activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Waits for both startup requests and delivers their replies.
        IgnoreActivityTest.settle();
        return activity;
    }

    private TextView row(RecyclerView list, int position, int id) {
        // viewType 0 is passed because CommonAdapter inflates a single kind of row.
        if (holder == null) holder = (ViewHolder) list.getAdapter().createViewHolder(list, 0);
        // bindViewHolder goes through the adapter's onBindViewHolder, that is,
        // CommonAdapter.convert for this position.
        list.getAdapter().bindViewHolder(holder, position);
        return holder.getView(id);
    }

    /** Taps share, checks the analytics event and the dialog, then picks choice item. */
    private void share(int item) {
        ShadowLog.clear();
        activity.findViewById(R.id.img_share).performClick();
        // The share tap must first log an invite analytics event; the logs were cleared, so that
        // event is entry 0.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.contains("onEvent invite"));
        // clickOnItem hands the index to the dialog's item listener as which.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    @Test
    public void showsTheInvitedFriendsOfTheLoggedInUser() throws Exception {
        open("tok1");
        // tok1 is user 1's token. The backend lists every user whose inviter column is 1, three
        // here, and the screen shows the count as text.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvNumPerson)).getText());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows follow the backend's table order, and the phone is masked as on the reset screen,
        // keeping the first 3 and last 4 digits.
        assertEquals("139****9001", row(list, 0, R.id.tvPhone).getText().toString());
        assertEquals("2026-02-11 09:30", row(list, 0, R.id.tvTime).getText().toString());
        TextView state = row(list, 1, R.id.tvState);
        // Row 1 expects the not-verified label in invite_bg; row 2 expects the verified label,
        // with its phone in invite_text.
        assertEquals("未认证", state.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.invite_bg), state.getCurrentTextColor());
        assertEquals("已认证", row(list, 2, R.id.tvState).getText().toString());
        assertEquals(activity.getColor(R.color.invite_text), row(list, 2, R.id.tvPhone).getCurrentTextColor());
        // The loading dialog must be gone once both replies have arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The screen's first analytics log is expected to come from onResume.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(0).msg.contains("onResume"));
    }

    @Test
    public void wrongTokenShowsTheRefusalAndLeavesNothingToCopy() throws Exception {
        open("stolen");
        // A wrong token makes the backend refuse both calls with code 1 and its login-expired
        // message, which BasePresenter passes to showError and which becomes the latest toast.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // With no data, the count stays empty rather than showing 0.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvNumPerson)).getText());
        // With no link loaded, copying must be refused with the empty-content toast, and choosing
        // a platform must start no activity.
        share(1);
        assertEquals("复制内容不能为空", ShadowToast.getTextOfLatestToast());
        share(2);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void verifiedPopupExplainsTheState() throws Exception {
        // This tvState is the screen's own view, not a list row; its click is expected to open a
        // popup that explains the verified state.
        open("tok1").findViewById(R.id.tvState).performClick();
        // The cast expects the popup's content view to be a bare TextView.
        TextView text = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已认证指已经完成身份认证，即实名+绑卡的状态。", text.getText().toString());
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() throws Exception {
        open("tok1");
        share(1);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void faceToFaceShowsAQrCodeOfTheLink() throws Exception {
        open("tok1");
        share(0);
        // img_orcode is looked up in the latest dialog, the one opened by item 0.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_orcode);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The ARGB pixels are read out and decoded again with ZXing, so the test checks the
        // encoded text rather than the image bytes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(LINK, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void eachPlatformSharesTheLinkAndForwardsTheResult() throws Exception {
        open("tok1");
        String[] platforms = {"QQ", "QZONE", "WEIXIN", "WEIXIN_CIRCLE"};
        // Items 2 to 5 map to the four platform names in this order.
        for (int i = 0; i < 4; i++) {
            share(i + 2);
            // getNextStartedActivityForResult removes the entry it returns, so each pass of the
            // loop sees only its own share.
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(platforms[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
            // The shared text is the slogan, the backend's masked invitation line (the first three
            // digits plus ****) and the link, one per line.
            assertEquals("邀请好友一起来\n138****邀请你注册\n" + LINK, text);
        }
        // Request code 10103 with result -1 (RESULT_OK) must be forwarded to UMShareAPI exactly
        // once, which shows as a single log entry.
        activity.onActivityResult(10103, -1, null);
        assertEquals(1, ShadowLog.getLogsForTag("UMShareAPI").size());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        // A click on the back view must finish the screen.
        open("tok1").findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
