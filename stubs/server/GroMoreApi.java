/*
 * Stand-in replacement of GroMore's config server (an ad service), which the GroMore stand-in reads
 * at start from the "app.gromoreUrl" setting: for the app's GroMore app id, the custom networks (their
 * init class, app id and key) and, per GroMore code id, the custom sources its waterfall loads, from
 * "gromore" in stubs/server/data/mediation.json. Not the real server.
 */
package server;

import static server.Store.s;

import com.google.gson.*;

final class GroMoreApi {
    private GroMoreApi() {}

    /** Path under the server's base URL where the app.gromoreUrl setting points. */
    static final String PREFIX = "gromore";

    static void register(ApiServer srv) {
        Store st = srv.store;
        srv.on(r -> {
            String appId = r.need("app_id");
            for (JsonElement p : st.mediation.getAsJsonArray("platforms")) {
                JsonObject platform = p.getAsJsonObject();
                if (s(platform, "platform_name").equals("GM") && s(platform, "platform_app_id").equals(appId)) return st.mediation.get("gromore");
            }
            throw new ApiServer.Refused(1, "未知的应用: " + appId);
        }, PREFIX + "/config");
    }
}
