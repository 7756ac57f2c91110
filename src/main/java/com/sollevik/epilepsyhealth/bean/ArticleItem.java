/*
 * A flat, mutable record that can carry article data (a-prefixed fields), doctor data (the
 * d-prefixed fields, matching Doctor's scalar fields) and hospital data (the h-prefixed fields,
 * matching Hospital). It also holds gtitle, sid and gstyle. Every field is a String except astyle,
 * which is an int, and amultiimgurl, which is a list. Each accessor only reads or assigns its
 * field, with no validation, conversion or copying. Fields are package-private, so other classes
 * in this package can also read and write them without the accessors.
 */
package com.sollevik.epilepsyhealth.bean;

import java.util.ArrayList;

/**
 * Only the implicit no-argument constructor exists, so each new instance starts with every
 * reference null and astyle at 0 until setters run.
 */
public class ArticleItem  {
    String aintroduction;//简介
    String aimgurl;//图片url
    /**
     * Height and width are kept as unparsed text. Anything that sizes an image from them must
     * convert them itself and handle null when they were never set.
     */
    String aheight;
    String awidth;
    String aprice;//价格
    String alessonnumber;//课程数
    String adate;
    String asource;
    String adescribe;//描述
    String alink;//链接
    /**
     * The only primitive field, so an item whose style was never set reads 0, indistinguishable
     * from an explicit 0.
     */
    int astyle;//模板样式
    String aid;
    String atitle;
    String alessonpersonname;
    String apublishername;
    String apubheadpicurl;//头像
    /**
     * These four counters are Strings holding whatever text the setter received, so sums,
     * comparisons or sorting by count need parsing first.
     */
    String acommentnumber;//评论
    String alikenumber;//点赞
    String atranspondnumber;//转发
    String aglancenumber;//阅读数
    /**
     * gstyle is held as a String, the same form that ActivityGoto.style accepts and parses with
     * Integer.parseInt.
     */
    String gtitle;
    String sid;
    String gstyle;//三级列表
    ArrayList<String> amultiimgurl;//多图

    public String getAheight() {
        return aheight;
    }

    public void setAheight(String aheight) {
        this.aheight = aheight;
    }

    public String getAwidth() {
        return awidth;
    }

    public void setAwidth(String awidth) {
        this.awidth = awidth;
    }

    /**
     * These fourteen fields carry the same names as Doctor's String fields but not its
     * DoctorDetail list. Nothing here copies values between the two classes, so each must be set
     * separately.
     */
    String did;
    String dimgurl;
    String dname;
    String dstatus;
    String dposition;
    String dsection;
    String dhospital;
    String dlink;
    String dschedulingdate;
    String ddesc;
    String dpeoplehot;
    String dasknumber;
    String dbusinesslink;
    String ddiseasecategory;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDimgurl() {
        return dimgurl;
    }

    public void setDimgurl(String dimgurl) {
        this.dimgurl = dimgurl;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDstatus() {
        return dstatus;
    }

    public void setDstatus(String dstatus) {
        this.dstatus = dstatus;
    }

    public String getDposition() {
        return dposition;
    }

    public void setDposition(String dposition) {
        this.dposition = dposition;
    }

    public String getDsection() {
        return dsection;
    }

    public void setDsection(String dsection) {
        this.dsection = dsection;
    }

    public String getDhospital() {
        return dhospital;
    }

    public void setDhospital(String dhospital) {
        this.dhospital = dhospital;
    }

    public String getDlink() {
        return dlink;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public String getDdesc() {
        return ddesc;
    }

    public void setDdesc(String ddesc) {
        this.ddesc = ddesc;
    }

    public String getDpeoplehot() {
        return dpeoplehot;
    }

    public void setDpeoplehot(String dpeoplehot) {
        this.dpeoplehot = dpeoplehot;
    }

    public String getDasknumber() {
        return dasknumber;
    }

    public void setDasknumber(String dasknumber) {
        this.dasknumber = dasknumber;
    }

    public String getDbusinesslink() {
        return dbusinesslink;
    }

    public void setDbusinesslink(String dbusinesslink) {
        this.dbusinesslink = dbusinesslink;
    }

    public String getDdiseasecategory() {
        return ddiseasecategory;
    }

    public void setDdiseasecategory(String ddiseasecategory) {
        this.ddiseasecategory = ddiseasecategory;
    }

    public String getDschedulingdate() {
        return dschedulingdate;
    }

    public void setDschedulingdate(String dschedulingdate) {
        this.dschedulingdate = dschedulingdate;
    }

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

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public String getHbusinesslink() {
        return hbusinesslink;
    }

    public void setHbusinesslink(String hbusinesslink) {
        this.hbusinesslink = hbusinesslink;
    }

    public String getHimgurl() {
        return himgurl;
    }

    public void setHimgurl(String himgurl) {
        this.himgurl = himgurl;
    }

    /**
     * The same eleven hospital fields, by name, that Hospital declares. Their accessors appear
     * above the declarations, which Java allows.
     */
    String hid;
    String hname;
    String hnature;
    String hdesc;
    String hscore;
    String hcity;
    String hgrade;
    String htype;
    String hlink;
    String hbusinesslink;
    String himgurl;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public ArrayList<String> getAmultiimgurl() {
        return amultiimgurl;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and accepts null, leaving the getter
     * returning null.
     */
    public void setAmultiimgurl(ArrayList<String> amultiimgurl) {
        this.amultiimgurl = amultiimgurl;
    }

    public String getGtitle() {
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public String getGstyle() {
        return gstyle;
    }

    public void setGstyle(String gstyle) {
        this.gstyle = gstyle;
    }

    public String getAglancenumber() {
        return aglancenumber;
    }

    public void setAglancenumber(String aglancenumber) {
        this.aglancenumber = aglancenumber;
    }

    public String getApublishername() {
        return apublishername;
    }

    public void setApublishername(String apublishername) {
        this.apublishername = apublishername;
    }

    public String getApubheadpicurl() {
        return apubheadpicurl;
    }

    public void setApubheadpicurl(String apubheadpicurl) {
        this.apubheadpicurl = apubheadpicurl;
    }

    public String getAcommentnumber() {
        return acommentnumber;
    }

    public void setAcommentnumber(String acommentnumber) {
        this.acommentnumber = acommentnumber;
    }

    public String getAtranspondnumber() {
        return atranspondnumber;
    }

    public void setAtranspondnumber(String atranspondnumber) {
        this.atranspondnumber = atranspondnumber;
    }

    public String getAlikenumber() {
        return alikenumber;
    }

    public void setAlikenumber(String alikenumber) {
        this.alikenumber = alikenumber;
    }

    public String getAsource() {
        return asource;
    }

    public void setAsource(String asource) {
        this.asource = asource;
    }

    public String getAdate() {
        return adate;
    }

    public void setAdate(String adate) {
        this.adate = adate;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAintroduction() {
        return aintroduction;
    }

    public void setAintroduction(String aintroduction) {
        this.aintroduction = aintroduction;
    }

    public int getAstyle() {
        return astyle;
    }

    public void setAstyle(int astyle) {
        this.astyle = astyle;
    }

    public String getAlessonpersonname() {
        return alessonpersonname;
    }

    public void setAlessonpersonname(String alessonpersonname) {
        this.alessonpersonname = alessonpersonname;
    }

    public String getAlessonnumber() {
        return alessonnumber;
    }

    public void setAlessonnumber(String alessonnumber) {
        this.alessonnumber = alessonnumber;
    }

    public String getAlink() {
        return alink;
    }

    public void setAlink(String alink) {
        this.alink = alink;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAtitle() {
        return atitle;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public String getAimgurl() {
        return aimgurl;
    }

    public void setAimgurl(String aimgurl) {
        this.aimgurl = aimgurl;
    }

    public String getAdescribe() {
        return adescribe;
    }

    public void setAdescribe(String adescribe) {
        this.adescribe = adescribe;
    }

    public String getAprice() {
        return aprice;
    }

    public void setAprice(String aprice) {
        this.aprice = aprice;
    }

}
