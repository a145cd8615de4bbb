/*
 * Holds the views of a title bar layout, found by id in the constructor, along with a PageManager
 * config and a few public mutable fields (leaveShown, currentProgress, clickable). The constructor
 * resolves every view and then, if the page settings give a non-empty progress icon URL, passes it
 * to loadImage for progressHongbaoImage. Each other method passes this holder, its arguments and
 * its own fixed negative code to a static method of the imported
 * A0e441261900a35f199a5577b926bef834f80ec68 class, so its behaviour is set there. Those calls
 * receive a holder whose final view fields the constructor has already filled.
 */
package com.zalroro.ad.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.core.R;
import com.zalroro.ad.yzz.bean.AdPageNeedData;
import com.zalroro.ad.yzz.innerconfig.model.PageManager;
import com.zalroro.ad.yzz.network.model.AdDetail;
import com.zalroro.ad.yzz.network.model.AdResponse2;
import com.zalroro.ad.yzz.view.RoundProgressBar;

public class TitleViewHolder {

    public final View contentContainer;
    /**
     * Two image views declared together: the background and the title picture.
     */
    public final ImageView backgroundImage, titlePicture;

    public final RelativeLayout leaveAdLayout;
    public final ImageView leaveAdIcon;
    public final TextView leaveText;

    public final TextView titleText;
    public final ImageView titleIcon;

    public final LinearLayout type2Layout;
    public final TextView type2HourMsg, type2HourNumber, type2MyMsg, type2MyNumber;
    public final LinearLayout type1Layout;
    public final TextView type1Msg, type1Number;

    public final View divider;

    public final View limitHongbaoContainer;
    public final RoundProgressBar limitProgressBar;
    public final TextView limitHongbaoNum;
    /**
     * Starts false; no shown code writes it after that.
     */
    public boolean leaveShown = false;
    public final Context context;
    /**
     * Starts at -1 and is public; no shown code changes it.
     */
    public int currentProgress = -1;


    public final PageManager config;

    /**
     * Starts true and is public, so outside code can switch it.
     */
    public boolean clickable = true;
    public final ImageView progressHongbaoImage;

    /**
     * findViewById returns null when an id is absent from the given view's hierarchy, so any view
     * field may be null for a layout that lacks it.
     */
    public TitleViewHolder(Context context, View view, PageManager config) {
        this.context = context;
        backgroundImage = view.findViewById(R.id.iv_title_bg);
        titlePicture = view.findViewById(R.id.iv_title_pic);
        contentContainer = view.findViewById(R.id.ll_title_content_container);

        leaveAdLayout = view.findViewById(R.id.rela_leave_ad);
        leaveAdIcon = view.findViewById(R.id.iv_leave_ad);
        leaveText = view.findViewById(R.id.tv_leave);

        ImageView iconRedCircle = view.findViewById(R.id.iv_title_red_circle);

        titleText = view.findViewById(R.id.tv_title_title);
        titleIcon = view.findViewById(R.id.iv_title_icon);

        type2Layout = view.findViewById(R.id.lin_title_type_2);
        type2HourMsg = view.findViewById(R.id.tv_type2_hour_rp_msg);
        type2HourNumber = view.findViewById(R.id.tv_type2_hour_rp_number);
        type2MyMsg = view.findViewById(R.id.tv_type2_my_rp_msg);
        type2MyNumber = view.findViewById(R.id.tv_type2_my_rp_number);

        type1Layout = view.findViewById(R.id.lin_type_1);
        type1Msg = view.findViewById(R.id.tv_type1_msg);
        type1Number = view.findViewById(R.id.tv_type1_number);

        divider = view.findViewById(R.id.view_line);

        limitHongbaoContainer = view.findViewById(R.id.ll_limit_turn_around_hongbao_container);
        limitProgressBar = view.findViewById(R.id.progess_limit_hongbao);
        limitHongbaoNum = view.findViewById(R.id.tv_limit_hongbao_num);
        progressHongbaoImage = view.findViewById(R.id.iv_progress_hongbao);
        this.config = config;

        /**
         * 以下代码只在配置了图标地址时才生效，否则使用默认资源
         */
        AdPageNeedData pageNeedData = config.getPageNeedData();
        // config.getPageNeedData() runs outside the try, so a null config throws from the
        // constructor. The icon is loaded only when the target view exists and page data is
        // present.
        if (progressHongbaoImage != null && pageNeedData != null) {
            try {
                // Each link of the bean and settings chain is checked, so a bean without settings
                // keeps the default image.
                if(pageNeedData.getBean() != null && pageNeedData.getBean().getSettings() != null){
                    String iconUrl = pageNeedData.getBean().getSettings().getProgressIconUrl();
                    // TextUtils.isEmpty treats null and "" alike, and both skip loading.
                    if(!TextUtils.isEmpty(iconUrl)){
                        loadImage(iconUrl, progressHongbaoImage);
                    }
                }
            } catch (Exception e){
                // Any exception from the chain or from loadImage is logged and swallowed, so
                // construction still finishes with the default image.
                Log.e("setLeaveOnClickListener",""+e.getMessage());
            }

        }
    }

    /**
     * Passes only this holder, with null as the argument.
     */
    public final void resetViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8773, this, null);
    }

    public void hide() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8795, this, null);
    }

    /**
     * The float progress and int elapsed value are passed through unchanged.
     */
    public void setProgress(float inProgress, int inElapse) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8776, this, inProgress, inElapse);
    }

    /**
     * 设置离开广告可见性
     */
    public void setLeaveVisibility(int visibility) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8790, this, visibility);
    }

    /**
     * No shown field stores the type. getType obtains its value from its own forwarded call.
     */
    public void setType(int type) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8775, this, type);
    }

    /**
     * The final helpers setTextSafely, setTextNumber and setTextString take the target TextView as
     * an argument, so they can act on any of the fields above.
     */
    public final void setTextSafely(TextView textView, String text) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8789, this, textView, text);
    }

    public void updateCounters(int total, int readyToShow, int shown) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8770, this, total, readyToShow, shown);
    }

    public void bindHongbao(final int type, AdResponse2.Links link) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8769, this, type, link);
    }

    public void setActionListener(final View.OnClickListener actionListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8772, this, actionListener);
    }

    public final void setTextNumber(TextView view, int number) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8771, this, view, number);
    }

    public final void setTextString(TextView view, String number) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8798, this, view, number);
    }

    public void bind(AdPageNeedData adPageNeedData, boolean withBackground) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8797, this, adPageNeedData, withBackground);
    }

    /**
     * All three arguments are final, so an anonymous class created inside could capture them.
     */
    public final void bindRedPacket(final AdDetail detail, final AdResponse2.Links link,
            final int adType) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8800, this, detail, link, adType);
    }

    public void bindBean(AdResponse2 bean, boolean fromLeave)  {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8799, this, bean, fromLeave);
    }

    public void setTitle(String title) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8794, this, title);
    }

    public final void refreshLimitHongbao() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8791, this, null);
    }

    public final void loadImage(String tag, ImageView imageView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8793, this, tag, imageView);
    }

    public final void loadImageWithRadius(String tag, ImageView imageView, int radius) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8796, this, tag, imageView, radius);
    }

    /**
     * Returns the int result of the forwarded call; no shown field holds it.
     */
    public int getType() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-8792, this, null);
    }
}
