/*
 * setTexts copies the list, resets the index and shows entry 0; with two or more entries it posts
 * the next Runnable, which advances the shared index, shows that entry and reposts itself until
 * setTexts or detaching removes it.
 */
package com.zalroro.ad.yzz.wigdet;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/** Single-line text that shows the given texts in turn, switching every few seconds. */
public class AutoVerticalScrollTextView extends TextView {
    private static final long INTERVAL_MS = 3000;
    private final List<String> texts = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) {
                return;
            }
            // Wraps to the start: with three texts the index runs 1, 2, 0, 1 and so on.
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoVerticalScrollTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public void setTexts(List<String> list) {
        // Removing the pending switch first stops a second loop from running beside the new one.
        removeCallbacks(next);
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        index = 0;
        setText(texts.isEmpty() ? null : texts.get(0));
        if (texts.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    /** Text size in sp and the left, top and right padding in px. */
    public void setTextStyle(int textSize, int paddingLeft, int paddingTop, int paddingRight) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setPadding(paddingLeft, paddingTop, paddingRight, getPaddingBottom());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the self-reposting Runnable keeps firing after detach; reattaching does
        // not restart it, but another setTexts call does.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
