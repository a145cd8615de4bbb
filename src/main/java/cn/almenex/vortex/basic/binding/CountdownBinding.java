/*
 * Holds typed references to the views of the vortex_view_countdown layout: inflate creates the
 * layout and hands its root to bind, which finds the behavior and tooltip text views by id and
 * throws an exception naming the first id it cannot find. The root LinearLayoutCompat is stored
 * twice, as rootView and as root, and getRoot returns it.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView behavior;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView tooltip;

  public CountdownBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView behavior,
      @NonNull LinearLayoutCompat root, @NonNull AppCompatTextView tooltip) {
    this.rootView = rootView;
    this.behavior = behavior;
    this.root = root;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; parent only
    // supplies layout params, and when attachToParent is true parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.vortex_view_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.behavior;
      AppCompatTextView behavior = ViewBindings.findChildViewById(rootView, id);
      if (behavior == null) {
        break missingId;
      }

      // The cast runs after the behavior lookup, so a root of another type fails here with
      // ClassCastException only once behavior has been found; a missing behavior is reported
      // first.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tooltip;
      AppCompatTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new CountdownBinding(root, behavior, root, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
