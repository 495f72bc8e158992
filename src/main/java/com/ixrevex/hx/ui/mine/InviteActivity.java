/*
 * Shows how many people the user invited and lists them, and offers ways to share an invite link.
 * initData sends two MinePresenter requests with userId and token from PreferencesUtil. Their
 * results reach showData as a FriendModel, which fills the count and list, or an ExtensionBean,
 * which fills the share fields. The share dialog's callbacks read those fields to draw a QR code,
 * copy the link, or share through ShareUtils to QQ, QZone, WeChat or WeChat Moments.
 * onActivityResult passes each result on to UMShareAPI.
 */
package com.ixrevex.hx.ui.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrevex.hx.R;
import com.ixrevex.hx.adapter.base.CommonAdapter;
import com.ixrevex.hx.adapter.base.ViewHolder;
import com.ixrevex.hx.base.BaseActivity;
import com.ixrevex.hx.common.Constants;
import com.ixrevex.hx.ui.mine.contract.MineContract;
import com.ixrevex.hx.ui.mine.model.ExtensionBean;
import com.ixrevex.hx.ui.mine.model.FriendModel;
import com.ixrevex.hx.ui.mine.presenter.MinePresenter;
import com.ixrevex.hx.utils.DialogUtil;
import com.ixrevex.hx.utils.PreferencesUtil;
import com.ixrevex.hx.utils.QRCode;
import com.ixrevex.hx.utils.ShareUtils;
import com.ixrevex.hx.utils.SystemUtil;
import com.ixrevex.hx.utils.ToastUtil;
import com.ixrevex.hx.utils.UmengEventUtils;
import com.ixrevex.hx.widget.PopVerifyWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * 邀请
 */

public class InviteActivity extends BaseActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.img_friend)
    ImageView imgFriend;
    @BindView(R.id.tvNumPerson)
    TextView tvNumPerson;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Bound to img_share. Tapping it logs an "invite" event and opens the share dialog.
     */
    @BindView(R.id.img_share)
    ImageButton myPublicity;
    @BindView(R.id.lins)
    RelativeLayout lins;
    /**
     * Rebuilt by initAdapter each time a FriendModel with a non-null list arrives.
     */
    CommonAdapter<FriendModel.ListBean> mInviteAdapter;
    /**
     * Replaced by a new popup on each tap of tvState.
     */
    private PopVerifyWindow mPopupWindow;
    /**
     * Created in initData before any request, because showData appends to it. The adapter holds
     * this same list.
     */
    private ArrayList<FriendModel.ListBean> mInvitelist;
    /**
     * The share fields stay null until an ExtensionBean arrives. Without linkInfo, faceInvitation
     * and the platforms share nothing and copyLink says so.
     */
    String linkInfo;
    String linkInfoSlogan;
    String linkInfoText;
    /**
     * Appended to Constants.IMAGE_URL for the platform shares. Java string concatenation writes a
     * null value as the text "null".
     */
    String linkImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Views are bound before initView sets listeners on them and before initData can lead to
        // showData writing to them.
        ButterKnife.bind(this);
        SystemUtil.setImmersionBar(this, false);
        initView();
        initData();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showProgress() {
        DialogUtil.showLoading(this, "加载中");
    }

    @Override
    public void endProgress() {
        DialogUtil.hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(this, msg);

    }

    @Override
    public void initView() {
        back.setOnClickListener(v -> finish());
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup text says that "verified" means identity verification is complete,
                // that is, real name plus a bound card.
                mPopupWindow = new PopVerifyWindow(InviteActivity.this, "已认证指已经完成身份认证，即实名+绑卡的状态。");
                mPopupWindow.showPopupWindow(findViewById(R.id.tvState), new PopVerifyWindow.PopCallback() {
                }, InviteActivity.this);
            }
        });
        myPublicity.setOnClickListener(v -> {
            UmengEventUtils.CommonClick(InviteActivity.this, "invite");
            DialogUtil.shareDialog(InviteActivity.this, new DialogUtil.shareDialogCallback() {


                @Override
                public void faceInvitation() {
                    // The QR dialog only opens once linkInfo is set. Until then the tap does
                    // nothing.
                    if (!TextUtils.isEmpty(linkInfo)) {
                        showEditDialog(InviteActivity.this);
                    }
                }

                @Override
                public void copyLink() {
                    if (!TextUtils.isEmpty(linkInfo)) {
                        //复制链接到剪贴板
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("linkInfo", linkInfo);
                        myClipboard.setPrimaryClip(myClip);
                        //复制成功
                        ToastUtil.showToast(InviteActivity.this, "复制成功");
                    } else {
                        ToastUtil.showToast(InviteActivity.this, "复制内容不能为空");
                    }

                }

                @Override
                public void qq() {
                    // The four platform callbacks pass the same fields and differ only in the
                    // SHARE_MEDIA target. Unlike the two above, they do not check linkInfo first.
                    ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoText, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.QQ);


                }

                @Override
                public void qqzone() {
                    ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoText, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.QZONE);
                }

                @Override
                public void wx() {
                    ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoText, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void wxpy() {
                    ShareUtils.shareWeb(InviteActivity.this, linkInfo, linkInfoSlogan, linkInfoText, Constants.IMAGE_URL + linkImage, R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });

        });
    }

    @Override
    public void initData() {
        mInvitelist = new ArrayList<>();
        // The two requests are independent. Each answer reaches showData on its own, in whichever
        // order they arrive.
        mPresenter.getInviteFriend(PreferencesUtil.getString(this, "userId"), PreferencesUtil.getString(this, "token"));
        getLinkedInfo();
    }

    @Override
    public void showData(Object o) {
        if (o instanceof ExtensionBean) {
            //获取推广内容
            ExtensionBean extensionBean = (ExtensionBean) o;
            linkInfo = extensionBean.getAppLingInfoUrl();
            linkImage = extensionBean.getAppLinkImage();
            linkInfoSlogan = extensionBean.getAppLinkInfoSlogan();
            linkInfoText = extensionBean.getAppLinkInfoTest();
        } else if (o instanceof FriendModel) {
            FriendModel friendModel = (FriendModel) o;
            // Concatenating with "" turns the count into text, so setText shows it as characters
            // rather than looking it up as a resource.
            tvNumPerson.setText("" + friendModel.getCount());
            // A null list leaves the adapter as it was. An empty list still builds an adapter with
            // no rows. Items are appended without clearing earlier ones.
            if (friendModel.getList() != null) {
                if (friendModel.getList().size() > 0) {
                    mInvitelist.addAll(friendModel.getList());
                }
                initAdapter();
            }
        }
    }

    private void initAdapter() {
        mInviteAdapter = new CommonAdapter<FriendModel.ListBean>(this, R.layout.item_invite_record, mInvitelist) {
            @Override
            protected void convert(ViewHolder holder, FriendModel.ListBean item, int position) {
                TextView tvPhone = holder.getView(R.id.tvPhone);
                TextView tvTime = holder.getView(R.id.tvTime);
                TextView tvState = holder.getView(R.id.tvState);
                //手机号
                String telNumber = item.getMobile().substring(0, 3);
                String telNumberlastfour = item.getMobile().substring(item.getMobile().length() - 4);
                tvPhone.setText(telNumber + "****" + telNumberlastfour);
                //日期
                tvTime.setText(item.getRegistTime());
                // A recycled row may hold another record's colours.
                // Status "1" or "2" shows unverified with every text in invite_bg, "3" shows
                // verified, and any other value shows no status.
                tvPhone.setTextColor(getResources().getColor(R.color.invite_text));
                tvTime.setTextColor(getResources().getColor(R.color.invite_text));
                tvState.setTextColor(getResources().getColor(R.color.invite_text));
                switch (item.getVerifyStatus()) {
                    case "1":
                    case "2":
                        tvState.setText("未认证");
                        tvPhone.setTextColor(getResources().getColor(R.color.invite_bg));
                        tvTime.setTextColor(getResources().getColor(R.color.invite_bg));
                        tvState.setTextColor(getResources().getColor(R.color.invite_bg));
                        break;
                    case "3":
                        tvState.setText("已认证");
                        break;
                    default:
                        tvState.setText("");
                }
            }
        };
        // A new vertical layout manager and adapter are attached on every call.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(mInviteAdapter);
    }

    /**
     * Draws linkInfo as a QR bitmap, with 265 as the size argument, inside an inflated layout,
     * then shows it in a dialog sized to the screen.
     */
    public void showEditDialog(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_generate_orcode, null);
        ImageView imgQrCode = mView.findViewById(R.id.img_orcode);


        Bitmap bitmap = QRCode.createQRCode(linkInfo, 265);
        imgQrCode.setImageBitmap(bitmap);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(mView);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        /*获取屏幕的宽和高*/
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
       /* 设置宽高 */
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is sized from the screen in pixels. On a 1080 by 1920 screen that is 864 wide
        // and 960 high.
        p.width = (int) (displayWidth * 0.8);
        p.height = (int) (displayHeight * 0.5);
        dialog.setCanceledOnTouchOutside(true);
        // The size is written back to the window after show, so the dialog takes these dimensions.
        dialog.getWindow().setAttributes(p);
    }

    private void getLinkedInfo() {
        mPresenter.getLinkedInfo(PreferencesUtil.getString(this, "userId"), PreferencesUtil.getString(this, "token"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is also passed to UMShareAPI, the Umeng share entry point that the
        // SHARE_MEDIA shares above belong to.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
