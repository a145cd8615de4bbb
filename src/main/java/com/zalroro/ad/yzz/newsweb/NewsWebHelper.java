/*
 * Holds only StateListener, with seven no-argument callbacks: show, hide, pause, resume, load,
 * remove and refresh.
 */
package com.zalroro.ad.yzz.newsweb;

public class NewsWebHelper {
    public interface StateListener {
        void onShow();

        void onHide();

        void onPause();

        void onResume();

        void onLoad();

        void onRemove();

        void onRefresh();
    }
}
