/*
 * Declares the API server's calls for Retrofit. Each method is a GET on a path relative to the
 * base URL that AppClient supplies, and its arguments become query parameters. Each returns an
 * RxJava Observable whose body Gson turns into a MainModel. The request goes out only when the
 * Observable is subscribed to, and every reply shares the one MainModel shape that callers read
 * resultcode and resultvalue from.
 */
package com.sollevik.epilepsyhealth.retrofit;

import com.sollevik.epilepsyhealth.mvp.main.MainModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API server's requests: GETs whose reply is a MainModel. A null query value is left out.
 */
public interface ApiStores {
    @GET("aboutme")
    Observable<MainModel> aboutme();

    @GET("home")
    Observable<MainModel> home();

    @GET("version")
    Observable<MainModel> version();

    @GET("keyword")
    Observable<MainModel> keyword();

    /**
     * Parameters are sent in the order declared, so login("a", "b") requests
     * login?utelphone=a&upwd=b.
     */
    @GET("login")
    Observable<MainModel> login(@Query("utelphone") String utelphone, @Query("upwd") String upwd);

    @GET("getcode")
    Observable<MainModel> getcode(@Query("utelphone") String utelphone, @Query("isregister") String isregister);

    @GET("register")
    Observable<MainModel> register(@Query("utelphone") String utelphone, @Query("upwd") String upwd,
                                   @Query("uname") String uname, @Query("usex") String usex, @Query("ucode") String ucode);

    @GET("matchcode")
    Observable<MainModel> matchcode(@Query("utelphone") String utelphone, @Query("ucode") String ucode);

    @GET("fupdatepwd")
    Observable<MainModel> fupdatepwd(@Query("utelphone") String utelphone, @Query("upwd") String upwd, @Query("ucode") String ucode);

    @GET("updateuname")
    Observable<MainModel> updateuname(@Query("uid") String uid, @Query("uname") String uname);

    @GET("cpwd")
    Observable<MainModel> cpwd(@Query("oldpwd") String oldpwd, @Query("uid") String uid, @Query("newpwd") String newpwd);

    @GET("headlist")
    Observable<MainModel> headlist();

    @GET("updatehead")
    Observable<MainModel> updatehead(@Query("id") String id, @Query("uid") String uid);

    @GET("feedback")
    Observable<MainModel> feedback(@Query("content") String content);

    @GET("like")
    Observable<MainModel> like(@Query("aid") String aid, @Query("uid") String uid, @Query("appid") String appid);

    @GET("islike")
    Observable<MainModel> islike(@Query("aid") String aid, @Query("uid") String uid, @Query("appid") String appid);

    @GET("comment")
    Observable<MainModel> comment(@Query("aid") String aid, @Query("uid") String uid, @Query("content") String content, @Query("gstyle") String gstyle);

    @GET("businesslinks")
    Observable<MainModel> businesslinks(@Query("city") String city, @Query("diseasetype") String diseasetype);

    @GET("personalcenter")
    Observable<MainModel> personalcenter();

    @GET("clicknumber")
    Observable<MainModel> clicknumber(@Query("type") String type);

    @GET("submitkey")
    Observable<MainModel> submitkey(@Query("key") String key);

    /**
     * Paging values are plain strings passed as given, so pageNo "1" and pageSize "20" become
     * pageNo=1&pageSize=20. No range check is made here.
     */
    @GET("doctorscheduling")
    Observable<MainModel> doctorscheduling(@Query("date") String date, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * gid picks the one category the server returns in the reply.
     */
    @GET("category")
    Observable<MainModel> category(@Query("gid") String gid);

    @GET("recommend")
    Observable<MainModel> recommend();

    @GET("video")
    Observable<MainModel> video(@Query("type") String type);

    @GET("videoroom")
    Observable<MainModel> videoroom(@Query("aid") String aid);

    @GET("appointment")
    Observable<MainModel> appointment();
}
