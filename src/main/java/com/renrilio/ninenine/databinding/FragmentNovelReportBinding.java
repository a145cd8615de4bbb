/*
 * Binds layout R.layout.d6: a LinearLayout root with an ImageView, two RTextViews, a
 * CustomEditText, a plain View, a RecyclerView and a TextView beneath it. The three-argument
 * inflate creates the tree, and bind resolves the seven children by id one after another, stopping
 * at the first that is absent. Because the constructor only runs after every lookup succeeds,
 * callers can use any field without null checks.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RTextView;

import net.ralterio.kit.view.CustomEditText;

public final class FragmentNovelReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RTextView rTextView;

  @NonNull
  public final CustomEditText editText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RTextView, found by R.id.w1 rather than the R.id.f0 used for rTextView; the two share
   * a type, so mixing them up in the constructor call still compiles.
   */
  @NonNull
  public final RTextView rTextViewAlt;

  @NonNull
  public final TextView textView;

  private FragmentNovelReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RTextView rTextView, @NonNull CustomEditText editText,
      @NonNull View separatorView, @NonNull RecyclerView recyclerView,
      @NonNull RTextView rTextViewAlt, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rTextView = rTextView;
    this.editText = editText;
    this.separatorView = separatorView;
    this.recyclerView = recyclerView;
    this.rTextViewAlt = rTextViewAlt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; a missing R.id.ch ends bind at once, so none of the later six
      // ids are searched.
      id = R.id.ch;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.f0;
      RTextView rTextView = ViewBindings.findChildViewById(rootView, id);
      if (rTextView == null) {
        break missingId;
      }

      id = R.id.bcc;
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.axu;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // R.id.kxh is also the RecyclerView id in FragmentNovelRank3ThirdListBinding; the search
      // covers only this root's descendants, so the shared id causes no clash.
      id = R.id.kxh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.w1;
      RTextView rTextViewAlt = ViewBindings.findChildViewById(rootView, id);
      if (rTextViewAlt == null) {
        break missingId;
      }

      id = R.id.M2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentNovelReportBinding((LinearLayout) rootView, imageView, rTextView, editText,
          separatorView, recyclerView, rTextViewAlt, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this line is reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
