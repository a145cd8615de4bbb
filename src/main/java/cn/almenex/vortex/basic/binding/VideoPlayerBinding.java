/*
 * Gives typed, non-null access to the views of one inflated video player layout. The root is a
 * ConstraintLayout, and its children include an ExoPlayer PlayerView, a ProgressBar, image views,
 * text views and a nested ConstraintLayout. inflate builds the tree and calls bind, and bind can
 * also take a root inflated elsewhere. bind resolves eight children by id in a fixed order and
 * throws on the first one missing. The overlay field is not looked up: bind passes the cast root
 * for both rootView and overlay, so the two fields refer to the same view.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.media.vortex.basic.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ConstraintLayout completed;

  @NonNull
  public final PlayerView container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, because bind passes the cast root for this parameter and never looks
   * up a separate overlay view.
   */
  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional and several share a type: three ImageViews, two TextViews and three
   * ConstraintLayouts, counting the root twice. Reordering them compiles silently and mislinks
   * fields.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ConstraintLayout completed, @NonNull PlayerView container,
      @NonNull ImageView cover, @NonNull ImageView icon, @NonNull ConstraintLayout overlay,
      @NonNull ProgressBar progress, @NonNull ImageView start, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.completed = completed;
    this.container = container;
    this.cover = cover;
    this.icon = icon;
    this.overlay = overlay;
    this.progress = progress;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching is done by hand below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.mob_media_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id.
    int id;
    // Example: if action, completed and container resolve but cover is absent, id holds R.id.cover
    // and the exception names that resource, with icon, progress, start and title never looked up.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.completed;
      ConstraintLayout completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic lookup casts to PlayerView at this assignment, so a view with this id of
      // another class throws ClassCastException, not the missing-view exception.
      PlayerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast part-way through, after icon and before progress. A non-ConstraintLayout
      // root therefore gets missing-view errors for the first five ids but ClassCastException
      // before progress, start and title are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView1 is passed in both the rootView and the overlay slots, so the binding's overlay
      // is the layout root.
      return new VideoPlayerBinding(rootView1, action, completed, container, cover, icon, rootView1,
          progress, start, title);
    }
    // getResourceName turns the last id assigned into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
