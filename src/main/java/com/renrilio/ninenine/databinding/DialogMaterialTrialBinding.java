/*
 * Binds layout R.layout.ce, whose root is a CustomConstraintLayout, to public final view fields.
 * inflate builds the tree and passes it to bind, which looks up eight child views by id and takes
 * content from the root itself. bind either returns a full binding or throws with the name of the
 * first id it could not find.
 */
package com.renrilio.ninenine.databinding;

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

import com.torbebex.reader.widget.CustomConstraintLayout;
import com.renrilio.ninenine.R;

public final class DialogMaterialTrialBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * Same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final CustomConstraintLayout content;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  private DialogMaterialTrialBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatImageView firstIcon, @NonNull CustomConstraintLayout content,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstIcon = firstIcon;
    this.content = content;
    this.innerLayout = innerLayout;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs. parent only shapes its layout params until the optional addView, and that call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialTrialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A trace: if R.id.al is found but R.id.bc is not, id is left as R.id.bc and the code after
      // the block reports that resource. Views found before the break are dropped.
      id = R.id.al;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.bc;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.yg;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // The root is cast only after three lookups have passed. If one of those views is missing,
      // that error is reported first; otherwise a root of the wrong type throws ClassCastException
      // here.
      CustomConstraintLayout content = (CustomConstraintLayout) rootView;

      id = R.id.zr;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.a1s;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast a second time for the
      // rootView parameter.
      return new DialogMaterialTrialBinding((CustomConstraintLayout) rootView, firstText,
          secondText, firstIcon, content, innerLayout, secondIcon, thirdText, fourthText,
          fifthText);
    }
    // The id at this point is the one whose lookup returned null, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
