/*
 * Binds a timer layout's three children, a progress ring, an animation view and a text view, to
 * typed fields. inflate creates the tree and passes its root to bind, which finds each child by id
 * in that order. bind returns a binding only if all three are present, and the root must be a
 * FrameLayout.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilio.ninenine.R;
import com.torbebex.reader.widget.CircleProgressView;

/**
 * Binding for R.layout.view_reader_task_timer_cicle: the reader's task timer, a progress ring with
 * an animation over it and the coins just earned.
 */
public final class ViewReaderTaskTimerCicleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView tickerView;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ViewReaderTaskTimerCicleBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView progressView, @NonNull LottieAnimationView animView,
      @NonNull TextView tickerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.animView = animView;
    this.tickerView = tickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderTaskTimerCicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params from a container apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderTaskTimerCicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.view_reader_task_timer_cicle, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderTaskTimerCicleBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw, carrying the id that failed in id.
    missingId: {
      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.ticker_view;
      TextView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ViewReaderTaskTimerCicleBinding((FrameLayout) rootView, progressView, animView,
          tickerView);
    }
    // Builds the message from the resource name of the last id tried, e.g. "…:id/ticker_view" when
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
