/*
 * Shows search suggestions as one line of text per row. The list can be swapped with refreshData,
 * which keeps a reference to it and redraws.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollevik.epilepsyhealth.R;

import java.util.List;

/**
 * 搜索提示词列表
 */
public class SearchMyAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public SearchMyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshData(List<String> data) {
        // The reference is kept, not copied, so later edits to data show at the next notify. Null
        // makes getCount 0.
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.search_item_tv)).setText(list.get(position));
        return convertView;
    }
}
