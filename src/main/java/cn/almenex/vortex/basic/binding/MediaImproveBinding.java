/*
 * Gives typed access to a layout with a header, a prompt group (icon, title, tips) and a trial
 * group (type icon, title, label, tips, action text). inflate creates the layout and passes its
 * root to bind. bind casts the root first, then looks up eleven children by id and hands them to
 * the constructor. The root must be a ConstraintLayout, and it is kept twice, as rootView and as
 * container.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class MediaImproveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout prompt;

  @NonNull
  public final AppCompatImageView promptIcon;

  @NonNull
  public final AppCompatTextView promptTips;

  @NonNull
  public final AppCompatTextView promptTitle;

  @NonNull
  public final ConstraintLayout trial;

  @NonNull
  public final AppCompatTextView trialAction;

  @NonNull
  public final AppCompatTextView trialLabel;

  @NonNull
  public final AppCompatTextView trialTips;

  @NonNull
  public final AppCompatTextView trialTitle;

  @NonNull
  public final AppCompatImageView trialType;

  /**
   * Stores references only, with no checks of its own; bind is where missing views are detected
   * and reported.
   */
  public MediaImproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout prompt, @NonNull AppCompatImageView promptIcon,
      @NonNull AppCompatTextView promptTips, @NonNull AppCompatTextView promptTitle,
      @NonNull ConstraintLayout trial, @NonNull AppCompatTextView trialAction,
      @NonNull AppCompatTextView trialLabel, @NonNull AppCompatTextView trialTips,
      @NonNull AppCompatTextView trialTitle, @NonNull AppCompatImageView trialType) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.prompt = prompt;
    this.promptIcon = promptIcon;
    this.promptTips = promptTips;
    this.promptTitle = promptTitle;
    this.trial = trial;
    this.trialAction = trialAction;
    this.trialLabel = trialLabel;
    this.trialTips = trialTips;
    this.trialTitle = trialTitle;
    this.trialType = trialType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation, since attach is passed as
    // false. Attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vortex_media_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaImproveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break reports the first absent view in this order:
    // header, prompt and its three parts, then trial and its five parts. For example, a missing
    // promptTips with header, prompt and promptIcon present reports R.id.promptTips.
    missingId: {
      // The cast runs before any lookup. A root of another type therefore throws
      // ClassCastException ahead of every missing-view check, even if all children are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.prompt;
      ConstraintLayout prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.promptIcon;
      AppCompatImageView promptIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptIcon == null) {
        break missingId;
      }

      id = R.id.promptTips;
      AppCompatTextView promptTips = ViewBindings.findChildViewById(rootView, id);
      if (promptTips == null) {
        break missingId;
      }

      id = R.id.promptTitle;
      AppCompatTextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.trial;
      ConstraintLayout trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      id = R.id.trialAction;
      AppCompatTextView trialAction = ViewBindings.findChildViewById(rootView, id);
      if (trialAction == null) {
        break missingId;
      }

      id = R.id.trialLabel;
      AppCompatTextView trialLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialLabel == null) {
        break missingId;
      }

      id = R.id.trialTips;
      AppCompatTextView trialTips = ViewBindings.findChildViewById(rootView, id);
      if (trialTips == null) {
        break missingId;
      }

      id = R.id.trialTitle;
      AppCompatTextView trialTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialTitle == null) {
        break missingId;
      }

      id = R.id.trialType;
      AppCompatImageView trialType = ViewBindings.findChildViewById(rootView, id);
      if (trialType == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's declared type, and container is passed as
      // that same root object.
      return new MediaImproveBinding((ConstraintLayout) rootView, container,
          header, prompt, promptIcon, promptTips, promptTitle, trial, trialAction, trialLabel,
          trialTips, trialTitle, trialType);
    }
    // The resource name, in package:type/entry form, makes the thrown message identify the absent
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
