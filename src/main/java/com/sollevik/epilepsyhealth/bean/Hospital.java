/*
 * A plain record of one hospital: eleven String fields with get and set pairs that assign
 * directly, with no checks or copies. GlobalArticleItem keeps lists of these in hospitallist, and
 * ArticleItem declares the same eleven field names. Every field reads null until its setter runs.
 */
package com.sollevik.epilepsyhealth.bean;

public class Hospital {
    public String getHimgurl() {
        return himgurl;
    }

    public void setHimgurl(String himgurl) {
        this.himgurl = himgurl;
    }

    /**
     * Fields are spread between and after the accessors; where they are declared has no effect on
     * behaviour.
     */
    String himgurl;

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    String hlink;

    public String getHbusinesslink() {
        return hbusinesslink;
    }

    public void setHbusinesslink(String hbusinesslink) {
        this.hbusinesslink = hbusinesslink;
    }

    String hbusinesslink;
    String hid;

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public String getHnature() {
        return hnature;
    }

    public void setHnature(String hnature) {
        this.hnature = hnature;
    }

    public String getHdesc() {
        return hdesc;
    }

    public void setHdesc(String hdesc) {
        this.hdesc = hdesc;
    }

    public String getHscore() {
        return hscore;
    }

    public void setHscore(String hscore) {
        this.hscore = hscore;
    }

    public String getHcity() {
        return hcity;
    }

    public void setHcity(String hcity) {
        this.hcity = hcity;
    }

    public String getHgrade() {
        return hgrade;
    }

    public void setHgrade(String hgrade) {
        this.hgrade = hgrade;
    }

    public String getHtype() {
        return htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    String hname;
    String hnature;
    String hdesc;
    /**
     * The score is stored as text, so ordering hospitals by score needs parsing, and an unset
     * score is null.
     */
    String hscore;
    String hcity;
    String hgrade;
    String htype;
}
