package com.torbebex.reader.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bookshelf edit mode: the bar's select-all flips its state, delete is offered only with a selection. */
@RunWith(RobolectricTestRunner.class)
public class CommonRemovePopupTest {

    @Test
    public void selectAllTogglesAndDeleteNeedsASelection() {
        CommonRemovePopup popup = new CommonRemovePopup(RuntimeEnvironment.getApplication());
        List<String> actions = new ArrayList<>();
        popup.setOnActionListener(action -> { actions.add(action); return kotlin.Unit.INSTANCE; });
        com.renrilio.ninenine.databinding.PopupCommonRemoveBinding binding =
                com.renrilio.ninenine.databinding.PopupCommonRemoveBinding.bind(popup.getContentView());

        binding.confirmText.performClick();
        assertTrue(actions.isEmpty());

        binding.cancelText.performClick();
        assertTrue(popup.isAllSelected());
        assertEquals("select_all", actions.get(0));

        popup.setSelectedCount(3);
        binding.confirmText.performClick();
        assertEquals("delete", actions.get(1));
        assertEquals("删除(3)", ((TextView) binding.confirmText).getText().toString());

        binding.cancelText.performClick();
        assertFalse(popup.isAllSelected());
    }
}
