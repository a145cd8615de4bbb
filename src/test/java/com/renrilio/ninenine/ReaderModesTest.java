package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.renrezo.base.cache.ChapterContentCache;
import com.torbebex.basic.BasicVariable;
import com.torbebex.basic.bean.Book;
import com.torbebex.basic.bean.Chapter;
import com.torbebex.basic.utils.CommonMethodUtil;
import com.torbebex.basic.utils.params.ReaderParamsUtil;
import com.torbebex.reader.bean.ReaderAnimationType;
import com.torbebex.reader.bean.reader.ChapterPager;
import com.torbebex.reader.module.finish.FinishActivity;
import com.torbebex.reader.module.reader.ReaderActivity;
import com.torbebex.reader.reader.ReaderSetting;
import com.torbebex.reader.reader.ReaderStatus;
import com.torbebex.reader.utils.ReaderSettingUtils;
import com.torbebex.reader.widget.reader.ReaderCanvasView;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

/** The reader engine's page modes, settings panel and end of book, from the reader as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ReaderModesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** The reader settings live in a process-wide object: back to the defaults for the next test. */
    @After
    public void resetSettings() {
        AppHost.onMain(() -> {
            ReaderSetting.INSTANCE.setReaderAnimation(ReaderAnimationType.OVERLAP);
            ReaderSetting.INSTANCE.setReaderContentFontSize(23);
            ReaderSetting.INSTANCE.setReaderContentLineSpace(1.3f);
            ReaderSetting.INSTANCE.setReaderBackdropMode(54);
        });
        AppHost.closeWindows();
    }

    /** The chapters, put into the app's chapter cache from the server stand-in's chapter links, as ReaderJobsTest does. */
    private static void cacheChapters(String bookId, String catalogId, int count) throws Exception {
        for (int order = 1; order <= count; order++) {
            String link = server.ApiServer.current().baseUrl() + "chapters/" + bookId + "/" + order + ".txt";
            Chapter chapter = new Chapter();
            chapter.setBookId(bookId);
            chapter.setCatalogId(catalogId);
            chapter.setChapterId(CommonMethodUtil.Companion.hashString(link));
            try (InputStream in = new URL(link).openStream()) {
                ChapterContentCache.saveChapterContent(new String(in.readAllBytes(), StandardCharsets.UTF_8), chapter);
            }
        }
    }

    /** Starts the reader (ads off) for the book as the app's routes do and lets it load. */
    private static ReaderActivity openReader(String bookId, int sequence) throws Exception {
        settle(2000);
        BasicVariable.INSTANCE.setPureMode(true);
        Book book = new Book();
        book.setBookId(bookId);
        book.setSequence(sequence);
        Application app = RuntimeEnvironment.getApplication();
        ReaderActivity.Companion.startActivity(app, book, "test", "", "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReaderActivity[] reader = new ReaderActivity[1];
        AppHost.onMain(() -> reader[0] = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get());
        // The chapter asked for shows.
        ReaderJobsTest.settleUntil(() -> find(reader[0].getWindow().getDecorView(), ReaderCanvasView.class) != null
                && !find(reader[0].getWindow().getDecorView(), ReaderCanvasView.class).getChapterPagerList().isEmpty()
                && ReaderStatus.INSTANCE.getPosition().getGroup() == sequence);
        return reader[0];
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** A tap on the screen at the given share of its width, mid-height, through the window as a finger would. */
    private static void tap(Activity reader, float xShare) throws InterruptedException {
        tap(reader, xShare, 0.5f);
    }

    private static void tap(Activity reader, float xShare, float yShare) throws InterruptedException {
        View decor = reader.getWindow().getDecorView();
        float x = decor.getWidth() * xShare, y = decor.getHeight() * yShare;
        AppHost.onMain(() -> {
            long t = SystemClock.uptimeMillis();
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        });
        frames(reader, 1000);
    }

    /** Lets time pass while drawing the window as the display would: scroller-driven page slides move in computeScroll, which only a draw pass runs. */
    private static void frames(Activity activity, long millis) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 50) {
            AppHost.onMain(() -> decor.draw(new android.graphics.Canvas(bitmap)));
            settle(50);
        }
    }

    private static void click(Activity reader, int id) throws InterruptedException {
        AppHost.onMain(() -> reader.findViewById(R.id.jxq).findViewById(id).performClick());
        settle(700);
    }

    /**
     * Opens the settings panel with a tap in the page's middle, then its detail panel (font, background, spacing, page mode).
     * The neighbour chapters the reader loads are in first: one that comes in after the tap reports its page as shown
     * again, which closes the panel (a busy machine loads late).
     */
    private static void openDetailPanel(Activity reader) throws InterruptedException {
        AppHost.awaitBackgroundWork();
        ReaderJobsTest.framesUntil(reader, () -> atRest(reader));
        tap(reader, 0.5f);
        ReaderJobsTest.framesUntil(reader, () -> reader.findViewById(R.id.jxq).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.jxq).getVisibility());
        click(reader, R.id.bbe);
    }

    /** No page turn is running on the canvas (a tap during one only ends it). */
    private static boolean atRest(Activity reader) {
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        return canvas == null || canvas.getCurrentPageAnimator$ninenine() == null || !canvas.getCurrentPageAnimator$ninenine().isRunning();
    }

    /** Reading order of the shown page: chapter, then page in it. */
    private static int shownPage() {
        return ReaderStatus.INSTANCE.getPosition().getGroup() * 1000 + ReaderStatus.INSTANCE.getPosition().getIndex();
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

    /** The number of pages the canvas holds for the shown chapter. */
    private static int chapterPageCount(Activity reader) {
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        int group = ReaderStatus.INSTANCE.getPosition().getGroup(), count = 0;
        for (ChapterPager pager : canvas.getChapterPagerList()) if (pager.getSequence() == group) count++;
        return count;
    }

    @Test
    public void pagesTurnInEachModeOfTheSettingsPanel() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        // From chapter 2 on: the book's detail page before chapter 1 takes taps of its own.
        ReaderActivity reader = openReader("b1001", 1);
        Object[][] modes = {
            {R.id.bj, ReaderAnimationType.CURL}, {R.id.bm, ReaderAnimationType.OVERLAP}, {R.id.bn, ReaderAnimationType.TRANSLATION}, {R.id.bk, ReaderAnimationType.LIST},
            {R.id.bl, ReaderAnimationType.NONE},
        };
        for (Object[] mode : modes) {
            ReaderAnimationType type = (ReaderAnimationType) mode[1];
            openDetailPanel(reader);
            click(reader, (Integer) mode[0]);
            assertEquals(type.getValue(), ReaderParamsUtil.INSTANCE.getAnimationMode().getValue());
            AppHost.onMain(reader::onBackPressed);
            // The panel is closed and, where the canvas shows the pages (curl mode has its own view), the next page is in.
            ReaderJobsTest.framesUntil(reader, () -> {
                ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
                return reader.findViewById(R.id.jxq).getVisibility() != View.VISIBLE && (canvas == null || !canvas.isShown()
                        || canvas.getCurrentIndex() < canvas.getChapterPagerList().size() - 1);
            });
            // The list scrolls up and down: its taps are at the bottom and top; the other modes turn sideways.
            boolean list = type == ReaderAnimationType.LIST;
            int before = shownPage();
            tap(reader, list ? 0.5f : 0.9f, list ? 0.9f : 0.5f);
            if (list) tap(reader, 0.5f, 0.9f); // a screen is shorter than a page
            ReaderJobsTest.framesUntil(reader, () -> shownPage() > before && atRest(reader)); // a busy machine draws late
            int after = shownPage();
            assertTrue(type + ": " + before + " -> " + after, after > before);
            tap(reader, list ? 0.5f : 0.1f, list ? 0.1f : 0.5f);
            if (list) tap(reader, 0.5f, 0.1f);
            ReaderJobsTest.framesUntil(reader, () -> shownPage() < after && atRest(reader));
            assertTrue(type + ": back " + after + " -> " + shownPage(), shownPage() < after);
        }
    }

    @Test
    public void readerOpenedWithCurlSavedShowsAndTurnsAPage() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        AppHost.onMain(() -> ReaderSetting.INSTANCE.setReaderAnimation(ReaderAnimationType.CURL));
        ReaderActivity reader = openReader("b1001", 1);
        // The page shows on the curl view, the loading view gone.
        java.util.concurrent.Callable<Boolean> loading = () -> {
            View view = find(reader.getWindow().getDecorView(), com.torbebex.reader.widget.loading.LoadingStatusView.class);
            return view != null && view.isShown();
        };
        java.util.concurrent.Callable<Boolean> drawn = () -> {
            com.torbebex.reader.widget.reader.CurlPageView curl = find(reader.getWindow().getDecorView(), com.torbebex.reader.widget.reader.CurlPageView.class);
            return curl != null && curl.getCurrentPageBitmap() != null;
        };
        ReaderJobsTest.settleUntil(() -> !loading.call() && drawn.call());
        assertTrue(!AppHost.fromMain(loading));
        assertTrue(AppHost.fromMain(drawn));
        int before = shownPage();
        tap(reader, 0.9f);
        ReaderJobsTest.framesUntil(reader, () -> shownPage() > before);
        assertTrue(before + " -> " + shownPage(), shownPage() > before);
    }

    // CurlViewMode: paging back from a chapter's first page loaded nothing, so earlier chapters were out of reach.
    @Test
    public void curlPagesBackFromAChaptersFirstPageIntoThePreviousChapter() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        AppHost.onMain(() -> ReaderSetting.INSTANCE.setReaderAnimation(ReaderAnimationType.CURL));
        ReaderActivity reader = openReader("b1001", 1);
        ReaderJobsTest.settleUntil(() -> {
            com.torbebex.reader.widget.reader.CurlPageView curl = find(reader.getWindow().getDecorView(), com.torbebex.reader.widget.reader.CurlPageView.class);
            return curl != null && curl.getCurrentPageBitmap() != null;
        });
        // Taps on the left page back through chapter 2 and on into chapter 1.
        for (int i = 0; i < 30 && AppHost.fromMain(() -> ReaderStatus.INSTANCE.getPosition().getGroup()) == 1; i++) tap(reader, 0.1f);
        ReaderJobsTest.framesUntil(reader, () -> ReaderStatus.INSTANCE.getPosition().getGroup() == 0);
        assertEquals(0, ReaderStatus.INSTANCE.getPosition().getGroup());
    }

    // ReaderScrollView: a frame drawn between appending a chapter and its posted offset rebuild indexed past the offsets.
    @Test
    public void scrollModeDrawsWhileAnAppendedChapterWaitsForItsOffsets() {
        AppHost.onMain(() -> {
            com.torbebex.reader.widget.reader.ReaderScrollView view = new com.torbebex.reader.widget.reader.ReaderScrollView(RuntimeEnvironment.getApplication());
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 400, 800);
            ChapterPager blank = new ChapterPager(new java.util.ArrayList<>(), 0, new java.util.ArrayList<>());
            // The current chapter, the previous one put in front (its offsets are built at once), then the next one appended.
            view.setPages(java.util.List.of(blank, blank));
            view.prependPages(java.util.List.of(blank));
            view.appendPages(java.util.List.of(blank, blank));
            view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        });
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured by its size
    public void fontSizeBackgroundAndLineSpacingFromTheSettingsPanel() throws Exception {
        cacheChapters("b1001", "t1001", 3);
        ReaderActivity reader = openReader("b1001", 1);
        int pages = chapterPageCount(reader);
        openDetailPanel(reader);
        for (int i = 0; i < 7; i++) click(reader, R.id.cdw); // larger text
        assertEquals(30, (int) ReaderParamsUtil.INSTANCE.getContentFontSize().getValue());
        ReaderJobsTest.settleUntil(() -> chapterPageCount(reader) > pages); // the chapter is laid out again
        int larger = chapterPageCount(reader);
        assertTrue(pages + " -> " + larger, larger > pages);
        click(reader, R.id.X); // line spacing 1.6
        assertEquals(1.6f, ReaderParamsUtil.INSTANCE.getContentSpacing().getValue(), 0.001f);
        ReaderJobsTest.settleUntil(() -> chapterPageCount(reader) > larger);
        int spaced = chapterPageCount(reader);
        assertTrue(larger + " -> " + spaced, spaced > larger);
        for (int i = 0; i < 20; i++) click(reader, R.id.cdx); // smaller text
        assertEquals(10, (int) ReaderParamsUtil.INSTANCE.getContentFontSize().getValue());
        ReaderJobsTest.settleUntil(() -> chapterPageCount(reader) < spaced);
        assertTrue(spaced + " -> " + chapterPageCount(reader), chapterPageCount(reader) < spaced);

        click(reader, R.id.cq); // the second background
        assertEquals(52, (int) ReaderParamsUtil.INSTANCE.getBackdropMode().getValue());
        int colour = ReaderSettingUtils.INSTANCE.getCurrentBackdropColor();
        ReaderCanvasView canvas = find(reader.getWindow().getDecorView(), ReaderCanvasView.class);
        assertEquals(colour, ((android.graphics.drawable.ColorDrawable) canvas.getBackground()).getColor());
    }

    @Test
    public void readingPastTheLastPageOpensTheFinishPage() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        ReaderActivity reader = openReader("b1001", 3);
        assertEquals(3, ReaderStatus.INSTANCE.getPosition().getGroup());
        for (int i = 0; i < 5; i++) tap(reader, 0.9f);
        Intent[] started = new Intent[1];
        ReaderJobsTest.settleUntil(() -> (started[0] = shadowOf(reader).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
    }
}
