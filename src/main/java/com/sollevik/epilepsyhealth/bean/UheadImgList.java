/*
 * One selectable avatar record, holding an id and an image URL as plain strings that are set and
 * read without checks.
 */
package com.sollevik.epilepsyhealth.bean;

/**
 * 可选头像
 */
public class UheadImgList {
    String id;
    String imgurl;//图片链接

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
