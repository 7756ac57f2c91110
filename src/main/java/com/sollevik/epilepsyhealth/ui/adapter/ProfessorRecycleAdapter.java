/*
 * Shows a list of Doctor records as cards in a RecyclerView with a single view type, and opens
 * other screens from each card and its two buttons. addDatas appends records and sets the label
 * kept in key, clearAdapter empties the list, and both refresh the whole view. At bind time a
 * holder gets the doctor's texts and image, the current label, and new listeners on the consult
 * and booking buttons that pass the label plus a string resource to ActivityGoto.style. A tap on
 * the card itself opens DetailActivity with the bound doctor's fields as extras. The button
 * listeners cast the context to Activity, so the adapter must be built with one.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.Doctor;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.widget.CircleImageView;
import com.sollevik.epilepsyhealth.ui.widget.ClickProxy;
import com.sollevik.epilepsyhealth.ui.widget.GlideRoundTransform;

import java.util.ArrayList;

public class ProfessorRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType returns it for every position, so onCreateViewHolder
     * creates a HolderProfessor each time.
     */
    public static final int TYPE_TYPE = 0x09;
    /**
     * Starts empty; addDatas appends instead of replacing, so repeated calls build up rows until
     * clearAdapter is called.
     */
    ArrayList<Doctor> doctorlist = new ArrayList<>();
    private Context context;
    /**
     * Label set by the latest addDatas and shared by all rows, so a later call changes the text
     * that every row uses from its next bind on.
     */
    private String key;

    public ProfessorRecycleAdapter(Context context) {
        this.context = context;
    }

    //添加页面的数据源开始显示
    public void addDatas(ArrayList<Doctor> doctors, String label) {
        // For example, adding 3 doctors to a list of 5 gives 8 rows, and the new label applies to
        // all 8 when they are next bound.
        doctorlist.addAll(doctors);
        this.key = label;
        notifyDataSetChanged();
    }

    //清空页面的数据源
    public void clearAdapter() {
        doctorlist.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than TYPE_TYPE; the log line below is the only sign
        // of it.
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_TYPE:
                // The label is copied into each holder as it is created, and again at each bind.
                mHolder = new HolderProfessor(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_doctor1, parent, false), key);
                break;
        }
        if (mHolder == null)
            Log.d("error", "viewholder is null");
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderProfessor) {
            HolderProfessor holderProfessor = (HolderProfessor) holder;
            bindHolderProfessor(holderProfessor, position);
        }
    }

    //专家列表项的数据绑定
    private void bindHolderProfessor(HolderProfessor holder, final int position) {
        // Glide loads the image URL into the view in the background, applying GlideRoundTransform
        // before it is shown.
        Glide.with(context)
                .load(doctorlist.get(position).getDimgurl())
                .transform(new GlideRoundTransform(context))//设置转换，可不设
                .into(holder.professorItemImg);
        holder.professorItemName.setText(doctorlist.get(position).getDname());
        holder.professorItemPostion.setText(doctorlist.get(position).getDposition());
        holder.professorItemHot.setText(doctorlist.get(position).getDpeoplehot());
        holder.professorItemBookingNumber.setText(doctorlist.get(position).getDasknumber());
        holder.professorItemHospital.setText(doctorlist.get(position).getDhospital());
        holder.professorItemSection.setText(doctorlist.get(position).getDsection());
        holder.professorItemDesc.setText(doctorlist.get(position).getDdesc());
        // The holder takes the current key; the listeners capture it and the title at bind time.
        // "14" and "15" are the style codes passed to ActivityGoto for consult and free
        // registration.
        holder.key = key;
        // New listeners are made on every bind and replace those from the holder's previous row,
        // so a recycled holder opens with the title of the row it now shows.
        holder.professorItemConsult.setOnClickListener(new MypOnclickListener(holder.key + context.getString(R.string.title_consulting), "14"));
        holder.professorItemBooking.setOnClickListener(new MypOnclickListener(holder.key + context.getString(R.string.free_registered), "15"));
        // The card's onClick reads the doctor stored here, so it must be refreshed on every bind
        // to match the row on screen.
        holder.adddata(doctorlist.get(position));
    }

    @Override
    public int getItemCount() {
        if (doctorlist != null)
            return doctorlist.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TYPE;
    }

    /**
     * Each instance keeps the title and style code it was built with; onClick casts the adapter's
     * context to Activity and passes an empty string as the last argument.
     */
    class MypOnclickListener implements View.OnClickListener {
        String key;
        String style;

        public MypOnclickListener(String key, String style) {
            this.key = key;
            this.style = style;
        }

        @Override
        public void onClick(View view) {
            ActivityGoto.style((Activity) context, style, key, "");

        }
    }


    /**
     * 专家列表项
     */
    public class HolderProfessor extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView professorItemImg;
        TextView professorItemName;
        TextView professorItemPostion;
        TextView professorItemHot;
        TextView professorItemBookingNumber;
        TextView professorItemHospital;
        TextView professorItemSection;
        TextView professorItemDesc;
        SuperButton professorItemConsult;
        SuperButton professorItemBooking;
        CardView homeRequiredArticleCard;
        /**
         * key comes from the label at creation and is overwritten on every bind; doctor is set by
         * adddata.
         */
        String key;
        Doctor doctor;


        public HolderProfessor(View inflate, String label) {
            super(inflate);
            professorItemImg = inflate.findViewById(R.id.professor_item_img);
            professorItemName = inflate.findViewById(R.id.professor_item_name);
            professorItemPostion = inflate.findViewById(R.id.professor_item_postion);
            professorItemHot = inflate.findViewById(R.id.professor_item_hot);
            professorItemBookingNumber = inflate.findViewById(R.id.professor_item_booking_number);
            professorItemHospital = inflate.findViewById(R.id.professor_item_hospital);
            professorItemSection = inflate.findViewById(R.id.professor_item_section);
            professorItemDesc = inflate.findViewById(R.id.professor_item_desc);
            professorItemConsult = inflate.findViewById(R.id.professor_item_consult);
            professorItemBooking = inflate.findViewById(R.id.professor_item_booking);
            homeRequiredArticleCard = inflate.findViewById(R.id.home_required_article_card);
            // The card's listener is a ClickProxy built around this holder, which is the
            // View.OnClickListener declared below.
            homeRequiredArticleCard.setOnClickListener(new ClickProxy(this));
            key = label;
        }


        @Override
        public void onClick(View v) {
            // The "" + prefix turns each value into a String, and a null becomes the text "null";
            // alink has no prefix and is passed as getDlink returns it.
            Intent intent = new Intent();
            intent.setClass(context, DetailActivity.class);
            intent.putExtra("aid", "" + doctor.getDid());
            intent.putExtra("atitle", "" + doctor.getDname());
            intent.putExtra("adesc", "" + doctor.getDdesc());
            intent.putExtra("aphoto", "" + doctor.getDimgurl());
            intent.putExtra("alink", doctor.getDlink());
            intent.putExtra("categorygtitle", key + "详情");
            context.startActivity(intent);
        }

        public void adddata(Doctor doctor) {
            this.doctor = doctor;
        }
    }
}
