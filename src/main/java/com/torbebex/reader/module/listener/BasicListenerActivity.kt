/*
 * Base activity for the listening screen that keeps the shared ListenerStatus book in step with an
 * incoming intent and with the stored copy in LocalDataRepository. handleNewIntent clears
 * needRefresh and lets handleIntentBundle decide whether the intent names a different book. It
 * resets the listening state and data cache only in that case, then calls onIntentHandled for
 * subclasses. syncListenerStatus, guarded by needRefresh, later replaces the status book with the
 * database record, keeps the in-memory chapter when the two differ, and clamps the sequence.
 * Errors in both paths are caught and printed rather than thrown.
 */
package com.torbebex.reader.module.listener

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.torbebex.basic.bean.Book
import com.torbebex.reader.listener.ListenerDataManager
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.viewModel.ListenerViewModel
import com.mitabex.basic.db.repository.LocalDataRepository

open class BasicListenerActivity : BaseMiddleActivity() {
    protected val listenerViewModel by lazy { ViewModelProvider(this).get<ListenerViewModel>() }

    /**
     * Set false only when an intent names the book already loaded; it gates syncListenerStatus and
     * decides whether handleNewIntent resets listening state.
     */
    protected var needRefresh = true
    private var limitSequence = false

    private var isCountUseTimeActivity = true

    protected fun syncListenerStatus() {
        if (needRefresh) {
            try {
                if (ListenerStatus.isBookLoaded) {
                    val bookFromDatabase = LocalDataRepository.getBook(ListenerStatus.book.bookId)
                    if (bookFromDatabase != null) {
                        // The in-memory chapter and offset are kept only when the stored chapter
                        // differs; if the chapters match, the offset from the database record is
                        // used.
                        val offset = ListenerStatus.book.offset
                        val sequence = ListenerStatus.book.sequence
                        ListenerStatus.book = bookFromDatabase
                        if (sequence != ListenerStatus.book.sequence) {
                            ListenerStatus.book.sequence = sequence
                            ListenerStatus.book.offset = offset
                        }
                    }
                    // -1 is the lowest sequence allowed, so -5 becomes -1; the upper clamp applies
                    // only with limitSequence, e.g. 10 chapters turns sequence 10 into 9.
                    if (ListenerStatus.book.sequence < -1) {
                        ListenerStatus.book.sequence = -1
                    } else if (limitSequence && ListenerStatus.book.sequence + 1 > ListenerStatus.book.chapterCount) {
                        ListenerStatus.book.sequence = ListenerStatus.book.chapterCount - 1
                    }
                }
            } catch (e : Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected fun handleIntentBundle(bundle: Bundle?) {
        if (bundle == null) return
        try {
            // From API 33 the typed getSerializable is used; older releases cast the untyped
            // result, which is null when the key is missing.
            val book = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("book", Book::class.java) else bundle.getSerializable("book") as Book?
            if (book == null) return
            // The same book is already loaded, so playback is left alone and callers are told no
            // refresh is needed.
            if (ListenerStatus.isBookLoaded && ListenerStatus.book.bookId == book.bookId) {
                needRefresh = false
                return
            }
            needRefresh = true
            SpeechEngineManager.stopListening()
            ListenerStatus.book = book
            // Only the id, catalog id and chapter count come from the stored record; the sequence
            // is then taken from the bundle when present, otherwise from the passed book.
            val bookFromDataBase = LocalDataRepository.getBook(ListenerStatus.book.bookId)
            if (bookFromDataBase != null) {
                ListenerStatus.book.bookId = bookFromDataBase.bookId
                ListenerStatus.book.catalogId = bookFromDataBase.catalogId
                ListenerStatus.book.chapterCount = bookFromDataBase.chapterCount
            }
            // 强制指定 sequence。刷新前 syncListenerStatus()修正 sequence
            ListenerStatus.book.sequence = bundle.getInt("sequence", ListenerStatus.book.sequence)
            // The offset is not read from the bundle here, so the position's extra is whatever
            // offset the passed book carried.
            ListenerStatus.position.group = ListenerStatus.book.sequence
            ListenerStatus.position.setExtra(ListenerStatus.book.offset)
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    fun handleNewIntent(intent: Intent) {
        // Reset before parsing, so a missing bundle, a missing book or a failed parse leaves it
        // false and nothing is cleared.
        needRefresh = false
        handleIntentBundle(intent.extras)
        if (needRefresh) {
            ListenerStatus.resetListening()
            ListenerDataManager.clearCache()
        }
        onIntentHandled()
    }

    /**
     * Hook for subclasses that runs after every handleNewIntent, whether or not the book changed.
     */
    open fun onIntentHandled() {

    }

    override fun isCountUseTimeActivity(): Boolean {
        return isCountUseTimeActivity
    }

    override fun setCountUseTimeActivity(isCountUseTimeActivity: Boolean) {
        this.isCountUseTimeActivity = isCountUseTimeActivity
    }

    override fun checkSupportSlideBack() = false
}
