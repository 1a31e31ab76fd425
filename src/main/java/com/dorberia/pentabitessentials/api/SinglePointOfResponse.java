/*
 * Wraps a Retrofit callback so each JSON response is screened before the caller sees it.
 * Successful responses are forwarded unchanged. Error responses that carry a body become a
 * ClientException holding the server's message. Transport failures are logged and passed on. Any
 * exception raised while handling a response is logged and reported to the wrapped callback as a
 * ClientException with a generic message.
 */
package com.dorberia.pentabitessentials.api;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
import com.dorberia.pentabitessentials.api.exceptions.ClientException;
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONKeys;
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class SinglePointOfResponse implements Callback<JsonElement> {

    /**
     * Every result this class handles is forwarded here, either unchanged or converted into an
     * onFailure call.
     */
    private final Callback<JsonElement> originalCallback;

    public SinglePointOfResponse(Callback<JsonElement> originalCallback) {
        this.originalCallback = originalCallback;
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {

        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Exception in onResponse: " +t.getMessage());
        // The original Throwable is passed through as it is, so callers still see the network or
        // conversion error type.
        originalCallback.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // The try also covers the wrapped callback's own onResponse, so an exception thrown there
        // is caught below and followed by an onFailure call.
        try {

            // isSuccessful means a 2xx status; 4xx and 5xx codes take the error branch.
            if (response.isSuccessful()){

                originalCallback.onResponse(call, response);
            }else if (response.errorBody()!=null) {
                // Extract the server's message from the error body and report it as a client error
                String message = AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.errorBody(), new TypeToken<String>() {
                }.getType());
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Exception in onResponse: " +response.errorBody());
                originalCallback.onFailure(call, new ClientException(message));
            }
        } catch (Exception e) {
            AdsErrorLogger.logException(e, new StringBuilder("Exception in onResponse: "), AppsKitSDKLogManager.getInstance(),AppsKitSDKLogType.ERROR);
            originalCallback.onFailure(call, new ClientException("Something went wrong"));
        }
    }
}
