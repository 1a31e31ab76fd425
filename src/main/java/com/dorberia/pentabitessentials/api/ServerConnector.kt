package com.dorberia.pentabitessentials.api

import com.dorberia.pentabitessentials.ads_manager.AppsKitApiCallBack
import com.dorberia.pentabitessentials.firebase.AppsKitSDK
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONKeys
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Client of the AppsKit SDK backend. Its address is the preference AKS_API_BASE_URL (default: this
 * machine).
 */
object ServerConnector {

    private interface AksApi {
        @GET("apps/{packageName}/subscription")
        fun getAppSubscription(@Path("packageName") packageName: String): Call<JsonElement>
    }

    private fun api(): AksApi = Retrofit.Builder()
        .baseUrl(PreferencesManager.getStringPreferences("AKS_API_BASE_URL", "http://127.0.0.1:8731/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(AksApi::class.java)

    /** Asks for the app's SDK subscription; a granted one stores its expiry date and id. */
    fun checkAppSubscriptionStatus(callBack: AppsKitApiCallBack) {
        api().getAppSubscription(AppsKitSDK.getInstance().context.packageName)
            .enqueue(SinglePointOfResponse(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    val data: Map<String, Any>? = AppsKitSDKJSONManager.getInstance().getFormattedResponse(
                        AppsKitSDKJSONKeys.DATA, response.body(), object : TypeToken<Map<String, Any>>() {}.type
                    )
                    if (data == null) return callBack.onFailure("No subscription data")
                    PreferencesManager.addInPreferences("EXPIRY_DATE", data["expiryDate"]?.toString() ?: "")
                    PreferencesManager.addInPreferences("STORED_APP_SUBSCRIPTION_ID", (data["subscriptionId"] as? Number)?.toInt() ?: 0)
                    PreferencesManager.addInPreferences("LAST_REQUEST_VERSION", PreferencesManager.getIntegerPreferences("VERSION"))
                    callBack.onSuccess(data)
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    callBack.onFailure(t.message ?: "Request failed")
                }
            }))
    }
}
