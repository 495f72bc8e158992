/*
 * Base of the presenters. attachView stores the screen, and request enqueues a call on the shared
 * Api service, bracketing it with the screen's progress calls. Every outcome calls endProgress
 * before exactly one of showData or showError, so each showProgress is matched once.
 */
package com.ixrevex.hx.base;

import com.ixrevex.hx.http.Api;
import com.ixrevex.hx.http.HttpResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a backend call for its view: progress around it, the data to showData, a refusal or failure to showError.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    protected final Api mApi = Api.SERVICE;

    public void attachView(V view) {
        mView = view;
    }

    protected <D> void request(Call<HttpResult<D>> call) {
        // attachView must have run before this, or mView is null here.
        mView.showProgress();
        call.enqueue(new Callback<HttpResult<D>>() {
            @Override
            public void onResponse(Call<HttpResult<D>> call, Response<HttpResult<D>> response) {
                mView.endProgress();
                HttpResult<D> result = response.body();
                // Retrofit leaves body() null for a non-2xx status, such as a 404, so the HTTP
                // status message is shown instead.
                if (result == null) {
                    mView.showError(response.message());
                } else if (result.code != 0) {
                    mView.showError(result.msg);
                } else {
                    // data goes to showData as it arrived, null included.
                    mView.showData(result.data);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<D>> call, Throwable t) {
                // Network errors and replies that Gson cannot convert arrive here; getMessage may
                // be null.
                mView.endProgress();
                mView.showError(t.getMessage());
            }
        });
    }
}
