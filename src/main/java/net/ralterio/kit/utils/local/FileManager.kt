/*
 * Finds local text files, turns them into shelf books, and holds the shared state of a folder
 * browser. observeTextFiles queries the media store and emits one grouped list. saveBook and
 * openBook both go through createBook, which reuses a stored Book for the path or builds a new
 * local one. Folder navigation keeps the previous directory on directoryStack and publishes the
 * current one through currentDirectory. The scanner start and stop calls share serviceStarted and
 * the saved intent.
 */
package net.ralterio.kit.utils.local

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.lifecycle.MutableLiveData

import com.torbebex.basic.bean.Book
import com.mitabex.basic.RequestRepositoryFactory
import com.blankj.utilcode.util.StringUtils
import com.renrezo.base.utils.YouthLogger
import net.ralterio.kit.utils.encrypt.MD5Utils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import java.io.File
import java.util.Stack

import net.ralterio.kit.utils.showAddShelfResult
import net.ralterio.kit.utils.router.BookRouter

object FileManager {


    private var serviceStarted = false

    private var scanServiceIntent: Intent? = null

    /**
     * Targets the media provider's scanner service by explicit component and asks it to scan the
     * external volume.
     */
    private fun createScanIntent(): Intent {
        val service = Intent("android.media.IMediaScannerService")
        service.component = ComponentName("com.android.providers.media", "com.android.providers.media.MediaScannerService")
        service.putExtra("volume", "external")
        return service
    }

    /**
     * Returns null for an empty name or path. A new Book's id is the MD5 of path plus name, so the
     * same file always yields the same id. Its name drops ".txt", and it is typed "Local" with a
     * placeholder author.
     */
    private fun createBook(file: File): Book? {
        YouthLogger.debug("path", "${file.absolutePath}\n${file.canonicalPath}\n${file.name}\n${file.path}")
        if (file.name.isEmpty() || file.path.isEmpty()) {
            return null
        }
        val requestRepository = RequestRepositoryFactory.getInstance()
        // Look up the book by its path in the DB.
        val bookInDB = requestRepository.findBookByPath(file.path)
        if (bookInDB != null) {
            return bookInDB
        }
        val book = Book()
        book.apply {
            serial = true
            bookId = MD5Utils.encodeMD5String(file.path + file.name)
            name = file.name.replace(".txt", "")
            filePath = file.path
            author = "未知"
            sequence = (-1)
            chapterCount = 0
            bookType = "Local"
        }
        return book
    }

    // Root of the external storage.
    private val storageRoot: File = Environment.getExternalStorageDirectory()

    /**
     * Each subscription runs one query, newest first by date_added, and emits the whole list
     * followed by completion. A null cursor yields an empty list.
     */
    private fun queryTextFiles(context: Context, emitter: FlowableEmitter<ArrayList<File>>) {
        val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                null, "mime_type=?",
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")), "date_added DESC")
        var chineseCount = 0
        val indexData = cursor?.getColumnIndexOrThrow("_data") ?: 0
        val files = ArrayList<File>()
        var headCount = 0
        // Paths with Chinese characters go first, all-digit paths after them, the rest at the end.
        while (cursor != null && cursor.moveToNext()) {
            val filePath = cursor.getString(indexData)
            val file = File(filePath)
            if (file.length() >= 0) {
                // chineseCount marks the end of the Chinese group and headCount the end of the
                // digit group after it, so each group keeps query order. For example, rows C1
                // (Chinese), O1 (other) and C2 (Chinese) give [C1], then [C1, O1], then C2
                // inserted at index 1: [C1, C2, O1].
                when {
                    chineseCharRegex.containsMatchIn(filePath!!) -> {
                        files.add(chineseCount, file)
                        chineseCount++
                        headCount++
                    }
                    !digitsRegex.matches(filePath) -> {
                        files.add(file)
                    }
                    else -> {
                        files.add(headCount, file)
                        headCount++
                    }
                }
            }
        }
        emitter.onNext(files)
        emitter.onComplete()
        cursor?.close()
    }

    /**
     * Only a positive repository result counts as success and shows a toast. Any other value goes
     * to showAddShelfResult, and null is returned.
     */
    fun saveBook(file: File): Book? {
        val book = file.let(FileManager::createBook) ?: return null
        val result = RequestRepositoryFactory.getInstance().saveBook(book)
        return if (result > 0) {
            ToastUtil.showToast(StringUtils.getString(R.string.add_to_shelf_success))
            book
        } else {
            showAddShelfResult(result.toInt())
            null
        }
    }

    /** @return the directory popped from the stack, or null if the stack is empty. */
    fun popDirectory(): File? {
        if (directoryStack.isEmpty()) {
            return null
        }
        // Setting a MutableLiveData value notifies observers and must run on the main thread.
        val directory = directoryStack.pop()
        currentDirectory.value = directory
        return directory
    }

    /**
     * Pushes instead of clearing the stack, so popDirectory can still return to the directory
     * shown before.
     */
    fun goToRoot() {
        pushDirectory(storageRoot)
    }

    fun openBook(activity: Activity, file: File) {
        file.let(FileManager::createBook)?.let { BookRouter.openLocalImport(activity, it) }
    }

    private val chineseCharRegex = Regex("[\u4E00-\u9fa5]")
    private val digitsRegex = Regex("^[0-9]*$")

    val directoryStack = Stack<File>()

    val currentDirectory = MutableLiveData<File>()
    /**
     * The directory being left is saved first, so one popDirectory undoes each push.
     */
    fun pushDirectory(file: File) {
        directoryStack.push(currentDirectory.value)
        currentDirectory.value = file
    }

    /**
     * The query runs on the subscriber's scheduler, and BUFFER holds the single list until it is
     * requested.
     */
    fun observeTextFiles(context: Context): Flowable<ArrayList<File>> {
        return Flowable.create({ emitter -> queryTextFiles(context, emitter) }, BackpressureStrategy.BUFFER)
    }

    /** Starts the media scanner service once. */
    fun startScanService(context: Context) {
        try {
            // serviceStarted is set only after startService returns, so a failed start leaves
            // later calls free to retry.
            if (serviceStarted) return
            scanServiceIntent = createScanIntent()
            context.startService(scanServiceIntent)
            serviceStarted = true
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /** Stops the media scanner service if it was started. */
    fun stopScanService(context: Context) {
        if (!serviceStarted || scanServiceIntent == null) return
        try {
            context.stopService(scanServiceIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Both fields are reset even if stopService threw, which allows a new start.
        scanServiceIntent = null
        serviceStarted = false
    }
}
