/*
 * Shows a list of ArticleItem rows in a RecyclerView, using one of seven row layouts picked by
 * each item's astyle value. Glide loads the images, and tapping a row opens DetailActivity with
 * the article's fields as intent extras. Data enters through addDatas, which appends to the shared
 * articleItem list and refreshes the list. RecyclerView then calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder, and the last hands each holder to the bind method for
 * its class. Every bind and click reads the same articleItem list and key field, and the gallery
 * style builds a nested GridViewAdapter on each bind.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sollevik.epilepsyhealth.R;
import com.sollevik.epilepsyhealth.bean.ArticleItem;
import com.sollevik.epilepsyhealth.ui.activity.DetailActivity;
import com.sollevik.epilepsyhealth.ui.widget.GlideRoundTransform;
import com.sollevik.epilepsyhealth.util.ScreenUtils;

import java.util.ArrayList;

public class ArticleRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests, for building intents and for the plain TextView rows. Styles 2, 3
     * and 4 cast it to Activity to read the screen width, so the adapter must be built with an
     * Activity there or those binds throw ClassCastException.
     */
    private Context context;
    /**
     * These seven values are compared against ArticleItem.getAstyle() in onCreateViewHolder, so
     * they must stay equal to the astyle codes the items carry: astyle 1 maps to HolderArticle and
     * astyle 7 to HolderArticle6.
     */
    public final static int TYPE_TYPE_ARTICLE = 1;
    public final static int TYPE_TYPE_ARTICLE1 = 2;
    public final static int TYPE_TYPE_ARTICLE2 = 3;
    public final static int TYPE_TYPE_ARTICLE3 = 4;
    public final static int TYPE_TYPE_ARTICLE4 = 5;
    public final static int TYPE_TYPE_ARTICLE5 = 6;
    public final static int TYPE_TYPE_ARTICLE6 = 7;
    /**
     * Overwritten on every addDatas call, so all rows, including ones added earlier, put the
     * latest key into the detail screen's title.
     */
    private String key;
    /**
     * The single backing list. Adapter positions index straight into it, and click listeners read
     * it again at click time.
     */
    ArrayList<ArticleItem> articleItem = new ArrayList<>();
    /**
     * Stores the context only; the list starts empty, so getItemCount is 0 until addDatas runs.
     */
    public ArticleRecycleAdapter(Context context) {
        this.context=context;
    }
    /**
     * @Description 添加数据
     */
    public void addDatas(ArrayList<ArticleItem> list,String key){
        // Appends rather than replaces, so a second call with three items after a first with five
        // gives eight rows; call clearAdapter first to start over.
        articleItem.addAll(list);
        this.key=key;
        // Rebinds every visible row, since the whole data set is reported as changed rather than
        // the inserted range.
        notifyDataSetChanged();
    }
    /**
     * Empties the rows but leaves key at its last value.
     */
    public void clearAdapter(){
        articleItem.clear();
        notifyDataSetChanged();
    }
    /**
     * @Description 复写四个方法，getItemViewType，OnCreateViewHolder，getItemCount，onBindViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        // The item's astyle value is the view type; any other value than the TYPE_TYPE_ARTICLE
        // constants (1 to 7) gets an empty row from onCreateViewHolder.
        return articleItem.get(position).getAstyle();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates with attachToRoot false, because RecyclerView attaches the row
        // itself.
        switch (viewType){
            case  TYPE_TYPE_ARTICLE:  //首页文章展示模式1
                return new HolderArticle(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item,parent,false));
            case  TYPE_TYPE_ARTICLE1: //首页文章展示模式1
                return new HolderArticle1(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item1,parent,false));
            case  TYPE_TYPE_ARTICLE2: //首页文章展示模式2
                return new HolderArticle2(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item2,parent,false));
            case  TYPE_TYPE_ARTICLE3: //首页文章展示模式3
                return new HolderArticle3(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item3,parent,false));
            // Reuses the style-3 layout (item2) but with a HolderArticle4, whose bind hides the
            // text parts.
            case  TYPE_TYPE_ARTICLE4: //首页文章展示模式4，仅显示图片
                return new HolderArticle4(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item2,parent,false));
            case  TYPE_TYPE_ARTICLE5: //首页文章展示模式5，仅显示文章标题
                // Built in code instead of inflated; HolderArticle5's constructor supplies its
                // layout params, padding and background.
                TextView textView = new TextView(context);
                return new HolderArticle5(textView);
            case  TYPE_TYPE_ARTICLE6: //首页文章展示模式6，图集型文章展示
                return new HolderArticle6(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_required_article_item4,parent,false));
            // An astyle outside 1 to 7 only logs here and gets an empty row, which no binder binds.
            default:Log.d("error","viewholder is null");
        }
        // An anonymous ViewHolder around an empty Space, so an unknown astyle still gets a row
        // instead of a null return.
        return new RecyclerView.ViewHolder(new Space(parent.getContext())) {};//当所有的view都不能显示的时候
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by onCreateViewHolder from the view type, picks the binder.
        // The seven holder classes are unrelated to each other, so the branch order does not
        // matter, and the Space holder matches none and stays blank.
        if(holder instanceof HolderArticle){
            bindHolderArticle((HolderArticle) holder,position);
        } else if(holder instanceof HolderArticle1){
            bindHolderArticle1((HolderArticle1)holder,position);
        }else if(holder instanceof HolderArticle2){
            bindHolderArticle2((HolderArticle2)holder,position);
        }else if(holder instanceof HolderArticle3){
            bindHolderArticle3((HolderArticle3)holder,position);
        }else if(holder instanceof HolderArticle4){
            bindHolderArticle4((HolderArticle4)holder,position);
        }else if(holder instanceof HolderArticle5){
            bindHolderArticle5((HolderArticle5)holder,position);
        }else if(holder instanceof HolderArticle6){
            bindHolderArticle6((HolderArticle6)holder,position);
        }
    }

    /**
     * Binds style 1: a rounded image, title and description, plus a click on the card that opens
     * the detail screen.
     */
    private void bindHolderArticle(HolderArticle holder, int position) {
        // GlideRoundTransform rounds the image after loading; any earlier request on the same
        // ImageView is replaced by this one.
        Glide.with(context).load(articleItem.get(position).getAimgurl()).
                transform(new GlideRoundTransform(context)).into(holder.homeRequiredArticleIv);
        holder.homeRequiredTitleTv.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredDescTv.setText(articleItem.get(position).getAdescribe());
        // A new listener replaces the one from the holder's previous binding, so a recycled card
        // always opens the article now bound to it.
        holder.homeRequiredArticleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                // Concatenating with an empty string turns the values into String extras; for
                // example an aid of 42 becomes "42", and a null title becomes the text "null".
                // Only alink is passed as its own type.
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                // The detail title is the adapter's key followed by the suffix; with key "News" it
                // would read "News详情".
                intent.putExtra("categorygtitle",key+"详情");
                // Starts from the adapter's context; with a non-Activity context Android needs
                // FLAG_ACTIVITY_NEW_TASK, which is not set here.
                context.startActivity(intent);
            }
        });
    }
    /**
     * Same steps as bindHolderArticle, applied to the views of the item1 layout.
     */
    private void bindHolderArticle1(HolderArticle1 holder, int position) {
        Glide.with(context).load(articleItem.get(position).getAimgurl()).
                transform(new GlideRoundTransform(context)).into(holder.homeRequiredArticleIv1);
        holder.homeRequiredTitleTv1.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredDescTv1.setText(articleItem.get(position).getAdescribe());
        holder.homeRequiredArticleCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                intent.putExtra("categorygtitle",key+"详情");
                context.startActivity(intent);
            }
        });
    }
    /**
     * Binds style 3: a full-width image sized from the item's own dimensions, plus title, source
     * and date.
     */
    private void bindHolderArticle2(HolderArticle2 holder, int position) {
        // Both dimensions must be present for the item's size to be used; if either is null, the
        // fixed pair in the else branch is passed instead. A non-numeric string here makes
        // Integer.parseInt throw NumberFormatException.
        if(articleItem.get(position).getAheight()!=null&&articleItem.get(position).getAwidth()!=null){
            // override asks Glide for an image as wide as the screen, with a height that
            // ScreenUtils.aheight derives from the item's height, width and the screen width.
            // centerCrop fills that box, and DiskCacheStrategy.ALL caches both the source and the
            // resized result on disk.
            Glide.with(context).load(articleItem.get(position).getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context),ScreenUtils.aheight(
                            Integer.parseInt(articleItem.get(position).getAheight()),
                            Integer.parseInt(articleItem.get(position).getAwidth()),ScreenUtils.getScreenWidth((Activity)context))).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.homeRequiredArticleIv2);
        }else{
            Glide.with(context).load(articleItem.get(position).getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context),ScreenUtils.aheight(
                            201,601,ScreenUtils.getScreenWidth((Activity)context))).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.homeRequiredArticleIv2);
        }
        holder.homeRequiredTitleTv2.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredAsourceTv2.setText(articleItem.get(position).getAsource());
        holder.homeRequiredAdateTv2.setText(articleItem.get(position).getAdate());
        // The click target is the row's LinearLayout rather than the image.
        holder.homeRequiredArticleLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                intent.putExtra("categorygtitle",key+"详情");
                context.startActivity(intent);
            }
        });
    }
    /**
     * Same sizing and binding as bindHolderArticle2, applied to the views of the item3 layout.
     */
    private void bindHolderArticle3(HolderArticle3 holder, int position) {
        if(articleItem.get(position).getAheight()!=null&&articleItem.get(position).getAwidth()!=null){
            Glide.with(context).load(articleItem.get(position).getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context),ScreenUtils.aheight(
                            Integer.parseInt(articleItem.get(position).getAheight()),
                            Integer.parseInt(articleItem.get(position).getAwidth()),ScreenUtils.getScreenWidth((Activity)context))).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.homeRequiredArticleIv3);
        }else{
            Glide.with(context).load(articleItem.get(position).getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context),ScreenUtils.aheight(
                            201,601,ScreenUtils.getScreenWidth((Activity)context))).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.homeRequiredArticleIv3);
        }
        holder.homeRequiredTitleTv3.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredAsourceTv3.setText(articleItem.get(position).getAsource());
        holder.homeRequiredAdateTv3.setText(articleItem.get(position).getAdate());
        holder.homeRequiredArticleLl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                intent.putExtra("categorygtitle",key+"详情");
                context.startActivity(intent);
            }
        });
    }
    /**
     * Description 复用Holder2的布局，此处将文字展示部分设置隐藏，仅显示图片
     */
    private void bindHolderArticle4(HolderArticle4 holder, int position) {
        // The title and the source/date row are hidden here and never shown again. That holds
        // because RecyclerView only recycles a holder for rows of the same view type, so a
        // HolderArticle4 only ever shows astyle 5 items.
        holder.homeRequiredTitleTv2.setVisibility(View.GONE);
        holder.homeRequiredLl2.setVisibility(View.GONE);
        // Image sizing follows the same rule as style 3: the item's own height and width when both
        // are set, otherwise the fixed pair.
        if(articleItem.get(position).getAheight()!=null&&articleItem.get(position).getAwidth()!=null){
            Glide.with(context).load(articleItem.get(position).getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context),ScreenUtils.aheight(
                            Integer.parseInt(articleItem.get(position).getAheight()),
                            Integer.parseInt(articleItem.get(position).getAwidth()),ScreenUtils.getScreenWidth((Activity)context))).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.homeRequiredArticleIv2);
        }else{
            Glide.with(context).load(articleItem.get(position).getAimgurl()).
                    override(ScreenUtils.getScreenWidth((Activity)context),ScreenUtils.aheight(
                            201,601,ScreenUtils.getScreenWidth((Activity)context))).centerCrop().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.homeRequiredArticleIv2);
        }
        // The image itself takes the click, since the text row around it is gone.
        holder.homeRequiredArticleIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                intent.putExtra("categorygtitle",key+"详情");
                context.startActivity(intent);
            }
        });
    }
    private void bindHolderArticle5(HolderArticle5 holder, int position) {
        // The item view is the TextView created for this type in onCreateViewHolder, so the cast
        // cannot fail for a HolderArticle5.
        TextView temp = (TextView) holder.itemView;
        temp.setText(articleItem.get(position).getAtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                intent.putExtra("categorygtitle",key+"详情");
                context.startActivity(intent);
            }
        });
    }
    /**
     * Binds the gallery style: text fields plus a grid of the article's images, with a click on
     * the row container.
     */
    private void bindHolderArticle6(HolderArticle6 holder, int position) {
        holder.homeRequiredTitleTv6.setText(articleItem.get(position).getAtitle());
        holder.homeRequiredAsourceTv6.setText(articleItem.get(position).getAsource());
        holder.homeRequiredAdateTv6.setText(articleItem.get(position).getAdate());
        holder.homeRequiredAsourceTv6.setText(articleItem.get(position).getAsource());
        // A fresh grid adapter is made on each bind, so a recycled holder never shows the previous
        // article's images.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(context);
        holder.homeRequiredGv6.setAdapter(gridViewAdapter);
        // Loading after setAdapter works because addData calls notifyDataSetChanged. The list must
        // not be null, since ArrayList.addAll throws NullPointerException for a null argument.
        gridViewAdapter.addData(articleItem.get(position).getAmultiimgurl());
        // Only hraiLl is clickable here; clicks on the grid cells are not handled in this adapter.
        holder.hraiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                intent.putExtra("aid",""+articleItem.get(position).getAid());
                intent.putExtra("atitle",""+articleItem.get(position).getAtitle());
                intent.putExtra("adesc",""+articleItem.get(position).getAdescribe());
                intent.putExtra("aphoto",""+articleItem.get(position).getAimgurl());
                intent.putExtra("alink",articleItem.get(position).getAlink());
                intent.putExtra("categorygtitle",key+"详情");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is created at construction and only cleared, so in practice this returns its
        // size, and 0 after clearAdapter.
        if(articleItem!=null){
            return articleItem.size();
        }else{
            return 0;
        }

    }

    /**
     * Looks up the style-1 views once per inflated row, so later binds only set their content.
     */
    public class HolderArticle extends RecyclerView.ViewHolder{
        ImageView homeRequiredArticleIv;
        TextView homeRequiredTitleTv;
        TextView homeRequiredDescTv;
        LinearLayout homeRequiredArticleCard;
        public HolderArticle(View itemView) {
            super(itemView);
            homeRequiredArticleIv = itemView.findViewById(R.id.home_required_article_iv);
            homeRequiredTitleTv = itemView.findViewById(R.id.home_required_title_tv);
            homeRequiredDescTv = itemView.findViewById(R.id.home_required_desc_tv);
            homeRequiredArticleCard = itemView.findViewById(R.id.home_required_article_card);
        }
    }
    /**
     * The item1 layout uses the same view ids with a "1" suffix.
     */
    public class HolderArticle1 extends RecyclerView.ViewHolder{
        ImageView homeRequiredArticleIv1;
        TextView homeRequiredTitleTv1;
        TextView homeRequiredDescTv1;
        LinearLayout homeRequiredArticleCard1;
        public HolderArticle1(View itemView) {
            super(itemView);
            homeRequiredArticleIv1 = itemView.findViewById(R.id.home_required_article_iv1);
            homeRequiredTitleTv1 = itemView.findViewById(R.id.home_required_title_tv1);
            homeRequiredDescTv1 = itemView.findViewById(R.id.home_required_desc_tv1);
            homeRequiredArticleCard1 = itemView.findViewById(R.id.home_required_article_card1);
        }
    }
    /**
     * Used for astyle 3 rows and inflated from the item2 layout.
     */
    public class HolderArticle2 extends RecyclerView.ViewHolder{
        ImageView homeRequiredArticleIv2;
        TextView homeRequiredTitleTv2;
        TextView homeRequiredAsourceTv2;
        TextView homeRequiredAdateTv2;
        LinearLayout homeRequiredArticleLl2;
        public HolderArticle2(View itemView) {
            super(itemView);
            homeRequiredArticleIv2 = itemView.findViewById(R.id.home_required_article_iv2);
            homeRequiredTitleTv2 = itemView.findViewById(R.id.home_required_title_tv2);
            homeRequiredAsourceTv2 = itemView.findViewById(R.id.home_required_asource_tv2);
            homeRequiredAdateTv2 = itemView.findViewById(R.id.home_required_adate_tv2);
            homeRequiredArticleLl2 = itemView.findViewById(R.id.home_required_article_ll2);
        }
    }
    public class HolderArticle3 extends RecyclerView.ViewHolder{
        ImageView homeRequiredArticleIv3;
        TextView homeRequiredTitleTv3;
        TextView homeRequiredAsourceTv3;
        TextView homeRequiredAdateTv3;
        LinearLayout homeRequiredArticleLl3;
        public HolderArticle3(View itemView) {
            super(itemView);
            homeRequiredArticleIv3 = itemView.findViewById(R.id.home_required_article_iv3);
            homeRequiredTitleTv3 = itemView.findViewById(R.id.home_required_title_tv3);
            homeRequiredAsourceTv3 = itemView.findViewById(R.id.home_required_asource_tv3);
            homeRequiredAdateTv3 = itemView.findViewById(R.id.home_required_adate_tv3);
            homeRequiredArticleLl3 = itemView.findViewById(R.id.home_required_article_ll3);
        }
    }
    /**
     * Looks up the same ids as HolderArticle2 in the same item2 layout, plus home_required_ll2,
     * the row that bindHolderArticle4 hides with the title.
     */
    public class HolderArticle4 extends RecyclerView.ViewHolder{
        ImageView homeRequiredArticleIv2;
        TextView homeRequiredTitleTv2;
        TextView homeRequiredAsourceTv2;
        TextView homeRequiredAdateTv2;
        LinearLayout homeRequiredArticleLl2;
        LinearLayout homeRequiredLl2;
        public HolderArticle4(View itemView) {
            super(itemView);
            homeRequiredArticleIv2 = itemView.findViewById(R.id.home_required_article_iv2);
            homeRequiredTitleTv2 = itemView.findViewById(R.id.home_required_title_tv2);
            homeRequiredAsourceTv2 = itemView.findViewById(R.id.home_required_asource_tv2);
            homeRequiredAdateTv2 = itemView.findViewById(R.id.home_required_adate_tv2);
            homeRequiredArticleLl2 = itemView.findViewById(R.id.home_required_article_ll2);
            homeRequiredLl2 = itemView.findViewById(R.id.home_required_ll2);
        }
    }
    /**
     *
     * Description 首页样式5，仅显示文章标题
     */
    public class HolderArticle5 extends RecyclerView.ViewHolder{
        public HolderArticle5(View itemView) {
            super(itemView);
            // LinearLayout.LayoutParams are MarginLayoutParams, so the margins below can be set:
            // full row width and a height that fits the text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin and padding numbers are raw pixels, so their on-screen size changes with
            // screen density.
            params.setMargins(20,10,20,10);
            itemView.setLayoutParams(params);
            itemView.setPadding(10, 5, 10, 5);
            // Gives each title-only row its own background drawable, since it has no inflated
            // layout to supply one.
            itemView.setBackgroundResource(R.drawable.corners_bg);
        }
    }
    /**
     *
     * Description 首页样式6，图集型文章展示
     */
    public class HolderArticle6 extends RecyclerView.ViewHolder{
        /**
         * The gallery layout has no single image view; its pictures come from the GridView through
         * GridViewAdapter.
         */
        TextView homeRequiredTitleTv6;
        TextView homeRequiredAsourceTv6;
        TextView homeRequiredAdateTv6;
        GridView homeRequiredGv6;
        LinearLayout hraiLl;
        public HolderArticle6(View itemView) {
            super(itemView);
            homeRequiredTitleTv6 = itemView.findViewById(R.id.home_required_title_tv6);
            homeRequiredAsourceTv6 = itemView.findViewById(R.id.home_required_asource_tv6);
            homeRequiredAdateTv6 = itemView.findViewById(R.id.home_required_adate_tv6);
            homeRequiredGv6 = itemView.findViewById(R.id.home_required_gv6);
            hraiLl = itemView.findViewById(R.id.hrai_ll);
        }
    }

    /**
     * GridviewAdapter
     */
    private class GridViewAdapter extends BaseAdapter {
        /**
         * Owned by one gallery row; it is filled once by addData right after the adapter is set.
         */
        ArrayList<String> imgsgv = new ArrayList<>();
        Context contextgv;
        public GridViewAdapter(Context context){
            contextgv=context;
        }

        /**
         * @Description 添加数据
         */
        public void addData(ArrayList<String> list){
            // Appends the URLs, so the cell count grows by the list's size.
            imgsgv.addAll(list);
            notifyDataSetChanged();
        }
        public void clearAdapter(){
            imgsgv.clear();
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // The GridView asks for exactly as many cells as there are URLs; an empty list shows
            // an empty grid.
            return imgsgv.size();
        }

        @Override
        public Object getItem(int position) {
            return imgsgv.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since URLs have no id of their own and stable ids
            // are not used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHoldergv holdergv;
            // The standard convertView pattern: inflate and look up the image once, keep the
            // holder in the view's tag, and reuse both when the GridView passes back a cell view.
            if(convertView==null){
                holdergv= new ViewHoldergv();
                // Inflating with a null parent means the layout_ attributes of the item's root
                // element are not applied; the GridView gives the cell its own params.
                view= LayoutInflater.from(contextgv).inflate(R.layout.complex_gridview_item,null);
                holdergv.ivgv=view.findViewById(R.id.complex_gv_img);
                view.setTag(holdergv);
            }else{
                view=convertView;
                holdergv = (ViewHoldergv)convertView.getTag();
            }
            // Transforms run in order: CenterCrop first fills the cell, then GlideRoundTransform
            // rounds the cropped result. Loading into a reused cell replaces any pending load for
            // it.
            Glide.with(contextgv).load(imgsgv.get(position)).
                    transform(new CenterCrop(), new GlideRoundTransform(contextgv)).into(holdergv.ivgv);
            return view;
        }
    }
    /**
     * A one-field holder for a grid cell's image.
     */
    static class ViewHoldergv{
        /**
         * Set once when a cell is inflated in GridViewAdapter.getView, then read back through the
         * view's tag on reuse.
         */
        public ImageView ivgv;
    }
}
