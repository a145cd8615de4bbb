/*
 * Binds layout c9, which has a FrameLayout root, to nine typed children. It resolves the same
 * eight ids as DialogYlhRewardTaskCommonBinding, but with an RLinearLayout at zr instead of a
 * LinearLayout. It also adds an RTextView under ccx, checked between bbb and x0e. Control flows
 * from either inflate overload into bind, which builds the binding only when every id resolves and
 * otherwise throws, naming the first one missing.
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

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogYlhRewardTaskTargetedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RLinearLayout, so the view at zr must be that class or a subclass. A different view
   * there fails with a ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final RLinearLayout roundLayout;

  @NonNull
  public final TextView firstText;

  /**
   * Checked third in bind, so if ccx is absent the error names ccx even when later ids are also
   * missing.
   */
  @NonNull
  public final RTextView roundText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private DialogYlhRewardTaskTargetedBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout roundLayout, @NonNull TextView firstText, @NonNull RTextView roundText,
      @NonNull ImageView firstImage, @NonNull TextView secondText, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.roundLayout = roundLayout;
    this.firstText = firstText;
    this.roundText = roundText;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.constraintLayout = constraintLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYlhRewardTaskTargetedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYlhRewardTaskTargetedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching through addView afterwards keeps the
    // returned root the inflated view, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.c9, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers that want the root
      // attached must supply the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYlhRewardTaskTargetedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks to the throw with id left at the failing lookup's id. For example, a
    // layout with zr, bbb and ccx but no x0e makes the exception name x0e.
    missingId: {
      id = R.id.zr;
      RLinearLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.bbb;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ccx;
      RTextView roundText = ViewBindings.findChildViewById(rootView, id);
      if (roundText == null) {
        break missingId;
      }

      id = R.id.x0e;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.xag;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.xak;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.xal;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.xam;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.xan;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The argument order must match the constructor's exactly. Six of the arguments are TextView
      // or ImageView, so swapping two of the same type would still compile yet bind the wrong
      // views.
      return new DialogYlhRewardTaskTargetedBinding((FrameLayout) rootView, roundLayout, firstText,
          roundText, firstImage, secondText, secondImage, constraintLayout, thirdText, fourthText);
    }
    // Reached only via a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
