/*
 * Holds the fields of one result in a plain mutable container: text status values, counts, single
 * items and lists of items. Each field has a getter and setter with no logic between them. There
 * is no constructor, so every field stays null until its setter runs, and callers must null-check
 * any field a given result did not fill. Setters keep the reference they are given and getters
 * return that same object, so lists read from here are shared with whoever else holds them.
 */
package com.sollevik.epilepsyhealth.bean;

import java.util.ArrayList;

public class ResultValue {
    /**
     * Kept as a String rather than a boolean; this class never reads the value, so callers must
     * compare it as text and handle null.
     */
    private String islike;//是否喜欢
    private String usercomment;//用户评价
    private String phonenumber;//电话号码
    /**
     * This count is a String, so it must be parsed before any arithmetic, and a parse of null or
     * non-numeric text fails in the caller, not here.
     */
    private String recomment;//评论数
    private String username;
    /**
     * Stored and returned exactly as given; no part of this class transforms or clears it.
     */
    private String userpwd;
    /**
     * The outcome is held as raw text; the meaning of each value is decided by the code that reads
     * it, not here.
     */
    private String registers;//注册结果

    /**
     * Holds the list reference passed to the setter, so appending to the returned list also
     * changes what this object holds.
     */
    private ArrayList<ArticleItem> likevideo;
    private GlobalArticleItem healthvideo;

    /**
     * This field and the two after it each carry the raw text outcome of one profile change, kept
     * apart so one result can report all three.
     */
    private String reface;//更换头像结果
    private String reuname;//修改用户名结果
    private String repwd;//修改密码结果

    /**
     * This count is also text, like the one after it, so a missing value shows up as null rather
     * than zero.
     */
    private String appointmentnumber;//预约数
    private String consultnumber;//咨询
    private String businesslink;//商务合作
    private String appointment;//预约
    /**
     * Single nested objects like this one are null until set; there is no empty default to fall
     * back on.
     */
    private Down down;//软件下载
    private User user;
    private Doctor doctor;
    private AboutMe aboutme;
    private ArticleItem advertisement;//广告
    private GlobalArticleItem epilepsyrequired;//癫痫速览
    private GlobalArticleItem recommendvideo;//精彩视频
    private GlobalArticleItem recommendarticle;//专家倾诉
    private GlobalArticleItem recommenddoctor;//推荐医生
    private GlobalArticleItem recommendhospital;//推荐医院
    private GlobalArticleItem todaytopic;//每日新闻
    /**
     * Lists here may be null or empty, and the two cases mean different things to a caller: never
     * set versus set with no entries.
     */
    private ArrayList<ArticleItem> shuffling;//轮播图广告
    private ArrayList<ArticleItem> articleItem;
    private ArrayList<GlobalArticleItem> category;
    private ArrayList<UheadImgList> uheadimglist;
    private ArrayList<UserComment> usercommentlist;
    /**
     * This list and the next two hold plain strings rather than bean objects, so callers get names
     * or words without any ids attached.
     */
    private ArrayList<String> hospitallist;
    private ArrayList<String> doctorlist;
    private ArrayList<String> selkeyword;
    private ArrayList<ArticleItem> everydaynewslist;

    /**
     * Every getter in this class returns the field directly, giving null for anything not yet set.
     */
    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getUsercomment() {
        return usercomment;
    }

    public void setUsercomment(String usercomment) {
        this.usercomment = usercomment;
    }

    public ArrayList<UserComment> getUsercommentlist() {
        return usercommentlist;
    }

    /**
     * The list is stored, not copied, so later changes the caller makes to it show through this
     * getter.
     */
    public void setUsercommentlist(ArrayList<UserComment> usercommentlist) {
        this.usercommentlist = usercommentlist;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRegisters() {
        return registers;
    }

    /**
     * Overwrites any earlier value with no check; passing null clears the field.
     */
    public void setRegisters(String registers) {
        this.registers = registers;
    }

    public ArrayList<ArticleItem> getLikevideo() {
        return likevideo;
    }

    public void setLikevideo(ArrayList<ArticleItem> likevideo) {
        this.likevideo = likevideo;
    }

    public GlobalArticleItem getHealthvideo() {
        return healthvideo;
    }

    public void setHealthvideo(GlobalArticleItem healthvideo) {
        this.healthvideo = healthvideo;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public ArrayList<ArticleItem> getEverydaynewslist() {
        return everydaynewslist;
    }

    public void setEverydaynewslist(ArrayList<ArticleItem> everydaynewslist) {
        this.everydaynewslist = everydaynewslist;
    }

    public GlobalArticleItem getTodaytopic() {
        return todaytopic;
    }

    public void setTodaytopic(GlobalArticleItem todaytopic) {
        this.todaytopic = todaytopic;
    }

    public GlobalArticleItem getRecommendvideo() {
        return recommendvideo;
    }

    public void setRecommendvideo(GlobalArticleItem recommendvideo) {
        this.recommendvideo = recommendvideo;
    }

    public GlobalArticleItem getRecommendarticle() {
        return recommendarticle;
    }

    public void setRecommendarticle(GlobalArticleItem recommendarticle) {
        this.recommendarticle = recommendarticle;
    }

    public GlobalArticleItem getRecommendhospital() {
        return recommendhospital;
    }

    public void setRecommendhospital(GlobalArticleItem recommendhospital) {
        this.recommendhospital = recommendhospital;
    }

    public ArrayList<UheadImgList> getUheadimglist() {
        return uheadimglist;
    }

    public void setUheadimglist(ArrayList<UheadImgList> uheadimglist) {
        this.uheadimglist = uheadimglist;
    }

    public String getRepwd() {
        return repwd;
    }

    public void setRepwd(String repwd) {
        this.repwd = repwd;
    }

    public String getReface() {
        return reface;
    }

    public void setReface(String reface) {
        this.reface = reface;
    }

    public String getReuname() {
        return reuname;
    }

    public void setReuname(String reuname) {
        this.reuname = reuname;
    }

    public String getAppointmentnumber() {
        return appointmentnumber;
    }

    public void setAppointmentnumber(String appointmentnumber) {
        this.appointmentnumber = appointmentnumber;
    }

    public String getConsultnumber() {
        return consultnumber;
    }

    public void setConsultnumber(String consultnumber) {
        this.consultnumber = consultnumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public ArrayList<String> getHospitallist() {
        return hospitallist;
    }

    public void setHospitallist(ArrayList<String> hospitallist) {
        this.hospitallist = hospitallist;
    }

    public ArrayList<String> getDoctorlist() {
        return doctorlist;
    }

    public void setDoctorlist(ArrayList<String> doctorlist) {
        this.doctorlist = doctorlist;
    }

    public AboutMe getAboutme() {
        return aboutme;
    }

    public void setAboutme(AboutMe aboutme) {
        this.aboutme = aboutme;
    }

    public String getBusinesslink() {
        return businesslink;
    }

    public void setBusinesslink(String businesslink) {
        this.businesslink = businesslink;
    }

    public ArrayList<GlobalArticleItem> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<GlobalArticleItem> category) {
        this.category = category;
    }

    public ArticleItem getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(ArticleItem advertisement) {
        this.advertisement = advertisement;
    }

    public GlobalArticleItem getEpilepsyrequired() {
        return epilepsyrequired;
    }

    public void setEpilepsyrequired(GlobalArticleItem epilepsyrequired) {
        this.epilepsyrequired = epilepsyrequired;
    }

    public String getRecomment() {
        return recomment;
    }

    public void setRecomment(String recomment) {
        this.recomment = recomment;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The field is a list even though its name is singular, so callers iterate it rather than read
     * one item.
     */
    public ArrayList<ArticleItem> getArticleItem() {
        return articleItem;
    }

    public void setArticleItem(ArrayList<ArticleItem> articleItem) {
        this.articleItem = articleItem;
    }

    public GlobalArticleItem getRecommenddoctor() {
        return recommenddoctor;
    }

    public void setRecommenddoctor(GlobalArticleItem recommenddoctor) {
        this.recommenddoctor = recommenddoctor;
    }

    public ArrayList<String> getSelkeyword() {
        return selkeyword;
    }

    public void setSelkeyword(ArrayList<String> selkeyword) {
        this.selkeyword = selkeyword;
    }

    public Down getDown() {
        return down;
    }

    public void setDown(Down down) {
        this.down = down;
    }

    public ArrayList<ArticleItem> getShuffling() {
        return shuffling;
    }

    public void setShuffling(ArrayList<ArticleItem> shuffling) {
        this.shuffling = shuffling;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }
}
