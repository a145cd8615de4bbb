// Stand-in for RWidgetHelper (com.ruffian.library, not served): RTextView's helper, adding
// per-state text colours to the background handling of RBaseHelper.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {
    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
    }

    public RTextViewHelper setTextColorNormal(int color) {
        set(textColors, 4, color);
        return this;
    }

    public RTextViewHelper setTextColorPressed(int color) {
        set(textColors, 1, color);
        return this;
    }

    public RTextViewHelper setTextColorSelected(int color) {
        set(textColors, 2, color);
        return this;
    }

    public RTextViewHelper setTextColorUnable(int color) {
        set(textColors, 0, color);
        return this;
    }
}
