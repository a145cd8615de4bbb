/*
 * Binds the template splash layout, a RelativeLayout root with fourteen child views whose ids run
 * from materialAction to materialVideo. inflate parses the layout and hands its root to bind. bind
 * fetches the children by id in a fixed chain and constructs the binding only when every one is
 * found. Any null lookup drops out of the chain to a single NullPointerException naming the id
 * that failed, and rootView and rootLayout end up as the same root view.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class TemplateMaterialSplashBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout materialAction;

    @NonNull
    public final TextView materialActionTitle;

    @NonNull
    public final ImageView materialBackground;

    @NonNull
    public final LinearLayout materialClose;

    @NonNull
    public final TextView materialCloseAction;

    @NonNull
    public final TextView materialCloseTime;

    /**
     * bind sets this from the same view as rootView. It can only differ from rootView when the
     * constructor is called directly.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView materialDescription;

    @NonNull
    public final ImageView materialIcon;

    @NonNull
    public final ProgressBar materialLoading;

    @NonNull
    public final ImageView materialPicture;

    @NonNull
    public final ImageView materialPlatform;

    @NonNull
    public final FrameLayout materialResult;

    @NonNull
    public final TextView materialTitle;

    @NonNull
    public final FrameLayout materialVideo;

    /**
     * Takes the sixteen views in field order and stores them without checks. Order matters because
     * several parameters share a type: swapping materialResult and materialVideo, both
     * FrameLayout, would compile and bind each to the other's field.
     */
    public TemplateMaterialSplashBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RelativeLayout materialAction,
                                         @NonNull TextView materialActionTitle,
                                         @NonNull ImageView materialBackground,
                                         @NonNull LinearLayout materialClose,
                                         @NonNull TextView materialCloseAction,
                                         @NonNull TextView materialCloseTime,
                                         @NonNull RelativeLayout rootLayout,
                                         @NonNull TextView materialDescription,
                                         @NonNull ImageView materialIcon,
                                         @NonNull ProgressBar materialLoading,
                                         @NonNull ImageView materialPicture,
                                         @NonNull ImageView materialPlatform,
                                         @NonNull FrameLayout materialResult,
                                         @NonNull TextView materialTitle,
                                         @NonNull FrameLayout materialVideo) {
        this.rootView = rootView;
        this.materialAction = materialAction;
        this.materialActionTitle = materialActionTitle;
        this.materialBackground = materialBackground;
        this.materialClose = materialClose;
        this.materialCloseAction = materialCloseAction;
        this.materialCloseTime = materialCloseTime;
        this.rootLayout = rootLayout;
        this.materialDescription = materialDescription;
        this.materialIcon = materialIcon;
        this.materialLoading = materialLoading;
        this.materialPicture = materialPicture;
        this.materialPlatform = materialPlatform;
        this.materialResult = materialResult;
        this.materialTitle = materialTitle;
        this.materialVideo = materialVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateMaterialSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateMaterialSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attachToRoot is false. Inflate therefore
        // returns the layout root rather than the parent, which is what bind must receive;
        // attaching happens by hand below.
        View v = inflater.inflate(R.layout.mob_media_activity_template_material_splash, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static TemplateMaterialSplashBinding bind(@NonNull View view) {
        // id tracks the last id tried. It is read only after the chain falls through, to name the
        // missing view.
        int id;
        id = R.id.materialAction;
        // Each cast trusts the class found under that id; a view of another class throws
        // ClassCastException here, not the missing-view error.
        RelativeLayout materialAction = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (materialAction != null) {
            id = R.id.materialActionTitle;
            TextView materialActionTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (materialActionTitle != null) {
                id = R.id.materialBackground;
                ImageView materialBackground = (ImageView) ViewBindings.findChildViewById(view, id);
                if (materialBackground != null) {
                    id = R.id.materialClose;
                    LinearLayout materialClose = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (materialClose != null) {
                        id = R.id.materialCloseAction;
                        TextView materialCloseAction = (TextView) ViewBindings.findChildViewById(view, id);
                        if (materialCloseAction != null) {
                            id = R.id.materialCloseTime;
                            TextView materialCloseTime = (TextView) ViewBindings.findChildViewById(view, id);
                            if (materialCloseTime != null) {
                                // The root cast comes after the sixth lookup. A root that is not a
                                // RelativeLayout is reported as ClassCastException only when
                                // materialAction through materialCloseTime all exist; if one of
                                // those is missing, the NullPointerException comes first.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                id = R.id.materialDescription;
                                TextView materialDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                if (materialDescription != null) {
                                    id = R.id.materialIcon;
                                    ImageView materialIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (materialIcon != null) {
                                        id = R.id.materialLoading;
                                        ProgressBar materialLoading = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (materialLoading != null) {
                                            id = R.id.materialPicture;
                                            ImageView materialPicture = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (materialPicture != null) {
                                                id = R.id.materialPlatform;
                                                ImageView materialPlatform = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (materialPlatform != null) {
                                                    id = R.id.materialResult;
                                                    FrameLayout materialResult = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (materialResult != null) {
                                                        id = R.id.materialTitle;
                                                        TextView materialTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (materialTitle != null) {
                                                            id = R.id.materialVideo;
                                                            FrameLayout materialVideo = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                            if (materialVideo != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // views. The root is cast again for rootView, giving
                                                                // the same object as rootLayout.
                                                                return new TemplateMaterialSplashBinding((RelativeLayout) view, materialAction, materialActionTitle, materialBackground, materialClose, materialCloseAction, materialCloseTime, rootLayout, materialDescription, materialIcon, materialLoading, materialPicture, materialPlatform, materialResult, materialTitle, materialVideo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if the first twelve lookups succeed but materialTitle is absent, id was
        // last set to R.id.materialTitle, so that resource's full name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
