package com.ixrevex.hx.base;

/**
 * What a presenter calls on its screen around and after each request.
 */
public interface BaseView {
    void showProgress();

    void endProgress();

    void showData(Object o);

    void showError(String msg);
}
