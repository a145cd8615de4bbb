/*
 * Screen built on BaseActivity that keeps a DtilActivityDelegate alongside it. The two static
 * startActivity overloads differ only in also taking an AdBean. The lifecycle and configuration
 * overrides each pass this activity, and any argument, to a static call on the imported class.
 * getLayoutId returns the int that its call yields.
 */
package com.zalroro.ad.yzz.ui;

import android.content.Context;
import android.content.res.Configuration;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.base.BaseActivity;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.yzz.ui.delegate.DtilActivityDelegate;

// Method bodies run inside the protection runtime, selected by the numeric id.
public class DtilActivity extends BaseActivity {

    /**
     * Java runs this field initializer only after the BaseActivity constructor returns, so the
     * field is still null while that constructor runs.
     */
    public final DtilActivityDelegate delegate = new DtilActivityDelegate(this);

    public static void startActivity(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9209, null, context);
    }

    /**
     * The method is static, so it passes null as receiver, with the context and the ad as
     * arguments.
     */
    public static void startActivity(Context context, AdBean ad) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9212, null, context, ad);
    }

    @Override
    public void initDelegate() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9211, this, null);
    }

    @Override
    public int getLayoutId() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9206, this, null);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9205, this, configuration);
    }

    @Override
    public void onDestroy() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9208, this, null);
    }

    @Override
    public void onPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9207, this, null);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9202, this, hasCapture);
    }

    @Override
    public void onResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9201, this, null);
    }

    @Override
    public void onStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9204, this, null);
    }
}
