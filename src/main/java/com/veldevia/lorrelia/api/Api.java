/*
 * Builds a single Retrofit ApiService with OkHttp timeouts, Gson bodies and RxJava call adapters.
 * getInstance creates it lazily, once, under a lock. The interceptor reads the saved token on
 * every request rather than when the client is built, so a login or logout takes effect on the
 * next call.
 */
package com.veldevia.lorrelia.api;

import com.torvelio.base.bases.BaseApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import common.util.sp.CommonUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client: Retrofit on ApiService.BASE_HOST with Gson and RxJava. Every request carries
 * the saved login token in the header "token" (empty when logged out).
 */
public class Api {
    public static Api instance;
    public ApiService service;

    public Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Without an application context the header is still sent, carrying an
                        // empty token.
                        String token = BaseApplication.getAppContext() == null ? ""
                                : CommonUtils.getString(BaseApplication.getAppContext(), "LOGINTOKEN", "");
                        // header replaces any token header the request already had.
                        return chain.proceed(chain.request().newBuilder().header("token", token).build());
                    }
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized stops two threads from each building a client on first use.
     */
    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}
