/*
 * Holds the three tab texts, the close icon and the voice list of that layout as typed fields.
 * inflate builds the view tree and passes its root to bind. bind finds the five children by id in
 * the listed order and builds the binding only when each one is present. A missing id ends the
 * lookups and surfaces as a NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrilio.ninenine.R;

/**
 * Holds the views of R.layout.dialog_listener_voice, the listener's voice choices with their filter tabs.
 */
public final class DialogListenerVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView totalTab;

  @NonNull
  public final AppCompatTextView femaleTab;

  @NonNull
  public final AppCompatTextView maleTab;

  @NonNull
  public final AppCompatImageView closeView;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView voiceRecycler;

  private DialogListenerVoiceBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView totalTab, @NonNull AppCompatTextView femaleTab, @NonNull AppCompatTextView maleTab, @NonNull AppCompatImageView closeView, @NonNull RecyclerView voiceRecycler) {
    this.rootView = rootView;
    this.totalTab = totalTab;
    this.femaleTab = femaleTab;
    this.maleTab = maleTab;
    this.closeView = closeView;
    this.voiceRecycler = voiceRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned and given to bind. Attaching to parent, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_listener_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenerVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view, skipping the return below.
    missingId: {
      id = R.id.listener_voice_total;
      AppCompatTextView totalTab = ViewBindings.findChildViewById(rootView, id);
      if (totalTab == null) {
        break missingId;
      }

      id = R.id.listener_voice_female;
      AppCompatTextView femaleTab = ViewBindings.findChildViewById(rootView, id);
      if (femaleTab == null) {
        break missingId;
      }

      id = R.id.listener_voice_male;
      AppCompatTextView maleTab = ViewBindings.findChildViewById(rootView, id);
      if (maleTab == null) {
        break missingId;
      }

      id = R.id.listener_voice_close;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.listener_voice_recycler;
      RecyclerView voiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat as the layout's outermost view.
      return new DialogListenerVoiceBinding((LinearLayoutCompat) rootView, totalTab, femaleTab, maleTab, closeView, voiceRecycler);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
