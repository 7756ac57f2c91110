/*
 * A city entry for the indexed list widget. getDisplayInfo gives the name that is shown, and
 * getItemForIndex gives the pinyin as the index key. Both strings are stored as passed, with no
 * null check.
 */
package com.sollevik.epilepsyhealth.bean;

import com.sollevik.epilepsyhealth.ui.widget.ContactItemInterface;

/**
 * 城市条目：名称及其拼音
 */
public class CityItem implements ContactItemInterface {
    private String displayInfo;
    private String pinyin;

    public CityItem(String displayInfo, String pinyin) {
        this.displayInfo = displayInfo;
        this.pinyin = pinyin;
    }

    @Override
    public String getItemForIndex() {
        return pinyin;
    }

    @Override
    public String getDisplayInfo() {
        return displayInfo;
    }
}
