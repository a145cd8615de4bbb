/*
 * Keeps one shared reading session in a singleton: the current book, its fetched details, the
 * chapter list and the reading position. Assigning a non-null bookDetail copies its fields into
 * book, so book must be set before that assignment. The chapter getters all use position.group as
 * an index into chapterList and return an empty value when it falls outside the list. clear()
 * resets the flag, the details and the list, but leaves book and position in place.
 */
package com.torbebex.reader.reader

import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.orhanobut.logger.Logger

/**
 * 小说阅读器状态管理
 */
object ReaderStatus {
    var initialized: Boolean = false //是否已经初始化

    lateinit var book: Book //书籍实体类
    val isBookInitialized get() = ::book.isInitialized //书籍是否已初始化

    //书籍详情数据
    var bookDetail: BookDetail? = null
        set(value) {
            // The field is stored even when it is null, so clear() can reset it without touching
            // book.
            field = value
            if (value == null) return
            // Reading the lateinit book before it is assigned throws
            // UninitializedPropertyAccessException.
            book.apply {
                bookId = value.bookId
                catalogId = value.catalogId
                name = value.name
                cover = value.cover
                description = value.description
                author = value.author
                avatar = value.avatar
                wordNumber = value.wordCount
                serial = value.serial
                score = value.score
                readNumber = value.readNumber
                categories = value.categories
                scoreNumber = value.scoreNumber
                majorCategory = value.majorCategory
                minorCategory = value.minorCategory
                chapterCount = value.chapterCount
                followNumber = value.followerCount
            }
        }

    private var chapterName = ""
    private var chapterId = ""
    private var chapterCount = 0
    var readerStartTime = System.currentTimeMillis() //阅读进入开始时间戳
    var sessionAdExposeCount = 0 //单次阅读广告曝光数量
    var sessionAdClickCount = 0 //单次阅读广告点击数量
    var showedPromptView = false //当前是否已经弹出提示

    private var currentChapter: Chapter? = null //当前章节数据
    val chapterList = ArrayList<Chapter>() //章节列表数据

    var position: Position = Position("") //当前位置
        set(value) {
            // Assigning a position equal to the current one is ignored, so only real moves are
            // logged.
            if (field != value) {
                Logger.t("ReaderStatus").d("阅读页章节定位: Group=${value.group}, Index=${value.index}, Offset=${value.getExtra()}")
                field = value
            }
        }

    /**
     * 小说是否已经初始化
     */
    fun bookInitialized() = ::book.isInitialized

    /**
     * 清除缓存状态
     */
    fun clear() {
        // Once chapterList is empty, every chapter getter returns its empty value, whatever
        // position still holds.
        initialized = false
        bookDetail = null
        chapterList.clear()
    }

    /**
     * 获取当前显示的章节名称
     * @return 章节名称, 可能为空字符串
     */
    fun getChapterName(): String {
        val currentIndex = position.group
        // For example, with 3 chapters a group of 3 or -1 gives "" and a group of 2 gives the last
        // chapter's name.
        if (currentIndex < 0 || currentIndex >= chapterList.size) {
            return ""
        }


        // A chapter with a null name also yields "".
        return chapterList[position.group].name ?: ""
    }

    /**
     * 获取当前章节ID
     * @return 章节ID, 可能为空字符串
     */
    fun getChapterId(): String {
        val currentIndex = position.group

        if (currentIndex < 0 || currentIndex >= chapterList.size) {
            return ""
        }

        return chapterList[position.group].chapterId
    }

    /**
     * 获取当前显示的章节数据
     * @return 章节数据, 可能为空
     */
    fun getCurrentChapter(): Chapter? {
        val currentIndex = position.group
        if (currentIndex < 0 || currentIndex >= chapterList.size) {
            return null
        }

        return chapterList[position.group]
    }

    /**
     * 获取章节目录数量
     * @return 章节目录数量
     */
    fun getChapterCount(): Int = chapterList.size

    /**
     * This is computed again on every read, so a change to the teen mode status takes effect at
     * once: 1 gives no limit, and any other value gives 20.
     */
    val pureModeSequence: Int
        get() = if (CommonParamsUtil.getTeenModeStatus().value == 1) {
            //模式为1时, 插入序号没有限制
            Int.MAX_VALUE
        } else {
            20
        }
}
