/*
 * Binds layout R.layout.d3, whose LinearLayoutCompat root contains a RankTitleView, a ViewPager2
 * and an RFrameLayout. Inflating goes through the three-argument inflate, which hands the new root
 * to bind. bind finds the three children by id in a fixed order and constructs the binding only
 * when all are present.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmeno.novel.widget.RankTitleView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RFrameLayout;

public final class FragmentNovelRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RankTitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RFrameLayout frameLayout;

  private FragmentNovelRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RankTitleView titleView, @NonNull ViewPager2 viewPager,
      @NonNull RFrameLayout frameLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // that failed; for example, if R.id.ixo and R.id.E5 resolve but R.id.w5 does not, the
    // exception names R.id.w5 and no binding is built.
    missingId: {
      id = R.id.ixo;
      RankTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.E5;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.w5;
      RFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentNovelRankBinding((LinearLayoutCompat) rootView, titleView, viewPager,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
