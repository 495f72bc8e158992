/*
 * The Retrofit interface to the backend. One shared OkHttpClient and one service are built against
 * Constants.BASE_URL, and Gson turns each JSON reply into an HttpResult of the declared data type.
 * Every call is a form-encoded POST whose @Field names become the keys of the request body.
 */
package com.ixrevex.hx.http;

import com.ixrevex.hx.common.Constants;
import com.ixrevex.hx.ui.mine.model.ExtensionBean;
import com.ixrevex.hx.ui.mine.model.FriendModel;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    /**
     * The client is public so callers can read its dispatcher; the tests poll its running calls to
     * know when replies are due.
     */
    OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Built once, when the interface is first initialised; every presenter shares it through
     * BasePresenter.mApi.
     */
    Api SERVICE = new Retrofit.Builder().baseUrl(Constants.BASE_URL).client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

    @FormUrlEncoded
    @POST("user/sendResetCode")
    Call<HttpResult<Boolean>> sendResetCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Call<HttpResult<String>> resetPassword(@Field("mobile") String mobile, @Field("code") String code,
                                           @Field("password") String password, @Field("confirmPassword") String confirmPassword);

    /**
     * Both invitation calls identify the user by userId and token fields in the body, not by a
     * header.
     */
    @FormUrlEncoded
    @POST("user/inviteFriends")
    Call<HttpResult<FriendModel>> inviteFriends(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/linkInfo")
    Call<HttpResult<ExtensionBean>> linkInfo(@Field("userId") String userId, @Field("token") String token);
}
