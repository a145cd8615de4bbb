package com.renrezo.base.widget.snackbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.renrezo.base.R;

/**
 * Snackbar-style bar built on BaseTransientBottomBar. Its view holds one SnackbarContentLayout as
 * the first child, and the message and action setters depend on that.
 */
public final class TopSnackBar extends BaseTransientBottomBar<TopSnackBar> {

    /**
     * Show the Snackbar indefinitely.
     */
    public static final int LENGTH_INDEFINITE = -2;
    /**
     * 持续时间short
     */
    public static final int LENGTH_SHORT = -1;
    /**
     * 持续时间long
     */
    public static final int LENGTH_LONG = 0;

    /**
     * Tracks only the callback registered through the deprecated setCallback, so a later call can
     * remove it before adding the new one.
     */
    @Nullable
    private BaseTransientBottomBar.BaseCallback<TopSnackBar> callback;

    private TopSnackBar(
            ViewGroup parent,
            View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    /**
     * 获取合适的parent，能将snackbar放在parent里
     *
     * @param view View
     * @return ViewGroup
     */
    private static ViewGroup findSuitableParent(View view) {
        // Updated at each non-content FrameLayout on the way up, so it ends as the outermost one
        // seen. It is used only when no CoordinatorLayout or content view is found.
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                // The window content view stops the walk, so the bar is never attached above it
                // into the decor.
                if (view.getId() == android.R.id.content) {

                    // We've found the content view which is the furthest 'safe' view from
                    // the top. We should now just return it
                    return (ViewGroup) view;
                } else {
                    /**
                     * If we've already found a fallback, lets keep track of this one.
                     * If we've found either a decor view, or another FrameLayout which is closer
                     * to the content view, we will update the reference and continue searching up.
                     */
                    fallback = (ViewGroup) view;
                }
            }
            // Guards against a null starting view. The loop body runs once before the null check
            // in the while condition.
            if (view != null) {
                // 向上遍历
                final ViewParent parent = view.getParent();
                // The walk ends when the parent is not a View, which happens at the root of the
                // hierarchy.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Make a Snackbar to display a message
     *
     * <p>
     * Snackbar will try and find a parent view to hold Snackbar's view from the value given to
     * {@code view}. Snackbar will walk up the view tree trying to find a suitable parent,
     * which is defined as a
     * {@link CoordinatorLayout} or the window decor's content view, whichever comes first.
     *
     * @param view     The view to find a parent from.
     * @param resId    The resource id of the string resource to use.
     * @param duration How long to display the message. Either {@link #LENGTH_SHORT} or {@link
     *                 #LENGTH_LONG}
     */
    @NonNull
    public static TopSnackBar make(@NonNull View view, @StringRes int resId, int duration) {
        return makeText(view, view.getResources().getText(resId), duration);
    }

    /**
     * Make a Snackbar to display a message.
     *
     * <p>Snackbar will try and find a parent view to hold Snackbar's view from the value given to
     * {@code view}. Snackbar will walk up the view tree trying to find a suitable parent, which is
     * defined as a {@link CoordinatorLayout} or the window decor's content view, whichever comes
     * first.
     *
     * @param view     The view to find a parent from.
     * @param text     The text to show. Can be formatted text.
     * @param duration How long to display the message. Either {@link #LENGTH_SHORT} or {@link
     *                 #LENGTH_LONG}
     */
    @NonNull
    public static TopSnackBar makeText(
            @NonNull View view, @NonNull CharSequence text, int duration) {
        final ViewGroup parent = findSuitableParent(view);
        // A view with no CoordinatorLayout or FrameLayout ancestor cannot host the bar, so
        // creation fails instead of returning null.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        // The root of this layout must be a SnackbarContentLayout, or the cast throws
        // ClassCastException. It is inflated with attachToRoot false so it is not added to the
        // parent yet.
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        LayoutInflater.from(parent.getContext())
                                .inflate(com.google.android.material.R.layout.design_layout_snackbar_include, parent, false);
        // The same layout is passed as both the content and the ContentViewCallback, so it
        // receives the show and hide animation calls.
        final TopSnackBar snackbar = new TopSnackBar(parent, content, content);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /**
     * Update the text in this {@link TopSnackBar}.
     *
     * @param message The new text for this {@link BaseTransientBottomBar}.
     */
    @NonNull
    public TopSnackBar setText(@StringRes int message) {
        return setText(getContext().getText(message));
    }

    /**
     * Update the text in this {@link TopSnackBar}.
     *
     * @param message The new text for this {@link BaseTransientBottomBar}.
     */
    @NonNull
    public TopSnackBar setText(@NonNull CharSequence message) {
        // Relies on the content layout being child 0 of the bar's view, as set up in makeText.
        final SnackbarContentLayout contentLayout =
                (SnackbarContentLayout) view.getChildAt(0);
        final TextView tv = contentLayout.getMessageView();
        tv.setText(message);
        return this;
    }

    /**
     * Set the action to be displayed in this {@link BaseTransientBottomBar}.
     *
     * @param resId    String resource to display for the action
     * @param listener callback to be invoked when the action is clicked
     */
    @NonNull
    public TopSnackBar setAction(@StringRes int resId, View.OnClickListener listener) {
        return setAction(getContext().getText(resId), listener);
    }

    /**
     * Set the action to be displayed in this {@link BaseTransientBottomBar}.
     *
     * @param text     Text to display for the action
     * @param listener callback to be invoked when the action is clicked
     */
    @NonNull
    public TopSnackBar setAction(CharSequence text, final View.OnClickListener listener) {
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) view.getChildAt(0);
        final Button tv = contentLayout.getActionView();

        // The action is shown only with non-empty text and a listener. Otherwise the button is
        // hidden and any earlier listener is cleared.
        if (TextUtils.isEmpty(text) || listener == null) {
            tv.setVisibility(View.GONE);
            tv.setOnClickListener(null);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            tv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The caller's listener runs first, then the bar dismisses itself with
                            // DISMISS_EVENT_ACTION.
                            listener.onClick(view);
                            // Now dismiss the Snackbar
                            dispatchDismiss(Callback.DISMISS_EVENT_ACTION);
                        }
                    });
        }
        return this;
    }

    /**
     * Sets the text color of the action specified in {@link #setAction(CharSequence,
     * View.OnClickListener)}.
     */
    @NonNull
    public TopSnackBar setActionTextColor(@ColorInt int color) {
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) view.getChildAt(0);
        final Button tv = contentLayout.getActionView();
        tv.setTextColor(color);
        return this;
    }

    /**
     * Sets the text color of the action specified in {@link #setAction(CharSequence,
     * View.OnClickListener)}.
     */
    @NonNull
    public TopSnackBar setActionTextColor(ColorStateList colors) {
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) view.getChildAt(0);
        final Button tv = contentLayout.getActionView();
        tv.setTextColor(colors);
        return this;
    }

    /**
     * Sets the callback to be invoked when an event occurs related to this {@link TopSnackBar}.
     *
     * <p>This method is deprecated. Please switch to {@link #addCallback(
     * BaseTransientBottomBar.BaseCallback)}.
     *
     * @param callback The callback to notify when an event occurs
     * @deprecated Use {@link #addCallback(
     * BaseTransientBottomBar.BaseCallback)}, and {@link #removeCallback(
     * BaseTransientBottomBar.BaseCallback)}
     */
    @Deprecated
    @NonNull
    public TopSnackBar setCallback(Callback callback) {
        // The old callback is removed before the new one is added, so at most one callback from
        // this method is registered at a time. Passing null only removes the old one.
        if (this.callback != null) {
            // Remove the previously set callback
            removeCallback(this.callback);
        }
        if (callback != null) {
            // Add the new callback
            addCallback(callback);
        }
        // And finally update the deprecated listener field
        this.callback = callback;
        return this;
    }

    /**
     * A callback class for {@link TopSnackBar} to return its transient state back to a client.
     */
    public static class Callback extends BaseTransientBottomBar.BaseCallback<TopSnackBar> {
        /**
         * Indicates that the Snackbar was dismissed via a swipe.
         */
        public static final int DISMISS_EVENT_SWIPE = 0;
        /**
         * Indicates that the Snackbar was dismissed via an action click.
         */
        public static final int DISMISS_EVENT_ACTION = 1;
        /**
         * Indicates that the Snackbar was dismissed via a timeout.
         */
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        /**
         * Indicates that the Snackbar was dismissed manually.
         */
        public static final int DISMISS_EVENT_MANUAL = 3;
        /**
         * Indicates that the Snackbar was dismissed from a new Snackbar being shown.
         */
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        /**
         * Empty defaults, so subclasses override only the events they need.
         */
        @Override
        public void onDismissed(TopSnackBar transientBottomBar, int event) {
        }

        @Override
        public void onShown(TopSnackBar transientBottomBar) {
        }
    }

    /**
     * Our instance of {@link BaseTransientBottomBar.SnackbarBaseLayout} which contains
     * the action and message.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final class SnackBarLayout extends BaseTransientBottomBar.SnackbarBaseLayout {

        public SnackBarLayout(Context context) {
            super(context);
        }

        public SnackBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * After the normal measure pass, MATCH_PARENT children are measured again at exactly the
         * width inside the padding, keeping their measured height. For example, a width of 1080
         * with 24 padding on each side gives 1032.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            final int childCount = getChildCount();
            final int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);

                if (child.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
                    child.measure(
                            View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
                }
            }
        }
    }
}
