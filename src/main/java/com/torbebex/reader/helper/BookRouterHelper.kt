/*
 * Decides where a tapped book opens (the listening screen, the reader or the cover screen) and
 * then reports the click through ReportManager. The choice depends on three things: whether
 * ListenerStatus already has the same book loaded, whether reading progress exists, and the shared
 * useDirectReader switch. openBook takes progress from the Book itself. openBookDetail looks up a
 * local book and then a history record in LocalDataRepository before falling back to the detail's
 * own transform(). openChapterFromDetail skips the cover and listener logic and always builds a
 * ReaderActivity Intent by hand.
 */
package com.torbebex.reader.helper

import android.app.Activity
import android.content.Intent
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.mitabex.basic.db.repository.LocalDataRepository

object BookRouterHelper {

    // 开关：true=走 ReaderActivity，false=走 CoverActivity
    var useDirectReader: Boolean = true

    /**
     * 直接进入阅读页的核心逻辑
     */
    private fun startReader(activity: Activity, book: Book, fromPage: String, fromModule: String) {
        ReaderActivity.openBookWithAnimation(activity, book, fromPage = fromPage, fromModule = fromModule)
    }

    /**
     * 打开书籍：正在听该书则进入听书页，否则进入阅读页或封面页
     */
    fun openBook(activity: Activity, book: Book, fromPage: String = "", fromModule: String = "") {
        // The && short-circuit means ListenerStatus.book is read only once isBookLoaded is true. A
        // match by bookId sends the user back to the playing book instead of the reader.
        if (ListenerStatus.isBookLoaded && ListenerStatus.book.bookId == book.bookId) {
            activity.let { ListenerActivity.startActivity(it, book, fromPage, fromModule) }
        } else if (book.sequence <= -1 && book.offset <= 0) {
            // 没有阅读记录 → 根据开关决定路由
            if (useDirectReader) {
                startReader(activity, book, fromPage, fromModule)
            } else {
                CoverActivity.startWithOpenAnim(activity, book.bookId, fromPage, fromModule)
            }
        } else {
            // Any progress skips the switch. For example, sequence 3 with offset 0 opens the
            // reader, while sequence -1 with offset 0 takes the no-progress branch above.
            startReader(activity, book, fromPage, fromModule)
        }
        // Runs after whichever screen was started.
        ReportManager.reportBookClick(book.bookId)
    }

    /**
     * 从指定章节开始阅读
     */
    fun openChapterFromDetail(
        activity: Activity,
        bookDetail: BookDetail,
        chapter: Chapter,
        fromPage: String = "",
        fromModule: String = "",
    ) {
        // A locally stored Book is preferred over one rebuilt from the detail.
        var book = LocalDataRepository.getBook(bookDetail.bookId)
        if (book == null) {
            book = bookDetail.transform()
            val intent = Intent(activity, ReaderActivity::class.java)
            intent.putExtra("book", book)
            intent.putExtra("offset", 0)
            // The reader receives one less than the chapter's sequence, so a chapter with sequence
            // 5 is sent as 4.
            intent.putExtra("sequence", chapter.sequence - 1)
            intent.putExtra("from_page", fromPage)
            intent.putExtra("from_module", fromModule)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, ReaderActivity::class.java)
            intent.putExtra("book", book)
            intent.putExtra("offset", 0)
            intent.putExtra("sequence", chapter.sequence - 1)
            intent.putExtra("from_page", fromPage)
            intent.putExtra("from_module", fromModule)
            activity.startActivity(intent)
            // 本地已有该书籍时直接返回，不上报
            return
        }
        // Reached only when the book was not stored locally, because the other branch returns
        // first.
        ReportManager.reportBookClick(bookDetail.bookId)
    }

    fun openBookDetail(
        activity: Activity,
        bookDetail: BookDetail,
        fromPage: String = "",
        fromModule: String = "",
    ) {
        if (ListenerStatus.isBookLoaded && ListenerStatus.book.bookId == bookDetail.bookId) {
            // running listener → 进入听书页
            activity.let { ListenerActivity.startActivity(it, bookDetail.transform(), fromPage, fromModule) }
        } else {
            var book = LocalDataRepository.getBook(bookDetail.bookId)
            if (book != null) {
                // 本地已有该书籍 → 进入阅读
                startReader(activity, book, fromPage, fromModule)
            } else {
                // History is consulted only when no local Book exists.
                val history = LocalDataRepository.getHistory(bookDetail.bookId)
                // Same progress rule as openBook: sequence -1 with offset 120 still counts as
                // progress.
                if (history != null && (history.sequence > -1 || history.offset > 0)) {
                    // 有阅读记录 → 根据浏览类型进入
                    if (history.browseType == "listen") {
                        activity.let { ListenerActivity.startActivity(it, history.transform(), fromPage, fromModule) }
                    } else {
                        // 看阅读记录的带入格式，从记录带入
                        startReader(activity, history.transform(), fromPage, fromModule)
                    }
                } else {
                    // 没有任何阅读痕迹 → 根据开关决定路由
                    if (useDirectReader) {
                        startReader(activity, bookDetail.transform(), fromPage, fromModule)
                    } else {
                        // Only the book id is passed here, so fromPage and fromModule are not
                        // forwarded to the cover screen.
                        CoverActivity.startWithOpenAnim(activity, bookDetail.bookId)
                    }
                }
            }
        }
        // Reported in every branch, including the listener case.
        ReportManager.reportBookClick(bookDetail.bookId)
    }
}
