package com.torbebex.reader.module.home.child.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dramas tab: the drama SDK starts, its lists come back (empty) and the detail player reports page changes. */
@RunWith(RobolectricTestRunner.class)
public class DramaSdkStandInTest {

    @Test
    public void sdkStartsServesListsAndDrivesTheDetailPlayer() {
        DJXSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting.json", new DJXSdkConfig.Builder().build());
        boolean[] started = {false};
        DJXSdk.start((success, message, error) -> started[0] = success);
        assertTrue(started[0]);
        assertTrue(DJXSdk.isStartSuccess());

        List<List<DJXDrama>> answers = new ArrayList<>();
        DJXSdk.service().requestAllDramaByRecommend(1, 20, new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override public void onSuccess(List<DJXDrama> data, DJXOthers others) { answers.add(data); }

            @Override public void onError(DJXError error) { }
        });
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isEmpty());

        List<Object> pages = new ArrayList<>();
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, 3, null)
                .listener(new IDJXDramaListener() {
                    @Override public void onDJXPageChange(int position, Map<String, Object> map) { pages.add(map.get("index")); }
                });
        IDJXWidget widget = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(7L, 1, config));
        assertNotNull(widget.getFragment());
        widget.setCurrentDramaIndex(4);
        assertEquals(4, pages.get(0));
    }
}
