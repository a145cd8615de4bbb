/*
 * Binds a reading variant of the loading page: a RelativeLayout root with a progress bar and two
 * text views. bind checks them in order and throws a NullPointerException with the resource name
 * of the first id it cannot resolve. Both inflate overloads build the tree and then call bind.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

public final class LoadingPageReadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar readingProgress;

  @NonNull
  public final TextView readingTitle;

  @NonNull
  public final TextView readingText;

  private LoadingPageReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar readingProgress, @NonNull TextView readingTitle,
      @NonNull TextView readingText) {
    this.rootView = rootView;
    this.readingProgress = readingProgress;
    this.readingTitle = readingTitle;
    this.readingText = readingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPageReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPageReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPageReadingBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id for the error message.
    int id;
    // Ids R.id.c1e and R.id.B4 are the same ones LoadingPageBinding uses for its progress bar and
    // text, and R.id.D4 is the only id unique to this binding. If the first two resolve but D4
    // does not, id holds R.id.D4 when the message is built.
    missingId: {
      id = R.id.c1e;
      ProgressBar readingProgress = ViewBindings.findChildViewById(rootView, id);
      if (readingProgress == null) {
        break missingId;
      }

      // The view under this id is assigned to readingTitle here, while LoadingPageBinding assigns
      // the same id to loadingText.
      id = R.id.B4;
      TextView readingTitle = ViewBindings.findChildViewById(rootView, id);
      if (readingTitle == null) {
        break missingId;
      }

      id = R.id.D4;
      TextView readingText = ViewBindings.findChildViewById(rootView, id);
      if (readingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // three lookups have already succeeded.
      return new LoadingPageReadingBinding((RelativeLayout) rootView, readingProgress, readingTitle,
          readingText);
    }
    // Reached only when a lookup breaks out of the block, with id still set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
