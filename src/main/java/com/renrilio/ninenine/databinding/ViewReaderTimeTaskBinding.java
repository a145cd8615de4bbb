/*
 * Wraps an inflated reader-time-task layout and holds typed references to its ten child views,
 * with the LinearLayoutCompat root exposed as both the root and container. Callers get an instance
 * only through inflate or bind, because the constructor is private. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and then hand the root to
 * bind. bind resolves every child by id in a fixed order and throws at the first id it cannot
 * find, so no instance is ever built with a missing child.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class ViewReaderTimeTaskBinding implements ViewBinding {
  /**
   * rootView and container refer to the same LinearLayoutCompat, because bind passes the root cast
   * twice.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout subtitleLayout;

  @NonNull
  public final AppCompatImageView subtitleIcon;

  @NonNull
  public final AppCompatImageView subtitleIcon2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument except the
   * root itself.
   */
  private ViewReaderTimeTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView icon2,
      @NonNull LinearLayoutCompat container, @NonNull ConstraintLayout subtitleLayout,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatImageView subtitleIcon,
      @NonNull AppCompatImageView subtitleIcon2, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.title = title;
    this.icon = icon;
    this.icon2 = icon2;
    this.container = container;
    this.subtitleLayout = subtitleLayout;
    this.subtitle = subtitle;
    this.subtitleIcon = subtitleIcon;
    this.subtitleIcon2 = subtitleIcon2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not resolved against any parent,
   * and the view stays detached.
   */
  @NonNull
  public static ViewReaderTimeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching happens on
    // the next lines, and when attachToParent is true the parent must be non-null for addView to
    // work.
    View root = inflater.inflate(R.layout.aag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderTimeTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still holding the id that failed. Suppose title and progressBar are both
    // absent: the title check runs first, so its resource name is the one reported.
    missingId: {
      id = R.id.zd;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.zf;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zg;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.zi;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // This is not a lookup, so id keeps the previous value. The cast needs the root to be a
      // LinearLayoutCompat, otherwise a ClassCastException is raised instead of the missing-view
      // error.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.bxh;
      ConstraintLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.bxi;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bxj;
      AppCompatImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.bxk;
      AppCompatImageView subtitleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon2 == null) {
        break missingId;
      }

      id = R.id.bxs;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewReaderTimeTaskBinding((LinearLayoutCompat) rootView, titleLayout, title, icon,
          icon2, container, subtitleLayout, subtitle, subtitleIcon, subtitleIcon2, progressBar);
    }
    // Turns the failing numeric id back into its resource name so that the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
