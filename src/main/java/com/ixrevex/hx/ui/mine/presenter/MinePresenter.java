package com.ixrevex.hx.ui.mine.presenter;

import com.ixrevex.hx.base.BasePresenter;
import com.ixrevex.hx.ui.mine.contract.MineContract;

import javax.inject.Inject;

/**
 * Invitations: the friends a user invited (FriendModel) and the user's own invitation link (ExtensionBean).
 */
public class MinePresenter extends BasePresenter<MineContract.View> {
    @Inject
    public MinePresenter() {
    }

    public void getInviteFriend(String userId, String token) {
        request(mApi.inviteFriends(userId, token));
    }

    public void getLinkedInfo(String userId, String token) {
        request(mApi.linkInfo(userId, token));
    }
}
