/*
 * A plain record of one collected article. It implements Serializable so it can go through
 * MyApplication.saveObject and readObject. It declares no serialVersionUID, so the runtime derives
 * one from the class shape. Adding, removing or renaming a field therefore makes files saved
 * earlier unreadable, and readObject then returns null.
 */
package com.sollevik.epilepsyhealth.bean;

import java.io.Serializable;

/**
 * 我的收藏: one collected article, kept serialized in the collect list.
 */
public class MyCollect implements Serializable {
    String id;
    String img;
    String title;
    String content;
    String type;//分类标题
    String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
