package com.renrilio.ninenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.media.vortex.hub.MediaVortex;
import com.torbebex.reader.module.home.HomeActivity;
import com.torbebex.reader.module.home.HomeRouterHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The ad mediation's reports: queued, kept in its SQLite table and posted to the mediation backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class AdReportsTest {

    @After
    public void closeWindows() {
        AppHost.closeWindows();
    }

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** Lets the app run (its clock too) until the condition holds, for at most the bound. */
    private static void await(java.util.concurrent.Callable<Boolean> condition, long boundMillis) throws Exception {
        long end = System.currentTimeMillis() + boundMillis;
        while (!AppHost.fromMain(condition) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("not reached in " + boundMillis + " ms", AppHost.fromMain(condition));
    }

    /** The report rows ("YOUTH_MOB_MEDIA_LOGGER") of the table, as their JSON. */
    private static List<String> rows(SQLiteDatabase db, String table) {
        List<String> values = new ArrayList<>();
        try (Cursor c = db.rawQuery("select value from " + table + " where type = ?", new String[]{"YOUTH_MOB_MEDIA_LOGGER"})) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    @Test
    public void adRequestEventsAreStoredThenPostedToTheBackend() throws Exception {
        AppHost host = new AppHost();
        host.start(AppHost.launcherIntent());
        HomeActivity home = (HomeActivity) host.follow(() -> host.shown() instanceof HomeActivity, 20000);
        await(() -> MediaVortex.INSTANCE.getInitialStatus() == 1, 20000);
        File file = RuntimeEnvironment.getApplication().getDatabasePath("YouthMobMedia.db");
        await(file::exists, 10000);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Keeps a copy of every row the app writes to its table, however soon a finished upload deletes it.
        db.execSQL("create table written(title, value, type)");
        db.execSQL("create trigger keep_written after insert on Information begin insert into written values(new.title, new.value, new.type); end");

        // The reward-ad link asks the app's ad loader for an ad: the position and slot requests are reported.
        AppHost.onMain(() -> HomeRouterHelper.INSTANCE.handleDeepLink(home,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wtmfxs://deeplink.example/showRewardMedia"))));
        // Fewer than media_log_zip_count (5) logs go up once 60 s (of the app's clock) have passed since the last one.
        // The posted log is one stored in the table since the link (earlier requests of the start may go up too).
        JsonObject[] found = new JsonObject[1];
        await(() -> {
            List<String> written = rows(db, "written");
            for (JsonObject log : server.MediaApi.reports()) {
                if (!log.get("event_name").getAsString().equals("PositionRequestReport")) continue;
                for (String value : written) if (JsonParser.parseString(value).equals(log)) found[0] = log;
            }
            return found[0] != null;
        }, 60000);
        JsonObject report = found[0];
        assertEquals("1001", report.get("position_id").getAsString());
        assertEquals(1, report.get("request_result").getAsInt());
        // The stand-in's answer removed it from the table.
        await(() -> {
            for (String value : rows(db, "Information")) if (JsonParser.parseString(value).equals(report)) return false;
            return true;
        }, 10000);
        db.close();
    }
}
