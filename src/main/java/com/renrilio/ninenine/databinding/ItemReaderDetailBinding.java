/*
 * Holds typed references to the views of one layout, so callers reach them without repeating id
 * lookups. A caller either inflates the layout with one of the two inflate methods, which hand the
 * new tree to bind, or passes a tree it already inflated straight to bind. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent, so the private
 * constructor runs only when all lookups have succeeded. The root must be a ReaderTouchView, and
 * it is exposed both through getRoot and through the itemContent field. The views under rlCover
 * are bound by ViewReaderDetailCoveringBinding.bind instead of by this class.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.DescriptionTextView;
import com.torbebex.reader.widget.reader.ReaderTouchView;
import com.renrilio.ninenine.R;

/**
 * All view fields are public final and set once in the private constructor, which only bind calls,
 * so an instance can only be obtained through bind or one of the inflate methods.
 */
public final class ItemReaderDetailBinding implements ViewBinding {
  /**
   * Typed as ReaderTouchView rather than View: bind casts the given root to this type, so a root
   * of any other class fails with ClassCastException partway through bind, after the first
   * thirteen lookups have succeeded.
   */
  @NonNull
  private final ReaderTouchView rootView;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatTextView bookSourceName;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final Flow flowKind;

  @NonNull
  public final ConstraintLayout iconInfo;

  @NonNull
  public final AppCompatImageView iconInfo1;

  @NonNull
  public final AppCompatTextView icoinInfoLabel1;

  @NonNull
  public final AppCompatImageView iconInfo2;

  @NonNull
  public final AppCompatTextView icoinInfoLabel2;

  @NonNull
  public final AppCompatTextView icoinInfoLabel3;

  @NonNull
  public final AppCompatRatingBar infoCommentRatingBar;

  @NonNull
  public final AppCompatTextView infoCommentRatingText;

  @NonNull
  public final AppCompatTextView infoCommentScore;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * object, and changes made through one show up through the other.
   */
  @NonNull
  public final ReaderTouchView itemContent;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final AppCompatImageView openBook;

  /**
   * A nested binding rather than a view; it wraps the child found under this slot's id, and the
   * views inside it are reached through its own fields.
   */
  @NonNull
  public final ViewReaderDetailCoveringBinding rlCover;

  @NonNull
  public final DescriptionTextView sbIntro;

  /**
   * Declared only as View, so callers get just the View methods unless they cast it themselves.
   */
  @NonNull
  public final View spmain2;

  @NonNull
  public final AppCompatTextView textNum1;

  @NonNull
  public final AppCompatTextView textNum2;

  @NonNull
  public final ConstraintLayout wordNum;

  @NonNull
  public final AppCompatTextView wordNumTip1;

  @NonNull
  public final AppCompatTextView wordNumTip2;

  @NonNull
  public final AppCompatTextView wordNumTip3;

  /**
   * The underscored field names differ from their constructor parameters (wordNumCl, wordNumImg
   * and so on), so the constructor maps each parameter to its field by hand; renaming one side
   * means updating that assignment too.
   */
  @NonNull
  public final ConstraintLayout wordNum_cl;

  @NonNull
  public final AppCompatImageView wordNum_img;

  @NonNull
  public final AppCompatTextView wordNum_qs;

  @NonNull
  public final AppCompatTextView wordNum_tag;

  @NonNull
  public final AppCompatTextView wordNum_tit;

  @NonNull
  public final AppCompatTextView extraLabel;

  @NonNull
  public final ConstraintLayout extraInfo;

  @NonNull
  public final AppCompatTextView extraInfoText1;

  @NonNull
  public final AppCompatTextView extraInfoText2;

  @NonNull
  public final AppCompatTextView extraInfoText3;

  /**
   * Arguments follow the field order, and bind passes the same root object for both rootView and
   * itemContent.
   */
  private ItemReaderDetailBinding(@NonNull ReaderTouchView rootView,
      @NonNull AppCompatTextView author, @NonNull AppCompatTextView bookSourceName,
      @NonNull AppCompatImageView cover, @NonNull Flow flowKind,
      @NonNull ConstraintLayout iconInfo, @NonNull AppCompatImageView iconInfo1,
      @NonNull AppCompatTextView icoinInfoLabel1, @NonNull AppCompatImageView iconInfo2,
      @NonNull AppCompatTextView icoinInfoLabel2, @NonNull AppCompatTextView icoinInfoLabel3,
      @NonNull AppCompatRatingBar infoCommentRatingBar,
      @NonNull AppCompatTextView infoCommentRatingText,
      @NonNull AppCompatTextView infoCommentScore, @NonNull ReaderTouchView itemContent,
      @NonNull ConstraintLayout layoutOther, @NonNull AppCompatImageView openBook,
      @NonNull ViewReaderDetailCoveringBinding rlCover, @NonNull DescriptionTextView sbIntro,
      @NonNull View spmain2, @NonNull AppCompatTextView textNum1,
      @NonNull AppCompatTextView textNum2, @NonNull ConstraintLayout wordNum,
      @NonNull AppCompatTextView wordNumTip1, @NonNull AppCompatTextView wordNumTip2,
      @NonNull AppCompatTextView wordNumTip3, @NonNull ConstraintLayout wordNumCl,
      @NonNull AppCompatImageView wordNumImg, @NonNull AppCompatTextView wordNumQs,
      @NonNull AppCompatTextView wordNumTag, @NonNull AppCompatTextView wordNumTit,
      @NonNull AppCompatTextView extraLabel, @NonNull ConstraintLayout extraInfo,
      @NonNull AppCompatTextView extraInfoText1, @NonNull AppCompatTextView extraInfoText2,
      @NonNull AppCompatTextView extraInfoText3) {
    this.rootView = rootView;
    this.author = author;
    this.bookSourceName = bookSourceName;
    this.cover = cover;
    this.flowKind = flowKind;
    this.iconInfo = iconInfo;
    this.iconInfo1 = iconInfo1;
    this.icoinInfoLabel1 = icoinInfoLabel1;
    this.iconInfo2 = iconInfo2;
    this.icoinInfoLabel2 = icoinInfoLabel2;
    this.icoinInfoLabel3 = icoinInfoLabel3;
    this.infoCommentRatingBar = infoCommentRatingBar;
    this.infoCommentRatingText = infoCommentRatingText;
    this.infoCommentScore = infoCommentScore;
    this.itemContent = itemContent;
    this.layoutOther = layoutOther;
    this.openBook = openBook;
    this.rlCover = rlCover;
    this.sbIntro = sbIntro;
    this.spmain2 = spmain2;
    this.textNum1 = textNum1;
    this.textNum2 = textNum2;
    this.wordNum = wordNum;
    this.wordNumTip1 = wordNumTip1;
    this.wordNumTip2 = wordNumTip2;
    this.wordNumTip3 = wordNumTip3;
    this.wordNum_cl = wordNumCl;
    this.wordNum_img = wordNumImg;
    this.wordNum_qs = wordNumQs;
    this.wordNum_tag = wordNumTag;
    this.wordNum_tit = wordNumTit;
    this.extraLabel = extraLabel;
    this.extraInfo = extraInfo;
    this.extraInfoText1 = extraInfoText1;
    this.extraInfoText2 = extraInfoText2;
    this.extraInfoText3 = extraInfoText3;
  }

  /**
   * Returns the narrower ReaderTouchView type, which Java's covariant return types allow against
   * ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ReaderTouchView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent, so the root gets no layout params from a
   * parent and the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemReaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: parent then only supplies the layout
    // params, and inflate returns the layout's own root instead of parent, which is what bind
    // needs. Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.xo, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is absent, the exception leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and then breaks out of the labeled block on null, so the
   * code after the block knows which id failed. Only the first absent view is reported. For
   * example, if the lookups for R.id.al, R.id.b3 and R.id.ce succeed but R.id.xe returns null, id
   * is left as R.id.xe, and the lookups after it never run.
   */
  @NonNull
  public static ItemReaderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every failed check a single jump target without needing a flag variable;
    // normal flow leaves through the return inside the block.
    missingId: {
      id = R.id.al;
      // ViewBindings.findChildViewById searches the views below rootView for this id and returns
      // null when none matches; the check below turns that null into a break.
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.b3;
      AppCompatTextView bookSourceName = ViewBindings.findChildViewById(rootView, id);
      if (bookSourceName == null) {
        break missingId;
      }

      id = R.id.ce;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.xe;
      Flow flowKind = ViewBindings.findChildViewById(rootView, id);
      if (flowKind == null) {
        break missingId;
      }

      id = R.id.y0;
      ConstraintLayout iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.y1;
      AppCompatImageView iconInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo1 == null) {
        break missingId;
      }

      id = R.id.y2;
      AppCompatTextView icoinInfoLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (icoinInfoLabel1 == null) {
        break missingId;
      }

      id = R.id.y3;
      AppCompatImageView iconInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo2 == null) {
        break missingId;
      }

      id = R.id.y4;
      AppCompatTextView icoinInfoLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (icoinInfoLabel2 == null) {
        break missingId;
      }

      id = R.id.y6;
      AppCompatTextView icoinInfoLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (icoinInfoLabel3 == null) {
        break missingId;
      }

      id = R.id.y7;
      AppCompatRatingBar infoCommentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (infoCommentRatingBar == null) {
        break missingId;
      }

      id = R.id.y9;
      AppCompatTextView infoCommentRatingText = ViewBindings.findChildViewById(rootView, id);
      if (infoCommentRatingText == null) {
        break missingId;
      }

      id = R.id.za;
      AppCompatTextView infoCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (infoCommentScore == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so if it is not a ReaderTouchView this throws
      // ClassCastException instead of the missing-view error.
      ReaderTouchView itemContent = (ReaderTouchView) rootView;

      id = R.id.zr;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.z3;
      AppCompatImageView openBook = ViewBindings.findChildViewById(rootView, id);
      if (openBook == null) {
        break missingId;
      }

      id = R.id.z6;
      // Fetched as a plain View because it is only handed to the nested binding's bind; the null
      // check comes first, so that bind is never given null.
      View rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }
      ViewReaderDetailCoveringBinding binding_rlCover = ViewReaderDetailCoveringBinding.bind(rlCover);

      id = R.id.bbd;
      DescriptionTextView sbIntro = ViewBindings.findChildViewById(rootView, id);
      if (sbIntro == null) {
        break missingId;
      }

      id = R.id.cct;
      View spmain2 = ViewBindings.findChildViewById(rootView, id);
      if (spmain2 == null) {
        break missingId;
      }

      id = R.id.bcz;
      AppCompatTextView textNum1 = ViewBindings.findChildViewById(rootView, id);
      if (textNum1 == null) {
        break missingId;
      }

      id = R.id.cxb;
      AppCompatTextView textNum2 = ViewBindings.findChildViewById(rootView, id);
      if (textNum2 == null) {
        break missingId;
      }

      id = R.id.ixw;
      ConstraintLayout wordNum = ViewBindings.findChildViewById(rootView, id);
      if (wordNum == null) {
        break missingId;
      }

      id = R.id.ixx;
      AppCompatTextView wordNumTip1 = ViewBindings.findChildViewById(rootView, id);
      if (wordNumTip1 == null) {
        break missingId;
      }

      id = R.id.ixy;
      AppCompatTextView wordNumTip2 = ViewBindings.findChildViewById(rootView, id);
      if (wordNumTip2 == null) {
        break missingId;
      }

      id = R.id.jxa;
      AppCompatTextView wordNumTip3 = ViewBindings.findChildViewById(rootView, id);
      if (wordNumTip3 == null) {
        break missingId;
      }

      id = R.id.zaq;
      ConstraintLayout wordNumCl = ViewBindings.findChildViewById(rootView, id);
      if (wordNumCl == null) {
        break missingId;
      }

      id = R.id.zar;
      AppCompatImageView wordNumImg = ViewBindings.findChildViewById(rootView, id);
      if (wordNumImg == null) {
        break missingId;
      }

      id = R.id.zaw;
      AppCompatTextView wordNumQs = ViewBindings.findChildViewById(rootView, id);
      if (wordNumQs == null) {
        break missingId;
      }

      id = R.id.zax;
      AppCompatTextView wordNumTag = ViewBindings.findChildViewById(rootView, id);
      if (wordNumTag == null) {
        break missingId;
      }

      id = R.id.b;
      AppCompatTextView wordNumTit = ViewBindings.findChildViewById(rootView, id);
      if (wordNumTit == null) {
        break missingId;
      }

      id = R.id.u3;
      AppCompatTextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.B6;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.C6;
      AppCompatTextView extraInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoText1 == null) {
        break missingId;
      }

      id = R.id.D6;
      AppCompatTextView extraInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoText2 == null) {
        break missingId;
      }

      id = R.id.E6;
      AppCompatTextView extraInfoText3 = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoText3 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the same root is passed both as rootView
      // and as itemContent.
      return new ItemReaderDetailBinding((ReaderTouchView) rootView, author, bookSourceName, cover,
          flowKind, iconInfo, iconInfo1, icoinInfoLabel1, iconInfo2, icoinInfoLabel2,
          icoinInfoLabel3, infoCommentRatingBar, infoCommentRatingText, infoCommentScore,
          itemContent, layoutOther, openBook, binding_rlCover, sbIntro, spmain2, textNum1, textNum2,
          wordNum, wordNumTip1, wordNumTip2, wordNumTip3, wordNumCl, wordNumImg, wordNumQs,
          wordNumTag, wordNumTit, extraLabel, extraInfo, extraInfoText1, extraInfoText2,
          extraInfoText3);
    }
    // Runs only after a break, with id holding the first missing id. getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return; the message is the fixed prefix followed by the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
