package com.torbebex.reader.reader.helper

import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderStatus
import com.orhanobut.logger.Logger
import net.ralterio.kit.model.AccountViewModel

object ReaderMediaDialogHelper {
    private val classTarget = ReaderMediaDialogHelper::class.java.simpleName

    //解锁章节弹窗请求序号
    private val unlockedChapters: HashMap<String, HashSet<Int>> by lazy { HashMap() }

    fun checkShowUnlockMedia() {
        //有账户相关信息
        if (AccountViewModel.hasAdFreeAccount()) {
            return
        }

        val mediaManager = ReaderMediaManager

        if (mediaManager.isAdFree()) {//去广告特权
            return
        }

        //青少年模式下不展示信息广告
        if (CommonParamsUtil.getTeenModeStatus().value == 1) {
            return
        }

        val status = ReaderStatus
        // +2 gives the one-based sequence of the next chapter. For example, index 3 (chapter 4)
        // gives 5.
        val currentSequence = status.position.group + 2

        //当前已解锁广告
        if (unlockedChapters.containsKey(status.book.bookId)) {
            unlockedChapters[status.book.bookId]?.let {
                //有解锁章节且包含当前章节
                if (it.isNotEmpty() && it.contains(currentSequence)) {
                    Logger.t(classTarget).d("书籍:" + status.book.bookId + "第" + currentSequence + "章已解锁")

                    return
                }
            }
        }

        //获取配置信息
        ModuleMediaConfigHelper.let { configHelper ->
            val startSequence = configHelper.getReaderUnlockStartSequence()

            // Returns unless the start lies between 1 and currentSequence inclusive.
            if (startSequence !in 1..currentSequence) {
                return
            }

            val interval = configHelper.getReaderUnlockSequenceInterval()
            // Guards the modulo below against division by zero.
            if (interval <= 0) {
                return
            }

            // For example, with start 3 and interval 5, the dialog is offered at sequences 3, 8,
            // 13, and so on.
            if ((currentSequence - startSequence) % interval == 0) {
                mediaManager.showUnlockMixedMedia(currentSequence)
            }
        }
    }

    /**
     * The sequence is recorded under the book open at call time. Duplicates are absorbed by the
     * set.
     */
    fun insertUnlockedSequence(sequence: Int) {
        val status = ReaderStatus

        //当前已解锁广告
        if (unlockedChapters.containsKey(status.book.bookId)) {
            unlockedChapters[status.book.bookId]?.let { sequences ->
                sequences.add(sequence)
            }
        } else {
            unlockedChapters[status.book.bookId] = hashSetOf(sequence)
        }
    }
}
