/*
 * The view contract of the password-reset Presenter. It adds nothing to BaseView, so results reach
 * the screen only through showData and showError.
 */
package com.ixrevex.hx.http.v1;

import com.ixrevex.hx.base.BaseView;

public interface Contract {
    interface View extends BaseView {
    }
}
