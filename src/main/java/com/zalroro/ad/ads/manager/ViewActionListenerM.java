/*
 * Implements NewsWebHelper.StateListener with seven callbacks, each forwarding the listener itself
 * and no argument to the dispatcher under its own code. The names match the seven operations of
 * AdViewManager.ViewActions, but the codes differ, so each callback here is a distinct entry point
 * rather than an alias for one of those.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.newsweb.NewsWebHelper;

public final class ViewActionListenerM implements NewsWebHelper.StateListener {
    @Override
    public void onShow() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11430, this, null);
    }

    @Override
    public void onHide() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11429, this, null);
    }

    @Override
    public void onPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11432, this, null);
    }

    @Override
    public void onResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11431, this, null);
    }

    @Override
    public void onLoad() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11426, this, null);
    }

    @Override
    public void onRemove() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11425, this, null);
    }

    @Override
    public void onRefresh() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11428, this, null);
    }
}
