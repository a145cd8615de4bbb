/*
 * Binds the views of layout R.layout.cd, among them a RecyclerView and a WithdrawTooltipView, to
 * public final fields. inflate creates the tree and hands it to bind, which finds eight child
 * views by id in order and throws, naming the first one missing. Only a fully found set yields an
 * instance. The root ConstraintLayout is kept privately and exposed through getRoot.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.WithdrawTooltipView;
import com.renrilio.ninenine.R;

public final class DialogMaterialTasksBinding implements ViewBinding {
  /**
   * Root of the tree. Unlike the other layout fields it is not looked up by id but obtained by
   * casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final WithdrawTooltipView withdrawTooltip;

  @NonNull
  public final ConstraintLayout secondLayout;

  private DialogMaterialTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ConstraintLayout firstLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull WithdrawTooltipView withdrawTooltip, @NonNull ConstraintLayout secondLayout) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLayout = firstLayout;
    this.recyclerView = recyclerView;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.withdrawTooltip = withdrawTooltip;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the new root. The separate addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialTasksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several are absent: id
      // always holds the most recent one tried.
      id = R.id.ce;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.zq;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.xab;
      // Typed as RecyclerView. A view with this id of another class makes the assignment throw
      // ClassCastException rather than break to the error path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.P3;
      WithdrawTooltipView withdrawTooltip = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTooltip == null) {
        break missingId;
      }

      id = R.id.Q3;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root cast here is the only check of the root's type. It throws ClassCastException if
      // the tree is not rooted in a ConstraintLayout.
      return new DialogMaterialTasksBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
          firstLayout, recyclerView, thirdIcon, fourthIcon, withdrawTooltip, secondLayout);
    }
    // Builds the message from the resource name of the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
