package com.torbebex.reader.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torbebex.basic.bean.reader.Position;
import com.torbebex.reader.bean.reader.ChapterPager;
import com.torbebex.reader.bean.reader.ListenerPeriod;
import com.torbebex.reader.reader.separate.SeparateManager;
import java.util.ArrayList;
import android.app.Application;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reading position is kept as a chapter and a text offset, and reopens on the same page. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the app's own one starts the whole app, which these checks do not need.
@Config(application = Application.class)
public class ReaderProgressTest {

    private static ChapterPager page(int offset) {
        return new ChapterPager(new ArrayList<>(), offset, new ArrayList<>());
    }

    @Test
    public void savedOffsetReopensItsPage() {
        ArrayList<ChapterPager> pages = new ArrayList<>();
        pages.add(page(0));
        pages.add(page(500));
        pages.add(page(1000));

        // Turning to the second page of chapter 3 saves that page's start offset.
        Position position = new Position("b1001", 2, 1, pages.size());
        position.setExtra(pages.get(1).getOffset());

        // Reopening the chapter finds the page from the saved offset.
        assertEquals(2, position.getGroup());
        assertEquals(1, SeparateManager.INSTANCE.loadCurrentPageIndex(position.getExtra(), pages));
        assertEquals(0, SeparateManager.INSTANCE.loadCurrentPageIndex(0, pages));
        assertEquals(2, SeparateManager.INSTANCE.loadCurrentPageIndex(1000, pages));
    }

    // ReaderDataManager: an offset at a page's start fell to the page before (-1 for the chapter's start).
    @Test
    public void positionAtAPageStartFindsThatPage() {
        ArrayList<ChapterPager> pages = new ArrayList<>();
        pages.add(page(0));
        pages.add(page(500));
        pages.add(page(1000));
        assertEquals(0, ReaderDataManager.INSTANCE.loadChapterPagerIndex(0, pages));
        assertEquals(1, ReaderDataManager.INSTANCE.loadChapterPagerIndex(500, pages));
        assertEquals(1, ReaderDataManager.INSTANCE.loadChapterPagerIndex(700, pages));
        assertEquals(2, ReaderDataManager.INSTANCE.loadChapterPagerIndex(1000, pages));
    }

    // SeparateManager: the listener's text kept the &nbsp; entity the reader strips, so speech read it out.
    @Test
    public void listenerTextDropsTheSpaceEntityAsTheReaderDoes() {
        com.torbebex.basic.bean.Chapter chapter = new com.torbebex.basic.bean.Chapter();
        chapter.setContent("他说&nbsp;你好。\n她笑了。\n");
        StringBuilder spoken = new StringBuilder();
        for (ListenerPeriod period : SeparateManager.INSTANCE.separateListenerContent(chapter, "")) spoken.append(period.getContent());
        assertFalse(spoken.toString(), spoken.toString().contains("&nbsp;"));
    }
}
