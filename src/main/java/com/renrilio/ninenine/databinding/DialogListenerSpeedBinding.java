/*
 * Gives typed access to the close icon and the six speed entries of that layout. inflate builds
 * the view tree and hands its root to bind. bind looks up all seven children in field order and
 * only then calls the private constructor, so every public field is non-null once an instance
 * exists. A missing id stops the lookups at that view and is reported by name in a
 * NullPointerException, so no partial binding is ever returned.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/**
 * Holds the views of R.layout.dialog_listener_speed, the listener's reading-speed choices.
 */
public final class DialogListenerSpeedBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to this type, so any other root type in the
   * layout fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView speed075;

  @NonNull
  public final AppCompatTextView speed100;

  @NonNull
  public final AppCompatTextView speed125;

  @NonNull
  public final AppCompatTextView speed150;

  @NonNull
  public final AppCompatTextView speed175;

  @NonNull
  public final AppCompatTextView speed200;

  private DialogListenerSpeedBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView close, @NonNull AppCompatTextView speed075, @NonNull AppCompatTextView speed100, @NonNull AppCompatTextView speed125, @NonNull AppCompatTextView speed150, @NonNull AppCompatTextView speed175, @NonNull AppCompatTextView speed200) {
    this.rootView = rootView;
    this.close = close;
    this.speed075 = speed075;
    this.speed100 = speed100;
    this.speed125 = speed125;
    this.speed150 = speed150;
    this.speed175 = speed175;
    this.speed200 = speed200;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenerSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenerSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_listener_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenerSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.listener_speed_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Lookups search only below rootView, so the same id elsewhere in the window does not count.
      id = R.id.listener_speed_075;
      AppCompatTextView speed075 = ViewBindings.findChildViewById(rootView, id);
      if (speed075 == null) {
        break missingId;
      }

      id = R.id.listener_speed_100;
      AppCompatTextView speed100 = ViewBindings.findChildViewById(rootView, id);
      if (speed100 == null) {
        break missingId;
      }

      id = R.id.listener_speed_125;
      AppCompatTextView speed125 = ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.listener_speed_150;
      AppCompatTextView speed150 = ViewBindings.findChildViewById(rootView, id);
      if (speed150 == null) {
        break missingId;
      }

      id = R.id.listener_speed_175;
      AppCompatTextView speed175 = ViewBindings.findChildViewById(rootView, id);
      if (speed175 == null) {
        break missingId;
      }

      id = R.id.listener_speed_200;
      AppCompatTextView speed200 = ViewBindings.findChildViewById(rootView, id);
      if (speed200 == null) {
        break missingId;
      }

      return new DialogListenerSpeedBinding((LinearLayoutCompat) rootView, close, speed075, speed100, speed125, speed150, speed175, speed200);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
