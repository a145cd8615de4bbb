/*
 * Binds the views of the R.layout.xr layout, rooted at a ReaderTouchView, to final fields. Each
 * inflate overload passes the inflated root to bind. bind looks up the required children in order
 * and throws a NullPointerException naming the first absent one; otherwise it builds the instance.
 * touchView and the private rootView are the same root object.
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

import com.torbebex.reader.widget.reader.ReaderContentView;
import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

public final class ItemReaderPagerBinding implements ViewBinding {
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The root itself, not a child, and the same object that getRoot returns.
   */
  @NonNull
  public final ReaderTouchView touchView;

  @NonNull
  public final ReaderContentView contentView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView pageText;

  @NonNull
  public final ConstraintLayout footer;

  private ItemReaderPagerBinding(@NonNull ReaderTouchView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull ReaderTouchView touchView, @NonNull ReaderContentView contentView,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView pageText, @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.touchView = touchView;
    this.contentView = contentView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.arrowImage = arrowImage;
    this.pageText = pageText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind rather than parent. The root
    // is added to parent separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderPagerBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      id = R.id.al;
      // R.id.al and R.id.zr resolve here to a ConstraintLayout and a ReaderContentView, while the
      // media binding reads the same ids as other classes. Each binding's types follow its own
      // layout, and a class mismatch throws ClassCastException on assignment instead of reaching
      // the missing-view error.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.b0;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast between two lookups without touching id, so a later failure still reports the id of
      // the lookup that failed.
      ReaderTouchView touchView = (ReaderTouchView) rootView;

      id = R.id.zr;
      ReaderContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.bcw;
      // Declared as plain View, so this lookup accepts any view class with the id.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.deq;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.xym;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.p6;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new ItemReaderPagerBinding((ReaderTouchView) rootView, container, icon, touchView,
          contentView, topDivider, bottomDivider, arrowImage, pageText, footer);
    }
    // Only a break reaches here, with id set to the first child not found; getResourceName
    // supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
