/*
 * Routes deep-link URIs delivered to the home screen to the matching tab, activity or reward-media
 * load. handleDeepLink accepts only one scheme and host pair. It clears intent.data before
 * dispatch and branches on the URI path. It then reports the path and query through ReportManager.
 * The only paths that skip the report are the two withdraw routes when no user is logged in, which
 * open the login page and return early. showRewardMedia is private and is reached only through the
 * "/showRewardMedia" path.
 */
package com.torbebex.reader.module.home

import android.app.Activity
import android.content.Intent
import com.torbebex.basic.bean.Book
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.novel.ui.account.MiniCashDetailFragment
import com.calmeno.novel.ui.account.WithdrawActivity
import com.calmeno.novel.ui.rank.NovelRankActivity
import com.renrezo.base.utils.ToastUtil
import com.renrezo.searchbook.activity.SearchBookActivity
import com.orhanobut.logger.Logger
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.user.UserManager

object HomeRouterHelper {

    /**
     * The class's simple name, used as the Logger tag for every debug line here and exposed
     * read-only through tag.
     */
    private val TAG: String = HomeRouterHelper::class.java.simpleName

    val tag: String
        get() = TAG

    /**
     * Asks the media loader for the mixed-position media with an empty string argument. Only a
     * failed load has a visible effect here, a full-watch toast; a successful load does nothing
     * more in this callback.
     */
    private fun showRewardMedia(activity: Activity) {
        ReaderMediaLoaderHelper.getInstance().loadMedia(activity, "",
                ModuleMediaConfigHelper.getMixedPositionId()) { success, _ ->
            if (!success) {
                ToastUtil.showFullWatchToast()
            }
        }
    }

    fun handleDeepLink(homeActivity: HomeActivity, intent: Intent) {
        // A launch intent with no data URI returns here, so nothing is cleared or reported.
        val data = intent.data ?: return

        val path = data.path
        val query = data.query
        Logger.t(TAG).d("IntentData: Path: $path, Query: $query")

        // Any other scheme or host is ignored entirely. Such an intent is not reported and its
        // data is left in place.
        if ("wtmfxs" == data.scheme && "deeplink.example" == data.host) {
            // An empty or null path is also ignored without clearing or reporting.
            if (!path.isNullOrEmpty()) {
                // Clearing happens before dispatch, so a later call with this same Intent object
                // returns at the null check above instead of routing twice.
                intent.data = null
                // A path matching no branch opens nothing but still falls through to the report
                // below.
                when (path) {
                    "/home" -> {
                        // A missing or unrecognised position uses the else branch; for example
                        // position=foo or no position at all opens TAB_BOOKSTORE.
                        val position = data.getQueryParameter("position")
                        Logger.t(TAG).d("IntentDataPosition: $position")

                        // Tab index on the home screen
                        when (position) {
                            "bookshelf" -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_SHELF)
                            "bookStore" -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_BOOKSTORE)
                            "category" -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_CATEGORY)
                            "taskCenter" -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_TASK)
                            "drama" -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_DRAMA)
                            "mine" -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_MINE)
                            else -> HomeActivity.startActivity(homeActivity, HomeActivity.TAB_BOOKSTORE)
                        }
                    }

                    "/startCover" -> {
                        val bookId = data.getQueryParameter("book_id")
                        Logger.t(TAG).d("IntentDataBookId: $bookId")
                        // Without a book_id no screen opens, but the link is still reported.
                        if (!bookId.isNullOrEmpty()) {
                            CoverActivity.startWithOpenAnim(homeActivity, bookId, "Deeplink", "start_cover")
                        }
                    }

                    "/startReader" -> {
                        val author = data.getQueryParameter("author")
                        val bookId = data.getQueryParameter("book_id")
                        val catalogId = data.getQueryParameter("catalog_id")
                        Logger.t(TAG).d("IntentDataAuthor: $author")
                        Logger.t(TAG).d("IntentDataBookId: $bookId")
                        Logger.t(TAG).d("IntentDataCatalogId: $catalogId")
                        // Both book_id and catalog_id are required, while author is optional and
                        // defaults to an empty string. For example, ?book_id=12 with no catalog_id
                        // opens nothing.
                        if (!bookId.isNullOrEmpty() && !catalogId.isNullOrEmpty()) {
                            val book = Book()
                            book.author = author ?: ""
                            book.bookId = bookId
                            book.catalogId = catalogId

                            val readerIntent = Intent(homeActivity, ReaderActivity::class.java).apply {
                                // With FLAG_ACTIVITY_CLEAR_TOP, if a ReaderActivity is already in
                                // the task, the activities above it are finished rather than
                                // stacked under a new reader.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                putExtra("book", book)
                                putExtra("from", "Deeplink")
                                putExtra("sequence", 0)
                            }
                            homeActivity.startActivity(readerIntent)
                        }
                    }

                    "/startListener" -> {
                        val author = data.getQueryParameter("author")
                        val bookId = data.getQueryParameter("book_id")
                        val catalogId = data.getQueryParameter("catalog_id")
                        Logger.t(TAG).d("IntentDataAuthor: $author")
                        Logger.t(TAG).d("IntentDataBookId: $bookId")
                        Logger.t(TAG).d("IntentDataCatalogId: $catalogId")
                        // This uses the same required parameters as "/startReader", but launches
                        // through ListenerActivity with its own source labels.
                        if (!bookId.isNullOrEmpty() && !catalogId.isNullOrEmpty()) {
                            val book = Book()
                            book.author = author ?: ""
                            book.bookId = bookId
                            book.catalogId = catalogId
                            ListenerActivity.startActivity(homeActivity, book, "Deeplink", "start_listener")
                        }
                    }

                    "/rank" -> {
                        NovelRankActivity.startActivity(homeActivity, "Deeplink")
                    }

                    "/search" -> {
                        val keyWord = data.getQueryParameter("key_word")
                        Logger.t(TAG).d("IntentDataKeyWord: $keyWord")
                        // A missing key_word opens the search screen with an empty query.
                        SearchBookActivity.startActivity(homeActivity, keyWord ?: "", false)
                    }

                    "/showRewardMedia" -> {
                        showRewardMedia(homeActivity)
                    }

                    "/withdraw" -> {
                        // When logged out, this shows the login page, and the return skips the
                        // deep-link report.
                        if (!UserManager.isLoggedIn) {
                            // Not logged in: open the login page and skip the report
                            WXEntryActivity.start(homeActivity)
                            return
                        } else {
                            WithdrawActivity.startActivity(homeActivity)
                        }

                    }

                    "/withdrawRecord" -> {
                        if (UserManager.isLoggedIn) {
                            ContainerActivity.startFragment(homeActivity, MiniCashDetailFragment::class.java, null)
                        } else {
                            // Not logged in: open the login page and skip the report
                            WXEntryActivity.start(homeActivity)
                            return
                        }
                    }
                }
                // Reached for every accepted path except the two logged-out returns; a null query
                // is reported as an empty string.
                ReportManager.reportDeeplinkAction(path, query ?: "")
            }
        }
    }
}
