/*
 * Loads two SDK-wide switches into a ConfigHolder: useSecurityDL and the black_scheme map. It
 * first restores both from the valnolix_sp shared preferences, so the holder has values even when
 * the network step fails. It then requests a remote config file and, when the reply has an
 * "Android" object, overwrites both values in memory and in preferences. Preference writes use
 * commit, which writes synchronously.
 */
package com.valnolix.ads.core.modle;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnolix.ads.common.cryptor.PriceEncryptor;
import com.valnolix.ads.common.net.HttpRequest;
import com.valnolix.ads.common.net.HttpResponse;
import com.valnolix.ads.common.utils.JsonUtils;
import com.valnolix.ads.core.ValnoLixAdSdk;

import org.json.JSONObject;

public final class ConfigLoader implements Runnable {
    public final ConfigHolder settings;

    public ConfigLoader(ConfigHolder configHolder) {
        this.settings = configHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context appContext = ValnoLixAdSdk.getAppContext();
        ConfigHolder configHolder = this.settings;
        // The stored int defaults to 1, so useSecurityDL starts true until a remote value has been
        // cached.
        configHolder.useSecurityDL = appContext.getSharedPreferences("valnolix_sp", 0).getInt("useSecurityDL", 1) == 1;
        try {
            String string = appContext.getSharedPreferences("valnolix_sp", 0).getString("black_scheme", "");
            // A parse failure of the cached string is printed and leaves blackScheme as it was.
            configHolder.blackScheme = JsonUtils.parseMap(string, Integer.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetch the remote config and cache its values in the shared preferences
        HttpRequest httpRequest = new HttpRequest(PriceEncryptor.decrypt("bok3D7vZNfs86epfSI6_rvRnK-t4eLRxHl60qz4KFBhsQdYIKsHPhYibiZ9v_44g") + "/JTConfig.txt");
        HttpResponse httpResponse = httpRequest.execute(httpRequest.prepare(false));
        byte[] bArr;
        // No response or no body ends the run with only the cached values applied.
        if (httpResponse == null || (bArr = httpResponse.body) == null) {
            return;
        }
        // Decoded with the platform default charset.
        String str = new String(bArr);
        boolean z = false;
        try {
            // Invalid JSON or a missing "Android" object leaves the cached values in place.
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("Android");
            if (optJSONObject == null) {
                return;
            }
            // Only exactly 1 enables the flag. The raw int is still saved, for example 2, and the
            // next run's cached read compares it with 1 again.
            int optInt = optJSONObject.optInt("securityDL", 0);
            if (optInt == 1) {
                z = true;
            }
            configHolder.useSecurityDL = z;
            SharedPreferences.Editor edit = appContext.getSharedPreferences("valnolix_sp", 0).edit();
            edit.putInt("useSecurityDL", optInt);
            edit.commit();
            // If parseMap throws here, the catch skips the black_scheme write, so the preference
            // keeps its earlier string while useSecurityDL has already been saved.
            String optString = optJSONObject.optString("black_scheme", "");
            configHolder.blackScheme = JsonUtils.parseMap(optString, Integer.class);
            SharedPreferences.Editor edit2 = appContext.getSharedPreferences("valnolix_sp", 0).edit();
            edit2.putString("black_scheme", optString);
            edit2.commit();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
