/*
 * Binds a splash layout whose root is a RelativeLayout and looks up no child views. inflate parses
 * the layout without attaching it, adds it to the parent only when asked, then passes it to bind.
 * bind casts the root and stores it as both rootView and rootLayout, so the two fields always hold
 * the same object.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.media.vortex.basic.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    public ActivitySplashBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. With attachToRoot
        // false the call returns the layout root, not the parent, and that is the view bind needs.
        View v = inflater.inflate(R.layout.mob_media_activity_splash, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {

        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;
        return new ActivitySplashBinding((RelativeLayout) view, rootLayout);
    }

}
