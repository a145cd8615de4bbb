/*
 * Gives typed, non-null access to a RelativeLayout root and eleven child views of one inflated
 * layout: text views, image views, two FrameLayouts and a nested RelativeLayout. The inflate
 * overloads create the tree and hand its root to bind, and bind can also take a root inflated
 * elsewhere. bind resolves every child by id in a fixed order and keeps the id it is currently
 * resolving. A failed lookup becomes an exception that names that id, and the instance is built
 * only when all eleven children are found. The fields are final and set once, so they keep
 * pointing at the views found at bind time.
 */
package cn.almenex.vortex.basic.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.vortex.basic.R;

public final class DialogTemplateMaterialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView materialAction;

  @NonNull
  public final ImageView materialClose;

  @NonNull
  public final FrameLayout materialContainer;

  @NonNull
  public final TextView materialCountDown;

  @NonNull
  public final TextView materialDescription;

  @NonNull
  public final ImageView materialIcon;

  @NonNull
  public final ImageView materialPicture;

  @NonNull
  public final FrameLayout materialPictureResult;

  @NonNull
  public final ImageView materialPlatform;

  @NonNull
  public final RelativeLayout materialResult;

  @NonNull
  public final TextView materialTitle;

  /**
   * Arguments are positional and several share a type, such as four TextViews and four ImageViews,
   * so swapping two of them still compiles. Only bind's call order keeps each field matched to its
   * id.
   */
  public DialogTemplateMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView materialAction, @NonNull ImageView materialClose,
      @NonNull FrameLayout materialContainer, @NonNull TextView materialCountDown,
      @NonNull TextView materialDescription, @NonNull ImageView materialIcon,
      @NonNull ImageView materialPicture, @NonNull FrameLayout materialPictureResult,
      @NonNull ImageView materialPlatform, @NonNull RelativeLayout materialResult,
      @NonNull TextView materialTitle) {
    this.rootView = rootView;
    this.materialAction = materialAction;
    this.materialClose = materialClose;
    this.materialContainer = materialContainer;
    this.materialCountDown = materialCountDown;
    this.materialDescription = materialDescription;
    this.materialIcon = materialIcon;
    this.materialPicture = materialPicture;
    this.materialPictureResult = materialPictureResult;
    this.materialPlatform = materialPlatform;
    this.materialResult = materialResult;
    this.materialTitle = materialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from it
    // without adding the view. Attaching happens below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mob_media_dialog_template_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateMaterialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id.
    int id;
    // Each assignment to id comes before its lookup, so at any break id names exactly the view
    // that failed. If materialAction and materialClose resolve but materialContainer does not, the
    // views already found are dropped and the message names materialContainer.
    missingId: {
      id = R.id.materialAction;
      // findChildViewById is generic and the result type comes from the assignment, so a view with
      // this id but of another class fails with ClassCastException, not with the missing-view
      // message.
      TextView materialAction = ViewBindings.findChildViewById(rootView, id);
      if (materialAction == null) {
        break missingId;
      }

      id = R.id.materialClose;
      ImageView materialClose = ViewBindings.findChildViewById(rootView, id);
      if (materialClose == null) {
        break missingId;
      }

      id = R.id.materialContainer;
      FrameLayout materialContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialContainer == null) {
        break missingId;
      }

      id = R.id.materialCountDown;
      TextView materialCountDown = ViewBindings.findChildViewById(rootView, id);
      if (materialCountDown == null) {
        break missingId;
      }

      id = R.id.materialDescription;
      TextView materialDescription = ViewBindings.findChildViewById(rootView, id);
      if (materialDescription == null) {
        break missingId;
      }

      id = R.id.materialIcon;
      ImageView materialIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialIcon == null) {
        break missingId;
      }

      id = R.id.materialPicture;
      ImageView materialPicture = ViewBindings.findChildViewById(rootView, id);
      if (materialPicture == null) {
        break missingId;
      }

      id = R.id.materialPictureResult;
      FrameLayout materialPictureResult = ViewBindings.findChildViewById(rootView, id);
      if (materialPictureResult == null) {
        break missingId;
      }

      id = R.id.materialPlatform;
      ImageView materialPlatform = ViewBindings.findChildViewById(rootView, id);
      if (materialPlatform == null) {
        break missingId;
      }

      id = R.id.materialResult;
      // This nested RelativeLayout is looked up among the root's descendants like any other child
      // and is a separate view from rootView.
      RelativeLayout materialResult = ViewBindings.findChildViewById(rootView, id);
      if (materialResult == null) {
        break missingId;
      }

      id = R.id.materialTitle;
      TextView materialTitle = ViewBindings.findChildViewById(rootView, id);
      if (materialTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child exists.
      return new DialogTemplateMaterialBinding((RelativeLayout) rootView, materialAction,
          materialClose, materialContainer, materialCountDown, materialDescription, materialIcon,
          materialPicture, materialPictureResult, materialPlatform, materialResult, materialTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, and that text is what
    // the thrown NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
