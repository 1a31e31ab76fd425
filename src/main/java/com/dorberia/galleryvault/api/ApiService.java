/*
 * Retrofit interface for the server calls; each one returns a Call that yields raw Gson
 * JsonElement. Every request sends the app version in the x-app-version header, and storage,
 * verify, subscription and sync calls also send x-auth-token. The caller builds JSON bodies, and
 * subscription goes as a form-encoded field.
 */
package com.dorberia.galleryvault.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiService {

    @GET("storage-size")
    Call< JsonElement > getStorage(@Header("x-app-version") String versionCode, @Header("x-auth-token")  String token);

    @POST("send-verification-email")
    Call< JsonElement > sendVerificationCode(@Header("x-app-version") String versionCode, @Body okhttp3.RequestBody body);

    @POST("verify-code")
    Call<JsonElement>verifyCode(@Header("x-app-version") String versionCode, @Header("x-auth-token")  String id, @Body okhttp3.RequestBody body);

    @GET("refresh-token/{id}")
    Call<JsonElement> refreshToken(@Header("x-app-version") String versionCode, @Path("id") String id);

    @FormUrlEncoded
    @PUT("subscription")
    Call< JsonElement >saveSubscriptionToServer(@Header("x-app-version") String versionCode,
                                  @Header("x-auth-token") String token, @Field("subscription") String subscription);

    @POST("sync")
    Call<JsonElement>syncRequest(@Header("x-app-version") String versionCode,
                                 @Header("x-auth-token") String token,@Body okhttp3.RequestBody requestBody);

}
