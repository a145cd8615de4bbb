/*
 * Gives typed access to the views of the browse activity layout: a header with a close image and
 * title, a MediaWebView, a loading area and two progress bars. inflate creates the layout and
 * hands its root to bind, which looks up seven children in a fixed order and builds the binding.
 * Here container is a child MediaWebView found by id, not the root itself.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;
import com.media.vortex.basic.widget.MediaWebView;

public final class VortexBrowseActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * animation and progress are both ProgressBar fields, bound from the ids animation and progress
   * respectively.
   */
  @NonNull
  public final ProgressBar animation;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MediaWebView container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  public VortexBrowseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar animation, @NonNull ImageView close, @NonNull MediaWebView container,
      @NonNull RelativeLayout header, @NonNull RelativeLayout loading,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.close = close;
    this.container = container;
    this.header = header;
    this.loading = loading;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VortexBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VortexBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets a non-null parent supply layout params without attaching. The
    // addView below attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vortex_activity_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VortexBrowseActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so a break names the first absent view. For example,
    // with animation, close and container found but header absent, the exception names
    // R.id.header.
    missingId: {
      id = R.id.animation;
      ProgressBar animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Found by id, so a layout without this web view fails here with R.id.container rather than
      // reusing the root.
      id = R.id.container;
      MediaWebView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven lookups succeed, so a wrong
      // root type shows up as ClassCastException.
      return new VortexBrowseActivityBinding((RelativeLayout) rootView, animation, close, container,
          header, loading, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
