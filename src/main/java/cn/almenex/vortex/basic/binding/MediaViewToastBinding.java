/*
 * Binds a layout with a RelativeLayout root and one required TextView, exposed as promptValue.
 * inflate creates the layout and passes the root to bind, which finds that view and builds the
 * binding.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class MediaViewToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the view with id toastPromptValue; the field name drops the toast prefix.
   */
  @NonNull
  public final TextView promptValue;

  public MediaViewToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView promptValue) {
    this.rootView = rootView;
    this.promptValue = promptValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. attachToParent true needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.mob_media_view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaViewToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, a failure always names R.id.toastPromptValue.
      id = R.id.toastPromptValue;
      TextView promptValue = ViewBindings.findChildViewById(rootView, id);
      if (promptValue == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after the child is found.
      return new MediaViewToastBinding((RelativeLayout) rootView, promptValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
