// Part of the stand-in for the shop's backend (which can't be had): home and promo JSON pages,
// category tree, product lists with searchCriteria filters/sort/paging, product details, related
// products, the search service (api.search.example), wishlist, blog, contact us and newsletter.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Serves catalogue reads and a few writes from the in-memory Shop: home and promo pages are built
 * from its categories, products, first coupon and a static page, and product lists run the
 * searchCriteria filters through matches, then sort, page and add facet counts from
 * availableFilters. inCategory walks each of a product's category ids up the parent chain until an
 * id of 1 or less, so a product in a sub-category also counts toward its ancestors; tiles,
 * category product counts, list filters, related products and search facets all depend on it.
 * productJson builds the full product record used by lists, details, related products and the
 * wishlist. searchProduct builds the smaller card of the search service, whose property filters
 * refer to a value by its 1-based place among the sorted catalogue values from valueIds. Wishlist
 * ids, contact messages and newsletter addresses are kept in the Shop's own collections.
 */
class CatalogApi {
    static void register(Backend b) {
        String v1 = "/rest/{store}/V1/", v2 = "/rest/{store}/V2/";
        b.on("GET", "/media/shop/home.json", CatalogApi::home);
        b.on("GET", "/media/v2/home.json", CatalogApi::home);
        b.on("GET", "/media/promo/{name}", CatalogApi::promo);
        b.on("GET", v2 + "categories", CatalogApi::categories);
        b.on("GET", v2 + "category/{id}/products", req -> list(req, req.params.get("id"), false));
        b.on("GET", v2 + "category/{id}/products/available-filters", req -> list(req, req.params.get("id"), true));
        b.on("GET", v1 + "products", req -> list(req, null, false));
        b.on("GET", v2 + "search", req -> list(req, null, false));
        b.on("GET", v2 + "search/filters", req -> list(req, null, true));
        b.on("GET", v1 + "products/detail/{sku}", CatalogApi::details);
        b.on("GET", v1 + "products/{sku}/link", CatalogApi::related);
        b.on("POST", v1 + "wishlist/product/{id}", req -> wish(req, true));
        b.on("DELETE", v1 + "wishlist/product/{id}", req -> wish(req, false));
        b.on("GET", v1 + "wishlist/products", CatalogApi::wishlist);
        b.on("GET", v1 + "blog", CatalogApi::blogs);
        b.on("GET", "/blog/{slug}", CatalogApi::blogPage);
        b.on("POST", v1 + "contactus", CatalogApi::contactUs);
        b.on("POST", v1 + "newsletter/subscribe", CatalogApi::newsletter);
        b.on("POST", "/api/search", req -> search(req, false));
        b.on("POST", "/api/search/properties", req -> search(req, true));
        b.on("GET", "/api/search/popular/{lang}/{kind}", req -> popular(req, ""));
        b.on("GET", "/api/search/autocomplete/{lang}/{kind}/{keyword}", req -> popular(req, req.params.get("keyword")));
    }

    // ---- Home and promo pages, computed from the catalogue ----

    static Object home(Backend.Request req) {
        Shop s = req.shop;
        List<Shop.Category> tops = new ArrayList<>(), subs = new ArrayList<>();
        List<Object> catInfo = new ArrayList<>();
        for (Shop.Category c : s.categories) {
            if (c.parentId > 2) subs.add(c);
            if (c.parentId != 2) continue;
            tops.add(c);
            catInfo.add(J.m("type", "category", "url", slug(c.name), "id", String.valueOf(c.id), "name", c.name));
        }
        List<Shop.Product> newest = new ArrayList<>(s.products);
        newest.sort(Comparator.comparingInt((Shop.Product p) -> p.id).reversed());
        StringBuilder skus = new StringBuilder();
        for (Shop.Product p : newest.subList(0, Math.min(6, newest.size()))) skus.append(skus.length() == 0 ? "" : ",").append(p.sku);
        Map<String, Object> promo = J.m("type", "image", "url", "banners/promo.png", "label", "Ramadan offers",
                "promo_page_type", "PROMOPAGE", "file_name", "promo/ramadan.json", "title", "Ramadan offers");
        // The featured category has the most products; the main image of block 9 is the first category with sub-categories.
        Shop.Category featured = tops.stream().max(Comparator.comparingInt(c -> products(s, p -> inCategory(s, p, c.id)).size())).orElseThrow();
        Shop.Category parent = tops.stream().filter(c -> subs.stream().anyMatch(k -> k.parentId == c.id)).findFirst().orElseThrow();
        List<Object> family = J.l(tile(s, parent));
        for (Shop.Category k : subs) if (k.parentId == parent.id) family.add(tile(s, k));
        Map<String, Object> feature = tile(s, featured), gifts = tile(s, tops.get(tops.size() - 1));
        // The offer counts down, in the store's time zone, to the end of a coupon's three-day run.
        Shop.Coupon coupon = s.coupons.get(0);
        LocalDateTime now = LocalDateTime.now(ZoneId.of(s.storeConfigs.get(0).timezone));
        DateTimeFormatter at = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        Shop.StaticPage talk = s.staticPages.stream().filter(p -> p.name.equals("MOM Talk")).findFirst().orElseThrow();
        return J.l(
                J.m("type", "topBanner", "active", true, "priority", 1, "items", J.l(J.m("type", "image", "url", "banners/home.png",
                        "label", "New season", "id", "10", "category_id", "10")), "category_info", catInfo,
                        "promo_json_info", J.l(J.m("type", "promo", "url", "ramadan", "name", "promo/ramadan.json", "title", "Ramadan offers")),
                        "color_info", colorInfo(s), "print_info", J.l()),
                J.m("type", "block_type_1", "active", true, "priority", 2, "heading", "Shop by category", "items", tiles(s, tops)),
                J.m("type", "product_block", "active", true, "priority", 3, "heading", "New arrivals", "skus", skus.toString(),
                        "root_id", "2", "category_id", "2", "items", J.l()),
                J.m("type", "subBanner", "active", true, "priority", 4, "items", J.l(promo)),
                J.m("type", "option_timer", "active", true, "priority", 5, "items", J.l(J.m("type", "timer",
                        "title", coupon.percent() > 0 ? (int) coupon.percent() + "% off your order" : "AED " + (int) coupon.fixed() + " off your order",
                        "subtitle", coupon.minSubtotal() > 0 ? "On orders from AED " + (int) coupon.minSubtotal() : "On every order",
                        "offer_code", coupon.code(), "offer_code_color", "#FFFFFF", "offer_code_bg_color", "#C2185B", "banner_color", "#FCE4EC",
                        "offer_start_date", now.minusDays(1).format(at), "offer_end_date", now.plusDays(2).format(at),
                        "start_timer_label", "Starts in", "end_timer_label", "Ends in"))),
                J.m("type", "block_type_3", "active", true, "priority", 6, "heading", feature.get("heading"), "description", feature.get("description"),
                        "url", feature.get("url"), "category_id", feature.get("category_id"), "button_text", "Shop now",
                        "button_text_colour", "#FFFFFF", "button_background_colour", "#C2185B", "items", J.l()),
                J.m("type", "block_type_4", "active", true, "priority", 7, "url", gifts.get("url"), "category_id", gifts.get("category_id"), "items", J.l()),
                J.m("type", "block_type_5", "active", true, "priority", 8, "heading", "Shop by type", "description", "Find just the right thing",
                        "items", tiles(s, subs)),
                J.m("type", "block_type_6", "active", true, "priority", 9, "heading", "Our departments", "background_colour", "#FCE4EC", "items", tiles(s, tops)),
                J.m("type", "block_type_7", "active", true, "priority", 10, "heading", "Top categories", "items", tiles(s, tops)),
                J.m("type", "block_type_8", "active", true, "priority", 11, "heading", "More to explore", "items", tiles(s, subs)),
                J.m("type", "block_type_9", "active", true, "priority", 12, "heading", parent.name, "items", family),
                J.m("type", "block_type_10", "active", true, "priority", 13, "items", tiles(s, tops)),
                J.m("type", "momTalk", "active", true, "priority", 14, "heading", talk.name, "description", talk.html.replaceAll("<[^>]+>", ""),
                        "items", J.l(J.m("type", "image", "url", "banners/home.png"))),
                // Fetches the new arrivals again by sku; the result fills the product block that lists them.
                J.m("type", "allAboutMom", "active", true, "priority", 15, "items", J.l(J.m("type", "sku", "skus", skus.toString(), "root_id", "2"))));
    }

    static List<Object> tiles(Shop s, List<Shop.Category> categories) {
        List<Object> out = new ArrayList<>();
        for (Shop.Category c : categories) out.add(tile(s, c));
        return out;
    }

    /** A category's tile: its first product's image, its name and how many products it holds. */
    static Map<String, Object> tile(Shop s, Shop.Category c) {
        List<Shop.Product> in = products(s, p -> inCategory(s, p, c.id));
        return J.m("type", "image", "url", in.isEmpty() ? "banners/home.png" : "catalog/product" + in.get(0).image, "label", c.name,
                "heading", c.name, "description", in.size() + " products", "id", String.valueOf(c.id), "category_id", String.valueOf(c.id));
    }

    static List<Object> colorInfo(Shop s) {
        List<Object> out = new ArrayList<>();
        for (String c : s.colorIds.keySet()) out.add(J.m("type", "color", "name", c, "label", c, "swatch_value", swatch(c)));
        return out;
    }

    static Object promo(Backend.Request req) {
        if (!req.params.get("name").equals("ramadan.json")) throw new Backend.Fail(404, "The file does not exist.");
        List<Object> out = new ArrayList<>(), grid = new ArrayList<>();
        for (Shop.Category c : req.shop.categories) {
            if (c.parentId == 2) grid.add(J.m("type", "image", "url", "banners/promo.png", "id", String.valueOf(c.id), "title", c.name,
                    "params", J.m(), "sort_order", J.m()));
        }
        out.add(J.m("type", "option_1", "active", true, "priority", "1", "title", "Ramadan offers",
                "items", J.l(J.m("type", "image", "url", "banners/promo.png", "id", "20", "title", "Feeding", "params", J.m(), "sort_order", J.m()))));
        out.add(J.m("type", "option_2", "active", true, "priority", "2", "title", "Shop the offers", "items", grid, "grid_items", J.l(grid)));
        return out;
    }

    static String slug(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    // ---- Categories ----

    static Object categories(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Catalog::categories");
        return categoryJson(req.shop, req.shop.categories.get(0), 1);
    }

    static Map<String, Object> categoryJson(Shop s, Shop.Category c, int level) {
        List<Object> children = new ArrayList<>();
        for (Shop.Category k : s.categories) if (k.parentId == c.id) children.add(categoryJson(s, k, level + 1));
        return J.m("id", c.id, "parent_id", c.parentId, "name", c.name, "is_active", true, "include_in_menu", c.inMenu,
                "position", c.position, "level", level, "product_count", products(s, p -> inCategory(s, p, c.id)).size(),
                "children_data", children);
    }

    static boolean inCategory(Shop s, Shop.Product p, int categoryId) {
        for (int id : p.categoryIds) {
            for (int c = id; c > 1; ) {
                if (c == categoryId) return true;
                int cur = c;
                c = s.categories.stream().filter(x -> x.id == cur).mapToInt(x -> x.parentId).findFirst().orElse(0);
            }
        }
        return false;
    }

    static List<Shop.Product> products(Shop s, java.util.function.Predicate<Shop.Product> keep) {
        List<Shop.Product> out = new ArrayList<>();
        for (Shop.Product p : s.products) if (keep.test(p)) out.add(p);
        return out;
    }

    // ---- Product JSON ----

    static String swatch(String color) {
        return switch (color) {
            case "Pink" -> "#F8BBD0";
            case "Blue" -> "#90CAF9";
            case "White" -> "#FFFFFF";
            default -> "#9E9E9E";
        };
    }

    static int discount(Shop.Product p) {
        return p.price <= 0 ? 0 : (int) Math.round((p.price - p.finalPrice) * 100 / p.price);
    }

    /** The lowest price a product sells from: a bundle's cheapest build, a gift card's least amount. */
    static double fromPrice(Shop.Product p) {
        return p.type.equals("bundle") ? bundleRange(p)[0] : p.type.equals("giftcard") ? p.openMin : p.finalPrice;
    }

    static double[] bundleRange(Shop.Product p) {
        double from = 0, to = 0;
        for (Shop.BundleOption o : p.bundle) {
            double min = Double.MAX_VALUE, max = 0, sum = 0;
            for (String[] l : o.links()) {
                double v = Double.parseDouble(l[2]);
                min = Math.min(min, v);
                max = Math.max(max, v);
                sum += v;
            }
            if (o.required() && o.links().length > 0) from += min;
            to += o.type().equals("checkbox") || o.type().equals("multi") ? sum : max;
        }
        return new double[] {from, to};
    }

    static Map<String, Object> bundleLink(Shop shop, Shop.BundleOption o, String[] link, int qty) {
        Shop.Product lp = shop.product(link[1]);
        return J.m("id", link[0], "sku", link[1], "option_id", o.id(), "qty", qty, "position", 0, "is_default", false,
                "price", link[2], "can_change_quantity", 1, "title", lp == null ? link[1] : lp.name,
                "extension_attributes", J.m("image", lp == null ? null : lp.image, "name", lp == null ? null : lp.name));
    }

    static Map<String, Object> bundleOption(Shop.Product p, Shop.BundleOption o, List<Object> links) {
        return J.m("option_id", o.id(), "title", o.title(), "required", o.required(), "type", o.type(), "position", o.id(),
                "sku", p.sku, "product_links", links);
    }

    static Map<String, Object> productJson(Backend.Request req, Shop.Product p, Shop.Customer viewer) {
        Shop s = req.shop;
        boolean wish = viewer != null && viewer.wishlist.contains(p.id);
        int stock = p.qty;
        List<Object> stockDetails = new ArrayList<>(), links = new ArrayList<>(), options = new ArrayList<>(), details = new ArrayList<>();
        if (!p.variants.isEmpty()) {
            stock = 0;
            Map<String, Integer> colors = new LinkedHashMap<>(), sizes = new LinkedHashMap<>();
            for (String[] v : p.variants) {
                int q = J.i(v[3], 0);
                stock += q;
                stockDetails.add(J.m("color", v[0], "size", v[1], "is_in_stock", q > 0 ? 1 : 0));
                links.add(p.id * 10 + links.size() + 1);
                colors.put(v[0], s.colorIds.get(v[0]));
                sizes.put(v[1], s.sizeIds.get(v[1]));
            }
            Object[][] attrs = {{Shop.COLOR_ATTRIBUTE, "Color", colors}, {Shop.SIZE_ATTRIBUTE, "Size", sizes}};
            for (Object[] a : attrs) {
                @SuppressWarnings("unchecked") Map<String, Integer> vals = (Map<String, Integer>) a[2];
                List<Object> idx = new ArrayList<>(), labelled = new ArrayList<>();
                for (Map.Entry<String, Integer> e : vals.entrySet()) {
                    idx.add(J.m("value_index", e.getValue()));
                    labelled.add(J.m("store_label", e.getKey(), "value_index", String.valueOf(e.getValue()),
                            "swatch_value", a[1].equals("Color") ? swatch(e.getKey()) : e.getKey()));
                }
                options.add(J.m("id", a[0], "attribute_id", String.valueOf(a[0]), "label", a[1], "position", options.size(),
                        "values", idx, "product_id", p.id));
                details.add(J.m("label", a[1], "values", labelled));
            }
        }
        List<Object> bundle = new ArrayList<>();
        for (Shop.BundleOption o : p.bundle) {
            List<Object> ls = new ArrayList<>();
            for (String[] l : o.links()) ls.add(bundleLink(s, o, l, 1));
            bundle.add(bundleOption(p, o, ls));
        }
        double[] range = p.type.equals("bundle") ? bundleRange(p) : null;
        String from = range == null ? null : String.valueOf(range[0]), to = range == null ? null : String.valueOf(range[1]);
        double minimal = fromPrice(p);
        List<Object> categoryLinks = new ArrayList<>();
        for (int c : p.categoryIds) categoryLinks.add(J.m("position", 0, "category_id", String.valueOf(c)));
        List<Object> labels = discount(p) > 0 ? J.l(J.m("label_text", discount(p) + "% OFF", "labelname", "sale")) : J.l();
        Map<String, Object> ext = J.m("website_ids", J.l(1), "category_links", categoryLinks,
                "stock_item", J.m("item_id", p.id, "product_id", p.id, "stock_id", 1, "qty", stock, "is_in_stock", stock > 0,
                        "min_sale_qty", 1, "max_sale_qty", 10000, "manage_stock", true),
                "item_stock_details", stockDetails, "configurable_product_links", links, "configurable_product_options", options,
                "configurable_product_options_details", details, "bundle_product_options", bundle,
                "bundle_product_from_price", from, "bundle_product_to_price", to, "image", p.image, "small_image", p.image,
                "share_url", "https://www.shop.example/ae-en/" + slug(p.name) + "-" + p.sku, "is_wishlist", wish ? 1 : 0,
                "brand_image_data", J.l(J.m("id", p.brand, "title", p.brand, "image_url", "/" + slug(p.brand) + ".png")), "product_stock_qty_flag", stock > 0 ? 1 : 0,
                "size_guide", p.variants.isEmpty() ? null : req.backend.url() + "/pages/size-guide", "salable_qty", stock,
                "specifications_details", J.l(J.m("code", "mom_brand", "label", "Brand", "value", p.brand),
                        J.m("code", "mom_target_age_range", "label", "Age", "value", p.age)),
                "store_currency", "AED", "product_label_data", labels, "final_price", String.valueOf(p.finalPrice),
                "actual_price", String.valueOf(p.price), "sku", p.sku, "is_virtual", p.type.equals("giftcard"), "item_type", p.type);
        List<Object> custom = J.l(attr("description", p.description), attr("image", p.image), attr("small_image", p.image),
                attr("thumbnail", p.image), attr("mom_brand", p.brand), attr("mom_target_age_range", p.age),
                attr("mom_leadtime_to_customer", "2-4"), attr("minimal_price", String.valueOf(minimal)),
                attr("special_price", String.valueOf(p.finalPrice)), attr("url_key", slug(p.name)));
        if (p.type.equals("giftcard")) {
            custom.add(attr("open_amount_min", String.valueOf(p.openMin)));
            custom.add(attr("open_amount_max", String.valueOf(p.openMax)));
        }
        return J.m("id", p.id, "sku", p.sku, "name", p.name, "attribute_set_id", 4, "price", p.price, "status", 1,
                "visibility", 4, "type_id", p.type, "created_at", "2026-01-01 00:00:00", "updated_at", "2026-01-01 00:00:00",
                "weight", 1, "image", p.image, "bundle_product_from_price", from, "bundle_product_to_price", to,
                "extension_attributes", ext, "product_links", J.l(), "options", J.l(), "tier_prices", J.l(),
                "media_gallery_entries", J.l(J.m("id", p.id, "media_type", "image", "label", p.name, "position", 1, "disabled", false,
                        "types", J.l("image", "small_image", "thumbnail"), "file", p.image)),
                "custom_attributes", custom,
                // Flat fields of the related-product and search cards.
                "img", p.image, "type", p.type, "final_price", String.valueOf(p.finalPrice), "min_price", String.valueOf(minimal),
                "is_wishlist", wish ? 1 : 0);
    }

    static Map<String, Object> attr(String code, Object value) {
        return J.m("attribute_code", code, "value", value);
    }

    /** The customer a list is computed for: the signed-in token, or the customer_id filter the app sends. */
    static Shop.Customer viewer(Backend.Request req, J.Criteria c) {
        Shop.Customer v = AuthApi.optionalCustomer(req);
        if (v == null) v = req.shop.customer(J.i(String.valueOf(c.value("customer_id")), -1));
        if (v == null) v = req.shop.customer(J.i(J.query(req).getOrDefault("customer_id", ""), -1));
        return v;
    }

    // ---- Lists, filters and sort ----

    static String attrValue(Shop.Product p, String field) {
        return switch (field) {
            case "mom_brand" -> p.brand;
            case "mom_target_age_range" -> p.age;
            default -> null;
        };
    }

    static List<String> values(Shop.Product p, String field) {
        List<String> out = new ArrayList<>();
        if (field.equals("mom_color") || field.equals("mom_size")) {
            for (String[] v : p.variants) if (J.i(v[3], 0) > 0) out.add(field.equals("mom_color") ? v[0] : v[1]);
            if (field.equals("mom_color") && !p.color.isEmpty()) out.add(p.color);
        } else if (field.equals("discount")) {
            if (discount(p) > 0) out.add(String.valueOf(discount(p) / 10 * 10));
        } else if (attrValue(p, field) != null && !attrValue(p, field).isEmpty()) {
            out.add(attrValue(p, field));
        }
        return out;
    }

    static boolean matches(Shop s, Shop.Product p, String[] f) {
        String field = f[0], value = f[1], cond = f[2] == null ? "eq" : f[2];
        switch (field) {
            case "customer_id", "visibility", "status", "":
                return true;
            case "category_id":
                for (String id : value.split(",")) if (inCategory(s, p, J.i(id, -1))) return true;
                return value.isEmpty();
            case "search_term":
                StringBuilder words = new StringBuilder(p.name + " " + p.brand + " " + p.sku);
                for (Shop.Category c : s.categories) if (inCategory(s, p, c.id)) words.append(' ').append(c.name);
                String text = words.toString().toLowerCase();
                for (String w : value.toLowerCase().split("\\s+")) if (!text.contains(w)) return false;
                return true;
            case "sku":
                for (String sku : value.split(",")) if (sku.trim().equalsIgnoreCase(p.sku)) return true;
                return false;
            case "price":
                double price = fromPrice(p);
                double v;
                try {
                    v = Double.parseDouble(value);
                } catch (NumberFormatException x) {
                    return true;
                }
                return switch (cond) {
                    case "gteq", "from" -> price >= v;
                    case "lteq", "to" -> price <= v;
                    case "gt" -> price > v;
                    case "lt" -> price < v;
                    default -> price == v;
                };
            default:
                List<String> have = values(p, field);
                for (String want : value.split(",")) if (have.contains(want.trim())) return true;
                return false;
        }
    }

    static Object list(Backend.Request req, String categoryId, boolean filtersOnly) {
        AuthApi.requireAdmin(req, "Magento_Catalog::products");
        J.Criteria c = J.criteria(J.query(req));
        Shop s = req.shop;
        List<Shop.Product> found = products(s, p -> {
            if (categoryId != null && c.value("sku") == null && !inCategory(s, p, J.i(categoryId, -1))) return false;
            for (String[] f : c.filters) if (!matches(s, p, f)) return false;
            return true;
        });
        sort(found, c.sortField, c.sortDir);
        Shop.Customer viewer = viewer(req, c);
        List<Object> items = new ArrayList<>();
        int from = (c.page - 1) * c.pageSize;
        if (!filtersOnly) for (Shop.Product p : found.subList(Math.min(from, found.size()), Math.min(from + c.pageSize, found.size()))) items.add(productJson(req, p, viewer));
        List<Object> groups = new ArrayList<>();
        for (String[] f : c.filters) groups.add(J.m("filters", J.l(J.m("field", f[0], "value", f[1], "condition_type", f[2] == null ? "eq" : f[2]))));
        return J.m("items", items, "total_count", found.size(), "available_filters", availableFilters(s, found, c),
                "search_criteria", J.m("filter_groups", groups, "page_size", c.pageSize, "current_page", c.page));
    }

    static void sort(List<Shop.Product> list, String field, String dir) {
        Comparator<Shop.Product> by = switch (String.valueOf(field)) {
            case "price" -> Comparator.comparingDouble(p -> p.finalPrice);
            case "name" -> Comparator.comparing(p -> p.name);
            case "created_at" -> Comparator.comparingInt(p -> p.id);
            default -> null;
        };
        if (by == null) return;
        list.sort("desc".equalsIgnoreCase(dir) ? by.reversed() : by);
    }

    static List<Object> availableFilters(Shop s, List<Shop.Product> found, J.Criteria c) {
        List<Object> out = new ArrayList<>();
        String[][] attrs = {{"mom_brand", "Brand"}, {"mom_target_age_range", "Age"}, {"mom_color", "Color"}, {"mom_size", "Size"}, {"discount", "Discount"}};
        for (String[] a : attrs) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Shop.Product p : found) for (String v : new TreeSet<>(values(p, a[0]))) counts.merge(v, 1, Integer::sum);
            if (counts.isEmpty()) continue;
            // The values the request already filters this attribute on come back selected.
            List<String> applied = new ArrayList<>();
            for (String[] f : c.filters) if (f[0].equals(a[0])) for (String v : f[1].split(",")) applied.add(v.trim());
            List<Object> opts = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                opts.add(J.m("label", a[0].equals("discount") ? e.getKey() + "% and above" : e.getKey(), "value", e.getKey(),
                        "count", e.getValue(), "swatch_value", a[0].equals("mom_color") ? swatch(e.getKey()) : null,
                        "selected", applied.contains(e.getKey())));
            }
            out.add(J.m("attribute_code", a[0], "name", a[1], "attribute_type", a[0].equals("mom_color") ? "swatch" : "select", "options", opts,
                    "filter", J.m("field", a[0], "value", "", "condition_type", "in")));
        }
        double min = Double.MAX_VALUE, max = 0;
        for (Shop.Product p : found) {
            min = Math.min(min, p.finalPrice);
            max = Math.max(max, p.finalPrice);
        }
        if (!found.isEmpty()) {
            String lo = null, hi = null;
            for (String[] f : c.filters) {
                if (!f[0].equals("price")) continue;
                if ("gteq".equals(f[2]) || "from".equals(f[2])) lo = f[1];
                if ("lteq".equals(f[2]) || "to".equals(f[2])) hi = f[1];
            }
            Map<String, Object> range = J.m("min", String.valueOf((int) Math.floor(min)), "max", String.valueOf((int) Math.ceil(max)));
            out.add(J.m("attribute_code", "price", "name", "Price", "attribute_type", "price", "options", J.l(range),
                    "selected_price", lo == null && hi == null ? null : J.m("min", lo == null ? range.get("min") : lo, "max", hi == null ? range.get("max") : hi)));
        }
        return out;
    }

    // ---- Details, related, search results ----

    static Object details(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Catalog::products");
        Shop.Product p = req.shop.product(req.params.get("sku"));
        if (p == null) throw new Backend.Fail(404, "The product that was requested doesn't exist. Verify the product and try again.");
        return productJson(req, p, viewer(req, J.criteria(J.query(req))));
    }

    static Object related(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Catalog::products");
        Shop.Product p = req.shop.product(req.params.get("sku"));
        if (p == null) throw new Backend.Fail(404, "The product that was requested doesn't exist. Verify the product and try again.");
        Shop.Customer viewer = viewer(req, new J.Criteria());
        List<Object> items = new ArrayList<>();
        for (Shop.Product o : req.shop.products) {
            if (o != p && o.categoryIds.stream().anyMatch(id -> p.categoryIds.contains(id) && id != 2)) items.add(productJson(req, o, viewer));
        }
        return J.m("items", items, "total_count", items.size());
    }

    // ---- Wishlist ----

    static Object wish(Backend.Request req, boolean add) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        Shop.Product p = req.shop.product(J.i(req.params.get("id"), -1));
        if (p == null) throw new Backend.Fail(404, "The product that was requested doesn't exist. Verify the product and try again.");
        if (add) c.wishlist.add(p.id);
        else c.wishlist.remove(p.id);
        return true;
    }

    static Object wishlist(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        J.Criteria cr = J.criteria(J.query(req));
        List<Object> items = new ArrayList<>();
        List<Shop.Product> all = products(req.shop, p -> c.wishlist.contains(p.id));
        int from = (cr.page - 1) * cr.pageSize;
        for (Shop.Product p : all.subList(Math.min(from, all.size()), Math.min(from + cr.pageSize, all.size()))) items.add(productJson(req, p, c));
        return J.m("items", items, "total_count", all.size(), "available_filters", J.l(),
                "search_criteria", J.m("filter_groups", J.l(), "page_size", cr.pageSize, "current_page", cr.page));
    }

    // ---- Blog, contact us, newsletter ----

    static Object blogs(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Blog::post");
        List<Object> items = new ArrayList<>();
        int id = 1;
        for (Map<String, String> b : req.shop.blogs) {
            items.add(J.m("post_id", id++, "title", b.get("title"), "url", req.backend.url() + "/blog/" + b.get("slug"),
                    "is_active", "1", "featured_img", "banners/home.png", "short_content", b.get("title"), "publish_time", "2026-01-01 00:00:00"));
        }
        return J.m("items", items, "total_count", items.size(), "search_criteria", J.m("filter_groups", J.l()));
    }

    static Object blogPage(Backend.Request req) {
        for (Map<String, String> b : req.shop.blogs) {
            if (b.get("slug").equals(req.params.get("slug"))) {
                String html = "<!DOCTYPE html><html><body><h1>" + b.get("title") + "</h1></body></html>";
                return new Backend.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Backend.Fail(404, "The page does not exist.");
    }

    /** Body {"contactUs": {name, lastname, email, countryCode, telephone, subject, comment}}. */
    static Object contactUs(Backend.Request req) {
        JsonObject in = J.obj(req.json(), "contactUs");
        if (!J.email(J.s(in, "email")) || J.s(in, "comment").isBlank()) {
            return J.m("status", false, "message", "Please enter a valid e-mail address and your message.");
        }
        Map<String, String> msg = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) msg.put(e.getKey(), J.s(in, e.getKey()));
        req.shop.contactMessages.add(msg);
        return J.m("status", true, "message", "Thanks for contacting us with your comments and questions. We'll respond to you very soon.");
    }

    static Object newsletter(Backend.Request req) {
        String email = J.s(req.json(), "email");
        if (!J.email(email)) return J.m("success", false, "message", "Please enter a valid email address.");
        if (req.shop.newsletter.contains(email.toLowerCase())) {
            return J.m("success", false, "message", "This email address is already subscribed.");
        }
        req.shop.newsletter.add(email.toLowerCase());
        return J.m("success", true, "message", "Thank you for your subscription.");
    }

    // ---- The search service (api.search.example) ----

    static final String[][] SEARCH_PROPS = {{"mom_brand", "Brand"}, {"mom_target_age_range", "Age"}, {"mom_color", "Color"}, {"mom_size", "Size"}};

    /** Stable numeric ids of an attribute's values (their place among all the catalogue's values, from 1). */
    static List<String> valueIds(Shop s, String field) {
        TreeSet<String> all = new TreeSet<>();
        for (Shop.Product p : s.products) all.addAll(values(p, field));
        if (field.equals("mom_color")) all.addAll(s.colorIds.keySet());
        if (field.equals("mom_size")) all.addAll(s.sizeIds.keySet());
        return new ArrayList<>(all);
    }

    static Map<String, Object> searchProduct(Backend.Request req, Shop.Product p, Shop.Customer viewer) {
        String base = req.backend.url() + "/media/catalog/product";
        double price = fromPrice(p);
        return J.m("code", p.sku, "title", p.name, "url", "/" + slug(p.name), "photoUrl", base + p.image,
                "price", String.valueOf(price), "priceOld", String.valueOf(Math.max(price, p.price)), "isHit", false, "isNew", p.id == req.shop.products.stream().mapToInt(x -> x.id).max().orElse(0),
                "isPreorder", false, "isSale", p.finalPrice < p.price, "rating", 0, "specialOffers", J.l(),
                "isWishlist", viewer != null && viewer.wishlist.contains(p.id),
                "properties", J.l(J.m("id", "entity_id", "title", "entity_id", "value", String.valueOf(p.id), "propItems", J.l()),
                        J.m("id", "type_id", "title", "type_id", "value", p.type, "propItems", J.l())));
    }

    /** POST /api/search and /api/search/properties with a NewSearchBodyModel body. */
    static Object search(Backend.Request req, boolean properties) {
        Shop s = req.shop;
        JsonObject body = req.json();
        String q = J.s(body, "searchQuery").trim().toLowerCase();
        List<String> cats = new ArrayList<>();
        if (body.has("categoriesCodes")) for (JsonElement e : body.getAsJsonArray("categoriesCodes")) cats.add(e.getAsString());
        double from = J.d(body, "priceFrom", 0), to = J.d(body, "priceTo", Double.MAX_VALUE);
        Map<String, List<String>> wanted = new LinkedHashMap<>();
        if (body.has("properties") && body.get("properties").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("properties")) {
                String prop = J.s(e, "propertyId");
                List<String> ids = valueIds(s, prop);
                int v = J.i(J.s(e, "valueId"), 0);
                if (v >= 1 && v <= ids.size()) wanted.computeIfAbsent(prop, k -> new ArrayList<>()).add(ids.get(v - 1));
            }
        }
        List<Shop.Product> found = products(s, p -> {
            if (!q.isEmpty() && !matches(s, p, new String[] {"search_term", q, null})) return false;
            if (!cats.isEmpty() && cats.stream().noneMatch(c -> inCategory(s, p, J.i(c, -1)))) return false;
            if (p.finalPrice < from || p.finalPrice > to) return false;
            for (Map.Entry<String, List<String>> w : wanted.entrySet()) if (values(p, w.getKey()).stream().noneMatch(w.getValue()::contains)) return false;
            return true;
        });
        int sortType = body.has("sortTypes") && body.getAsJsonArray("sortTypes").size() > 0 ? body.getAsJsonArray("sortTypes").get(0).getAsInt() : -1;
        sort(found, sortType == 2 ? "created_at" : sortType >= 0 ? "price" : null, sortType == 0 ? "asc" : "desc");
        if (properties) {
            List<Object> props = new ArrayList<>(), selected = new ArrayList<>();
            for (String[] a : SEARCH_PROPS) {
                List<String> ids = valueIds(s, a[0]);
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    String v = ids.get(i);
                    long count = found.stream().filter(p -> values(p, a[0]).contains(v)).count();
                    boolean sel = wanted.getOrDefault(a[0], List.of()).contains(v);
                    if (count > 0 || sel) items.add(J.m("id", i + 1, "title", v, "count", count, "isSelected", sel, "sort", i,
                            "swatchValue", a[0].equals("mom_color") ? swatch(v) : null));
                }
                Map<String, Object> prop = J.m("id", a[0], "title", a[1], "isMultiSelect", true, "count", items.size(), "propItems", items, "type", 0);
                if (!items.isEmpty()) props.add(prop);
                if (wanted.containsKey(a[0])) selected.add(prop);
            }
            double min = found.stream().mapToDouble(p -> p.finalPrice).min().orElse(0), max = found.stream().mapToDouble(p -> p.finalPrice).max().orElse(0);
            return J.m("itemsCount", found.size(), "minPrice", (int) Math.floor(min), "maxPrice", (int) Math.ceil(max),
                    "properties", props, "selectedProperties", selected);
        }
        Shop.Customer viewer = AuthApi.optionalCustomer(req);
        int skip = J.i(J.s(body, "skip"), 0), take = J.i(J.s(body, "take"), 50);
        List<Object> items = new ArrayList<>();
        for (Shop.Product p : found.subList(Math.min(skip, found.size()), Math.min(skip + take, found.size()))) items.add(searchProduct(req, p, viewer));
        List<Object> categories = new ArrayList<>(), brands = new ArrayList<>();
        for (Shop.Category c : s.categories) {
            long n = found.stream().filter(p -> inCategory(s, p, c.id)).count();
            if (n > 0 && c.parentId > 1) categories.add(J.m("id", String.valueOf(c.id), "title", c.name, "count", n, "url", "/" + slug(c.name),
                    "imageUrl", req.backend.url() + "/media/banners/home.png"));
        }
        for (String brand : new TreeSet<>(found.stream().map(p -> p.brand).toList())) {
            brands.add(J.m("id", brand, "title", brand, "count", found.stream().filter(p -> p.brand.equals(brand)).count(),
                    "url", "/" + slug(brand), "imageUrl", req.backend.url() + "/media/banners/home.png"));
        }
        return J.m("categories", categories, "brands", brands, "correctedQuery", q, "products", items, "redirectUrl", "", "total", found.size());
    }

    /** Popular categories and products (most ordered first), or the ones matching a typed keyword. */
    static Object popular(Backend.Request req, String keyword) {
        Shop s = req.shop;
        String k = keyword.toLowerCase();
        Map<Integer, Integer> sold = new LinkedHashMap<>();
        for (Shop.Order o : s.orders.values()) for (Shop.CartLine l : o.lines) sold.merge(l.product.id, l.qty, Integer::sum);
        List<Shop.Product> found = products(s, p -> k.isEmpty() || matches(s, p, new String[] {"search_term", k, null}));
        found.sort(Comparator.comparingInt((Shop.Product p) -> -sold.getOrDefault(p.id, 0)).thenComparingInt(p -> p.id));
        List<Object> products = new ArrayList<>(), categories = new ArrayList<>(), suggestions = new ArrayList<>();
        for (Shop.Product p : found.subList(0, Math.min(6, found.size()))) {
            products.add(searchProduct(req, p, AuthApi.optionalCustomer(req)));
            suggestions.add(p.name);
        }
        for (Shop.Category c : s.categories) {
            long n = found.stream().filter(p -> inCategory(s, p, c.id)).count();
            if (c.parentId > 1 && n > 0) {
                categories.add(J.m("id", String.valueOf(c.id), "title", c.name, "count", n, "url", "/" + slug(c.name)));
            }
        }
        return J.m("categories", categories, "products", products, "suggestions", suggestions, "redirectUrl", "");
    }
}
