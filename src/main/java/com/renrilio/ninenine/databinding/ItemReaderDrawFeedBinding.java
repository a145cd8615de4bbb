/*
 * Gives callers typed fields for a second layout, whose root is a ReaderTouchView with six
 * required child views. The inflate methods create the tree and pass it to bind. bind looks each
 * child up by id and throws with the resource name of the first one that is missing. The root
 * itself fills both getRoot and the writeLog field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

public final class ItemReaderDrawFeedBinding implements ViewBinding {
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CardView rlClean;

  @NonNull
  public final AppCompatTextView tvSdCard;

  @NonNull
  public final AppCompatTextView tvUseMemory;

  @NonNull
  public final LinearLayoutCompat wlMemory;

  @NonNull
  public final AppCompatImageView writeLogArrow;

  /**
   * The same object as rootView, since bind assigns the root here, not a child.
   */
  @NonNull
  public final ReaderTouchView writeLog;

  private ItemReaderDrawFeedBinding(@NonNull ReaderTouchView rootView,
      @NonNull AppCompatImageView ivMore, @NonNull CardView rlClean,
      @NonNull AppCompatTextView tvSdCard, @NonNull AppCompatTextView tvUseMemory,
      @NonNull LinearLayoutCompat wlMemory, @NonNull AppCompatImageView writeLogArrow,
      @NonNull ReaderTouchView writeLog) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rlClean = rlClean;
    this.tvSdCard = tvSdCard;
    this.tvUseMemory = tvUseMemory;
    this.wlMemory = wlMemory;
    this.writeLogArrow = writeLogArrow;
    this.writeLog = writeLog;
  }

  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderDrawFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderDrawFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and the layout's own root
    // comes back for bind.
    View root = inflater.inflate(R.layout.xp, parent, false);
    // Attaching requires a non-null parent, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderDrawFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; lookups
    // stop at the first null.
    missingId: {
      id = R.id.b0;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.zq;
      CardView rlClean = ViewBindings.findChildViewById(rootView, id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.z2;
      AppCompatTextView tvSdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCard == null) {
        break missingId;
      }

      id = R.id.x0i;
      AppCompatTextView tvUseMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMemory == null) {
        break missingId;
      }

      id = R.id.z0f;
      LinearLayoutCompat wlMemory = ViewBindings.findChildViewById(rootView, id);
      if (wlMemory == null) {
        break missingId;
      }

      id = R.id.axv;
      AppCompatImageView writeLogArrow = ViewBindings.findChildViewById(rootView, id);
      if (writeLogArrow == null) {
        break missingId;
      }

      // A root that is not a ReaderTouchView fails here with ClassCastException, after all six
      // lookups have succeeded.
      ReaderTouchView writeLog = (ReaderTouchView) rootView;

      return new ItemReaderDrawFeedBinding((ReaderTouchView) rootView, ivMore, rlClean, tvSdCard,
          tvUseMemory, wlMemory, writeLogArrow, writeLog);
    }
    // Runs only after a break, so id holds the first missing id, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
