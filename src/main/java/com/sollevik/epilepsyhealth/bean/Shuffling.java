/*
 * Carries the image link, link, title and description of one focus-image entry. The fields are
 * public, and the description has no getter or setter, so it is only reachable through the field
 * itself.
 */
package com.sollevik.epilepsyhealth.bean;

public class Shuffling {//焦点图
    public String simgurl;//图片链接
    public String sdesc;//描述
    public String slink;//链接
    public String stitle;//标题

    public String getSimgurl() {
        return simgurl;
    }

    public void setSimgurl(String simgurl) {
        this.simgurl = simgurl;
    }

    public String getSlink() {
        return slink;
    }

    public void setSlink(String slink) {
        this.slink = slink;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }
}
