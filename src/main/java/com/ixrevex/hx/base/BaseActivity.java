/*
 * Base for the MVP screens. onCreate runs the subclass's initInject, which must fill mPresenter,
 * and then attaches this activity to that presenter as its view, so later presenter replies reach
 * this screen. getActivityComponent builds a new component on each call.
 */
package com.ixrevex.hx.base;

import android.app.Activity;
import android.os.Bundle;

import com.ixrevex.hx.di.ActivityComponent;
import com.ixrevex.hx.di.DaggerActivityComponent;

import javax.inject.Inject;

/**
 * Injects mPresenter through initInject and hands it this screen before the subclass builds its views.
 */
public abstract class BaseActivity<T extends BasePresenter> extends Activity implements BaseView {
    @Inject
    protected T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
        // This throws NullPointerException if initInject left mPresenter unset.
        mPresenter.attachView(this);
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.create();
    }

    public abstract void initInject();

    public abstract void initView();

    public abstract void initData();
}
