/*
 * Carries the login fields that MyApplication.saveLoginInfo writes and getLoginInfo reads back.
 * Each field maps to one SharedPreferences key of the same name, so a field added here persists
 * only once both of those methods handle it.
 */
package com.sollevik.epilepsyhealth.bean;

/**
 * 用户信息; every field is null when nobody is logged in.
 */
public class User {
    /**
     * Every field, the id included, is a String, so ids are stored and compared as text.
     */
    String uid;//用户ID
    String uname;//用户名
    String uface;//头像
    String utelphone;//手机号
    String upwd;//密码
    String usex;//性别
    /**
     * Saved and restored together with the other login fields, so a stored code also persists
     * across restarts.
     */
    String ucode;//验证码

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUface() {
        return uface;
    }

    public void setUface(String uface) {
        this.uface = uface;
    }

    public String getUtelphone() {
        return utelphone;
    }

    public void setUtelphone(String utelphone) {
        this.utelphone = utelphone;
    }

    public String getUpwd() {
        return upwd;
    }

    public void setUpwd(String upwd) {
        this.upwd = upwd;
    }

    public String getUsex() {
        return usex;
    }

    public void setUsex(String usex) {
        this.usex = usex;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }
}
