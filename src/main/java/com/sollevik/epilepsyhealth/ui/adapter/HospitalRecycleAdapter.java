/*
 * Shows a list of hospitals, one row per Hospital, all with one view type. addDatas appends
 * hospitals, stores a key and triggers a rebind. Each bind fills the row's image and texts, then
 * hands the Hospital and the current key to the holder. A tap on a row starts DetailActivity with
 * the hospital's fields and a title built from the key, using the context given to the
 * constructor.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.Hospital;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.widget.ClickProxy;
import com.sollevik.epilepsyhealth.ui.widget.GlideRoundTransform;

import java.util.ArrayList;

public class HospitalRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文
    private Context context;

    //医院列表数据type
    public static final int TYPE_TYPE = 10;

    //医院列表数据
    ArrayList<Hospital> hospitallist = new ArrayList<>();

    //跳转详情页的标题前缀
    private String key;

    /**
     * The key is copied when the holder is created and again at each bind, so the detail title
     * uses the key of the latest addDatas.
     */
    public class HolderHospital extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView hospitalItemIv;
        TextView hospitalTitleTv;
        TextView hospitalGradeTv;
        TextView hospitalNatureTv;
        TextView hospitalDescTv;
        LinearLayout hospitalLl;

        Hospital hospital;
        String key;

        public HolderHospital(View itemView, String key) {
            super(itemView);
            hospitalItemIv = itemView.findViewById(R.id.hospital_item_iv);
            hospitalTitleTv = itemView.findViewById(R.id.hospital_title_tv);
            hospitalGradeTv = itemView.findViewById(R.id.hospital_grade_tv);
            hospitalNatureTv = itemView.findViewById(R.id.hospital_nature_tv);
            hospitalDescTv = itemView.findViewById(R.id.hospital_desc_tv);
            hospitalLl = itemView.findViewById(R.id.hospital_ll);
            hospitalLl.setOnClickListener(new ClickProxy(this));
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(context,DetailActivity.class);
            // Id, name, description and image URL are turned into Strings with "" +, so a null
            // field arrives as "null". hlink is passed as is.
            intent.putExtra("aid",""+ hospital.getHid());
            intent.putExtra("atitle",""+ hospital.getHname());
            intent.putExtra("adesc",""+ hospital.getHdesc());
            intent.putExtra("aphoto",""+ hospital.getHimgurl());
            intent.putExtra("alink", hospital.getHlink());
            // The detail title is the key with 详情 appended: a key of 医院 gives 医院详情, and a null key
            // gives null详情.
            intent.putExtra("categorygtitle", key+"详情" );
            context.startActivity(intent);
        }

        public void adddata(Hospital hospital) {
            this.hospital = hospital;
        }
    }

    public HospitalRecycleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TYPE:
                return new HolderHospital(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hospital_list_item, parent, false), key);
            // An unknown view type only logs and returns null.
            default:
                Log.d("error", "viewholder is null");
        }
        return null;
    }

    // Multiple type  多布局
    @Override
    public int getItemViewType(int position) {
        return TYPE_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderHospital) {
            bindHolderHospital((HolderHospital) holder, position);
        }
    }

    private void bindHolderHospital(HolderHospital holder, final int position) {
        // Every field is read from hospitallist at this position when the row is bound. The image
        // is loaded with GlideRoundTransform applied.
        Glide.with(context).load(hospitallist.get(position).getHimgurl()).transform(new GlideRoundTransform(context)).into(holder.hospitalItemIv);
        holder.hospitalTitleTv.setText(hospitallist.get(position).getHname());
        holder.hospitalGradeTv.setText(hospitallist.get(position).getHgrade());
        holder.hospitalNatureTv.setText(hospitallist.get(position).getHnature());
        holder.hospitalDescTv.setText(hospitallist.get(position).getHdesc());
        // These two assignments give onClick the data it reads, so a tap before the first bind
        // finds hospital unset.
        holder.adddata(hospitallist.get(position));
        holder.key = key;
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of hospitals, or 0 when there is no list.
        return hospitallist!=null ? hospitallist.size():0;
    }


    /**
     * Hospitals are appended and the key is replaced; call clearAdapter before loading a fresh
     * list.
     */
    public void addDatas(ArrayList<Hospital> hospitals, String key) {
        hospitallist.addAll(hospitals);
        this.key = key;
        notifyDataSetChanged();
    }

    /**
     * Only the list is emptied. The key stays until the next addDatas replaces it.
     */
    public void clearAdapter() {
        hospitallist.clear();
        notifyDataSetChanged();
    }

    //跳转点击监听(未使用)
    class MypOnclickListener implements View.OnClickListener {
        String key;
        String style;

        public MypOnclickListener(String key, String style) {
            this.key = key;
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            ActivityGoto.style((Activity) context, style, key, "");
        }
    }
}
