/*
 * Shows avatar images in a grid, one cell per item of the list it was given. Each cell is loaded
 * with Glide from the item's image URL. The list is kept by reference, so changes appear only
 * after the adapter is notified.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.UheadImgList;

import java.util.List;

/**
 * 可选头像网格
 */
public class GridviewHeadPicAdapter extends BaseAdapter {
    private Context context;
    private List<UheadImgList> list;

    public GridviewHeadPicAdapter(Context context, List<UheadImgList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which read the list directly, are
        // not called for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public UheadImgList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells skip inflation; attachToRoot false leaves adding the cell to the
            // grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_head_pic_item, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.head_pic_item_iv);
        // Loaded on every bind, so a reused cell gets the new URL instead of the old picture.
        Glide.with(context).load(list.get(position).getImgurl()).into(iv);
        return convertView;
    }
}
