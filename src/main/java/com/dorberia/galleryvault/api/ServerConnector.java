/*
 * Runs the vault's account, sync, subscription and storage requests asynchronously through a
 * Retrofit service and reports each result to a ResponseCallback. One lazily built instance owns a
 * single OkHttp client whose interceptor checks connectivity before every request. Each public
 * method enqueues one call. On response it pulls fields out of the JSON body, often writes tokens
 * and user ids into preferences, and then passes the server message plus one method-specific value
 * to the callback. syncRequest, saveSubscription and getStorage send JWT_TOKEN, which in this
 * class only verifyCode, refreshToken and saveSubscription write.
 */
package com.dorberia.galleryvault.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.api.SinglePointOfResponse;
import com.dorberia.galleryvault.BuildConfig;
import com.dorberia.galleryvault.api.exceptions.NoConnectivityException;
import com.dorberia.galleryvault.api.exceptions.UnstableInternetException;
import com.dorberia.galleryvault.aws_s3.FolderActionKeys;
import com.dorberia.galleryvault.aws_s3.S3OperationQueuesSourceManager;
import com.dorberia.galleryvault.models.FileStorageModel;
import com.dorberia.galleryvault.models.User;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONKeys;
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.simple.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerConnector {

    /**
     * Built on the first getInstance call. The base URL is read only then, so a later change to
     * API_BASE_URL does not reach an existing instance.
     */
    private static ServerConnector instance;
    /**
     * Retrofit-generated ApiService implementation that every public method sends its request
     * through.
     */
    private ApiService apiService;

    public static ServerConnector getInstance() {
        if (instance == null) {
            instance = new ServerConnector();
        }
        return instance;
    }

    private ServerConnector() {
        // Retrofit requires a base URL that ends with a slash, as the built-in default does.
        String BASE_URL = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("API_BASE_URL", "https://api.vault.example/v1/");
        // A stored null or empty value would still come back instead of the default, so the
        // default is applied again here.
        if (BASE_URL == null || BASE_URL.isEmpty()) {
            BASE_URL = "https://api.vault.example/v1/";
        }
        getClient(BASE_URL);
    }

    private void getClient(String BASE_URL) {
        // The constructor is the only caller, so this runs once per instance.
        if (apiService == null) {
            // The interceptor runs before each request. Only the write timeout is raised to 30
            // seconds; connect and read timeouts keep OkHttp's defaults.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        try {
                            // Only an explicit false stops the request; a null availability result
                            // lets it proceed.
                            if (Boolean.FALSE.equals(Utils.Companion.isNetworkAvailable())) {
                                throw new NoConnectivityException();
                            } else {
                                return chain.proceed(chain.request());
                            }
                        } catch (Exception e) {
                            // Interceptors may only throw IOException. Every failure here,
                            // including the NoConnectivityException just above and any error from
                            // chain.proceed, is logged and then replaced by
                            // UnstableInternetException, so the call fails with that message.
                            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, e.getMessage());
                            throw new UnstableInternetException();
                        }
                    })
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            // Lenient mode lets Gson accept slightly malformed JSON bodies instead of failing the
            // call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            apiService = new Retrofit.Builder().baseUrl(BASE_URL).client(okClient).addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService.class);
        }
    }


    /**
     * The body pairs email with type "code". On success the callback gets the message and the
     * response's token field as its second value.
     */
    public void sendVerificationCode(String email, ResponseCallback callback) {
        // Every call passes BuildConfig.VERSION_NAME as its first argument, the x-app-version header.
        apiService.sendVerificationCode(BuildConfig.VERSION_NAME, new RequestBody(ObjectConverter.getKeyValueCategoryPair("email", email), ObjectConverter.getKeyValueCategoryPair("type", "code")).getRequestBody()).enqueue(new SinglePointOfResponse(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                callback.onSuccess(AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.body(), new TypeToken<String>() {
                }.getType()), AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        }));
    }

    public void verifyCode(String code, ResponseCallback callback) {
        // Sends STORED_JWT_TOKEN here, not JWT_TOKEN.
        apiService.verifyCode(BuildConfig.VERSION_NAME, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_JWT_TOKEN"), new RequestBody(ObjectConverter.getKeyValueCategoryPair("code", code)).getRequestBody()).enqueue(new SinglePointOfResponse(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // This stored token is what later syncRequest, saveSubscription and getStorage
                // calls send.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("JWT_TOKEN", AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
                // The same token is decoded and its JSON converted to a User; the user's id is
                // then stored under two keys.
                String decoded = JWTUtils.decoded(AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
                User user = AppsKitSDKJSONManager.getInstance().convertJsonToObject(decoded, new TypeToken<User>() {
                }.getType());
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("STORED_UNIQUE_TOKEN", user.getId());
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("USER_ID", user.getId());
                // The second callback value is the decoded User.
                callback.onSuccess(AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.body(), new TypeToken<String>() {
                }.getType()), user);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        }));
    }

    /**
     * Uploads the user JSON under the "usersJSON" key and hands the server's returned list to the
     * download queue manager.
     */
    public void syncRequest(JSONObject userJson, ResponseCallback callback) throws Exception {

        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "User data Json is : " + userJson);

        // An unset (null) IS_EMAIL_VERIFIED still lets the sync through; only an explicit false
        // blocks it. When blocked, onFailure runs synchronously and no request is made.
        if (Boolean.FALSE.equals(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_EMAIL_VERIFIED"))) {
            callback.onFailure("Please verify your email first");
            return;
        }
        apiService.syncRequest(BuildConfig.VERSION_NAME, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("JWT_TOKEN"), new RequestBody(ObjectConverter.getKeyValueCategoryPair("usersJSON", userJson)).getRequestBody()).enqueue(new SinglePointOfResponse(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Response of syncRequest : " + response.body());
                // The string list under the LOCAL_DOWNLOAD_ACTION key is set before the callback
                // runs, so the callback sees the queue already updated.
                S3OperationQueuesSourceManager.getInstance().setS3DownloadQueue(AppsKitSDKJSONManager.getInstance().getFormattedResponse(FolderActionKeys.LOCAL_DOWNLOAD_ACTION.getID(), response.body(), new TypeToken<List<String>>() {
                }.getType()));

                // The second value is always true on this path.
                callback.onSuccess(AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.body(), new TypeToken<String>() {
                }.getType()), true);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Failure Response of syncRequest : " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        }));
    }

    /**
     * The caller supplies the token instead of reading it from preferences.
     */
    public void refreshToken(String token, ResponseCallback callback) {
        apiService.refreshToken(BuildConfig.VERSION_NAME, token).enqueue(new SinglePointOfResponse(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A refresh rewrites every session key: JWT_TOKEN, USER_ID, the whole USER object,
                // STORED_UNIQUE_TOKEN and the refresh time.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("JWT_TOKEN", AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
                String decoded = JWTUtils.decoded(AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
                User user = AppsKitSDKJSONManager.getInstance().convertJsonToObject(decoded, new TypeToken<User>() {
                }.getType());
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("USER_ID", user.getId());
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("USER", user);
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("STORED_UNIQUE_TOKEN", user.getId());
                // The US locale keeps the digits ASCII on any device. HH gives a 24-hour clock,
                // and the zero-padded fields are joined by underscores.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("LAST_DATE_OF_TOKEN_REFRESH", new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US).format(new Date()));
                // Unlike verifyCode, this passes the raw token string as the second value, not the
                // User.
                callback.onSuccess(AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.body(), new TypeToken<String>() {
                }.getType()), AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Failed in refreshToken reason : " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        }));
    }

    public void saveSubscription(String info, ResponseCallback callback) {
        // info is sent as-is rather than wrapped in a RequestBody.
        apiService.saveSubscriptionToServer(BuildConfig.VERSION_NAME, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("JWT_TOKEN"), info).enqueue(new SinglePointOfResponse(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The response token overwrites JWT_TOKEN, so later calls send it.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("JWT_TOKEN", AppsKitSDKJSONManager.getInstance().getFormattedResponse("token", response.body(), new TypeToken<String>() {
                }.getType()));
                // DATA is parsed as a FileStorageModel, the same shape getStorage returns.
                callback.onSuccess(AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.body(), new TypeToken<String>() {
                }.getType()), AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.DATA, response.body(), new TypeToken<FileStorageModel>() {
                }.getType()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        }));
    }

    public void getStorage(ResponseCallback callback) {
        // Nothing is written to preferences; the callback gets the message and DATA as a
        // FileStorageModel.
        apiService.getStorage(BuildConfig.VERSION_NAME, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("JWT_TOKEN")).enqueue(new SinglePointOfResponse(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                callback.onSuccess(AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.MESSAGE, response.body(), new TypeToken<String>() {
                }.getType()), AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.DATA, response.body(), new TypeToken<FileStorageModel>() {
                }.getType()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        }));
    }
}
