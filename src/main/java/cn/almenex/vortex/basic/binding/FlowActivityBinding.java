/*
 * Gives typed access to the views of the flow activity layout: image, text and group views, an
 * action view, a video frame and three included layouts held as nested bindings. inflate creates
 * the layout and hands its root to bind. bind looks up twenty-three children in a fixed order,
 * throws on the first one missing, and otherwise passes them all to the constructor. The root must
 * be a FrameLayout, and it is stored both as rootView and as container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;
import com.media.vortex.basic.widget.MediaActionView;

public final class FlowActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MediaActionView action;

  @NonNull
  public final AppCompatTextView behavior;

  @NonNull
  public final LinearLayoutCompat comportment;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final AppCompatTextView developer;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout material;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final LinearLayoutCompat others;

  @NonNull
  public final AppCompatTextView permission;

  @NonNull
  public final AppCompatImageView platform;

  @NonNull
  public final AppCompatTextView privacy;

  /**
   * Nested binding for the included retain layout, built by MaterialRetainBinding.bind from the
   * child with id retain rather than holding the raw view.
   */
  @NonNull
  public final MaterialRetainBinding retain;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tooltip;

  /**
   * trialBrowse and trialInstall are nested bindings over included layouts, built by
   * TrialBrowseBinding.bind and TrialInstallBinding.bind.
   */
  @NonNull
  public final TrialBrowseBinding trialBrowse;

  @NonNull
  public final TrialInstallBinding trialInstall;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final FrameLayout video;

  /**
   * Only stores the references. bind is the path that checks each view exists, so a direct caller
   * must supply every view, including the nested bindings, itself.
   */
  public FlowActivityBinding(@NonNull FrameLayout rootView, @NonNull MediaActionView action,
      @NonNull AppCompatTextView behavior, @NonNull LinearLayoutCompat comportment,
      @NonNull FrameLayout container, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView description,
      @NonNull ConstraintLayout details, @NonNull AppCompatTextView developer,
      @NonNull AppCompatTextView function, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout material, @NonNull ConstraintLayout message,
      @NonNull LinearLayoutCompat others, @NonNull AppCompatTextView permission,
      @NonNull AppCompatImageView platform, @NonNull AppCompatTextView privacy,
      @NonNull MaterialRetainBinding retain, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tooltip, @NonNull TrialBrowseBinding trialBrowse,
      @NonNull TrialInstallBinding trialInstall, @NonNull AppCompatTextView version,
      @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.action = action;
    this.behavior = behavior;
    this.comportment = comportment;
    this.container = container;
    this.content = content;
    this.cover = cover;
    this.description = description;
    this.details = details;
    this.developer = developer;
    this.function = function;
    this.icon = icon;
    this.material = material;
    this.message = message;
    this.others = others;
    this.permission = permission;
    this.platform = platform;
    this.privacy = privacy;
    this.retain = retain;
    this.title = title;
    this.tooltip = tooltip;
    this.trialBrowse = trialBrowse;
    this.trialInstall = trialInstall;
    this.version = version;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply the root's layout params without
    // attaching it. The later addView does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.vortex_activity_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first absent view in this
    // order. For example, if every view up to privacy is found but retain is absent, the message
    // names R.id.retain even when later views are also absent.
    missingId: {
      id = R.id.action;
      MediaActionView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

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

      // container is the root itself, cast without a lookup. Because action, behavior and
      // comportment are checked first, a missing one of those is reported before a wrong root type
      // would throw ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.developer;
      AppCompatTextView developer = ViewBindings.findChildViewById(rootView, id);
      if (developer == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.material;
      FrameLayout material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.others;
      LinearLayoutCompat others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.permission;
      AppCompatTextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.platform;
      AppCompatImageView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.retain;
      // Looked up as a plain View and then wrapped, so the included layout's own views are
      // resolved by MaterialRetainBinding.bind, not by this method.
      View retain = ViewBindings.findChildViewById(rootView, id);
      if (retain == null) {
        break missingId;
      }
      MaterialRetainBinding binding_retain = MaterialRetainBinding.bind(retain);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip;
      AppCompatTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.trialBrowse;
      // Same pattern as retain: found as a View, then wrapped by TrialBrowseBinding.bind before
      // construction.
      View trialBrowse = ViewBindings.findChildViewById(rootView, id);
      if (trialBrowse == null) {
        break missingId;
      }
      TrialBrowseBinding binding_trialBrowse = TrialBrowseBinding.bind(trialBrowse);

      id = R.id.trialInstall;
      // Found as a View and wrapped by TrialInstallBinding.bind; a missing child here reports
      // R.id.trialInstall.
      View trialInstall = ViewBindings.findChildViewById(rootView, id);
      if (trialInstall == null) {
        break missingId;
      }
      TrialInstallBinding binding_trialInstall = TrialInstallBinding.bind(trialInstall);

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The nested bindings replace the raw
      // included views, and rootView is cast again to its declared FrameLayout type.
      return new FlowActivityBinding((FrameLayout) rootView, action, behavior, comportment,
          container, content, cover, description, details, developer, function, icon, material,
          message, others, permission, platform, privacy, binding_retain, title, tooltip,
          binding_trialBrowse, binding_trialInstall, version, video);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
