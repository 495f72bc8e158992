package com.ixrevex.hx.base;

import javax.inject.Provider;

/**
 * The base activity's share of the generated injectors: each screen's injector calls injectMPresenter.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {}

  public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
