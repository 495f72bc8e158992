/*
 * The view contract of MinePresenter. It adds nothing to BaseView, so both of its replies arrive
 * through the same showData.
 */
package com.ixrevex.hx.ui.mine.contract;

import com.ixrevex.hx.base.BaseView;

public interface MineContract {
    interface View extends BaseView {
    }
}
