// Part of the stand-in for the shop's backend (which can't be had): the JSON files and pages it
// serves outside the REST API (static pages list, force update settings, page HTML, media files).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

class PagesApi {
    static void register(Backend b) {
        b.on("GET", "/media/static_page.json", PagesApi::staticPages);
        b.on("GET", "/media/force_update.json", PagesApi::forceUpdate);
        b.on("GET", "/pages/{slug}", PagesApi::page);
        b.on("GET", "/media/**", PagesApi::media);
    }

    static Object staticPages(Backend.Request req) {
        JsonArray list = new JsonArray();
        for (Shop.StaticPage p : req.shop.staticPages) {
            JsonObject o = new JsonObject();
            o.addProperty("type", p.type);
            o.addProperty("active", p.active);
            o.addProperty("name", p.name);
            o.addProperty("url", req.backend.url() + "/pages/" + p.slug);
            list.add(o);
        }
        return list;
    }

    static Object forceUpdate(Backend.Request req) {
        Shop s = req.shop;
        JsonObject o = new JsonObject();
        o.addProperty("field_ios_version", s.iosVersion);
        o.addProperty("field_android_version", s.androidVersion);
        o.addProperty("is_ios_enabled", s.iosEnabled);
        o.addProperty("is_android_enabled", s.androidEnabled);
        o.addProperty("force_update", s.forceUpdate);
        return o;
    }

    static Object page(Backend.Request req) {
        for (Shop.StaticPage p : req.shop.staticPages) {
            if (p.slug.equals(req.params.get("slug"))) {
                String title = p.name.replace("&", "&amp;").replace("<", "&lt;");
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1>" + p.html + "</body></html>";
                return new Backend.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Backend.Fail(404, "The page does not exist.");
    }

    static Object media(Backend.Request req) {
        String path = req.params.get("**").replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] file = req.shop.media.get(path);
        if (file == null) throw new Backend.Fail(404, "The file does not exist.");
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".json") ? "application/json"
                : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return new Backend.Reply(200, type, file);
    }
}
