package com.pritedor.teacher.net;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's server. The server is AppConfig.BASE_URL, or the one
 * named by the system property "teacher.server" (for example http://127.0.0.1:8089) when it is set.
 * Callbacks run on the main thread.
 */
public class RetrofitManager {

    private static final String SERVER = System.getProperty("teacher.server", AppConfig.BASE_URL);

    private static RetrofitManager instance;

    private final Retrofit retrofit;

    private RetrofitManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public <T> T createReq(Class<T> reqServer) {
        return retrofit.create(reqServer);
    }

    public Api createReq() {
        return createReq(Api.class);
    }

    public static Api getInstanceApi() {
        return getInstance().createReq(Api.class);
    }

    public static ManagerApi getInstanceManagerApi() {
        return getInstance().createReq(ManagerApi.class);
    }

    /**
     * A new empty map for the fields of one request.
     */
    public static HashMap<String, Object> getHashMap() {
        return new HashMap<>();
    }
}
