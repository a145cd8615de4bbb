/*
 * Binds the R.layout.b9 layout by holding its ConstraintLayout root and fourteen typed view
 * references, including two BarrageRowLayout rows, a RollNumberView and two Guidelines. Both
 * inflate overloads inflate that layout and hand the root to bind, which can also be called
 * directly on a root inflated elsewhere. bind resolves the children by ID in a fixed order, and it
 * takes contentLayout to be the root itself instead of looking it up. The private constructor is
 * reached only when every lookup has succeeded, so no public field is ever null.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbebex.reader.widget.BarrageRowLayout;
import com.torbebex.reader.widget.RollNumberView;
import com.renrilio.ninenine.R;

/**
 * 提示信息弹窗视图绑定类
 * 封装了弹窗中所有UI组件的引用
 */
public final class DialogLoginPrmptBinding implements ViewBinding {
  // 根布局视图
  @NonNull
  private final ConstraintLayout rootLayout;

  // 标题文本视图
  @NonNull
  public final AppCompatTextView titleText;

  // 顶部弹幕行布局
  @NonNull
  public final BarrageRowLayout barrageTop;

  // 底部弹幕行布局
  @NonNull
  public final BarrageRowLayout barrageBottom;

  // 容器布局
  @NonNull
  public final LinearLayout containerLayout;

  // 起始位置图标视图
  @NonNull
  public final AppCompatImageView iconStart;

  // 结束位置图标视图
  @NonNull
  public final AppCompatImageView iconEnd;

  // 内容布局容器（同根布局）
  @NonNull
  public final ConstraintLayout contentLayout;

  // 起始位置参考线
  @NonNull
  public final Guideline guidelineStart;

  // 正文内容文本视图
  @NonNull
  public final TextView bodyText;

  // 按钮区域的水平线性布局
  @NonNull
  public final LinearLayoutCompat buttonBar;

  // 操作按钮文本视图
  @NonNull
  public final AppCompatTextView actionText;

  // 内层布局容器
  @NonNull
  public final ConstraintLayout innerLayout;

  // 滚动数字视图
  @NonNull
  public final RollNumberView rollNumber;

  // 结束位置参考线
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Reached only from bind, where rootLayout and contentLayout arrive as the same object, so both
   * fields and getRoot refer to one view.
   */
  private DialogLoginPrmptBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull BarrageRowLayout barrageTop,
      @NonNull BarrageRowLayout barrageBottom, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineStart,
      @NonNull TextView bodyText, @NonNull LinearLayoutCompat buttonBar,
      @NonNull AppCompatTextView actionText, @NonNull ConstraintLayout innerLayout,
      @NonNull RollNumberView rollNumber, @NonNull Guideline guidelineEnd) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.barrageTop = barrageTop;
    this.barrageBottom = barrageBottom;
    this.containerLayout = containerLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentLayout = contentLayout;
    this.guidelineStart = guidelineStart;
    this.bodyText = bodyText;
    this.buttonBar = buttonBar;
    this.actionText = actionText;
    this.innerLayout = innerLayout;
    this.rollNumber = rollNumber;
    this.guidelineEnd = guidelineEnd;
  }

  /**
   * Returns the same instance as the public contentLayout field, so either one reaches the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * 从布局文件扩展创建视图绑定实例
   * @param inflater 布局导入器
   * @return 视图绑定实例
   */
  @NonNull
  public static DialogLoginPrmptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件扩展创建视图绑定实例，并可选附加到父视图组
   * @param inflater 布局导入器
   * @param parent 父视图组
   * @param attachToParent 是否附加到父视图组
   * @return 视图绑定实例
   */
  @NonNull
  public static DialogLoginPrmptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With a non-null parent the layout params still come from it,
    // and attaching is done separately below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.b9, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已有的视图绑定到视图绑定实例
   * @param rootView 根视图
   * @return 视图绑定实例
   */
  @NonNull
  public static DialogLoginPrmptBinding bind(@NonNull View rootView) {
    // 通过ID查找各个视图组件
    int id;
    // A failed lookup leaves the block through break with id set to the ID that failed. The
    // exception after the block then names that first missing view, and later views are not
    // searched.
    missingId: {
      // 标题文本视图
      id = R.id.a6;
      // findChildViewById searches below rootView, and its result is cast to AppCompatTextView on
      // assignment. A view of another class under this ID makes bind throw ClassCastException
      // rather than the missing-view exception.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // 顶部弹幕行布局
      id = R.id.c1;
      BarrageRowLayout barrageTop = ViewBindings.findChildViewById(rootView, id);
      if (barrageTop == null) {
        break missingId;
      }

      // 底部弹幕行布局
      id = R.id.c2;
      BarrageRowLayout barrageBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrageBottom == null) {
        break missingId;
      }

      // 容器布局
      id = R.id.c0;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // 起始位置图标
      id = R.id.x7;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      // 结束位置图标
      id = R.id.yg;
      // After this lookup the root is cast to ConstraintLayout for contentLayout, before the
      // guidelines and later views are searched. A root of another type therefore fails with
      // ClassCastException at that point, even if a later view is also missing.
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      // 内容布局（同根布局）
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // 起始位置参考线
      id = R.id.xyg;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // 正文内容文本视图
      id = R.id.c1h;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // 按钮区域的水平线性布局
      id = R.id.x0k;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // 操作按钮文本视图
      id = R.id.bxd;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // 内层布局容器
      id = R.id.kxo;
      // Unlike contentLayout, this is a separate ConstraintLayout found below the root by ID, not
      // the root itself.
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // 滚动数字视图
      id = R.id.kxq;
      RollNumberView rollNumber = ViewBindings.findChildViewById(rootView, id);
      if (rollNumber == null) {
        break missingId;
      }

      // 结束位置参考线
      id = R.id.t5;
      // This is the last lookup. When it succeeds every constructor argument is ready, and the
      // block returns without falling through to the throw.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // 所有视图绑定成功时创建最终的绑定对象
      return new DialogLoginPrmptBinding((ConstraintLayout) rootView, titleText, barrageTop,
          barrageBottom, containerLayout, iconStart, iconEnd, contentLayout, guidelineStart,
          bodyText, buttonBar, actionText, innerLayout, rollNumber, guidelineEnd);
    }

    // 未能找到必需的视图组件时抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // Only the single ID left in id is reported. Fixing the layout for it may expose the next
    // missing view on a later bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
