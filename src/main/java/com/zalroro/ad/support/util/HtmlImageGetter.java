package com.zalroro.ad.support.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class HtmlImageGetter implements Html.ImageGetter {

    /**
     * Keeps its own bitmap field apart from the one BitmapDrawable holds.
     */
    public class HtmlBitmapDrawable extends BitmapDrawable {

        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-7540, this, canvas);
        }
    }

    public TextView textView;
    public Context context;
    /**
     * Starts as null and is reachable through getCachedDrawable.
     */
    public HtmlImageGetter.HtmlBitmapDrawable cachedDrawable = null;

    public HtmlImageGetter(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        return (Drawable) A0e441261900a35f199a5577b926bef834f80ec68.l(-7498, this, source);
    }

    public final Bitmap processBitmap(Bitmap bitmap) {
        return (Bitmap) A0e441261900a35f199a5577b926bef834f80ec68.l(-7503, this, bitmap);
    }

    /**
     * Static accessors let HtmlBitmapCallback reach this instance's fields.
     */
    public static Context getContext(HtmlImageGetter imageGetter) {
        return (Context) A0e441261900a35f199a5577b926bef834f80ec68.l(-7539, null, imageGetter);
    }

    public static Bitmap scaleBitmap(HtmlImageGetter imageGetter, Bitmap bitmap) {
        return (Bitmap) A0e441261900a35f199a5577b926bef834f80ec68.l(-7502, null, imageGetter, bitmap);
    }

    public static HtmlImageGetter.HtmlBitmapDrawable getCachedDrawable(HtmlImageGetter imageGetter) {
        return (HtmlImageGetter.HtmlBitmapDrawable) A0e441261900a35f199a5577b926bef834f80ec68.l(-7501, null, imageGetter);
    }

    public static TextView getTextView(HtmlImageGetter imageGetter) {
        return (TextView) A0e441261900a35f199a5577b926bef834f80ec68.l(-7504, null, imageGetter);
    }
}
