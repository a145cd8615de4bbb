/*
 * Binds the fragment_mine layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up thirty child views by ID in a fixed order and
 * builds the holder only when every one is found, so callers reach those views through public
 * final fields. getRoot hands back the root unchanged. Binding stops at the first missing view
 * with a NullPointerException naming that ID, so no partly filled holder is ever returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.basic.BarlowTextView;
import com.renrilio.ninenine.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Instances
 * come only from bind, because the constructor is private.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as ConstraintLayout because bind casts the view it
   * receives, and it is reached through getRoot rather than a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final AppCompatTextView applicationText;

  @NonNull
  public final ImageView appsButton;

  @NonNull
  public final ConstraintLayout appsLayout;

  @NonNull
  public final LinearLayout bookRackLayout;

  @NonNull
  public final AppCompatImageView bookRackLogo;

  @NonNull
  public final ConstraintLayout centerConstraintLayout55;

  /**
   * A Guideline is a ConstraintLayout helper that positions sibling views and draws nothing. It
   * must still exist under its ID, or bind fails like any other missing view.
   */
  @NonNull
  public final Guideline centerHorizontal;

  @NonNull
  public final ConstraintLayout constraintLayout30;

  @NonNull
  public final LinearLayout forum;

  @NonNull
  public final ConstraintLayout forumLayout;

  @NonNull
  public final AppCompatTextView forumTxt;

  @NonNull
  public final TextView guides;

  @NonNull
  public final TextView guidesTxt;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BarlowTextView mineTabName;

  @NonNull
  public final RConstraintLayout mineUserLl;

  @NonNull
  public final AppCompatTextView readingText;

  /**
   * Despite the Txt suffix this is an AppCompatImageView, so text setters are not available on it.
   * The type comes from the layout, not from the name.
   */
  @NonNull
  public final AppCompatImageView readingTxt;

  @NonNull
  public final ConstraintLayout readingTxt11;

  @NonNull
  public final LinearLayout readingTxt12;

  @NonNull
  public final AppCompatTextView saveSettingText;

  /**
   * A TextView despite the Id suffix, so the field holds the view itself and not a resource
   * number.
   */
  @NonNull
  public final TextView settingId;

  @NonNull
  public final AppCompatTextView settingTxt;

  @NonNull
  public final ConstraintLayout settingTxt55;

  @NonNull
  public final AppCompatTextView settingTxt66;

  @NonNull
  public final AppCompatTextView settingTxt77;

  @NonNull
  public final ConstraintLayout settingTxt99;

  @NonNull
  public final ConstraintLayout squareText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   * Several parameters share a type, such as the eight ConstraintLayout children. Swapping two of
   * them in bind's call would still compile but would bind the wrong views, so the argument order
   * there must match this list exactly.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topLinearLayout,
      @NonNull AppCompatTextView applicationText, @NonNull ImageView appsButton,
      @NonNull ConstraintLayout appsLayout, @NonNull LinearLayout bookRackLayout,
      @NonNull AppCompatImageView bookRackLogo, @NonNull ConstraintLayout centerConstraintLayout55,
      @NonNull Guideline centerHorizontal, @NonNull ConstraintLayout constraintLayout30,
      @NonNull LinearLayout forum, @NonNull ConstraintLayout forumLayout,
      @NonNull AppCompatTextView forumTxt, @NonNull TextView guides, @NonNull TextView guidesTxt,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout linearLayout,
      @NonNull BarlowTextView mineTabName, @NonNull RConstraintLayout mineUserLl,
      @NonNull AppCompatTextView readingText, @NonNull AppCompatImageView readingTxt,
      @NonNull ConstraintLayout readingTxt11, @NonNull LinearLayout readingTxt12,
      @NonNull AppCompatTextView saveSettingText, @NonNull TextView settingId,
      @NonNull AppCompatTextView settingTxt, @NonNull ConstraintLayout settingTxt55,
      @NonNull AppCompatTextView settingTxt66, @NonNull AppCompatTextView settingTxt77,
      @NonNull ConstraintLayout settingTxt99, @NonNull ConstraintLayout squareText) {
    this.rootView = rootView;
    this.topLinearLayout = topLinearLayout;
    this.applicationText = applicationText;
    this.appsButton = appsButton;
    this.appsLayout = appsLayout;
    this.bookRackLayout = bookRackLayout;
    this.bookRackLogo = bookRackLogo;
    this.centerConstraintLayout55 = centerConstraintLayout55;
    this.centerHorizontal = centerHorizontal;
    this.constraintLayout30 = constraintLayout30;
    this.forum = forum;
    this.forumLayout = forumLayout;
    this.forumTxt = forumTxt;
    this.guides = guides;
    this.guidesTxt = guidesTxt;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.mineTabName = mineTabName;
    this.mineUserLl = mineUserLl;
    this.readingText = readingText;
    this.readingTxt = readingTxt;
    this.readingTxt11 = readingTxt11;
    this.readingTxt12 = readingTxt12;
    this.saveSettingText = saveSettingText;
    this.settingId = settingId;
    this.settingTxt = settingTxt;
    this.settingTxt55 = settingTxt55;
    this.settingTxt66 = settingTxt66;
    this.settingTxt77 = settingTxt77;
    this.settingTxt99 = settingTxt99;
    this.squareText = squareText;
  }

  /**
   * Returns the exact view bind received, already cast once at binding time, so no lookup or cast
   * happens on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater ignores the root's
   * layout_ attributes from XML, so sizing is left to whatever container the caller later adds the
   * view to.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. parent is passed only so the root gets
    // LayoutParams suited to the parent's type. Attaching by hand below keeps the returned view
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing child still throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one built by inflate, for example a
   * view already inflated elsewhere.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block works like a forward jump. Each miss breaks out with id still holding the
    // ID just tried, so the code after the block knows which view was absent. The block ends in a
    // return, so leaving it always means a miss.
    missingId: {
      // Lookups are sequential and stop at the first miss. If both apps_button and forum are
      // missing, only apps_button is reported, because it is tried first.
      id = R.id.top_linear_layout;
      // findChildViewById returns a generic type inferred from this local. A view of a different
      // class under this ID therefore fails with ClassCastException at the assignment, not with
      // the missing-ID error.
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.application_text;
      AppCompatTextView applicationText = ViewBindings.findChildViewById(rootView, id);
      if (applicationText == null) {
        break missingId;
      }

      id = R.id.apps_button;
      ImageView appsButton = ViewBindings.findChildViewById(rootView, id);
      if (appsButton == null) {
        break missingId;
      }

      id = R.id.apps_layout;
      ConstraintLayout appsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsLayout == null) {
        break missingId;
      }

      id = R.id.book_rack_layout;
      LinearLayout bookRackLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookRackLayout == null) {
        break missingId;
      }

      id = R.id.book_rack_logo;
      AppCompatImageView bookRackLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookRackLogo == null) {
        break missingId;
      }

      id = R.id.center_constraint_layout55;
      ConstraintLayout centerConstraintLayout55 = ViewBindings.findChildViewById(rootView, id);
      if (centerConstraintLayout55 == null) {
        break missingId;
      }

      id = R.id.center_horizontal;
      Guideline centerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.constraint_layout30;
      ConstraintLayout constraintLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout30 == null) {
        break missingId;
      }

      id = R.id.forum;
      LinearLayout forum = ViewBindings.findChildViewById(rootView, id);
      if (forum == null) {
        break missingId;
      }

      id = R.id.forum_layout;
      ConstraintLayout forumLayout = ViewBindings.findChildViewById(rootView, id);
      if (forumLayout == null) {
        break missingId;
      }

      id = R.id.forum_txt;
      AppCompatTextView forumTxt = ViewBindings.findChildViewById(rootView, id);
      if (forumTxt == null) {
        break missingId;
      }

      id = R.id.guides;
      TextView guides = ViewBindings.findChildViewById(rootView, id);
      if (guides == null) {
        break missingId;
      }

      id = R.id.guides_txt;
      TextView guidesTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidesTxt == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mine_tab_name;
      // mineTabName and mineUserLl are library or project widget classes, but they are found and
      // checked exactly like the platform views around them.
      BarlowTextView mineTabName = ViewBindings.findChildViewById(rootView, id);
      if (mineTabName == null) {
        break missingId;
      }

      id = R.id.mine_user_ll;
      RConstraintLayout mineUserLl = ViewBindings.findChildViewById(rootView, id);
      if (mineUserLl == null) {
        break missingId;
      }

      id = R.id.reading_text;
      AppCompatTextView readingText = ViewBindings.findChildViewById(rootView, id);
      if (readingText == null) {
        break missingId;
      }

      id = R.id.reading_txt;
      AppCompatImageView readingTxt = ViewBindings.findChildViewById(rootView, id);
      if (readingTxt == null) {
        break missingId;
      }

      id = R.id.reading_txt11;
      ConstraintLayout readingTxt11 = ViewBindings.findChildViewById(rootView, id);
      if (readingTxt11 == null) {
        break missingId;
      }

      id = R.id.reading_txt12;
      LinearLayout readingTxt12 = ViewBindings.findChildViewById(rootView, id);
      if (readingTxt12 == null) {
        break missingId;
      }

      id = R.id.save_setting_text;
      AppCompatTextView saveSettingText = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingText == null) {
        break missingId;
      }

      id = R.id.setting_id;
      TextView settingId = ViewBindings.findChildViewById(rootView, id);
      if (settingId == null) {
        break missingId;
      }

      id = R.id.setting_txt;
      AppCompatTextView settingTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt == null) {
        break missingId;
      }

      id = R.id.setting_txt55;
      ConstraintLayout settingTxt55 = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt55 == null) {
        break missingId;
      }

      id = R.id.setting_txt66;
      AppCompatTextView settingTxt66 = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt66 == null) {
        break missingId;
      }

      id = R.id.setting_txt77;
      AppCompatTextView settingTxt77 = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt77 == null) {
        break missingId;
      }

      id = R.id.setting_txt99;
      ConstraintLayout settingTxt99 = ViewBindings.findChildViewById(rootView, id);
      if (settingTxt99 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all thirty views were found.
      id = R.id.square_text;
      ConstraintLayout squareText = ViewBindings.findChildViewById(rootView, id);
      if (squareText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup passed. A root of another type
      // therefore throws ClassCastException instead of a missing-ID error.
      return new FragmentMineBinding((ConstraintLayout) rootView, topLinearLayout, applicationText, appsButton,
          appsLayout, bookRackLayout, bookRackLogo, centerConstraintLayout55, centerHorizontal,
          constraintLayout30, forum, forumLayout, forumTxt, guides, guidesTxt, iconImage,
          linearLayout, mineTabName, mineUserLl, readingText, readingTxt, readingTxt11,
          readingTxt12, saveSettingText, settingId, settingTxt, settingTxt55, settingTxt66,
          settingTxt77, settingTxt99, squareText);
    }
    // getResourceName gives the full package:type/entry form, and throws
    // Resources.NotFoundException if id is unknown to these resources. For example, a missing
    // apps_button yields a message ending in id/apps_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
