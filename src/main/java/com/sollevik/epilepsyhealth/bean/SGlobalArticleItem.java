/*
 * Groups one category record: its id, title, text flags, and three lists of attached articles,
 * doctors and hospitals, each read and written through getters and setters with no added logic.
 * The fields have package access, so other classes in this package can read or assign them
 * directly and skip the setters.
 */
package com.sollevik.epilepsyhealth.bean;

import java.util.ArrayList;

public class SGlobalArticleItem {
    String sgid; //分类ID
    String sgtitle; //分类名称
    ArrayList<ArticleItem> articleItem; //附加文章记录
    /**
     * This flag and the two other flag fields are Strings, so null, an empty string and any value
     * text are all possible and must be compared as text.
     */
    String sgfree; //是否免费
    String sgrecommend;//是否推荐
    ArrayList<Doctor> doctorlist;
    /**
     * Starts null like the other lists; a category with no hospitals may hold either null or an
     * empty list.
     */
    ArrayList<Hospital> shospitallist;
    String sgisvideos;//是否为视频类型

    public String getSgid() {
        return sgid;
    }

    public void setSgid(String sgid) {
        this.sgid = sgid;
    }

    public String getSgtitle() {
        return sgtitle;
    }

    public void setSgtitle(String sgtitle) {
        this.sgtitle = sgtitle;
    }

    public ArrayList<ArticleItem> getArticleItem() {
        return articleItem;
    }

    public void setArticleItem(ArrayList<ArticleItem> articleItem) {
        this.articleItem = articleItem;
    }

    public String getSgfree() {
        return sgfree;
    }

    public void setSgfree(String sgfree) {
        this.sgfree = sgfree;
    }

    public String getSgrecommend() {
        return sgrecommend;
    }

    public void setSgrecommend(String sgrecommend) {
        this.sgrecommend = sgrecommend;
    }

    public ArrayList<Doctor> getDoctorlist() {
        return doctorlist;
    }

    public void setDoctorlist(ArrayList<Doctor> doctorlist) {
        this.doctorlist = doctorlist;
    }

    public ArrayList<Hospital> getShospitallist() {
        return shospitallist;
    }

    public void setShospitallist(ArrayList<Hospital> shospitallist) {
        this.shospitallist = shospitallist;
    }

    public String getSgisvideos() {
        return sgisvideos;
    }

    public void setSgisvideos(String sgisvideos) {
        this.sgisvideos = sgisvideos;
    }
}
