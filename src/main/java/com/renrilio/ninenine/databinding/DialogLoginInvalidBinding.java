/*
 * Wraps the R.layout.b8 layout by holding typed references to its root RelativeLayout and seven
 * child views. Callers either use one of the two inflate overloads, which both end in bind, or
 * pass a root inflated elsewhere straight to bind. bind looks up each child by ID in a fixed
 * order. It calls the private constructor only once every lookup has succeeded, so every public
 * field of a returned instance is non-null and is set exactly once.
 */
package com.renrilio.ninenine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilio.ninenine.R;

/**
 * 登录失效弹窗视图绑定类
 */
public final class DialogLoginInvalidBinding implements ViewBinding {
  // 根布局视图
  @NonNull
  private final RelativeLayout rootLayout;

  // 确认按钮
  @NonNull
  public final Button confirmButton;

  // 取消按钮
  @NonNull
  public final Button cancelButton;

  // 内容布局容器
  @NonNull
  public final RelativeLayout contentLayout;

  // 分隔线视图
  @NonNull
  public final View divider;

  // 按钮区域的行布局
  @NonNull
  public final LinearLayout buttonContainer;

  // 标题文本视图
  @NonNull
  public final TextView titleText;

  // 消息提示文本视图
  @NonNull
  public final TextView messageText;

  /**
   * Only bind calls this, after every child has been found and the root has been cast to
   * RelativeLayout, so each argument is already non-null.
   */
  private DialogLoginInvalidBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button confirmButton, @NonNull Button cancelButton,
      @NonNull RelativeLayout contentLayout, @NonNull View divider,
      @NonNull LinearLayout buttonContainer, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * 从布局文件创建视图绑定实例
   * @param inflater 布局加载器
   * @return 初始化后的视图绑定实例
   */
  @NonNull
  public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局文件创建视图绑定实例，并可选附加到父视图
   * @param inflater 布局加载器
   * @param parent 父视图组
   * @param attachToParent 是否附加到父视图
   * @return 初始化后的视图绑定实例
   */
  @NonNull
  public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. A non-null parent still supplies
    // layout params, while the add is done by hand below, so the view given to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.b8, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已有的根视图绑定到视图绑定实例
   * @param rootView 已加载的根视图
   * @return 初始化后的视图绑定实例
   */
  @NonNull
  public static DialogLoginInvalidBinding bind(@NonNull View rootView) {
    // 按ID查找各个视图组件
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. The code after the block therefore reports the first missing view in lookup order,
    // and later views are never checked.
    missingId: {
      // 确认按钮
      id = R.id.fa;
      // The generic result is cast to the declared type on assignment. A view that has this ID but
      // a different class ends bind with ClassCastException instead of the missing-view message.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // 取消按钮
      id = R.id.fe;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // 内容布局容器
      id = R.id.xl;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // 分隔线视图
      id = R.id.xm;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // 按钮区域的行布局
      id = R.id.zq;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // 标题文本视图
      id = R.id.bbt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // 消息提示文本视图
      id = R.id.cxl;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // 成功绑定所有视图组件，返回视图绑定实例
      return new DialogLoginInvalidBinding((RelativeLayout) rootView, confirmButton, cancelButton,
          contentLayout, divider, buttonContainer, titleText, messageText);
    }

    // 有视图组件未找到，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only one ID, resolved by getResourceName from the id left by the break. If
    // several views are absent, they come to light one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
