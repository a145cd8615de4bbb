package net.ralterio.kit.view.adapter

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

/**
 * ## ViewHolder
 *
 *
 * 主要功能：
 * 1. 通过指定类型的泛型`<T>`定义目标类型视图的缓存
 * 2. 自带 [RecyclerView.ViewHolder] 的所有功能
 * 3. 添加与View相关的快捷方法
 *
 * @see [RecyclerView.ViewHolder]
 */
open class QuickViewHolder @JvmOverloads constructor(itemView: View, private val layoutId: Int = -1) : RecyclerView.ViewHolder(itemView) {

    /**
     * 根布局
     */
    @JvmField
    val root: View = itemView

    /**
     * View缓存
     */
    private val viewCache = SparseArray<WeakReference<View>>()

    /**
     * 获取View的XML布局ID
     */
    val getItemLayoutId: Int
        get() = layoutId

    /**
     * 获取根布局View
     *
     * @return 根布局View
     */
    val root2: View
        get() = root

    /**
     * 设置View的背景
     *
     * @param viewId 需要设置背景的View
     * @param resId  drawable的资源ID
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.view.View.setBackgroundResource]
     */
    fun setBackgroundRes(@IdRes viewId: Int, @DrawableRes resId: Int): QuickViewHolder {
        getView<View>(viewId).setBackgroundResource(resId)
        return this
    }

    /**
     * The view must implement Checkable, or the cast throws ClassCastException.
     */
    fun setChecked(@IdRes viewId: Int, checked: Boolean): QuickViewHolder {
        (getView<View>(viewId) as Checkable).isChecked = checked
        return this
    }

    /**
     * 设置TextView的字体加粗
     * **注意**:目标View必须是TextView或它的子类，否则抛错
     *
     * @param viewId 需要设置文字加粗的View ID
     * @param bold   是否加粗
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.graphics.Paint.setFakeBoldText]
     */
    fun setBold(@IdRes viewId: Int, bold: Boolean): QuickViewHolder {
        val view = getView<TextView>(viewId)
        // This uses fake bold on the TextView's paint, so it works without a bold typeface. It
        // changes only the paint and does not touch the typeface style.
        view.paint.isFakeBoldText = bold
        return this
    }

    /**
     * 设置ImageView的图片文件
     * **注意**:目标View必须是ImageView或它的子类，否则抛错
     *
     * @param viewId 需要设置图标的View ID
     * @param bitmap Bitmap的文件对象
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.widget.ImageView.setImageBitmap]
     */
    fun setImageBitmap(@IdRes viewId: Int, bitmap: Bitmap?): QuickViewHolder {
        val view = getView<ImageView>(viewId)
        view.setImageBitmap(bitmap)
        return this
    }

    /**
     * 设置ImageView的图标
     * **注意**:目标View必须是ImageView或它的子类，否则抛错
     *
     * @param viewId      需要设置图标的View ID
     * @param imageResRes 图标资源ID
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.widget.ImageView.setImageResource]
     */
    fun setImageRes(@IdRes viewId: Int, @DrawableRes imageResRes: Int): QuickViewHolder {
        val view = getView<ImageView>(viewId)
        view.setImageResource(imageResRes)
        return this
    }

    /**
     * 设置TextView的行间距
     * **注意**:目标View必须是TextView或它的子类，否则抛错
     *
     * @param viewId   需要设置行间距的View ID
     * @param spacing_mult 行间距倍数
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.widget.TextView.setLineSpacing]
     */
    fun setLineSpacing(@IdRes viewId: Int, spacing_mult: Float): QuickViewHolder {
        val view = getView<TextView>(viewId)
        // The extra spacing is fixed at 0, so only the multiplier applies. For example, 1.5 gives
        // lines one and a half times the normal height.
        view.setLineSpacing(0f, spacing_mult)
        return this
    }

    /**
     * 为请求的View添加点击事件
     *
     * @param viewId                 需要添加点击事件的View ID
     * @param onClickListener 添加的点击回调处理对象
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.view.View.setOnClickListener]
     */

    fun setOnClick(@IdRes viewId: Int, onClickListener: View.OnClickListener?): QuickViewHolder {
        getView<View>(viewId).setOnClickListener(onClickListener)
        return this
    }

    /**
     * 为根View添加点击事件
     *
     * @param onClickListener 添加的点击回调处理对象
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see .setOnClick
     */

    fun setOnRootClick(onClickListener: View.OnClickListener?): QuickViewHolder {
        root.setOnClickListener(onClickListener)
        return this
    }

    /**
     * 为请求的View添加长按事件
     *
     * @param viewId                       需要添加长按事件的View ID
     * @param onLongClickListener 添加的长按回调处理对象
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.view.View.setOnLongClickListener]
     */

    fun setOnLongClick(@IdRes viewId: Int, onLongClickListener: View.OnLongClickListener?): QuickViewHolder {
        getView<View>(viewId).setOnLongClickListener(onLongClickListener)
        return this
    }

    /**
     * 为根View添加长按事件
     *
     * @param onLongClickListener 添加的长按回调处理对象
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see .setOnLongClick
     */

    fun setOnRootLongClick(onLongClickListener: View.OnLongClickListener?): QuickViewHolder {
        root.setOnLongClickListener(onLongClickListener)
        return this
    }

    /**
     * 设置View的点击选中效果
     *
     * @param viewId     需要设置选中效果的View ID
     * @param isSelected 是否选中
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.view.View.setSelected]
     */
    fun setSelected(@IdRes viewId: Int, isSelected: Boolean): QuickViewHolder {
        getView<View>(viewId).isSelected = isSelected
        return this
    }

    /**
     * 设置TextView的文字尺寸
     * **注意**:目标View必须是TextView或它的子类，否则抛错
     *
     * @param viewId      需要设置文字尺寸的View ID
     * @param scaledSizes 文字尺寸
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.widget.TextView.setTextSize]
     */
    fun setTextSize(@IdRes viewId: Int, scaledSizes: Float): QuickViewHolder {
        val view = getView<TextView>(viewId)
        // The size is always read as scaled pixels (sp), so it follows the user's font scale. For
        // example, 14 means 14sp, not 14px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSizes)
        return this
    }

    /**
     * 设置请求View的字体
     * **注意**:目标View必须是TextView或它的子类，否则抛错
     *
     * @param viewId   需要设置字体的View ID
     * @param typeface 字体
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.widget.TextView.setTypeface]
     */
    fun setTypeface(@IdRes viewId: Int, typeface: Typeface): QuickViewHolder {
        val view = getView<TextView>(viewId)
        view.typeface = typeface
        return this
    }

    /**
     * 设置View的显示或隐藏
     *
     * @param viewId     需要设置显示或隐藏的View ID
     * @param visibility 可见性，如[View.VISIBLE]
     * @return 返回ViewHolder结构，以便实现View链式调用
     * @see [android.view.View.setVisibility]
     */
    fun setVisibility(@IdRes viewId: Int, visibility: Int): QuickViewHolder {
        getView<View>(viewId).visibility = visibility
        return this
    }

    /**
     * ## 获取缓存的View对象
     * 优先会从ViewHolder的缓存中获取View，没有的时候再从根控件中查找来获取View，
     * 最后如果获取到的View为Null，则抛出异常
     *
     * @param viewId 需要获取的View ID
     * @return 返回相应的View对象
     */
    fun <T : View> getView(@IdRes viewId: Int): T {
        // The cache holds weak references, so it does not keep views alive by itself. An entry
        // exists only once a lookup has found the view.
        val reference = viewCache[viewId]
        val view: View?
        if (reference == null) {
            view = root.findViewById(viewId)
            if (view != null) {
                // Only views that were found are cached. A missing id is searched again on every
                // call.
                viewCache.put(viewId, WeakReference(view))
            }
        } else {
            // An existing entry is trusted as it is, and root is not searched again here.
            view = reference.get()
        }
        return view as T
    }

    /**
     * If the cached reference is empty or there is no entry, this searches root again. A view
     * found that way is not put back into the cache.
     */
    fun <T : View> getViewOrNull(@IdRes viewId: Int): T? {
        // Same lookup as getView, but yields null instead of throwing
        val view = viewCache[viewId]?.get() ?: root.findViewById<View>(viewId)
        // The safe cast yields null when no view was found.
        return view as? T
    }
}
