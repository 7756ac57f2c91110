/*
 * A plain record of one doctor: fourteen String fields (did, dname, dhospital and the rest), plus
 * a list of DoctorDetail entries, each holding a title and a description. Accessors only read or
 * assign; there are no defaults or checks, so every field reads null until its setter runs.
 * GlobalArticleItem keeps lists of these in doctorlist.
 */
package com.sollevik.epilepsyhealth.bean;

import java.util.ArrayList;

public class Doctor {
    String did;
    String dimgurl;
    String dname;
    String dstatus;
    String dposition;
    String dsection;

    public String getDschedulingdate() {
        return dschedulingdate;
    }

    public void setDschedulingdate(String dschedulingdate) {
        this.dschedulingdate = dschedulingdate;
    }

    public String getDhospital() {
        return dhospital;
    }

    public void setDhospital(String dhospital) {
        this.dhospital = dhospital;
    }

    /**
     * Fields are declared between and after the accessors; declaration order does not change
     * behaviour.
     */
    String dhospital;
    String dschedulingdate;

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

    String ddesc;
    String dpeoplehot;
    String dasknumber;
    String dbusinesslink;
    String ddiseasecategory;
    String dlink;
    public String getDlink() {
        return dlink;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }



    /**
     * The field shares its name with the DoctorDetail type, and the accessors below spell the
     * element type with its full package name.
     */
    ArrayList<DoctorDetail> DoctorDetail;

    public ArrayList<com.sollevik.epilepsyhealth.bean.DoctorDetail> getDoctorDetail() {
        return DoctorDetail;
    }

    /**
     * The parameter differs from the field only in its first letter's case. Renaming it to
     * DoctorDetail would make this line assign the field to itself and never store the argument.
     */
    public void setDoctorDetail(ArrayList<com.sollevik.epilepsyhealth.bean.DoctorDetail> doctorDetail) {
        DoctorDetail = doctorDetail;
    }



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
}
