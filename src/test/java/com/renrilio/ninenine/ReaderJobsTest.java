package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.torbebex.basic.BasicVariable;
import com.torbebex.reader.manager.speech.SpeechEngineManager;
import com.torbebex.reader.module.listener.ListenerActivity;
import com.torbebex.reader.service.SpeechDownloadService;
import com.torbebex.reader.service.TypefaceDownloadService;
import com.torbebex.basic.utils.params.ReaderParamsUtil;
import com.torbebex.reader.reader.ReaderSetting;
import com.torbebex.basic.bean.Book;
import com.torbebex.reader.module.reader.ReaderActivity;
import android.view.View;
import android.view.ViewGroup;
import com.renrezo.base.cache.ChapterContentCache;
import com.torbebex.basic.bean.Chapter;
import com.torbebex.basic.utils.CommonMethodUtil;
import com.torbebex.reader.bean.reader.ChapterPager;
import com.torbebex.reader.bean.reader.ChapterPagerLine;
import com.torbebex.reader.bean.reader.ChapterWidget;
import com.torbebex.reader.reader.ReaderConstants;
import com.torbebex.reader.widget.reader.ReaderCanvasView;
import com.mitabex.basic.util.ReplaceConstants;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.mitabex.basic.db.repository.LocalDataRepository;
import com.torbebex.basic.bean.History;
import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ReaderJobsTest {

    /**
     * Stops the test's listening as the float window's close does, so that no chapter's end loads the next one, and
     * lets a chapter load under way come back before the windows go (AppHost.closeWindows).
     */
    @After
    public void stopListening() {
        AppHost.onMain(SpeechEngineManager.INSTANCE::destroy);
        AppHost.closeWindows();
    }

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /**
     * The chapter service answers encrypted text whose keys are blanked in the source, so the
     * chapters are put into the app's chapter cache (which the reader reads first) from the
     * server stand-in's chapter links, as a download would.
     */
    private static void cacheChapters(String bookId, String catalogId, int count) throws Exception {
        cacheChapters(bookId, catalogId, count, 1);
    }

    /** As above, chapter 1's text told `times` over (after its title line), so that it takes several pages. */
    private static void cacheChapters(String bookId, String catalogId, int count, int times) throws Exception {
        for (int order = 1; order <= count; order++) {
            String link = server.ApiServer.current().baseUrl() + "chapters/" + bookId + "/" + order + ".txt";
            Chapter chapter = new Chapter();
            chapter.setBookId(bookId);
            chapter.setCatalogId(catalogId);
            chapter.setChapterId(CommonMethodUtil.Companion.hashString(link));
            try (InputStream in = new URL(link).openStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (order == 1) text = text + ("\n" + text.substring(text.indexOf('\n') + 1)).repeat(times - 1);
                ChapterContentCache.saveChapterContent(text, chapter);
            }
        }
    }

    /** The text lines of the page the reader's canvas shows. */
    private static String shownPage(Activity reader) {
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        StringBuilder text = new StringBuilder();
        ChapterPager pager = canvas.getChapterPagerList().get(canvas.getCurrentIndex());
        for (ChapterPagerLine line : pager.getTitleLineList()) text.append(line.getContent());
        text.append('\n');
        for (ChapterPagerLine line : pager.getPagerLineList()) text.append(line.getContent());
        return text.toString();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the reader for the book as the app's routes do and lets it load. */
    private static ActivityController<ReaderActivity> openReader(Book book) throws Exception {
        return openReader(book, true);
    }

    /** pure: the reader runs in pure mode (ads off), set once the app's start has read the server's switch. */
    private static ActivityController<ReaderActivity> openReader(Book book, boolean pure) throws Exception {
        settle(2000);
        BasicVariable.INSTANCE.setPureMode(pure);
        Application app = RuntimeEnvironment.getApplication();
        ReaderActivity.Companion.startActivity(app, book, "test", "", "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ReaderActivity>[] reader = new ActivityController[1];
        AppHost.onMain(() -> reader[0] = Robolectric.buildActivity(ReaderActivity.class, intent).setup());
        settleUntil(() -> {
            ReaderCanvasView canvas = find(reader[0].get().getWindow().getDecorView(), ReaderCanvasView.class);
            return canvas != null && canvas.getChapterPagerList().size() > 1;
        });
        return reader[0];
    }

    /** Lets time pass as settle does until the condition, read on the main thread, holds (a busy machine is slow: 30 s at most). */
    static void settleUntil(java.util.concurrent.Callable<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!AppHost.fromMain(condition) && System.currentTimeMillis() < end) settle(50);
    }

    /** The reader shows a page that starts with the text. */
    private static boolean shows(Activity reader, String start) {
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        return canvas != null && canvas.getCurrentIndex() < canvas.getChapterPagerList().size() && shownPage(reader).startsWith(start);
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The page animations re-post themselves until the clock moves: move it as time passes.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Lets time pass while drawing the window as the display would: the drawer slides in
     * DrawerLayout.computeScroll, which only a draw pass runs (Robolectric draws no frames).
     */
    /** Draws frames as frames does until the condition, read on the main thread, holds (20 s at most). */
    static void framesUntil(Activity reader, java.util.concurrent.Callable<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!AppHost.fromMain(condition) && System.currentTimeMillis() < end) frames(reader, 100);
    }

    private static void frames(Activity activity, long millis) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 50) {
            AppHost.onMain(() -> decor.draw(new android.graphics.Canvas(bitmap)));
            settle(50);
        }
    }

    /** Opens the catalog/bookmark drawer from the settings panel's catalog button. */
    private static androidx.drawerlayout.widget.DrawerLayout openDrawer(Activity reader) throws InterruptedException {
        tap(reader, 0.5f);
        AppHost.onMain(() -> reader.findViewById(R.id.xb).performClick());
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) reader.findViewById(R.id.jxk).getParent();
        framesUntil(reader, () -> drawer.isDrawerOpen(android.view.Gravity.START));
        return drawer;
    }

    private static View tabNamed(ViewGroup strip, String name) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab instanceof android.widget.TextView && name.contentEquals(((android.widget.TextView) tab).getText())) return tab;
        }
        throw new AssertionError("no tab " + name);
    }

    /** A tap on the page at the given share of its width (right third turns forward). */
    private static void tap(Activity reader, float xShare) throws InterruptedException {
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        tap(canvas, canvas.getWidth() * xShare, canvas.getHeight() / 2f);
    }

    private static void tap(ReaderCanvasView canvas, float x, float y) throws InterruptedException {
        AppHost.onMain(() -> {
            long t = SystemClock.uptimeMillis();
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        });
        settle(1000);
    }

    /** Turns to the next page with a tap on the right, once the canvas has finished the turn. */
    private static void turn(Activity reader) throws InterruptedException {
        ReaderCanvasView canvas = AppHost.fromMain(() -> find(reader.getWindow().getDecorView(), ReaderCanvasView.class));
        ChapterPager from = AppHost.fromMain(() -> current(canvas));
        tap(reader, 0.9f);
        settleUntil(() -> current(canvas) != from
                && (canvas.getCurrentPageAnimator$ninenine() == null || !canvas.getCurrentPageAnimator$ninenine().isRunning()));
    }

    @Test
    public void readerShowsFirstChapter() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity reader = openReader(book).get();
        // The first page is the book's front page; the next one starts chapter 1.
        settleUntil(() -> AppHost.visibleTexts(reader).containsAll(List.of("青云剑歌", "林远舟", "52", "万人", "已完结")));
        List<String> front = AppHost.visibleTexts(reader);
        assertTrue(front.toString(), front.contains("青云剑歌") && front.contains("林远舟"));
        assertTrue(front.toString(), front.contains("52") && front.contains("万人") && front.contains("已完结")); // read by 520000, not serial
        tap(reader, 0.9f);
        settleUntil(() -> shows(reader, "第一章 扫地少年\n"));
        String page = shownPage(reader);
        assertTrue(page, page.startsWith("第一章 扫地少年\n"));
        assertTrue(page, page.contains("青云山下的晨雾还未散尽"));
    }

    @Test
    public void leavingSavesProgressAndReopeningResumes() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        Book book = new Book();
        book.setBookId("b1001");
        ActivityController<ReaderActivity> reader = openReader(book);
        tap(reader.get(), 0.9f);
        settleUntil(() -> shows(reader.get(), "第一章 扫地少年\n"));
        tap(reader.get(), 0.9f);
        settleUntil(() -> shows(reader.get(), "第二章 旧剑\n"));
        assertTrue(shownPage(reader.get()), shownPage(reader.get()).startsWith("第二章 旧剑\n"));
        AppHost.onMain(() -> {
            reader.get().onBackPressed();
            reader.pause().stop().destroy();
        });
        settleUntil(() -> LocalDataRepository.INSTANCE.getHistory("b1001") != null && LocalDataRepository.INSTANCE.getHistory("b1001").getSequence() == 1);

        History history = LocalDataRepository.INSTANCE.getHistory("b1001");
        assertEquals(1, history.getSequence());
        Activity again = openReader(history.transform()).get();
        settleUntil(() -> shows(again, "第二章 旧剑\n"));
        assertTrue(shownPage(again), shownPage(again).startsWith("第二章 旧剑\n"));
    }

    @Test
    public void nightModeFromSettingsPanelIsAppliedAndStored() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity reader = openReader(book).get();
        tap(reader, 0.9f);
        View panel = reader.findViewById(R.id.jxq);
        assertEquals(View.GONE, panel.getVisibility());
        tap(reader, 0.5f); // the middle of the page opens the settings panel
        settleUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, panel.getVisibility());

        int day = ReaderParamsUtil.INSTANCE.getBackdropMode().getValue();
        AppHost.onMain(() -> reader.findViewById(R.id.y0f).performClick());
        settleUntil(() -> ReaderParamsUtil.INSTANCE.getBackdropMode().getValue() == 61 && AppHost.visibleTexts(reader).contains("日间"));
        assertEquals(61, (int) ReaderParamsUtil.INSTANCE.getBackdropMode().getValue());
        assertEquals(61, ReaderSetting.INSTANCE.getReaderBackdropMode());
        assertTrue(AppHost.visibleTexts(reader).contains("日间"));

        ShadowSystemClock.advanceBy(Duration.ofMillis(500)); // a user's second tap comes after the app's double-tap guard
        AppHost.onMain(() -> reader.findViewById(R.id.y0f).performClick());
        settleUntil(() -> ReaderParamsUtil.INSTANCE.getBackdropMode().getValue() == day);
        assertEquals(day, (int) ReaderParamsUtil.INSTANCE.getBackdropMode().getValue());
    }

    @Test
    public void listenerSpeaksTheBook() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        Activity shown = openListener("b1001", false);
        SpeechEngineManager speech = SpeechEngineManager.INSTANCE;
        assertEquals(ListenerActivity.class, shown.getClass());
        // The engine stand-in reports playback as it is driven: speaking the book's chapters.
        assertTrue(speech.getPlaying());
        // Started or resumed after a pause: the listener page shows both as playing.
        assertTrue(String.valueOf(speech.getPlayStatus()),
                List.of(SpeechEngineManager.statusPlaying, SpeechEngineManager.statusResumed).contains(speech.getPlayStatus()));
        assertTrue(speech.getChapterName(), List.of("第一章 扫地少年", "第二章 旧剑", "第三章 外门大比", "第四章 问道").contains(speech.getChapterName()));
    }

    @Test
    public void catalogDrawerListsChaptersAndJumps() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        Book book = new Book();
        book.setBookId("b1001");
        ReaderActivity reader = openReader(book).get();
        tap(reader, 0.9f);
        androidx.drawerlayout.widget.DrawerLayout drawer = openDrawer(reader);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        androidx.recyclerview.widget.RecyclerView list = reader.findViewById(R.id.jxk).findViewById(R.id.zr);
        List<String> shown = AppHost.visibleTexts(reader);
        assertTrue(shown.toString(), shown.containsAll(List.of("第一章 扫地少年", "第二章 旧剑", "第三章 外门大比")));
        AppHost.onMain(() -> list.findViewHolderForAdapterPosition(2).itemView.performClick());
        framesUntil(reader, () -> !drawer.isDrawerOpen(android.view.Gravity.START) && shows(reader, "第三章 外门大比\n"));
        assertTrue(!drawer.isDrawerOpen(android.view.Gravity.START));
        assertTrue(shownPage(reader), shownPage(reader).startsWith("第三章 外门大比\n"));
    }

    @Test
    public void chapterBarJumpBackAfterASecondDragReturnsToItsStartChapter() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        Book book = new Book();
        book.setBookId("b1001");
        ReaderActivity reader = openReader(book).get();
        tap(reader, 0.9f);
        View panel = reader.findViewById(R.id.jxq);
        android.widget.SeekBar bar = panel.findViewById(R.id.x1);
        android.widget.SeekBar.OnSeekBarChangeListener drag = (android.widget.SeekBar.OnSeekBarChangeListener) panel;
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        // A drag of the chapter bar from chapter 1 to bar value 2 (chapter 2) jumps there and closes the panel,
        // which the next chapter, loaded after it, closes again.
        tap(reader, 0.5f);
        AppHost.onMain(() -> { drag.onStartTrackingTouch(bar); bar.setProgress(2); drag.onProgressChanged(bar, 2, true); drag.onStopTrackingTouch(bar); });
        settleUntil(() -> shows(reader, "第二章 旧剑\n") && panel.getVisibility() == View.GONE
                && canvas.getChapterPagerList().stream().anyMatch(page -> page.getSequence() == 2));
        // A touch of the bar, from the panel opened again, that does not move it stays on chapter 2.
        tap(reader, 0.5f);
        AppHost.onMain(() -> { drag.onStartTrackingTouch(bar); drag.onStopTrackingTouch(bar); });
        settle(3000);
        assertTrue(shownPage(reader), shownPage(reader).startsWith("第二章 旧剑\n"));
        // A second drag, to chapter 1 and back to 2; jump-back stays on chapter 2.
        AppHost.onMain(() -> {
            drag.onStartTrackingTouch(bar);
            for (int value : new int[]{1, 2}) { bar.setProgress(value); drag.onProgressChanged(bar, value, true); }
            drag.onStopTrackingTouch(bar);
        });
        View jumpBack = panel.findViewById(R.id.xw);
        assertTrue(jumpBack.isShown());
        AppHost.onMain(jumpBack::performClick);
        settle(3000);
        assertTrue(shownPage(reader), shownPage(reader).startsWith("第二章 旧剑\n"));
    }

    @Test
    public void bookmarkAddedFromSettingsShowsInListAndIsRemoved() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        ReaderActivity reader = openReader(book).get();
        tap(reader, 0.9f);
        tap(reader, 0.5f);
        // The settings bar's "more" menu adds a bookmark at the shown page.
        AppHost.onMain(() -> reader.findViewById(R.id.jxq).findViewById(R.id.y0l).performClick());
        android.widget.PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.onMain(() -> more.getContentView().findViewById(R.id.xaa).performClick());
        List<com.torbebex.basic.bean.Bookmark> marks = LocalDataRepository.INSTANCE.getBookmarks("b1001");
        assertEquals(1, marks.size());
        assertEquals("第一章 扫地少年", marks.get(0).getChapterName());

        androidx.drawerlayout.widget.DrawerLayout drawer = openDrawer(reader);
        View tab = tabNamed(reader.findViewById(R.id.dee), "书签");
        AppHost.onMain(tab::performClick);
        framesUntil(reader, () -> {
            View page = ((com.torbebex.reader.module.reader.child.CatalogMarkFragment) reader.getSupportFragmentManager().findFragmentById(R.id.jxk)).getBookmarkFragment().getView();
            androidx.recyclerview.widget.RecyclerView shown = page == null ? null : find(page, androidx.recyclerview.widget.RecyclerView.class);
            return shown != null && shown.getChildCount() > 0; // the bookmark is listed
        });
        androidx.recyclerview.widget.RecyclerView list = find(((com.torbebex.reader.module.reader.child.CatalogMarkFragment) reader.getSupportFragmentManager().findFragmentById(R.id.jxk)).getBookmarkFragment().getView(), androidx.recyclerview.widget.RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(reader).contains("第一章 扫地少年"));
        // A long press offers to delete it.
        AppHost.onMain(() -> list.getChildAt(0).performLongClick());
        android.widget.PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.onMain(() -> delete.getContentView().findViewById(R.id.bb8).performClick());
        assertEquals(0, LocalDataRepository.INSTANCE.getBookmarks("b1001").size());
    }

    /** As settleUntil, failing with what was not reached. */
    private static void until(String what, java.util.concurrent.Callable<Boolean> done) throws InterruptedException {
        settleUntil(done);
        if (!AppHost.fromMain(done)) throw new AssertionError("not reached: " + what);
    }

    /** The fonts list as the reader's settings panel opens it. */
    private static Activity openFonts(ReaderActivity reader) throws Exception {
        tap(reader, 0.9f);
        tap(reader, 0.5f);
        AppHost.onMain(() -> reader.findViewById(R.id.S4).performClick()); // 字体
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(com.torbebex.reader.module.typeface.TypefaceActivity.class.getName(), intent.getComponent().getClassName());
        Activity[] fonts = new Activity[1];
        AppHost.onMain(() -> fonts[0] = Robolectric.buildActivity(com.torbebex.reader.module.typeface.TypefaceActivity.class, intent).setup().get());
        settleUntil(() -> AppHost.visibleTexts(fonts[0]).containsAll(List.of("系统默认", "思源宋体", "思源黑体")));
        return fonts[0];
    }

    @Test
    public void fontTappedInTypefaceListDownloadsAndIsApplied() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        ReaderActivity reader = openReader(book).get();
        Activity fonts = openFonts(reader);
        List<String> shown = AppHost.visibleTexts(fonts);
        assertTrue(shown.toString(), shown.containsAll(List.of("系统默认", "思源宋体", "思源黑体", "下载")));

        androidx.recyclerview.widget.RecyclerView list = AppHost.fromMain(() -> fonts.findViewById(R.id.zr));
        com.torbebex.reader.bean.TypefaceData serif = AppHost.fromMain(() -> ((com.torbebex.reader.adapter.typeface.TypefaceAdapter) list.getAdapter()).getItems().get(1));
        List<Integer> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        AppHost.onMain(() -> list.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { progress.add(serif.getProgress()); }
        }));
        AppHost.onMain(() -> list.findViewHolderForAdapterPosition(1).itemView.performClick()); // 思源宋体: 下载
        AppHost.startService(TypefaceDownloadService.class);
        File file = new File(TypefaceDownloadService.Companion.getFontFilePath(serif.getFileName()));
        until("the font downloaded", () -> serif.getProgress() == 100 && file.isFile() && AppHost.visibleTexts(fonts).contains("使用"));
        // Its progress reached the list as it came in, and the row now offers it for use.
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p > 0 && p < 100));
        assertTrue(AppHost.visibleTexts(fonts).contains("使用"));

        ShadowSystemClock.advanceBy(Duration.ofMillis(500)); // a user's second tap comes after the app's double-tap guard
        AppHost.onMain(() -> list.findViewHolderForAdapterPosition(1).itemView.performClick()); // 使用
        settleUntil(() -> "SYST".equals(ReaderSetting.INSTANCE.getReaderFontTypeface()));
        assertEquals("SYST", ReaderSetting.INSTANCE.getReaderFontTypeface());
        assertEquals("SYST", ReaderParamsUtil.INSTANCE.getTypeface().getValue());
        // The reader lays its pages out again in the downloaded font.
        android.graphics.Typeface font = com.torbebex.reader.utils.ReaderTypefaceUtils.INSTANCE.getTypefaceByType("SYST");
        assertTrue(!font.equals(android.graphics.Typeface.DEFAULT));
        // The same font, not necessarily the same object: the reader cuts chapters on several IO threads at once, and
        // ReaderTypefaceUtils' cache (a check, then a put) lets two of them, or this thread, each load the file.
        until("the reader's text in the font", () -> font.equals(com.torbebex.reader.reader.ReaderConstants.INSTANCE.getTextPaint().getTypeface()));
        AppHost.onMain(() -> ReaderSetting.INSTANCE.setReaderFontTypeface(com.torbebex.reader.utils.ReaderTypefaceUtils.SYSTEM_TYPEFACE));
    }

    @Test
    public void fontTheHostCannotAnswerShowsDownloadAgain() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity fonts = openFonts(openReader(book).get());
        androidx.recyclerview.widget.RecyclerView list = AppHost.fromMain(() -> fonts.findViewById(R.id.zr));
        com.torbebex.reader.bean.TypefaceData sans = AppHost.fromMain(() -> ((com.torbebex.reader.adapter.typeface.TypefaceAdapter) list.getAdapter()).getItems().get(2));
        String hosts = System.getProperty("app.resUrl");
        System.setProperty("app.resUrl", hosts + "/none"); // a prefix under which the stand-in has no fonts: 404
        try {
            AppHost.onMain(() -> list.findViewHolderForAdapterPosition(2).itemView.performClick()); // 思源黑体: 下载
            assertEquals(0, sans.getProgress());
            settleUntil(() -> AppHost.visibleTexts(fonts).contains("0%"));
            assertTrue(AppHost.visibleTexts(fonts).contains("0%"));
            AppHost.startService(TypefaceDownloadService.class);
            // The failed download puts the row back to 下载, so a tap tries again.
            java.util.concurrent.Callable<String> status = () -> ((com.torbebex.reader.adapter.typeface.TypefaceHolder) list.findViewHolderForAdapterPosition(2)).getBinding().statusText.getText().toString();
            until("the download failed", () -> sans.getProgress() == -1 && "下载".equals(status.call()));
            assertEquals("下载", AppHost.fromMain(status));
            assertTrue(!TypefaceDownloadService.Companion.fontExists(sans.getFileName()));
        } finally {
            System.setProperty("app.resUrl", hosts);
        }
    }

    @Test
    public void fontIsInPlaceWhenItsDownloadIsReportedFinished() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity fonts = openFonts(openReader(book).get());
        androidx.recyclerview.widget.RecyclerView list = AppHost.fromMain(() -> fonts.findViewById(R.id.zr));
        com.torbebex.reader.bean.TypefaceData round = AppHost.fromMain(() -> ((com.torbebex.reader.adapter.typeface.TypefaceAdapter) list.getAdapter()).getItems().get(3));
        // Whether the font's file was in place as each finished event (97) reached the list's listener.
        List<Boolean> inPlace = new java.util.concurrent.CopyOnWriteArrayList<>();
        kotlin.jvm.functions.Function1<com.torbebex.reader.download.DownloadEvent, kotlin.Unit> listener = TypefaceDownloadService.Companion.getEventListener();
        TypefaceDownloadService.Companion.setEventListener(event -> {
            if (event.getStatus() == 97) inPlace.add(TypefaceDownloadService.Companion.fontExists(round.getFileName()));
            return listener.invoke(event);
        });
        AppHost.onMain(() -> list.findViewHolderForAdapterPosition(3).itemView.performClick()); // 思源柔黑体: 下载
        AppHost.startService(TypefaceDownloadService.class);
        until("the font downloaded", () -> round.getProgress() == 100 && AppHost.visibleTexts(fonts).contains("使用"));
        assertEquals(List.of(true), inPlace);
    }

    @Test
    public void fontFromAHostSendingNoLengthDownloadsAndIsOffered() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity fonts = openFonts(openReader(book).get());
        androidx.recyclerview.widget.RecyclerView list = AppHost.fromMain(() -> fonts.findViewById(R.id.zr));
        com.torbebex.reader.bean.TypefaceData brush = AppHost.fromMain(() -> ((com.torbebex.reader.adapter.typeface.TypefaceAdapter) list.getAdapter()).getItems().get(4));
        List<Integer> progress = new java.util.concurrent.CopyOnWriteArrayList<>();
        AppHost.onMain(() -> list.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { progress.add(brush.getProgress()); }
        }));
        String hosts = System.getProperty("app.resUrl");
        System.setProperty("app.resUrl", hosts + "/chunked"); // the stand-in's fonts sent without a content length
        try {
            AppHost.onMain(() -> list.findViewHolderForAdapterPosition(4).itemView.performClick()); // 沐瑶软笔手写体: 下载
            AppHost.startService(TypefaceDownloadService.class);
            File file = new File(TypefaceDownloadService.Companion.getFontFilePath(brush.getFileName()));
            until("the font downloaded", () -> brush.getProgress() == 100 && file.isFile() && AppHost.visibleTexts(fonts).contains("使用"));
            // No progress the row showed on the way was below 0.
            assertTrue(progress.toString(), progress.stream().allMatch(p -> p >= 0));
        } finally {
            System.setProperty("app.resUrl", hosts);
        }
    }

    @Test
    public void readerTurnsChaptersWithAdsOn() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity reader = openReader(book, false).get();
        tap(reader, 0.9f);
        settleUntil(() -> shows(reader, "第一章 扫地少年\n"));
        assertTrue(shownPage(reader), shownPage(reader).startsWith("第一章 扫地少年\n"));
        // The chapter-end ad panel lies over the page: taps still turn it.
        tap(reader, 0.9f);
        settleUntil(() -> shows(reader, "第二章 旧剑\n"));
        assertTrue(shownPage(reader), shownPage(reader).startsWith("第二章 旧剑\n"));
    }

    /**
     * The red packets in the text (the server's media config reader_widget_*): one ends each paragraph whose last line
     * leaves it room, drawn on the page. A tap pays its coins (tasks.json rule reader_widget) and it shows as taken with
     * them, a second tap says so, and a tap on the next one within reader_widget_reward_interval seconds is told to wait.
     * Ads on (the reader asks for the book's tasks then): reaching a chapter's last page pays its read_chapters task, once.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // lines measured by their text
    public void redPacketsInTheTextPayAndAChapterReadToItsEndPaysItsTask() throws Exception {
        cacheChapters("b1002", "t1002", 2, 2);
        Book book = new Book();
        book.setBookId("b1002");
        ReaderActivity reader = openReader(book, false).get();
        ReaderCanvasView canvas = AppHost.fromMain(() -> find(reader.getWindow().getDecorView(), ReaderCanvasView.class));
        long money = NativeAdsJobsTest.money();
        turn(reader);
        turn(reader); // chapter 1's second page, its first paragraph's end and the second
        List<ChapterWidget> packets = AppHost.fromMain(() -> current(canvas).getWidgetList());
        assertEquals(2, packets.size());
        assertTrue("the page shows the red packet", AppHost.fromMain(() -> redPacketShown(canvas, packets.get(0))));
        // The newest income first, less reading time's (阅读奖励), which the reading pays as it goes on.
        java.util.concurrent.Callable<List<String>> income = () -> {
            List<String> list = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : NovelJobsTest.data(NovelJobsTest.post("v1/task/income")).getAsJsonArray("list")) {
                String title = e.getAsJsonObject().get("title").getAsString();
                if (!title.equals("阅读奖励")) list.add(title + " " + e.getAsJsonObject().get("score").getAsString());
            }
            return list;
        };
        tap(canvas, packets.get(0));
        AppHost.waitFor(() -> "阅读红包 10".equals(income.call().get(0)) && !redPacketShown(canvas, packets.get(0)), 20000);
        assertEquals("阅读红包 10", income.call().get(0));
        assertTrue("the packet shows as taken", !AppHost.fromMain(() -> redPacketShown(canvas, packets.get(0))));
        assertEquals("10", packets.get(0).getAmount());
        long paid = income.call().stream().filter("阅读红包 10"::equals).count();
        tap(canvas, packets.get(0));
        assertEquals("当前红包已领取～", NovelJobsTest.latestToast());
        tap(canvas, packets.get(1));
        assertTrue(NovelJobsTest.latestToast(), NovelJobsTest.latestToast().matches("\\d+秒后可领取"));
        assertTrue(AppHost.fromMain(() -> redPacketShown(canvas, packets.get(1))));
        assertEquals(paid, income.call().stream().filter("阅读红包 10"::equals).count());

        turn(reader); // the chapter's last page
        assertTrue(AppHost.fromMain(() -> current(canvas).getLastPage()));
        AppHost.waitFor(() -> NativeAdsJobsTest.money() == money + 10 && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 20000);
        assertEquals(money + 10, NativeAdsJobsTest.money());
        assertNotNull(AppHost.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金收款成功,可提现至微信"));
        tap(reader, 0.1f); // back, and to the last page again: paid already
        settleUntil(() -> !current(canvas).getLastPage());
        turn(reader);
        assertTrue(AppHost.fromMain(() -> current(canvas).getLastPage()));
        assertEquals(money + 10, NativeAdsJobsTest.money());
    }

    /**
     * Ads on, signed in: each second the reader shows within the task info's keep time of a page turn counts towards
     * the reading-time task, and each reader_task_time_interval of them is reported (/v1/book/read), which the server
     * adds to today's reading; the timer by the title shows the task with what an interval pays. Past the keep time
     * (counted on the wall clock) with no page turn nothing counts.
     */
    @Test
    public void readingWithPageTurnsCountsItsTimeAndStopsPastTheKeepTime() throws Exception {
        com.torbebex.basic.bean.User user = new com.google.gson.Gson().fromJson(NovelJobsTest.data(NovelJobsTest.post("v1/user/wechat/login", "code", "test-code")), com.torbebex.basic.bean.User.class);
        AppHost.onMain(() -> {
            net.ralterio.kit.utils.user.UserManager.INSTANCE.handleLoginUser(user);
            LocalDataRepository.INSTANCE.saveUser(user);
        });
        // The timer's ring asks for every frame, and each frame Robolectric draws moves the clock by its frame delay:
        // here the test alone moves it.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ZERO);
        try {
            cacheChapters("b1002", "t1002", 2);
            com.torbebex.basic.utils.params.helper.ParamsHelper.ParamsTodayInt progress = com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getReaderTaskStorageProgress();
            AppHost.onMain(() -> progress.setValue(0));
            int before = readSeconds();
            Book book = new Book();
            book.setBookId("b1002");
            ReaderActivity reader = openReader(book, false).get();
            com.torbebex.reader.viewModel.ReaderViewModel model = AppHost.fromMain(() -> new androidx.lifecycle.ViewModelProvider(reader).get(com.torbebex.reader.viewModel.ReaderViewModel.class));
            com.renrilio.ninenine.databinding.ViewReaderTaskTimerCicleBinding timer = AppHost.fromMain(() ->
                    com.renrilio.ninenine.databinding.ViewReaderTaskTimerCicleBinding.bind(((ViewGroup) reader.findViewById(R.id.jxu)).getChildAt(0)));
            until("the timer shows the task", () -> timer.tickerView.getVisibility() == View.VISIBLE && "10".contentEquals(timer.tickerView.getText()));

            turn(reader);
            turn(reader); // from the front page into chapter 1, and on
            long turned = System.currentTimeMillis();
            int read = before + 3 * model.getTaskTimeInterval();
            readOn(() -> readSeconds() < read);
            assertEquals(read, readSeconds());

            // No page turn for longer than the keep time: then a report under way lands, and nothing more counts.
            while (System.currentTimeMillis() < turned + (model.getPagerKeepTime() + 1) * 1000L) settle(500);
            until("no report under way", () -> progress.getValue() < model.getTaskTimeInterval());
            int stored = AppHost.fromMain(progress::getValue), seconds = readSeconds();
            readOn(() -> true);
            assertEquals(stored, (int) AppHost.fromMain(progress::getValue));
            assertEquals(seconds, readSeconds());
        } finally {
            AppHost.onMain(() -> net.ralterio.kit.utils.user.UserManager.INSTANCE.logout(false, null));
            NovelJobsTest.post("v1/user/logout");
        }
    }

    /** Moves the clock a second at a time, letting the reader's tick run, while `more` holds (two minutes at most). */
    private static void readOn(java.util.concurrent.Callable<Boolean> more) throws Exception {
        for (int second = 0; second < 120 && more.call(); second++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            AppHost.onMain(() -> { });
        }
    }

    /** Today's seconds read at the server: what the reading-time task's stage asks for less the seconds it still asks for. */
    private static int readSeconds() throws Exception {
        com.google.gson.JsonObject task = NovelJobsTest.data(NovelJobsTest.post("v1/book/task", "book_id", "b1002")).getAsJsonObject("read_task");
        return task.getAsJsonArray("plan").get(0).getAsJsonObject().get("value").getAsInt() - task.get("next_time").getAsInt();
    }

    private static void tap(ReaderCanvasView canvas, ChapterWidget packet) throws InterruptedException {
        tap(canvas, ReaderConstants.INSTANCE.getContentLineStart() + packet.getLeft() + packet.getHeight() / 2,
                canvas.getContentTopMarginPx$ninenine() + packet.getTop() + packet.getHeight() / 2);
    }

    /** The shown page has an untaken red packet's red in the packet's square. */
    private static boolean redPacketShown(ReaderCanvasView canvas, ChapterWidget packet) {
        android.graphics.Bitmap page = canvas.getPageBuffer().getCurrentBitmap();
        int left = (int) (ReaderConstants.INSTANCE.getContentLineStart() + packet.getLeft()), top = (int) packet.getTop();
        for (int x = left; x < left + packet.getHeight(); x++) {
            for (int y = top; y < top + packet.getHeight(); y++) {
                int c = page.getPixel(x, y);
                if (android.graphics.Color.red(c) > 200 && android.graphics.Color.green(c) < 100 && android.graphics.Color.blue(c) < 100) return true;
            }
        }
        return false;
    }

    /** The mixed ad's loading page, or at once the page of the one the reader has preloaded (ReaderMediaLoaderHelper.showOrLoadMedia). */
    static void assertMixedAdStarted(Intent started) {
        String name = started.getComponent().getClassName();
        assertTrue(name, name.equals(com.torbebex.reader.common.loader.TaskMediaLoadingActivity.class.getName()) || name.startsWith("com.media.vortex."));
    }

    private static ChapterPager current(ReaderCanvasView canvas) {
        return canvas.getChapterPagerList().get(canvas.getCurrentIndex());
    }

    /** The first shown view under the root that an ad network's SDK made (its stand-in's plain ad). */
    private static View adNetworkView(View view) {
        if (!view.isShown()) return null;
        if (view.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.")) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = adNetworkView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Ads on: after every 3 pages of a chapter (the server's reader_inner_media_rules) comes an ad page. It shows the
     * feed ad the mediation serves (the GroMore stand-in's plain ad), counts its exposure when shown, and its
     * 继续阅读下一页 row turns on to the chapter's next text page.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void adPageBetweenPagesShowsTheMediationsFeedAd() throws Exception {
        cacheChapters("b1002", "t1002", 2, 5);
        Book book = new Book();
        book.setBookId("b1002");
        ReaderActivity reader = openReader(book, false).get();
        ReaderCanvasView canvas = AppHost.fromMain(() -> find(reader.getWindow().getDecorView(), ReaderCanvasView.class));
        int exposed = com.torbebex.reader.reader.ReaderStatus.INSTANCE.getSessionAdExposeCount();
        for (int i = 0; i < 3; i++) turn(reader); // the front page, then chapter 1's pages 1 to 3
        assertTrue(AppHost.fromMain(() -> current(canvas).getMediaMarker().isEmpty() && !current(canvas).getPagerLineList().isEmpty()));
        int chapter = AppHost.fromMain(() -> current(canvas).getSequence());
        turn(reader);
        assertEquals("Chapter_Inner", AppHost.fromMain(() -> current(canvas).getMediaMarker()));
        assertEquals(0, (int) AppHost.fromMain(() -> current(canvas).getPagerLineList().size())); // a page of its own: no chapter text under it
        until("the ad is exposed", () -> com.torbebex.reader.reader.ReaderStatus.INSTANCE.getSessionAdExposeCount() > exposed
                && adNetworkView(canvas) != null && adNetworkView(canvas).getGlobalVisibleRect(new android.graphics.Rect()));
        View ad = AppHost.fromMain(() -> adNetworkView(canvas));
        assertTrue("the ad page shows the network's ad", ad != null && AppHost.fromMain(() -> ad.getGlobalVisibleRect(new android.graphics.Rect())));
        AppHost.screenshot(reader, new File("target/reader-ad-page.png"));

        com.renrilio.ninenine.databinding.ItemReaderMediaBinding media = AppHost.fromMain(() -> {
            View page = ad;
            while (!(page.getParent() instanceof ReaderCanvasView)) page = (View) page.getParent();
            return com.renrilio.ninenine.databinding.ItemReaderMediaBinding.bind(page);
        });
        assertEquals("继续阅读下一页", AppHost.fromMain(() -> media.subtitle.getText().toString()));
        AppHost.onMain(media.actionRow::performClick);
        settleUntil(() -> current(canvas).getMediaMarker().isEmpty() && !current(canvas).getPagerLineList().isEmpty());
        assertTrue(AppHost.fromMain(() -> current(canvas).getMediaMarker().isEmpty() && !current(canvas).getPagerLineList().isEmpty()));
        assertEquals(chapter, (int) AppHost.fromMain(() -> current(canvas).getSequence()));
    }

    /**
     * Ads on, from chapter 2 (the server's reader_banner_start_sequence): the banner asks the mediation for its feed
     * ad, shows it at its 90dp, and the chapter's pages are cut again so that the text ends above that height; the
     * bottom bar (battery, time, page x/y) lies over the pages' foot above it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bannerShowsTheFeedAdAndTheTextMakesRoomForIt() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        Book book = new Book();
        book.setBookId("b1001");
        book.setSequence(1);
        ReaderActivity reader = openReader(book, false).get();
        View banner = AppHost.fromMain(() -> reader.findViewById(R.id.jxd));
        ReaderCanvasView canvas = AppHost.fromMain(() -> find(reader.getWindow().getDecorView(), ReaderCanvasView.class));
        int height = Math.round(90 * reader.getResources().getDisplayMetrics().density);
        // The text of the page shown is cut again to end above the banner.
        java.util.concurrent.Callable<Boolean> roomMade = () -> current(canvas).getPagerLineList().stream().allMatch(line -> line.getIndexY() <= canvas.getHeight() - height);
        until("the banner is shown", () -> com.torbebex.reader.reader.helper.ReaderBannerHelper.INSTANCE.getBannerShowed() && banner.getHeight() == height
                && adNetworkView(banner) != null && adNetworkView(banner).getGlobalVisibleRect(new android.graphics.Rect())
                && shows(reader, "第二章 旧剑\n") && roomMade.call());
        View ad = AppHost.fromMain(() -> adNetworkView(banner));
        assertTrue("the banner shows the network's ad", ad != null && AppHost.fromMain(() -> ad.getGlobalVisibleRect(new android.graphics.Rect())));
        ViewGroup content = AppHost.fromMain(() -> (ViewGroup) banner.getParent());
        assertTrue("the banner lies over the pages", AppHost.fromMain(() -> content.indexOfChild(banner) > content.indexOfChild(canvas)));
        View bottomBar = AppHost.fromMain(() -> reader.findViewById(R.id.jxl));
        assertTrue("the bottom bar lies over the pages and shows the page's place", AppHost.fromMain(() -> content.indexOfChild(bottomBar) > content.indexOfChild(canvas)
                && bottomBar.isShown() && ((android.widget.TextView) reader.findViewById(R.id.jxo)).getText().toString().matches("1/\\d+")));
        View battery = AppHost.fromMain(() -> reader.findViewById(R.id.jxe));
        assertTrue("the bottom bar shows the battery", AppHost.fromMain(() -> battery.getWidth() > 0 && battery.getHeight() > 0));
        String page = AppHost.fromMain(() -> shownPage(reader));
        assertTrue(page, page.startsWith("第二章 旧剑\n"));
        for (ChapterPagerLine line : AppHost.fromMain(() -> current(canvas).getPagerLineList())) {
            assertTrue(line.getContent() + " at " + line.getIndexY(), line.getIndexY() <= canvas.getHeight() - height);
        }
        AppHost.screenshot(reader, new File("target/reader-banner.png"));
    }

    /**
     * Ads on: a chapter's last page carries the chapter-end panel; its button shows the reader's mixed ad (the
     * ad-free video) that the reader preloaded through the mediation. The mixed position serves a reward video first
     * (mediation.json's order), whose page shows over the reader; watched and closed, it grants the ad-free time
     * (reader_without_media_time), told and reported.
     */
    @Test
    public void chapterEndPanelShowsTheMixedAd() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        ReaderActivity reader = openReader(book, false).get();
        ReaderCanvasView canvas = AppHost.fromMain(() -> find(reader.getWindow().getDecorView(), ReaderCanvasView.class));
        turn(reader);
        assertTrue(AppHost.fromMain(() -> current(canvas).getLastPage()));
        until("the panel's button is shown", () -> reader.findViewById(R.id.bcw) != null && reader.findViewById(R.id.bcw).isShown());
        View button = AppHost.fromMain(() -> reader.findViewById(R.id.bcw));
        String mixed = com.torbebex.basic.helper.ModuleMediaConfigHelper.INSTANCE.getMixedPositionId();
        until("the mixed ad is preloaded", () -> com.torbebex.reader.manager.ReaderPreloadManager.INSTANCE.hasCachedMixedMedia(mixed));
        com.torbebex.reader.manager.ReaderMediaManager ads = com.torbebex.reader.manager.ReaderMediaManager.INSTANCE;
        assertTrue(!AppHost.fromMain(ads::checkAdFreeValid));
        AppHost.onMain(button::performClick);
        try {
            AppHost.closeAdPage();
            until("the ad-free time granted", () -> ads.checkAdFreeValid() && "观看成功，现在起30分钟内阅读无广告".equals(NovelJobsTest.latestToast()));
            assertEquals("观看成功，现在起30分钟内阅读无广告", NovelJobsTest.latestToast());
            until("the ad-free time reported", () -> server.ApiServer.current().lastFields("/v1/bi/collect") != null
                    && "ad_free".equals(server.ApiServer.current().lastFields("/v1/bi/collect").get("event")));
            String extra = server.ApiServer.current().lastFields("/v1/bi/collect").get("extra");
            assertTrue(extra, extra.contains("\"time_num\":30") && extra.contains("\"book_id\":\"b1001\""));
        } finally {
            // Ads again for the tests after this one.
            AppHost.onMain(() -> {
                ReaderParamsUtil.INSTANCE.getWithoutMediaElapsedRealtime().setValue(-1L);
                ads.refreshAdFreeState();
            });
        }
    }

    /**
     * Starts the listener on the book, with the two base voice archives as a finished download
     * leaves them: the resource host stand-in's packages are not the ones whose prints the app
     * checks them against (see listenerFirstStartDownloadsVoicePackagesAndChecksThem).
     */
    private static Activity openListener(String bookId, boolean pure) throws Exception {
        File dir = new File(ReplaceConstants.getInstance().filePath.toString());
        dir.mkdirs();
        for (String name : new String[]{"aispeech_tts_zh-cn.zip", "aispeech_tts_BV102_24k_streaming.zip"}) new File(dir, name).createNewFile();
        com.torbebex.reader.listener.ListenerStatus status = com.torbebex.reader.listener.ListenerStatus.INSTANCE;
        // This book is spoken.
        return startListener(bookId, pure, shown -> status.isBookLoaded() && bookId.equals(status.getBook().getBookId()) && SpeechEngineManager.INSTANCE.getPlaying()
                && status.getCurrentChapterName().equals(SpeechEngineManager.INSTANCE.getChapterName()));
    }

    /** Starts the listener on the book as the app does; returns its page once it meets the condition (read on the main thread). */
    private static Activity startListener(String bookId, boolean pure, java.util.function.Predicate<Activity> ready) throws Exception {
        settle(2000);
        BasicVariable.INSTANCE.setPureMode(pure);
        // No listening time counted towards a report yet (a report's double offer would pause playback).
        AppHost.onMain(() -> com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getListenerTaskStorageProgress().setValue(0));
        // No out-of-time notice left waiting: an earlier test's listening can stop before the notice's playback ends
        // and clears it; the engine would then speak the notice in place of the book and pause.
        AppHost.onMain(() -> SpeechEngineManager.INSTANCE.setPendingText(""));
        Book book = new Book();
        book.setBookId(bookId);
        Application app = RuntimeEnvironment.getApplication();
        ListenerActivity.Companion.startActivity(app, book, true, "", "");
        AppHost host = new AppHost();
        host.start(shadowOf(app).getNextStartedActivity());
        return host.follow(() -> ready.test(host.shown()), 20000);
    }

    @Test
    public void listenerFirstStartDownloadsVoicePackagesAndChecksThem() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        SpeechEngineManager speech = SpeechEngineManager.INSTANCE;
        File dir = new File(ReplaceConstants.getInstance().filePath.toString());
        for (String name : new String[]{"aispeech_tts_zh-cn.zip", "aispeech_tts_BV102_24k_streaming.zip"}) new File(dir, name).delete();
        speech.setInitRequested(false); // the process's first start: the manager has not looked for its resources yet
        try {
            Activity listener = startListener("b1001", true, shown -> shown instanceof ListenerActivity && AppHost.visibleTexts(shown).contains("正在下载"));
            assertTrue(AppHost.visibleTexts(listener).toString(), AppHost.visibleTexts(listener).contains("正在下载"));
            List<Integer> events = new java.util.concurrent.CopyOnWriteArrayList<>();
            kotlin.jvm.functions.Function1<com.torbebex.reader.download.DownloadEvent, kotlin.Unit> manager = SpeechDownloadService.Companion.getIntegralListener();
            SpeechDownloadService.Companion.setIntegralListener(event -> {
                events.add(event.getStatus());
                return manager.invoke(event);
            });
            AppHost.startService(SpeechDownloadService.class);
            until("the download ended", () -> !speech.getDownloading() && AppHost.visibleTexts(listener).contains("加载失败，点击重试"));
            // Both packages came from the resource host (their bytes made progress), but they are not
            // the packages whose MD5 prints the app checks, so it drops them and offers to try again.
            assertTrue(events.toString(), events.contains(96) && events.get(events.size() - 1) == 98);
            assertTrue(speech.getDownloadFailed());
            assertTrue(!new File(dir, "aispeech_tts_zh-cn.zip").exists());
            assertTrue(AppHost.visibleTexts(listener).toString(), AppHost.visibleTexts(listener).contains("加载失败，点击重试"));
        } finally {
            speech.setDownloading(false);
            speech.setDownloadFailed(false);
            speech.setInitRequested(false);
        }
    }

    @Test
    public void listenerNextAndPreviousSwitchChapters() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        Activity listener = openListener("b1001", true);
        SpeechEngineManager speech = SpeechEngineManager.INSTANCE;
        List<String> names = List.of("第一章 扫地少年", "第二章 旧剑", "第三章 外门大比", "第四章 问道");
        int group = com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup();
        assertEquals(names.get(group), speech.getChapterName());
        AppHost.onMain(() -> listener.findViewById(R.id.yg).performClick()); // next chapter
        settleUntil(() -> names.get(group + 1).equals(speech.getChapterName()) && speech.getPlaying());
        assertEquals(group + 1, com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup());
        assertEquals(names.get(group + 1), speech.getChapterName());
        assertTrue(speech.getPlaying());
        AppHost.onMain(() -> listener.findViewById(R.id.xp).performClick()); // previous chapter
        settleUntil(() -> names.get(group).equals(speech.getChapterName()));
        assertEquals(names.get(group), speech.getChapterName());
    }

    @Test
    public void listenerPlayingPeriodBoundAgainStaysHighlighted() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Activity listener = openListener("b1001", true);
        androidx.recyclerview.widget.RecyclerView periods = listener.findViewById(R.id.T5);
        // Paused from the notification, so that the playing period stays put.
        Application app = RuntimeEnvironment.getApplication();
        AppHost.onMain(() -> app.sendBroadcast(new Intent(app, com.torbebex.reader.service.SpeechNotifyReceiver.class).setAction("speech_notify_click_play")));
        until("the playing period highlighted", () -> !SpeechEngineManager.INSTANCE.getPlaying() && highlightedPeriod(periods) >= 0);
        int playing = AppHost.fromMain(() -> highlightedPeriod(periods));
        // Its row bound again, as when it comes back into view, still shows it as the playing one.
        AppHost.onMain(() -> periods.getAdapter().notifyItemChanged(playing));
        settle(1000);
        assertEquals(playing, (int) AppHost.fromMain(() -> highlightedPeriod(periods)));
    }

    /** The adapter position of the period row shown in the highlight colour and scrolling, or -1. */
    private static int highlightedPeriod(androidx.recyclerview.widget.RecyclerView periods) {
        for (int i = 0; i < periods.getChildCount(); i++) {
            android.widget.TextView text = find(periods.getChildAt(i), android.widget.TextView.class);
            if (text.getCurrentTextColor() == com.torbebex.basic.BasicResource.INSTANCE.getHighlightTextColor() && text.isSelected()) {
                return periods.getChildAdapterPosition(periods.getChildAt(i));
            }
        }
        return -1;
    }

    @Test
    public void listenerOutOfFreeTimeAsksToUnlock() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        Activity listener = openListener("b1001", false); // ads on: free listening time counts
        int group = com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup();
        // The free listening time has run out.
        AppHost.onMain(() -> com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getListenerFreeDuration().setValue(0));
        AppHost.onMain(() -> listener.findViewById(R.id.yg).performClick()); // next chapter
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerUnlockDialogFragment") != null);
        androidx.fragment.app.Fragment dialog = ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerUnlockDialogFragment");
        assertTrue(dialog instanceof com.torbebex.reader.dialogFragment.ListenerUnlockDialogFragment && dialog.isAdded());
        assertEquals(group, com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup());
        assertTrue(!SpeechEngineManager.INSTANCE.getPlaying());
        // Today's free time back for the tests after this one.
        AppHost.onMain(() -> com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getListenerFreeDuration().setValue(900));
    }

    @Test
    public void notificationReceiverDrivesTheListener() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        openListener("b1001", true);
        Application app = RuntimeEnvironment.getApplication();
        int group = com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup();
        // The notification's buttons send these broadcasts to SpeechNotifyReceiver.
        Intent next = new Intent(app, com.torbebex.reader.service.SpeechNotifyReceiver.class).setAction("speech_notify_click_next");
        AppHost.onMain(() -> app.sendBroadcast(next));
        settleUntil(() -> com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup() == group + 1);
        assertEquals(group + 1, com.torbebex.reader.listener.ListenerStatus.INSTANCE.getPosition().getGroup());
        Intent play = new Intent(app, com.torbebex.reader.service.SpeechNotifyReceiver.class).setAction("speech_notify_click_play");
        AppHost.onMain(() -> app.sendBroadcast(play));
        settleUntil(() -> !SpeechEngineManager.INSTANCE.getPlaying());
        assertTrue(!SpeechEngineManager.INSTANCE.getPlaying());
    }
    @Test
    public void listenerPostsForegroundNotification() throws Exception {
        cacheChapters("b1003", "t1003", 2); // a book not loaded yet: the listener loads it afresh
        openListener("b1003", true);
        Application app = RuntimeEnvironment.getApplication();
        // The listener starts SpeechNotifyService, which goes foreground with the book's notification.
        android.app.Service service = AppHost.startService(com.torbebex.reader.service.SpeechNotifyService.class);
        android.app.Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(com.torbebex.reader.service.SpeechNotifyService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shown.contentView != null); // the book's own layout, not the placeholder
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getNotification(com.torbebex.reader.service.SpeechNotifyService.NOTIFICATION_ID) != null);
    }
    /** The listener's dialog fragment shown under the tag. */
    private static androidx.fragment.app.Fragment dialog(Activity listener, String tag) {
        androidx.fragment.app.Fragment dialog = ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, dialog != null && dialog.isAdded());
        return dialog;
    }

    /** An option the app has set on the speech engine stand-in it drives. */
    private static Object engineOption(String key) throws Exception {
        java.lang.reflect.Field engine = SpeechEngineManager.class.getDeclaredField("engine");
        engine.setAccessible(true);
        java.lang.reflect.Field options = com.bytedance.speech.speechengine.SpeechEngine.class.getDeclaredField("options");
        options.setAccessible(true);
        return ((java.util.Map<?, ?>) options.get(engine.get(null))).get(key);
    }

    @Test
    public void listenerSpeedAndVoiceReachTheEngineAndAreStored() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Activity listener = openListener("b1001", true);
        SpeechEngineManager speech = SpeechEngineManager.INSTANCE;
        AppHost.onMain(() -> listener.findViewById(R.id.k3).performClick()); // 语速
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerSpeedDialogFragment") != null);
        View speedPanel = dialog(listener, "ListenerSpeedDialogFragment").getView();
        AppHost.onMain(() -> speedPanel.findViewById(R.id.listener_speed_150).performClick());
        settleUntil(() -> Double.valueOf(1.5).equals(engineOption("tts_speed_ratio")) && AppHost.visibleTexts(listener).contains("语速1.5X"));
        assertEquals(1.5, speech.getSpeedRatio(), 0);
        assertEquals(1.5f, com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getEngineVoiceSpeedRatio().getValue(), 0);
        assertEquals(1.5, engineOption("tts_speed_ratio"));
        assertTrue(AppHost.visibleTexts(listener).contains("语速1.5X"));

        AppHost.onMain(() -> listener.findViewById(R.id.yzp).performClick()); // 音色
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerVoiceDialogFragment") != null
                && ((androidx.recyclerview.widget.RecyclerView) ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager()
                .findFragmentByTag("ListenerVoiceDialogFragment").getView().findViewById(R.id.listener_voice_recycler)).findViewHolderForAdapterPosition(0) != null);
        androidx.recyclerview.widget.RecyclerView voices = dialog(listener, "ListenerVoiceDialogFragment").getView().findViewById(R.id.listener_voice_recycler);
        // 儒雅青年音 is not on the device yet: a tap downloads it and unpacks it into its folder.
        com.torbebex.reader.bean.ListenerVoiceData gentle = ((com.torbebex.reader.adapter.voice.ListenerVoiceAdapter) voices.getAdapter()).getList().get(0);
        assertEquals(-1, gentle.getProgress());
        AppHost.onMain(() -> voices.findViewHolderForAdapterPosition(0).itemView.performClick());
        AppHost.startService(SpeechDownloadService.class);
        File folder = new File(ReplaceConstants.getInstance().speechDirectory, "aispeech_tts_BV100_24k_streaming");
        until("the voice downloaded", () -> gentle.getProgress() == 100 && folder.list() != null && folder.list().length > 0);
        String[] unpacked = folder.list();
        assertTrue(unpacked != null && unpacked.length > 0);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500)); // a user's second tap comes after the app's double-tap guard
        AppHost.onMain(() -> voices.findViewHolderForAdapterPosition(0).itemView.performClick());
        settleUntil(() -> "BV100_24k_streaming".equals(engineOption("tts_voice_offline")) && AppHost.visibleTexts(listener).contains("儒雅青年音") && speech.getPlaying());
        assertEquals("BV100_24k_streaming", com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getEngineVoiceStreamName().getValue());
        assertEquals("BV100_24k_streaming", engineOption("tts_voice_offline"));
        assertEquals(1.5, engineOption("tts_speed_ratio"));
        assertTrue(AppHost.visibleTexts(listener).contains("儒雅青年音"));
        assertTrue(speech.getPlaying());
        AppHost.onMain(() -> speech.changeSpeedRatio(1.0)); // the usual speed for the tests after this one
    }

    @Test
    public void listenerSleepTimerStopsPlayback() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        Activity listener = openListener("b1001", true);
        SpeechEngineManager speech = SpeechEngineManager.INSTANCE;
        assertTrue(speech.getPlaying());
        AppHost.onMain(() -> listener.findViewById(R.id.P5).performClick()); // 定时
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerTimingDialogFragment") != null);
        View timing = dialog(listener, "ListenerTimingDialogFragment").getView();
        long set = SystemClock.uptimeMillis();
        AppHost.onMain(() -> timing.findViewById(R.id.listener_timing_10).performClick()); // 10 minutes
        assertEquals(10, speech.getTimerInterval());
        // Ten minutes pass (the last seconds of them as the clock runs, so the timer ends within a sentence).
        ShadowSystemClock.advanceBy(Duration.ofMillis(set + Duration.ofMinutes(10).minusSeconds(3).toMillis() - SystemClock.uptimeMillis()));
        settle(500);
        assertTrue(speech.getPlaying());
        settleUntil(() -> !speech.getPlaying());
        assertTrue(!speech.getPlaying());
        assertEquals(SpeechEngineManager.statusPaused, speech.getPlayStatus());
        assertEquals(-2, speech.getTimerInterval());
    }

    // SpeechEngineManager: a sleep timer turned off (-1) left its runnable posted, which still paused listening.
    @Test
    public void sleepTimerTurnedOffNoLongerPausesListening() throws Exception {
        SpeechEngineManager speech = SpeechEngineManager.INSTANCE;
        try {
            // A one-minute timer, then "until the chapter ends" chosen instead.
            AppHost.onMain(() -> {
                speech.setTimerInterval(1);
                speech.setTimerInterval(-1);
            });
            ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
            settle(500);
            AppHost.onMain(() -> { });
            // The first timer's expiry would have paused and set the interval back to -2.
            assertEquals(-1, speech.getTimerInterval());
        } finally {
            AppHost.onMain(() -> speech.setTimerInterval(-2));
        }
    }

    @Test
    public void listenerFreeTimeCountsDownAndUnlockDialogOffersVideoAndVip() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        com.torbebex.basic.utils.params.CommonParamsUtil params = com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE;
        Activity listener = openListener("b1001", false); // ads on: free listening time counts
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(900));
        AppHost.waitFor(() -> params.getListenerFreeDuration().getValue() < 900, 20000); // the listening clock ticks each second
        int left = params.getListenerFreeDuration().getValue();
        assertTrue(String.valueOf(left), left < 900 && left > 890);
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerUnlockDialogFragment") != null);
        // With less than 30 minutes left the unlock dialog offers more.
        View unlock = dialog(listener, "ListenerUnlockDialogFragment").getView();
        assertTrue(AppHost.visibleTexts(listener).toString(), AppHost.visibleTexts(listener).contains("再看3个视频全天畅听"));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        AppHost.onMain(() -> unlock.findViewById(R.id.listener_unlock_vip).performClick());
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(com.calmeno.novel.ui.activity.VipCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerUnlockDialogFragment"));

        // Out of time, play asks again; the video button loads the unlock video.
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(0));
        AppHost.onMain(() -> listener.findViewById(R.id.z0f).performClick());
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerUnlockDialogFragment") != null);
        View again = dialog(listener, "ListenerUnlockDialogFragment").getView();
        AppHost.onMain(() -> again.findViewById(R.id.listener_unlock_reward).performClick());
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertMixedAdStarted(shadowOf(app).getNextStartedActivity());
        // The reward video shows; closed once watched, it unlocks the first task's listening time.
        AppHost.closeAdPage();
        settleUntil(() -> params.getListenerFreeDuration().getValue() > 0);
        assertTrue(String.valueOf(params.getListenerFreeDuration().getValue()), params.getListenerFreeDuration().getValue() > 0);
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(900));
    }

    @Test
    public void coverListenButtonOpensListenerOnTheBook() throws Exception {
        cacheChapters("b1002", "t1002", 2);
        File dir = new File(ReplaceConstants.getInstance().filePath.toString());
        dir.mkdirs();
        for (String name : new String[]{"aispeech_tts_zh-cn.zip", "aispeech_tts_BV102_24k_streaming.zip"}) new File(dir, name).createNewFile();
        BasicVariable.INSTANCE.setPureMode(true);
        AppHost.onMain(() -> SpeechEngineManager.INSTANCE.setPendingText("")); // as startListener does
        AppHost host = new AppHost();
        Activity cover = host.start(new Intent(RuntimeEnvironment.getApplication(), com.torbebex.reader.module.cover.CoverActivity.class).putExtra("book_id", "b1002"));
        AppHost.waitFor(() -> AppHost.visibleTexts(cover).contains("星海归途"), 20000); // the book's detail is in
        AppHost.onMain(() -> cover.findViewById(R.id.ar).performClick()); // 听书
        Activity shown = host.follow(() -> host.shown() instanceof ListenerActivity && SpeechEngineManager.INSTANCE.getPlaying()
                && AppHost.visibleTexts(host.shown()).contains("星海归途"), 20000);
        assertEquals(ListenerActivity.class, shown.getClass());
        assertEquals("b1002", com.torbebex.reader.listener.ListenerStatus.INSTANCE.getBook().getBookId());
        assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).contains("星海归途"));
        assertTrue(SpeechEngineManager.INSTANCE.getPlaying());
        assertTrue(SpeechEngineManager.INSTANCE.getChapterName().startsWith("第"));
    }

    @Test
    public void listenReportOffersCoinDoubleReward() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        com.torbebex.basic.utils.params.CommonParamsUtil params = com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE;
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(-999)); // listening unlocked all day
        Activity listener = openListener("b1001", false); // ads on: listening time is counted and reported
        AppHost.onMain(() -> params.getListenerTaskStorageProgress().setValue(12)); // 12 of the 15 seconds a report counts
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("CoinDoubleRewardDialogFragment") != null);
        // The report's answer pays the listen rule's 10 coins and offers to double them.
        View shown = dialog(listener, "CoinDoubleRewardDialogFragment").getView();
        assertEquals("直接领取10金币", ((android.widget.TextView) shown.findViewById(R.id.z0o)).getText().toString());
        assertTrue(!SpeechEngineManager.INSTANCE.getPlaying());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        AppHost.onMain(() -> shown.findViewById(R.id.ccu).performClick()); // double by a video
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertMixedAdStarted(shadowOf(app).getNextStartedActivity());
        // The reward video shows; once watched, the coin task pays double for it (the video's details go with the claim).
        long coins = NovelJobsTest.coins();
        java.util.Map<String, String> before = server.ApiServer.current().lastFields("/v1/task/ad/reward");
        AppHost.closeAdPage();
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("CoinDoubleRewardDialogFragment") == null
                && server.ApiServer.current().lastFields("/v1/task/ad/reward") != before && SpeechEngineManager.INSTANCE.getPlaying());
        java.util.Map<String, String> claim = server.ApiServer.current().lastFields("/v1/task/ad/reward");
        assertEquals("listen_time_double", claim.get("action"));
        assertTrue(claim.get("media_extra"), claim.get("media_extra").contains("\"params_slot_type\":\"RewardVideo\""));
        assertEquals(coins + 10, NovelJobsTest.coins()); // the second 10 of the doubled 20
        // The dialog closes and listening goes on.
        assertEquals(null, ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("CoinDoubleRewardDialogFragment"));
        assertTrue(SpeechEngineManager.INSTANCE.getPlaying());
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(900));
    }
}
