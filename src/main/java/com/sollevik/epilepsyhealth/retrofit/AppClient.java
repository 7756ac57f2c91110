package com.sollevik.epilepsyhealth.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance of the API server. The base URL is a setting: tests and other runs
 * point it at their own server before the first request.
 */
public class AppClient {
    public static String API_SERVER_URL = "http://127.0.0.1:8080/";
    private static Retrofit mRetrofit;
    private static String mRetrofitUrl;

    public static Retrofit retrofit() {
        // Rebuilt whenever API_SERVER_URL has changed since the last build, so a new base URL
        // takes effect on the next call. The old instance is dropped.
        if (mRetrofit == null || !API_SERVER_URL.equals(mRetrofitUrl)) {
            mRetrofitUrl = API_SERVER_URL;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(API_SERVER_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
