/*
 * Drives the app's home tabs, cover, catalog, comments, finish, listener and drama pages through
 * Robolectric as a user would, checking what they show, the intents they start and the books they
 * store, against the server AppHost starts once for the class. Each test starts screens with an
 * AppHost, and most wait on what the screen shows through AppHost.waitFor. A tap's next screen is
 * read with nextStarted, since Robolectric records an activity start instead of running it; to go
 * on, a test starts that intent with a new AppHost. Recursive view walkers find cards, texts,
 * floating windows and views by id or type.
 */
package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.mitabex.basic.db.repository.LocalDataRepository;
import com.renrezo.searchbook.activity.SearchBookActivity;
import com.torbebex.reader.module.cover.CoverActivity;
import com.torbebex.reader.module.books.category.CategoryBooksActivity;
import com.torbebex.reader.module.comments.CommentsActivity;
import com.renrilio.ninenine.databinding.ItemCommentBinding;
import com.torbebex.reader.module.finish.FinishActivity;
import com.renrilio.ninenine.databinding.ActivityFinishBinding;
import com.torbebex.reader.module.books.author.AuthorBooksActivity;
import com.torbebex.reader.module.catalog.CatalogActivity;
import com.torbebex.reader.module.filter.CategoryFilterActivity;
import com.torbebex.reader.module.home.HomeActivity;
import com.torbebex.reader.module.home.child.main.BookshelfFragment;
import com.torbebex.reader.module.home.child.main.MainFragment;
import com.torbebex.reader.module.reader.ReaderActivity;
import com.renrilio.ninenine.databinding.DialogBookshelfDeleteBinding;
import com.renrilio.ninenine.databinding.PopupCommonRemoveBinding;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;
import java.io.File;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Home tabs, book pages, dramas and deep links, driven as the user drives them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class HomeJobsTest {

    /**
     * Runs after every test, so the next test starts with AppHost.closeWindows already called.
     */
    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    /**
     * Runs once, before any test of the class, so every test's requests reach the same server.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /**
     * Static because JUnit makes a new instance of the class for each test; it holds the
     * Application the previous test ran with, so its callbacks can be carried forward.
     */
    private static android.app.Application previousApp;

    /**
     * Robolectric makes a new Application for each test, while the float window manager, a process
     * singleton, follows activities through callbacks registered on the one it started with: they go on
     * to follow this test's activities, as in the one process the app runs in.
     */
    @org.junit.Before
    public void keepFloatWindowCallbacks() throws Exception {
        // The list of registered callbacks is a private framework field, so it is read by
        // reflection; setAccessible is needed before get.
        java.lang.reflect.Field field = android.app.Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // On the first test previousApp is null, and when Robolectric hands back the same
        // Application nothing is moved, so no callback is registered twice on one Application.
        if (previousApp != null && previousApp != app) {
            // toArray takes a snapshot of the old Application's callbacks, and only those are
            // walked; the registrations go to the new Application.
            for (Object callback : ((List<?>) field.get(previousApp)).toArray()) {
                // A prefix match on the manager's class name also catches its nested and anonymous
                // classes, whose names are that name followed by a dollar sign and a suffix.
                if (callback.getClass().getName().startsWith(com.calmeno.novel.window.impl.YouthWindowManagerImpl.class.getName())) {
                    app.registerActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) callback);
                }
            }
        }
        // Recorded for the next test, whether or not anything was moved this time.
        previousApp = app;
    }

    /**
     * The "tab" extra picks the tab HomeActivity opens on, one of its TAB_ constants.
     */
    private static Intent home(int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", tab);
    }

    /** Lets the app run for a while. */
    private static void idle(long millis) throws Exception {
        // Each pass advances the main looper's clock by 200 ms and then sleeps 50 ms of real time,
        // so the app's timers see more time than the wall clock; idle(250) makes at most five
        // passes, which is up to 1000 ms of looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The activity the app started last (since the previous call), or null. */
    private static Intent nextStarted() {
        // Each call takes one recorded start off the queue, so two calls after one tap give the
        // intent and then null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        // Null for a missing intent or one without a component, so assertEquals reports null
        // instead of throwing.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bookstoreShowsChannelsAndOpensSearch() throws Exception {
        // The bookstore tab loads its channel tabs and list from the server's settings and books.
        Activity home = new AppHost().start(home(HomeActivity.TAB_BOOKSTORE));
        // The channel tabs the server's settings name, and the 推荐 page's books as its list scrolls.
        AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(List.of("推荐", "男生", "女生", "听书")), 20000);
        // A mutable copy, since texts of rows scrolled off the screen stop being visible; the
        // check below keeps adding to it.
        List<String> texts = new java.util.ArrayList<>(AppHost.visibleTexts(home));
        RecyclerView list = AppHost.fromMain(() -> home.findViewById(R.id.kxh));
        AppHost.waitFor(() -> {
            texts.addAll(AppHost.visibleTexts(home));
            // Each time the condition is checked and the book is still not seen, the list scrolls
            // half its height, so rows further down come into view.
            if (!texts.contains("星海归途")) list.scrollBy(0, list.getHeight() / 2);
            return texts.contains("星海归途");
        }, 20000);
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "男生", "女生", "听书", "星海归途")));
        // A pull refreshes the page and ends (the refresh layout's header finishes it)
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = AppHost.fromMain(() -> home.findViewById(R.id.kxu));
        AppHost.onMain(refresh::autoRefresh);
        // Two waits: the first sees the refresh begin (state leaves None), the second sees it end;
        // checking only for None could pass before the refresh had started.
        AppHost.waitFor(() -> refresh.getState() != RefreshState.None, 20000);
        assertTrue(refresh.getState().toString(), refresh.getState() != RefreshState.None);
        AppHost.waitFor(() -> refresh.getState() == RefreshState.None, 20000);
        assertEquals(RefreshState.None, refresh.getState());
        View search = AppHost.fromMain(() -> home.findViewById(R.id.b1t));
        // The search entry's click should start SearchBookActivity, which is read from the
        // recorded starts.
        AppHost.onMain(search::performClick);
        assertEquals(SearchBookActivity.class.getName(), className(nextStarted()));
    }

    /** The shelf page of the 书架 tab, with its list laid out. */
    private static BookshelfFragment shelf(Activity home) {
        // get() throws when HomeActivity holds no MainFragment, failing the test at once.
        MainFragment main = (MainFragment) ((HomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
        return main.getBookshelfFragment();
    }

    /**
     * Depth-first: the view's own text comes first, then each child's texts in child order; a view
     * with no text views gives an empty list.
     */
    private static List<String> textsUnder(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsUnder(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * The shelf card showing the book's name (the shelf lists the books by name), or null while the
     * shelf page has no view or doesn't list it. Read on the main thread.
     */
    private static View shelfCard(BookshelfFragment shelf, String name) {
        // A fragment whose view is not yet made returns null, so waitFor keeps checking instead of
        // throwing.
        if (shelf.getView() == null) return null;
        // Only the cards now laid out as children are searched, not every book in the adapter.
        RecyclerView list = shelf.getView().findViewById(R.id.zr);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (textsUnder(card).contains(name)) return card;
        }
        return null;
    }

    @Test
    public void bookshelfListsDefaultBooksAndOpensOne() throws Exception {
        Activity home = new AppHost().start(home(HomeActivity.TAB_SHELF));
        // An empty first shelf takes the server's default books and stores them.
        BookshelfFragment shelf = shelf(home);
        // Both the stored books and their cards must be present: the first shelf load stores the
        // default books, and the list then shows them by name.
        AppHost.waitFor(() -> LocalDataRepository.INSTANCE.hasBook("b1001") && LocalDataRepository.INSTANCE.hasBook("b1003")
                && shelfCard(shelf, "锦绣良缘") != null && shelfCard(shelf, "青云剑歌") != null, 20000);
        assertTrue(LocalDataRepository.INSTANCE.hasBook("b1001") && LocalDataRepository.INSTANCE.hasBook("b1003"));
        assertNotNull(AppHost.visibleTexts(home).toString(), AppHost.fromMain(() -> shelfCard(shelf, "锦绣良缘")));
        View card = AppHost.fromMain(() -> shelfCard(shelf, "青云剑歌"));
        assertNotNull(AppHost.visibleTexts(home).toString(), card);
        // A user taps later than the app's double-tap guard allows (NClick: 500 ms from the last tap on a view
        // without an id, as this card is, or from the clock's start, which each test restarts).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        AppHost.onMain(card::performClick);
        // Unread books go straight to the reader.
        Intent opened = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(opened));
    }

    @Test
    public void bookshelfDeletesSelectedBookInEditMode() throws Exception {
        Activity home = new AppHost().start(home(HomeActivity.TAB_SHELF));
        BookshelfFragment shelf = shelf(home);
        AppHost.waitFor(() -> shelfCard(shelf, "锦绣良缘") != null && shelfCard(shelf, "青云剑歌") != null, 20000);
        // A long press starts edit mode with the pressed book selected; the bar's 删除(1) asks to confirm.
        View card = AppHost.fromMain(() -> shelfCard(shelf, "青云剑歌"));
        assertNotNull(AppHost.visibleTexts(home).toString(), card);
        // The long press both turns on edit mode and shows the bottom bar as a popup window, so
        // both are waited on together.
        AppHost.onMain(card::performLongClick);
        AppHost.waitFor(() -> shelf.isEditMode() && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 20000);
        assertTrue(shelf.isEditMode());
        // The popup's content view is bound to the bar's layout binding so its confirm text can be
        // read and clicked.
        PopupCommonRemoveBinding bar = PopupCommonRemoveBinding.bind(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The count in brackets is the number of selected books: one, the pressed card.
        assertEquals("删除(1)", bar.confirmText.getText().toString());
        AppHost.onMain(bar.confirmText::performClick);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000);
        // Child 0 of the dialog's content frame is the root the dialog inflated, which the binding
        // needs.
        View dialogRoot = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the dialog's messageText view confirms the delete, as the waits that follow
        // expect.
        AppHost.onMain(DialogBookshelfDeleteBinding.bind(dialogRoot).messageText::performClick);
        // The pressed card 青云剑歌 is book b1001, while 锦绣良缘 (b1003) stays on the shelf; leaving edit
        // mode and the card's removal are both waited on.
        AppHost.waitFor(() -> !LocalDataRepository.INSTANCE.hasBook("b1001") && !shelf.isEditMode()
                && !AppHost.visibleTexts(home).contains("青云剑歌"), 20000);

        assertFalse(LocalDataRepository.INSTANCE.hasBook("b1001"));
        assertTrue(LocalDataRepository.INSTANCE.hasBook("b1003"));
        assertFalse(shelf.isEditMode());
        List<String> texts = AppHost.visibleTexts(home);
        assertFalse(texts.toString(), texts.contains("青云剑歌"));
        assertTrue(texts.toString(), texts.contains("锦绣良缘"));
    }

    @Test
    public void categoryTabShowsServerChannels() throws Exception {
        Activity home = new AppHost().start(home(HomeActivity.TAB_CATEGORY));
        // The channel names and the first channel's section title 男生分类 all come from the server.
        AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(List.of("男生", "女生", "出版", "男生分类")), 20000);
        List<String> texts = AppHost.visibleTexts(home);
        // The channels, and the section of the first one titled by its name.
        assertTrue(texts.toString(), texts.containsAll(List.of("男生", "女生", "出版", "男生分类")));
    }

    @Test
    public void coverShowsBookAndAddsItToShelf() throws Exception {
        // The cover page reads the book to show from the "book_id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class).putExtra("book_id", "b1002");
        Activity cover = new AppHost().start(intent);
        assertEquals(CoverActivity.class, cover.getClass());
        AppHost.waitFor(() -> AppHost.visibleTexts(cover).containsAll(List.of("星海归途", "陈默", "31", "万")), 20000);
        List<String> texts = AppHost.visibleTexts(cover);
        assertTrue(texts.toString(), texts.contains("星海归途") && texts.contains("陈默"));
        assertTrue(texts.toString(), texts.contains("31") && texts.contains("万")); // read by 310000
        assertFalse(LocalDataRepository.INSTANCE.hasBook("b1002"));

        // The add-to-shelf button; b1002 is not stored before it is clicked.
        View shelfButton = cover.findViewById(R.id.aq);
        AppHost.onMain(shelfButton::performClick);
        // Once the book is stored, the button's text turns to 移出书架.
        AppHost.waitFor(() -> LocalDataRepository.INSTANCE.hasBook("b1002") && AppHost.visibleTexts(cover).contains("移出书架"), 20000);
        assertTrue(LocalDataRepository.INSTANCE.hasBook("b1002"));
        assertTrue(AppHost.visibleTexts(cover).contains("移出书架"));
    }

    @Test
    public void dramaTabShowsItsPages() throws Exception {
        // Cast to HomeActivity so isDramaTabShown can be checked.
        HomeActivity home = (HomeActivity) new AppHost().start(home(HomeActivity.TAB_DRAMA));
        AppHost.waitFor(() -> AppHost.visibleTexts(home).containsAll(List.of("短剧", "剧场")), 20000);
        // The drama SDK is not started here (the ad platform that starts it does not come up): the tab shows its two pages.
        assertTrue(home.isDramaTabShown());
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).containsAll(List.of("短剧", "剧场")));
    }

    @Test
    public void deepLinksOpenHomeTabAndCover() throws Exception {
        AppHost host = new AppHost();
        // The deep link's position=category query asks Home to open on the category tab.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example/home?position=category")));
        // follow waits until the shown activity is Home on that tab, since the link may pass
        // through other screens first.
        Activity shown = host.follow(() -> host.shown() instanceof HomeActivity && ((HomeActivity) host.shown()).getCurrentIndex() == HomeActivity.TAB_CATEGORY, 20000);
        assertEquals(HomeActivity.class, shown.getClass());
        assertEquals(HomeActivity.TAB_CATEGORY, ((HomeActivity) shown).getCurrentIndex());

        // A second host, so the second link's screens are followed apart from the first's.
        AppHost second = new AppHost();
        second.start(new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example/startCover?book_id=b1003")));
        shown = second.follow(() -> second.shown() instanceof CoverActivity && AppHost.visibleTexts(second.shown()).contains("锦绣良缘"), 20000);
        assertEquals(CoverActivity.class, shown.getClass());
        assertTrue(AppHost.visibleTexts(shown).contains("锦绣良缘"));
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    private static void clickText(Activity activity, String text) throws InterruptedException {
        // Waits until a shown view has exactly this text, then looks it up again on the main
        // thread, because the view can go between the two reads.
        AppHost.waitFor(() -> shownText(activity.getWindow().getDecorView(), text) != null, 20000);
        View shown = AppHost.fromMain(() -> shownText(activity.getWindow().getDecorView(), text));
        if (shown == null) throw new AssertionError(text + " not shown: " + AppHost.visibleTexts(activity));
        AppHost.onMain(() -> {
            View view = shown;
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        });
    }

    private static View shownText(View view, String text) {
        // A view that isn't shown cuts off its whole subtree; the first match in depth-first order
        // wins.
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void categoryOpensFilterPageWhoseBookOpensReader() throws Exception {
        Activity home = new AppHost().start(home(HomeActivity.TAB_CATEGORY));
        // Tapping the 科幻 category opens the filter page, recorded as the next start.
        clickText(home, "科幻");
        Intent filter = nextStarted();
        assertEquals(CategoryFilterActivity.class.getName(), className(filter));
        // The recorded intent is started here, since Robolectric did not start it on the tap.
        Activity page = new AppHost().start(filter);
        AppHost.waitFor(() -> AppHost.visibleTexts(page).contains("星海归途"), 20000);
        List<String> texts = AppHost.visibleTexts(page);
        // The filter lists 星海归途 and not 青云剑歌, which belongs to another category.
        assertTrue(texts.toString(), texts.contains("星海归途") && !texts.contains("青云剑歌"));
        // A book not yet read goes straight to the reader (BookRouterHelper.useDirectReader).
        clickText(page, "星海归途");
        Intent reader = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(reader));
        // The reader gets the whole book as a Serializable "book" extra, not only its id.
        assertEquals("b1002", ((com.torbebex.basic.bean.Book) reader.getSerializableExtra("book")).getBookId());
    }

    private static Activity cover(String bookId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class).putExtra("book_id", bookId);
        // Draining the queue leaves only this cover's later starts for nextStarted.
        while (nextStarted() != null) { } // screens earlier tests' pages started are not followed
        Activity cover = new AppHost().start(intent);
        AppHost.waitFor(() -> AppHost.visibleTexts(cover).stream().anyMatch(t -> t.startsWith("字数：")), 20000); // the book's detail is in
        return cover;
    }

    /** A view of the cover page itself (list rows reuse its ids). */
    private static View coverView(View view, int id) {
        // The root is checked before its children; RecyclerViews are not entered, so a row holding
        // the same id is never matched.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = coverView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickCover(Activity cover, int id) {
        // Null when the page has no view with this id, and the method reference then throws at
        // once.
        View view = coverView(cover.getWindow().getDecorView(), id);
        AppHost.onMain(view::performClick);
    }

    @Test
    public void coverAuthorLinkListsAuthorsBooks() throws Exception {
        Activity cover = cover("b1001");
        clickCover(cover, R.id.b3); // the author
        Intent author = nextStarted();
        assertEquals(AuthorBooksActivity.class.getName(), className(author));
        Activity a = new AppHost().start(author);
        // The author's page for 林远舟 lists that author's books, here 青云剑歌 and 都市神医, and not 星海归途.
        AppHost.waitFor(() -> AppHost.visibleTexts(a).containsAll(List.of("林远舟", "青云剑歌", "都市神医")), 20000);
        List<String> texts = AppHost.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("林远舟", "青云剑歌", "都市神医")) && !texts.contains("星海归途"));
    }

    @Test
    public void coverCatalogOpensReaderAtChapter() throws Exception {
        Activity cover = cover("b1001");
        clickCover(cover, R.id.d2); // the catalog
        Intent catalog = nextStarted();
        assertEquals(CatalogActivity.class.getName(), className(catalog));
        Activity page = new AppHost().start(catalog);
        // The catalog row is found by its full chapter title.
        clickText(page, "第三章 外门大比");
        Intent reader = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(reader));
        assertEquals("b1001", ((com.torbebex.basic.bean.Book) reader.getSerializableExtra("book")).getBookId());
        // The third chapter opens at sequence 2, so the reader's sequence counts from zero.
        assertEquals(2, reader.getIntExtra("sequence", -1));
    }

    @Test
    public void finishPageRecommendsABookAndReadsIt() throws Exception {
        // The reader opens the finish page with its book once the last page of the last chapter is passed.
        com.torbebex.basic.bean.Book book = new com.torbebex.basic.bean.Book();
        book.setBookId("b1006");
        book.setName("文明的脚印");
        Intent[] started = new Intent[1];
        // A ContextWrapper whose startActivity keeps the intent instead of starting it, so the
        // intent FinishActivity builds can be started by AppHost.
        FinishActivity.Companion.startActivity(new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public void startActivity(Intent intent) { started[0] = intent; }
        }, book);
        Activity finish = new AppHost().start(started[0]);
        // Child 0 of the content frame is the inflated root the binding needs; binding runs on the
        // main thread.
        ActivityFinishBinding views = AppHost.fromMain(() -> ActivityFinishBinding.bind(((ViewGroup) finish.findViewById(android.R.id.content)).getChildAt(0)));
        // A book is recommended.
        AppHost.waitFor(() -> views.tvRightTitle.getText().length() > 0, 20000);
        assertEquals("全书完", views.titleText.getText().toString());
        assertEquals("看过《文明的脚印》的人都在看", views.contentText.getText().toString());
        String recommended = views.tvRightTitle.getText().toString();
        // The recommendation must be a book other than the one just finished.
        assertTrue(recommended, !recommended.isEmpty() && !recommended.equals("文明的脚印"));
        // bottomText3 opens the recommended book in the reader.
        AppHost.onMain(views.bottomText3::performClick);
        Intent reader = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(reader));
        assertEquals(recommended, ((com.torbebex.basic.bean.Book) reader.getSerializableExtra("book")).getName());
    }

    @Test
    public void bookReadFromCoverIsListedInHistory() throws Exception {
        Activity cover = cover("b1005");
        clickCover(cover, R.id.av); // read
        Intent read = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(read));
        assertEquals("b1005", ((com.torbebex.basic.bean.Book) read.getSerializableExtra("book")).getBookId());
        // Leaving the reader stores the book in the reading history.
        org.robolectric.android.controller.ActivityController<?>[] reader = new org.robolectric.android.controller.ActivityController<?>[1];
        // setup takes the reader through create, start and resume; the controller is kept so the
        // reader can later be paused and stopped.
        AppHost.onMain(() -> reader[0] = org.robolectric.Robolectric.buildActivity(ReaderActivity.class, read).setup());
        AppHost.waitFor(() -> AppHost.visibleTexts(reader[0].get()).contains("时光小馆"), 20000); // the book is read
        // pause then stop is how the reader is left, the step that stores the book in the history.
        AppHost.onMain(() -> reader[0].pause().stop());

        Activity home = new AppHost().start(home(HomeActivity.TAB_SHELF));
        // The 历史 tab on the shelf page lists the reading history.
        clickText(home, "历史");
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("时光小馆"), 20000);
        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("时光小馆"));
    }

    /** The comment row of the comments page showing this nickname, once the list, scrolled down, shows it. */
    private static ItemCommentBinding commentRow(Activity comments, String nickname) throws Exception {
        // A one-element array, because the lambda below must set the row and a captured local
        // can't be reassigned.
        ItemCommentBinding[] row = new ItemCommentBinding[1];
        AppHost.waitFor(() -> {
            RecyclerView list = viewOf(comments.findViewById(android.R.id.content), RecyclerView.class);
            // Every laid-out child is checked, so when more than one shows the nickname, the last
            // one in child order is kept.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (textsUnder(list.getChildAt(i)).contains(nickname)) row[0] = ItemCommentBinding.bind(list.getChildAt(i));
            }
            // The list scrolls half its height only while the row is still not found, so a found
            // row stays on screen.
            if (row[0] == null && list != null) list.scrollBy(0, list.getHeight() / 2);
            return row[0] != null;
        }, 20000);
        // Thrown when waitFor gives up, naming what the page did show.
        if (row[0] == null) throw new AssertionError(nickname + " not listed: " + AppHost.visibleTexts(comments));
        return row[0];
    }

    @Test
    public void coverCommentsListReviewsAndLikeOne() throws Exception {
        Activity cover = cover("b1001");
        clickCover(cover, R.id.zaq); // the comments
        Intent comments = nextStarted();
        assertEquals(CommentsActivity.class.getName(), className(comments));
        Activity page = new AppHost().start(comments);
        ItemCommentBinding row = commentRow(page, "青衫客");
        // This row's timeText holds 36 before the like and should hold 37 once the server has
        // counted it.
        assertEquals("36", AppHost.fromMain(() -> row.timeText.getText().toString()));
        // Clicking footerLayout likes the review.
        AppHost.onMain(row.footerLayout::performClick);
        commentRow(page, "夜读人");
        // The like is stored by the server: the page opened again counts it.
        AppHost.waitFor(() -> server.ApiServer.current().lastFields("/v1/book/review/like") != null, 20000);
        // A new comments page loads the reviews again, so the count it shows comes from the
        // server.
        Activity again = new AppHost().start(comments);
        ItemCommentBinding liked = commentRow(again, "青衫客");
        assertEquals("37", AppHost.fromMain(() -> liked.timeText.getText().toString()));
    }

    // CommentHeaderHolder: each star's bar was its count over the number of star keys, not over all ratings.
    @Test
    public void commentsHeaderShowsEachStarsShareOfAllRatings() throws Exception {
        Activity cover = cover("b1001");
        clickCover(cover, R.id.zaq); // the comments
        Activity page = new AppHost().start(nextStarted());
        com.renrilio.ninenine.databinding.ItemCommentHeaderBinding[] header = new com.renrilio.ninenine.databinding.ItemCommentHeaderBinding[1];
        AppHost.waitFor(() -> {
            RecyclerView list = viewOf(page.findViewById(android.R.id.content), RecyclerView.class);
            // The header is the holder at adapter position 0; it is null until the list has laid
            // that row out.
            RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(0);
            if (holder instanceof com.torbebex.reader.adapter.comments.CommentHeaderHolder) {
                header[0] = ((com.torbebex.reader.adapter.comments.CommentHeaderHolder) holder).getBinding();
            }
            return header[0] != null;
        }, 20000);
        assertNotNull(AppHost.visibleTexts(page).toString(), header[0]);
        // b1001 has two ratings, a five and a four: each of those bars shows half.
        assertEquals(50, (int) AppHost.fromMain(() -> header[0].firstProgressBar.getProgress()));
        assertEquals(50, (int) AppHost.fromMain(() -> header[0].secondProgressBar.getProgress()));
        assertEquals(0, (int) AppHost.fromMain(() -> header[0].thirdProgressBar.getProgress()));
    }

    @Test
    public void coverShowsRelatedBooksAndCategoryBooks() throws Exception {
        Activity cover = cover("b1001");
        // Related books: same gender first, by score (b1002 8.6, b1004 8.2 for a 男生 book).
        AppHost.waitFor(() -> AppHost.visibleTexts(cover).containsAll(List.of("喜欢这本书的人也喜欢", "星海归途")), 20000);
        List<String> texts = AppHost.visibleTexts(cover);
        assertTrue(texts.toString(), texts.containsAll(List.of("喜欢这本书的人也喜欢", "星海归途")));
        clickText(cover, "星海归途");
        Intent related = nextStarted();
        assertEquals(CoverActivity.class.getName(), className(related));
        // A related book opens another cover, passing its id as "book_id".
        assertEquals("b1002", related.getStringExtra("book_id"));

        // The book's category tag 仙侠 opens the list of that category's books.
        clickText(cover, "仙侠");
        Intent category = nextStarted();
        assertEquals(CategoryBooksActivity.class.getName(), className(category));
        Activity books = new AppHost().start(category);
        AppHost.waitFor(() -> AppHost.visibleTexts(books).contains("青云剑歌"), 20000);
        List<String> listed = AppHost.visibleTexts(books);
        assertTrue(listed.toString(), listed.contains("青云剑歌") && !listed.contains("星海归途"));
    }

    /** The floating window of this kind in the activity's float container, or null. */
    private static <T extends View> T floatWindow(Activity activity, Class<T> type) {
        // cdt is the activity's float container; an activity without one returns null.
        ViewGroup container = activity.findViewById(R.id.cdt);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            // The first child of the requested type wins.
            if (type.isInstance(container.getChildAt(i))) return type.cast(container.getChildAt(i));
        }
        return null;
    }

    @Test
    public void dramaDetailRewardWindowCountsAWatchedRoundAndOpensTasks() throws Exception {
        // The drama SDK is set up on the main thread; the home drama tab test runs without it.
        AppHost.onMain(() -> com.torbebex.reader.module.home.child.drama.DramaInitHelper.INSTANCE.init(RuntimeEnvironment.getApplication()));
        java.util.List<com.bytedance.sdk.djx.model.DJXDrama> found = new java.util.ArrayList<>();
        // found.get(0) below needs this callback to have added at least one drama by then, and
        // throws otherwise.
        com.bytedance.sdk.djx.DJXSdk.service().requestDrama(List.of(2341L), new com.bytedance.sdk.djx.IDJXService.IDJXCallback<List<com.bytedance.sdk.djx.model.DJXDrama>>() {
            @Override public void onSuccess(List<com.bytedance.sdk.djx.model.DJXDrama> data, com.bytedance.sdk.djx.model.DJXOthers others) { found.addAll(data); }

            @Override public void onError(com.bytedance.sdk.djx.model.DJXError error) {}
        });
        // The drama is handed to DramaDetailActivity through its companion before the activity
        // starts.
        com.torbebex.reader.module.home.child.drama.DramaDetailActivity.Companion.setOuterDrama(found.get(0));
        Activity detail = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), com.torbebex.reader.module.home.child.drama.DramaDetailActivity.class));
        AppHost.waitFor(() -> floatWindow(detail, com.torbebex.reader.widget.window.FloatDramaFloatView.class) != null, 20000);
        com.torbebex.reader.widget.window.FloatDramaFloatView window = AppHost.fromMain(() -> floatWindow(detail, com.torbebex.reader.widget.window.FloatDramaFloatView.class));
        com.renrilio.ninenine.databinding.LayoutDramaFloatRewardViewBinding views = AppHost.fromMain(() -> com.renrilio.ninenine.databinding.LayoutDramaFloatRewardViewBinding.bind(window.getChildAt(0)));
        assertTrue(window.isShown());
        // The ticker must hold a plain integer here; any other text throws NumberFormatException.
        int coins = Integer.parseInt(views.coinTicker.getText().toString());
        // The first episode plays: a 15 s round of watching pays the server's drama_time coins, shown as the new total.
        for (int i = 0; i < 100 && views.coinTicker.getText().toString().equals(String.valueOf(coins)); i++) idle(250);
        // The timer request carries init "0" for the round that is paid.
        assertEquals("0", server.ApiServer.current().lastFields("/v1/playlet/timer").get("init"));
        // The round pays 10 coins, so a ticker starting at 0 should read 10.
        assertEquals(String.valueOf(coins + 10), views.coinTicker.getText().toString());
        // Clicking dividerView opens the task centre or sign-in, either screen accepted below.
        AppHost.onMain(views.dividerView::performClick);
        Intent opened = nextStarted();
        assertTrue(className(opened), com.torbebex.reader.module.weChart.WXEntryActivity.class.getName().equals(className(opened))
                || net.ralterio.kit.ui.activity.ContainerActivity.class.getName().equals(className(opened)));
    }

    @Test
    public void homeShowsSpeechWindowAndListenerTheTaskTimer() throws Exception {
        // The listener starts on a book, with the voice archives as a finished download leaves them.
        File dir = new File(com.mitabex.basic.util.ReplaceConstants.getInstance().filePath.toString());
        dir.mkdirs();
        for (String name : new String[]{"aispeech_tts_zh-cn.zip", "aispeech_tts_BV102_24k_streaming.zip"}) new File(dir, name).createNewFile();
        // Lets the app run two seconds before the listener starts.
        idle(2000);
        com.torbebex.basic.bean.Book book = new com.torbebex.basic.bean.Book();
        book.setBookId("b1001");
        // The listener's start is recorded, then started by the AppHost on the next line.
        com.torbebex.reader.module.listener.ListenerActivity.Companion.startActivity(RuntimeEnvironment.getApplication(), book, true, "", "");
        new AppHost().start(nextStarted());
        // While the listener is on, Home shows the speech window, which leads back to the listener.
        Activity home = new AppHost().start(home(HomeActivity.TAB_BOOKSTORE));
        // The window must be both in the float container and shown.
        AppHost.waitFor(() -> floatWindow(home, com.torbebex.reader.widget.window.FloatSpeechStatusWindowView.class) != null
                && floatWindow(home, com.torbebex.reader.widget.window.FloatSpeechStatusWindowView.class).isShown(), 20000);
        View speech = AppHost.fromMain(() -> floatWindow(home, com.torbebex.reader.widget.window.FloatSpeechStatusWindowView.class));
        assertTrue(AppHost.visibleTexts(home).toString(), speech != null && speech.isShown());
        // Its click starts the listener from the application it was made with (in a test run, the first test's),
        // so here the listener is opened again as Home's listening entry opens it.
        com.torbebex.reader.module.listener.ListenerActivity.Companion.startActivity(RuntimeEnvironment.getApplication(), book, true, "", "");
        Intent again = nextStarted();
        // The listener page shows the listening task's timer window, which opens the task centre (or sign-in).
        Activity listener = new AppHost().start(again);
        AppHost.waitFor(() -> floatWindow(listener, com.torbebex.reader.widget.window.FloatTaskTimeWindowView.class) != null
                && floatWindow(listener, com.torbebex.reader.widget.window.FloatTaskTimeWindowView.class).isShown(), 20000);
        com.torbebex.reader.widget.window.FloatTaskTimeWindowView timer = AppHost.fromMain(() -> floatWindow(listener, com.torbebex.reader.widget.window.FloatTaskTimeWindowView.class));
        assertTrue(AppHost.visibleTexts(listener).toString(), timer != null && timer.isShown());
        List<String> texts = textsUnder(timer);
        assertTrue(texts.toString(), texts.contains("换现金") || texts.contains("登录领取"));
        // The timer's first child takes the click.
        AppHost.onMain(timer.getChildAt(0)::performClick);
        Intent opened = nextStarted();
        assertTrue(className(opened), com.torbebex.reader.module.weChart.WXEntryActivity.class.getName().equals(className(opened))
                || net.ralterio.kit.ui.activity.ContainerActivity.class.getName().equals(className(opened)));
        // Listening ends as the speech window's close ends it, so that no chapter it loads comes after the test.
        AppHost.onMain(com.torbebex.reader.manager.speech.SpeechEngineManager.INSTANCE::destroy);
    }

    /**
     * Depth-first, the root checked first; unlike coverView it enters RecyclerViews too.
     */
    private static <T extends View> T viewOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = viewOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void readerPageShowsTaskTimerThatOpensTasks() throws Exception {
        Activity cover = cover("b1002");
        clickCover(cover, R.id.av); // read
        Activity reader = new AppHost().start(nextStarted());
        // The reader's timer view is found anywhere under the decor view, not only in the float
        // container.
        AppHost.waitFor(() -> viewOf(reader.getWindow().getDecorView(), com.torbebex.reader.widget.window.ReaderTaskTimeView.class) != null
                && viewOf(reader.getWindow().getDecorView(), com.torbebex.reader.widget.window.ReaderTaskTimeView.class).isShown(), 20000);
        com.torbebex.reader.widget.window.ReaderTaskTimeView timer = AppHost.fromMain(() -> viewOf(reader.getWindow().getDecorView(), com.torbebex.reader.widget.window.ReaderTaskTimeView.class));
        assertTrue(timer != null && timer.isShown());
        // Clicking the timer's first child opens the task centre or sign-in.
        AppHost.onMain(timer.getChildAt(0)::performClick);
        Intent opened = nextStarted();
        assertTrue(className(opened), com.torbebex.reader.module.weChart.WXEntryActivity.class.getName().equals(className(opened))
                || net.ralterio.kit.ui.activity.ContainerActivity.class.getName().equals(className(opened)));
    }
}
