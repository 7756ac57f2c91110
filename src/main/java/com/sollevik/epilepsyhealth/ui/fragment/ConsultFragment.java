/*
 * Shows recommended doctors in the inherited list: load sends one presenter request with fixed
 * arguments, and show takes the recommenddoctor group from the reply and binds its doctor list and
 * title.
 */
package com.sollevik.epilepsyhealth.ui.fragment;

import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;
import com.sollevik.epilepsyhealth.ui.adapter.ProfessorRecycleAdapter;

/**
 * 咨询：推荐医生的第一页
 */
public class ConsultFragment extends BaseListFragment {

    public static ConsultFragment newInstance() {
        return new ConsultFragment();
    }

    @Override
    protected void load() {
        mvpPresenter.doctorSchedulingRetrofitRxjava("1", "20");
    }

    @Override
    protected void show(MainModel model) {
        GlobalArticleItem doctors = model.getResultvalue().getRecommenddoctor();
        ProfessorRecycleAdapter adapter = new ProfessorRecycleAdapter(getActivity());
        // A new adapter is built on each show, so a later reply replaces the list instead of
        // adding to it.
        adapter.addDatas(doctors.getDoctorlist(), doctors.getGtitle());
        recyclerView.setAdapter(adapter);
    }
}
