/*
 * Feeds the home screen list. Position 0 is a header block with an image carousel, shortcut
 * buttons, up to four category images and an ad image. Position 1 is the title row of one article
 * category, and each later position shows one article of that category. addDatas fills the shared
 * lists and triggers a full rebind, getItemViewType picks the layout by position alone, and the
 * bind helpers read the adapter's fields when a row is bound or tapped. Click handlers cast the
 * constructor's context to Activity, so the adapter must be built with an Activity.
 */
package com.sollevik.epilepsyhealth.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ActivityGoto;
import com.sollevik.epilepsyhealth.bean.ArticleItem;
import com.sollevik.epilepsyhealth.bean.GlobalArticleItem;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.widget.CircleFlowIndicator;
import com.sollevik.epilepsyhealth.ui.widget.ClickProxy;
import com.sollevik.epilepsyhealth.ui.widget.MyViewFlow;
import com.sollevik.epilepsyhealth.util.ScreenUtils;

import java.util.ArrayList;

public class HomeRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文
    private Context context;

    //屏幕信息
    Display display;
    //轮播图数量
    int shufflingsize;

    //轮播图list数据
    ArrayList<ArticleItem> shufflinglist = new ArrayList<>();

    //热点分类数据
    ArrayList<GlobalArticleItem> Hrcategory = new ArrayList<>();
    //热点分类里面的癫痫必备数据
    GlobalArticleItem Hrepilepsyrequired = new GlobalArticleItem();
    //热点分类里面的癫痫必备数据中的文章
    ArrayList<ArticleItem> Hrepilepsyrequiredlist = new ArrayList<>();
    //热点分类里面的广告数据
    ArticleItem Hradvertisement = new ArticleItem();



    /**
     * View types are chosen by position only: 0 gives type_body1, 1 gives type_head2, and 2 or
     * more gives type_body2. onCreateViewHolder switches on these same values.
     */
    private static final int type_body1 = 1;    //轮播图部分
    private static final int type_head2 = 2;    //癫痫文章头部
    private static final int type_body2 = 3;    //癫痫文章部分


    /**
     * Holder for position 0. categorylist keeps the four category image views in index order so
     * bindTypeSlider can fill them by a counter.
     */
    public class HomeHolderSliderCategory extends RecyclerView.ViewHolder {
        MyViewFlow mainMyviewflow;    //轮播图组件
        CircleFlowIndicator mainViewflowindic;    //轮播图组件
        FrameLayout viewFlowFrame;
        ImageView searchIv;    //搜索按钮
        SuperTextView appointmentSptv;  //预约挂号
        SuperTextView consultSptv;  //在线咨询
        SuperTextView applysptv;    //申请援助
        SuperTextView doctorconsultSptv;    //医生在线
        TextView appointmentTv;    //预约挂号(赠送半年就诊服务)
        ImageView hradvertisementIv;    //热点页的广告图
        ImageView categoryIv1;
        ImageView categoryIv2;
        ImageView categoryIv3;
        ImageView categoryIv4;

        ArrayList<ImageView> categorylist = new ArrayList<>();    //分类图的集合

        public HomeHolderSliderCategory(View itemView) {
            super(itemView);
            mainMyviewflow = itemView.findViewById(R.id.main_myviewflow);
            mainViewflowindic = itemView.findViewById(R.id.main_viewflowindic);
            viewFlowFrame = itemView.findViewById(R.id.viewFlowFrame);
            searchIv = itemView.findViewById(R.id.search_iv);
            appointmentSptv = itemView.findViewById(R.id.appointment_sptv);
            consultSptv = itemView.findViewById(R.id.consult_sptv);
            applysptv = itemView.findViewById(R.id.apply_sptv);
            doctorconsultSptv = itemView.findViewById(R.id.doctorconsult_sptv);
            appointmentTv = itemView.findViewById(R.id.appointment_tv);
            hradvertisementIv = itemView.findViewById(R.id.hradvertisement_iv);
            categoryIv1 = itemView.findViewById(R.id.category_iv1);
            categoryIv2 = itemView.findViewById(R.id.category_iv2);
            categoryIv3 = itemView.findViewById(R.id.category_iv3);
            categoryIv4 = itemView.findViewById(R.id.category_iv4);

            // The order of these adds decides which category lands in which image: the first item
            // of Hrcategory goes to categoryIv1, the fourth to categoryIv4.
            categorylist.add(categoryIv1);
            categorylist.add(categoryIv2);
            categorylist.add(categoryIv3);
            categorylist.add(categoryIv4);
        }
    }

    public class HolderRequiredHead extends RecyclerView.ViewHolder {

        TextView homeArticleColumnTv;    //热点文章页头内容
        TextView homeArticleMoreTv;     //热点文章页全部文章
        public HolderRequiredHead(View itemView) {
            super(itemView);
            homeArticleColumnTv = itemView.findViewById(R.id.home_article_column_tv);
            homeArticleMoreTv = itemView.findViewById(R.id.home_article_more_tv);
        }
    }

    /**
     * These annotated adapter fields and onViewClicked are what HomeRecycleAdapter$$ViewBinder
     * fills and wires. HolderRequired looks up the same ids on its own with findViewById, and its
     * copies are the ones bindHolderRequired uses.
     */
    @Bind(R.id.home_required_article_nocardview_iv)
    ImageView homeRequiredArticleNocardviewIv;
    @Bind(R.id.home_required_title_nocardview_tv)
    TextView homeRequiredTitleNocardviewTv;
    @Bind(R.id.home_required_desc_nocardview_tv)
    TextView homeRequiredDescNocardviewTv;
    @Bind(R.id.all_nocardview_ll) LinearLayout allNocardviewLl;
    /**
     * Holder for each article row. onClick reads articleItem, which is only set by adddata during
     * bindHolderRequired, so the row must be bound before a tap can build the Intent.
     */
    public class HolderRequired extends RecyclerView.ViewHolder implements View.OnClickListener{
        ArticleItem articleItem;
        TextView homeRequiredTitleNocardviewTv;
        TextView homeRequiredDescNocardviewTv;
        ImageView homeRequiredArticleNocardviewIv;
        LinearLayout allNocardviewLl;

        public HolderRequired(View itemView) {
            super(itemView);
            homeRequiredTitleNocardviewTv = itemView.findViewById(R.id.home_required_title_nocardview_tv);
            homeRequiredDescNocardviewTv = itemView.findViewById(R.id.home_required_desc_nocardview_tv);
            homeRequiredArticleNocardviewIv = itemView.findViewById(R.id.home_required_article_nocardview_iv);
            allNocardviewLl = itemView.findViewById(R.id.all_nocardview_ll);
            allNocardviewLl.setOnClickListener(new ClickProxy(this));

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(context, DetailActivity.class);
            // "" + value turns each field into a String, so a null field arrives as the text
            // "null". alink is passed without this conversion.
            intent.putExtra("aid", "" + articleItem.getAid());
            intent.putExtra("atitle", "" + articleItem.getAtitle());
            intent.putExtra("adesc", "" + articleItem.getAdescribe());
            intent.putExtra("aphoto", "" + articleItem.getAimgurl());
            intent.putExtra("alink", articleItem.getAlink());
            // The category title is read from the adapter when the row is tapped, so it reflects
            // the latest addDatas rather than the data at bind time.
            intent.putExtra("categorygtitle", Hrepilepsyrequired.getGtitle());
            context.startActivity(intent);
        }

        public void adddata(ArticleItem articleItem) {
            this.articleItem = articleItem;
        }
    }
    public HomeRecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each type inflates its own layout with attachToRoot false, because RecyclerView attaches
        // the view itself. An unknown type only logs and returns null.
        switch (viewType) {
            case type_body1:
                return new HomeHolderSliderCategory(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.homerecycle_item_slider_category, parent, false));
            case type_head2:
                return new HolderRequiredHead(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_top_article_column_more, parent, false));
            case type_body2:
                return new HolderRequired(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_required_article_nocardview_item, parent, false));
            default:
                Log.d("error", "viewholder is null");
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position. Each helper receives the adapter
        // position and works out its own data index.
        if (holder instanceof HomeHolderSliderCategory) {
            bindTypeSlider((HomeHolderSliderCategory) holder, position);
        } else if (holder instanceof HolderRequiredHead) {
            bindHolderRequiredHead((HolderRequiredHead) holder, position);
        } else if (holder instanceof HolderRequired){
            bindHolderRequired((HolderRequired) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the articles. With 5 articles the count is 7: the slider row,
        // the title row, and positions 2 to 6. Without an article list only the two fixed rows
        // remain.
        return Hrepilepsyrequiredlist!=null ? Hrepilepsyrequiredlist.size()+2:2;
    }

    /**
     * Shufflings, categories and articles are appended to what the lists already hold, while the
     * category and advertisement objects are replaced. epilepsyRequired must not be null, since
     * its article list is read right away. Call clearAdapter first, or rows are duplicated.
     */
    public void addDatas(GlobalArticleItem epilepsyRequired, ArrayList<ArticleItem>shufflings, ArrayList<GlobalArticleItem>categories,
                         ArticleItem advertisement) {
        shufflinglist.addAll(shufflings);
        Hrcategory.addAll(categories);
        Hrepilepsyrequired = epilepsyRequired;
        Hradvertisement = advertisement;
        Hrepilepsyrequiredlist.addAll(Hrepilepsyrequired.getArticleItem());
        // notifyDataSetChanged rebinds every row, including position 0, whose carousel is then
        // rebuilt.
        notifyDataSetChanged();
    }

    /**
     * Only the three lists are emptied. Hrepilepsyrequired and Hradvertisement keep their last
     * values, so the two fixed rows still show the old title and ad until the next addDatas.
     */
    public void clearAdapter() {
        Hrepilepsyrequiredlist.clear();
        shufflinglist.clear();
        Hrcategory.clear();
        notifyDataSetChanged();
    }


    // Multiple type  多布局
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return type_body1;
        } else if (position == 1){
            return type_head2;
        } else {
            return type_body2;
        }
    }

    //轮播图及健康热点分类
    private void bindTypeSlider(HomeHolderSliderCategory holder, final int position) {

        //轮播图
        holder.mainMyviewflow.setAdapter(new SlideshowAdapter(context, shufflinglist));
        // This runs on every bind of position 0: the carousel gets a new SlideshowAdapter over the
        // current shufflinglist and its timer is started again. shufflingsize is kept in a field
        // for the buffer and indicator calls below.
        shufflingsize = shufflinglist.size();
        // The display is reached through the Activity window, so context must be an Activity. Its
        // width is passed to the indicator together with the image count.
        display = ((Activity)context).getWindowManager().getDefaultDisplay();
        holder.mainMyviewflow.setmSideBuffer(shufflingsize); // 实际图片数量
        holder.mainViewflowindic.setCircleCount(display.getWidth(), shufflingsize); // 小圆点数量
        holder.mainMyviewflow.setFlowIndicator(holder.mainViewflowindic);
        holder.mainMyviewflow.setTimeSpan(5000);
        holder.mainMyviewflow.setSelection(0); // 设置初始位置
        holder.mainMyviewflow.startAutoFlowTimer(); // 启动自动播放

        //搜索
        holder.searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is a style code for ActivityGoto.style and the second is the
                // page title. These shortcut buttons pass an empty id.
                ActivityGoto.style((Activity) context, "13", "搜索", "");
            }
        });

        //预约挂号
        holder.appointmentSptv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                ActivityGoto.style((Activity) context, "15", "预约挂号", "");
            }
        });
        // The appointment text routes to the same target as appointmentSptv, so the two calls must
        // be changed together.
        holder.appointmentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityGoto.style((Activity) context, "15", "预约挂号", "");
            }
        });
        //在线咨询
        holder.consultSptv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                ActivityGoto.style((Activity) context, "14", "在线咨询", "");
            }
        });
        //申请援助
        holder.applysptv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                ActivityGoto.style((Activity) context, "14", "申请援助", "");
            }
        });
        //医生在线
        holder.doctorconsultSptv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                ActivityGoto.style((Activity) context, "14", "医生在线", "");
            }
        });



        //热点分类
        int i = 0;
        if (Hrcategory!=null) {
            for (GlobalArticleItem item : Hrcategory) {
                // Only four image views exist, so the loop stops after the fourth category. With
                // fewer than four categories, the remaining views are left untouched.
                if(i == 4) {
                    break;
                }
                Glide.with(context)
                        .load(item.getGimgurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.categorylist.get(i));
                // Each image gets its own HrcategoryOnclik that holds that image's category item.
                holder.categorylist.get(i).setOnClickListener(new HrcategoryOnclik(item));
                i++;
            }
        }



        //热点分类的顶部广告图
        if (Hradvertisement.getAheight() != null && Hradvertisement.getAwidth() != null) {
            // The ad image is loaded only when both its stated height and width are present. It is
            // sized to the full screen width, with a height that ScreenUtils.aheight computes from
            // the stated height, the stated width and the screen width. Both strings go through
            // Integer.parseInt, which throws NumberFormatException if either is not a whole
            // number.
            Glide.with(context).
                    load(Hradvertisement.getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context), ScreenUtils.aheight(Integer.parseInt
                            (Hradvertisement.getAheight()), Integer.parseInt(Hradvertisement.getAwidth()),
                            ScreenUtils.getScreenWidth((Activity)context))).
                    centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).    //可以显示多尺寸的图片
                            into(holder.hradvertisementIv);
        }
        // The listener is set even when no image was loaded. It reads Hradvertisement at tap time,
        // so it opens whatever ad object is current when tapped.
        holder.hradvertisementIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid", "" + Hradvertisement.getAid());
                intent.putExtra("atitle", "" + Hradvertisement.getAtitle());
                intent.putExtra("adesc", "" + Hradvertisement.getAdescribe());
                intent.putExtra("aphoto", "" + Hradvertisement.getAimgurl());
                intent.putExtra("alink", Hradvertisement.getAlink());
                intent.putExtra("categorygtitle", Hradvertisement.getGtitle());
                context.startActivity(intent);
            }
        });
    }

    //顶部
    private void bindHolderRequiredHead(HolderRequiredHead holder, final int position) {
        // The title and its leading drawable are set only when a category title exists; otherwise
        // the text view keeps its layout contents.
        if (Hrepilepsyrequired!=null && Hrepilepsyrequired.getGtitle() != null) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.st);
            // A drawable passed to setCompoundDrawables is only drawn if it has bounds, here its
            // own minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.homeArticleColumnTv.setCompoundDrawables(drawable, null, null, null);
            holder.homeArticleColumnTv.setText(Hrepilepsyrequired.getGtitle());
        }
        holder.homeArticleMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link opens the whole category with its style, title and id, all read
                // when tapped.
                ActivityGoto.style((Activity) context, Hrepilepsyrequired.getGstyle(), Hrepilepsyrequired.getGtitle(), Hrepilepsyrequired.getGid());
            }
        });
    }

    //底部热点文章
    private void bindHolderRequired(HolderRequired holder, final int position) {
        // Positions 0 and 1 are the fixed rows, so the article index is position - 2: position 2
        // shows article 0, and position 6 shows article 4.
        holder.homeRequiredTitleNocardviewTv.setText(Hrepilepsyrequiredlist.get(position-2).getAtitle());
        holder.homeRequiredDescNocardviewTv.setText(Hrepilepsyrequiredlist.get(position-2).getAdescribe());
        Glide.with(context).load(Hrepilepsyrequiredlist.get(position-2).getAimgurl()).centerCrop().into(holder.homeRequiredArticleNocardviewIv);
        // adddata gives the holder the same item, so its onClick can build the detail Intent.
        holder.adddata(Hrepilepsyrequiredlist.get(position-2));
    }
    @OnClick(R.id.all_nocardview_ll)
    public void onViewClicked() {
    }

    //健康热点分类点击跳转
    class HrcategoryOnclik implements View.OnClickListener {
        /**
         * The category this listener opens. onClick forwards its style, title and id to
         * ActivityGoto.style.
         */
        GlobalArticleItem hrcategory;

        public HrcategoryOnclik(GlobalArticleItem hrcategory) {
            this.hrcategory = hrcategory;
        }

        @Override
        public void onClick(View v) {
            ActivityGoto.style((Activity) context, hrcategory.getGstyle(), hrcategory.getGtitle(), hrcategory.getGid());
        }
    }
}
