/*
 * Binds the views of a header layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the six children by id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws. The root must be a LinearLayoutCompat, because
 * bind casts it without a check. Callers read the public fields directly, and getRoot gives the
 * root for setContentView or for adding to a container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/**
 * Holds the views of R.layout.view_reader_setting_header, the reader settings panel's top bar (back, add to shelf, more).
 */
public final class ViewReaderSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView insert;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView prompt;

  @NonNull
  public final View headerBackground;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewReaderSettingHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout content, @NonNull AppCompatImageView back, @NonNull AppCompatTextView insert, @NonNull AppCompatImageView more, @NonNull AppCompatTextView prompt, @NonNull View headerBackground) {
    this.rootView = rootView;
    this.content = content;
    this.back = back;
    this.insert = insert;
    this.more = more;
    this.prompt = prompt;
    this.headerBackground = headerBackground;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand below, so the value passed
    // to bind is the inflated layout. Inflating with true would return the parent instead. parent
    // still supplies the root's layout params when given.
    View root = inflater.inflate(R.layout.view_reader_setting_header, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReaderSettingHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.reader_setting_header_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.yzo;
      AppCompatTextView insert = ViewBindings.findChildViewById(rootView, id);
      if (insert == null) {
        break missingId;
      }

      id = R.id.y0l;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.reader_setting_header_prompt;
      AppCompatTextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.reader_setting_header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ViewReaderSettingHeaderBinding((LinearLayoutCompat) rootView, content, back, insert, more, prompt, headerBackground);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
