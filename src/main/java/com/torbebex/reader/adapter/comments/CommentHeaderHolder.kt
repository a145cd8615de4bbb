/*
 * Fills the header row of a book's comment list with the average score, the rater count, five
 * progress bars for each star level's share of all ratings, and the total comment count. Every
 * value is computed again from the given BookComment on each bind. Each bind also installs a
 * RadioGroup listener that turns the checked button into a filter index, 0 or 1, and passes it to
 * the caller's callback.
 */
package com.torbebex.reader.adapter.comments

import android.annotation.SuppressLint
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.basic.utils.CommonMethodUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemCommentHeaderBinding

/**
 * 评论列表头部
 * */
class CommentHeaderHolder(val binding: ItemCommentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * @param bookComment       书评数据
     * @param onHeaderClick     切换回调
     * */
    @SuppressLint("SetTextI18n")
    fun bind(bookComment: BookComment, onHeaderClick: ((Int) -> Unit)?) {
        // 摘要分数
        binding.firstLabel.text = CommonMethodUtil.formatFloatOneDecimal(bookComment.bookScore)
        // 标题文案
        binding.titleText.text = "${bookComment.scoreNumber}人评分"
        // 计算评分占比
        val totalScore = bookComment.ragingMapping.values.sum().toFloat()
        // Each bar below is count×100/total, truncated, and the total sums every value in the map,
        // including any key other than "1" to "5". For example, {5:6, 4:3, 1:1} gives bars of 60,
        // 30, 0, 0 and 10. If every count is 0, the division yields NaN, which toInt turns into 0.
        val five = bookComment.ragingMapping["5"] ?: 0
        // 五分评价占比
        binding.firstProgressBar.progress = (five * 100.0f / totalScore).toInt()
        // 四分评价占比
        val four = bookComment.ragingMapping["4"] ?: 0
        binding.secondProgressBar.progress = (four * 100.0f / totalScore).toInt()
        // 三分评价占比
        val three = bookComment.ragingMapping["3"] ?: 0
        binding.thirdProgressBar.progress = (three * 100.0f / totalScore).toInt()
        // 二分评价占比
        val two = bookComment.ragingMapping["2"] ?: 0
        binding.fourthProgressBar.progress = (two * 100.0f / totalScore).toInt()
        // 一分评价占比
        val one = bookComment.ragingMapping["1"] ?: 0
        binding.fifthProgressBar.progress = (one * 100.0f / totalScore).toInt()

        // 书评总量
        binding.secondLabel.text = "全部书评（${bookComment.commentNumber}条）"

        // 筛选状态监听
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            // 切换后的监听
            onCheckedChanged(onHeaderClick, group, checkedId)
        }
    }

    // 监听回调处理
    private fun onCheckedChanged(onHeaderClick: ((Int) -> Unit)?, group: RadioGroup, checkedId: Int) {
        // Only these two button IDs are mapped, to 0 and 1; any other checked ID is ignored, and
        // nothing is sent when the callback is null. The listener is replaced on every bind, so it
        // always uses the callback from the latest bind.
        if (checkedId == R.id.U) {
            onHeaderClick?.invoke(0)
        }
        else if (checkedId == R.id.V) {
            onHeaderClick?.invoke(1)
        }
    }
}
