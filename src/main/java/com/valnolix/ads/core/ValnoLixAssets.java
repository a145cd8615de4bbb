package com.valnolix.ads.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** Icons of the SDK packed under assets/valnolix/. */
public final class ValnoLixAssets {
    /** Returns null when the asset is missing. */
    public static Bitmap getAsset2Bitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
