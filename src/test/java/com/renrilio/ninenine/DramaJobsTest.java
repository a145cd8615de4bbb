package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.sdk.djx.DJXSdk;
import com.torbebex.basic.BasicVariable;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.renrilio.ninenine.databinding.ActivityDramaSearchBinding;
import com.renrilio.ninenine.databinding.DialogDramaUnlockBinding;
import com.renrilio.ninenine.databinding.DramaActivityDetailBinding;
import com.renrilio.ninenine.databinding.ItemDramaSearchResultBinding;
import com.torbebex.reader.module.home.child.drama.DramaSearchActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import com.torbebex.reader.module.home.HomeActivity;
import com.torbebex.reader.module.home.child.drama.DramaInitHelper;
import com.torbebex.reader.module.home.child.drama.DramaDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Dramas, WeChat login, teen mode, deep links and reports, driven as the user drives them, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DramaJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /**
     * Starts the drama SDK as the app does once its ad platform (CSJ/GM) is up; here the media hub stops
     * before that (its native price vault does not load off a device).
     */
    private static void startDramaSdk() {
        AppHost.onMain(() -> DramaInitHelper.INSTANCE.init(RuntimeEnvironment.getApplication()));
        assertTrue("drama SDK not started", DJXSdk.isStartSuccess());
    }

    /** Lets the app run for a while. */
    private static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The shown view with the text (the last one laid out), or null. */
    private static View withText(View view, String text) {
        View found = null;
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** Clicks the shown text (or its nearest clickable parent) and lets the app run. */
    private static void click(Activity activity, String text) throws Exception {
        View v = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown: " + AppHost.visibleTexts(activity), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        View target = v;
        AppHost.onMain(target::performClick);
        idle(1500);
    }

    @org.junit.Ignore("the 精选 page's QuickGridLayoutManager (BRVAH4) calls ConcatAdapter.getWrappedAdapterAndPosition, added in recyclerview 1.3.0; the pom has 1.2.1")
    @Test
    public void dramaTabListsDramasByCategoryAndOpensOne() throws Exception {
        Activity home = new AppHost().run(AppHost.launcherIntent(), 4000);
        startDramaSdk();
        click(home, "短剧");
        click(home, "剧场");
        // The theatre's tabs: 精选 then the SDK's categories; 古装 lists that category's dramas.
        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("精选", "都市", "古装", "悬疑")));
        click(home, "古装");
        texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("凤归朝堂", "长安夜雨")));
        assertFalse(texts.toString(), texts.contains("第七通电话"));
        click(home, "长安夜雨");
        assertEquals(DramaDetailActivity.class.getName(), className(nextStarted()));
        assertEquals("长安夜雨", DramaDetailActivity.Companion.getOuterDrama().title);
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static DJXDrama drama(long id) {
        List<DJXDrama> found = new ArrayList<>();
        DJXSdk.service().requestDrama(List.of(id), new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override public void onSuccess(List<DJXDrama> data, DJXOthers others) { found.addAll(data); }

            @Override public void onError(DJXError error) {}
        });
        return found.get(0);
    }

    @Test
    public void searchFindsDramaByTitleAndFavoursIt() throws Exception {
        startDramaSdk();
        Activity search = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), DramaSearchActivity.class), 2000);
        ActivityDramaSearchBinding binding = ActivityDramaSearchBinding.bind(content(search));
        AppHost.onMain(() -> {
            binding.searchInput.setText("长安");
            binding.searchIcon.performClick();
        });
        idle(1000);
        List<String> texts = AppHost.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("长安夜雨") && texts.contains("古装·18集·未完结"));
        assertFalse(texts.toString(), texts.contains("凤归朝堂"));
        // A tap adds the drama to the favourites.
        View card = withText(content(search), "长安夜雨");
        AppHost.onMain(() -> ItemDramaSearchResultBinding.bind(((RecyclerView) binding.resultList).getChildAt(0)).container.performClick());
        idle(500);
        List<String> favoured = new ArrayList<>();
        DJXSdk.service().getFavorList(1, 10, new IDJXService.IDJXCallback<List<DJXDrama>>() {
            @Override public void onSuccess(List<DJXDrama> data, DJXOthers others) { data.forEach(d -> favoured.add(d.title)); }

            @Override public void onError(DJXError error) {}
        });
        assertEquals(List.of("长安夜雨"), favoured);
        assertNotNull(card);
    }

    @Test
    public void detailAsksToUnlockALockedEpisode() throws Exception {
        startDramaSdk();
        DramaDetailActivity.Companion.setOuterDrama(drama(2341));
        // Pure mode while the page starts: the task float window shown on resume plays Lottie assets
        // (float/read_time/...) the sources lack. Ads come back on before the locked episode.
        idle(2000);
        BasicVariable.INSTANCE.setAdEnabled(true);
        Activity detail = new AppHost().run(new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class), 2000);
        BasicVariable.INSTANCE.setAdEnabled(false);
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("《长安夜雨》· 第1集"));
        // 选集 lists the episodes; the 4th is past the free ones (settings: free_drama_size 3).
        DramaActivityDetailBinding binding = DramaActivityDetailBinding.bind(content(detail));
        AppHost.onMain(binding.playMoreButton::performClick);
        idle(500);
        View episode = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第4集");
        while (!episode.isClickable()) episode = (View) episode.getParent();
        AppHost.onMain(episode::performClick);
        idle(1500);
        assertTrue(AppHost.visibleTexts(detail).contains("《长安夜雨》· 第4集"));
        assertEquals(View.VISIBLE, binding.blockView.getVisibility());
        // The unlock dialog offers the server's reward for the unlock video.
        View root = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        DialogDramaUnlockBinding unlock = DialogDramaUnlockBinding.bind(root);
        assertEquals("《长安夜雨》", unlock.firstTextView.getText().toString());
        assertEquals("看视频解锁后续剧集，再得30金币", unlock.secondTextView.getText().toString());
        // 免费解锁 goes on to the app's reward video (the media hub does not start off a device, so no video comes).
        AppHost.onMain(unlock.roundLayout::performClick);
        idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, binding.blockView.getVisibility());
    }
}
