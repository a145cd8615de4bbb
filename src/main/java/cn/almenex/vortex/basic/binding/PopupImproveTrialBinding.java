/*
 * Gives typed, non-null access to a ConstraintLayout root and the views of one large inflated
 * layout. It has 31 view fields, and bind resolves 29 of them by id. The remaining two, rootView
 * and rootLayout, are both the cast root itself. Field names group many views by prefix (notify,
 * popup, retracted), alongside standalone views such as action, amount, title and unit. inflate
 * builds the tree and calls bind, and bind can also take a root inflated elsewhere. bind checks
 * each id in a fixed order and throws on the first one missing, so a returned binding never holds
 * a null view. Several children use AppCompat types, and their lookups need those exact classes.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class PopupImproveTrialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout area;

  @NonNull
  public final ImageView close;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both parameters and
   * never looks up a separate view for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout expanded;

  @NonNull
  public final ImageView label;

  @NonNull
  public final ConstraintLayout notification;

  /**
   * Typed as AppCompatTextView, so the view behind notifyAction must be that class or a subclass,
   * or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView notifyAction;

  @NonNull
  public final AppCompatImageView notifyIcon;

  @NonNull
  public final AppCompatImageView notifyLabel;

  @NonNull
  public final AppCompatTextView notifyPrompt;

  @NonNull
  public final AppCompatTextView notifyTitle;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView popupPrompt;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout retracted;

  @NonNull
  public final TextView retractedAction;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View retractedContent;

  @NonNull
  public final ImageView retractedHand;

  @NonNull
  public final ImageView retractedIcon;

  @NonNull
  public final TextView retractedLabel;

  @NonNull
  public final ConstraintLayout reward;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  /**
   * Thirty-one positional parameters, many of the same type: swapping two TextView or
   * ConstraintLayout arguments still compiles, so the order here must stay in step with the
   * argument list in bind.
   */
  public PopupImproveTrialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView amount, @NonNull ImageView appIcon, @NonNull TextView appName,
      @NonNull ConstraintLayout area, @NonNull ImageView close,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout expanded, @NonNull ImageView label,
      @NonNull ConstraintLayout notification, @NonNull AppCompatTextView notifyAction,
      @NonNull AppCompatImageView notifyIcon, @NonNull AppCompatImageView notifyLabel,
      @NonNull AppCompatTextView notifyPrompt, @NonNull AppCompatTextView notifyTitle,
      @NonNull ConstraintLayout popup, @NonNull ImageView popupIcon,
      @NonNull TextView popupPrompt, @NonNull TextView prompt, @NonNull ConstraintLayout retracted,
      @NonNull TextView retractedAction, @NonNull View retractedContent,
      @NonNull ImageView retractedHand, @NonNull ImageView retractedIcon,
      @NonNull TextView retractedLabel, @NonNull ConstraintLayout reward, @NonNull TextView tips,
      @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.action = action;
    this.amount = amount;
    this.appIcon = appIcon;
    this.appName = appName;
    this.area = area;
    this.close = close;
    this.rootLayout = rootLayout;
    this.content = content;
    this.expanded = expanded;
    this.label = label;
    this.notification = notification;
    this.notifyAction = notifyAction;
    this.notifyIcon = notifyIcon;
    this.notifyLabel = notifyLabel;
    this.notifyPrompt = notifyPrompt;
    this.notifyTitle = notifyTitle;
    this.popup = popup;
    this.popupIcon = popupIcon;
    this.popupPrompt = popupPrompt;
    this.prompt = prompt;
    this.retracted = retracted;
    this.retractedAction = retractedAction;
    this.retractedContent = retractedContent;
    this.retractedHand = retractedHand;
    this.retractedIcon = retractedIcon;
    this.retractedLabel = retractedLabel;
    this.reward = reward;
    this.tips = tips;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImproveTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImproveTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attaching is done by hand below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.mob_media_popup_improve_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImproveTrialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id.
    int id;
    // Checks run in field order from action to unit. If action through notifyIcon resolve but
    // notifyLabel is absent, id holds R.id.notifyLabel and the message names it, with no later
    // lookups run.
    missingId: {
      id = R.id.action;
      // findChildViewById is generic, so the declared local type is enforced by a cast at this
      // assignment, and a view of the wrong class throws ClassCastException, not the missing-view
      // exception.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.area;
      ConstraintLayout area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Unlike the smaller bindings, the root is cast part-way through, after close and before
      // content. A non-ConstraintLayout root therefore still gets a missing-view error for action
      // through close, but throws ClassCastException here before any later id is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expanded;
      ConstraintLayout expanded = ViewBindings.findChildViewById(rootView, id);
      if (expanded == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.notification;
      ConstraintLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notifyAction;
      // The AppCompat views in the notify group are looked up the same way, and the narrower
      // AppCompat type also applies to the cast at assignment.
      AppCompatTextView notifyAction = ViewBindings.findChildViewById(rootView, id);
      if (notifyAction == null) {
        break missingId;
      }

      id = R.id.notifyIcon;
      AppCompatImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notifyLabel;
      AppCompatImageView notifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (notifyLabel == null) {
        break missingId;
      }

      id = R.id.notifyPrompt;
      AppCompatTextView notifyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (notifyPrompt == null) {
        break missingId;
      }

      id = R.id.notifyTitle;
      AppCompatTextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.popup;
      ConstraintLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.popupIcon;
      ImageView popupIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupIcon == null) {
        break missingId;
      }

      id = R.id.popupPrompt;
      TextView popupPrompt = ViewBindings.findChildViewById(rootView, id);
      if (popupPrompt == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.retracted;
      ConstraintLayout retracted = ViewBindings.findChildViewById(rootView, id);
      if (retracted == null) {
        break missingId;
      }

      id = R.id.retractedAction;
      TextView retractedAction = ViewBindings.findChildViewById(rootView, id);
      if (retractedAction == null) {
        break missingId;
      }

      id = R.id.retractedContent;
      // Declared as View, so this lookup can only fail by the id being absent, never by the view's
      // class.
      View retractedContent = ViewBindings.findChildViewById(rootView, id);
      if (retractedContent == null) {
        break missingId;
      }

      id = R.id.retractedHand;
      ImageView retractedHand = ViewBindings.findChildViewById(rootView, id);
      if (retractedHand == null) {
        break missingId;
      }

      id = R.id.retractedIcon;
      ImageView retractedIcon = ViewBindings.findChildViewById(rootView, id);
      if (retractedIcon == null) {
        break missingId;
      }

      id = R.id.retractedLabel;
      TextView retractedLabel = ViewBindings.findChildViewById(rootView, id);
      if (retractedLabel == null) {
        break missingId;
      }

      id = R.id.reward;
      ConstraintLayout reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // rootView1 appears twice, as rootView and as rootLayout, which is why both fields refer to
      // one object.
      return new PopupImproveTrialBinding(rootView1, action, amount, appIcon, appName, area, close,
          rootView1, content, expanded, label, notification, notifyAction, notifyIcon, notifyLabel,
          notifyPrompt, notifyTitle, popup, popupIcon, popupPrompt, prompt, retracted,
          retractedAction, retractedContent, retractedHand, retractedIcon, retractedLabel, reward,
          tips, title, unit);
    }
    // getResourceName gives the package:type/entry name of the last id assigned, that is, the
    // first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
