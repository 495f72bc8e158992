/*
 * Robolectric tests of the password-reset screen against the local HTTP backend, which is started
 * once per class on port 8090, the port that Constants.BASE_URL names. Each test opens the screen
 * with an optional phoneNumber extra and drives its views by id. After each click, settle waits
 * for the network and the main looper before the latest toast is read. The tests share the
 * backend's in-memory users and codes, so a password change or a used code is still visible to
 * later tests.
 */
package com.ixrevex.hx.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.text.method.*;
import android.widget.*;

import com.ixrevex.hx.R;
import com.ixrevex.hx.http.Api;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IgnoreActivityTest {
    /**
     * Set by open, so the helpers always act on the most recently opened screen.
     */
    private IgnoreActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Backend.start returns at once when a server is already running, which lets the invite
        // tests call this as well.
        backend.Backend.start(8090);
    }

    /** Waits until no request to the backend stand-in is running, then delivers the replies. */
    static void settle() throws InterruptedException {
        // This is a do-while, so it sleeps at least once before checking and then polls every 10
        // ms while OkHttp still has calls running.
        do {
            Thread.sleep(10);
        } while (Api.CLIENT.dispatcher().runningCallsCount() > 0);
        // Retrofit posts its callbacks to the main looper, which Robolectric holds, so idling the
        // looper runs onResponse or onFailure and their view updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IgnoreActivity open(String phoneNumber) {
        Intent intent = new Intent().putExtra("phoneNumber", phoneNumber);
        // setup takes the activity through create, start, resume and visible. Storing it lets
        // text, type and click reach it.
        return activity = Robolectric.buildActivity(IgnoreActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
        // This may return an older toast if the click showed none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensWithMaskedNumberAndCursorAtEnd() {
        // The mask keeps the first 3 and last 4 digits, so 13800138000 becomes 138****8000, and
        // the cursor is expected at the end, index 11.
        open("13800138000");
        assertEquals("重置密码", text(R.id.tvTitle));
        assertEquals("138****8000", text(R.id.tvPhone));
        assertEquals(11, ((EditText) activity.findViewById(R.id.tvPhone)).getSelectionStart());
        // For a 12-digit extra the cursor is still expected at 11.
        open("138001380001");
        assertEquals(11, ((EditText) activity.findViewById(R.id.tvPhone)).getSelectionStart());
    }

    @Test
    public void eachToggleShowsAndHidesItsOwnField() throws Exception {
        open(null);
        EditText pwd = activity.findViewById(R.id.etPwd), confirm = activity.findViewById(R.id.etConfirmPwd);
        ImageView icon = activity.findViewById(R.id.toggleNewPwd);
        // The leading and trailing spaces make the length 4, so the cursor check at index 4 would
        // catch any trimming.
        pwd.setText(" ab ");
        // linCheck is expected to toggle only etPwd; etConfirmPwd stays masked until linCheck1 is
        // clicked.
        click(R.id.linCheck);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(confirm.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The icon is identified by the resource it was created from: one image after the password
        // is shown, and the other after it is hidden again.
        assertEquals(R.mipmap.btn_list_mimakejian, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(4, pwd.getSelectionStart());
        click(R.id.linCheck1);
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(R.id.linCheck);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.btn_list_mimabukejian, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void getCodeRefusesAnEmptyNumber() throws Exception {
        open(null);
        // With an empty number, the get-code click must be refused with this toast; a request
        // reaching the backend would give its not-registered message instead.
        assertEquals("请输入手机号", click(R.id.tvCode));
    }

    @Test
    public void codeFromTheServerResetsThePassword() throws Exception {
        open("13700137002");
        // The click is made directly rather than through click, so the loading dialog can be
        // checked before settle lets the reply arrive.
        activity.findViewById(R.id.tvCode).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After a successful request, the code button is expected to be disabled, as
        // UIUtil.setCodeTextView does during its countdown.
        assertFalse(activity.findViewById(R.id.tvCode).isEnabled());
        // The code is read from the backend's codes map, because the reply itself carries only
        // true.
        type(R.id.etCode, backend.Backend.codes.get("13700137002"));
        type(R.id.etPwd, "newpass");
        type(R.id.etConfirmPwd, "newpass");
        assertEquals("密码重置成功", click(R.id.btnSubmit));
        assertTrue(activity.isFinishing());
        // Row 2 of the backend's users must hold this number; column 2 of a row is its password.
        assertEquals("newpass", backend.Backend.users.get(2)[2]);
        // The backend removes a code once a reset succeeds with it, so the code cannot be used
        // twice.
        assertNull(backend.Backend.codes.get("13700137002"));
    }

    @Test
    public void wrongCodeShowsTheRefusalAndClearsOnlyTheConfirmField() throws Exception {
        open("15800158003");
        // A code is requested first so the screen's get-code check passes; then a wrong code is
        // typed.
        click(R.id.tvCode);
        type(R.id.etCode, "wrong");
        type(R.id.etPwd, "secret");
        type(R.id.etConfirmPwd, "secret");
        assertEquals("验证码错误", click(R.id.btnSubmit));
        // After the refusal, only the confirm field is expected to be cleared; the password and
        // the code stay as typed.
        assertEquals("", text(R.id.etConfirmPwd));
        assertEquals("secret", text(R.id.etPwd));
        assertEquals("wrong", text(R.id.etCode));
    }

    @Test
    public void submitChecksInOrder() throws Exception {
        // The checks run in a fixed order and the first one that fails gives the toast, so each
        // step fixes one field and expects the next message.
        open(null);
        // With no number, this click only shows a toast and does not count as a code request.
        click(R.id.tvCode);
        assertEquals("请输入手机号", click(R.id.btnSubmit));
        // The number starts with 12, so it is expected to be rejected as an invalid mobile number.
        type(R.id.tvPhone, "12345678901");
        assertEquals("请输入正确手机号码", click(R.id.btnSubmit));
        type(R.id.tvPhone, "13900139001");
        // A valid number is refused with this toast until a code has been requested for it.
        assertEquals("请获取验证码", click(R.id.btnSubmit));
        click(R.id.tvCode);
        assertEquals("请输入验证码", click(R.id.btnSubmit));
        type(R.id.etCode, "1");
        assertEquals("请输入新密码", click(R.id.btnSubmit));
        type(R.id.etPwd, "a");
        assertEquals("确认密码不能为空", click(R.id.btnSubmit));
        type(R.id.etConfirmPwd, "b");
        assertEquals("两次密码不一致", click(R.id.btnSubmit));
    }

    @Test
    public void backClosesWithTheTransition() throws Exception {
        open("13800138000");
        click(R.id.back);
        assertTrue(activity.isFinishing());
        // On finish, the pending transition is expected to use activity_open as the enter
        // animation and activity_close as the exit animation.
        assertEquals(R.anim.activity_open, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_close, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        // A second instance is built and destroyed to check that onDestroy clears the static
        // IgnoreActivity.activity.
        Robolectric.buildActivity(IgnoreActivity.class).setup().destroy();
        assertNull(IgnoreActivity.activity);
    }
}
