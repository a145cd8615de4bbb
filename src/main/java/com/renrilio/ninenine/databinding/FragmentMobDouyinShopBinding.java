/*
 * Binds this layout's seventeen child views to final fields. inflate builds the view tree and
 * passes its root to bind, which looks each view up by ID in a fixed order. The holder is
 * constructed only when all seventeen are present, and the root must be a ConstraintLayout.
 * getRoot hands that root back unchanged. The first missing view stops binding with a
 * NullPointerException naming its resource ID.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.renrilio.ninenine.R;

import net.ralterio.kit.mob.ui.widget.RewardDYShopFloatView;

public final class FragmentMobDouyinShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView downloadFQNovel;

  /**
   * The field name keeps the underscore of its layout ID float_view, so code refers to float_view
   * rather than a camel-case name.
   */
  @NonNull
  public final RewardDYShopFloatView float_view;

  /**
   * This StateLayout is a child found by ID, unlike FragmentNovelRank1TopCateBinding, where the
   * StateLayout is the root itself.
   */
  @NonNull
  public final StateLayout stateLayout2;

  @NonNull
  public final FrameLayout tabAudio;

  @NonNull
  public final FrameLayout tabRead;

  @NonNull
  public final FrameLayout tabShop;

  @NonNull
  public final ImageView tabShopImageView;

  @NonNull
  public final ImageView tabShopImageViewSelect;

  /**
   * An ImageView, whereas tabAudio, tabRead and tabShop are FrameLayouts, so it offers image calls
   * rather than child-container calls.
   */
  @NonNull
  public final ImageView tabUser;

  @NonNull
  public final TextView tabShopText;

  @NonNull
  public final TextView tabShopTextSelect;

  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final TextView textLookSimilar;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvHint;

  /**
   * Reached only from bind after all lookups succeeded. Runs of same-typed parameters, such as the
   * three FrameLayout tabs and the six trailing TextViews, mean a swapped argument still compiles,
   * so bind's call must follow this order.
   */
  private FragmentMobDouyinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout banner, @NonNull ImageView close, @NonNull TextView downloadFQNovel,
      @NonNull RewardDYShopFloatView float_view, @NonNull StateLayout stateLayout2,
      @NonNull FrameLayout tabAudio, @NonNull FrameLayout tabRead, @NonNull FrameLayout tabShop,
      @NonNull ImageView tabShopImageView, @NonNull ImageView tabShopImageViewSelect,
      @NonNull ImageView tabUser, @NonNull TextView tabShopText,
      @NonNull TextView tabShopTextSelect, @NonNull TextView textLearnMore,
      @NonNull TextView textLookSimilar, @NonNull TextView tvSign, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.downloadFQNovel = downloadFQNovel;
    this.float_view = float_view;
    this.stateLayout2 = stateLayout2;
    this.tabAudio = tabAudio;
    this.tabRead = tabRead;
    this.tabShop = tabShop;
    this.tabShopImageView = tabShopImageView;
    this.tabShopImageViewSelect = tabShopImageViewSelect;
    this.tabUser = tabUser;
    this.tabShopText = tabShopText;
    this.tabShopTextSelect = tabShopTextSelect;
    this.textLearnMore = textLearnMore;
    this.textLookSimilar = textLookSimilar;
    this.tvSign = tvSign;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobDouyinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied until a container adds the
    // view with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobDouyinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root rather than parent.
    // parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mob_douyin_shop, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view with this layout's structure. Lookups search below rootView, and each view
   * is typed by the local it is assigned to.
   */
  @NonNull
  public static FragmentMobDouyinShopBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each miss breaks out with id still set to the ID that failed, which the code after the block
    // turns into the error message.
    missingId: {
      // Order matters only for reporting. If both banner and tv_hint are missing, banner is named
      // because it is checked first.
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download_fq_novel;
      TextView downloadFQNovel = ViewBindings.findChildViewById(rootView, id);
      if (downloadFQNovel == null) {
        break missingId;
      }

      id = R.id.float_view;
      RewardDYShopFloatView float_view = ViewBindings.findChildViewById(rootView, id);
      if (float_view == null) {
        break missingId;
      }

      id = R.id.state_layout2;
      StateLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = R.id.tab_audio;
      FrameLayout tabAudio = ViewBindings.findChildViewById(rootView, id);
      if (tabAudio == null) {
        break missingId;
      }

      id = R.id.tab_read;
      FrameLayout tabRead = ViewBindings.findChildViewById(rootView, id);
      if (tabRead == null) {
        break missingId;
      }

      id = R.id.tab_shop;
      FrameLayout tabShop = ViewBindings.findChildViewById(rootView, id);
      if (tabShop == null) {
        break missingId;
      }

      id = R.id.tab_shop_image_view;
      ImageView tabShopImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabShopImageView == null) {
        break missingId;
      }

      id = R.id.tab_shop_image_view_select;
      ImageView tabShopImageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (tabShopImageViewSelect == null) {
        break missingId;
      }

      id = R.id.tab_user;
      ImageView tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      id = R.id.tab_shop_text;
      TextView tabShopText = ViewBindings.findChildViewById(rootView, id);
      if (tabShopText == null) {
        break missingId;
      }

      id = R.id.tab_shop_text_select;
      TextView tabShopTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (tabShopTextSelect == null) {
        break missingId;
      }

      id = R.id.text_learn_more;
      TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textLearnMore == null) {
        break missingId;
      }

      id = R.id.text_look_similar;
      TextView textLookSimilar = ViewBindings.findChildViewById(rootView, id);
      if (textLookSimilar == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Final lookup. Getting past it means every one of the seventeen views exists.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after the lookups. A root of another type
      // throws ClassCastException instead of the missing-ID error.
      return new FragmentMobDouyinShopBinding((ConstraintLayout) rootView, banner, close,
          downloadFQNovel, float_view, stateLayout2, tabAudio, tabRead, tabShop, tabShopImageView,
          tabShopImageViewSelect, tabUser, tabShopText, tabShopTextSelect, textLearnMore,
          textLookSimilar, tvSign, tvHint);
    }
    // getResourceName yields the package:type/entry form. For example, a missing close view gives
    // a message ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
