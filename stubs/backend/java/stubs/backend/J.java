// Part of the stand-in for the shop's backend (which can't be had): small helpers to build JSON
// answers and read requests (query strings, Magento searchCriteria, body fields).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class J {
    private J() {
    }

    /** A JSON object from key, value pairs (kept in order). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> l(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The decoded query parameters of the request (a bare key maps to ""). */
    static Map<String, String> query(Backend.Request req) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = req.exchange.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Element at a dotted path ("a.b.0.c"), or null. */
    static JsonElement at(JsonElement e, String path) {
        for (String p : path.split("\\.")) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonArray()) {
                int i = Integer.parseInt(p);
                e = i < e.getAsJsonArray().size() ? e.getAsJsonArray().get(i) : null;
            } else if (e.isJsonObject()) {
                e = e.getAsJsonObject().get(p);
            } else {
                return null;
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    /** The first of the given paths that holds a value, as text ("" when none). */
    static String s(JsonElement e, String... paths) {
        for (String p : paths) {
            JsonElement v = at(e, p);
            if (v != null && v.isJsonPrimitive()) return v.getAsString();
        }
        return "";
    }

    static double d(JsonElement e, String path, double def) {
        String v = s(e, path);
        try {
            return v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException x) {
            return def;
        }
    }

    static int i(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException x) {
            return def;
        }
    }

    static JsonObject obj(JsonElement e, String path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonElement e, String path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static boolean email(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A Magento searchCriteria read from query parameters: filters (field, value, condition), page, sort. */
    static final class Criteria {
        final List<String[]> filters = new ArrayList<>();
        /**
         * With no searchCriteria[pageSize] this stub serves pages of 20, while Magento's REST
         * search with no page size returns every match.
         */
        int pageSize = 20;
        int page = 1;
        String sortField;
        String sortDir = "ASC";

        String value(String field) {
            for (String[] f : filters) if (f[0].equals(field)) return f[1];
            return null;
        }
    }

    static Criteria criteria(Map<String, String> q) {
        Criteria c = new Criteria();
        Map<String, String[]> byKey = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey();
            // This stub reads only sortOrders[0], so any further sort order is ignored; Magento
            // applies each entry of sortOrders in turn.
            if (k.equals("searchCriteria[pageSize]")) c.pageSize = i(e.getValue(), 20);
            else if (k.equals("searchCriteria[currentPage]")) c.page = Math.max(1, i(e.getValue(), 1));
            else if (k.matches("(searchCriteria|sorting)\\[sortOrders\\]\\[0\\]\\[field\\]")) c.sortField = e.getValue();
            else if (k.matches("(searchCriteria|sorting)\\[sortOrders\\]\\[0\\]\\[direction\\]")) c.sortDir = e.getValue();
            else if (k.startsWith("searchCriteria[filter") && k.endsWith("]")) {
                // searchCriteria[filter_groups|filterGroups][g][filters][f][field|value|condition_type|conditionType]
                int cut = k.lastIndexOf('[');
                String[] f = byKey.computeIfAbsent(k.substring(0, cut), x -> new String[3]);
                String part = k.substring(cut + 1, k.length() - 1);
                f[part.equals("field") ? 0 : part.equals("value") ? 1 : 2] = e.getValue();
            }
        }
        // The group index is dropped here, so the filters form one flat list. Magento ORs filters
        // within a group and ANDs the groups. A filter missing its field or value is skipped.
        for (String[] f : byKey.values()) if (f[0] != null && f[1] != null) c.filters.add(f);
        return c;
    }
}
