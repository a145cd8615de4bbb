/*
 * Binds the six child views of the youth_notify_download layout, an action text, an icon, a
 * progress bar and description, progress and title texts, under a RelativeLayout root. inflate
 * builds the layout and passes its root to bind, which finds each child by id in a fixed order and
 * throws naming the first one it cannot find; the root is cast only when the instance is built.
 * Unlike the other bindings here, no separate root field duplicates rootView.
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

public final class NotifyDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buNotifyDownloadAction;

  @NonNull
  public final ImageView ivNotifyDownloadIcon;

  @NonNull
  public final ProgressBar pbNotifyDownloadProgress;

  @NonNull
  public final TextView tvNotifyDownloadDesc;

  @NonNull
  public final TextView tvNotifyDownloadProgress;

  @NonNull
  public final TextView tvNotifyDownloadTitle;

  public NotifyDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buNotifyDownloadAction, @NonNull ImageView ivNotifyDownloadIcon,
      @NonNull ProgressBar pbNotifyDownloadProgress, @NonNull TextView tvNotifyDownloadDesc,
      @NonNull TextView tvNotifyDownloadProgress, @NonNull TextView tvNotifyDownloadTitle) {
    this.rootView = rootView;
    this.buNotifyDownloadAction = buNotifyDownloadAction;
    this.ivNotifyDownloadIcon = ivNotifyDownloadIcon;
    this.pbNotifyDownloadProgress = pbNotifyDownloadProgress;
    this.tvNotifyDownloadDesc = tvNotifyDownloadDesc;
    this.tvNotifyDownloadProgress = tvNotifyDownloadProgress;
    this.tvNotifyDownloadTitle = tvNotifyDownloadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and bound; parent only supplies
    // layout params and must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.youth_notify_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bu_notify_download_action;
      TextView buNotifyDownloadAction = ViewBindings.findChildViewById(rootView, id);
      if (buNotifyDownloadAction == null) {
        break missingId;
      }

      id = R.id.iv_notify_download_icon;
      ImageView ivNotifyDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyDownloadIcon == null) {
        break missingId;
      }

      id = R.id.pb_notify_download_progress;
      // The variable's type makes the lookup cast to ProgressBar, so a view with this id of
      // another class throws ClassCastException instead of the missing-id exception.
      ProgressBar pbNotifyDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbNotifyDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_notify_download_desc;
      TextView tvNotifyDownloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDownloadDesc == null) {
        break missingId;
      }

      id = R.id.tv_notify_download_progress;
      TextView tvNotifyDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_notify_download_title;
      TextView tvNotifyDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDownloadTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all six lookups, so a root of another
      // type is reported only once every child id has been found.
      return new NotifyDownloadBinding((RelativeLayout) rootView, buNotifyDownloadAction, ivNotifyDownloadIcon, pbNotifyDownloadProgress, tvNotifyDownloadDesc, tvNotifyDownloadProgress, tvNotifyDownloadTitle);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
