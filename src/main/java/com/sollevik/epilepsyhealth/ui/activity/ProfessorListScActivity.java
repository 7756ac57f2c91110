/*
 * Gives each subclass tab a ProfessorRecycleAdapter of that subclass's doctor list and title,
 * empty when the server sent no list.
 */
package com.sollevik.epilepsyhealth.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.bean.SGlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.adapter.ProfessorRecycleAdapter;

/**
 * 带子类的专家分类（样式 5）
 */
public class ProfessorListScActivity extends TabListActivity {
    @Override
    protected RecyclerView.Adapter<?> adapterFor(SGlobalArticleItem sub) {
        ProfessorRecycleAdapter adapter = new ProfessorRecycleAdapter(this);
        adapter.addDatas(list(sub.getDoctorlist()), sub.getSgtitle());
        return adapter;
    }
}
