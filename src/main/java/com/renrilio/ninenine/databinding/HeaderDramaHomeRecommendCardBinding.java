/*
 * Inflates header_drama_home_recommend_card or binds an existing tree of it, and resolves its four
 * children once into final fields. Both inflate overloads end in bind. bind checks card_container,
 * ad_container, title_view and desc_view in that order and returns a binding only if all four
 * exist. Otherwise it throws for the first one that is absent.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

/**
 * Binding for R.layout.header_drama_home_recommend_card: the drama card above the recommend feed,
 * its player slot and the drama's title and description.
 */
public final class HeaderDramaHomeRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  /**
   * Private, so bind is the only way to build an instance, and it passes non-null views only.
   */
  private HeaderDramaHomeRecommendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull FrameLayout adContainer,
      @NonNull TextView titleView, @NonNull TextView descView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.adContainer = adContainer;
    this.titleView = titleView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDramaHomeRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDramaHomeRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below. Passing parent still gives it layout params
    // suited to that parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_drama_home_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDramaHomeRecommendCardBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // Only reached when all four children exist. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new HeaderDramaHomeRecommendCardBinding((ConstraintLayout) rootView, cardContainer,
          adContainer, titleView, descView);
    }
    // For example, if title_view is missing, card_container and ad_container resolve, the block
    // exits at the third check, and the message names title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
