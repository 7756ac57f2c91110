/*
 * Builds the home carousel's pages from an item list: each page is an ImageView loaded with Glide.
 * Tapping a page starts DetailActivity with the item's fields as extras.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevik.epilepsyhealth.bean.ArticleItem;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;

import java.util.ArrayList;

/**
 * 首页轮播图的页面：一张图，点击打开文章详情
 */
public class SlideshowAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ArticleItem> list;

    public SlideshowAdapter(Context context, ArrayList<ArticleItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ArticleItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv;
        // Only a recycled ImageView is reused; anything else is replaced by a new light-gray,
        // center-cropped ImageView.
        if (convertView instanceof ImageView) {
            iv = (ImageView) convertView;
        } else {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.LTGRAY);
        }
        final ArticleItem item = list.get(position);
        Glide.with(context).load(item.getAimgurl()).centerCrop().into(iv);
        // Set again on every bind, so a reused view opens the item for its current position.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                // Prefixing "" makes these four extras strings; a null object becomes the text
                // "null". alink, gstyle and gtitle are passed as the getters return them.
                intent.putExtra("aid", "" + item.getAid());
                intent.putExtra("atitle", "" + item.getAtitle());
                intent.putExtra("adesc", "" + item.getAdescribe());
                intent.putExtra("aphoto", "" + item.getAimgurl());
                intent.putExtra("alink", item.getAlink());
                intent.putExtra("gstyle", item.getGstyle());
                intent.putExtra("categorygtitle", item.getGtitle());
                context.startActivity(intent);
            }
        });
        return iv;
    }
}
