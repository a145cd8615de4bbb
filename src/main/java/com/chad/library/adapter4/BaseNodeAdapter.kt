package com.chad.library.adapter4

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持多级可展开/折叠的节点 Adapter（内部基于 AsyncDiffer）。
 * - 直接将“节点树”数据平铺为带子项的可见列表，展开即插入子项，折叠一次性移除后代。
 * - 通过 [getChildNodes] 和 [isAutoExpandOnSubmit] 由业务侧定义树结构与提交时是否展开。
 * - 对外只需调用 [expand] / [collapse] / [toggleExpand] / [collapseAll] 等方法。
 *
 * 设计要点：
 * - 将树形数据按 DFS 规则展开（自身 -> 子树 -> ...），仅展示展开链路上的节点。
 * - 折叠时计算要移除的区间：父节点之后其已展开的所有后代。
 *
 * 约束/前提：
 * - 建议使用 DiffUtil.ItemCallback 的默认稳定性（如对象引用相等），否则需覆写 [isSameNode]。
 *
 */
abstract class BaseNodeAdapter : BaseDifferAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * 不指定 AsyncDifferConfig（传入 null）构建。
     */
    constructor() : this(null as AsyncDifferConfig<Any>?)
    /**
     * 指定 DiffUtil.ItemCallback 以参与差量刷新。默认要求稳定ID为输入数据的类的引用地址，如果子类有更改，需要重新实现[isSameNode]函数，以实现满足差量比较的需求。
     */
    constructor(diffCallback: DiffUtil.ItemCallback<Any>) : this(AsyncDifferConfig.Builder(diffCallback).build())
    /**
     * 使用指定的 AsyncDifferConfig 构建。
     */
    constructor(config: AsyncDifferConfig<Any>?) : super(config ?: AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }).build())

    /**
     * 记录当前被展开的节点：存的是节点“平铺列表”中的对象引用。
     */
    private val expandedNodes = HashSet<Any>()

    /**
     * 判断提交列表时尚未展开的节点是否自动展开。
     */
    abstract fun isAutoExpandOnSubmit(position: Int, item: Any): Boolean

    /**
     * 返回节点的子节点列表。
     */
    abstract fun getChildNodes(position: Int, item: Any): List<Any>?

    /**
     * 判断节点是否已展开。
     */
    fun isExpanded(item: Any?): Boolean {
        if (item == null) return false
        return expandedNodes.contains(item)
    }

    /**
     * 判断节点是否已展开。
     */
    fun isExpandedAt(position: Int): Boolean {
        val item = items.getOrNull(position)
        return isExpanded(item)
    }

    /**
     * 可重写，判断两个节点是否被视为同一项。
     * 默认使用引用相等。
     */
    protected open fun isSameNode(item1: Any, item2: Any): Boolean = item1 === item2

    /**
     * 展开一个节点：在它之后插入其子节点。
     *
     * @param position 位置
     * @param payload 刷新参数
     * @return 是否成功展开
     */
    @JvmOverloads
    fun expand(position: Int, payload: Any? = null): Boolean {
        if (position < 0) return false
        val item = items.getOrNull(position) ?: return false
        val children = getChildNodes(position, item)
        if (children == null) return false
        // A node that is already expanded, or whose getChildNodes returns null, is left alone and
        // reported as a failure. An empty child list still marks the node expanded.
        if (expandedNodes.contains(item)) return false
        // The node is marked before notifyItemChanged so its rebind already sees isExpanded as true.
        // Children then go directly after the parent.
        expandedNodes.add(item)
        notifyItemChanged(position, payload)
        addAll(position + 1, children)
        return true
    }

    /**
     * 折叠一个节点：移除它所有已展开后代的可见项。
     * 折叠时会一次性刷新受影响的区间。
     *
     * @param position 位置
     * @param payload 刷新参数
     * @return 是否成功折叠
     */
    @JvmOverloads
    fun collapse(position: Int, payload: Any? = null): Boolean {
        if (position < 0) return false
        val item = items.getOrNull(position) ?: return false
        val children = getChildNodes(position, item) ?: return false
        if (children.isEmpty()) return false

        expandedNodes.remove(item)

        // 计算要移除的最深后代边界（平铺后的最后一个可见下标）
        var lastIndexToRemove = children.last().run {
            if (isExpanded(this)) {
                val child = findLastVisibleDescendant(this)
                items.indexOfFirst { child === it }
            } else {
                items.indexOfFirst { this === it }
            }
        }
        // -1 means the last child is not in the visible list. The range must start after position.
        if (lastIndexToRemove <= -1 || lastIndexToRemove <= position) return false
        // This must run before removeAtRange, because clearExpandedMarks finds children through indexes in items, and those
        // indexes become -1 once the rows are removed.
        clearExpandedMarks(children)
        // 通知父节点变更样式，并移除中间整段子树
        notifyItemChanged(position, payload)
        removeAtRange(position + 1..lastIndexToRemove)
        return true
    }

    /**
     * 递归折叠所有已展开的节点。
     */
    fun collapseAll() {
        // 逐个折叠“当前 items 中被标记为展开”的节点，折叠过程中 expandedNodes 会自动移除对应节点
        expandedNodes.toList().forEach { expandedNode ->
            val position = items.indexOfFirst { it === expandedNode }
            if (position >= 0) {
                collapse(position)
            }
        }
    }

    /**
     * 根据节点展开状态切换展开/折叠。
     */
    fun toggleExpand(position: Int): Boolean {
        val item = items.getOrNull(position) ?: return false
        return if (isExpanded(item)) collapse(position) else expand(position)
    }

    /**
     * 提交“节点列表”（传入的是顶层数据）。
     * @param list 节点树根数据（如有）
     * @param resetExpandedState 是否清空内部已展开节点缓存（与节点列表同步刷新），传 true 时即使末端数据是原来的，也不会保留原来的展开节点
     * @param commitCallback 提交完成回调
     */
    fun submitNodeList(list: List<Any>?, resetExpandedState: Boolean, commitCallback: Runnable? = null) {
        // A null or empty submission also drops every expanded mark.
        if (list.isNullOrEmpty()) {
            expandedNodes.clear()
            super.submitList(list, commitCallback)
            return
        }
        if (resetExpandedState) {
            // 强制清空已展开缓存：新树视为从折叠初态开始
            expandedNodes.clear()
        } else {
            // 根据历史展开节点，在【新树】中映射到相同语义的节点（使用 isSameNode 判同）
            val newExpanded = HashSet<Any>()
            val flatNodes = ArrayList<Any>()
            // Every node is flattened regardless of expansion, so an expanded node deep in the
            // tree can still be matched.
            flattenAllNodes(list, flatNodes)
            // 先复制当前旧的展开集合，遍历时避免结构修改问题
            val oldExpanded = expandedNodes.toSet()
            oldExpanded.forEach { oldNode ->
                // 在 flatNodes 中找到与 oldNode 逻辑同一的新节点引用
                val sameNode = flatNodes.firstOrNull { isSameNode(it, oldNode) }
                if (sameNode != null) newExpanded.add(sameNode)
            }
            expandedNodes.clear()
            expandedNodes.addAll(newExpanded)
        }
        val newList = ArrayList<Any>(list)
        // 逐项检查（含新插入的子节点），展开的节点在其后插入子节点
        var i = 0
        // newList grows inside the loop, so inserted children are visited in turn, which gives DFS
        // order. Rows before i never shift, so i is already the final adapter position passed to
        // isAutoExpandOnSubmit and getChildNodes.
        while (i < newList.size) {
            val item = newList[i]
            if (!expandedNodes.contains(item)) {
                if (isAutoExpandOnSubmit(i, item)) {
                    val children = getChildNodes(i, item)
                    // If isAutoExpandOnSubmit is true but getChildNodes returns null, the node is not marked expanded.
                    if (children != null) {
                        expandedNodes.add(item)
                        var index = i + 1
                        for (item2 in children) {
                            newList.add(index++, item2)
                        }
                    }
                }
            } else {
                val children = getChildNodes(i, item)
                if (children != null) {
                    var index = i + 1
                    for (item2 in children) {
                        newList.add(index++, item2)
                    }
                }
            }
            i++
        }
        super.submitList(newList, commitCallback)
    }

    /**
     * 提交“节点列表”（传入的是节点树根数据）。
     * @param list 节点树根数据
     */
    override fun submitList(list: List<Any>?) {
        // 通过顶层节点提交时，按树逐层展开，构建“平铺的可见列表”。
        // 注意：当外部每次只调用 submitList(根) 而未显式 expand/collapse 时，
        // 这里会对上一次的 expandedNodes 做一次重新对齐（按 isSameNode 判同），保证展开态与新树一致且稳定。
        submitNodeList(list, false)
    }

    /**
     * 将节点列表连同其全部子节点（不论展开状态）平铺到 outList 中。
     */
    private fun flattenAllNodes(list: List<Any>, outList: MutableList<Any>) {
        for (item in list) {
            outList.add(item)
            // This index counts collapsed descendants too, so it can differ from the adapter
            // position of the same node.
            val children = getChildNodes(outList.size - 1, item)
            if (children?.isNotEmpty() == true) flattenAllNodes(children, outList)
        }
    }
    /**
     * 获取“最后一个可见后代”的节点引用：
     * - 首先确认 item 本身展开；如果不展开则直接返回自身
     * - 在其已展开的子树中，向下找到“逻辑上最后一个子节点”
     * - 若子树再次存在展开子树，则继续向右/向下延展
     * 返回的对象仍是“原树结构中的节点对象”，调用处需要再在 [items] 中定位其平铺下标。
     */
    private fun findLastVisibleDescendant(item: Any): Any {
        if (isExpanded(item)) {
            // If item is not in items, -1 is passed to getChildNodes as the position.
            val position = items.indexOfFirst { item === it }
            val children = getChildNodes(position, item)
            if (children?.isNotEmpty() == true) {
                return findLastVisibleDescendant(children.last())
            }
        }
        return item
    }

    /**
     * 递归移除以 [list] 为根的节点集合的所有展开状态，直到末端。
     * 仅用于 collapse 操作时清理 expandedNodes。
     */
    private fun clearExpandedMarks(list: List<Any>) {
        for (item in list) {
            // Collapsed subtrees hold no marks, so only expanded nodes are recursed into.
            if (isExpanded(item)) {
                expandedNodes.remove(item)
                val position = items.indexOfFirst { item === it }
                val children = getChildNodes(position, item)
                if (children?.isNotEmpty() == true) {
                    clearExpandedMarks(children)
                }
            }
        }
    }
}
