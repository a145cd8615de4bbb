package com.wj.mobads.util.oaid.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device OAID in the background from the system id provider (content://
 * com.vivo.vms.IdProvider/IdentifierId/OAID, the one provider readable without a vendor SDK);
 * answers null where there is none.
 */
public final class OaidHelper {
    public interface Callback {
        void onResult(String oaid);
    }

    private final Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public void start(final Context context) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String oaid = null;
                try (Cursor c = app.getContentResolver().query(
                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null)) {
                    if (c != null && c.moveToNext()) {
                        oaid = c.getString(c.getColumnIndex("value"));
                    }
                } catch (Throwable ignore) {
                }
                callback.onResult(oaid);
            }
        }).start();
    }
}
