package com.sollevik.epilepsyhealth.ui.widget;

/**
 * 城市选择列表的条目：按 getItemForIndex 排序分组，显示 getDisplayInfo
 */
public interface ContactItemInterface {
    String getItemForIndex();

    String getDisplayInfo();
}
