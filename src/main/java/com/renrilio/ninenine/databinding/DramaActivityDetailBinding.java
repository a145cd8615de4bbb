/*
 * Wraps R.layout.drama_activity_detail in typed fields: a content frame, a back button, a title, a
 * speed control with its text, a play-more button and blockView. inflate produces the view tree
 * and hands its root to bind. bind resolves the seven children by id in order and constructs the
 * binding only when each one is found. The first absent id is reported through a
 * NullPointerException with its resource name, so no caller ever holds a binding with a null
 * field.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DramaActivityDetailBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, and the cast in bind fails on any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * speedButton is a container, while speedText is looked up separately, so text changes go
   * through speedText.
   */
  @NonNull
  public final LinearLayoutCompat speedButton;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView playMoreButton;

  /**
   * Typed as a plain View, so any kind of view under block_view satisfies bind.
   */
  @NonNull
  public final View blockView;

  private DramaActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat speedButton, @NonNull AppCompatTextView speedText, @NonNull AppCompatTextView playMoreButton, @NonNull View blockView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.speedButton = speedButton;
    this.speedText = speedText;
    this.playMoreButton = playMoreButton;
    this.blockView = blockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the layout root as the returned view. Attaching, when requested, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.drama_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still pointing at it.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.speed_button;
      LinearLayoutCompat speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.speed_text;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.play_more_button;
      AppCompatTextView playMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (playMoreButton == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      return new DramaActivityDetailBinding((FrameLayout) rootView, contentLayout, backButton, titleText, speedButton, speedText, playMoreButton, blockView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
