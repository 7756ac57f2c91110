/*
 * Holds one drug listing as eight String fields (id, drug number, name, image URL, company name,
 * description, price and an ask link) with plain get and set pairs. GlobalArticleItem keeps a list
 * of these in drugsShopping. Nothing is validated or defaulted, so unset fields read null.
 */
package com.sollevik.epilepsyhealth.bean;

public class DrugsShopping {
    String did;
    String dDrugsnumber;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * The accessor keeps the field's lowercase d after "get", so the field name and the accessor
     * names must change together.
     */
    public String getdDrugsnumber() {
        return dDrugsnumber;
    }

    public void setdDrugsnumber(String dDrugsnumber) {
        this.dDrugsnumber = dDrugsnumber;
    }

    String dimgurl;
    String dDrugname;

    public String getDimgurl() {
        return dimgurl;
    }

    public void setDimgurl(String dimgurl) {
        this.dimgurl = dimgurl;
    }

    public String getdDrugname() {
        return dDrugname;
    }

    public void setdDrugname(String dDrugname) {
        this.dDrugname = dDrugname;
    }

    public String getDcompanyname() {
        return dcompanyname;
    }

    public void setDcompanyname(String dcompanyname) {
        this.dcompanyname = dcompanyname;
    }

    public String getDdesc() {
        return ddesc;
    }

    public void setDdesc(String ddesc) {
        this.ddesc = ddesc;
    }

    public String getDprice() {
        return dprice;
    }

    public void setDprice(String dprice) {
        this.dprice = dprice;
    }

    String dcompanyname;
    String ddesc;
    /**
     * Price stays text exactly as set, so no numeric rounding or currency arithmetic happens in
     * this class.
     */
    String dprice;//价格
    String asklink;//链接

    public String getAsklink() {
        return asklink;
    }

    public void setAsklink(String asklink) {
        this.asklink = asklink;
    }


}
