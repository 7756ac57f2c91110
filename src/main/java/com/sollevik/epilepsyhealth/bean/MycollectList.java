/*
 * A Serializable holder of MyCollect entries. setMyCollect appends instead of replacing, so each
 * call grows the list and duplicates are kept.
 */
package com.sollevik.epilepsyhealth.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MycollectList implements Serializable  {
    ArrayList<MyCollect> myCollect = new ArrayList<MyCollect>();

    public ArrayList<MyCollect> getMyCollect() {
        return myCollect;
    }

    public void setMyCollect(MyCollect myCollect) {
        this.myCollect.add(myCollect);
    }
}
