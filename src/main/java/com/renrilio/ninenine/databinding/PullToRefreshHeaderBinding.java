/*
 * Binds a pull-to-refresh header layout shaped like PullToRefreshFooterBinding: a RelativeLayout
 * root, a loading row, an icon container, an arrow image, a progress bar, and status and time
 * texts. inflate builds the tree and passes it to bind. bind checks the six views in order and
 * throws naming the first missing id, so callers never see a binding with a null field.
 */
package com.renrilio.ninenine.databinding;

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

import com.renrilio.ninenine.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  private PullToRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull FrameLayout iconContainer,
      @NonNull ImageView arrowImage, @NonNull ProgressBar progressBar,
      @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.iconContainer = iconContainer;
    this.arrowImage = arrowImage;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.zd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the status text is absent, the break leaves id at R.id.cxq, and the time
    // text lookup is skipped.
    missingId: {
      // The loading row id is R.id.yzj here, while the footer binding uses R.id.yzk.
      id = R.id.yzj;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Same icon container id as the footer binding; the remaining ids here differ from the
      // footer's.
      id = R.id.yzl;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.cxm;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cxo;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cxq;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cxs;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the cast requires a RelativeLayout root.
      return new PullToRefreshHeaderBinding((RelativeLayout) rootView, loadingLayout, iconContainer,
          arrowImage, progressBar, statusText, timeText);
    }
    // Reports the first missing id by resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
