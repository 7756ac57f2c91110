/*
 * Shows a category split into subclasses, one tab each. show rebuilds the tabs from the reply's
 * subclass list. Each tab selection looks up the subclass at the tab's position in subs and swaps
 * in a fresh adapter from adapterFor.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.bean.SGlobalArticleItem;

import java.util.ArrayList;

/**
 * 带子类的分类列表：每个子类一个标签，列表显示选中标签的子类，子类的哪个列表交给哪个适配器由 adapterFor 决定。
 */
public abstract class TabListActivity extends CategoryListActivity {
    private TabLayout tabLayout;
    /**
     * Starts empty so it is never null. show replaces it, and tab positions index into it.
     */
    private ArrayList<SGlobalArticleItem> subs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new adapter is built on every selection, so returning to a tab rebuilds its
                // list from subs.
                recyclerView.setAdapter(adapterFor(subs.get(tab.getPosition())));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** 子类的列表放进适配器 */
    protected abstract RecyclerView.Adapter<?> adapterFor(SGlobalArticleItem sub);

    @Override
    protected void show(GlobalArticleItem category) {
        subs = list(category.getSglobalarticleitem());
        // Clearing first keeps tab positions equal to indexes in the new subs after a refresh.
        // With no subclasses no tab is added, and the list keeps its earlier adapter.
        tabLayout.removeAllTabs();
        // 第一个加入的标签自动选中，显示它的列表
        for (SGlobalArticleItem sub : subs) {
            tabLayout.addTab(tabLayout.newTab().setText(sub.getSgtitle()));
        }
    }

    @Override
    protected int getLayoutId() {
        // Besides tabLayout, this layout must hold recyclerView and swipeRefreshLayout, which the
        // parent's onCreate looks up.
        return R.layout.activity_tab_list;
    }
}
