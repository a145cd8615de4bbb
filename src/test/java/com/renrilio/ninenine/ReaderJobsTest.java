package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.torbebex.basic.BasicVariable;
import com.torbebex.reader.manager.speech.SpeechEngineManager;
import com.torbebex.reader.module.listener.ListenerActivity;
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ReaderJobsTest {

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
        BasicVariable.INSTANCE.setAdEnabled(pure);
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

    /** Lets time pass as settle does until the condition, read on the main thread, holds (a busy machine is slow: 20 s at most). */
    private static void settleUntil(java.util.concurrent.Callable<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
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
        for (long end = System.currentTimeMillis() + 20000; !AppHost.fromMain(() -> drawer.isDrawerOpen(android.view.Gravity.START)) && System.currentTimeMillis() < end; ) frames(reader, 100);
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
        float x = canvas.getWidth() * xShare, y = canvas.getHeight() / 2f;
        AppHost.onMain(() -> {
            long t = SystemClock.uptimeMillis();
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        });
        settle(1000);
    }

    @Test
    public void readerShowsFirstChapter() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        Book book = new Book();
        book.setBookId("b1001");
        Activity reader = openReader(book).get();
        // The first page is the book's front page; the next one starts chapter 1.
        List<String> front = AppHost.visibleTexts(reader);
        assertTrue(front.toString(), front.contains("青云剑歌") && front.contains("林远舟"));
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
        assertEquals(SpeechEngineManager.statusPlaying, speech.getPlayStatus());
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
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !AppHost.fromMain(() -> !drawer.isDrawerOpen(android.view.Gravity.START) && shows(reader, "第三章 外门大比\n")); ) frames(reader, 100);
        assertTrue(!drawer.isDrawerOpen(android.view.Gravity.START));
        assertTrue(shownPage(reader), shownPage(reader).startsWith("第三章 外门大比\n"));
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
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !AppHost.fromMain(() -> {
            View page = ((com.torbebex.reader.module.reader.child.CatalogMarkFragment) reader.getSupportFragmentManager().findFragmentById(R.id.jxk)).getBookmarkFragment().getView();
            androidx.recyclerview.widget.RecyclerView shown = page == null ? null : find(page, androidx.recyclerview.widget.RecyclerView.class);
            return shown != null && shown.getChildCount() > 0; // the bookmark is listed
        }); ) frames(reader, 100);
        androidx.recyclerview.widget.RecyclerView list = find(((com.torbebex.reader.module.reader.child.CatalogMarkFragment) reader.getSupportFragmentManager().findFragmentById(R.id.jxk)).getBookmarkFragment().getView(), androidx.recyclerview.widget.RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(reader).contains("第一章 扫地少年"));
        // A long press offers to delete it.
        AppHost.onMain(() -> list.getChildAt(0).performLongClick());
        android.widget.PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.onMain(() -> delete.getContentView().findViewById(R.id.bb8).performClick());
        assertEquals(0, LocalDataRepository.INSTANCE.getBookmarks("b1001").size());
    }

    @Test
    public void fontChosenInTypefaceListIsApplied() throws Exception {
        cacheChapters("b1001", "t1001", 2);
        // 思源宋体 is on the device, as a finished download leaves it.
        File serif = new File(com.torbebex.reader.service.TypefaceDownloadService.Companion.getFontFilePath(
                com.torbebex.reader.service.TypefaceDownloadService.TYPEFACE_FILE_3));
        serif.getParentFile().mkdirs();
        serif.createNewFile();
        Book book = new Book();
        book.setBookId("b1001");
        ReaderActivity reader = openReader(book).get();
        tap(reader, 0.9f);
        tap(reader, 0.5f);
        AppHost.onMain(() -> reader.findViewById(R.id.S4).performClick()); // 字体
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(com.torbebex.reader.module.typeface.TypefaceActivity.class.getName(), intent.getComponent().getClassName());
        Activity[] fonts = new Activity[1];
        AppHost.onMain(() -> fonts[0] = Robolectric.buildActivity(com.torbebex.reader.module.typeface.TypefaceActivity.class, intent).setup().get());
        settleUntil(() -> AppHost.visibleTexts(fonts[0]).containsAll(List.of("系统默认", "思源宋体", "思源黑体", "使用", "下载")));
        List<String> shown = AppHost.visibleTexts(fonts[0]);
        assertTrue(shown.toString(), shown.containsAll(List.of("系统默认", "思源宋体", "思源黑体", "使用", "下载")));

        androidx.recyclerview.widget.RecyclerView list = fonts[0].findViewById(R.id.zr);
        AppHost.onMain(() -> list.findViewHolderForAdapterPosition(1).itemView.performClick());
        settleUntil(() -> "SYST".equals(ReaderSetting.INSTANCE.getReaderFontTypeface()));
        assertEquals("SYST", ReaderSetting.INSTANCE.getReaderFontTypeface());
        assertEquals("SYST", ReaderParamsUtil.INSTANCE.getTypeface().getValue());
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

    /** Starts the listener on the book, with the voice archives as a finished download leaves them. */
    private static Activity openListener(String bookId, boolean pure) throws Exception {
        File dir = new File(ReplaceConstants.getInstance().filePath.toString());
        dir.mkdirs();
        for (String name : new String[]{"aispeech_tts_zh-cn.zip", "aispeech_tts_BV102_24k_streaming.zip"}) new File(dir, name).createNewFile();
        settle(2000);
        BasicVariable.INSTANCE.setAdEnabled(pure);
        // No listening time counted towards a report yet (a report's double offer would pause playback).
        AppHost.onMain(() -> com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE.getListenerTaskStorageProgress().setValue(0));
        Book book = new Book();
        book.setBookId(bookId);
        Application app = RuntimeEnvironment.getApplication();
        ListenerActivity.Companion.startActivity(app, book, true, "", "");
        AppHost host = new AppHost();
        host.start(shadowOf(app).getNextStartedActivity());
        com.torbebex.reader.listener.ListenerStatus status = com.torbebex.reader.listener.ListenerStatus.INSTANCE;
        // This book is spoken (the engine may still speak the book of an earlier test).
        return host.follow(() -> status.isBookLoaded() && bookId.equals(status.getBook().getBookId()) && SpeechEngineManager.INSTANCE.getPlaying()
                && status.getCurrentChapterName().equals(SpeechEngineManager.INSTANCE.getChapterName()), 20000);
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
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !com.torbebex.reader.service.SpeechNotifyService.class.getName().equals(started.getComponent().getClassName())) started = shadowOf(app).getNextStartedService();
        assertTrue(started != null);
        Intent intent = started;
        android.app.Service[] service = new android.app.Service[1];
        AppHost.onMain(() -> service[0] = Robolectric.buildService(com.torbebex.reader.service.SpeechNotifyService.class, intent).create().startCommand(0, 1).get());
        android.app.Notification shown = shadowOf(service[0]).getLastForegroundNotification();
        assertEquals(com.torbebex.reader.service.SpeechNotifyService.NOTIFICATION_ID, shadowOf(service[0]).getLastForegroundNotificationId());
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

        // 儒雅青年音's archive is on the device, as a finished download leaves it.
        new File(ReplaceConstants.getInstance().speechDirectory, "aispeech_tts_BV100_24k_streaming.zip").createNewFile();
        AppHost.onMain(() -> listener.findViewById(R.id.yzp).performClick()); // 音色
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("ListenerVoiceDialogFragment") != null
                && ((androidx.recyclerview.widget.RecyclerView) ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager()
                .findFragmentByTag("ListenerVoiceDialogFragment").getView().findViewById(R.id.listener_voice_recycler)).findViewHolderForAdapterPosition(0) != null);
        androidx.recyclerview.widget.RecyclerView voices = dialog(listener, "ListenerVoiceDialogFragment").getView().findViewById(R.id.listener_voice_recycler);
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

    @Test
    public void listenerFreeTimeCountsDownAndUnlockDialogOffersVideoAndVip() throws Exception {
        cacheChapters("b1001", "t1001", 4);
        com.torbebex.basic.utils.params.CommonParamsUtil params = com.torbebex.basic.utils.params.CommonParamsUtil.INSTANCE;
        Activity listener = openListener("b1001", false); // ads on: free listening time counts
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(900));
        Thread.sleep(3500); // the listening clock ticks each second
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
        assertEquals(com.torbebex.reader.common.loader.TaskMediaLoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(900));
    }

    @Test
    public void coverListenButtonOpensListenerOnTheBook() throws Exception {
        cacheChapters("b1002", "t1002", 2);
        File dir = new File(ReplaceConstants.getInstance().filePath.toString());
        dir.mkdirs();
        for (String name : new String[]{"aispeech_tts_zh-cn.zip", "aispeech_tts_BV102_24k_streaming.zip"}) new File(dir, name).createNewFile();
        BasicVariable.INSTANCE.setAdEnabled(true);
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
        Thread.sleep(4500);
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("CoinDoubleRewardDialogFragment") != null);
        // The report's answer pays the listen rule's 10 coins and offers to double them.
        View shown = dialog(listener, "CoinDoubleRewardDialogFragment").getView();
        assertEquals("直接领取10金币", ((android.widget.TextView) shown.findViewById(R.id.z0o)).getText().toString());
        assertTrue(!SpeechEngineManager.INSTANCE.getPlaying());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        AppHost.onMain(() -> shown.findViewById(R.id.ccu).performClick()); // double by a video
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(com.torbebex.reader.common.loader.TaskMediaLoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Claiming the coins directly closes the dialog and listening goes on.
        AppHost.onMain(() -> shown.findViewById(R.id.z0o).performClick());
        settleUntil(() -> ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("CoinDoubleRewardDialogFragment") == null
                && SpeechEngineManager.INSTANCE.getPlaying());
        assertEquals(null, ((androidx.fragment.app.FragmentActivity) listener).getSupportFragmentManager().findFragmentByTag("CoinDoubleRewardDialogFragment"));
        assertTrue(SpeechEngineManager.INSTANCE.getPlaying());
        AppHost.onMain(() -> params.getListenerFreeDuration().setValue(900));
    }
}
