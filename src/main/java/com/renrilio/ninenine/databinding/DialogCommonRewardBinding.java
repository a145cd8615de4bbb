/*
 * Wraps the views of layout R.layout.bp in typed fields so callers can reach them without repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * six required children by id and wraps the one under R.id.b2 in a nested
 * MobViewDialogListFlowBinding. It then stores them with the root in final fields. A missing child
 * stops bind with a NullPointerException naming that id, so a caller gets either a fully filled
 * binding or an exception.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.CustomConstraintLayout;
import com.renrezo.base.view.ticker.TickerView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

public final class DialogCommonRewardBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final MobViewDialogListFlowBinding listFlow;

  @NonNull
  public final RTextView roundTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final TextView textView;

  private DialogCommonRewardBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull MobViewDialogListFlowBinding listFlow, @NonNull RTextView roundTextView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull TickerView tickerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.listFlow = listFlow;
    this.roundTextView = roundTextView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.tickerView = tickerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while the attach is left to the next step; attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a check breaks out the variable still holds
      // the id that failed; the checks run in field order and stop at the first miss.
      id = R.id.b2;
      View listFlowView;
      listFlowView = ViewBindings.findChildViewById(rootView, id);
      if (listFlowView == null) {
        break missingId;
      }
      // Reached only once the child exists; any checks on its inner views happen inside
      // MobViewDialogListFlowBinding.bind.
      MobViewDialogListFlowBinding listFlow = MobViewDialogListFlowBinding.bind(listFlowView);

      id = R.id.fd;
      RTextView roundTextView = ViewBindings.findChildViewById(rootView, id);
      if (roundTextView == null) {
        break missingId;
      }

      id = R.id.yj;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bbn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.zaq;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CustomConstraintLayout; a root of any other type
      // throws ClassCastException here even when every child was found.
      return new DialogCommonRewardBinding((CustomConstraintLayout) rootView, listFlow,
          roundTextView, imageView, contentLayout, tickerView, textView);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is absent; for example, a layout without R.id.fd ends here with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
