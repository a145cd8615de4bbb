package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.mitabex.basic.db.repository.LocalDataRepository;
import com.renrezo.searchbook.activity.SearchBookActivity;
import com.torbebex.reader.module.cover.CoverActivity;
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

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    private static Intent home(int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", tab);
    }

    /** Lets the app run for a while. */
    private static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The activity the app started last (since the previous call), or null. */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bookstoreShowsChannelsAndOpensSearch() throws Exception {
        Activity home = new AppHost().run(home(HomeActivity.TAB_BOOKSTORE), 4000);
        List<String> texts = AppHost.visibleTexts(home);
        // The channel tabs the server's settings name, and the 推荐 page's books.
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "男生", "女生", "听书", "星海归途")));
        View search = home.findViewById(R.id.b1t);
        AppHost.onMain(search::performClick);
        assertEquals(SearchBookActivity.class.getName(), className(nextStarted()));
    }

    /** The shelf page of the 书架 tab, with its list laid out. */
    private static BookshelfFragment shelf(Activity home) {
        MainFragment main = (MainFragment) ((HomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
        return main.getBookshelfFragment();
    }

    private static List<String> textsUnder(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsUnder(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shelf card showing the book's name (the shelf lists the books by name). */
    private static View shelfCard(BookshelfFragment shelf, String name) {
        RecyclerView list = shelf.requireView().findViewById(R.id.zr);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (textsUnder(card).contains(name)) return card;
        }
        throw new AssertionError(name + " not on the shelf: " + AppHost.visibleTexts(shelf.requireActivity()));
    }

    @Test
    public void bookshelfListsDefaultBooksAndOpensOne() throws Exception {
        Activity home = new AppHost().run(home(HomeActivity.TAB_SHELF), 4000);
        // An empty first shelf takes the server's default books and stores them.
        assertTrue(LocalDataRepository.INSTANCE.hasBook("b1001") && LocalDataRepository.INSTANCE.hasBook("b1003"));
        BookshelfFragment shelf = shelf(home);
        shelfCard(shelf, "锦绣良缘");
        View card = shelfCard(shelf, "青云剑歌");
        AppHost.onMain(card::performClick);
        // Unread books go straight to the reader.
        Intent opened = nextStarted();
        assertEquals(ReaderActivity.class.getName(), className(opened));
    }

    @Test
    public void bookshelfDeletesSelectedBookInEditMode() throws Exception {
        Activity home = new AppHost().run(home(HomeActivity.TAB_SHELF), 4000);
        BookshelfFragment shelf = shelf(home);
        // A long press starts edit mode with the pressed book selected; the bar's 删除(1) asks to confirm.
        View card = shelfCard(shelf, "青云剑歌");
        AppHost.onMain(card::performLongClick);
        idle(300);
        assertTrue(shelf.isEditMode());
        PopupCommonRemoveBinding bar = PopupCommonRemoveBinding.bind(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals("删除(1)", bar.confirmText.getText().toString());
        AppHost.onMain(bar.confirmText::performClick);
        idle(300);
        View dialogRoot = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        AppHost.onMain(DialogBookshelfDeleteBinding.bind(dialogRoot).messageText::performClick);
        idle(2000);

        assertFalse(LocalDataRepository.INSTANCE.hasBook("b1001"));
        assertTrue(LocalDataRepository.INSTANCE.hasBook("b1003"));
        assertFalse(shelf.isEditMode());
        List<String> texts = AppHost.visibleTexts(home);
        assertFalse(texts.toString(), texts.contains("青云剑歌"));
        assertTrue(texts.toString(), texts.contains("锦绣良缘"));
    }

    @Test
    public void categoryTabShowsServerChannels() throws Exception {
        Activity home = new AppHost().run(home(HomeActivity.TAB_CATEGORY), 4000);
        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("男生", "女生", "出版")));
    }

    @Test
    public void coverShowsBookAndAddsItToShelf() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class).putExtra("book_id", "b1002");
        Activity cover = new AppHost().run(intent, 4000);
        assertEquals(CoverActivity.class, cover.getClass());
        List<String> texts = AppHost.visibleTexts(cover);
        assertTrue(texts.toString(), texts.contains("星海归途") && texts.contains("陈默"));
        assertFalse(LocalDataRepository.INSTANCE.hasBook("b1002"));

        View shelfButton = cover.findViewById(R.id.aq);
        AppHost.onMain(shelfButton::performClick);
        idle(500);
        assertTrue(LocalDataRepository.INSTANCE.hasBook("b1002"));
        assertTrue(AppHost.visibleTexts(cover).contains("移出书架"));
    }

    @Test
    public void dramaTabShowsItsPages() throws Exception {
        HomeActivity home = (HomeActivity) new AppHost().run(home(HomeActivity.TAB_DRAMA), 4000);
        // The drama SDK is not started here (the ad platform that starts it does not come up): the tab shows its two pages.
        assertTrue(home.dd());
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).containsAll(List.of("短剧", "剧场")));
    }

    @Test
    public void deepLinksOpenHomeTabAndCover() throws Exception {
        Activity shown = new AppHost().run(new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example/home?position=category")), 6000);
        assertEquals(HomeActivity.class, shown.getClass());
        assertEquals(HomeActivity.TAB_CATEGORY, ((HomeActivity) shown).getCurrentIndex());

        shown = new AppHost().run(new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example/startCover?book_id=b1003")), 6000);
        assertEquals(CoverActivity.class, shown.getClass());
        assertTrue(AppHost.visibleTexts(shown).contains("锦绣良缘"));
    }
}
