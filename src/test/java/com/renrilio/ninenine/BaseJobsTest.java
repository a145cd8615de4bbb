/*
 * Robolectric tests that drive the app's base layer through its real singletons and screens,
 * against the local ApiServer that the class starts once before any test. Each test starts screens
 * with AppHost, hands view calls to AppHost.onMain or fromMain, and polls with AppHost.waitFor or
 * follow for up to 20000 ms, because the main looper runs on its own thread. Results are checked
 * three ways: in stored state (SPUtils, the local repositories), in the fields the server recorded
 * for a path (lastFields), and in the views shown. The private helpers build books, read served
 * JSON files, open the search page and search view trees.
 */
package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.dy.reader.fragment.NovelReportFragment;
import com.dy.reader.repository.localImport.LocalDivideHelper;
import com.dy.reader.repository.localImport.LocalReaderRepositoryFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitabex.basic.RequestRepositoryFactory;
import com.mitabex.basic.RequestV2RepositoryFactory;
import com.mitabex.basic.db.provider.ChapterDataProviderHelper;
import com.mitabex.basic.db.repository.LocalDataRepository;
import com.mitabex.basic.db.repository.LocalRequestRepository;
import com.mitabex.basic.model.WalleResponse;
import com.mitabex.basic.util.sp.SPUtils;
import com.renrezo.base.BaseFragment;
import com.renrezo.base.cache.ChapterContentCache;
import com.renrezo.searchbook.activity.SearchBookActivity;
import com.renrilio.ninenine.databinding.FragmentNovelReportBinding;
import com.torbebex.basic.bean.Book;
import com.torbebex.basic.bean.Bookmark;
import com.torbebex.basic.bean.Chapter;
import com.torbebex.basic.bean.User;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import net.ralterio.kit.model.AccountViewModel;
import net.ralterio.kit.utils.user.UserManager;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import server.ApiServer;

/** Jobs of the base layer: remote config, storage, TXT import, account, search, book report. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class BaseJobsTest {

    /**
     * JUnit runs this after every test, a failed one included, so windows a test opened through
     * AppHost are closed before the next test starts.
     */
    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    /**
     * Runs once, before any test of the class, so ApiServer.current() has a server for every
     * test's requests and recorded fields.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void startFetchesAndCachesRemoteConfig() throws Exception {
        // The start goes on to Home, as a user sees it: a start left on its splash runs on into later tests.
        AppHost host = new AppHost();
        // A cold start from the launcher intent; the remote config fetch happens somewhere on the
        // way to Home.
        host.start(AppHost.launcherIntent());
        // Both conditions are polled together, because Home can appear before the fetched config
        // is written to SPUtils.
        host.follow(() -> host.shown() instanceof com.torbebex.reader.module.home.HomeActivity
                && SPUtils.INSTANCE.getAppConfig().getValue() != null, 20000);
        String cached = SPUtils.INSTANCE.getAppConfig().getValue();
        assertNotNull("config not cached", cached);
        // The cached value is the whole config JSON; only its report_tags array is compared, and
        // Gson's JsonArray equality compares element by element, in order.
        JsonArray tags = JsonParser.parseString(cached).getAsJsonObject().getAsJsonArray("report_tags");
        // The path is resolved against the JVM's working directory; it is the same settings file
        // the server answers with, under app_config.
        JsonArray served = JsonParser.parseString(read("stubs/server/data/settings.json")).getAsJsonObject()
                .getAsJsonObject("app_config").getAsJsonArray("report_tags");
        assertEquals(served, tags);
    }

    @Test
    public void shelfBooksAndBookmarksOutliveReopenAndChapterCacheReturnsChapter() {
        // The helper sets catalog id "cat", which the Chapter below repeats so that the cache and
        // the repository look up the same chapter.
        Book book = book("s1", "藏书");
        // insertBook's result is only required to be positive.
        assertTrue(LocalDataRepository.INSTANCE.insertBook(book) > 0);
        Bookmark mark = new Bookmark();
        mark.setBookId("s1");
        mark.setChapterId("c3");
        mark.setSequence(3);
        mark.setOffset(120);
        LocalDataRepository.INSTANCE.insertBookmark(mark);

        // The repository is closed before the reads, so the bookmark with offset 120 and the
        // book's name have to come back through a reopened repository.
        LocalRequestRepository.Companion.getRepository().close();
        List<Bookmark> marks = LocalDataRepository.INSTANCE.getBookmarks("s1");
        assertEquals(1, marks.size());
        assertEquals(120, marks.get(0).getOffset());
        assertEquals("藏书", LocalRequestRepository.Companion.getRepository().findBook("s1").getName());

        Chapter chapter = new Chapter();
        chapter.setBookId("s1");
        chapter.setCatalogId("cat");
        chapter.setChapterId("c3");
        // The content is saved under the chapter's book, catalog and chapter ids; loadChapter
        // below passes the same Chapter object.
        assertTrue(ChapterContentCache.saveChapterContent("第三章的正文", chapter));
        // blockingFirst blocks this thread until the repository's stream emits its first result.
        Chapter loaded = LocalRequestRepository.Companion.getRepository().loadChapter(chapter).blockingFirst().getData();
        assertEquals("第三章的正文", loaded.getContent());
    }

    @Test
    public void localTxtIsDividedIntoChaptersOnTheShelf() throws Exception {
        // The file goes into the files folder of this test's own Application, written as UTF-8 so
        // the Chinese headings survive.
        File txt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "山居.txt");
        Files.write(txt.toPath(), ("山居笔记\n第一章 入山\n清晨上山，雾气很重。\n第二章 遇雨\n午后下起大雨，躲进庙里。\n")
                .getBytes(StandardCharsets.UTF_8));
        // The book needs type "local" and the file's path for the import and the reader to treat
        // it as an imported TXT.
        Book book = book("local-1", "山居");
        book.setBookType("local");
        book.setFilePath(txt.getPath());
        assertTrue(RequestRepositoryFactory.Companion.getInstance().saveBook(book) > 0);
        // The app's repositories are process singletons that keep the Application of the test that first used them, while
        // Robolectric gives each test an Application and data folder of its own. The book's chapter database, which the
        // app's calls find by the book's id while it is open, is opened for this test's application and held, as a device's
        // one Application has it (else a garbage collection lets those calls reopen it in an earlier test's folder).
        ChapterDataProviderHelper chapterDb = ChapterDataProviderHelper.Companion.getHelper(RuntimeEnvironment.getApplication(), "local-1");

        // divideLocalBook runs on the test thread and returns the chapter list it also writes to
        // the chapter database held open above.
        List<Chapter> chapters = LocalDivideHelper.INSTANCE.divideLocalBook(RuntimeEnvironment.getApplication(), book, txt.getPath());

        // Three chapters from two headings: the title line before the first heading becomes
        // chapter 0, so the second heading is chapter 2.
        assertEquals(3, chapters.size());
        assertEquals("第二章 遇雨", chapters.get(2).getName());
        // The count is read from the held database, so the split has to have been stored, not only
        // returned.
        assertEquals(3, chapterDb.getChapterCount());
        assertNotNull(LocalDataRepository.INSTANCE.getBook("local-1"));
        // Chapter 2 is read back from the file; it must hold its own paragraph and none of chapter
        // 1's text, which checks where the split falls.
        Chapter read = LocalReaderRepositoryFactory.Companion.create().loadChapter(chapters.get(2), txt.getPath()).blockingFirst();
        assertTrue(read.getContent(), read.getContent().contains("午后下起大雨，躲进庙里。"));
        assertFalse(read.getContent().contains("清晨"));
    }

    // LocalDivideHelper: a TXT whose only heading opens the file left the chapter list empty and the import threw.
    @Test
    public void localTxtStartingWithItsOnlyHeadingIsImported() throws Exception {
        // Unlike the file above, this one has no text before its heading.
        File txt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "短篇.txt");
        Files.write(txt.toPath(), "第一章 入山\n清晨上山，雾气很重。\n".getBytes(StandardCharsets.UTF_8));
        Book book = book("local-2", "短篇");
        book.setBookType("local");
        book.setFilePath(txt.getPath());
        assertTrue(RequestRepositoryFactory.Companion.getInstance().saveBook(book) > 0);
        // Held open for this test's application, as in localTxtIsDividedIntoChaptersOnTheShelf.
        ChapterDataProviderHelper chapterDb = ChapterDataProviderHelper.Companion.getHelper(RuntimeEnvironment.getApplication(), "local-2");

        List<Chapter> chapters = LocalDivideHelper.INSTANCE.divideLocalBook(RuntimeEnvironment.getApplication(), book, txt.getPath());

        // With nothing before the heading, no leading chapter is made: one heading gives exactly
        // one chapter.
        assertEquals(1, chapters.size());
        assertEquals("第一章 入山", chapters.get(0).getName());
        assertEquals(1, chapterDb.getChapterCount());
        Chapter read = LocalReaderRepositoryFactory.Companion.create().loadChapter(chapters.get(0), txt.getPath()).blockingFirst();
        assertTrue(read.getContent(), read.getContent().contains("清晨上山，雾气很重。"));
    }

    @Test
    public void signInWithCodeThenLogOutAndReadWallet() throws Exception {
        // The server answers login code "code-1" with the user whose uid is checked below as
        // "10001".
        User user = RequestV2RepositoryFactory.Companion.getInstance().getUserInfo(1, "app", "code-1").blockingFirst().getData();
        // What WXEntryActivity does with the signed-in user.
        UserManager.INSTANCE.handleLoginUser(user);
        LocalDataRepository.INSTANCE.saveUser(user);
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        assertEquals("10001", UserManager.INSTANCE.getCurrentUser().getUid());

        // Logging out must clear both the in-memory login and the user stored in
        // LocalDataRepository.
        UserManager.INSTANCE.logout(false, null);
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        assertNull(LocalDataRepository.INSTANCE.getUser());

        // An AtomicReference carries the wallet from the callback's thread to the test thread; the
        // Kotlin callback is a Java lambda that returns null in place of Unit.
        AtomicReference<WalleResponse> wallet = new AtomicReference<>();
        AppHost.onMain(() -> new AccountViewModel().requestWallet(1, w -> { wallet.set(w); return null; }, null));
        AppHost.waitFor(() -> wallet.get() != null, 20000);
        // The amounts are compared as numbers within 0.001, so "12" in the JSON and "12.00" from
        // the app would count as equal.
        String money = JsonParser.parseString(read("stubs/server/data/user.json")).getAsJsonObject()
                .getAsJsonObject("wallet").get("money").getAsString();
        assertEquals(Double.parseDouble(money), Double.parseDouble(wallet.get().getMoney()), 0.001);
    }

    @Test
    public void searchShowsTheServersResultsForAKeyword() throws Exception {
        Activity shown = openSearch();
        assertEquals(SearchBookActivity.class, shown.getClass());
        // The view tree is searched on the main thread; find returns the first visible EditText,
        // which is the search box.
        EditText input = AppHost.fromMain(() -> find(shown.getWindow().getDecorView(), EditText.class));
        // Setting the text and then sending IME_ACTION_SEARCH does what the keyboard's search key
        // does.
        AppHost.onMain(() -> {
            input.setText("林远舟");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        AppHost.waitFor(() -> resultsShown(shown), 20000);
        // One book of the keyword must be listed and another book from the server's data must not
        // be, so the results are filtered by the word.
        List<String> texts = AppHost.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("青云剑歌"));
        assertFalse(texts.toString(), texts.contains("星海归途"));
    }

    @Test
    public void hotWordTappedIsSearchedAndKeptInTheHistoryUntilDeleted() throws Exception {
        Activity shown = openSearch();
        // openSearch has already waited for a visible GridView, the hot words.
        GridView hotWords = find(shown.getWindow().getDecorView(), GridView.class);
        AppHost.waitFor(() -> AppHost.findText(hotWords, "苏晚晴") != null, 20000);
        AppHost.onMain(() -> {
            // findText returns the word's text view; its parent is the grid's row, and the row's
            // index among the grid's children is passed as the clicked position.
            View row = (View) AppHost.findText(hotWords, "苏晚晴").getParent();
            hotWords.performItemClick(row, hotWords.indexOfChild(row), 0);
        });
        AppHost.waitFor(() -> resultsShown(shown), 20000);
        assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).contains("锦绣良缘"));

        // A second search page is opened; its history list must show the word tapped on the first
        // one.
        Activity reopened = openSearch();
        ListView history = find(reopened.getWindow().getDecorView(), ListView.class);
        AppHost.waitFor(() -> AppHost.findText(history, "苏晚晴") != null, 20000);
        View entry = AppHost.findText(history, "苏晚晴");
        assertNotNull("the searched word is not in the history", entry);
        // The history row's binding gives its delete icon; the word's text view's parent is that
        // row.
        AppHost.onMain(() -> com.renrilio.ninenine.databinding.ItemHistoryBinding.bind((View) entry.getParent()).deleteIcon.performClick());
        AppHost.waitFor(() -> AppHost.findText(history, "苏晚晴") == null, 20000);
        assertNull(AppHost.findText(history, "苏晚晴"));
        // The history is also checked in storage, not only in the list.
        assertFalse(net.ralterio.kit.utils.Tools.INSTANCE.loadSearchHistory(reopened).contains("苏晚晴"));
    }

    @Test
    public void resultsLoadMoreAsksTheServerForTheNextPageOfTheSameWord() throws Exception {
        Activity shown = openSearch();
        EditText input = AppHost.fromMain(() -> find(shown.getWindow().getDecorView(), EditText.class));
        AppHost.onMain(() -> {
            input.setText("治愈");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        AppHost.waitFor(() -> resultsShown(shown), 20000);
        // The results fragment is taken through NovelJobsTest.fragment on the main thread, once
        // its list has rows.
        com.renrezo.searchbook.fragment.SearchResultFragment results = AppHost.fromMain(() -> NovelJobsTest.fragment(shown, com.renrezo.searchbook.fragment.SearchResultFragment.class));
        List<String> firstPage = AppHost.visibleTexts(shown);
        assertTrue(firstPage.toString(), firstPage.contains("时光小馆"));
        // Pulled up past its end, the list asks for the next page of the same word.
        AppHost.onMain(() -> results.getBinding().refreshLayout.autoLoadMore());
        // lastFields returns the fields of the latest request to that path, so this waits until
        // that request carries page 2.
        AppHost.waitFor(() -> "2".equals(ApiServer.current().lastFields("/v1/book/mall/search/book").get("page")), 20000);
        Map<String, String> asked = ApiServer.current().lastFields("/v1/book/mall/search/book");
        assertEquals("2", asked.get("page"));
        assertEquals("治愈", asked.get("search_word"));
        // The server has no second page for the word (one book): the list keeps the first page's rows and stops loading.
        AppHost.waitFor(() -> !results.getBinding().refreshLayout.getState().isFooter, 20000);
        assertFalse(AppHost.fromMain(() -> results.getBinding().refreshLayout.getState().isFooter));
        assertEquals(1, (int) AppHost.fromMain(() -> results.getBinding().recyclerView.getAdapter().getItemCount()));
        assertTrue(AppHost.visibleTexts(shown).contains("时光小馆"));
    }

    @Test
    public void weChatsSignInAnswerGoesToTheServerAndSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the Application as context the start is only recorded by Robolectric;
        // getNextStartedActivity takes that intent and AppHost starts it.
        com.torbebex.reader.module.weChart.WXEntryActivity.Companion.start(app, true, false);
        Activity shown = new AppHost().start(shadowOf(app).getNextStartedActivity());
        // WeChat is not installed here: the login tap sends nothing.
        com.renrilio.ninenine.databinding.ActivityWxEntryBinding view = AppHost.fromMain(() -> com.renrilio.ninenine.databinding.ActivityWxEntryBinding
                .bind(((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)));
        AppHost.onMain(() -> {
            // buttonLayout is clicked only while secondIcon is not selected, so it ends selected
            // rather than toggled off; then divider gets the login tap.
            if (!view.secondIcon.isSelected()) view.buttonLayout.performClick();
            view.divider.performClick();
        });
        // No request to the WeChat login path has been recorded yet.
        assertNull(ApiServer.current().lastFields("/v1/user/wechat/login"));

        // WeChat's answer to the auth request, which reaches the open (singleTask) sign-in screen as a new intent.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.code = "wx-code-7";
        resp.state = "wechat_login";
        Bundle extras = new Bundle();
        // toBundle writes the answer's code and state into the extras that the intent carries.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The extras follow the WeChat SDK's message format; the checksum call takes the same
        // content, sdk version 1 and package as the extras next to it.
        Intent answer = new Intent().setClassName(app, "com.renrilio.ninenine.wxapi.WXEntryActivity").putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // Asserting singleTask makes delivery through onNewIntent match how a device hands the
        // answer to the already open screen.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(answer.getComponent(), 0).launchMode);
        // callActivityOnNewIntent calls the open activity's onNewIntent directly with the answer.
        AppHost.onMain(() -> androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shown, answer));

        // The screen finishes once it has handled the answer; by then the server must have
        // received the code "wx-code-7" and the user must be stored.
        AppHost.waitFor(shown::isFinishing, 20000);
        assertEquals("wx-code-7", ApiServer.current().lastFields("/v1/user/wechat/login").get("code"));
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        assertEquals("10001", LocalDataRepository.INSTANCE.getUser().getUid());
    }

    @Test
    public void clearCacheFromMineEmptiesTheCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in a subfolder, so clearing must reach nested files of the cache
        // folder.
        File cached = new File(app.getCacheDir(), "covers/b1001.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        User user = RequestV2RepositoryFactory.Companion.getInstance().getUserInfo(1, "app", "code-1").blockingFirst().getData();
        // The user is signed in on the main thread before Home opens on its Mine tab.
        AppHost.onMain(() -> UserManager.INSTANCE.handleLoginUser(user));
        try {
            Activity home = new AppHost().start(NovelJobsTest.home(com.torbebex.reader.module.home.HomeActivity.TAB_MINE));
            AppHost.waitFor(() -> NovelJobsTest.fragment(home, com.calmeno.novel.ui.home.mine.MineFragment.class) != null, 20000);
            com.renrilio.ninenine.databinding.FragmentMineBinding mine = AppHost.fromMain(() -> com.renrilio.ninenine.databinding.FragmentMineBinding.bind(
                    NovelJobsTest.fragment(home, com.calmeno.novel.ui.home.mine.MineFragment.class).requireView()));
            // Tapping bookRackLayout on the Mine tab opens the clear-cache dialog that is waited
            // for next.
            AppHost.onMain(mine.bookRackLayout::performClick);
            AppHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 20000);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            AppHost.onMain(() -> com.renrilio.ninenine.databinding.DialogClearCacheBinding
                    .bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).clearButton.performClick());
            // All three must hold at once: the dialog closed, the file gone and the size text
            // reading "0B".
            AppHost.waitFor(() -> !dialog.isShowing() && !cached.exists() && "0B".contentEquals(mine.saveSettingText.getText()), 20000);
            assertFalse(cached.exists());
            assertEquals("0B", mine.saveSettingText.getText().toString());
        } finally {
            // The logout sits in finally so a failed assertion still leaves later tests signed
            // out.
            AppHost.onMain(() -> UserManager.INSTANCE.logout(false, null));
        }
    }

    @Test
    public void signReminderAsksForCalendarPermissionThenWritesTheDailyEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is registered under the calendar authority, so the app's calendar inserts
        // land in its events list.
        CalendarProvider calendar = org.robolectric.Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        Activity home = new AppHost().start(NovelJobsTest.home(com.torbebex.reader.module.home.HomeActivity.TAB_BOOKSTORE));
        // The task a user taps to turn on the sign-in reminder, as the task list hands it on.
        com.mitabex.basic.model.TaskCenterItem task = new com.mitabex.basic.model.TaskCenterItem();
        task.setAction("setting_sign_calendar");
        task.setParams("[{\"title\":\"签到提醒\",\"content\":\"今天还没签到\",\"startHour\":9,\"startMin\":0,"
                + "\"endHour\":9,\"endMin\":30,\"start\":1765670400,\"until\":1768348800}]");
        // navigateByAction gets the task as the task list would hand it on and starts the
        // permission request.
        AppHost.onMain(() -> com.calmeno.novel.manager.NavHelper.INSTANCE.navigateByAction(home, task));

        // Runtime permission: the app asks the system for both calendar permissions; the user grants them.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(List.of(android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.READ_CALENDAR),
                List.of(asked.requestedPermissions));
        // The grant is recorded for the application first, so permission checks the app makes
        // afterwards see it.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED, one result for each of the two requested
        // permissions.
        AppHost.onMain(() -> home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0}));

        // The request to the sign calendar path shows that the app went on after the grant.
        AppHost.waitFor(() -> ApiServer.current().lastFields("/v1/set/sign/calendar") != null, 20000);
        assertNotNull("the server is not told", ApiServer.current().lastFields("/v1/set/sign/calendar"));
        assertTrue(SPUtils.INSTANCE.getSignCalendarRemind().getValue());
        // The two permissions' answers reach the app as one, so the event is written once.
        assertEquals(1, calendar.events.size());
        for (android.content.ContentValues event : calendar.events) {
            assertEquals("签到提醒", event.getAsString(android.provider.CalendarContract.Events.TITLE));
            // The event must repeat daily.
            assertTrue(event.getAsString(android.provider.CalendarContract.Events.RRULE).startsWith("FREQ=DAILY"));
        }
    }

    @Test
    public void signReminderDeniedCalendarPermissionLeavesTheReminderOff() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        Activity home = new AppHost().start(NovelJobsTest.home(com.torbebex.reader.module.home.HomeActivity.TAB_BOOKSTORE));
        com.mitabex.basic.model.TaskCenterItem task = new com.mitabex.basic.model.TaskCenterItem();
        task.setAction("setting_sign_calendar");
        task.setParams("[{\"title\":\"签到提醒\",\"content\":\"今天还没签到\",\"startHour\":9,\"startMin\":0,"
                + "\"endHour\":9,\"endMin\":30,\"start\":1765670400,\"until\":1768348800}]");
        AppHost.onMain(() -> com.calmeno.novel.manager.NavHelper.INSTANCE.navigateByAction(home, task));

        // The user denies both calendar permissions.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED for both permissions.
        AppHost.onMain(() -> home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1, -1}));
        // The checks below assert that nothing happened, so background work is drained first.
        AppHost.awaitBackgroundWork();

        assertFalse("the reminder is saved as on", SPUtils.INSTANCE.getSignCalendarRemind().getValue());
        // latestToast is compared with the message shown when the reminder is turned on.
        assertFalse("the user is told the reminder is on", "已开启签到提醒".equals(NovelJobsTest.latestToast()));
    }

    /** The system calendar, which Robolectric lacks: keeps the events inserted and deletes them by title. */
    public static class CalendarProvider extends android.content.ContentProvider {
        /**
         * Package-private so the test can count and read the stored events.
         */
        final List<android.content.ContentValues> events = new java.util.ArrayList<>();
        /**
         * Counts up on every insert, so each returned URI gets its own id, events or not.
         */
        private long nextId = 1;

        @Override public boolean onCreate() { return true; }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Only inserts to the events path are kept; any other insert still gets an id.
            if ("/events".equals(uri.getPath())) events.add(values);
            // The query is cleared before the id is appended, so the returned URI is the plain
            // path plus id.
            return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), nextId++);
        }

        @Override public int delete(android.net.Uri uri, String where, String[] args) {
            int before = events.size();
            // An event is removed when the path is events and the first selection argument equals
            // its title; the return is the number removed.
            events.removeIf(e -> "/events".equals(uri.getPath()) && args[0].equals(e.getAsString("title")));
            return before - events.size();
        }

        /**
         * Queries get no cursor; update, getType and query are no-ops.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) { return 0; }
        @Override public String getType(android.net.Uri uri) { return null; }
    }

    /**
     * Opens the search page through its own start call, takes the recorded intent and starts it
     * with AppHost.
     */
    private static Activity openSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchBookActivity.Companion.startActivity(app, "输入书名", false);
        Activity search = new AppHost().start(shadowOf(app).getNextStartedActivity());
        // Its search box, and the hot words and history the page loads.
        AppHost.waitFor(() -> find(search.getWindow().getDecorView(), EditText.class) != null
                && find(search.getWindow().getDecorView(), GridView.class) != null && find(search.getWindow().getDecorView(), ListView.class) != null, 20000);
        // Returned only once the search box, hot word grid and history list are all visible.
        return search;
    }

    @Test
    public void reportOfABookReachesTheServer() throws Exception {
        Bundle args = new Bundle();
        args.putString("bookId", "b1002");
        Application app = RuntimeEnvironment.getApplication();
        // ContainerActivity gets the fragment class and arguments; bookId "b1002" is what the
        // server must receive as book_id.
        net.ralterio.kit.ui.activity.ContainerActivity.Companion.start(app, NovelReportFragment.class, args);
        Activity shown = new AppHost().start(shadowOf(app).getNextStartedActivity());
        // The container's first fragment is the report fragment, bound to reach its views.
        FragmentNovelReportBinding view = AppHost.fromMain(() -> FragmentNovelReportBinding.bind(
                ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().getFragments().get(0).requireView()));
        // The tags come from the server, so the list is empty until they arrive.
        AppHost.waitFor(() -> AppHost.findText(view.recyclerView, "低俗色情") != null, 20000);
        AppHost.onMain(() -> {
            AppHost.findText(view.recyclerView, "低俗色情").performClick();
            view.editText.setText("第三章重复了");
        });
        // Submitting is a separate main-thread call, after the tag click and the text have been
        // applied.
        AppHost.onMain(() -> view.rTextViewAlt.performClick());
        AppHost.waitFor(() -> ApiServer.current().lastFields("/v1/user/report") != null, 20000);
        Map<String, String> sent = ApiServer.current().lastFields("/v1/user/report");
        assertEquals("b1002", sent.get("book_id"));
        assertEquals("低俗色情", sent.get("tag"));
        assertEquals("第三章重复了", sent.get("content"));
        // The screen must close once the server has answered.
        AppHost.waitFor(shown::isFinishing, 20000);
        assertTrue("the report screen stays open after the server's answer", shown.isFinishing());
    }

    // BaseFragment: releasing the view disposed the container for good, so a recreated view's work was disposed at once.
    @Test
    public void fragmentSubscriptionsRunAgainAfterItsViewWasReleased() {
        // An anonymous subclass, since only BaseFragment's own behaviour is checked.
        BaseFragment fragment = new BaseFragment() {};
        // After releaseResources, work added to getDisposables must stay live, so the container is
        // usable again.
        fragment.releaseResources();
        Disposable work = Disposables.empty();
        fragment.getDisposables().add(work);
        assertFalse("new work was disposed at once", work.isDisposed());
    }

    /**
     * Builds a book with the given id and name and catalog id "cat", nothing else set.
     */
    private static Book book(String id, String name) {
        Book book = new Book();
        book.setBookId(id);
        book.setCatalogId("cat");
        book.setName(name);
        return book;
    }

    /**
     * Reads a whole file as UTF-8, with the path relative to the working directory.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /** The search page lists the server's results. */
    private static boolean resultsShown(Activity search) {
        // Results count as shown once the results fragment exists and its list has at least one
        // child laid out.
        com.renrezo.searchbook.fragment.SearchResultFragment results = NovelJobsTest.fragment(search, com.renrezo.searchbook.fragment.SearchResultFragment.class);
        return results != null && results.getBinding().recyclerView.getChildCount() > 0;
    }

    /**
     * A depth-first, pre-order search that returns the first match whose own visibility is
     * VISIBLE; an invisible match is skipped but its children are still searched, and an
     * ancestor's visibility is never checked.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

}
