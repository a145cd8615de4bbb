/*
 * A reader settings overlay: a FrameLayout that inflates one layout and shows either a header plus
 * bottom bar or a detail panel for font size, typeface, backdrop, line spacing, page animation and
 * auto reading. Each time it becomes visible, onVisibilityChanged calls initialSettingView, which
 * rebuilds every section from the shared ReaderSetting, ReaderStatus and ReaderParamsUtil state
 * and registers this object again as click and seek bar listener. User actions either write
 * ReaderSetting directly and redraw the matching selector, or go out through
 * BasicVariable.eventCallback under string keys such as reader_position_changed and
 * reader_brightness_changed. Many drawables and colours depend on whether the night backdrop is
 * active, so changing it redraws them through refreshReaderNightModeView.
 */
package com.torbebex.reader.widget.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Bookmark
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.extensions.runOnThreadPool
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.config.FeatureConfig
import com.torbebex.reader.module.typeface.TypefaceActivity
import com.torbebex.reader.popup.SettingHeaderMorePopup
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.utils.ReaderTypefaceUtils
import com.mitabex.basic.RequestRepositoryFactory
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.dy.reader.fragment.NovelReportFragment
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewReaderSettingBinding
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.AppUtils

class ReaderSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child and every control
     * is reached through this binding.
     */
    private val binding: ViewReaderSettingBinding =
        ViewReaderSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Chapter seek bar value of the chapter read when a drag starts, so the jump-back button can
     * return to it.
     */
    private var lastChapterProgress: Int = 0

    /**
     * When true, the detail panel replaces the header and bottom bar. handleCheckShowDetailView
     * applies it, and it goes back to false whenever the view goes GONE or is set up again.
     */
    private var showDetailView: Boolean = false

    /**
     * Only the brightness button sets it, and that button toggles it; onClick clears it for every
     * other control. showBottomBrightnessView and refreshReaderNightModeView read it to swap the
     * bottom rows and pick the brightness icon.
     */
    private var showBrightnessView: Boolean = false

    // 自动阅读开关与速度变化回调
    var autoReadCallback: ((isEnable: Boolean, speed: Int) -> Unit)? = null

    /**
     * Whether the book is on the shelf. initialHeaderView fills it on a pool thread, and the shelf
     * button flips it on the main thread; initialHeaderInsertView then shows it.
     */
    private var insertedStatus: Boolean = false

    /**
     * Holds the last popup made by showHeaderMorePopupWindow, so a tap on the backdrop or on any
     * control can dismiss it first. Each open creates a new popup that replaces this one.
     */
    private var settingHeaderMorePopup: SettingHeaderMorePopup? = null

    /**
     * Runs after the night switch. A stored brightness of -1 is first saved as 80, then the value
     * is sent out and placed on the bar. For example, -1 becomes 80, the event carries 80 and the
     * bar shows 80.
     */
    private fun changeBottomBrightnessProgress() {
        if (ReaderSetting.readerBrightness == -1) {
            ReaderSetting.setReaderBrightness(80)
        }
        resetBottomBrightnessProgress()
        initialBottomBrightnessProgress()
    }

    /**
     * Turns a chapter bar value into a Position and jumps only when it names a different chapter
     * from the one being read. On a 10-chapter book, value 5 gives index 4, and nothing happens if
     * index 4 is already current. The host receives the jump through the reader_position_changed
     * event, and the previous and next buttons are updated for the new index.
     */
    private fun changeBottomChapterJump(progress: Int) {
        val position = formatBottomChapterPosition(progress)
        if (position.group == ReaderStatus.position.group) {
            return
        }
        BasicVariable.eventCallback?.invoke("reader_position_changed", hashMapOf("position" to position))
        refreshBottomChapterAction(position.group)
    }

    /**
     * 减小文字显示大小
     */
    private fun decreaseDetailContentFontSize() {
        // Font size stays within 10 to 30. Leaving 30 enables the increase button again and
        // reaching 10 disables the reduce button, so 11 goes to 10 and the reduce button turns
        // off.
        if (ReaderSetting.readerContentFontSize > 10) {
            if (ReaderSetting.readerContentFontSize == 30) {
                binding.topLayout.fontIncrease.isEnabled = true
            }
            ReaderSetting.readerContentFontSize -= 1
            if (ReaderSetting.readerContentFontSize <= 10) {
                binding.topLayout.fontReduce.isEnabled = false
            }
            refreshDetailContentFontSize()
        }
    }

    /**
     * Maps a chapter bar value to a chapter index. Value 0 stays 0, the bar maximum (chapter count
     * - 1) stays the last index, and any other value becomes one less. With 10 chapters, value 5
     * gives index 4 and value 9 gives index 9. The third Position argument is always 0.
     */
    private fun formatBottomChapterPosition(progress: Int): Position {
        val index = if (progress == 0) {
            0
        } else if (progress == ReaderStatus.chapterList.size - 1) {
            ReaderStatus.chapterList.size - 1
        } else {
            progress - 1
        }

        return Position(
            ReaderStatus.book.bookId, index, 0
        )
    }

    /**
     * Toggles a bookmark at the current position and returns 0 on failure, 1 when one was added
     * and 2 when one was removed; the more popup turns these into toasts and label changes. A
     * bookmark is looked up by the book id, the chapter group and position.getExtra().
     */
    private fun handleBookmarkAction(): Int {
        // A group past the end of the chapter list is stored with a sequence equal to the chapter
        // count; otherwise the group itself is used, so the cover (-2) keeps -2. A sequence of -1
        // returns 0 on the next check.
        val sequence = if (ReaderStatus.position.group + 1 > ReaderStatus.chapterList.size) {
            ReaderStatus.chapterList.size
        } else {
            ReaderStatus.position.group
        }

        if (sequence == -1) {
            return 0
        }

        // Bookmarks need the book in local storage, so an unknown book is inserted first, with its
        // chapter count set from the chapter list. An insert result of 0 or less ends with
        // failure.
        if (LocalDataRepository.getBook(ReaderStatus.book.bookId) == null) {
            ReaderStatus.book.chapterCount = ReaderStatus.chapterList.size
            if (LocalDataRepository.insertBook(ReaderStatus.book) <= 0) {
                return 0
            }
        }

        if (!LocalDataRepository.hasBookmark(ReaderStatus.book.bookId, ReaderStatus.position.group, ReaderStatus.position.getExtra())) {
            // A missing current chapter or missing page lines ends with 0 and saves no bookmark,
            // though a book inserted above stays stored.
            val chapter = ReaderStatus.getCurrentChapter() ?: return 0
            val bookmark = Bookmark()
            bookmark.bookId = ReaderStatus.book.bookId
            bookmark.catalogId = ReaderStatus.book.catalogId
            bookmark.chapterId = chapter.chapterId
            bookmark.sequence = sequence
            bookmark.offset = ReaderStatus.position.getExtra()
            bookmark.insertTime = System.currentTimeMillis()
            bookmark.chapterName = chapter.name
            val builder = StringBuilder()
            val list = ReaderDataManager.loadCurrentChapterPageLines() ?: return 0
            // Cover and detail positions get a fixed name built from the book title, and no page
            // text.
            if (ReaderStatus.position.group == -2) {
                bookmark.chapterName = "《${ReaderStatus.book.name}》书籍封面页"
            } else if (ReaderStatus.position.group == -1) {
                bookmark.chapterName = "《${ReaderStatus.book.name}》书籍详情页"
            } else {
                // On the first page of a chapter (index 0), the first three lines are left out
                // when there are at least three. Otherwise every line of the page is joined.
                if (ReaderStatus.position.index == 0 && list.size - 3 >= 0) {
                    for (index in 3 until list.size) {
                        builder.append(list[index].content)
                    }
                } else {
                    for (index in list.indices) {
                        builder.append(list[index].content)
                    }
                }
            }

            val content = builder.toString()
            // Leading and trailing characters with codes up to the space character are trimmed,
            // the text is normalised by AppUtils.normalizeText and cut to 100 characters. A
            // 250-character page keeps its first 100 characters.
            val endContent = content.trim { it <= ' ' }
            val sendContentStr = endContent.trim { it <= ' ' }

            val normalizeText = AppUtils.normalizeText(sendContentStr)
            bookmark.chapterContent = if (normalizeText.length > 100) normalizeText.substring(0, 100) else normalizeText
            LocalDataRepository.insertBookmark(bookmark)

            return 1
        }

        // A bookmark already at this spot is removed instead, which is what makes the action a
        // toggle.
        LocalDataRepository.deleteBookmark(
            ReaderStatus.book.bookId,
            ReaderStatus.position.group,
            ReaderStatus.position.getExtra()
        )

        return 2
    }

    /**
     * Shows either the header and bottom bar or the detail panel, never both, according to
     * showDetailView.
     */
    private fun handleCheckShowDetailView() {
        if (!showDetailView) {
            binding.topTitle.root.visibility = View.VISIBLE
            binding.bottomLayout.root.visibility = View.VISIBLE
            binding.topLayout.root.visibility = View.GONE
        } else {
            binding.topTitle.root.visibility = View.GONE
            binding.bottomLayout.root.visibility = View.GONE
            binding.topLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * 增加文字显示大小
     */
    private fun increaseDetailContentFontSize() {
        // Mirror of the decrease path. Leaving 10 enables reduce again and reaching 30 disables
        // increase, so 29 goes to 30 and the increase button turns off.
        if (ReaderSetting.readerContentFontSize < 30) {
            if (ReaderSetting.readerContentFontSize == 10) {
                binding.topLayout.fontReduce.isEnabled = true
            }
            ReaderSetting.readerContentFontSize += 1
            if (ReaderSetting.readerContentFontSize >= 30) {
                binding.topLayout.fontIncrease.isEnabled = false
            }
            refreshDetailContentFontSize()
        }
    }

    /**
     * Places the stored brightness on the 0–255 bar. Values up to 20 show as 0, higher values show
     * as they are, and a negative value shows 5. For example, 15 gives 0 and 120 gives 120.
     */
    private fun initialBottomBrightnessProgress() {
        if (ReaderSetting.readerBrightness >= 0) {
            binding.bottomLayout.firstSeekBar.progress = if (ReaderSetting.readerBrightness <= 20) {
                0
            } else {
                ReaderSetting.readerBrightness
            }
        } else {
            binding.bottomLayout.firstSeekBar.progress = 5
        }
    }

    /**
     * Sets up the bottom bar on every show: its listeners, the chapter bar range and start value,
     * the brightness bar and the night switch label.
     */
    private fun initialBottomView() {
        // 拦截点击，避免穿透到下层
        binding.bottomLayout.root.setOnClickListener {
        }

        // 底部阅读进度提示语栏
        binding.bottomLayout.frameContainer.visibility = View.GONE
        // 听书
        if (CommonParamsUtil.getTeenModeStatus().value == 1) {
            // When getTeenModeStatus() is 1, the listen button is hidden and gets no listener; in
            // any other case it is shown and wired to onClick.
            binding.bottomLayout.sixthText.visibility = View.GONE
        } else {
            binding.bottomLayout.sixthText.visibility = View.VISIBLE
            binding.bottomLayout.sixthText.setSafeClickListener(this)
        }
        // 正文跳转回退
        binding.bottomLayout.thirdPanel.setSafeClickListener(this)
        // 上一章
        binding.bottomLayout.textFour.setSafeClickListener(this)
        // 下一章
        binding.bottomLayout.textTwo.setSafeClickListener(this)
        // 正文跳转进度
        binding.bottomLayout.secondSeekBar.max = ReaderStatus.chapterList.size - 1
        // The bar's maximum is chapterCount - 1. With no chapters, or on the cover, detail or
        // first chapter (group < 1), the bar starts at 0; else at the value that
        // formatBottomChapterPosition reads as the current chapter (its index + 1).
        if (ReaderStatus.chapterList.isEmpty() || ReaderStatus.position.group < 1) {
            binding.bottomLayout.secondSeekBar.progress = 0
        } else {
            binding.bottomLayout.secondSeekBar.progress = ReaderStatus.position.group + 1
        }
        binding.bottomLayout.secondSeekBar.setOnSeekBarChangeListener(this)
        // 亮度调节
        binding.bottomLayout.firstSeekBar.max = 255
        // Both bars get their positions before their listeners are attached. onProgressChanged
        // also ignores changes that are not from the user, so these settings start no jump or
        // brightness event.
        initialBottomBrightnessProgress()
        showBottomBrightnessView()
        binding.bottomLayout.firstSeekBar.setOnSeekBarChangeListener(this)
        // 目录
        binding.bottomLayout.secondPanel.setSafeClickListener(this)
        binding.bottomLayout.sixthPanel.setSafeClickListener(this)
        // 亮度
        binding.bottomLayout.firstPanel.setSafeClickListener(this)
        // 详情窗
        binding.bottomLayout.fifthPanel.setSafeClickListener(this)

        // The label names the mode the switch leads to: 日间 while the dark backdrop is on, 夜间
        // otherwise, each with a matching icon. onClick sets both again after a toggle.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.bottomLayout.seventhText.text = "日间"
            binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0j)
        } else {
            binding.bottomLayout.seventhText.text = "夜间"
            binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0k)
        }
    }

    /**
     * Highlights one of the five animation buttons for the stored animation. SCROLL shares the
     * list button, and any other value falls back to the no-animation button.
     */
    private fun initialDetailAnimationMode() {
        when (ReaderSetting.readerAnimation) {
            ReaderAnimationType.CURL -> {
                resetDetailAnimationSelector(true)
            }
            ReaderAnimationType.OVERLAP -> {
                resetDetailAnimationSelector(secondCheck = true)
            }
            ReaderAnimationType.TRANSLATION -> {
                resetDetailAnimationSelector(thirdCheck = true)
            }
            ReaderAnimationType.LIST -> {
                resetDetailAnimationSelector(fourthCheck = true)
            }
            ReaderAnimationType.NONE -> {
                resetDetailAnimationSelector(fifthCheck = true)
            }
            ReaderAnimationType.SCROLL -> {
                // 滚动模式与上下翻页共用同一选中项
                resetDetailAnimationSelector(fourthCheck = true)
            }
            else -> {
                resetDetailAnimationSelector(fifthCheck = true)
            }
        }
    }

    /**
     * Highlights the off or the on button from ReaderSetting.autoReadEnabled and shows the speed.
     * It only reads settings, so after the auto-read callback it shows whatever ReaderSetting
     * holds at that moment.
     */
    private fun initialDetailAutoReadMode() {
        val isEnable = ReaderSetting.autoReadEnabled
        val speed = ReaderSetting.autoReadSpeed
        refreshDetailButtonCheckedState(!isEnable, binding.topLayout.autoReadOff)
        refreshDetailButtonCheckedState(isEnable, binding.topLayout.autoReadOn)
        binding.topLayout.autoReadSpeed.text = "$speed"
        LogUtils.d("ReaderSetting", "初始化自动阅读UI: enabled=$isEnable, speed=$speed")
    }

    /**
     * Highlights the backdrop swatch for stored modes 51–55 and 61. Any other value leaves all six
     * swatches as they were.
     */
    private fun initialDetailBackdropMode() {
        when (ReaderSetting.readerBackdropMode) {
            51 -> {
                resetDetailBackdropSelector(firstCheck = true)
            }
            52 -> {
                resetDetailBackdropSelector(secondCheck = true)
            }
            53 -> {
                resetDetailBackdropSelector(thirdCheck = true)
            }
            54 -> {
                resetDetailBackdropSelector(fourthCheck = true)
            }
            55 -> {
                resetDetailBackdropSelector(fifthCheck = true)
            }
            61 -> {
                resetDetailBackdropSelector(sixthCheck = true)
            }
            else -> {
            }
        }
    }

    /**
     * Sets up the detail panel on every show: font buttons, typeface name, the selectors for
     * backdrop, spacing, animation and auto reading, and their listeners.
     */
    private fun initialDetailView() {
        // 拦截点击，避免穿透到下层
        binding.topLayout.detailRoot.setOnClickListener {
        }
        // Each font button starts enabled only when a step in its direction stays within 10–30. At
        // 10 reduce is off, and at 30 increase is off.
        binding.topLayout.fontReduce.isEnabled = ReaderSetting.readerContentFontSize > 10
        binding.topLayout.fontIncrease.isEnabled = ReaderSetting.readerContentFontSize < 30
        refreshDetailContentFontSize()
        binding.topLayout.typefaceName.text = ReaderTypefaceUtils.getFontDisplayName()
        // 刷新上一章/下一章按钮
        refreshBottomChapterAction(ReaderStatus.position.group)
        // 字号减小
        binding.topLayout.fontReduce.setSafeClickListener(this)
        // 字号增加
        binding.topLayout.fontIncrease.setSafeClickListener(this)
        // 字体样式
        binding.topLayout.typeface.setSafeClickListener(this)
        // 书籍背景
        initialDetailBackdropMode()
        binding.topLayout.backdropFirst.setSafeClickListener(this)
        binding.topLayout.backdropSecond.setSafeClickListener(this)
        binding.topLayout.backdropThird.setSafeClickListener(this)
        binding.topLayout.backdropFourth.setSafeClickListener(this)
        binding.topLayout.backdropFifth.setSafeClickListener(this)
        binding.topLayout.backdropSixth.setSafeClickListener(this)
        // 行间距
        initialDetailLineSpaceMode()
        binding.topLayout.spacingFirst.setSafeClickListener(this)
        binding.topLayout.spacingSecond.setSafeClickListener(this)
        binding.topLayout.spacingThird.setSafeClickListener(this)
        binding.topLayout.spacingFourth.setSafeClickListener(this)
        // 翻页样式
        initialDetailAnimationMode()
        binding.topLayout.animationNone.setSafeClickListener(this)
        binding.topLayout.animationList.setSafeClickListener(this)
        binding.topLayout.animationOverlap.setSafeClickListener(this)
        binding.topLayout.animationTranslation.setSafeClickListener(this)
        binding.topLayout.animationCurl.setSafeClickListener(this)
        // 自动阅读
        initialDetailAutoReadMode()
        binding.topLayout.autoReadOff.setSafeClickListener(this)
        binding.topLayout.autoReadOn.setSafeClickListener(this)
        binding.topLayout.autoReadSpeedDown.setSafeClickListener(this)
        binding.topLayout.autoReadSpeedUp.setSafeClickListener(this)
        // 更多阅读设置
        binding.topLayout.moreSettings.setOnClickListener {
            // 获取 FragmentManager
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            // Needs the view's context to be a FragmentActivity, because the cast on the line
            // before throws otherwise. The sheet is shown on that activity's support fragment
            // manager.
            ReaderMoreSettingSheet.show(fragmentManager)
        }

        // 根据FeatureConfig隐藏自动阅读相关控件
        if (!FeatureConfig.isAutoReadEnabled()) {
            // When FeatureConfig reports auto reading as off, the curl animation button and every
            // auto-read control are hidden. Their listeners stay attached, but the controls cannot
            // be tapped while GONE.
            binding.topLayout.animationCurl.visibility = View.GONE  // 隐藏仿真翻页
            binding.topLayout.autoReadLabel.visibility = View.GONE  // 隐藏"自动翻页"标签
            binding.topLayout.autoReadOff.visibility = View.GONE  // 隐藏"关闭"按钮
            binding.topLayout.autoReadOn.visibility = View.GONE    // 隐藏"开启"按钮
            binding.topLayout.autoReadSpeedDown.visibility = View.GONE
            binding.topLayout.autoReadSpeed.visibility = View.GONE
            binding.topLayout.autoReadSpeedUp.visibility = View.GONE
        }
    }

    /**
     * Posts to the main thread because initialHeaderView calls it from a pool thread. The shelf
     * label reads 已加书架 with a dimmed colour once the book is inserted, or 加入书架 with the normal
     * night or day text colour otherwise.
     */
    private fun initialHeaderInsertView() {
        postToMainThread {
            binding.topTitle.insert.text = if (insertedStatus) "已加书架" else "加入书架"
            if (ReaderSettingUtils.isNightBackdrop()) {
                binding.topTitle.insert.setTextColor(
                    if (insertedStatus) {
                        BasicResource.color4DFFFFFF
                    } else {
                        BasicResource.getTextColorOnNight()
                    }
                )
            } else {
                binding.topTitle.insert.setTextColor(
                    if (insertedStatus) {
                        BasicResource.color4D000000
                    } else {
                        BasicResource.getTextColorOnDay()
                    }
                )
            }
        }
    }

    private fun initialHeaderView() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        binding.topTitle.content.setPadding(0, ResUtils.statusBarHeight, 0, 0)
        binding.topTitle.content.setSafeClickListener(this)
        // 返回
        binding.topTitle.back.setSafeClickListener(this)
        // The shelf lookup through RequestRepositoryFactory runs off the main thread. Until it
        // finishes, the label shows whatever value insertedStatus held before.
        runOnThreadPool {
            insertedStatus = RequestRepositoryFactory.getInstance().findBook(ReaderStatus.book.bookId) != null
            initialHeaderInsertView()
        }
        // 加入
        binding.topTitle.insert.setSafeClickListener(this)
        // 更多
        binding.topTitle.more.setSafeClickListener(this)

        // The prompt appears only while headerPrompt is 0, and the value is then set to 1, so it
        // shows on the first open and stays hidden on later ones. Any tap handled by onClick hides
        // it too.
        if (ReaderParamsUtil.headerPrompt.value == 0) {
            ReaderParamsUtil.headerPrompt.value = 1
            binding.topTitle.prompt.visibility = View.VISIBLE
        } else {
            binding.topTitle.prompt.visibility = View.GONE
        }
    }

    /**
     * Full rebuild that runs each time the view becomes visible. It resets both flags, sets up
     * every section, applies night colours and backgrounds, then chooses between the
     * header-and-bottom state and the detail state. A tap on the root first closes an open more
     * popup; only a tap with no popup showing hides the whole view.
     */
    private fun initialSettingView() {
        showDetailView = false
        showBrightnessView = false
        initialHeaderView()
        initialBottomView()
        initialDetailView()
        refreshReaderNightModeView()
        resetSettingViewBackground()
        handleCheckShowDetailView()
        binding.rootLayout.setOnClickListener {
            if (settingHeaderMorePopup != null && settingHeaderMorePopup!!.isShowing) {
                settingHeaderMorePopup!!.dismiss()
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Greys out previous at 0 or below, and next when the value equals the last index. With 10
     * chapters, 0 disables previous and 9 disables next. Callers pass either a chapter group or a
     * chapter bar value.
     */
    private fun refreshBottomChapterAction(chapterProgress: Int) {
        if (chapterProgress <= 0) {
            binding.bottomLayout.textFour.isClickable = false
            binding.bottomLayout.textFour.isEnabled = false
            binding.bottomLayout.textFour.alpha = 0.5F
        } else {
            binding.bottomLayout.textFour.isClickable = true
            binding.bottomLayout.textFour.isEnabled = true
            binding.bottomLayout.textFour.alpha = 1.0F
        }

        if (chapterProgress == ReaderStatus.chapterList.size - 1) {
            binding.bottomLayout.textTwo.isClickable = false
            binding.bottomLayout.textTwo.isEnabled = false
            binding.bottomLayout.textTwo.alpha = 0.5F
        } else {
            binding.bottomLayout.textTwo.isClickable = true
            binding.bottomLayout.textTwo.isEnabled = true
            binding.bottomLayout.textTwo.alpha = 1.0F
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshBottomChapterJumpView(progress: Int) {
        if (progress == 0) {
            binding.bottomLayout.textThree.text = "1/${ReaderStatus.chapterList.size}"
        } else if (progress == ReaderStatus.chapterList.size - 1) {
            binding.bottomLayout.textOne.text = ReaderStatus.chapterList[ReaderStatus.chapterList.size - 1].name
            binding.bottomLayout.textThree.text = "${ReaderStatus.chapterList.size}/${ReaderStatus.chapterList.size}"
        } else {
            binding.bottomLayout.textOne.text = ReaderStatus.chapterList[progress - 1].name
            binding.bottomLayout.textThree.text = "${progress}/${ReaderStatus.chapterList.size}"
        }
        refreshBottomChapterAction(progress)
    }

    /**
     * Picks one of four backgrounds from the checked state and the night backdrop.
     * refreshDetailButtonCheckedState and refreshDetailLineSpaceView use the same four drawables
     * for their own view types.
     */
    private fun refreshDetailAnimationView(isCheck: Boolean, textView: AppCompatTextView) {
        if (isCheck) {
            if (ReaderSettingUtils.isNightBackdrop()) {
                textView.setBackgroundResource(R.drawable.x0m)
            } else {
                textView.setBackgroundResource(R.drawable.x0l)
            }
        } else {
            if (ReaderSettingUtils.isNightBackdrop()) {
                textView.setBackgroundResource(R.drawable.x0o)
            } else {
                textView.setBackgroundResource(R.drawable.x0n)
            }
        }
    }

    /**
     * Same four-way choice as refreshDetailAnimationView, used for the auto-read on and off
     * buttons.
     */
    private fun refreshDetailButtonCheckedState(isCheck: Boolean, view: AppCompatTextView) {
        if (isCheck) {
            if (ReaderSettingUtils.isNightBackdrop()) {
                view.setBackgroundResource(R.drawable.x0m)
            } else {
                view.setBackgroundResource(R.drawable.x0l)
            }
        } else {
            if (ReaderSettingUtils.isNightBackdrop()) {
                view.setBackgroundResource(R.drawable.x0o)
            } else {
                view.setBackgroundResource(R.drawable.x0n)
            }
        }
    }

    /**
     * Same four-way choice, applied to one line spacing option layout.
     */
    private fun refreshDetailLineSpaceView(isCheck: Boolean, constraintLayout: ConstraintLayout) {
        if (isCheck) {
            if (ReaderSettingUtils.isNightBackdrop()) {
                constraintLayout.setBackgroundResource(R.drawable.x0m)
            } else {
                constraintLayout.setBackgroundResource(R.drawable.x0l)
            }
        } else {
            if (ReaderSettingUtils.isNightBackdrop()) {
                constraintLayout.setBackgroundResource(R.drawable.x0o)
            } else {
                constraintLayout.setBackgroundResource(R.drawable.x0n)
            }
        }
    }

    /**
     * Applies night or day colours and icons to the header, bottom bar and detail panel, choosing
     * by ReaderSettingUtils.isNightBackdrop(). It ends by redrawing the shelf label, whose colour
     * also depends on the backdrop.
     */
    private fun refreshReaderNightModeView() {
        if (ReaderSettingUtils.isNightBackdrop()) {
            binding.topTitle.headerBackground.setBackgroundColor(BasicResource.color1AFFFFFF)
            binding.topTitle.back.setImageResource(R.drawable.y0d)
            binding.topTitle.more.setImageResource(R.drawable.y0h)
            binding.bottomLayout.divider.setBackgroundColor(BasicResource.color1AFFFFFF)
            binding.bottomLayout.textFour.setTextColor(BasicResource.getTextColorOnNight())
            binding.bottomLayout.textTwo.setTextColor(BasicResource.getTextColorOnNight())
            // Both seek bars get new thumb and progress drawables. The old progress bounds are
            // copied onto each new progress drawable so it is drawn in the area the bar already
            // laid out.
            val chapterBounds = binding.bottomLayout.secondSeekBar.progressDrawable.bounds
            binding.bottomLayout.secondSeekBar.thumb = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0p, null)
            binding.bottomLayout.secondSeekBar.progressDrawable = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0n, null)
            binding.bottomLayout.secondSeekBar.progressDrawable.bounds = chapterBounds
            val brightnessBounds = binding.bottomLayout.firstSeekBar.progressDrawable.bounds
            binding.bottomLayout.firstSeekBar.progressDrawable = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0n, null)
            binding.bottomLayout.firstSeekBar.thumb = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0p, null)
            binding.bottomLayout.firstSeekBar.progressDrawable.bounds = brightnessBounds
            binding.bottomLayout.secondImage.setImageResource(R.drawable.x0e)
            binding.bottomLayout.fourthImage.setImageResource(R.drawable.x0a)
            binding.bottomLayout.fifthImage.setImageResource(R.drawable.x0g)
            binding.bottomLayout.firstText.setTextColor(BasicResource.getTextColorOnNight())
            // The brightness icon follows showBrightnessView here too, with the same drawables
            // that showBottomBrightnessView uses.
            if (showBrightnessView) {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.c1y)
            } else {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.x0c)
            }
            binding.bottomLayout.secondText.setTextColor(BasicResource.getTextColorOnNight())
            binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0j)
            binding.bottomLayout.seventhText.setTextColor(BasicResource.getTextColorOnNight())
            binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0i)
            binding.bottomLayout.seventhText.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.detailDivider.setBackgroundColor(BasicResource.color1AFFFFFF)
            binding.topLayout.detailTitle.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.fontReduce.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.fontReduce.setBackgroundResource(R.drawable.x0r)
            binding.topLayout.fontSizeText.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.fontIncrease.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.fontIncrease.setBackgroundResource(R.drawable.x0r)
            binding.topLayout.typefaceName.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.typefaceIcon.setImageResource(R.drawable.x0t)
            binding.topLayout.spacingLabel.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.animationLabel.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.backdropIcon.setImageResource(R.drawable.x0v)
            binding.topLayout.lineSpacingIcon.setImageResource(R.drawable.x0z)
            binding.topLayout.fontIcon.setImageResource(R.drawable.y0b)
            binding.topLayout.animationIcon.setImageResource(R.drawable.x0x)
            binding.topLayout.backdropLabel.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.animationOverlap.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.animationList.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.animationTranslation.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.animationNone.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.animationCurl.setTextColor(BasicResource.getTextColorOnNight())

            // 自动阅读区域
            binding.topLayout.autoReadLabel.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.autoReadOff.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.autoReadOn.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.autoReadSpeedDown.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.autoReadSpeedDown.setBackgroundResource(R.drawable.x0o)
            binding.topLayout.autoReadSpeed.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.autoReadSpeedUp.setTextColor(BasicResource.getTextColorOnNight())
            binding.topLayout.autoReadSpeedUp.setBackgroundResource(R.drawable.x0o)
        } else {
            binding.topTitle.headerBackground.setBackgroundColor(BasicResource.color1A000000)
            binding.topTitle.back.setImageResource(R.drawable.y0c)
            binding.topTitle.more.setImageResource(R.drawable.y0f)
            binding.bottomLayout.divider.setBackgroundColor(BasicResource.color1A000000)
            binding.bottomLayout.textFour.setTextColor(BasicResource.getTextColorOnDay())
            binding.bottomLayout.textTwo.setTextColor(BasicResource.getTextColorOnDay())
            val chapterBounds = binding.bottomLayout.secondSeekBar.progressDrawable.bounds
            binding.bottomLayout.secondSeekBar.thumb = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0o, null)
            binding.bottomLayout.secondSeekBar.progressDrawable = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0m, null)
            binding.bottomLayout.secondSeekBar.progressDrawable.bounds = chapterBounds
            val brightnessBounds = binding.bottomLayout.firstSeekBar.progressDrawable.bounds
            binding.bottomLayout.firstSeekBar.progressDrawable = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0m, null)
            binding.bottomLayout.firstSeekBar.thumb = ResourcesCompat.getDrawable(BasicResource.resources, R.drawable.y0o, null)
            binding.bottomLayout.firstSeekBar.progressDrawable.bounds = brightnessBounds
            binding.bottomLayout.secondImage.setImageResource(R.drawable.x0d)
            binding.bottomLayout.fourthImage.setImageResource(R.drawable.c1z)
            binding.bottomLayout.fifthImage.setImageResource(R.drawable.x0f)
            binding.bottomLayout.firstText.setTextColor(BasicResource.getTextColorOnDay())
            if (showBrightnessView) {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.c1x)
            } else {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.x0b)
            }
            binding.bottomLayout.secondText.setTextColor(BasicResource.getTextColorOnDay())
            binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0k)
            binding.bottomLayout.seventhText.setTextColor(BasicResource.getTextColorOnDay())
            binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0h)
            binding.bottomLayout.seventhText.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.detailDivider.setBackgroundColor(BasicResource.color1A000000)
            binding.topLayout.detailTitle.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.fontReduce.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.fontReduce.setBackgroundResource(R.drawable.x0q)
            binding.topLayout.fontSizeText.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.fontIncrease.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.fontIncrease.setBackgroundResource(R.drawable.x0q)
            binding.topLayout.typefaceName.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.typefaceIcon.setImageResource(R.drawable.x0s)
            binding.topLayout.spacingLabel.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.animationLabel.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.backdropIcon.setImageResource(R.drawable.x0u)
            binding.topLayout.lineSpacingIcon.setImageResource(R.drawable.x0y)
            binding.topLayout.fontIcon.setImageResource(R.drawable.y0a)
            binding.topLayout.animationIcon.setImageResource(R.drawable.x0w)
            binding.topLayout.backdropLabel.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.animationOverlap.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.animationList.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.animationTranslation.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.animationNone.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.animationCurl.setTextColor(BasicResource.getTextColorOnDay())

            // 自动阅读区域
            binding.topLayout.autoReadLabel.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.autoReadOff.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.autoReadOn.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.autoReadSpeedDown.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.autoReadSpeedDown.setBackgroundResource(R.drawable.x0p)
            binding.topLayout.autoReadSpeed.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.autoReadSpeedUp.setTextColor(BasicResource.getTextColorOnDay())
            binding.topLayout.autoReadSpeedUp.setBackgroundResource(R.drawable.x0p)
        }
        initialHeaderInsertView()
    }

    /**
     * Sends the stored brightness, or 80 when the stored value is negative. It only raises the
     * event and does not move the bar.
     */
    private fun resetBottomBrightnessProgress() {
        if (ReaderSetting.readerBrightness >= 0) {
            resetReaderScreenBrightness(ReaderSetting.readerBrightness)
        } else {
            resetReaderScreenBrightness(80)
        }
    }

    /**
     * Moves the seek bar only while it is on screen and the book has more than one chapter.
     * It takes the value that formatBottomChapterPosition reads as the current chapter (its index
     * + 1); negative groups (cover, detail) are clamped to 0.
     */
    private fun resetBottomChapterContent(chapterProgress: Int) {
        if (binding.bottomLayout.secondSeekBar.isShown) {
            if (ReaderStatus.getChapterCount() - 1 != 0) {
                val progress = (ReaderStatus.position.group + 1).coerceAtLeast(0)
                binding.bottomLayout.secondSeekBar.progress = progress
            }
        }
        // The button state uses the requested group, which can differ from the bar value set
        // above.
        refreshBottomChapterAction(chapterProgress)
    }

    /**
     * Default arguments let callers name only the checked option. Every other button is redrawn as
     * unchecked, so one call resets the whole row.
     */
    private fun resetDetailAnimationSelector(
        firstCheck: Boolean = false,
        secondCheck: Boolean = false,
        thirdCheck: Boolean = false,
        fourthCheck: Boolean = false,
        fifthCheck: Boolean = false
    ) {
        // 仿真翻页
        refreshDetailAnimationView(firstCheck, binding.topLayout.animationCurl)
        // 覆盖翻页
        refreshDetailAnimationView(secondCheck, binding.topLayout.animationOverlap)
        // 平移翻页
        refreshDetailAnimationView(thirdCheck, binding.topLayout.animationTranslation)
        refreshDetailAnimationView(fourthCheck, binding.topLayout.animationList)
        // 无效果
        refreshDetailAnimationView(fifthCheck, binding.topLayout.animationNone)
    }

    /**
     * Same pattern for the six backdrop swatches, each with its own checked and unchecked
     * drawable.
     */
    private fun resetDetailBackdropSelector(
        firstCheck: Boolean = false,
        secondCheck: Boolean = false,
        thirdCheck: Boolean = false,
        fourthCheck: Boolean = false,
        fifthCheck: Boolean = false,
        sixthCheck: Boolean = false
    ) {
        if (firstCheck) {
            binding.topLayout.backdropFirstSelector.setBackgroundResource(R.drawable.a1b)
        } else {
            binding.topLayout.backdropFirstSelector.setBackgroundResource(R.drawable.a1c)
        }
        if (secondCheck) {
            binding.topLayout.backdropSecondSelector.setBackgroundResource(R.drawable.a1e)
        } else {
            binding.topLayout.backdropSecondSelector.setBackgroundResource(R.drawable.a1f)
        }
        if (thirdCheck) {
            binding.topLayout.backdropThirdSelector.setBackgroundResource(R.drawable.a1h)
        } else {
            binding.topLayout.backdropThirdSelector.setBackgroundResource(R.drawable.a1i)
        }
        if (fourthCheck) {
            binding.topLayout.backdropFourthSelector.setBackgroundResource(R.drawable.a1k)
        } else {
            binding.topLayout.backdropFourthSelector.setBackgroundResource(R.drawable.a1l)
        }
        if (fifthCheck) {
            binding.topLayout.backdropFifthSelector.setBackgroundResource(R.drawable.a1n)
        } else {
            binding.topLayout.backdropFifthSelector.setBackgroundResource(R.drawable.a1o)
        }
        // 夜间背景
        if (sixthCheck) {
            binding.topLayout.backdropSixthSelector.setBackgroundResource(R.drawable.a1q)
        } else {
            binding.topLayout.backdropSixthSelector.setBackgroundResource(R.drawable.a1r)
        }
    }

    /**
     * Same pattern for the four line spacing options.
     */
    private fun resetDetailLineSpaceSelector(
        firstCheck: Boolean = false,
        secondCheck: Boolean = false,
        thirdCheck: Boolean = false,
        fourthCheck: Boolean = false
    ) {
        refreshDetailLineSpaceView(firstCheck, binding.topLayout.spacingFirst)
        refreshDetailLineSpaceView(secondCheck, binding.topLayout.spacingSecond)
        refreshDetailLineSpaceView(thirdCheck, binding.topLayout.spacingThird)
        refreshDetailLineSpaceView(fourthCheck, binding.topLayout.spacingFourth)
    }

    /**
     * Brightness is only reported, through the reader_brightness_changed event. This method
     * changes no window setting itself.
     */
    private fun resetReaderScreenBrightness(brightness: Int) {
        BasicVariable.eventCallback?.invoke("reader_brightness_changed", hashMapOf("brightness" to brightness))
    }

    /**
     * Switches between the bottom row (thirdLayout) and the brightness panel (panelLayout).
     * Opening the panel also hides the chapter hint container. The icon choice here reads
     * ReaderParamsUtil.isDarkBackdropMode.
     */
    private fun showBottomBrightnessView() {
        binding.bottomLayout.thirdLayout.visibility = if (showBrightnessView) View.GONE else View.VISIBLE
        binding.bottomLayout.panelLayout.visibility = if (showBrightnessView) View.VISIBLE else View.GONE

        if (showBrightnessView) {
            binding.bottomLayout.frameContainer.visibility = View.GONE
        }

        if (ReaderParamsUtil.isDarkBackdropMode) {
            if (showBrightnessView) {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.c1y)
            } else {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.x0c)
            }
        } else {
            if (showBrightnessView) {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.c1x)
            } else {
                binding.bottomLayout.firstImage.setImageResource(R.drawable.x0b)
            }
        }
    }

    /**
     * Builds a new popup each time and wires its three actions. It sets the bookmark label from
     * whether a bookmark exists at the current position, then shows the popup anchored at the more
     * button. Every action closes the popup afterwards.
     */
    private fun showHeaderMorePopupWindow() {
        // 更多：报错，书籍详情页，添加书签
        settingHeaderMorePopup = SettingHeaderMorePopup(context).apply {
            setOnActionListener { action ->
                when (action) {
                    "Report" -> {
                        val bundle = Bundle()
                        bundle.putString("bookId", ReaderStatus.book.bookId)
                        // A null reqId is sent as an empty string.
                        bundle.putString("reqId", ReaderStatus.book.reqId ?: "")
                        ContainerActivity.start(context, NovelReportFragment::class.java, bundle)
                    }
                    "Detail" -> {
                        // 封面
                        BasicVariable.eventCallback?.invoke("start_cover", null)
                    }
                    "Bookmark" -> {
                        // 添加/删除书签
                        when (handleBookmarkAction()) {
                            // Result 0 gives a failure toast. Result 1 gives an added toast and
                            // changes the label to 删除书签. Result 2 gives a removed toast and sets
                            // the label back to 添加书签.
                            0 -> ToastUtil.showToastOnMain("书签添加失败")
                            1 -> {
                                ToastUtil.showToastOnMain("书签添加成功")
                                settingHeaderMorePopup?.setBookmarkLabel("删除书签")
                            }
                            else -> {
                                ToastUtil.showToastOnMain("书签已删除")
                                settingHeaderMorePopup?.setBookmarkLabel("添加书签")
                            }
                        }
                    }
                }

                settingHeaderMorePopup?.dismiss()
            }
        }
        if (LocalDataRepository.hasBookmark(ReaderStatus.book.bookId, ReaderStatus.position.group, ReaderStatus.position.getExtra())) {
            settingHeaderMorePopup?.setBookmarkLabel("删除书签")
        } else {
            settingHeaderMorePopup?.setBookmarkLabel("添加书签")
        }
        settingHeaderMorePopup?.showAtLocation(binding.topTitle.more)
    }

    /**
     * Called after the backdrop mode changes. isFromLine is true when the change crosses into or
     * out of mode 61; then the night-dependent colours and the spacing and animation selectors are
     * redrawn too. The background colour and backdrop swatches are always refreshed. For example,
     * going from 61 to 52 passes true, and from 52 to 53 passes false.
     */
    fun changeDetailBackdropMode(isFromLine: Boolean) {
        if (isFromLine) {
            refreshReaderNightModeView()
            initialDetailLineSpaceMode()
            initialDetailAnimationMode()
        }
        resetSettingViewBackground()
        initialDetailBackdropMode()
    }

    /**
     * 在夜间背景与之前的日间背景之间切换
     */
    fun changeReaderNightMode() {
        // Entering night saves the current light mode before writing 61, and leaving night
        // restores it. For example, 53 is saved and 61 written, and the next call writes 53 back.
        if (ReaderSettingUtils.isNightBackdrop()) {
            ReaderSetting.readerBackdropMode = ReaderSetting.readerLightBackdropMode
        } else {
            ReaderSetting.readerLightBackdropMode = ReaderSetting.readerBackdropMode
            ReaderSetting.readerBackdropMode = 61
        }
    }

    /**
     * Matches the exact float literals that the spacing buttons store. Any value other than these
     * four leaves every option as it was.
     */
    fun initialDetailLineSpaceMode() {
        when (ReaderSetting.readerContentLineSpace) {
            1.6F -> {
                resetDetailLineSpaceSelector(true)
            }
            1.3F -> {
                resetDetailLineSpaceSelector(secondCheck = true)
            }
            1.0F -> {
                resetDetailLineSpaceSelector(thirdCheck = true)
            }
            0.8F -> {
                resetDetailLineSpaceSelector(fourthCheck = true)
            }
        }
    }

    /**
     * Shared handler for every control in all three sections. Before acting on the view id, it
     * hides the header prompt, drops the brightness panel flag unless the brightness button was
     * tapped, and closes an open more popup.
     */
    override fun onClick(v: View?) {
        if (binding.topTitle.prompt.visibility == View.VISIBLE) {
            binding.topTitle.prompt.visibility = View.GONE
        }

        // Clearing the flag does not redraw the bottom bar; that happens only when
        // showBottomBrightnessView next runs.
        if (v?.id != R.id.eb) {
            showBrightnessView = false
        }

        // Closing the popup before handling the tap keeps it from staying open across another
        // action.
        if (settingHeaderMorePopup != null && settingHeaderMorePopup!!.isShowing) {
            settingHeaderMorePopup!!.dismiss()
        }

        when (v?.id) {
            R.id.cg -> {
                // 隐藏设置面板
                visibility = View.GONE
            }
            R.id.yzo -> {
                // 加入/移出书架
                BasicVariable.eventCallback?.invoke(
                    if (insertedStatus) "reader_remove_bookshelf" else "reader_insert_bookshelf",
                    null
                )
                // The flag is flipped right after the event, without waiting for a result, so the
                // label changes at once.
                insertedStatus = !insertedStatus
                initialHeaderInsertView()
            }
            R.id.y0l -> {
                // more
                if (settingHeaderMorePopup != null && settingHeaderMorePopup!!.isShowing) {
                    settingHeaderMorePopup?.dismiss()
                } else {
                    showHeaderMorePopupWindow()
                }
            }
            R.id.b1i -> {
                // 听书
                BasicVariable.eventCallback?.invoke("start_listener", null)
            }
            R.id.x0 -> {
                // 上一章
                val position = Position(ReaderStatus.book.bookId, ReaderStatus.position.group - 1, 0)
                // Previous and next do no range check here. The ends are guarded by
                // refreshBottomChapterAction disabling these buttons, and
                // resetBottomChapterContent then updates the bar and buttons for the new group.
                BasicVariable.eventCallback?.invoke("reader_position_changed", hashMapOf("position" to position))
                resetBottomChapterContent(position.group)
            }
            R.id.xy -> {
                // 下一章
                val position = Position(ReaderStatus.book.bookId, ReaderStatus.position.group + 1, 0)
                BasicVariable.eventCallback?.invoke("reader_position_changed", hashMapOf("position" to position))
                resetBottomChapterContent(position.group)
            }
            R.id.xb -> {
                // 目录
                BasicVariable.eventCallback?.invoke("open_category_mark", null)
            }
            R.id.eb -> {
                // 亮度调节
                showBrightnessView = !showBrightnessView
                showBottomBrightnessView()
            }
            R.id.y0f -> {
                // 夜间模式
                changeReaderNightMode()
                // After the switch, the label and icon are set from the new state. The night
                // colours, background, brightness and auto-read highlights are then redrawn, in
                // that order.
                if (ReaderSettingUtils.isNightBackdrop()) {
                    binding.bottomLayout.seventhText.text = "日间"
                    binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0j)
                } else {
                    binding.bottomLayout.seventhText.text = "夜间"
                    binding.bottomLayout.sixthImage.setImageResource(R.drawable.x0k)
                }
                refreshReaderNightModeView()
                resetSettingViewBackground()
                changeBottomBrightnessProgress()
                // 刷新自动阅读相关控件的选中/背景
                initialDetailAutoReadMode()
            }
            R.id.bbe -> {
                // 详情窗
                showDetailView = true
                handleCheckShowDetailView()
            }
            R.id.xw -> {
                // 正文跳转回退
                binding.bottomLayout.frameContainer.visibility = View.GONE
                binding.bottomLayout.thirdPanel.isEnabled = false
                changeBottomChapterJump(lastChapterProgress)
                if (lastChapterProgress < 1) {
                    binding.bottomLayout.secondSeekBar.progress = 0
                } else {
                    binding.bottomLayout.secondSeekBar.progress = lastChapterProgress
                }
                refreshBottomChapterJumpView(lastChapterProgress)
            }
            R.id.cdx -> {
                // 减小文字显示大小
                if (ReaderStatus.position.group < 0) {
                    // Font size taps are ignored on the cover and detail positions, whose groups
                    // are negative.
                    return
                }

                decreaseDetailContentFontSize()
            }
            R.id.cdw -> {
                // 增加文字显示大小
                if (ReaderStatus.position.group < 0) {
                    return
                }

                increaseDetailContentFontSize()
            }
            R.id.S4 -> {
                // 字体setting
                binding.topLayout.detailRoot.visibility = View.GONE
                TypefaceActivity.startActivity(context)
            }
            R.id.cm -> {
                // 阅读背景 51
                val refresh = ReaderSetting.readerBackdropMode == 61
                ReaderSetting.readerBackdropMode = 51
                changeDetailBackdropMode(refresh)
            }
            R.id.cq -> {
                // 阅读背景 52
                val refresh = ReaderSetting.readerBackdropMode == 61
                ReaderSetting.readerBackdropMode = 52
                changeDetailBackdropMode(refresh)
            }
            R.id.cu -> {
                // 阅读背景 53
                val refresh = ReaderSetting.readerBackdropMode == 61
                ReaderSetting.readerBackdropMode = 53
                changeDetailBackdropMode(refresh)
            }
            R.id.co -> {
                // 阅读背景 54
                val refresh = ReaderSetting.readerBackdropMode == 61
                ReaderSetting.readerBackdropMode = 54
                changeDetailBackdropMode(refresh)
            }
            R.id.ck -> {
                // 阅读背景 55
                val refresh = ReaderSetting.readerBackdropMode == 61
                ReaderSetting.readerBackdropMode = 55
                changeDetailBackdropMode(refresh)
            }
            R.id.cs -> {
                // 夜间背景
                val refresh = ReaderSetting.readerBackdropMode != 61
                ReaderSetting.readerBackdropMode = 61
                changeDetailBackdropMode(refresh)
            }
            R.id.X -> {
                // 行间距 1.6
                ReaderSetting.readerContentLineSpace = 1.6F
                // Writing the setting and then running initialDetailLineSpaceMode moves the
                // highlight to the tapped option.
                initialDetailLineSpaceMode()
            }
            R.id.h0 -> {
                // 行间距 1.3
                ReaderSetting.readerContentLineSpace = 1.3F
                initialDetailLineSpaceMode()
            }
            R.id.j0 -> {
                // 行间距 1.0
                ReaderSetting.readerContentLineSpace = 1.0F
                initialDetailLineSpaceMode()
            }
            R.id.Z -> {
                // 行间距 0.8
                ReaderSetting.readerContentLineSpace = 0.8F
                initialDetailLineSpaceMode()
            }
            R.id.bm -> {
                // 覆盖翻页
                ReaderSetting.readerAnimation = ReaderAnimationType.OVERLAP
                initialDetailAnimationMode()
            }
            R.id.bn -> {
                // 平移翻页
                ReaderSetting.readerAnimation = ReaderAnimationType.TRANSLATION
                initialDetailAnimationMode()
            }
            R.id.bk -> {
                // Stores LIST. initialDetailAnimationMode also highlights this same button for
                // SCROLL.
                ReaderSetting.readerAnimation = ReaderAnimationType.LIST
                initialDetailAnimationMode()
            }
            R.id.bl -> {
                // 无效果
                ReaderSetting.readerAnimation = ReaderAnimationType.NONE
                initialDetailAnimationMode()
            }
            R.id.bj -> {
                // 仿真翻页
                ReaderSetting.readerAnimation = ReaderAnimationType.CURL
                initialDetailAnimationMode()
            }
            R.id.b9 -> {
                // 自动阅读 - 关闭
                autoReadCallback?.invoke(false, ReaderSetting.autoReadSpeed)
                // The switch state is not written here. The callback receives the wanted state and
                // the current speed, and the highlight is then read again from ReaderSetting.
                initialDetailAutoReadMode()
            }
            R.id.ca -> {
                // 自动阅读 - 开启
                autoReadCallback?.invoke(true, ReaderSetting.autoReadSpeed)
                initialDetailAutoReadMode()
            }
            R.id.cb -> {
                // 减慢速度
                ReaderSetting.autoReadSpeed = (ReaderSetting.autoReadSpeed - 1).coerceAtLeast(1)
                // Speed is kept within 1–10 and saved before the callback, which gets the current
                // enabled flag. At 1, a further decrease stays 1.
                binding.topLayout.autoReadSpeed.text = "${ReaderSetting.autoReadSpeed}"
                autoReadCallback?.invoke(ReaderSetting.autoReadEnabled, ReaderSetting.autoReadSpeed)
            }
            R.id.cd -> {
                // 加快速度
                ReaderSetting.autoReadSpeed = (ReaderSetting.autoReadSpeed + 1).coerceAtMost(10)
                // At 10, a further increase stays 10.
                binding.topLayout.autoReadSpeed.text = "${ReaderSetting.autoReadSpeed}"
                autoReadCallback?.invoke(ReaderSetting.autoReadEnabled, ReaderSetting.autoReadSpeed)
            }
        }
    }

    /**
     * Only user drags matter. On the chapter bar, a value from 0 to the chapter count shows the
     * hint and preview and enables jump back. On the brightness bar, the live value is sent with a
     * floor of 20 but not saved, so dragging to 8 sends 20.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser && seekBar.id == R.id.x1) {
            if (ReaderStatus.chapterList.isNotEmpty() && progress <= ReaderStatus.chapterList.size && progress >= 0) {
                binding.bottomLayout.frameContainer.visibility = View.VISIBLE
                binding.bottomLayout.thirdPanel.isEnabled = true
                refreshBottomChapterJumpView(progress)
            }
        } else if (fromUser && seekBar.id == R.id.ef) {
            resetReaderScreenBrightness(20.coerceAtLeast(seekBar.progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (seekBar.id == R.id.x1) {
            // Stores the bar value of the chapter being read at drag start (cover and detail count
            // as index 0), one past its index, so that jump-back resolves back to it through
            // formatBottomChapterPosition. For example, index 4 on a 10-chapter book is stored as 5
            // and maps back to index 4.
            lastChapterProgress = ReaderStatus.position.group.coerceAtLeast(0) + 1
        }
    }

    /**
     * Releasing the chapter bar performs the jump. Releasing the brightness bar saves and sends
     * the raw value with no floor: releasing at 8 stores and sends 8, which
     * initialBottomBrightnessProgress later shows as 0.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (seekBar.id == R.id.x1) {
            changeBottomChapterJump(seekBar.progress)
            refreshBottomChapterJumpView(seekBar.progress)
        } else if (seekBar.id == R.id.ef) {
            ReaderSetting.setReaderBrightness(seekBar.progress)
            resetReaderScreenBrightness(seekBar.progress)
        }
    }

    /**
     * Android also calls this when an ancestor's visibility changes, with changedView set to that
     * ancestor. Any state other than GONE, INVISIBLE included, rebuilds the whole view; GONE only
     * resets the detail flag. The new visibility is reported through setting_visible_changed every
     * time.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.GONE) {
            showDetailView = false
        } else {
            initialSettingView()
        }
        BasicVariable.eventCallback?.invoke("setting_visible_changed", hashMapOf("visibility" to visibility))
    }

    /**
     * Shows the stored size. The increase and decrease paths and initialDetailView call it after
     * each change.
     */
    fun refreshDetailContentFontSize() {
        binding.topLayout.fontSizeText.text = "${ReaderSetting.readerContentFontSize}"
    }

    /**
     * Paints the header content, bottom bar and detail panel with the current backdrop colour, so
     * it has to run after every backdrop mode change.
     */
    fun resetSettingViewBackground() {
        binding.topTitle.content.setBackgroundColor(ReaderSettingUtils.currentBackdropColor)
        binding.bottomLayout.root.setBackgroundColor(ReaderSettingUtils.currentBackdropColor)
        binding.topLayout.detailRoot.setBackgroundColor(ReaderSettingUtils.currentBackdropColor)
    }

    /**
     * 更新自动阅读开关状态（用于外部同步状态）
     */
    fun setAutoReadRunning(isRunning: Boolean) {
        // Redraws only the on and off highlights from the given running state. It touches neither
        // ReaderSetting nor the speed label, so a later initialDetailAutoReadMode redraws them
        // from the stored setting.
        refreshDetailButtonCheckedState(!isRunning, binding.topLayout.autoReadOff)
        refreshDetailButtonCheckedState(isRunning, binding.topLayout.autoReadOn)
    }
}
