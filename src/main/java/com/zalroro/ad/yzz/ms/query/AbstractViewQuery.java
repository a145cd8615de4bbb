/*
 * Base of a fluent view helper that keeps an Activity, a Context, a root View and a current View,
 * with chaining methods that return T, the concrete subclass type. The constructors only assign
 * fields. Every other method forwards its arguments, with this, to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68 and casts the result. The four image overloads take
 * progressively longer parameter lists, from just a URL up to cache flags, target width, fallback
 * id, preset bitmap, animation id, ratio, round value and a second URL.
 */
package com.zalroro.ad.yzz.ms.query;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.WeakHashMap;

// Method bodies are executed by the protection runtime.
public abstract class AbstractViewQuery<T extends AbstractViewQuery<T>> {
    /**
     * Each constructor sets only its own source: after the Activity constructor, context, rootView
     * and view are null; after the Context constructor, activity and both views are null.
     */
    public Activity activity;
    public Context context;
    public View rootView;
    public View view;
    
    static {
        new WeakHashMap<>();
    }


    public AbstractViewQuery(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both fields start as the same View reference.
     */
    public AbstractViewQuery(View view) {
        this.view = view;
        rootView = view;
    }

    public AbstractViewQuery(Context context) {
        this.context = context;
    }

    /**
     * The cast to T is unchecked and holds only when a subclass names itself as T, e.g. class Q
     * extends AbstractViewQuery<Q>.
     */
    @SuppressWarnings("unchecked")
    public final T self() {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11703, this, null);
    }

    /**
     * gone, invisible, visible and visibility all return T so calls can continue on the same
     * query.
     */
    public T gone() {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11707, this, null);
    }

    public T invisible() {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11702, this, null);
    }

    /**
     * Takes a raw int; this body does not restrict it to View.VISIBLE, INVISIBLE or GONE.
     */
    public T visibility(int visibility) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11705, this, visibility);
    }
    
    public T visible() {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11698, this, null);
    }

    public T id(int id) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11689, this, id);
    }

    public T imageResource(int resId) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11711, this, resId);
    }

    /**
     * final, so subclasses cannot change how an id lookup is done.
     */
    public final View findView(int id) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-11710, this, id);
    }

    public void dismiss() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11704, this, null);
    }

    /**
     * Forwarded rather than returning the context field, which only the Context constructor sets.
     */
    public Context getContext() {
        return (Context) A0e441261900a35f199a5577b926bef834f80ec68.l(-11701, this, null);
    }

    /**
     * imageView, textView, progressBar and webView cast the forwarded result, so a
     * ClassCastException follows if it is a View of another type.
     */
    public ImageView imageView() {
        return (ImageView) A0e441261900a35f199a5577b926bef834f80ec68.l(-11690, this, null);
    }

    public TextView textView() {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-11712, this, null);
    }

    public ProgressBar progressBar() {
        return (ProgressBar) A0e441261900a35f199a5577b926bef834f80ec68.l(-11709, this, null);
    }

    public WebView webView() {
        return (WebView) A0e441261900a35f199a5577b926bef834f80ec68.l(-11708, this, null);
    }


    @SuppressWarnings("unchecked")
    public T view(View view) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11686, this, view);
    }

    public View getView() {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-11706, this, null);
    }
    

    public T animate(Animation anim) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11685, this, anim);
    }

    /**
     * The id-plus-listener overload goes through a separate call from animate(Animation).
     */
    public T animate(int id, Animation.AnimationListener listener) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11692, this, id, listener);
    }

    public T clickListener(View.OnClickListener l) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11691, this, l);
    }


    public T text(CharSequence text) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11688, this, text);
    }

    /**
     * The shortest overload passes only the URL; each longer overload forwards its extra
     * parameters in declaration order.
     */
    public T image(String url) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11687, this, url);
    }

    public T image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11682, this, url, memCache, fileCache,
                targetWidth, fallbackId);
    }

    public T image(String url, boolean memCache, boolean fileCache, int targetWidth,
            int fallbackId, Bitmap preset, int animId) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11681, this, url, memCache, fileCache,
                targetWidth, fallbackId, preset, animId);
    }

    public T image(String url, boolean memCache, boolean fileCache, int targetWidth,
            int fallbackId, Bitmap preset, int animId, float ratio) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11684, this, url, memCache, fileCache,
                targetWidth, fallbackId, preset, animId, ratio);
    }

    /**
     * networkUrl is a second String beside url; both are forwarded as given.
     */
    public T image(String url, boolean memCache, boolean fileCache, int targetWidth,
            int fallbackId, Bitmap preset, int animId, float ratio, int round, String networkUrl) {
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11683, this, url, memCache, fileCache,
                targetWidth, fallbackId, preset, animId, ratio, round, networkUrl);
    }

}
