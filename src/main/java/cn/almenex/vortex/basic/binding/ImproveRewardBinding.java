/*
 * Holds typed references to the id-bearing views of the vortex_media_improve_reward layout, whose
 * fields fall into a remit group and a reward group, each with a ConstraintLayout plus text and
 * image views. inflate builds the layout and passes its root to bind, which looks up all eighteen
 * views in a fixed order and either returns a fully populated instance or throws naming the first
 * missing id. The root ConstraintLayout is held in both rootView and root, and getRoot returns it.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class ImproveRewardBinding implements ViewBinding {
  /**
   * rootView and root are the same object, because bind passes its cast root for both, so either
   * one refers to the whole layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * remit and reward are the two ConstraintLayout containers found by id; the other remit and
   * reward fields are looked up under the root, not under these containers, so the binding does
   * not check which container holds them.
   */
  @NonNull
  public final ConstraintLayout remit;

  @NonNull
  public final AppCompatTextView remitAccount;

  @NonNull
  public final AppCompatImageView remitAccountAvatar;

  @NonNull
  public final AppCompatTextView remitAccountName;

  @NonNull
  public final AppCompatTextView remitAction;

  @NonNull
  public final AppCompatTextView remitAmount;

  @NonNull
  public final AppCompatImageView remitIcon;

  @NonNull
  public final AppCompatTextView remitTips;

  @NonNull
  public final AppCompatTextView remitType;

  @NonNull
  public final AppCompatImageView remitTypeAvatar;

  @NonNull
  public final AppCompatTextView remitUnit;

  @NonNull
  public final ConstraintLayout reward;

  @NonNull
  public final AppCompatTextView rewardAction;

  @NonNull
  public final AppCompatTextView rewardAmount;

  @NonNull
  public final AppCompatImageView rewardHeader;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatTextView rewardTips;

  @NonNull
  public final AppCompatTextView rewardUnit;

  /**
   * Stores the references as given; bind is the path that ensures each one was actually found
   * before this runs.
   */
  public ImproveRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout remit,
      @NonNull AppCompatTextView remitAccount, @NonNull AppCompatImageView remitAccountAvatar,
      @NonNull AppCompatTextView remitAccountName, @NonNull AppCompatTextView remitAction,
      @NonNull AppCompatTextView remitAmount, @NonNull AppCompatImageView remitIcon,
      @NonNull AppCompatTextView remitTips, @NonNull AppCompatTextView remitType,
      @NonNull AppCompatImageView remitTypeAvatar, @NonNull AppCompatTextView remitUnit,
      @NonNull ConstraintLayout reward, @NonNull AppCompatTextView rewardAction,
      @NonNull AppCompatTextView rewardAmount, @NonNull AppCompatImageView rewardHeader,
      @NonNull AppCompatImageView rewardIcon, @NonNull AppCompatTextView rewardTips,
      @NonNull AppCompatTextView rewardUnit) {
    this.rootView = rootView;
    this.root = root;
    this.remit = remit;
    this.remitAccount = remitAccount;
    this.remitAccountAvatar = remitAccountAvatar;
    this.remitAccountName = remitAccountName;
    this.remitAction = remitAction;
    this.remitAmount = remitAmount;
    this.remitIcon = remitIcon;
    this.remitTips = remitTips;
    this.remitType = remitType;
    this.remitTypeAvatar = remitTypeAvatar;
    this.remitUnit = remitUnit;
    this.reward = reward;
    this.rewardAction = rewardAction;
    this.rewardAmount = rewardAmount;
    this.rewardHeader = rewardHeader;
    this.rewardIcon = rewardIcon;
    this.rewardTips = rewardTips;
    this.rewardUnit = rewardUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImproveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImproveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what gets bound; parent only supplies layout
    // params, and when attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vortex_media_improve_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImproveRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.remit;
      // findChildViewById takes its return type from the variable, so a view with this id but
      // another class fails with ClassCastException rather than the missing-id exception.
      ConstraintLayout remit = ViewBindings.findChildViewById(rootView, id);
      if (remit == null) {
        break missingId;
      }

      id = R.id.remitAccount;
      AppCompatTextView remitAccount = ViewBindings.findChildViewById(rootView, id);
      if (remitAccount == null) {
        break missingId;
      }

      id = R.id.remitAccountAvatar;
      AppCompatImageView remitAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (remitAccountAvatar == null) {
        break missingId;
      }

      id = R.id.remitAccountName;
      AppCompatTextView remitAccountName = ViewBindings.findChildViewById(rootView, id);
      if (remitAccountName == null) {
        break missingId;
      }

      id = R.id.remitAction;
      AppCompatTextView remitAction = ViewBindings.findChildViewById(rootView, id);
      if (remitAction == null) {
        break missingId;
      }

      id = R.id.remitAmount;
      AppCompatTextView remitAmount = ViewBindings.findChildViewById(rootView, id);
      if (remitAmount == null) {
        break missingId;
      }

      id = R.id.remitIcon;
      AppCompatImageView remitIcon = ViewBindings.findChildViewById(rootView, id);
      if (remitIcon == null) {
        break missingId;
      }

      id = R.id.remitTips;
      AppCompatTextView remitTips = ViewBindings.findChildViewById(rootView, id);
      if (remitTips == null) {
        break missingId;
      }

      id = R.id.remitType;
      AppCompatTextView remitType = ViewBindings.findChildViewById(rootView, id);
      if (remitType == null) {
        break missingId;
      }

      id = R.id.remitTypeAvatar;
      AppCompatImageView remitTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (remitTypeAvatar == null) {
        break missingId;
      }

      id = R.id.remitUnit;
      AppCompatTextView remitUnit = ViewBindings.findChildViewById(rootView, id);
      if (remitUnit == null) {
        break missingId;
      }

      // Lookup order decides the report when several views are missing: with both remitTips and
      // rewardUnit absent, the chain stops at remitTips and only that id appears in the message.
      id = R.id.reward;
      ConstraintLayout reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.rewardAction;
      AppCompatTextView rewardAction = ViewBindings.findChildViewById(rootView, id);
      if (rewardAction == null) {
        break missingId;
      }

      id = R.id.rewardAmount;
      AppCompatTextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.rewardHeader;
      AppCompatImageView rewardHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardHeader == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      AppCompatImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardTips;
      AppCompatTextView rewardTips = ViewBindings.findChildViewById(rootView, id);
      if (rewardTips == null) {
        break missingId;
      }

      id = R.id.rewardUnit;
      AppCompatTextView rewardUnit = ViewBindings.findChildViewById(rootView, id);
      if (rewardUnit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so every @NonNull field is
      // populated.
      return new ImproveRewardBinding(root, root, remit, remitAccount,
          remitAccountAvatar, remitAccountName, remitAction, remitAmount, remitIcon, remitTips,
          remitType, remitTypeAvatar, remitUnit, reward, rewardAction, rewardAmount, rewardHeader,
          rewardIcon, rewardTips, rewardUnit);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
