/*
 * Maps the title, close icon, duration text, two list containers and two buttons of that layout to
 * typed fields. inflate builds the view tree and calls bind, which finds the seven children by id
 * in a set order. bind returns a binding only when all seven exist; otherwise it throws a
 * NullPointerException naming the first missing id. bind checks only these views themselves: the
 * contents of nodeList and taskList are not looked up here and must be reached through those
 * containers.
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
 * Holds the views of R.layout.dialog_listener_unlock, the listener's free-time unlock dialog.
 */
public final class DialogListenerUnlockBinding implements ViewBinding {
  /**
   * getRoot exposes this view, and the cast in bind means the layout must have a
   * LinearLayoutCompat at its top.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * Container only: its children are not bound, so code that fills or reads it must work on the
   * container directly.
   */
  @NonNull
  public final LinearLayoutCompat nodeList;

  @NonNull
  public final LinearLayoutCompat taskList;

  @NonNull
  public final AppCompatTextView rewardButton;

  @NonNull
  public final AppCompatTextView vipButton;

  private DialogListenerUnlockBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView durationText, @NonNull LinearLayoutCompat nodeList, @NonNull LinearLayoutCompat taskList, @NonNull AppCompatTextView rewardButton, @NonNull AppCompatTextView vipButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.durationText = durationText;
    this.nodeList = nodeList;
    this.taskList = taskList;
    this.rewardButton = rewardButton;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenerUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenerUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. Adding to parent happens below,
    // and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_listener_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenerUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, leaving its id in id for the report after the block.
    missingId: {
      id = R.id.listener_unlock_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listener_unlock_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.listener_unlock_duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.listener_unlock_nodes;
      LinearLayoutCompat nodeList = ViewBindings.findChildViewById(rootView, id);
      if (nodeList == null) {
        break missingId;
      }

      id = R.id.listener_unlock_tasks;
      LinearLayoutCompat taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.listener_unlock_reward;
      AppCompatTextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.listener_unlock_vip;
      AppCompatTextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // Reached only when all seven children are non-null.
      return new DialogListenerUnlockBinding((LinearLayoutCompat) rootView, titleText, closeIcon, durationText, nodeList, taskList, rewardButton, vipButton);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
