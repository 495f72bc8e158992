/*
 * Dagger members injector for InviteActivity: it keeps a MinePresenter provider and, on injection,
 * passes it with the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixrevex.hx.ui.mine;

import com.ixrevex.hx.base.BaseActivity_MembersInjector;
import com.ixrevex.hx.ui.mine.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  public InviteActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteActivity> create(Provider<MinePresenter> mPresenterProvider) {
    return new InviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null activity throws this NullPointerException before the presenter is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
