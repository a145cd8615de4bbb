package com.calmeno.novel.ui.home.bookCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calmeno.novel.ui.home.bookCity.adapter.BookCityFlatAdapterKt;
import com.calmeno.novel.ui.home.bookCity.adapter.BookCityFlatItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitabex.basic.model.BookCityListItem;
import java.util.List;
import org.junit.Test;

/** The book city feed from the server becomes the adapter's rows, with channel keys and book positions. */
public class BookCityFlatItemsTest {

    @Test
    public void serverListBecomesFlatRows() {
        List<BookCityListItem> feed = new Gson().fromJson(
                "[{\"view_type\":2,\"title\":\"热门推荐\"},{\"view_type\":5},"
                        + "{\"view_type\":4,\"books\":[{\"book_id\":\"b1\"},{\"book_id\":\"b2\"}]}]",
                new TypeToken<List<BookCityListItem>>() {}.getType());

        List<BookCityFlatItem> rows = BookCityFlatAdapterKt.toFlatItems(feed, "male", false);

        assertEquals(5, rows.size());
        assertEquals("male-1", ((BookCityFlatItem.CardItem) rows.get(0)).getFromModule());
        assertEquals("猜你喜欢", ((BookCityFlatItem.GuessLikeHeader) rows.get(1)).getTitle());
        BookCityFlatItem.BookItem second = (BookCityFlatItem.BookItem) rows.get(3);
        assertEquals("b2", second.getBook().getBook_id());
        assertEquals(2, second.getPosition());
        assertEquals("male-2", second.getFromModule());
        assertTrue(rows.get(4) instanceof BookCityFlatItem.LoadingItem);
    }
}
