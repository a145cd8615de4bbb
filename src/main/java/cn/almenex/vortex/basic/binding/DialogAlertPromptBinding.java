/*
 * Gives typed, non-null access to the LinearLayout root and three TextViews of one inflated
 * layout. A caller either uses an inflate overload, which builds the view tree and passes its root
 * to bind, or passes a root inflated elsewhere straight to bind. bind resolves each child by id in
 * a fixed order. It either returns a complete binding or throws, so a constructed instance never
 * holds a null view.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class DialogAlertPromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView promptCancel;

  @NonNull
  public final TextView promptConfirm;

  @NonNull
  public final TextView promptMessage;

  /**
   * Stores views already resolved by bind and does no lookup or null check itself, so the non-null
   * fields rely on the annotations and on bind.
   */
  public DialogAlertPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView promptCancel,
      @NonNull TextView promptConfirm, @NonNull TextView promptMessage) {
    this.rootView = rootView;
    this.promptCancel = promptCancel;
    this.promptConfirm = promptConfirm;
    this.promptMessage = promptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.mob_media_dialog_alert_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertPromptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id.
    int id;
    // Only the first missing id in this order is reported: with promptCancel found and
    // promptConfirm absent, id holds R.id.promptConfirm and the message ends with that view's
    // resource name.
    missingId: {
      id = R.id.promptCancel;
      TextView promptCancel = ViewBindings.findChildViewById(rootView, id);
      if (promptCancel == null) {
        break missingId;
      }

      id = R.id.promptConfirm;
      TextView promptConfirm = ViewBindings.findChildViewById(rootView, id);
      if (promptConfirm == null) {
        break missingId;
      }

      id = R.id.promptMessage;
      TextView promptMessage = ViewBindings.findChildViewById(rootView, id);
      if (promptMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new DialogAlertPromptBinding((LinearLayout) rootView, promptCancel, promptConfirm,
          promptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
