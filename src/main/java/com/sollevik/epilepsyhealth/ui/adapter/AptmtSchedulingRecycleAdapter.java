/*
 * Displays a header row holding a horizontal calendar, followed by one row per Doctor. Position 0
 * is always the header, and position n shows doctorlist entry n-1. Calendar taps and day
 * selections are forwarded to the registered ItemClickListener through MyOnclickListener. Doctor
 * rows open further screens directly: the availability label goes through ActivityGoto, and the
 * consulting area opens WebViewActivity. Data arrives through addDatas, which appends doctors,
 * stores the key and refreshes the whole list.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.sollevik.epilepsyhealth.bean.Doctor;
import com.sollevik.epilepsyhealth.interfacepackage.ItemClickListener;
import com.sollevik.epilepsyhealth.ui.activity.WebViewActivity;
import com.sollevik.epilepsyhealth.ui.widget.CircleImageView;

import java.util.ArrayList;

import me.zhouzhuo.zzhorizontalcalenderview.ZzHorizontalCalenderView;

public class AptmtSchedulingRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder to choose
     * the header or the doctor layout.
     */
    public final static int TYPE_TYPE_HEAD = 13;
    public final static int TYPE_TYPE = 14;
    ArrayList<Doctor> doctorlist = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Passed to each holder when it is created. Holders keep the value current at their creation,
     * so a later addDatas call does not change holders that already exist.
     */
    private String key;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType only produces these two codes, so the default branch is not reached for
        // positions this adapter reports.
        switch (viewType) {
            case TYPE_TYPE_HEAD:
                return new HolderOptionDate(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                        .appointment_scheduling_head_item, viewGroup, false), key);
            case TYPE_TYPE:
                return new HolderOptionDoctor(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                        .appointment_scheduling_item, viewGroup, false), key);
            default:
                Log.d("error", "viewholder is null");
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not the calendar header is treated as a doctor row and cast
        // accordingly.
        if (holder instanceof HolderOptionDate) {
            bindHolderOptionDate((HolderOptionDate) holder, position);
        } else {
            bindHolderOptionDoctor((HolderOptionDoctor) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the calendar header, so it shows even when doctorlist is empty. With
        // three doctors there are four items, and positions 1 to 3 show doctorlist entries 0 to 2.
        return doctorlist.size() + 1;
    }

    public class HolderOptionDate extends RecyclerView.ViewHolder {
        String categorytitle;
        ZzHorizontalCalenderView zzHorizontalCalenderView;

        public HolderOptionDate(View view, String key) {
            super(view);
            this.zzHorizontalCalenderView = view.findViewById(R.id.zz_horizontal_calender_view);
            this.categorytitle = key;
        }
    }

    public class HolderOptionDoctor extends RecyclerView.ViewHolder {
        CircleImageView professorHeadImg;
        TextView professorNameTv;
        TextView professorPositionTv;
        ImageView loveIv;
        TextView calendarTv;
        LinearLayout businessconsultingll;
        TextView professorDescTv;

        public HolderOptionDoctor(View view, String key) {
            super(view);
            professorHeadImg = view.findViewById(R.id.professor_head_img);
            professorNameTv = view.findViewById(R.id.professor_name_tv);
            professorPositionTv = view.findViewById(R.id.professor_position_tv);
            loveIv = view.findViewById(R.id.love_iv);
            calendarTv = view.findViewById(R.id.calendar_tv);
            businessconsultingll = view.findViewById(R.id.business_consulting_ll);
            professorDescTv = view.findViewById(R.id.professor_desc_tv);
        }
    }

    public AptmtSchedulingRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * 清除适配器
     */
    public void clearAdapter() {
        // Only the doctors are removed; key keeps its last value and the header row remains.
        doctorlist.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加数据并且刷新
     *
     * @param doctorlist
     * @param key
     */
    public void addDatas(ArrayList<Doctor> doctorlist, String key) {
        // The new doctors are appended rather than replacing the list, so callers that want a
        // fresh list must call clearAdapter first.
        this.doctorlist.addAll(doctorlist);
        this.key = key;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    /**
     * Serves two roles. The view-and-position form is attached as a click listener, while the date
     * form reports a calendar selection as soon as it is constructed.
     */
    public class MyOnclickListener implements View.OnClickListener {
        View v;
        int position;
        boolean hasChanged;
        int year;
        int month;
        int day;
        int week;

        //构造函数
        public MyOnclickListener(View v, int position) {
            this.v = v;
            this.position = position;
        }

        //构造函数
        public MyOnclickListener(boolean hasChanged, int year, int month, int day, int
                week) {
            this.hasChanged = hasChanged;
            this.year = year;
            this.month = month;
            this.day = day;
            this.week = week;
            if (itemClickListener != null) {
                itemClickListener.Onclick(hasChanged, year, month, day, week);
            }
        }

        /**
         * Reports the view and position captured at construction, not the view passed in by the
         * click.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.Onclick(this.v, this.position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TYPE_HEAD;
        }
        return TYPE_TYPE;
    }

    /**
     * For the header, a tap on the calendar's "all" text reports position 0, and each day
     * selection is relayed with its year, month, day and week values.
     */
    private void bindHolderOptionDate(HolderOptionDate holder, int position) {
        holder.zzHorizontalCalenderView.getAlltv().setOnClickListener(new
                MyOnclickListener(holder.zzHorizontalCalenderView.getAlltv(), position));
        holder.zzHorizontalCalenderView.setOnDaySelectedListener(new ZzHorizontalCalenderView
                .OnDaySelectedListener() {

            @Override
            public void onSelected(boolean isChange, int year, int month, int day, int week) {
                new MyOnclickListener(isChange, year, month, day, week);
            }
        });
    }

    private void bindHolderOptionDoctor(HolderOptionDoctor holder, final int position) {
        // The header occupies position 0, so each doctor row reads the entry one index lower.
        holder.professorNameTv.setText(doctorlist.get(position - 1).getDname());
        holder.professorPositionTv.setText(doctorlist.get(position - 1)
                .getDposition());
        holder.professorDescTv.setText(doctorlist.get(position - 1)
                .getDdesc());
        holder.calendarTv.setText("有号");
        holder.loveIv.setImageResource(R.mipmap.love);
        holder.calendarTv.setTextColor(Color.parseColor("#a69cff"));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without this the icon would not appear.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.orderdoctorgoto);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.calendarTv.setCompoundDrawables(null, null, drawable, null);
        holder.calendarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts context to Activity, so the adapter must be constructed with an Activity,
                // not an application context.
                ActivityGoto.style((Activity) context, "15", "预约挂号", "");
            }
        });
        holder.businessconsultingll.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The doctor's business link is
                // passed under the "alink" extra for WebViewActivity to load.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", doctorlist.get(position - 1).getDbusinesslink());
                context.startActivity(intent);
            }
        });
        // Glide loads the doctor's image URL asynchronously into the circular avatar.
        Glide.with(context).load(doctorlist.get(position - 1).getDimgurl()).into(holder.professorHeadImg);
    }
}
