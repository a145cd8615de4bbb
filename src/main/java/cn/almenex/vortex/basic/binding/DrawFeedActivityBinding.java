/*
 * Gives typed access to the views of the draw-feed activity layout, so callers use fields instead
 * of repeated lookups. Either inflate overload creates the layout and passes its root to bind; a
 * caller can also bind a root it already has. bind finds each required child, wraps the included
 * retain view in its own binding and builds the instance. The root must be a FrameLayout, and that
 * one object fills both rootView and container.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class DrawFeedActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView behavior;

  @NonNull
  public final LinearLayoutCompat comportment;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView platform;

  /**
   * Built by MaterialRetainBinding.bind from the child with id retain, so the included layout's
   * views are reached through this nested binding.
   */
  @NonNull
  public final MaterialRetainBinding retain;

  @NonNull
  public final FrameLayout template;

  @NonNull
  public final AppCompatTextView tooltip;

  public DrawFeedActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView behavior,
      @NonNull LinearLayoutCompat comportment, @NonNull FrameLayout container,
      @NonNull AppCompatImageView platform, @NonNull MaterialRetainBinding retain,
      @NonNull FrameLayout template, @NonNull AppCompatTextView tooltip) {
    this.rootView = rootView;
    this.behavior = behavior;
    this.comportment = comportment;
    this.container = container;
    this.platform = platform;
    this.retain = retain;
    this.template = template;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a non-null parent only supplies layout params.
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vortex_activity_draw_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawFeedActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // After a break, id names the first missing view in lookup order. For example, with behavior
    // and comportment present but platform absent, id is R.id.platform and the message carries
    // that entry's resource name.
    missingId: {
      id = R.id.behavior;
      AppCompatTextView behavior = ViewBindings.findChildViewById(rootView, id);
      if (behavior == null) {
        break missingId;
      }

      id = R.id.comportment;
      LinearLayoutCompat comportment = ViewBindings.findChildViewById(rootView, id);
      if (comportment == null) {
        break missingId;
      }

      // Not looked up: container is the root itself. The cast throws ClassCastException if the
      // root is not a FrameLayout, but only after behavior and comportment have been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.platform;
      AppCompatImageView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.retain;
      View retain = ViewBindings.findChildViewById(rootView, id);
      if (retain == null) {
        break missingId;
      }
      MaterialRetainBinding binding_retain = MaterialRetainBinding.bind(retain);

      id = R.id.template;
      FrameLayout template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.tooltip;
      AppCompatTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new DrawFeedActivityBinding((FrameLayout) rootView, behavior, comportment, container,
          platform, binding_retain, template, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a package:type/entry string, and the failure surfaces as a
    // NullPointerException instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
