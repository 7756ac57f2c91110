/*
 * Lists every category from the presenter's category reply as plain one-line text rows, and
 * tapping a row hands that category's style, title and id to ActivityGoto.style. The adapter is an
 * anonymous class over the list captured from the model, so nothing is kept between replies.
 */
package com.sollevik.epilepsyhealth.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.mvp.main.MainModel;

import java.util.ArrayList;

/**
 * 发现：全部分类的标题，点击进入该分类的列表
 */
public class FindFragment extends BaseListFragment {

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected void load() {
        mvpPresenter.categoryRetrofitRxjava("");
    }

    @Override
    protected void show(MainModel model) {
        final ArrayList<GlobalArticleItem> categories = model.getResultvalue().getCategory();
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The platform's simple_list_item_1 layout has a TextView as its root, which
                // onBindViewHolder relies on when it casts itemView; the empty anonymous subclass
                // is needed because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // item is final so the click listener below captures this row's own category, not
                // the one bound last.
                final GlobalArticleItem item = categories.get(position);
                ((TextView) holder.itemView).setText(item.getGtitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityGoto.style(getActivity(), item.getGstyle(), item.getGtitle(), item.getGid());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
    }
}
