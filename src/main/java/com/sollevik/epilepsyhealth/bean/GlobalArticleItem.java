/*
 * A group node holding an id, title, image URL and style code, four flag-like String fields, and
 * six lists: doctorlist, taglist, drugsShopping, articleItem, hospitallist and sglobalarticleitem.
 * Each setter stores the given list reference and each getter returns it unchanged, so a list is
 * shared with whoever passed it in and stays null until set. No field is derived from another;
 * every value must be assigned explicitly.
 */
package com.sollevik.epilepsyhealth.bean;

import java.util.ArrayList;

public class GlobalArticleItem {
    String gid;
    String gtitle;
    String gimgurl;
    String gstyle;

    public String getGisvideos() {
        return gisvideos;
    }

    public void setGisvideos(String gisvideos) {
        this.gisvideos = gisvideos;
    }

    /**
     * Holds Doctor records, each of which may carry its own DoctorDetail list, giving a two-level
     * nesting under this group.
     */
    ArrayList<Doctor> doctorlist;

    public ArrayList<Doctor> getDoctorlist() {
        return doctorlist;
    }

    public void setDoctorlist(ArrayList<Doctor> doctorlist) {
        this.doctorlist = doctorlist;
    }

    String gisvideos;
    ArrayList<String> taglist;

    public ArrayList<String> getTaglist() {
        return taglist;
    }

    public void setTaglist(ArrayList<String> taglist) {
        this.taglist = taglist;
    }

    /**
     * gfree and gisfree are separate fields with separate accessors; setting one leaves the other
     * untouched and possibly null.
     */
    public String getGfree() {
        return gfree;
    }

    public void setGfree(String gfree) {
        this.gfree = gfree;
    }

    public String getGrecommend() {
        return grecommend;
    }

    public void setGrecommend(String grecommend) {
        this.grecommend = grecommend;
    }

    String gfree;
    String grecommend;

    public ArrayList<DrugsShopping> getDrugsShopping() {
        return drugsShopping;
    }

    public void setDrugsShopping(ArrayList<DrugsShopping> drugsShopping) {
        this.drugsShopping = drugsShopping;
    }

    ArrayList<DrugsShopping> drugsShopping;

    public String getGisfree() {
        return gisfree;
    }

    public void setGisfree(String gisfree) {
        this.gisfree = gisfree;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public String getGimgurl() {
        return gimgurl;
    }

    public void setGimgurl(String gimgurl) {
        this.gimgurl = gimgurl;
    }

    /**
     * ArticleItem also declares gtitle and gstyle of its own. Nothing here copies this group's
     * values into its items, so the two must be set independently.
     */
    ArrayList<ArticleItem> articleItem;
    String gisfree;


    public ArrayList<ArticleItem> getArticleItem() {
        return articleItem;
    }

    public void setArticleItem(ArrayList<ArticleItem> articleItem) {
        this.articleItem = articleItem;
    }

    ArrayList<Hospital> hospitallist;

    public ArrayList<Hospital> getHospitallist() {
        return hospitallist;
    }

    public void setHospitallist(ArrayList<Hospital> hospitallist) {
        this.hospitallist = hospitallist;
    }

    /**
     * gstyle is a String, the same form ActivityGoto.style takes as its style argument.
     */
    public String getGstyle() {
        return gstyle;
    }

    public void setGstyle(String gstyle) {
        this.gstyle = gstyle;
    }

    public ArrayList<SGlobalArticleItem> getSglobalarticleitem() {
        return sglobalarticleitem;
    }

    public void setSglobalarticleitem(ArrayList<SGlobalArticleItem> sglobalarticleitem) {
        this.sglobalarticleitem = sglobalarticleitem;
    }

    ArrayList<SGlobalArticleItem> sglobalarticleitem;
 }
