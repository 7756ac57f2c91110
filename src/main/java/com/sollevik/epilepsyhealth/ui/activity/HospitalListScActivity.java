/*
 * Gives each subclass tab a HospitalRecycleAdapter of that subclass's hospital list and title,
 * empty when the server sent no list.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.bean.SGlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.adapter.HospitalRecycleAdapter;

/**
 * 带子类的医院分类（样式 7）
 */
public class HospitalListScActivity extends TabListActivity {
    @Override
    protected RecyclerView.Adapter<?> adapterFor(SGlobalArticleItem sub) {
        HospitalRecycleAdapter adapter = new HospitalRecycleAdapter(this);
        adapter.addDatas(list(sub.getShospitallist()), sub.getSgtitle());
        return adapter;
    }
}
