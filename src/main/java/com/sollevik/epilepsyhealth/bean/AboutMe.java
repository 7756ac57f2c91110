/*
 * Holds the contact and link strings of the about screen, filled through setters and read through
 * getters. Nothing is checked or defaulted, so any field never set reads null. The fields have
 * package access, so other classes in the bean package can reach them without the accessors.
 */
package com.sollevik.epilepsyhealth.bean;

/**
 * 关于我们: the links and phone the app stores as properties.
 */
public class AboutMe {
    String phone;//电话, a tel: URI
    String web;
    String companyaddress;
    String agreement;//用户协议
    String policy;//隐私政策
    String treatypolicy;
    String download;//下载地址

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getTreatypolicy() {
        return treatypolicy;
    }

    public void setTreatypolicy(String treatypolicy) {
        this.treatypolicy = treatypolicy;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
