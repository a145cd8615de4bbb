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
        // The drama SDK stand-in serves no dramas: the tab shows its two pages, with empty lists.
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
