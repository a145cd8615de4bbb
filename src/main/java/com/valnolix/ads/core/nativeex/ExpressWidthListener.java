/*
 * Fits a template view to its parent's usable width on the first pre-draw callback it receives,
 * then unregisters itself. The usable width is the parent's width minus its padding and the view's
 * side margins, compared with a 1dp tolerance. Under a wrap_content parent an oversized view is
 * narrowed; otherwise an unset or too-wide requested width becomes match_parent. Returning false
 * after a change cancels that draw pass so the new params apply first.
 */
package com.valnolix.ads.core.nativeex;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.valnolix.ads.common.utils.DensityUtils;

/**
 * 模板视图宽度适配：在首次 onPreDraw 时按父视图可用宽度调整模板视图宽度
 * （收窄到可用宽度或撑满父视图）。
 */
public final class ExpressWidthListener implements ViewTreeObserver.OnPreDrawListener {

    public final NativeExpressAd ad;
    public final View view;
    public final int widthDp;

    /**
     * widthDp is the requested width in dp, where zero or less means none; ad is read only for its
     * context.
     */
    public ExpressWidthListener(NativeExpressAd ad, FrameLayout view, int widthDp) {
        this.ad = ad;
        this.view = view;
        this.widthDp = widthDp;
    }

    @Override
    public boolean onPreDraw() {
        // 单次回调即移除
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return true;
        }

        View parentView = (View) parent;
        int margin = 0;
        // 父视图可用宽度：扣除父视图 padding 与子视图自身的左右 margin
        ViewGroup.LayoutParams childLp = view.getLayoutParams();
        if (childLp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) childLp;
            margin = mlp.leftMargin + mlp.rightMargin;
        }
        // Example: a 1080px parent with 30px padding on each side and child margins of 20px each
        // gives 980. Before the parent is laid out, this is zero or negative.
        int pWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight() - margin;
        int tolerance = DensityUtils.dp2px(ad.context, 1);

        ViewGroup.LayoutParams parentLp = parentView.getLayoutParams();

        if (parentLp != null && parentLp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 父视图宽度为 wrap_content：子视图测量宽度超出可用宽度时收窄到可用宽度
            int childWidth = view.getMeasuredWidth();
            if (pWidth <= 0 || childWidth - pWidth <= tolerance) {
                return true;
            }
            setChildWidth(pWidth);
            return false;
        }

        int width = widthDp;
        if (width <= 0) {
            // 未指定宽度：撑满父视图
            setChildWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            return false;
        }

        // 指定宽度超出父视图可用宽度时撑满父视图
        int adWidth = DensityUtils.dp2px(ad.context, width);
        // Example at density 3: 360dp is 1080px, which exceeds 980 by more than 3px, so the view
        // fills the parent. An unknown parent width keeps the requested size.
        if (pWidth > 0 && adWidth - pWidth > tolerance) {
            setChildWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            return false;
        }
        return true;
    }

    /**
     * Existing params keep their type and margins and only the width changes; new params get
     * wrap_content height.
     */
    private void setChildWidth(int childWidth) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = childWidth;
        view.setLayoutParams(lp);
    }

}
