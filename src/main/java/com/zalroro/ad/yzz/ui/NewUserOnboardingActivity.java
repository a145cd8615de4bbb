/*
 * AppCompat screen for a new-user onboarding page, with banner, logo, icon, title, action and
 * close views, plus string, step and source fields. The static start method takes a context, a
 * PageOptions and an AdLinkWrapper. onCreate, view setup, data binding, listener wiring, the
 * countdown, the animation and click handling all pass work to a static call on the imported
 * class. Instance methods pass this activity; static helpers pass a null receiver and the activity
 * as an argument. Several listener and callback classes in this package keep a final reference to
 * this activity.
 */
package com.zalroro.ad.yzz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.network.model.AdLinkWrapper;

// Method bodies run inside the protection runtime, selected by the numeric id.
public class NewUserOnboardingActivity extends AppCompatActivity {
    /**
     * This field is static, so one value is shared by every instance of the screen and outlives
     * any single instance; a later launch sees whatever was last stored here.
     */
    public static PageOptions pageOptions;
    public View rootView;
    public ImageView bannerView;
    public ImageView logoView;
    public ImageView iconView;
    public TextView titleView;
    public TextView actionView;
    public View closeView;

    public String pageTitle;
    public String buttonText;
    public String imageUrl;
    public String buttonUrl;
    /**
     * This is a plain int, so it holds 0 until code writes it.
     */
    public int step;
    public String source;

    /**
     * The method is static and takes the activity as a parameter, passing null as receiver; it
     * returns the int that the call yields.
     */
    public static int getProgress(NewUserOnboardingActivity activity) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9182, null, activity);
    }

    /**
     * The result is cast to ImageView, so a result of another type throws ClassCastException,
     * while null passes the cast.
     */
    public static ImageView getIconView(NewUserOnboardingActivity activity) {
        return (ImageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-9184, null, activity);
    }

    public final void initViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9178, this, null);
    }

    public final void bindData() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9179, this, null);
    }

    public final void startCountdown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9173, this, null);
    }

    public static void start(Context context, PageOptions options, AdLinkWrapper link) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9153, null, context, options, link);
    }

    public static void hideViews(NewUserOnboardingActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9181, null, activity);
    }

    public static void resetState(NewUserOnboardingActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9183, null, activity);
    }

    public final void setupListeners() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9180, this, null);
    }

    public final void showAnimation() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9174, this, null);
    }

    public final void onViewClicked(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9177, this, view);
    }

    public static void loadPage(NewUserOnboardingActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9156, null, activity);
    }

    public static void handleClick(NewUserOnboardingActivity activity, View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9155, null, activity, view);
    }

    public final void finishWithResult() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9176, this, null);
    }

    @Override
    public void onBackPressed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9175, this, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9170, this, bundle);
    }
}
