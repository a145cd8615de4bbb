// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the indicator drawn
// under the titles; it gets each title's bounds and the pager's scroll events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title view and of its content (the text), in the title container. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
