// Stand-in for RWidgetHelper (com.ruffian.library, not served): the helper behind the R* views.
// It keeps per-state background colours, border and corner radius, read from the layout's
// attributes (by name) and from the setters, and applies them as a StateListDrawable of
// GradientDrawables on the view (and, on text views, per-state text colours as a ColorStateList).
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class RBaseHelper<T extends View> {
    /** State order: the first state whose flags match wins in the StateListDrawable. */
    protected static final String[] STATES = {"unable", "pressed", "selected", "checked", "normal"};
    protected static final int[][] STATE_SETS = {
            {-android.R.attr.state_enabled}, {android.R.attr.state_pressed},
            {android.R.attr.state_selected}, {android.R.attr.state_checked}, {}};
    private static final int NORMAL = 4;

    protected final T view;
    private final Integer[] backgroundColors = new Integer[5];
    private final Drawable[] backgroundDrawables = new Drawable[5];
    private final Integer[] borderColors = new Integer[5];
    private final Integer[] borderWidths = new Integer[5];
    protected final Integer[] textColors = new Integer[5];
    private float cornerRadius;
    private final float[] corners = {-1, -1, -1, -1}; // top-left, top-right, bottom-right, bottom-left
    private boolean styled;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int res = attrs.getAttributeNameResource(i);
                if (res == 0 || "http://schemas.android.com/apk/res/android".equals(attrs.getAttributeNamespace(i))) continue;
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{res});
                try {
                    readAttribute(attrs.getAttributeName(i), a);
                } finally {
                    a.recycle();
                }
            }
        }
        if (styled) apply();
    }

    protected static boolean isColor(TypedArray a) {
        TypedValue v = a.peekValue(0);
        return v != null && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /** Reads one layout attribute; returns false when the name is not one of the helper's. */
    protected boolean readAttribute(String name, TypedArray a) {
        int at = name.lastIndexOf('_');
        int state = at < 0 ? -1 : java.util.Arrays.asList(STATES).indexOf(name.substring(at + 1));
        String kind = at < 0 ? name : name.substring(0, at);
        if (state >= 0 && kind.equals("background")) {
            if (isColor(a)) backgroundColors[state] = a.getColor(0, 0);
            else backgroundDrawables[state] = a.getDrawable(0);
        } else if (state >= 0 && kind.equals("border_color")) {
            borderColors[state] = a.getColor(0, 0);
        } else if (state >= 0 && kind.equals("border_width")) {
            borderWidths[state] = a.getDimensionPixelSize(0, 0);
        } else if (state >= 0 && kind.equals("text_color") && view instanceof TextView) {
            textColors[state] = a.getColor(0, 0);
        } else if (name.equals("corner_radius")) {
            cornerRadius = a.getDimension(0, 0);
        } else if (name.startsWith("corner_radius_")) {
            int c = java.util.Arrays.asList("top_left", "top_right", "bottom_right", "bottom_left").indexOf(name.substring(14));
            if (c < 0) return false;
            corners[c] = a.getDimension(0, 0);
        } else {
            return false;
        }
        styled = true;
        return true;
    }

    public RBaseHelper<T> setBackgroundColor(int color) {
        return set(backgroundColors, NORMAL, color);
    }

    public RBaseHelper<T> setBackgroundColorPressed(int color) {
        return set(backgroundColors, 1, color);
    }

    public RBaseHelper<T> setBackgroundColorSelected(int color) {
        return set(backgroundColors, 2, color);
    }

    public RBaseHelper<T> setBackgroundColorUnable(int color) {
        return set(backgroundColors, 0, color);
    }

    public RBaseHelper<T> setBorderColor(int color) {
        return set(borderColors, NORMAL, color);
    }

    public RBaseHelper<T> setBorderWidth(int width) {
        return set(borderWidths, NORMAL, width);
    }

    public RBaseHelper<T> setCornerRadius(float radius) {
        cornerRadius = radius;
        java.util.Arrays.fill(corners, -1);
        styled = true;
        apply();
        return this;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    protected RBaseHelper<T> set(Object[] values, int state, int value) {
        values[state] = value;
        if (values == backgroundColors) backgroundDrawables[state] = null;
        styled = true;
        apply();
        return this;
    }

    /** Builds the background from what is set: states with nothing of their own follow normal. */
    protected void apply() {
        int n = 0;
        for (Integer c : textColors) if (c != null) n++;
        if (n > 0) {
            if (textColors[NORMAL] == null) {
                textColors[NORMAL] = ((TextView) view).getTextColors().getDefaultColor();
                n++;
            }
            int[][] sets = new int[n][];
            int[] colors = new int[n];
            for (int s = 0, k = 0; s < STATES.length; s++) {
                if (textColors[s] == null) continue;
                sets[k] = STATE_SETS[s];
                colors[k++] = textColors[s];
            }
            ((TextView) view).setTextColor(new ColorStateList(sets, colors));
        }
        boolean background = false;
        for (int s = 0; s < STATES.length; s++) {
            background |= backgroundColors[s] != null || backgroundDrawables[s] != null || borderColors[s] != null || borderWidths[s] != null;
        }
        if (!background) return;
        StateListDrawable list = new StateListDrawable();
        float[] radii = new float[8];
        for (int c = 0; c < 4; c++) radii[2 * c] = radii[2 * c + 1] = corners[c] >= 0 ? corners[c] : cornerRadius;
        for (int s = 0; s < STATES.length; s++) {
            boolean own = backgroundColors[s] != null || backgroundDrawables[s] != null
                    || borderColors[s] != null || borderWidths[s] != null;
            if (!own && s != NORMAL) continue;
            Drawable d = backgroundDrawables[s] != null ? backgroundDrawables[s]
                    : backgroundColors[s] == null && backgroundDrawables[NORMAL] != null ? backgroundDrawables[NORMAL] : null;
            if (d == null) {
                GradientDrawable g = new GradientDrawable();
                g.setCornerRadii(radii);
                Integer color = backgroundColors[s] != null ? backgroundColors[s] : backgroundColors[NORMAL];
                g.setColor(color != null ? color : 0);
                Integer width = borderWidths[s] != null ? borderWidths[s] : borderWidths[NORMAL];
                Integer stroke = borderColors[s] != null ? borderColors[s] : borderColors[NORMAL];
                if (width != null && width > 0) g.setStroke(width, stroke != null ? stroke : 0);
                d = g;
            }
            list.addState(STATE_SETS[s], d);
        }
        view.setBackground(list);
    }
}
