/*
 * Feeds a RecyclerView from one list of ArticleItem records, where each record's astyle value
 * picks both the row layout and the method that fills it. getItemViewType passes astyle to
 * onCreateViewHolder, which inflates or builds the matching holder. onBindViewHolder then routes
 * that holder by its class to one bind method, which reads the same list entry by position.
 * Article, doctor and hospital rows open DetailActivity with a common set of string extras, video
 * rows open VideoRoomActivity, and the two doctor buttons hand off to ActivityGoto. The adapter's
 * context is shared by image loading, view creation and every click, and several paths cast it to
 * Activity.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.ArticleItem;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.activity.VideoRoomActivity;
import com.sollevik.epilepsyhealth.ui.widget.CircleImageView;
import com.sollevik.epilepsyhealth.ui.widget.GlideRoundTransform;
import com.sollevik.epilepsyhealth.util.ScreenUtils;

import java.util.ArrayList;

/**
 * Within this class the list changes only through addDatas and clearAdapter. Both call
 * notifyDataSetChanged, so every bound row is rebound after each change, which keeps the positions
 * captured by click listeners in step with the list.
 */
public class ComplexRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*
     * 定义主页不同item类型
     * */
    public static final int TYPE_TYPE_ARTICLE = 1;//文章item
    /**
     * Each constant is compared with the raw value of ArticleItem.getAstyle(), so the numbers must
     * match what the data carries. Type 3 and type 5 inflate the same layout and differ only in
     * their holder and binder.
     */
    public static final int TYPE_TYPE_ARTICLE1 = 2;//图片item1
    public static final int TYPE_TYPE_ARTICLE2 = 3;//图片item2
    public static final int TYPE_TYPE_ARTICLE3 = 4;//文章item1
    public static final int TYPE_TYPE_ARTICLE4 = 5;//文章item2
    /**
     * Type 6 has no XML layout; onCreateViewHolder builds a bare TextView for it in code.
     */
    public static final int TYPE_TYPE_ARTICLE5 = 6;//独立标题item
    public static final int TYPE_TYPE_ARTICLE6 = 7;//图片item3
    public static final int TYPE_TYPE_VIDEO = 8;//视频item
    public static final int TYPE_TYPE_DOCTOR = 9;//专家item
    public static final int TYPE_TYPE_HOSPITAL = 10;//医院item


    /**
     * Backing list for every row: adapter position n is index n here, and every bind method and
     * click listener indexes into it. In this class items are only appended or cleared, never
     * replaced one at a time.
     */
    ArrayList<ArticleItem> articleItem = new ArrayList<>();
    /**
     * Used for Glide requests, the code-built title TextView, starting activities and casts to
     * Activity. The image-sizing binders and MypOnclickListener throw ClassCastException if it is
     * not an Activity.
     */
    private Context context;

    /*
     * 构造函数，传入上下文，进行适配器的初始化
     * */
    public ComplexRecycleAdapter(Context context) {
        this.context = context;
    }

    /*
     * 添加数据并刷新
     * */

    public void addDatas(ArrayList<ArticleItem> data) {
        // Appends rather than replaces, so passing the same list twice shows its items twice. A
        // null list makes ArrayList.addAll throw NullPointerException, unlike
        // GridViewAdapter.addData, which checks for null.
        articleItem.addAll(data);
        // A full refresh: every visible row goes through its bind method again, not only the new
        // ones.
        notifyDataSetChanged();
    }

    /*
     * 清除适配器以及显示的数据
     * */

    public void clearAdapter() {
        // After the refresh getItemCount returns 0, so no row stays on screen and no listener is
        // left pointing into the emptied list.
        articleItem.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is the astyle value from getItemViewType. Layouts are inflated against the
        // parent with attachToRoot false, so they get the parent's layout params while
        // RecyclerView attaches the view itself.
        switch (viewType) {
            case TYPE_TYPE_ARTICLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item, parent, false);
                return new HolderArticle(view);
            case TYPE_TYPE_ARTICLE1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item1, parent, false);
                return new HolderArticle1(view);
            case TYPE_TYPE_ARTICLE2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item2, parent, false);
                return new HolderArticle2(view);
            case TYPE_TYPE_ARTICLE3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item3, parent, false);
                return new HolderArticle3(view);
            case TYPE_TYPE_ARTICLE4:
                // Same layout as type 3; HolderArticle4 looks up the same ids plus
                // home_required_ll2, and its binder hides the title and that block.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item2, parent, false);
                return new HolderArticle4(view);
            case TYPE_TYPE_ARTICLE5:
                // Built with the adapter's context rather than the parent's; all of its size,
                // margin and background settings are applied in the HolderArticle5 constructor.
                TextView tv = new TextView(context);
                return new HolderArticle5(tv);
            case TYPE_TYPE_ARTICLE6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item4, parent, false);
                return new HolderArticle6(view);
            case TYPE_TYPE_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_video_item, parent, false);
                return new HolderVideo(view);
            case TYPE_TYPE_DOCTOR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_doctor1, parent, false);
                return new HolderDoctor(view);
            case TYPE_TYPE_HOSPITAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hospital_list_item, parent, false);
                return new HolderHospital(view);
            default:
                break;
        }
        // An unknown astyle gets an empty row, which no binder binds.
        Log.d("error", "viewholder is null");
        return new RecyclerView.ViewHolder(new Space(parent.getContext())) {};

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Dispatch goes by holder class, not by view type. Each holder class extends
        // RecyclerView.ViewHolder directly, so at most one test matches and their order does not
        // matter.
        if (holder instanceof HolderArticle) {
            bindHolderArticle((HolderArticle) holder, position);
        } else if (holder instanceof HolderArticle1) {
            bindHolderArticle1((HolderArticle1) holder, position);
        } else if (holder instanceof HolderArticle2) {
            bindHolderArticle2((HolderArticle2) holder, position);
        } else if (holder instanceof HolderArticle3) {
            bindHolderArticle3((HolderArticle3) holder, position);
        } else if (holder instanceof HolderArticle4) {
            bindHolderArticle4((HolderArticle4) holder, position);
        } else if (holder instanceof HolderArticle5) {
            bindHolderArticle5((HolderArticle5) holder, position);
        } else if (holder instanceof HolderArticle6) {
            bindHolderArticle6((HolderArticle6) holder, position);
        } else if (holder instanceof HolderVideo) {
            bindHolderVideo((HolderVideo) holder, position);
        } else if (holder instanceof HolderDoctor) {
            bindHolderDoctor((HolderDoctor) holder, position);
        } else if (holder instanceof HolderHospital) {
            bindHolderHospital((HolderHospital) holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The astyle value is returned unchanged as the view type. RecyclerView keeps a separate
        // recycle pool per type, so a type-3 holder is never reused for a type-5 row even though
        // both inflate the same layout.
        return articleItem.get(position).getAstyle();
    }

    @Override
    public int getItemCount() {
        return articleItem.size();
    }

    /**
     * Holds the image, title, description and clickable card of the plain article layout; the
     * lookups run once per holder and binding only sets content.
     */
    public class HolderArticle extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv;
        TextView homeRequiredTitleTv;
        TextView homeRequiredDescTv;
        LinearLayout homeRequiredArticleCard;

        public HolderArticle(View view) {
            super(view);
            homeRequiredArticleIv = view.findViewById(R.id.home_required_article_iv);
            homeRequiredTitleTv = view.findViewById(R.id.home_required_title_tv);
            homeRequiredDescTv = view.findViewById(R.id.home_required_desc_tv);
            homeRequiredArticleCard = view.findViewById(R.id.home_required_article_card);
        }

    }

    /**
     * Same role as HolderArticle for the type-2 layout, whose ids carry the suffix 1.
     */
    public class HolderArticle1 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv1;
        TextView homeRequiredTitleTv1;
        TextView homeRequiredDescTv1;
        LinearLayout homeRequiredArticleCard1;

        public HolderArticle1(View view) {
            super(view);
            homeRequiredArticleIv1 = view.findViewById(R.id.home_required_article_iv1);
            homeRequiredTitleTv1 = view.findViewById(R.id.home_required_title_tv1);
            homeRequiredDescTv1 = view.findViewById(R.id.home_required_desc_tv1);
            homeRequiredArticleCard1 = view.findViewById(R.id.home_required_article_card1);
        }

    }

    /**
     * Views of home_required_article_item2: image, title, source, date and the clickable row.
     */
    public class HolderArticle2 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv2;
        TextView homeRequiredTitleTv2;
        TextView homeRequiredAsourceTv2;
        TextView homeRequiredAdateTv2;
        LinearLayout homeRequiredArticleLl2;

        public HolderArticle2(View view) {
            super(view);
            homeRequiredArticleIv2 = view.findViewById(R.id.home_required_article_iv2);
            homeRequiredTitleTv2 = view.findViewById(R.id.home_required_title_tv2);
            homeRequiredAsourceTv2 = view.findViewById(R.id.home_required_asource_tv2);
            homeRequiredAdateTv2 = view.findViewById(R.id.home_required_adate_tv2);
            homeRequiredArticleLl2 = view.findViewById(R.id.home_required_article_ll2);
        }
    }

    public class HolderArticle3 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv3;
        TextView homeRequiredTitleTv3;
        TextView homeRequiredAsourceTv3;
        TextView homeRequiredAdateTv3;
        LinearLayout homeRequiredArticleLl3;

        public HolderArticle3(View view) {
            super(view);
            homeRequiredArticleIv3 = view.findViewById(R.id.home_required_article_iv3);
            homeRequiredTitleTv3 = view.findViewById(R.id.home_required_title_tv3);
            homeRequiredAsourceTv3 = view.findViewById(R.id.home_required_asource_tv3);
            homeRequiredAdateTv3 = view.findViewById(R.id.home_required_adate_tv3);
            homeRequiredArticleLl3 = view.findViewById(R.id.home_required_article_ll3);
        }
    }

    /**
     * Field names match HolderArticle2 because both read ids from home_required_article_item2;
     * homeRequiredLl2 is the extra block that the type-5 binder hides.
     */
    public class HolderArticle4 extends RecyclerView.ViewHolder {
        ImageView homeRequiredArticleIv2;
        TextView homeRequiredTitleTv2;
        TextView homeRequiredAsourceTv2;
        TextView homeRequiredAdateTv2;
        LinearLayout homeRequiredArticleLl2;
        LinearLayout homeRequiredLl2;

        public HolderArticle4(View view) {
            super(view);
            homeRequiredArticleIv2 = view.findViewById(R.id.home_required_article_iv2);
            homeRequiredTitleTv2 = view.findViewById(R.id.home_required_title_tv2);
            homeRequiredAsourceTv2 = view.findViewById(R.id.home_required_asource_tv2);
            homeRequiredAdateTv2 = view.findViewById(R.id.home_required_adate_tv2);
            homeRequiredArticleLl2 = view.findViewById(R.id.home_required_article_ll2);
            homeRequiredLl2 = view.findViewById(R.id.home_required_ll2);
        }
    }

    public class HolderArticle5 extends RecyclerView.ViewHolder {

        public HolderArticle5(View view) {
            super(view);
            // The styling is applied once at creation and not in the binder, so a reused holder
            // keeps it. setMargins and setPadding take pixels, so the 20/10 margins and 10/5
            // padding shrink on denser screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 10, 20, 10);
            view.setLayoutParams(layoutParams);
            view.setPadding(10, 5, 10, 5);
            view.setBackgroundResource(R.drawable.corners_bg);
        }

    }

    /**
     * Title, source and date text plus a GridView that shows the item's list of image urls through
     * GridViewAdapter; hraiLl is the clickable area.
     */
    public class HolderArticle6 extends RecyclerView.ViewHolder {
        TextView homeRequiredTitleTv6;
        TextView homeRequiredAsourceTv6;
        TextView homeRequiredAdateTv6;
        GridView homeRequiredGv6;
        LinearLayout hraiLl;

        public HolderArticle6(View view) {
            super(view);
            homeRequiredTitleTv6 = view.findViewById(R.id.home_required_title_tv6);
            homeRequiredAsourceTv6 = view.findViewById(R.id.home_required_asource_tv6);
            homeRequiredAdateTv6 = view.findViewById(R.id.home_required_adate_tv6);
            homeRequiredGv6 = view.findViewById(R.id.home_required_gv6);
            hraiLl = view.findViewById(R.id.hrai_ll);
        }
    }

    // 加载文章item
    private void bindHolderArticle(HolderArticle holder, final int position) {


        // No override size is given, so Glide sizes the request to the ImageView's own layout
        // size. Title and description come straight from the item.
        Glide.with(context).
                load(articleItem.get(position).getAimgurl())
                .transform(new GlideRoundTransform(context))
                .into(holder.homeRequiredArticleIv);
        holder.homeRequiredTitleTv.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredDescTv.setText(articleItem.get(position).getAdescribe());

        // The listener reads articleItem again when clicked, at the position fixed at bind time,
        // so it uses the list as it is at click time, not values copied during binding.
        holder.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                // Each value except alink is turned into a String with + "", so a null field
                // arrives as the text "null" rather than as a missing extra; an item whose aid is
                // 42 sends "42".
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                // alink is passed without concatenation, so it keeps whatever type getAlink
                // returns and a null stays null.
                invent.putExtra("alink", articleItem.get(position).getAlink());
                // The screen title is gtitle followed by 详情; a null gtitle gives null详情, since
                // Java string concatenation writes null as text.
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    // 加载item1
    private void bindHolderArticle1(HolderArticle1 holder, final int position) {
        // Does the same as bindHolderArticle with the type-2 holder's fields; the two types differ
        // only in their layouts.
        Glide.with(context).
                load(articleItem.get(position).getAimgurl())
                .transform(new GlideRoundTransform(context))
                .into(holder.homeRequiredArticleIv1);
        holder.homeRequiredTitleTv1.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredDescTv1.setText(articleItem.get(position).getAdescribe());

        holder.homeRequiredArticleCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getAlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    // 加载item2
    private void bindHolderArticle2(HolderArticle2 holder, final int position) {
        // Only a null height or width sends the row to the fallback branch; any other string goes
        // to Integer.parseInt, which throws NumberFormatException if it is not a whole number.
        if (articleItem.get(position).getAheight() != null && articleItem.get(position).getAwidth() != null) {
            // The request is resized to the full screen width and to the height
            // ScreenUtils.aheight returns for the item's height, width and that screen width;
            // centerCrop then fills that box. DiskCacheStrategy.ALL keeps both the downloaded data
            // and the resized result on disk.
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position).getAheight()), Integer.parseInt(articleItem.get(position).getAwidth()), ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.homeRequiredArticleIv2);
        } else {
            // Without dimensions the constants 201 and 601 go to ScreenUtils.aheight as height and
            // width, so every such row gets the same image height on a given screen.
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.homeRequiredArticleIv2);
        }
        // Source and date are shown as given; this layout has no description view.
        holder.homeRequiredTitleTv2.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredAsourceTv2.setText(articleItem.get(position).getAsource());
        holder.homeRequiredAdateTv2.setText(articleItem.get(position).getAdate());

        holder.homeRequiredArticleLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getAlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });

    }

    // 加载item3

    private void bindHolderArticle3(HolderArticle3 holder, final int position) {

        // Same sizing rules and fallback constants as bindHolderArticle2, applied to the type-4
        // holder's image.
        if (articleItem.get(position).getAheight() != null && articleItem.get(position).getAwidth() != null) {
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position).getAheight()), Integer.parseInt(articleItem.get(position).getAwidth()), ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.homeRequiredArticleIv3);
        } else {
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.homeRequiredArticleIv3);
        }
        holder.homeRequiredTitleTv3.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredAsourceTv3.setText(articleItem.get(position).getAsource());
        holder.homeRequiredAdateTv3.setText(articleItem.get(position).getAdate());
        holder.homeRequiredArticleLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getAlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    // 加载item4

    private void bindHolderArticle4(HolderArticle4 holder, final int position) {


        // Both views are hidden on every bind, leaving the image as the only visible part of the
        // shared layout. Type-5 holders are pooled apart from type-3 holders, so this hidden state
        // never reaches a type-3 row.
        holder.homeRequiredTitleTv2.setVisibility(View.GONE);
        holder.homeRequiredLl2.setVisibility(View.GONE);
        if (articleItem.get(position).getAheight() != null && articleItem.get(position).getAwidth() != null) {
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position).getAheight()), Integer.parseInt(articleItem.get(position).getAwidth()), ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.homeRequiredArticleIv2);
        } else {
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(201, 601, ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.homeRequiredArticleIv2);
        }
        // The listener sits on the image, the one part of this row left visible, rather than on
        // the row layout.
        holder.homeRequiredArticleIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getAlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    // 加载item5

    private void bindHolderArticle5(HolderArticle5 holder, final int position) {
        ((TextView) holder.itemView).setText(articleItem.get(position).getAtitle());
        // The row shows only the title, yet the click sends the full set of extras, including
        // description and image url that this row never displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getAlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    // 加载item6
    private void bindHolderArticle6(HolderArticle6 holder, final int position) {
        holder.homeRequiredTitleTv6.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredAsourceTv6.setText(articleItem.get(position).getAsource());
        holder.homeRequiredAdateTv6.setText(articleItem.get(position).getAdate());
        holder.homeRequiredAsourceTv6.setText(articleItem.get(position).getAsource());

        // A new GridViewAdapter is created on every bind, so a recycled holder never shows the
        // image urls of the item it held before.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(context);
        holder.homeRequiredGv6.setAdapter(gridViewAdapter);
        // Data is added after setAdapter; this works because addData calls notifyDataSetChanged. A
        // null url list leaves the grid empty.
        gridViewAdapter.addData(articleItem.get(position).getAmultiimgurl());

        holder.hraiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getAid() + "");
                invent.putExtra("atitle", articleItem.get(position).getAtitle() + "");
                invent.putExtra("adesc", articleItem.get(position).getAdescribe() + "");
                invent.putExtra("aphoto", articleItem.get(position).getAimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getAlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    /**
     * Fills the image grid of type-7 rows; each instance serves one bind and holds one item's
     * image urls.
     */
    private class GridViewAdapter extends BaseAdapter {
        Context contextgv;

        public GridViewAdapter(Context context) {
            this.contextgv = context;
        }

        /**
         * Image urls in display order; getCount, getItem and getView all read it, so a grid cell's
         * index equals its url's index.
         */
        ArrayList<String> imgsgv = new ArrayList<>();

        /**
         * 添加新的数据源数据。
         *
         * @param data 包含新数据源数据的集合。
         */
        public void addData(ArrayList<String> data) {
            // A null list is skipped, but notifyDataSetChanged still runs and the grid redraws
            // with what it already held.
            if (data != null) {
                imgsgv.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * 清空数据源中数据。
         */
        public void clearAdapter() {
            // Empties the url list and redraws the grid with no cells.
            imgsgv.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return imgsgv.size();
        }

        @Override
        public Object getItem(int position) {
            return imgsgv.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions themselves, so they follow the data's order rather than
            // identifying a url.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHoldergv holder;
            // convertView is a cell the GridView recycles. When it is null a new cell is inflated
            // and its ImageView kept in the tag; otherwise the tag hands the ImageView back
            // without another findViewById.
            if (convertView == null) {
                holder = new ViewHoldergv();
                // Inflating with a null parent means root attributes that need a parent, such as
                // layout width and height, are not applied; the GridView gives the cell its own
                // default params.
                convertView = LayoutInflater.from(contextgv).inflate(R.layout.complex_gridview_item, null);
                holder.ivgv = convertView.findViewById(R.id.complex_gv_img);
                convertView.setTag(holder);

            } else {
                holder = (ViewHoldergv) convertView.getTag();
            }
            // CenterCrop runs first and its result is passed to GlideRoundTransform. Loading into
            // a reused ImageView replaces the request it held, so a recycled cell does not end up
            // showing an older url.
            Glide.with(contextgv).
                    load(imgsgv.get(position))
                    .transform(new CenterCrop(), new GlideRoundTransform(contextgv))
                    .into(holder.ivgv);

            return convertView;
        }
    }

    /**
     * 视图容器类，用于存放每个条目布局中的视图实例，
     * 其中 View 持有者模式能够减少 findViewById 方法的频繁调用，提高列表项的滑动速度
     */
    static class ViewHoldergv {
        public ImageView ivgv;
    }


    /**
     * Views of recommend_video_item: cover image, title, description and videoRl, the clickable
     * area.
     */
    public class HolderVideo extends RecyclerView.ViewHolder {

        ImageView recommendVideoIv;
        TextView recommendVideoTitleTv;
        TextView recommendVideoDescTv;
        RelativeLayout videoRl;

        public HolderVideo(View view) {
            super(view);
            recommendVideoIv = view.findViewById(R.id.recommend_video_iv);
            recommendVideoTitleTv = view.findViewById(R.id.recommend_video_title_tv);
            recommendVideoDescTv = view.findViewById(R.id.recommend_video_desc_tv);
            videoRl = view.findViewById(R.id.video_rl);

        }
    }

    // 加载视频item

    private void bindHolderVideo(HolderVideo holder, final int position) {

        // Same screen-width sizing, parse rule and disk caching as the article image rows.
        if (articleItem.get(position).getAheight() != null && articleItem.get(position).getAwidth() != null) {
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(Integer.parseInt(articleItem.get(position).getAheight()), Integer.parseInt(articleItem.get(position).getAwidth()), ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.recommendVideoIv);
        } else {
            // Videos without dimensions use 400 and 720 as height and width for
            // ScreenUtils.aheight, a different fixed pair from the article rows.
            Glide.with(context).
                    load(articleItem.get(position).getAimgurl())
                    .override(ScreenUtils.getScreenWidth((Activity) context), ScreenUtils.aheight(400, 720, ScreenUtils.getScreenWidth((Activity) context)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.recommendVideoIv);
        }


        holder.recommendVideoTitleTv.setText(articleItem.get(position).getAtitle());
        holder.recommendVideoDescTv.setText(articleItem.get(position).getAdescribe());
        // Opens VideoRoomActivity instead of DetailActivity and sends only two extras.
        holder.videoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, VideoRoomActivity.class);
                // aid is passed as getAid returns it, without the + "" step used for
                // DetailActivity, so the extra's type follows getAid's return type.
                invent.putExtra("aid", articleItem.get(position).getAid());
                // The key here is categorytitle, while the DetailActivity intents use
                // categorygtitle; extras are read back only by their exact key.
                invent.putExtra("categorytitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });

    }


    /**
     * Views of recommend_doctor1: photo in a CircleImageView, text fields, two SuperButtons and a
     * CardView that covers the card.
     */
    public class HolderDoctor extends RecyclerView.ViewHolder {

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

        public HolderDoctor(View view) {
            super(view);
            professorItemImg = view.findViewById(R.id.professor_item_img);
            professorItemName = view.findViewById(R.id.professor_item_name);
            professorItemPostion = view.findViewById(R.id.professor_item_postion);
            professorItemHot = view.findViewById(R.id.professor_item_hot);
            professorItemBookingNumber = view.findViewById(R.id.professor_item_booking_number);
            professorItemHospital = view.findViewById(R.id.professor_item_hospital);
            professorItemSection = view.findViewById(R.id.professor_item_section);
            professorItemDesc = view.findViewById(R.id.professor_item_desc);
            professorItemConsult = view.findViewById(R.id.professor_item_consult);
            professorItemBooking = view.findViewById(R.id.professor_item_booking);
            homeRequiredArticleCard = view.findViewById(R.id.home_required_article_card);

        }
    }

    // 加载专家item

    private void bindHolderDoctor(HolderDoctor holder, final int position) {


        // Doctor rows read the d-prefixed fields of the same ArticleItem type; the photo uses the
        // same rounded transform as the plain article rows.
        Glide.with(context).
                load(articleItem.get(position).getDimgurl())
                .transform(new GlideRoundTransform(context))
                .into(holder.professorItemImg);
        holder.professorItemName.setText(articleItem.get(position).getDname());
        holder.professorItemPostion.setText(articleItem.get(position).getDposition());
        holder.professorItemHot.setText(articleItem.get(position).getDpeoplehot());
        holder.professorItemBookingNumber.setText(articleItem.get(position).getDasknumber());
        holder.professorItemHospital.setText(articleItem.get(position).getDhospital());
        holder.professorItemSection.setText(articleItem.get(position).getDsection());
        holder.professorItemDesc.setText(articleItem.get(position).getDdesc());

        // Both buttons use MypOnclickListener. The key is gtitle followed by a string resource,
        // and the style is the literal "14" with title_consulting or "15" with free_registered,
        // passed through unchanged.
        holder.professorItemConsult.setOnClickListener(new MypOnclickListener(articleItem.get(position).getGtitle() + context.getString(R.string.title_consulting), "14"));
        holder.professorItemBooking.setOnClickListener(new MypOnclickListener(articleItem.get(position).getGtitle() + context.getString(R.string.free_registered), "15"));
        // The card sends doctor fields under the same keys the article rows use (aid, atitle,
        // adesc, aphoto, alink, categorygtitle), so every DetailActivity intent here carries one
        // set of keys.
        holder.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getDid() + "");
                invent.putExtra("atitle", articleItem.get(position).getDname() + "");
                invent.putExtra("adesc", articleItem.get(position).getDdesc() + "");
                invent.putExtra("aphoto", articleItem.get(position).getDimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getDlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }

    /**
     * Captures key and style when the row is bound; each button keeps the values of the row it was
     * bound for until the next bind sets a new listener.
     */
    class MypOnclickListener implements View.OnClickListener {

        String key;
        String style;

        public MypOnclickListener(String key, String style) {
            this.key = key;
            this.style = style;
        }

        @Override
        public void onClick(View v) {

            // In this class the last argument is always an empty string. The cast throws
            // ClassCastException unless the adapter was built with an Activity.
            ActivityGoto.style((Activity) context, style, key, "");
        }
    }

    /**
     * Views of hospital_list_item: image, name, grade, nature, description and hospitalLl, the
     * clickable row.
     */
    public class HolderHospital extends RecyclerView.ViewHolder {

        ImageView hospitalItemIv;
        TextView hospitalTitleTv;
        TextView hospitalGradeTv;
        TextView hospitalNatureTv;
        TextView hospitalDescTv;
        LinearLayout hospitalLl;

        public HolderHospital(View view) {
            super(view);
            hospitalItemIv = view.findViewById(R.id.hospital_item_iv);
            hospitalTitleTv = view.findViewById(R.id.hospital_title_tv);
            hospitalGradeTv = view.findViewById(R.id.hospital_grade_tv);
            hospitalNatureTv = view.findViewById(R.id.hospital_nature_tv);
            hospitalDescTv = view.findViewById(R.id.hospital_desc_tv);
            hospitalLl = view.findViewById(R.id.hospital_ll);

        }
    }

    // 加载医院item

    private void bindHolderHospital(HolderHospital holder, final int position) {


        // Hospital rows use the h-prefixed fields; like the plain article rows the image has no
        // override size and uses the rounded transform.
        Glide.with(context).
                load(articleItem.get(position).getHimgurl())
                .transform(new GlideRoundTransform(context))
                .into(holder.hospitalItemIv);
        holder.hospitalTitleTv.setText(articleItem.get(position).getHname());
        holder.hospitalGradeTv.setText(articleItem.get(position).getHgrade());
        holder.hospitalNatureTv.setText(articleItem.get(position).getHnature());
        holder.hospitalDescTv.setText(articleItem.get(position).getHdesc());

        // Sends the hospital fields under the shared article keys, with the same + "" conversion,
        // so null fields arrive as the text "null" and hlink keeps its own type.
        holder.hospitalLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent invent = new Intent();
                invent.setClass(context, DetailActivity.class);
                invent.putExtra("aid", articleItem.get(position).getHid() + "");
                invent.putExtra("atitle", articleItem.get(position).getHname() + "");
                invent.putExtra("adesc", articleItem.get(position).getHdesc() + "");
                invent.putExtra("aphoto", articleItem.get(position).getHimgurl() + "");
                invent.putExtra("alink", articleItem.get(position).getHlink());
                invent.putExtra("categorygtitle", articleItem.get(position).getGtitle() + "详情");
                context.startActivity(invent);
            }
        });
    }
}
