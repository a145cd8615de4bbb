/*
 * Wraps an inflated view tree: the constructor looks up its child views by id, replaces the
 * contents of the start layout with a scrolling text view fed from the page manager, sizes and
 * rounds the cut-down layout, and finally calls applyLayout with the given size and page mode off.
 * State flags, the click count and currentState are public fields, so the task and callback
 * classes of this package, which keep a TitleBarView reference, can reach the same instance.
 * Static helpers take the view as an argument and pass null as the receiver, while instance
 * methods pass this. Results come from the runtime's i entry point for int, z for boolean and l
 * for objects, and object results are cast.
 */
package com.zalroro.ad.title;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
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
import com.zalroro.ad.support.util.DensityUtil;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;
import com.zalroro.ad.yzz.wigdet.AutoVerticalScrollTextView;
import com.zalroro.ad.yzz.wigdet.rclay.RCRelativeLayout;

/**
 * Title bar for showing ad progress, leave time, and page data.
 * Apart from the constructor, every method body runs in the protection runtime, selected by its index.
 */
public class TitleBarView {

    /**
     * Kept from the constructor argument, which may be null; the scroll text setup handles the
     * null case before this field is assigned.
     */
    public final PageManager pageConfig;
    /**
     * Set by casting the context, so constructing with a Context that is not an Activity throws
     * ClassCastException.
     */
    public final Activity activity;

    /**
     * These flags and clickCount start false or zero on each new instance; they are public, so the
     * task and callback classes or any other code holding the view can read and change them.
     */
    public boolean animating = false;
    public boolean leaving = false;
    public boolean paused = false;
    public boolean closed = false;
    public boolean autoClosed = false;
    public boolean hasLeaveAd = false;
    public boolean countdownStarted = false;
    public int clickCount = 0;

    /**
     * Each final view field must be assigned exactly once in the constructor, which the Java
     * compiler enforces; the non-final ones can be replaced later.
     */
    public final LinearLayout typeOneLayout;
    public final RelativeLayout leaveAdLayout;
    public ImageView endImage;
    public ImageView startImage;
    public ImageView rightImage;
    public ImageView progressInner;
    public RelativeLayout progressContainer;
    public RCRelativeLayout progressOuter;
    public RelativeLayout startLayout;
    public AutoVerticalScrollTextView scrollText;
    public TextView startDayText;
    public TextView endDayText;
    public TextView endText;
    public final TextView type1Message;
    public final TextView type1Number;
    public final TextView leaveText;
    public ImageView iconImage;
    public ImageView backImage;
    public ImageView backBottomImage;
    public RCRelativeLayout cutDownLayout;
    public View lineView;
    public final View typeOneContainer;
    public final View typeTwoContainer;
    public View titleContainer;
    public View rightLayout;
    public View bodyView;
    /**
     * handler, rightImage and bodyView are not assigned by the constructor, so they stay null
     * until set from outside it.
     */
    public Handler handler;
    public int currentState = -1;

    /**
     * Sizes in dp for the cut-down layout: its width and height both take the dpToPx result for
     * 30, and its corner radius takes the result for 50.
     */
    private static final int CUT_DOWN_SIZE_DP = 30;
    private static final int CUT_DOWN_RADIUS_DP = 50;
    /**
     * Passed to setRadius as is, without going through dpToPx as CUT_DOWN_RADIUS_DP does.
     */
    private static final int PROGRESS_RADIUS = 50;
    /**
     * First argument of scrollText.setTextStyle; the other three arguments are passed as 0.
     */
    private static final int TEXT_SIZE = 20;

    /**
     * The view must contain every looked-up id with the right type: findViewById returns null for
     * a missing id, which makes the later setRadius, removeAllViews or getLayoutParams calls throw
     * NullPointerException, and a view of another type fails its cast.
     */
    public TitleBarView(Context context, View view, double width, double height, PageManager pageConfig) {
        this.activity = (Activity) context;
        this.titleContainer = view.findViewById(R.id.title_container);
        this.typeTwoContainer = view.findViewById(R.id.cl_lin_type_2_container);
        this.progressContainer = (RelativeLayout) view.findViewById(R.id.ry_lingqu_body_progress);
        this.progressInner = (ImageView) view.findViewById(R.id.img_progess_inner);
        this.progressOuter = (RCRelativeLayout) view.findViewById(R.id.ry_progress_out);
        this.progressOuter.setRadius(PROGRESS_RADIUS);
        this.startLayout = (RelativeLayout) view.findViewById(R.id.rl_start);
        // The scroll text view is built in code from the same context rather than found in the
        // layout.
        this.scrollText = new AutoVerticalScrollTextView(context);
        // With no page manager the texts are set to null, and that case is left to
        // AutoVerticalScrollTextView.
        this.scrollText.setTexts(pageConfig != null ? pageConfig.getScrollTexts() : null);
        this.scrollText.setTextStyle(TEXT_SIZE, 0, 0, 0);
        // Clearing first makes scrollText the only child of startLayout; without it, anything the
        // layout file put there would stay beside the scrolling text.
        this.startLayout.removeAllViews();
        this.startLayout.addView(this.scrollText);
        this.startDayText = (TextView) view.findViewById(R.id.tv_start_d);
        this.endDayText = (TextView) view.findViewById(R.id.tv_end_d);
        this.endText = (TextView) view.findViewById(R.id.tv_end);
        this.startImage = (ImageView) view.findViewById(R.id.img_start);
        this.endImage = (ImageView) view.findViewById(R.id.img_end);
        this.leaveAdLayout = (RelativeLayout) view.findViewById(R.id.rela_leave_ad);
        ImageView leaveAdImage = (ImageView) view.findViewById(R.id.iv_leave_ad);
        this.leaveText = (TextView) view.findViewById(R.id.tv_leave);
        this.typeOneContainer = view.findViewById(R.id.cl_lin_type_1_container);
        this.typeOneLayout = (LinearLayout) view.findViewById(R.id.lin_type_1);
        this.type1Message = (TextView) view.findViewById(R.id.tv_type1_msg);
        this.type1Number = (TextView) view.findViewById(R.id.tv_type1_number);
        this.iconImage = (ImageView) view.findViewById(R.id.iv_icon_content);
        this.backImage = (ImageView) view.findViewById(R.id.iv_back);
        this.backBottomImage = (ImageView) view.findViewById(R.id.iv_back_bottom);
        this.cutDownLayout = (RCRelativeLayout) view.findViewById(R.id.rc_cut_down);
        this.cutDownLayout.setRadius(DensityUtil.dpToPx(context, CUT_DOWN_RADIUS_DP));
        // The layout params object is changed in place, and the cast requires the parent of
        // rc_cut_down to be a RelativeLayout or it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.cutDownLayout.getLayoutParams();
        params.width = DensityUtil.dpToPx(context, CUT_DOWN_SIZE_DP);
        params.height = DensityUtil.dpToPx(context, CUT_DOWN_SIZE_DP);
        this.lineView = view.findViewById(R.id.view_line);
        this.rightLayout = view.findViewById(R.id.ly_right);
        // pageConfig is assigned only after the scroll texts were set, and that step reads the
        // parameter, not this field.
        this.pageConfig = pageConfig;
        // Runs last, after every field this constructor sets has a value, with page mode off;
        // later bindData or applyLayout calls can pass other sizes or page mode true.
        this.applyLayout(width, height, false);
    }

    /**
     * Both bindData overloads and bindDataWithAnim take the start and end time strings and the
     * isPageMode flag; this overload also takes a height and a message, and the other takes only a
     * width.
     */
    public void bindData(double width, double height, String startTime, String endTime, String message, boolean isPageMode) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8886, this, width, height, startTime, endTime, message, isPageMode);
    }

    public void bindData(double width, String startTime, String endTime, boolean isPageMode) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8887, this, width, startTime, endTime, isPageMode);
    }

    /**
     * Same arguments as the six-argument bindData, followed by an animate flag.
     */
    public final void bindDataWithAnim(double width, double height, String startTime, String endTime, String message, boolean isPageMode, boolean animate) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8885, this, width, height, startTime, endTime, message, isPageMode, animate);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8848, this, listener);
    }

    public void bindItem(int index, AdResponse2 response, Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8884, this, index, response, context);
    }

    public void bindItemWithFlag(int index, AdResponse2 response, Context context, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8883, this, index, response, context, flag);
    }

    public void bindWithOptions(AdResponse2 response, boolean isPageMode, boolean animate) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8838, this, response, isPageMode, animate);
    }

    public void setMessage(String msg) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8837, this, msg);
    }

    public void setTitle(String title) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8858, this, title);
    }

    public void setAutoClose(boolean enabled, long delayMs) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8839, this, enabled, delayMs);
    }

    public void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8854, this, null);
    }

    public void setPageData(AdPageNeedData data, boolean isPage) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8841, this, data, isPage);
    }

    /**
     * The int result comes straight from the runtime's i entry point, with no cast.
     */
    public int getState() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-8836, this, null);
    }

    public void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8941, this, null);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8861, this, listener);
    }

    public void setVisibility(int vis) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8857, this, vis);
    }

    public void setText(String s) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8860, this, s);
    }

    /**
     * Static helpers such as this one pass null where instance methods pass this and give the
     * title bar as the next argument, so they can be called by the task and callback classes with
     * just their stored titleBar.
     */
    public static View getContainerView(TitleBarView titleBar) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-8895, null, titleBar);
    }

    public static Handler getHandlerOf(TitleBarView titleBar) {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-8890, null, titleBar);
    }

    public static RCRelativeLayout getCutDownLayoutOf(TitleBarView titleBar) {
        return (RCRelativeLayout) A0e441261900a35f199a5577b926bef834f80ec68.l(-8889, null, titleBar);
    }

    public static ImageView getIconImageOf(TitleBarView titleBar) {
        return (ImageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-8892, null, titleBar);
    }

    /**
     * Called on the instance rather than with a title bar argument like getHandlerOf; the cast
     * throws ClassCastException if the runtime returns anything other than a Handler, and null
     * passes through.
     */
    public final Handler getHandler() {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-8891, this, null);
    }

    public static Activity getActivity(TitleBarView titleBar) {
        return (Activity) A0e441261900a35f199a5577b926bef834f80ec68.l(-8893, null, titleBar);
    }

    public final void setTime(int time) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8856, this, time);
    }

    public final void hideSection(int section) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8850, this, section);
    }

    /**
     * startAnimation, animateProgress and their static forms startAnimationOf and
     * animateProgressOf take the same start value, end value, duration and listener that a
     * ProgressTask stores.
     */
    public final void startAnimation(float startValue, float endValue, long duration, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8835, this, startValue, endValue, duration, callback);
    }

    public final void updateProgress(int progress) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8853, this, progress);
    }

    public boolean isShowing() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8855, this, null);
    }

    public final boolean isPaused() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8849, this, null);
    }

    public void applyLayout(double width, double height, boolean isPageMode) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8888, this, width, height, isPageMode);
    }

    /**
     * The int seconds here has the type of LeaveDelayTask.seconds and of the second parameter of
     * runInterval.
     */
    public final void startLeaveCountdown(int seconds) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8862, this, seconds);
    }

    public final boolean isClosed() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8859, this, null);
    }

    public final void animateProgress(float startValue, float endValue, long duration, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8882, this, startValue, endValue, duration, callback);
    }

    /**
     * setTextMsg and setTextWithAnim take the target TextView as an argument instead of naming one
     * of the text fields.
     */
    public final void setTextMsg(TextView view, String text) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8864, this, view, text);
    }

    /**
     * The two longs after alpha are duration and then delay, while AnimationTask declares delay
     * before duration, so values moved between them must keep the right order.
     */
    public final void animateOut(float alpha, long duration, long delay, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8881, this, alpha, duration, delay, callback);
    }

    public void bindPage(AdPageNeedData data, boolean isPage) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8863, this, data, isPage);
    }

    public static void startAnimationOf(TitleBarView titleBar, float startValue, float endValue, long duration, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8896, null, titleBar, startValue, endValue, duration, callback);
    }

    public final void showItem(int index, boolean show) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8846, this, index, show);
    }

    /**
     * total comes before interval here and in runCountdownOf, the same order as the total and
     * interval fields of AnimationTask.
     */
    public final void startCountdown(long total, long interval, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8845, this, total, interval, callback);
    }

    public void attachView(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8847, this, view);
    }

    public final void setTextWithAnim(TextView view, String text) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8842, this, view, text);
    }

    public final void bindDetail(AdDetail detail, int index, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8844, this, detail, index, flag);
    }

    public final void bindResponse(AdResponse2 response) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8843, this, response);
    }

    public static void animateProgressOf(TitleBarView titleBar, float startValue, float endValue, long duration, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8865, null, titleBar, startValue, endValue, duration, callback);
    }

    public static void runInterval(TitleBarView titleBar, int seconds) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8868, null, titleBar, seconds);
    }

    public static void runCountdownOf(TitleBarView titleBar, long total, long interval, OnCompleteListener callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8867, null, titleBar, total, interval, callback);
    }

    public final void setVisible(boolean visible) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8840, this, visible);
    }

    public final void setFlags(boolean first, boolean second) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8834, this, first, second);
    }

    /**
     * Takes an int state, the same type as currentState and the result of getState.
     */
    public boolean checkState(int state) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8833, this, state);
    }

    public static boolean isFinished(TitleBarView titleBar) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8894, null, titleBar);
    }

    public final boolean isAnimating() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8852, this, null);
    }

    public void show() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8851, this, null);
    }

    public void hide() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8942, this, null);
    }
}
