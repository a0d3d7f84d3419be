// Part of the stand-in for the shop's backend (which can't be had): store configuration endpoints.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class StoreApi {
    static void register(Backend b) {
        b.on("GET", "/rest/{store}/V1/store/storeConfigs", StoreApi::storeConfigs);
    }

    static Object storeConfigs(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Backend::store");
        String base = req.backend.url() + "/";
        JsonArray list = new JsonArray();
        // Returns every store view, while Magento's endpoint also takes a storeCodes filter, which
        // this stub ignores.
        for (Shop.StoreConfig c : req.shop.storeConfigs) {
            JsonObject o = Backend.GSON.toJsonTree(c).getAsJsonObject();
            for (String prefix : new String[] {"", "secure_"}) {
                o.addProperty(prefix + "base_url", base);
                o.addProperty(prefix + "base_link_url", base);
                o.addProperty(prefix + "base_static_url", base + "static/");
                o.addProperty(prefix + "base_media_url", base + "media/");
            }
            list.add(o);
        }
        return list;
    }
}
