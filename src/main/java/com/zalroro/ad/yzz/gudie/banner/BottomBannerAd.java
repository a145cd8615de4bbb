/*
 * Builds up to four rows of ad slots inside a root view's top_banner_container and wraps each slot
 * in an AdItemHolder. A config check, made again for each row, decides whether a row holds a left
 * and right pair of slots or one slot on its own. Holders go into items in build order and get
 * consecutive positions. Each holder keeps the construction time and looks up its child views by
 * id. Once the rows are built, the constructor calls layoutAds. Every other method on the banner,
 * on its holders and in the listener classes passes its receiver and arguments to a static helper
 * under a fixed numeric key. The holders and the banner share context, config and main-looper
 * handlers.
 */
package com.zalroro.ad.yzz.gudie.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.core.R;
import com.zalroro.ad.ads.manager.ConfigLoader;
import com.zalroro.ad.support.util.DensityUtil;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.yzz.help.event.AdEventListener;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.support.util.ErrorReporter;
import com.zalroro.ad.yzz.network.data.model.AdMaterial;
import com.zalroro.ad.yzz.view.WbDisplayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 除构造外，各方法体均交由加固 SDK 在运行时执行。
 */
public final class BottomBannerAd {
    /**
     * The initializers for items and handler run before this body, so items is already an empty
     * list here even though it is declared further down. context, config and duration are stored
     * before the try block, so they are set even when building fails or returns early.
     */
    public BottomBannerAd(@Nullable View view,@Nullable Context context, @Nullable PageConfig config,long time){
        this.context = context;
        this.config = config;
        this.duration = time;
        // Any Throwable thrown while inflating or laying out is reported and swallowed. Holders
        // added before the failure stay in items, and layoutAds is skipped.
        try {
            LinearLayout viewGroup=null;
            LinearLayout o= null;

            // The containers are looked up only when a root view is given. With a null view
            // neither container is found, so no rows are built and only layoutAds runs.
            if(view!=null){
                o=view.findViewById(R.id.top_banner_container_old);
            }
            if(view!=null){
                viewGroup= view.findViewById(R.id.top_banner_container);
            }
            if(viewGroup!=null){
                // A missing context returns before layoutAds is reached, unlike a missing
                // container, which still gets there.
                if(context==null){
                    return;
                }
                // Counts holders across all rows so their positions stay consecutive. For
                // example, two paired rows give positions 0, 1, 2, 3.
                int index =0;
                // 共四行，第四行在旧容器存在时放入旧容器
                for(int i=0;i<4;i++){
                    // The check runs once per row, so the rows of one banner can differ. A true
                    // result builds a paired row with two slots, and false builds a single-slot
                    // row.
                    if(ConfigLoader.INSTANCE.shouldShow(config)){
                        // Inflating with a null parent gives the row no layout params, which is
                        // why explicit MATCH_PARENT by WRAP_CONTENT params are set below.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.wbl_layout_info_bottom2, null);
                        if(itemView!=null){
                            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Only rows after the first get a 5dp top gap. The fourth row keeps
                            // that gap even when it goes into the old container.
                            if(i!=0){
                                layoutParams.topMargin= DensityUtil.dpToPx(context,5.0F);
                            }
                            itemView.setLayoutParams(layoutParams);
                            if(i==3&&o!=null){
                                o.addView(itemView);
                            }else{
                                viewGroup.addView(itemView);
                            }

                            FrameLayout left = itemView.findViewById(R.id.wbl_item_left);
                            FrameLayout right = itemView.findViewById(R.id.wbl_item_right);
                            // If either frame is missing from the row layout, the row stays
                            // attached but adds no holders. index does not advance in that case,
                            // so later positions stay consecutive.
                            if(left!=null&&right!=null){
                                View adLeft = LayoutInflater.from(context).inflate(R.layout.wbl_layout_information_bottom_ad2, null);
                                View adRight = LayoutInflater.from(context).inflate(R.layout.wbl_layout_information_bottom_ad2, null);

                                if(adLeft!=null&&adRight!=null){
                                    LinearLayout.LayoutParams _layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    adLeft.setLayoutParams(_layoutParams);
                                    adRight.setLayoutParams(_layoutParams);
                                    adLeft.setVisibility(View.GONE);
                                    adRight.setVisibility(View.GONE);
                                    // Clearing each frame first leaves it holding exactly the one
                                    // new slot view.
                                    left.removeAllViews();
                                    right.removeAllViews();
                                    left.addView(adLeft);
                                    right.addView(adRight);
                                    // Left is added before right, so the left slot always gets the
                                    // lower position of its pair. For example, a single row
                                    // followed by a paired row gives 0, then 1 on the left and 2
                                    // on the right.
                                    items.add(new AdItemHolder(adLeft,index++,time));
                                    items.add(new AdItemHolder(adRight,index++,time));

                                }

                            }
                        }
                    }else{
                        // In the single-slot case the inflated slot layout is itself the row, so
                        // the row and the holder's view are one hidden view.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.wbl_layout_information_bottom_ad2, null);
                        if(itemView!=null){
                            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if(i!=0){
                                layoutParams.topMargin= DensityUtil.dpToPx(context,5.0F);
                            }
                            itemView.setLayoutParams(layoutParams);
                            itemView.setVisibility(View.GONE);
                            if(i==3&&o!=null){
                                o.addView(itemView);
                            }else{
                                viewGroup.addView(itemView);
                            }
                            // Single rows take the next index as position, like paired slots.
                            items.add(new AdItemHolder(itemView,index++,time));
                        }

                    }

                }
            }
            // This runs after the rows are built, even when no container was found. Only the early
            // return or a thrown error skips it.
            layoutAds();

        }catch (Throwable t){
            ErrorReporter.Companion.reportError(t);
        }
    }
    /**
     * Holds one slot view, its cached child views, and per-slot flags, timers and listeners. The
     * banner creates one holder for each slot.
     */
    public static final class AdItemHolder {
        /**
         * Each view field is null when itemView is null or when the id is absent from the inflated
         * layout. The constructor does not set context, config or adInfo, so they stay null, and
         * clicked, finished and exposed start false.
         */
        public AdItemHolder(@Nullable View itemView,int position,long time) {
            this.position = position;
            this.itemView = itemView;
            adContainer = itemView!=null?itemView.findViewById(R.id.ad_container):null;
            dynamicContainer = itemView!=null?itemView.findViewById(R.id.fl_ad_dynamic_container):null;
            imageView = itemView!=null?itemView.findViewById(R.id.ad_image_view):null;
            textContainer = itemView!=null?itemView.findViewById(R.id.ll_text_container):null;
            titleView = itemView!=null?itemView.findViewById(R.id.tv_title):null;
            descView = itemView!=null?itemView.findViewById(R.id.tv_des):null;
            logoView = itemView!=null?itemView.findViewById(R.id.iv_logo):null;
            wbView = itemView!=null?itemView.findViewById(R.id.wblWbView):null;
            wbContainer = itemView!=null?itemView.findViewById(R.id.wbl_wb_container):null;
            // Every holder built by the same BottomBannerAd receives the same time value, which
            // the banner also keeps in duration.
            createTime = time;

        }

        public FrameLayout dynamicContainer;
        public ImageView imageView;

        /**
         * 文本容器（ll_text_container）。
         */
        public View textContainer;
        public TextView titleView;
        public TextView descView;
        public  ImageView logoView;
        public  WbDisplayView wbView;
        public FrameLayout wbContainer;

        public  View itemView;
        public  View adContainer;
        public  long createTime;
        public  boolean clicked;
        public  boolean finished;
        public  Context context;
        public PageConfig config;
        public  boolean exposed;
        public  int position;
        public  AdBean adInfo;
        /**
         * Bound to the main looper, so runnables posted through it run on the UI thread no matter
         * which thread posts them.
         */
        public  Handler handler=new Handler(Looper.getMainLooper());

        public  Runnable autoRefreshTask = new Runnable() {
            @Override
            public final void run() {
                // Inside run, this is the anonymous Runnable, not the enclosing holder.
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13023, this, null);
            }
        };
        public  Runnable timeoutTask = new Runnable() {
            @Override
            public final void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12998, this, null);
            }
        };
        /**
         * Inside each callback, this is the listener object rather than the holder. The position
         * and ad arguments are passed through unchanged.
         */
        public AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onAdProgressChanged(float progress, AdBean ad, int position) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12999, this, progress, ad, position);
            }

            @Override
            public void onAdShow(AdBean ad, int position) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12994, this, ad, position);
            }

            @Override
            public void onAdProgress(AdBean ad, int progress, int total) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12993, this, ad, progress, total);
            }

            @Override
            public void onAdError(String message, AdBean ad, int position) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12996, this, message, ad, position);
            }

            @Override
            public void onStateChanged(boolean first, boolean second) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12995, this, first, second);
            }

            @Override
            public void onAdClick(AdBean ad, int position) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13022, this, ad, position);
            }

            @Override
            public void onAdClose(AdBean ad, int position) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13021, this, ad, position);
            }

            @Override
            public void onAdComplete(AdBean ad, int position) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-13024, this, ad, position);
            }
        };

        public void refresh() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13102, this, null);
        }

        /**
         * The value comes from the helper call, not from a direct read of the createTime field.
         */
        public long getCreateTime() {
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-13089, this, null);
        }
        /**
         * Static variants pass null as the receiver and take the holder as an explicit first
         * argument, mirroring the instance methods, which pass this.
         */
        public static void initTimeout(BottomBannerAd.AdItemHolder holder,long timeoutMs){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13019, null, holder, timeoutMs);
        }
        public  void start() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13099, this, null);
        }

        public  void stop() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13090, this, null);
        }
        public  void setTimeout(long time) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13094, this, time);
        }
        public  void bindDataAt(AdBean ad,int index){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13103, this, ad, index);
        }
        public  void bindItemAt(AdBean ad,int index) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13093, this, ad, index);
        }
        public void clearView(){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13092, this, null);
        }
        public   void onExpose() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13091, this, null);
        }

        public   void onClick() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13118, this, null);
        }
        /**
         * The boolean result comes straight from the helper for this holder and the given ad.
         */
        public   boolean isValidAd(AdBean data) {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13100, this, data);
        }
        public void setLoading(boolean loading) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13097, this, loading);
        }
        public  void setExposed(boolean exposed) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13096, this, exposed);
        }
        public void setCreateTime(long createTime) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13101, this, createTime);
        }
        public static boolean tryLoadAd(BottomBannerAd.AdItemHolder holder,AdBean ad,Context context, PageConfig config){
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13010, null, holder, ad, context, config);
        }

        public void loadAd(AdBean ad,Context context, PageConfig config){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13098, this, ad, context, config);
        }

        public static void loadAdInto(BottomBannerAd.AdItemHolder holder,AdBean ad, Context context, PageConfig config){
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13013, null, holder, ad, context, config);
        }

        public boolean bindAdByECPM(AdBean ad, Context context, PageConfig config) {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13095, this, ad, context, config);
        }

        public static int positionOf(BottomBannerAd.AdItemHolder holder){
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13009, null, holder);
        }

        /**
         * The raw Map is cast to Map<String, String> without checking its entries. A wrong entry
         * type only fails later, when a value is read as a String.
         */
        public Map<String, String> buildParams(AdBean ad, AdMaterial material, int index) {
            return (Map) A0e441261900a35f199a5577b926bef834f80ec68.l(-13011, this, ad, material, index);
        }

        public void bind(Context context, PageConfig config) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13104, this, context, config);
        }

        public static void notifyRefresh(BottomBannerAd.AdItemHolder holder) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13020, null, holder);
        }

        public static void notifyTimeout(BottomBannerAd.AdItemHolder holder) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13016, null, holder);
        }

        public static void notifyExpose(BottomBannerAd.AdItemHolder holder) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13012, null, holder);
        }

        public static void bindData(BottomBannerAd.AdItemHolder holder, AdBean ad, int index) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13014, null, holder, ad, index);
        }

        public static void bindItem(BottomBannerAd.AdItemHolder holder, AdBean ad, int index) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13015, null, holder, ad, index);
        }

    }
    /**
     * Holders in build order: row by row, left before right. The list is public and mutable, and
     * the constructor fills it.
     */
    public List<AdItemHolder> items=new ArrayList<>();


    public void start(){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13119, this, null);
    }
    public void bind(Context context,PageConfig config){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13114, this, context, config);
    }
    public static void refreshAll(BottomBannerAd holder){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13120, null, holder);
    }
    public void stop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13113, this, null);
    }
    public void pause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13116, this, null);
    }
    public void resume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13115, this, null);
    }
    /**
     * Defaults to false, and the constructor never sets it.
     */
    public boolean loaded;
    public Context context;
    public void load() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13110, this, null);
    }
    public void layoutAds() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13109, this, null);
    }
    public PageConfig config;
    /**
     * As with the holder runnables, this inside run is the Runnable itself, not the
     * BottomBannerAd.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-13117, this, null);
        }
    };
    public void clear(){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13112, this, null);
    }
    /**
     * Holds the constructor's time argument, which each holder also receives as its createTime.
     */
    public long duration;
    /**
     * A main-looper handler that is separate from each holder's own handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

}
