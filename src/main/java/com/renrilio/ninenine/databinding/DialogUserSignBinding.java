/*
 * Holds typed references to the views of one inflated layout rooted in a CustomConstraintLayout: a
 * header icon, seven LinearLayout rows, and a group of sign, date, points, rule and hint views
 * around a RoundTextView named signButton. Rows one to six each bring a JdTextView title, an
 * ImageView icon and a TextView status; row one also has an extra LinearLayout, and row seven has
 * only its container and title. Both inflate methods hand their result to bind, the single place
 * that finds the thirty-five child views and builds the binding. If any is missing, bind throws a
 * NullPointerException naming that id and no binding is made, so every public field of an existing
 * binding is non-null and fixed for its life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.CustomConstraintLayout;
import com.calmeno.novel.widget.roundview.RoundTextView;
import com.renrilio.ninenine.R;

import net.ralterio.kit.view.JdTextView;

public final class DialogUserSignBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as CustomConstraintLayout so callers reach that class's
   * own methods without a cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout rowOne;

  /**
   * Looked up right after rowOne and before rowOneTitle; no other row has a matching extra view.
   */
  @NonNull
  public final LinearLayout rowOneExtra;

  /**
   * Titles use JdTextView while statuses are plain TextView, so each lookup's local variable must
   * keep its declared class for the cast in bind to pass.
   */
  @NonNull
  public final JdTextView rowOneTitle;

  @NonNull
  public final ImageView rowOneIcon;

  @NonNull
  public final TextView rowOneStatus;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final JdTextView rowTwoTitle;

  @NonNull
  public final ImageView rowTwoIcon;

  @NonNull
  public final TextView rowTwoStatus;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final JdTextView rowThreeTitle;

  @NonNull
  public final ImageView rowThreeIcon;

  @NonNull
  public final TextView rowThreeStatus;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final JdTextView rowFourTitle;

  @NonNull
  public final ImageView rowFourIcon;

  @NonNull
  public final TextView rowFourStatus;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final JdTextView rowFiveTitle;

  @NonNull
  public final ImageView rowFiveIcon;

  @NonNull
  public final TextView rowFiveStatus;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final JdTextView rowSixTitle;

  @NonNull
  public final ImageView rowSixIcon;

  @NonNull
  public final TextView rowSixStatus;

  /**
   * rowSeven has no icon or status fields, so per-row icon or status handling covers rows one to
   * six only.
   */
  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final JdTextView rowSevenTitle;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView dateText;

  /**
   * Declared as RoundTextView, so the view with this id in the layout must be of that class, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundTextView signButton;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView hintText;

  /**
   * Private, so only bind creates instances, and only after every view has passed its null check.
   * The thirty-six parameters include many of the same type (seven JdTextView titles, eight
   * ImageViews, eleven TextViews) and must line up with the argument order in bind; swapping two
   * of the same type compiles and quietly binds the wrong view.
   */
  private DialogUserSignBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ImageView headerIcon, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowOneExtra, @NonNull JdTextView rowOneTitle,
      @NonNull ImageView rowOneIcon, @NonNull TextView rowOneStatus, @NonNull LinearLayout rowTwo,
      @NonNull JdTextView rowTwoTitle, @NonNull ImageView rowTwoIcon,
      @NonNull TextView rowTwoStatus, @NonNull LinearLayout rowThree,
      @NonNull JdTextView rowThreeTitle, @NonNull ImageView rowThreeIcon,
      @NonNull TextView rowThreeStatus, @NonNull LinearLayout rowFour,
      @NonNull JdTextView rowFourTitle, @NonNull ImageView rowFourIcon,
      @NonNull TextView rowFourStatus, @NonNull LinearLayout rowFive,
      @NonNull JdTextView rowFiveTitle, @NonNull ImageView rowFiveIcon,
      @NonNull TextView rowFiveStatus, @NonNull LinearLayout rowSix,
      @NonNull JdTextView rowSixTitle, @NonNull ImageView rowSixIcon,
      @NonNull TextView rowSixStatus, @NonNull LinearLayout rowSeven,
      @NonNull JdTextView rowSevenTitle, @NonNull ImageView signIcon,
      @NonNull TextView signText, @NonNull TextView dateText, @NonNull RoundTextView signButton,
      @NonNull TextView pointsText, @NonNull TextView ruleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.rowOne = rowOne;
    this.rowOneExtra = rowOneExtra;
    this.rowOneTitle = rowOneTitle;
    this.rowOneIcon = rowOneIcon;
    this.rowOneStatus = rowOneStatus;
    this.rowTwo = rowTwo;
    this.rowTwoTitle = rowTwoTitle;
    this.rowTwoIcon = rowTwoIcon;
    this.rowTwoStatus = rowTwoStatus;
    this.rowThree = rowThree;
    this.rowThreeTitle = rowThreeTitle;
    this.rowThreeIcon = rowThreeIcon;
    this.rowThreeStatus = rowThreeStatus;
    this.rowFour = rowFour;
    this.rowFourTitle = rowFourTitle;
    this.rowFourIcon = rowFourIcon;
    this.rowFourStatus = rowFourStatus;
    this.rowFive = rowFive;
    this.rowFiveTitle = rowFiveTitle;
    this.rowFiveIcon = rowFiveIcon;
    this.rowFiveStatus = rowFiveStatus;
    this.rowSix = rowSix;
    this.rowSixTitle = rowSixTitle;
    this.rowSixIcon = rowSixIcon;
    this.rowSixStatus = rowSixStatus;
    this.rowSeven = rowSeven;
    this.rowSevenTitle = rowSevenTitle;
    this.signIcon = signIcon;
    this.signText = signText;
    this.dateText = dateText;
    this.signButton = signButton;
    this.pointsText = pointsText;
    this.ruleText = ruleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the view is returned detached, and its root
    // layout attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so LayoutInflater returns the layout
    // root rather than the parent and the parent only supplies LayoutParams; attaching happens in
    // the addView below.
    View root = inflater.inflate(R.layout.cz, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because lookups run in field order, when several views are absent only the earliest is
    // reported: with both headerIcon and hintText missing, headerIcon's id is the one named.
    missingId: {
      id = R.id.yg;
      // findChildViewById searches below rootView, and its generic result is cast to the local's
      // type, so a matching id on a view of another class throws ClassCastException before the
      // null check.
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.zt;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.aae;
      LinearLayout rowOneExtra = ViewBindings.findChildViewById(rootView, id);
      if (rowOneExtra == null) {
        break missingId;
      }

      id = R.id.aaf;
      JdTextView rowOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowOneTitle == null) {
        break missingId;
      }

      id = R.id.aag;
      ImageView rowOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowOneIcon == null) {
        break missingId;
      }

      id = R.id.aah;
      TextView rowOneStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowOneStatus == null) {
        break missingId;
      }

      id = R.id.aai;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.aaj;
      JdTextView rowTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoTitle == null) {
        break missingId;
      }

      id = R.id.aak;
      ImageView rowTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoIcon == null) {
        break missingId;
      }

      id = R.id.aal;
      TextView rowTwoStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoStatus == null) {
        break missingId;
      }

      id = R.id.aam;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.aan;
      JdTextView rowThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeTitle == null) {
        break missingId;
      }

      id = R.id.aao;
      ImageView rowThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeIcon == null) {
        break missingId;
      }

      id = R.id.aap;
      TextView rowThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeStatus == null) {
        break missingId;
      }

      id = R.id.aaq;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.aar;
      JdTextView rowFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowFourTitle == null) {
        break missingId;
      }

      id = R.id.aas;
      ImageView rowFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowFourIcon == null) {
        break missingId;
      }

      id = R.id.aat;
      TextView rowFourStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowFourStatus == null) {
        break missingId;
      }

      id = R.id.aau;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.aav;
      JdTextView rowFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveTitle == null) {
        break missingId;
      }

      id = R.id.aaw;
      ImageView rowFiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveIcon == null) {
        break missingId;
      }

      id = R.id.aax;
      TextView rowFiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveStatus == null) {
        break missingId;
      }

      id = R.id.aay;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.aaz;
      JdTextView rowSixTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSixTitle == null) {
        break missingId;
      }

      id = R.id.bb0;
      ImageView rowSixIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowSixIcon == null) {
        break missingId;
      }

      id = R.id.bb1;
      TextView rowSixStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowSixStatus == null) {
        break missingId;
      }

      id = R.id.bb2;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      // rowSevenTitle is the last row lookup; the lookups after it are for the sign, date, button,
      // points, rule and hint views.
      id = R.id.bb3;
      JdTextView rowSevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSevenTitle == null) {
        break missingId;
      }

      id = R.id.bb4;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.bb5;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.bb6;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.D;
      RoundTextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.E;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.u1;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups found a view; the cast then demands that the
      // root itself be a CustomConstraintLayout, or it throws ClassCastException.
      return new DialogUserSignBinding((CustomConstraintLayout) rootView, headerIcon, rowOne,
          rowOneExtra, rowOneTitle, rowOneIcon, rowOneStatus, rowTwo, rowTwoTitle, rowTwoIcon,
          rowTwoStatus, rowThree, rowThreeTitle, rowThreeIcon, rowThreeStatus, rowFour,
          rowFourTitle, rowFourIcon, rowFourStatus, rowFive, rowFiveTitle, rowFiveIcon,
          rowFiveStatus, rowSix, rowSixTitle, rowSixIcon, rowSixStatus, rowSeven, rowSevenTitle,
          signIcon, signText, dateText, signButton, pointsText, ruleText, hintText);
    }
    // The numeric id is turned into its resource name, so the exception tells which view in the
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
