/*
 * Binds the reader's main content layout. Its CustomRelativeLayout root holds an image, a banner,
 * a battery view, top and bottom ConstraintLayouts, three text views, two time views and a pager
 * view, each exposed as a final field. inflate builds the tree from one layout resource, attaches
 * it only when attachToParent is true, and calls bind. bind looks up eleven children by id in a
 * fixed order and throws on the first one missing. It also takes the root itself as contentLayout.
 */
package com.renrilio.ninenine.databinding;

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

import com.torbebex.reader.widget.CustomRelativeLayout;
import com.torbebex.reader.widget.banner.ReaderBannerView;
import com.torbebex.reader.widget.reader.ReaderBatteryView;
import com.torbebex.reader.widget.reader.ReaderPagerView;
import com.torbebex.reader.widget.reader.ReaderTimeView;
import com.torbebex.reader.widget.window.ReaderTaskTimeView;
import com.renrilio.ninenine.R;

public final class ViewReaderContentBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ReaderBannerView bannerView;

  @NonNull
  public final ReaderBatteryView batteryView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatTextView pageText;

  @NonNull
  public final CustomRelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ReaderTimeView timeView;

  @NonNull
  public final ReaderTaskTimeView taskTimeView;

  @NonNull
  public final ReaderPagerView pagerView;

  private ViewReaderContentBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ReaderBannerView bannerView,
      @NonNull ReaderBatteryView batteryView, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout bottomBar,
      @NonNull AppCompatTextView pageText, @NonNull CustomRelativeLayout contentLayout,
      @NonNull AppCompatTextView timeText, @NonNull ReaderTimeView timeView,
      @NonNull ReaderTaskTimeView taskTimeView, @NonNull ReaderPagerView pagerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.bannerView = bannerView;
    this.batteryView = batteryView;
    this.topBar = topBar;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.pageText = pageText;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.timeView = timeView;
    this.taskTimeView = taskTimeView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    // Returns the same object that contentLayout holds, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static ViewReaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params for that parent without
    // adding it. The addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.z3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order: icon, banner, battery, top bar, title, bottom bar, page
      // text, time text, time view, task time view, pager. The order decides which id is named
      // when several views are missing.
      id = R.id.jxc;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.jxd;
      ReaderBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.jxe;
      ReaderBatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.jxf;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.jxh;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jxl;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.jxo;
      AppCompatTextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      // contentLayout is the root, cast between the seventh and eighth lookups. A root that is not
      // a CustomRelativeLayout throws ClassCastException here, but only after the first seven
      // children are found.
      CustomRelativeLayout contentLayout = (CustomRelativeLayout) rootView;

      id = R.id.jxs;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.jxt;
      ReaderTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.jxu;
      ReaderTaskTimeView taskTimeView = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeView == null) {
        break missingId;
      }

      id = R.id.jxv;
      ReaderPagerView pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again inside contentLayout.
      return new ViewReaderContentBinding((CustomRelativeLayout) rootView, iconImage, bannerView,
          batteryView, topBar, titleText, bottomBar, pageText, contentLayout, timeText, timeView,
          taskTimeView, pagerView);
    }
    // id holds the failed lookup. For example, if every view except the task time view is present,
    // the break happens with id equal to R.id.jxu, pagerView is never looked up, and the message
    // names jxu's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
