/*
 * An interface with no abstract methods whose nested ExtensionResolver maps an extension plus an
 * adapter to a BaseAnimation.
 */
package com.zalroro.ad.yzz.adapter.extension;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.extension.helper.BaseAnimation;
import com.zalroro.ad.yzz.adapter.base.BaseQuickAdapter;

public interface AdapterExtension {
    final class ExtensionResolver {
        /**
         * Static, so null goes in as the instance; the returned object is cast to BaseAnimation,
         * which throws ClassCastException for any other non-null type.
         */
        public static BaseAnimation resolveExtension(AdapterExtension loadMoreView, BaseQuickAdapter<?,?> toPos) {
            return  (BaseAnimation) A0e441261900a35f199a5577b926bef834f80ec68.l(-15914, null, loadMoreView, toPos);
        }
    }
}
