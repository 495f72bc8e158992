package com.ixrevex.hx.http.v1;

import com.ixrevex.hx.base.BasePresenter;

import javax.inject.Inject;

/**
 * Password reset: the code request hands the view true, the reset hands it the number whose password changed.
 */
public class Presenter extends BasePresenter<Contract.View> {
    @Inject
    public Presenter() {
    }

    public void getResetMes(String phone) {
        request(mApi.sendResetCode(phone));
    }

    public void getRestPwd(String phone, String code, String pwd, String confirmPwd) {
        request(mApi.resetPassword(phone, code, pwd, confirmPwd));
    }
}
