/*
 * Binds the reader layout R.layout.aw, whose root is a DrawerLayout, to typed fields for six
 * children: an included content section wrapped in its own ViewReaderContentBinding, a
 * RelativeLayout container, and loading, mask, prompt and setting widgets. inflate creates the
 * view tree and passes it to bind, and bind can also be called directly on an existing tree. bind
 * checks the children in a fixed order and stops at the first one that is missing, throwing an
 * exception that names its resource.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.loading.LoadingStatusView;
import com.torbebex.reader.widget.media.ReaderMaskView;
import com.torbebex.reader.widget.media.ReaderPromptView;
import com.torbebex.reader.widget.setting.ReaderSettingView;
import com.renrilio.ninenine.R;

public final class ActivityReaderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Built by passing the view found under R.id.jxj to ViewReaderContentBinding.bind, so its fields
   * come from that nested view's own children.
   */
  @NonNull
  public final ViewReaderContentBinding readerContent;

  @NonNull
  public final RelativeLayout readerContainer;

  @NonNull
  public final LoadingStatusView loadingStatusView;

  @NonNull
  public final ReaderMaskView readerMaskView;

  @NonNull
  public final ReaderPromptView readerPromptView;

  @NonNull
  public final ReaderSettingView readerSettingView;

  private ActivityReaderBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ViewReaderContentBinding readerContent,
      @NonNull RelativeLayout readerContainer, @NonNull LoadingStatusView loadingStatusView,
      @NonNull ReaderMaskView readerMaskView, @NonNull ReaderPromptView readerPromptView,
      @NonNull ReaderSettingView readerSettingView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.readerContent = readerContent;
    this.readerContainer = readerContainer;
    this.loadingStatusView = loadingStatusView;
    this.readerMaskView = readerMaskView;
    this.readerPromptView = readerPromptView;
    this.readerSettingView = readerSettingView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true the root is added to a
    // non-null parent afterwards, so the returned root is the inflated view in both cases.
    View root = inflater.inflate(R.layout.aw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the exception below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.jxj;
      // findChildViewById searches the subtrees of the root's children and returns null when no
      // view has the id, which is the case tested below.
      View readerContentView = ViewBindings.findChildViewById(rootView, id);
      if (readerContentView == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found, so it is not reached when
      // R.id.jxj is absent.
      ViewReaderContentBinding readerContent = ViewReaderContentBinding.bind(readerContentView);

      // Each later step first overwrites id, so on a break id names the view that failed; if the
      // container and loading view are found but R.id.jxn is missing, the exception reports the
      // resource name of R.id.jxn.
      id = R.id.jxk;
      RelativeLayout readerContainer = ViewBindings.findChildViewById(rootView, id);
      if (readerContainer == null) {
        break missingId;
      }

      id = R.id.jxm;
      LoadingStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.jxn;
      ReaderMaskView readerMaskView = ViewBindings.findChildViewById(rootView, id);
      if (readerMaskView == null) {
        break missingId;
      }

      id = R.id.jxp;
      ReaderPromptView readerPromptView = ViewBindings.findChildViewById(rootView, id);
      if (readerPromptView == null) {
        break missingId;
      }

      id = R.id.jxq;
      ReaderSettingView readerSettingView = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and drawerLayout are passed as the
      // same view.
      return new ActivityReaderBinding((DrawerLayout) rootView, drawerLayout, readerContent,
          readerContainer, loadingStatusView, readerMaskView, readerPromptView, readerSettingView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
