// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the navigator that lays the
// adapter's titles in a horizontal LinearLayout (scrollable, or sharing the width in adjust mode),
// draws the adapter's indicator over them, keeps the selected title in view and passes selection
// and scroll progress to the titles and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private int leftPadding;
    private int rightPadding;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();
    private final List<Rect> contentBounds = new ArrayList<>();
    private int selected;
    private int lastSelected;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastPosition;
    private boolean attached;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) build();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    /** When false, titles between the old and the new tab stay still during a jump. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return titleContainer == null || index >= titleContainer.getChildCount() ? null : (IPagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void build() {
        removeAllViews();
        titleBounds.clear();
        contentBounds.clear();
        FrameLayout frame = new FrameLayout(getContext());
        if (adjustMode) {
            scrollView = null;
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        frame.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            ViewGroup.LayoutParams given = title.getLayoutParams();
            LinearLayout.LayoutParams lp = given instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) given)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (adjustMode) {
                lp.width = 0;
                lp.weight = 1;
            }
            titleContainer.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            frame.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        selected = lastSelected = Math.max(0, Math.min(selected, count - 1));
        settle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        titleBounds.clear();
        contentBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            Rect bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            titleBounds.add(bounds);
            // The content bounds come from measuring the TextView's text here. The library instead
            // asks titles that implement its measurable-title interface for their content left and
            // right, and its badge titles pass that request on to their inner title.
            contentBounds.add(contentOf(v, bounds));
        }
        if (indicator != null) {
            // This stub's indicator takes two lists of Rect, whereas the library's indicator
            // receives a single list of position data, one entry per title.
            indicator.onPositionDataProvide(titleBounds, contentBounds);
            indicator.onPageScrolled(selected, 0, 0);
        }
        if (changed) scrollToSelected(false);
    }

    /** The text's bounds for text titles (also inside a badge title), else the padded area. */
    private static Rect contentOf(View v, Rect bounds) {
        int offset = 0;
        if (v instanceof BadgePagerTitleView && ((BadgePagerTitleView) v).getInnerPagerTitleView() instanceof View) {
            View inner = (View) ((BadgePagerTitleView) v).getInnerPagerTitleView();
            offset = inner.getLeft();
            v = inner;
        }
        int left = bounds.left + offset + v.getPaddingLeft();
        int right = bounds.left + offset + v.getWidth() - v.getPaddingRight();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            int width = (int) t.getPaint().measureText(t.getText().toString());
            int center = (left + right) / 2;
            left = Math.max(left, center - width / 2);
            right = Math.min(right, center + width / 2);
        }
        return new Rect(left, bounds.top, right, bounds.bottom);
    }

    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selected >= titleBounds.size()) return;
        Rect r = titleBounds.get(selected);
        // This stub always centres the selected title. The library places it by a scroll pivot
        // that can be set and defaults to the middle.
        int x = r.centerX() - scrollView.getWidth() / 2;
        if (smooth) scrollView.smoothScrollTo(x, 0);
        else scrollView.scrollTo(x, 0);
    }

    /** At rest: the selected title fully entered and selected, the others fully left. */
    private void settle() {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selected) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The scroll view does not follow the swipe here. This stub scrolls only when a page is
        // selected or the layout changes, while the library by default scrolls the strip along
        // with the page offset during the swipe.
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        float now = position + positionOffset;
        boolean leftToRight = now >= lastPosition;
        lastPosition = now;
        for (int i = position; i <= position + 1 && i < count; i++) {
            boolean jumping = scrollState == SCROLL_STATE_SETTLING && Math.abs(selected - lastSelected) > 1;
            if (i < 0 || (!skimOver && jumping && i != selected && i != lastSelected)) continue;
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onLeave(i, count, positionOffset, leftToRight);
            else title.onEnter(i, count, positionOffset, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        lastSelected = selected;
        selected = position;
        if (indicator != null) indicator.onPageSelected(position);
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else if (i == lastSelected) title.onDeselected(i, count);
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            settle();
            if (indicator != null) indicator.onPageScrolled(position, 0, 0);
        }
        scrollToSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            lastSelected = selected;
            settle();
        }
    }
}
