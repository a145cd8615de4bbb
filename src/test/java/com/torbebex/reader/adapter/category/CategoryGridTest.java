package com.torbebex.reader.adapter.category;

import static org.junit.Assert.assertEquals;

import com.torbebex.basic.bean.response.actual.CategoryItem;
import java.util.ArrayList;
import org.junit.Test;

/** Category tab: collection headers fill the two-column row, entries take one column unless of view type 1. */
public class CategoryGridTest {

    @Test
    public void headersAndEntriesGetTheirSpans() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        items.add(new CategoryItem(1002));
        CategoryItem half = new CategoryItem(1003);
        half.setCategoryType(2);
        items.add(half);
        CategoryItem full = new CategoryItem(1003);
        full.setCategoryType(1);
        items.add(full);
        CategoryAdapter adapter = new CategoryAdapter(items);
        CategorySpanSizeLookup lookup = new CategorySpanSizeLookup(adapter);

        assertEquals(3, adapter.getItemCount());
        assertEquals(1002, adapter.getItemViewType(0));
        assertEquals(2, lookup.getSpanSize(0));
        assertEquals(1, lookup.getSpanSize(1));
        assertEquals(2, lookup.getSpanSize(2));
    }
}
