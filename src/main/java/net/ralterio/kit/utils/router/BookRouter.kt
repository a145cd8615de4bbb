/*
 * Chooses which screen opens a book and starts it. Public entry points hand the tapped view to
 * BookOpenTransitionHelper, then call routeBook. routeBook checks the listener's current book,
 * then the local bookshelf, then reading history, and falls back to the reader or the cover page.
 * Whenever a screen is opened, openReader and openCoverPage ask the same helper whether to use the
 * animated start.
 */
package net.ralterio.kit.utils.router

import android.app.Activity
import android.view.View

import com.torbebex.basic.bean.Book
import com.torbebex.reader.helper.BookRouterHelper
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.calmeno.novel.ui.rank.NovelRankActivity
import com.mitabex.basic.db.repository.LocalDataRepository

import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.SensorsUtils

object BookRouter {

    fun openBook(
        activity: Activity,
        book: Book,
        view: View? = null,
        enterSource: String = "related_recommend",
        fromPage: String = "",
        fromModule: String = "",
    ) {
        // The view is registered before routing; the later isTransitionReady checks in openReader
        // and openCoverPage consult the same helper.
        if (view != null) {
            BookOpenTransitionHelper.prepareCover(view)
        }

        routeBook(activity, book, false, enterSource, fromPage, fromModule)
    }

    /**
     * 根据频道名称自动判断跳转目标并打开书籍，上报点击埋点
     *
     * @param channelName 频道名称，传入 "听书" 则走 ListenerActivity，
     *                    传入其他值则走 ReaderActivity 或 CoverActivity
     */
    fun openBookFromChannel(
        activity: Activity,
        book: Book,
        channelName: String,
        view: View? = null,
        enterSource: String = "related_recommend",
        fromPage: String = "",
        fromModule: String = "",
        clickPos: Int = 0,
        reqId: String = "",
        exposeTimes: Int = 0,
        fromListen: Boolean = false,
    ) {
        if (view != null) {
            BookOpenTransitionHelper.prepareCover(view)
        }

        // 上报点击事件（复用 fromPage/fromModule 元数据）
        if (fromPage.isNotEmpty()) {
            val expose = if (exposeTimes > 0) exposeTimes
                         else BookExposeHelper.getStayDuration(book.bookId)
            SensorsUtils.trackBookClick(
                bookId = book.bookId,
                index = clickPos.toString(),
                fromPage = fromPage,
                fromModule = fromModule,
                reqId = reqId,
                exposeDuration = expose
            )
        }

        // The channel name must equal "听书" exactly to force the listening route.
        routeBook(
            activity, book,
            fromListen || channelName == "听书",
            enterSource, fromPage, fromModule
        )
    }

    fun openRank(activity: Activity, from: String = "") {
        NovelRankActivity.startActivity(activity, from)
    }

    fun openLocalImport(activity: Activity, book: Book) {
        // Local imports bypass routeBook and always use the animated reader start with fixed
        // source tags.
        ReaderActivity.openBookWithAnimation(activity, book, fromPage = "local_import", fromModule = "file_manager")
    }

    private fun routeBook(activity: Activity, book: Book, fromListen: Boolean, enterSource: String, fromPage: String, fromModule: String) {
        // A null reqId becomes an empty string, so later checks only need isNotEmpty.
        val reqId = book.reqId ?: ""
        if (!fromListen) {
            // If the listener already has this same book loaded, this block is skipped and the
            // book reopens in ListenerActivity, even when fromListen is false.
            if (!ListenerStatus.isBookLoaded || ListenerStatus.book.bookId != book.bookId) {
                val localBook = LocalDataRepository.getBook(book.bookId)
                if (localBook != null) {
                    // An empty reqId does not overwrite the one stored on the local copy.
                    if (reqId.isNotEmpty()) localBook.reqId = reqId
                    openReader(activity, localBook, enterSource, fromPage, fromModule)
                    ReportManager.reportBookClick(book.bookId)
                    return
                }

                val record = LocalDataRepository.getHistory(book.bookId)
                // History counts only if it shows progress: a sequence above -1 or a positive
                // offset. A record at sequence -1 with offset 0 falls through.
                if (record != null && (record.sequence > -1 || record.offset > 0)) {
                    val historyBook = record.transform()
                    historyBook.reqId = reqId
                    // Books last browsed by listening reopen in the player; all others open in the
                    // reader.
                    if (record.browseType == "listen") {
                        ListenerActivity.startActivity(activity, historyBook, fromPage, fromModule)
                    } else {
                        openReader(activity, historyBook, enterSource, fromPage, fromModule)
                    }
                    ReportManager.reportBookClick(book.bookId)
                    return
                }

                // This fallback ignores the caller's enterSource, passing "related_recommend" to
                // the reader, and it does not call reportBookClick.
                if (BookRouterHelper.useDirectReader) {
                    openReader(activity, book, "related_recommend", fromPage, fromModule)
                } else {
                    openCoverPage(activity, book.bookId, fromPage, fromModule, reqId)
                }
                return
            }
        }

        // Reached when fromListen is true, or when the listener already holds this book.
        ListenerActivity.startActivity(activity, book, fromPage, fromModule)
        ReportManager.reportBookClick(book.bookId)
    }

    private fun openCoverPage(activity: Activity, bookId: String, fromPage: String, fromModule: String, reqId: String) {
        // When a transition is ready, the animated variant is used; otherwise the plain start is
        // used.
        if (BookOpenTransitionHelper.isTransitionReady()) {
            CoverActivity.startWithOpenAnim(activity, bookId, fromPage, fromModule, reqId)
        } else {
            CoverActivity.startActivity(activity, bookId, fromPage, fromModule, reqId)
        }
    }

    private fun openReader(activity: Activity, book: Book, enterSource: String, fromPage: String, fromModule: String) {
        if (BookOpenTransitionHelper.isTransitionReady()) {
            ReaderActivity.openBookWithAnimation(activity, book, enterSource, fromPage, fromModule)
        } else {
            ReaderActivity.startActivity(activity, book, enterSource, fromPage, fromModule)
        }
    }
}
