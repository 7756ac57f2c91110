/*
 * Lists the user's saved items: each row shows the item's title and type text and loads its image
 * with Glide. Items come in through addData, which appends to a list the adapter owns and
 * refreshes the view.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.MyCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表：图片、标题、分类
 */
public class MyCollectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned and never null, so getCount needs no null check.
     */
    private List<MyCollect> list = new ArrayList<>();

    public MyCollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so each call adds a page. A null page adds nothing but still
     * refreshes the view.
     */
    public void addData(List<MyCollect> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyCollect getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mycollect_item, parent, false);
        }
        MyCollect item = list.get(position);
        ((TextView) convertView.findViewById(R.id.mycollect_title_tv)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.mycollect_type_tv)).setText(item.getType());
        // centerCrop fills the row's ImageView. A new load on each bind keeps recycled rows from
        // showing an earlier item's picture.
        Glide.with(context).load(item.getImg()).centerCrop().into((ImageView) convertView.findViewById(R.id.mycollect_iv));
        return convertView;
    }
}
