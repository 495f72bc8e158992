/*
 * Runs a password-reset screen. It masks a phone number passed in the intent, asks the presenter
 * for a verification code, then checks the form and sends the number, code and new password. Both
 * requests go through mPresenter, and results come back through showData, which tells them apart
 * by the type of the object it receives. The fields phoneNumber, phone and codeRequested carry
 * state between clicks, and a submit is refused until a code request has been sent at least once.
 * Two click listeners switch the password fields between masked and plain text.
 */
package com.ixrevex.hx.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrevex.hx.R;
import com.ixrevex.hx.base.BaseActivity;
import com.ixrevex.hx.http.v1.Contract;
import com.ixrevex.hx.http.v1.Presenter;
import com.ixrevex.hx.utils.DialogUtil;
import com.ixrevex.hx.utils.StringUtil;
import com.ixrevex.hx.utils.SystemUtil;
import com.ixrevex.hx.utils.ToastUtil;
import com.ixrevex.hx.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as the Contract.View for the injected Presenter, so that presenter calls its showProgress,
 * endProgress, showData and showError.
 */
public class IgnoreActivity extends BaseActivity<Presenter> implements Contract.View {

    /**
     * Holds the most recently created instance. It is assigned in onCreate and cleared in onDestroy.
     */
    public static IgnoreActivity activity;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right)
    ImageButton right;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    /**
     * Shows the masked number on open, but it is editable, so it may also hold a number the user
     * typed in its place.
     */
    @BindView(R.id.tvPhone)
    EditText tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.toggleNewPwd)
    ImageView toggleNewPwd;
    @BindView(R.id.linCheck)
    LinearLayout linCheck;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.toggleConfirmPwd)
    ImageView toggleConfirmPwd;
    @BindView(R.id.linCheck1)
    LinearLayout linCheck1;
    @BindView(R.id.etConfirmPwd)
    EditText etConfirmPwd;
    /**
     * True while etPwd shows plain text. It starts false to match the masked field.
     */
    boolean mToggle = false;
    /**
     * Same flag as mToggle, kept separately for etConfirmPwd.
     */
    boolean mToggle1 = false;
    /**
     * The full number from the intent extra "phoneNumber". It may be null or empty, in which case
     * tvPhone starts blank. It is sent in place of any text that still contains '*'.
     */
    private String phoneNumber;
    /**
     * The number last resolved by a click, and the one passed to the presenter.
     */
    private String phone;
    /**
     * Becomes true when a code request is sent and is never set back to false here. It gates
     * submit.
     */
    private boolean codeRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore);
        SystemUtil.setImmersionBar(this, false);
        ButterKnife.bind(this);
        // Read before initView, which needs it to build the masked text.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        activity = this;
        initView();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so that it applies to this activity's exit.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is only cleared if it still points here, so a newer instance that was created
        // before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("重置密码");
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The number needs at least four characters for both substrings. For example,
            // "12345678901" becomes "123" + "****" + "8901".
            String telNumber = phoneNumber.substring(0, 3);
            String telNumberlastfour = phoneNumber.substring(phoneNumber.length() - 4);
            tvPhone.setText(telNumber + "****" + telNumberlastfour);
            // The cursor goes to the end of the masked text that the field holds.
            tvPhone.setSelection(tvPhone.getText().length());
        }
        // Each tap flips etPwd between masked and plain text and swaps the icon to match. The
        // cursor goes to the end of the text.
        linCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mToggle) {
                    // 隐藏密码
                    mToggle = false;
                    toggleNewPwd.setImageResource(R.mipmap.btn_list_mimabukejian);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().length());

                } else {
                    // 显示密码
                    mToggle = true;
                    toggleNewPwd.setImageResource(R.mipmap.btn_list_mimakejian);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.getText().length());

                }
            }
        });
        // Mirrors the listener above for the confirm field, using its own flag mToggle1 and icon
        // toggleConfirmPwd.
        linCheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mToggle1) {
                    // 隐藏密码
                    mToggle1 = false;
                    toggleConfirmPwd.setImageResource(R.mipmap.btn_list_mimabukejian);
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etConfirmPwd.setSelection(etConfirmPwd.getText().length());

                } else {
                    // 显示密码
                    mToggle1 = true;
                    toggleConfirmPwd.setImageResource(R.mipmap.btn_list_mimakejian);
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etConfirmPwd.setSelection(etConfirmPwd.getText().length());

                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics calls are paired, one in onResume and one in onPause, so the agent
        // sees each visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(this, "确认中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    /**
     * A Boolean true passes tvCode to UIUtil.setCodeTextView, and false does nothing. Any String,
     * whatever its content, is treated as success: it shows a toast and closes the screen. Other
     * types are ignored.
     */
    @Override
    public void showData(Object o) {
        if (o instanceof Boolean) {
            boolean isSuccess = (boolean) o;
            if (isSuccess) {
                UIUtil.setCodeTextView(this, tvCode);
            }
        } else if (o instanceof String) {
            ToastUtil.showToast(this, "密码重置成功");
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);
        // Only the confirm field is cleared, so the number, code and new password stay for a
        // retry.
        etConfirmPwd.setText("");
    }


    @OnClick({R.id.tvCode, R.id.btnSubmit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                String phones = tvPhone.getText().toString().trim();
                // Text that contains '*' is still the masked form, so the full number is used
                // instead. For example, "123****8901" resolves to phoneNumber, while a freshly
                // typed "12345678901" is sent as typed.
                if (!TextUtils.isEmpty(phones) && phones.contains("*")) {
                    phone = phoneNumber;
                } else {
                    phone = tvPhone.getText().toString().trim();
                }
                // Only emptiness is checked before asking for a code. The isMobile check happens
                // on submit.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                } else {
                    // The flag is set before any reply arrives, so it records that a request was
                    // sent, not whether it succeeded.
                    codeRequested = true;
                    mPresenter.getResetMes(phone);
                }
                break;
            case R.id.btnSubmit:
                // Resolves the number the same way as the tvCode case, so both requests use the
                // same number for the same field text.
                phone = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
                    phone = phoneNumber;
                } else {
                    phone = tvPhone.getText().toString().trim();
                }
                String code = etCode.getText().toString().trim();
                String etPwds = etPwd.getText().toString().trim();
                String etConfirmPwds = etConfirmPwd.getText().toString().trim();
                // The checks run in order, and the first failure shows its toast and returns. The
                // passwords are compared after trimming, so "abc " and "abc" count as equal and
                // "abc" is what gets sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                } else if (!StringUtil.isMobile(phone)) {
                    ToastUtil.showToast(this, "请输入正确手机号码");
                    return;
                } else if (!codeRequested) {
                    ToastUtil.showToast(this, "请获取验证码");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(etPwds)) {
                    ToastUtil.showToast(this, "请输入新密码");
                    return;
                } else if (TextUtils.isEmpty(etConfirmPwds)) {
                    ToastUtil.showToast(this, "确认密码不能为空");
                    return;
                } else if (!etConfirmPwds.equals(etPwds)) {
                    ToastUtil.showToast(this, "两次密码不一致");
                    return;
                }

                // Both passwords are sent. They are equal at this point.
                mPresenter.getRestPwd(phone, code, etPwds, etConfirmPwds);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
