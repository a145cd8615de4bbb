/*
 * A Fragment subclass whose five lifecycle overrides, onStart through onDestroy, each forward this
 * to a static void call on A0e441261900a35f199a5577b926bef834f80ec68. The fragment framework calls
 * them as the host moves through its states. Instances come from two static getInstance overloads,
 * one taking a FragmentActivity and one a FragmentManager. mLifecycleListener is public and can be
 * set directly or through setLifecycleListener.
 */
package com.zalroro.ad.yzz.ms.display.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 感知页面的生命周期
 * Method bodies are executed by the protection runtime.
 */
public class ActivityLifecycleFragment extends Fragment {
    public LifecycleListener mLifecycleListener;

    /**
     * Static, so null is passed where the instance methods pass this.
     */
    public static ActivityLifecycleFragment getInstance(FragmentActivity context) {
        return (ActivityLifecycleFragment) A0e441261900a35f199a5577b926bef834f80ec68.l(-11661, null, context);
    }

    public static ActivityLifecycleFragment getInstance(FragmentManager fm) {
        return (ActivityLifecycleFragment) A0e441261900a35f199a5577b926bef834f80ec68.l(-11664, null, fm);
    }

    public void setLifecycleListener(LifecycleListener l) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11663, this, l);
    }

    /**
     * Across a normal visible lifetime the framework calls onStart, onResume, onPause, onStop and
     * onDestroy in that order.
     */
    @Override
    public void onStart() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11659, this, null);
    }

    @Override
    public void onResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11660, this, null);
    }

    @Override
    public void onPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11657, this, null);
    }

    @Override
    public void onStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11654, this, null);
    }

    @Override
    public void onDestroy() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11658, this, null);
    }
}
