/*
 * Splits a local TXT file into chapters stored as byte ranges of the file, and later reads a
 * chapter's text back from its range. divideLocalBook returns the chapters already stored for a
 * book; otherwise it detects the charset and probes the start of the file for a chapter-title
 * pattern. It then scans the file in chunks, cutting at each title match or, when there are no
 * titles, about every 20 KB at a line feed. The chapters get 0-based sequence numbers and are
 * saved when the repository knows the book. All state lives in this singleton's fields, so it
 * divides one book at a time.
 */
package com.dy.reader.repository.localImport

import android.content.Context
import android.text.TextUtils
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.mitabex.basic.RequestRepositoryFactory
import com.mitabex.basic.db.provider.ChapterDataProviderHelper
import com.mitabex.basic.db.repository.LocalRequestRepository
import com.mitabex.basic.util.MD5Utils
import net.ralterio.kit.utils.AppUtils
import net.ralterio.kit.utils.logger.AppLog
import java.io.File
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random
import java.util.regex.Pattern

/**
 * TXT 本地文件章节切割助手
 */
object LocalDivideHelper {

    /**
     * Matches a title such as 第12章 or 第三回: an optional line break plus 1 to 10 whitespace
     * characters, 第, digits or Chinese numerals, one unit character and the rest of the line, up
     * to and including its closing line break.
     */
    private val chapterPatterns = arrayOf(
        "((\\n|\\r|\\r\\n)(\\s{1,10}))?第+\\s*+[0-9一二三四五六七八九十百千零]+\\s*+[章回节卷集幕计段](.*)(\\n|\\r|\\r\\n)"
    )
    /**
     * At most 512 KB (524288 bytes) is read per pass. The pattern probe reads a quarter of this, 131072
     * bytes.
     */
    private const val chunkSize = 1024 * 512

    /**
     * Minimum piece size, 20480 bytes, when the file has no titles; each cut moves forward from
     * there to the next line feed.
     */
    private const val splitSize = 1024 * 20
    /**
     * The LF byte 0x0A, used to find cut points in raw byte buffers.
     */
    val newlineByte = '\n'.toByte()

    private var file: File? = null
    /**
     * Set by matchChapterPattern when its probe finds a title; divideLocalBook dereferences it
     * only when that probe returned true.
     */
    private var chapterPattern: Pattern? = null
    /**
     * Charset of the file being divided; it must be set before matchChapterPattern or readChunk
     * runs, because both decode or branch on it.
     */
    private var charsetName: String? = null
    private var fileLength: Long = 0
    /**
     * Counts the pieces cut in the no-title path and numbers their names; reset to 0 at the start
     * of each fresh division.
     */
    private var chapterIndex = 0

    /**
     * Result list; it is cleared at the start of every divideLocalBook call, so a list returned
     * earlier may be emptied by a later call.
     */
    var chapters = mutableListOf<Chapter>()

    var bookId: String? = null
    var book: Book? = null

    /**
     * 从章节起始位置和结束位置读取Buffer
     */
    private fun readChapterBytes(chapter: Chapter, file: File?): ByteArray {
        // If the file cannot be opened, an empty array is returned.
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(file, "r")
        } catch (e: Exception) {
            e.printStackTrace()
            return ByteArray(0)
        }

        try {
            // Positions are byte offsets and the end is exclusive; for example, 100 to 2148 reads
            // 2048 bytes.
            raf.seek(chapter.startPosition.toLong())
            val size = chapter.finishPosition - chapter.startPosition
            val buffer = ByteArray(size)
            raf.read(buffer, 0, size)
            return buffer
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            raf.close()
        }
        // Reached only when seek or read throws.
        return ByteArray(0)
    }

    /**
     * 读取指定文件指定字节的内容字符串
     */
    @Synchronized
    fun readChapterContent(chapter: Chapter, filePath: String?): String {
        // Synchronized on the object, so concurrent reads of chapter text run one at a time.
        var content = ""
        var fileCharset: String? = null
        try {
            val file = File(filePath)
            val bytes = readChapterBytes(chapter, file)
            fileCharset = AppUtils.getFileCharset(file.path)
            val str = String(bytes, Charset.forName(fileCharset))


            // Every occurrence of the chapter name is deleted, not only the heading, so the body
            // does not repeat the title.
            content = str.replace(chapter.name.toString(), "")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return content
    }

    /**
     * Decodes the probe buffer (shorter for a small file) with charsetName and keeps the first
     * pattern that finds a title. In both outcomes it rewinds to offset 0, so the chunk scan
     * starts at the beginning.
     */
    private fun matchChapterPattern(file: RandomAccessFile): Boolean {
        val buffer = ByteArray(chunkSize / 4)
        val length = file.read(buffer, 0, buffer.size)
        for (pstr in chapterPatterns) {
            val pattern = Pattern.compile(pstr, Pattern.MULTILINE)
            val matcher = pattern.matcher(String(buffer, 0, length, Charset.forName(charsetName)))
            if (matcher.find()) {
                chapterPattern = pattern
                file.seek(0)
                return true
            }
        }
        file.seek(0)
        return false
    }

    /**
     * Appends a chapter covering bytes start to finish; the title path passes finish 0 and sets
     * the real end later.
     */
    private fun addChapter(name: String, start: Long, finish: Long) {
        val chapter = Chapter()
        chapter.name = trimChapterName(name)
        chapter.bookId = bookId.toString()
        chapter.chapterId = generateChapterId(bookId, chapter.name)
        chapter.startPosition = start.toInt()
        chapter.finishPosition = finish.toInt()
        chapters.add(chapter)
    }

    // Ends a full chunk after its last LF and rewinds the file to there, so no character is split.
    // A UTF-16 chunk keeps its full even length, as a 0x0A byte there can be half of a character.
    private fun readChunk(raf: RandomAccessFile, buffer: ByteArray): Int {
        val length = raf.read(buffer, 0, buffer.size)
        if (length < buffer.size || charsetName?.startsWith("UTF-16") == true) return length
        var end = length
        // Example: a full 524288-byte read whose last LF is at index 524200 returns 524201 and
        // seeks back 87 bytes; a chunk with no LF is kept whole.
        while (end > 0 && buffer[end - 1] != newlineByte) end--
        if (end == 0) return length
        raf.seek(raf.filePointer - (length - end))
        return end
    }

    /**
     * The random number and the current time make ids differ even for the same book and name, so
     * an id cannot be recomputed later.
     */
    private fun generateChapterId(bookId: String?, name: String?): String =
        MD5Utils.encodeMD5String(bookId + name + Random().nextInt(1000) + System.currentTimeMillis())

    /**
     * Removes CR and LF, then keeps at most the first 30 characters; an empty name is returned as
     * it is.
     */
    private fun trimChapterName(name: String): String {
        var name = name
        if (!TextUtils.isEmpty(name)) {
            name = name.replace("\\r|\\n".toRegex(), "")
            if (name.length > 30) {
                name = name.substring(0, 30)
            }
        }
        return name
    }

    /**
     * Returns the piece counter from the no-title path, not chapters.size.
     */
    fun getChapterCount(): Int {
        return chapterIndex
    }

    fun setChapterCount(chapterIndex: Int) {
        this.chapterIndex = chapterIndex
    }

    /**
     * Returns stored chapters only when the repository knows the book, otherwise an empty list,
     * which makes divideLocalBook split the file.
     */
    private fun queryChapters(context: Context, bookId: String): List<Chapter> {
        val book = RequestRepositoryFactory.getInstance().getBook(bookId)
        return if (book != null) {
            ChapterDataProviderHelper.getHelper(context, bookId).getAllChapters()
        } else {
            ArrayList()
        }
    }

    /**
     * 读取本地Txt文件分割章节
     */
    fun divideLocalBook(context: Context, book: Book, strFilePath: String): List<Chapter> {

        var remaininSize: Int
        // Number of chunks read so far; it triggers a gc every 15 chunks.
        var incCount = 0
        // Title of the chapter still open; it carries across chunks, so a title found in one chunk
        // names a chapter that may end in a later chunk.
        var chapterName = ""

        // Cleared before the lookup, so on the stored-chapter path this list is emptied and then
        // replaced.
        chapters.clear()

        val bookChapterList = queryChapters(context, book.bookId)

        // The file is split only when nothing is stored for the book.
        if (bookChapterList.isEmpty()) {
            chapterIndex = 0
            val bookId = book.bookId
            LocalDivideHelper.book = book

            LocalDivideHelper.bookId = bookId
            val localBookFile = File(strFilePath)
            LocalDivideHelper.file = localBookFile
            // A missing or zero-length file returns the empty list and saves nothing.
            if (!localBookFile.exists()) {
                return chapters
            }

            val bookFileSize = localBookFile.length()
            fileLength = bookFileSize
            if (bookFileSize == 0L) {
                return chapters
            }

            val charsetName = AppUtils.getFileCharset(strFilePath)
            LocalDivideHelper.charsetName = charsetName
            val inputStream = RandomAccessFile(localBookFile, "r")
            var start: Long = 0
            // The probe runs before the first chunk read and leaves the file pointer at 0.
            val useRegex = matchChapterPattern(inputStream)

            val buffer = ByteArray(chunkSize)
            var length = readChunk(inputStream, buffer)

            //如果文件中有章节标题，则按照标题分割章节
            while (length > 0) {
                incCount++
                if (useRegex) {

                    // Each chunk is decoded on its own, and lengthCount counts characters of this
                    // string. Chapter positions stay byte offsets because each text slice is
                    // encoded again to get its size.
                    val contents =
                        String(buffer, 0, length, Charset.forName(charsetName))

                    val matcher = chapterPattern!!.matcher(contents)
                    var lengthCount = 0
                    while (matcher.find()) {
                        val startIndex = matcher.start()
                        // This is the first match in the chunk and it is not at offset 0, so the
                        // text before it either closes the chapter left open or, at the start of
                        // the file, forms a prologue.
                        if (lengthCount == 0 && startIndex != 0) {
                            // 在buffer的中间找到了一个章节，那么上一个章节的大小为
                            val chapterContent =
                                contents.substring(lengthCount, startIndex)
                            //记录长度
                            lengthCount += chapterContent.length
                            // start is 0 only during the first chunk, so this slice is the text
                            // before the first title of the file.
                            if (start == 0L) {
                                // 还没有开始----文件刚开始，记录文件章节开始之前内容的大小
                                val newChapter = Chapter()
                                // If no title was remembered, the text before the first title is
                                // named 序章.
                                if (chapterName.isEmpty()) {
                                    chapterName = "序章"
                                }
                                newChapter.name = chapterName
                                newChapter.bookId = bookId.toString()
                                newChapter.chapterId = generateChapterId(bookId, chapterName)
                                newChapter.startPosition = 0
                                val size =
                                    chapterContent.toByteArray(Charset.forName(charsetName)).size
                                newChapter.finishPosition = size
                                // A leading piece of 6 bytes or fewer, such as a few blank lines,
                                // is dropped.
                                if (newChapter.finishPosition - newChapter.startPosition > 6) {
                                    chapters.add(newChapter)
                                }

                                chapterName = matcher.group()
                                // Opens the chapter for this title at the byte where the leading
                                // text ends; its end is filled in later.
                                addChapter(chapterName, newChapter.finishPosition.toLong(), 0)

                            } else {
                                // 已经开始----每发现一次章节标题，就记录一段文件内容
                                // 上一章的章节尺寸
                                val lastChapter = chapters[chapters.size - 1]
                                // The chapter left open from an earlier chunk already ends at the
                                // chunk boundary, so the bytes before this title extend it from
                                // there.
                                val startPosition = lastChapter.finishPosition
                                val size =
                                    chapterContent.toByteArray(Charset.forName(charsetName)).size
                                lastChapter.finishPosition = startPosition + size

                                // Chapters shorter than 6 bytes are removed; the new chapter still
                                // starts at the removed one's end.
                                if (lastChapter.finishPosition - lastChapter.startPosition < 6) {
                                    chapters.remove(lastChapter)
                                }
                                chapterName = matcher.group()
                                addChapter(chapterName, lastChapter.finishPosition.toLong(), 0)

                            }
                        } else {
                            // With no chapters yet, a title at offset 0 is only remembered. The
                            // next match then records bytes from 0 up to it as a chapter under
                            // this name.
                            if (chapters.size == 0) {
                                chapterName = matcher.group()
                            } else {  // chapters.size() >0
                                // Text from the previous title to this one sets the last chapter's
                                // length, counted from that chapter's start.
                                val tempContent =
                                    contents.substring(lengthCount, matcher.start())
                                //记录长度
                                lengthCount += tempContent.length

                                val tempChapter = chapters[chapters.size - 1]
                                val tempStartPosition = tempChapter.startPosition
                                val tempSize =
                                    tempContent.toByteArray(Charset.forName(charsetName)).size
                                tempChapter.finishPosition = tempStartPosition + tempSize

                                if (tempChapter.finishPosition - tempChapter.startPosition < 6) {
                                    chapters.remove(tempChapter)
                                }
                                chapterName = matcher.group()
                                // The new chapter starts at the byte where the previous chapter
                                // now ends.
                                addChapter(chapterName, tempChapter.finishPosition.toLong(), 0)

                            }
                        }
                    }

                } else {
                    // Without titles, the chunk is cut into pieces of at least splitSize bytes.
                    // For example, if the first LF at or after byte 20480 is at 20530, bytes
                    // start+0 to start+20530 form one chapter, and the next search begins at
                    // 41010.
                    remaininSize = length
                    var cutSize: Int
                    var lastCutSize = 0

                    while (remaininSize > 0) {
                        chapterIndex++
                        if (remaininSize > splitSize) {
                            //read splipSize
                            var shortCutFinish = splitSize + lastCutSize
                            // The cut lands on the LF itself, so that LF becomes the first byte of
                            // the next piece.
                            while (shortCutFinish < length) {
                                if (buffer[shortCutFinish] == newlineByte) {
                                    // LF: 0x0A (Unix)
                                    // CR + LF: 0x0D 0x0A（Windows）
                                    break
                                }
                                shortCutFinish++
                            }
                            // If no LF follows the target, the piece runs to the end of the chunk.
                            if (shortCutFinish >= length) {
                                shortCutFinish = length
                            }
                            //记录章节
                            addChapter(
                                "第" + getChapterCount() + "章",
                                start + lastCutSize,
                                start + shortCutFinish
                            )
                            cutSize = shortCutFinish - lastCutSize
                            remaininSize -= cutSize
                            lastCutSize = shortCutFinish
                        } else {
                            //read remainSize
                            val chapterName = if (getChapterCount() == 1) "序章" else "第" + getChapterCount() + "章"
                            // The name 序章 appears only when the very first piece is also the last
                            // of its chunk, as in a file of at most 20480 bytes; other pieces get
                            // their number.
                            addChapter(chapterName, start + lastCutSize, start + length)
                            remaininSize = 0
                        }
                    }

                }
                // start becomes the absolute byte offset of the next chunk, and on the title path
                // it is also the provisional end of the open chapter.
                start += length.toLong()
                if (useRegex) {
                    // If no chapter exists yet, one is created from byte 0 under the remembered
                    // title.
                    if (chapters.isEmpty()) {
                        addChapter(chapterName, 0, 0)
                    }
                    // The open chapter is extended to the end of this chunk; a later chunk extends
                    // it further or closes it at its next title.
                    chapters[chapters.size - 1].finishPosition = start.toInt()
                }
                // 每读完15次就gc一次
                if (incCount % 15 == 0) {
                    // With full 512 KB chunks, this runs after about every 7.5 MB read.
                    System.gc()
                    System.runFinalization()
                }

                length = readChunk(inputStream, buffer)
            }

            var index = -1
            // Sequence numbers are 0-based and follow file order; they are set before the save, as the
            // chapter table keeps sequence unique.
            for (c in chapters) {
                index++
                c.sequence = index
            }

            if (chapters.isNotEmpty()) {
                // Chapters are saved only if the repository still finds the book; otherwise they
                // are returned without being saved.
                if (RequestRepositoryFactory.getInstance().getBook(bookId.toString()) != null) {
                    LocalRequestRepository.getRepository().saveChapters(
                        book.bookId,
                        chapters
                    )
                }
            }

            inputStream.close()
            System.gc()
            System.runFinalization()
            AppLog.e("size", chapters.size.toString())

        } else {
            // Stored chapters are returned as they are, without being split or saved again.
            chapters = queryChapters(context, book.bookId) as MutableList<Chapter>
        }

        return chapters
    }

}
