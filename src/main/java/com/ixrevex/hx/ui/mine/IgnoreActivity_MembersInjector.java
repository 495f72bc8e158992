/*
 * Dagger members injector for IgnoreActivity: it keeps a Presenter provider and, on injection,
 * hands it together with the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixrevex.hx.ui.mine;

import com.ixrevex.hx.base.BaseActivity_MembersInjector;
import com.ixrevex.hx.http.v1.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IgnoreActivity_MembersInjector implements MembersInjector<IgnoreActivity> {
  private final Provider<Presenter> mPresenterProvider;

  public IgnoreActivity_MembersInjector(Provider<Presenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled, so by default a null provider is stored
    // and fails later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IgnoreActivity> create(Provider<Presenter> mPresenterProvider) {
    return new IgnoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IgnoreActivity instance) {
    // A null activity fails at once with this message, before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
