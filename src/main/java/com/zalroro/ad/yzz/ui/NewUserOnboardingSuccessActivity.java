/*
 * AppCompat screen for a success page, with banner, logo, icon, title and close views, a content
 * LinearLayout, an AdConfig.Material and a width and height. launch takes a context, a
 * PageOptions, the material and two ints, while launchSimple takes only a context. Lifecycle, view
 * setup, binding, the countdown, the animation and clicks all pass work to a static call on the
 * imported class. Static helpers pass a null receiver and the activity as an argument. Each
 * Success listener and callback class in this package keeps a final reference to this screen.
 */
package com.zalroro.ad.yzz.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.PageOptions;
import com.zalroro.ad.yzz.network.model.entity.AdConfig;

// Method bodies run inside the protection runtime, selected by the numeric id.
public class NewUserOnboardingSuccessActivity extends AppCompatActivity {
    /**
     * As on the onboarding screen, this is static, so one PageOptions is shared by all instances.
     */
    public static PageOptions pageOptions;
    public ImageView bannerView;
    public ImageView logoView;
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout contentLayout;
    /**
     * The width and height fields are plain ints that hold 0 until written; launch takes a pair of
     * ints with the same names.
     */
    public int width;
    public View closeView;
    public View rootView;
    public AdConfig.Material pageInfo;
    public int height;

    /**
     * The result is cast to ImageView, just as on the onboarding screen.
     */
    public static ImageView getIconView(NewUserOnboardingSuccessActivity activity) {
        return (ImageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-8228, null, activity);
    }

    public static int getProgress(NewUserOnboardingSuccessActivity activity) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-8227, null, activity);
    }

    /**
     * It takes a float dp value but returns an int, so the pixel count comes back as a whole
     * number.
     */
    public final int dpToPx(float dp) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-8254, this, dp);
    }

    public final void setupListeners() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8255, this, null);
    }

    public final void startCountdown() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8250, this, null);
    }

    public static void hideViews(NewUserOnboardingSuccessActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8226, null, activity);
    }

    public static void showViews(NewUserOnboardingSuccessActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8225, null, activity);
    }

    public final void initViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8253, this, null);
    }

    public final void bindData() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8249, this, null);
    }

    public final void showAnimation() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8252, this, null);
    }

    /**
     * It takes only a context, so no options, material or size reach the screen through its
     * arguments.
     */
    public static void launchSimple(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8230, null, context);
    }

    public static void launch(Context context, PageOptions options, AdConfig.Material material, int width, int height) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8229, null, context, options, material, width, height);
    }

    public final void onViewClicked(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8256, this, view);
    }

    public static void loadPage(NewUserOnboardingSuccessActivity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8232, null, activity);
    }

    public static void handleClick(NewUserOnboardingSuccessActivity activity, View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8231, null, activity, view);
    }

    public final void finishWithResult() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8251, this, null);
    }

    @Override
    public void onBackPressed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8246, this, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8245, this, bundle);
    }
}
