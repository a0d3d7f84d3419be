// Part of the stand-in for the shop's backend (which can't be had): customer and guest carts with
// computed totals, items, coupons by rule, free gifts and store credit.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Maps the cart routes to handlers that work on the in-memory Shop, finding a customer's cart
 * through customerCart (which makes a new one when asked and none is active) and a guest cart by
 * its random masked id among active carts. Items pass through addLine, which turns a configurable
 * product's colour and size options into a variant sku, prices bundles from their chosen links and
 * gift cards from the entered amount, checks stock and merges the quantity into a matching line
 * instead of adding a new one. amounts derives subtotal, coupon discount, shipping,
 * cash-on-delivery fee, store credit and grand total, and totals spreads the discount over the
 * lines in proportion to their row totals. totals also reports the open free-gift allowance, which
 * addFreeGifts reads back before adding zero-priced gift lines; after an update or delete,
 * dropLostGifts removes those lines once the paid lines fall below the threshold. Currency is
 * fixed to AED and every tax field is zero.
 */
class CartApi {
    static void register(Backend b) {
        String v1 = "/rest/{store}/V1/", v2 = "/rest/{store}/V2/";
        b.on("POST", v1 + "carts/mine", CartApi::createCart);
        b.on("GET", v1 + "carts/mine", req -> cartJson(req.shop, mine(req)));
        b.on("GET", v1 + "carts/mine/totals", req -> totals(req.shop, activeCart(req)));
        b.on("POST", v1 + "carts/mine/items", req -> addItem(req, mine(req)));
        b.on("PUT", v1 + "carts/mine/items/{itemId}", req -> updateItem(req, mine(req)));
        b.on("DELETE", v1 + "carts/mine/items/{itemId}", req -> deleteItem(req, mine(req)));
        b.on("POST", v1 + "guest-carts", CartApi::createGuestCart);
        b.on("GET", v1 + "guest-carts/{cartId}/totals", req -> totals(req.shop, guestCart(req)));
        b.on("POST", v1 + "guest-carts/{cartId}/items", req -> addItem(req, guestCart(req)));
        b.on("PUT", v1 + "guest-carts/{cartId}/items/{itemId}", req -> updateItem(req, guestCart(req)));
        b.on("DELETE", v1 + "guest-carts/{cartId}/items/{itemId}", req -> deleteItem(req, guestCart(req)));
        b.on("PUT", v2 + "carts/mine/coupons/{code}/isapp/{app}", req -> applyCoupon(req, mine(req)));
        b.on("PUT", v2 + "guest-carts/{cartId}/coupons/{code}/isapp/{app}", req -> applyCoupon(req, guestCart(req)));
        b.on("DELETE", v1 + "carts/{id}/coupons", CartApi::removeCoupon);
        b.on("DELETE", v1 + "guest-carts/{cartId}/coupons", CartApi::removeCoupon);
        b.on("POST", v1 + "custom-cart/mine/items", req -> addFreeGifts(req, mine(req)));
        b.on("POST", v1 + "custom-guest-carts/{cartId}/items", req -> addFreeGifts(req, guestCart(req)));
        b.on("GET", v2 + "store/configuration", CartApi::configuration);
        b.on("GET", v1 + "customer/store-credit", req -> AuthApi.requireCustomer(req).storeCredit);
        b.on("POST", v1 + "carts/mine/balance/apply", req -> storeCredit(req, true));
        b.on("DELETE", v1 + "customer/store-credit", req -> storeCredit(req, false));
    }

    // ---- Finding carts ----

    static Shop.Cart customerCart(Shop shop, Shop.Customer c, boolean create) {
        Shop.Cart cart = shop.carts.get(c.cartId);
        if ((cart == null || !cart.active) && create) {
            cart = new Shop.Cart();
            cart.id = shop.nextCartId++;
            cart.customerId = c.id;
            shop.carts.put(cart.id, cart);
            c.cartId = cart.id;
        }
        return cart != null && cart.active ? cart : null;
    }

    /** The signed-in customer's active cart (made when there is none, as the app expects). */
    static Shop.Cart mine(Backend.Request req) {
        return customerCart(req.shop, AuthApi.requireCustomer(req), true);
    }

    /** The signed-in customer's cart for its totals: after an order it is no longer active until a new one is made. */
    static Shop.Cart activeCart(Backend.Request req) {
        Shop.Cart cart = customerCart(req.shop, AuthApi.requireCustomer(req), false);
        if (cart != null) return cart;
        Backend.Fail inactive = new Backend.Fail(400, "The customer's cart is not active.");
        inactive.parameters = Map.of("is_active", "false");
        throw inactive;
    }

    static Shop.Cart guestCart(Backend.Request req) {
        String id = req.params.get("cartId");
        for (Shop.Cart c : req.shop.carts.values()) if (id.equals(c.maskedId) && c.active) return c;
        throw new Backend.Fail(404, "No such entity with cartId = " + id);
    }

    static boolean allVirtual(Shop.Cart cart) {
        return cart.lines.stream().allMatch(l -> l.product.type.equals("giftcard"));
    }

    /** The stock of the product, or of its variant childSku. */
    static int stock(Shop.Product p, String childSku) {
        for (String[] v : p.variants) if (v[2].equals(childSku)) return J.i(v[3], 0);
        return p.qty;
    }

    static Object createCart(Backend.Request req) {
        return mine(req).id;
    }

    static Object createGuestCart(Backend.Request req) {
        Shop.Cart cart = new Shop.Cart();
        cart.id = req.shop.nextCartId++;
        cart.maskedId = UUID.randomUUID().toString().replace("-", "");
        req.shop.carts.put(cart.id, cart);
        return cart.maskedId;
    }

    // ---- Items ----

    static Object addItem(Backend.Request req, Shop.Cart cart) {
        JsonObject item = J.obj(req.json(), "cartItem");
        Shop.Product p = req.shop.product(J.s(item, "sku"));
        if (p == null) throw new Backend.Fail(404, "The product that was requested doesn't exist. Verify the product and try again.");
        int qty = Math.max(1, J.i(J.s(item, "qty"), 1));
        Shop.CartLine line = addLine(req.shop, cart, p, null, qty, J.obj(item, "product_option"), 0);
        return itemJson(req.shop, cart, line);
    }

    /** Adds (or increases) a line after checking options and stock; computes the line's price. */
    static Shop.CartLine addLine(Shop shop, Shop.Cart cart, Shop.Product p, String childSku, int qty, JsonObject option, int ruleId) {
        JsonObject ext = J.obj(option, "extension_attributes");
        double price = p.finalPrice;
        if (p.type.equals("configurable") && childSku == null) {
            String color = null, size = null;
            for (JsonElement o : J.arr(ext, "configurable_item_options")) {
                int attr = J.i(J.s(o, "option_id"), 0), value = J.i(J.s(o, "option_value"), 0);
                for (Map.Entry<String, Integer> e : shop.colorIds.entrySet()) if (attr == Shop.COLOR_ATTRIBUTE && e.getValue() == value) color = e.getKey();
                for (Map.Entry<String, Integer> e : shop.sizeIds.entrySet()) if (attr == Shop.SIZE_ATTRIBUTE && e.getValue() == value) size = e.getKey();
            }
            if (color == null || size == null) throw new Backend.Fail(400, "You need to choose options for your item.");
            for (String[] v : p.variants) if (v[0].equals(color) && v[1].equals(size)) childSku = v[2];
            if (childSku == null) throw new Backend.Fail(400, "The product that was requested doesn't exist. Verify the product and try again.");
        }
        int stock = stock(p, childSku);
        if (p.type.equals("bundle")) {
            price = bundlePrice(p, ext);
        } else if (p.type.equals("giftcard")) {
            price = J.d(ext, "giftcard_item_option.custom_giftcard_amount", 0);
            if (price < p.openMin || price > p.openMax) {
                throw new Backend.Fail(400, String.format("Please enter a gift card amount between %.0f and %.0f.", p.openMin, p.openMax));
            }
        }
        if (ruleId != 0) price = 0;
        for (Shop.CartLine l : cart.lines) {
            if (l.product == p && java.util.Objects.equals(l.childSku, childSku) && l.ruleId == ruleId
                    && String.valueOf(l.option).equals(String.valueOf(option)) && !p.type.equals("giftcard")) {
                if (l.qty + qty > stock) throw new Backend.Fail(400, "The requested qty is not available");
                l.qty += qty;
                return l;
            }
        }
        if (qty > stock) throw new Backend.Fail(400, stock == 0 ? "Product that you are trying to add is not available."
                : "The requested qty is not available");
        Shop.CartLine l = new Shop.CartLine();
        l.itemId = shop.nextItemId++;
        l.product = p;
        l.childSku = childSku;
        l.qty = qty;
        l.price = price;
        l.option = option;
        l.ruleId = ruleId;
        cart.lines.add(l);
        return l;
    }

    /** bundle_options [{option_id, option_qty, option_selections: [link ids]}]; required options must be chosen. */
    static double bundlePrice(Shop.Product p, JsonObject ext) {
        double price = 0;
        for (Shop.BundleOption o : p.bundle) {
            boolean chosen = false;
            for (JsonElement e : J.arr(ext, "bundle_options")) {
                if (J.i(J.s(e, "option_id"), 0) != o.id()) continue;
                int qty = Math.max(1, J.i(J.s(e, "option_qty"), 1));
                for (JsonElement sel : J.arr(e, "option_selections")) {
                    for (String[] link : o.links()) {
                        if (link[0].equals(sel.getAsString())) {
                            price += Double.parseDouble(link[2]) * qty;
                            chosen = true;
                        }
                    }
                }
            }
            if (o.required() && !chosen) throw new Backend.Fail(400, "Please specify product option(s).");
        }
        return price;
    }

    static Shop.CartLine line(Shop.Cart cart, String itemId) {
        for (Shop.CartLine l : cart.lines) if (String.valueOf(l.itemId).equals(itemId)) return l;
        throw new Backend.Fail(404, "The " + cart.id + " Cart doesn't contain the " + itemId + " item.");
    }

    static Object updateItem(Backend.Request req, Shop.Cart cart) {
        Shop.CartLine l = line(cart, req.params.get("itemId"));
        int qty = J.i(J.s(req.json(), "cartItem.qty"), l.qty);
        int stock = stock(l.product, l.childSku);
        if (qty < 1) throw new Backend.Fail(400, "The quantity must be greater than 0.");
        if (qty > stock) throw new Backend.Fail(400, "The requested qty is not available");
        l.qty = qty;
        dropLostGifts(req.shop, cart);
        return itemJson(req.shop, cart, l);
    }

    static Object deleteItem(Backend.Request req, Shop.Cart cart) {
        cart.lines.remove(line(cart, req.params.get("itemId")));
        dropLostGifts(req.shop, cart);
        return true;
    }

    // ---- JSON of carts ----

    static Map<String, Object> itemJson(Shop shop, Shop.Cart cart, Shop.CartLine l) {
        return J.m("item_id", l.itemId, "sku", l.childSku != null ? l.childSku : l.product.sku, "qty", l.qty,
                "name", l.product.name, "price", l.price, "product_type", l.product.type,
                "quote_id", String.valueOf(cart.id), "product_option", l.option, "extension_attributes", lineExtension(shop, l));
    }

    /** The product-style extension attributes the cart screens read for a line. */
    static Map<String, Object> lineExtension(Shop shop, Shop.CartLine l) {
        Shop.Product p = l.product;
        List<Object> variants = new ArrayList<>();
        int stock = p.qty;
        for (String[] v : p.variants) {
            if (!v[2].equals(l.childSku)) continue;
            stock = J.i(v[3], 0);
            variants.add(J.m("attribute_code", "mom_color", "id", String.valueOf(Shop.COLOR_ATTRIBUTE), "value", v[0],
                    "swatch_value", CatalogApi.swatch(v[0]), "value_index", shop.colorIds.get(v[0])));
            variants.add(J.m("attribute_code", "mom_size", "id", String.valueOf(Shop.SIZE_ATTRIBUTE), "value", v[1],
                    "swatch_value", v[1], "value_index", shop.sizeIds.get(v[1])));
        }
        List<Object> bundle = new ArrayList<>();
        JsonObject ext = J.obj(l.option, "extension_attributes");
        for (Shop.BundleOption o : p.bundle) {
            List<Object> links = new ArrayList<>();
            for (JsonElement e : J.arr(ext, "bundle_options")) {
                if (J.i(J.s(e, "option_id"), 0) != o.id()) continue;
                for (JsonElement sel : J.arr(e, "option_selections")) {
                    for (String[] link : o.links()) {
                        if (link[0].equals(sel.getAsString())) links.add(CatalogApi.bundleLink(shop, o, link, J.i(J.s(e, "option_qty"), 1)));
                    }
                }
            }
            if (!links.isEmpty()) bundle.add(CatalogApi.bundleOption(p, o, links));
        }
        return J.m("sku", p.sku, "image", p.image, "small_image", p.image, "salable_qty", stock,
                "product_stock_qty_flag", stock > 0 ? 1 : 0, "final_price", String.valueOf(l.price),
                "actual_price", String.valueOf(p.type.equals("simple") || p.type.equals("configurable") ? p.price : l.price),
                "is_virtual", p.type.equals("giftcard"), "item_type", p.type, "product_variants", variants,
                "bundle_product_options", bundle, "store_currency", "AED");
    }

    static Map<String, Object> cartJson(Shop shop, Shop.Cart cart) {
        List<Object> items = new ArrayList<>();
        int qty = 0;
        for (Shop.CartLine l : cart.lines) {
            items.add(itemJson(shop, cart, l));
            qty += l.qty;
        }
        Shop.Customer c = cart.customerId == null ? null : shop.customer(cart.customerId);
        return J.m("id", cart.id, "created_at", Shop.now(), "updated_at", Shop.now(), "is_active", cart.active,
                "is_virtual", false, "items", items, "items_count", cart.lines.size(), "items_qty", qty,
                "customer", c == null ? J.m("email", null, "firstname", null, "lastname", null)
                        : J.m("id", c.id, "email", c.email, "firstname", c.firstname, "lastname", c.lastname),
                "customer_is_guest", c == null, "currency", J.m("base_currency_code", "AED", "quote_currency_code", "AED"),
                "billing_address", cart.billingAddress, "extension_attributes", J.m("shipping_assignments", J.l()));
    }

    /** The amounts of a cart: subtotal, discount, shipping, COD fee, store credit and grand total. */
    static double[] amounts(Shop shop, Shop.Cart cart, String payment) {
        double subtotal = 0;
        for (Shop.CartLine l : cart.lines) subtotal += l.price * l.qty;
        double discount = 0;
        Shop.Coupon rule = coupon(shop, cart.coupon);
        if (rule != null && subtotal >= rule.minSubtotal()) discount = Math.min(subtotal, rule.fixed() + subtotal * rule.percent() / 100);
        boolean allVirtual = !cart.lines.isEmpty() && allVirtual(cart);
        double shipping = cart.carrier == null || allVirtual || "clickncollect".equals(cart.carrier)
                || subtotal - discount >= shop.freeShippingFrom ? 0 : shop.shippingFee;
        double cod = "cashondelivery".equals(payment) ? shop.codFee : 0;
        double beforeCredit = subtotal - discount + shipping + cod;
        Shop.Customer c = cart.customerId == null ? null : shop.customer(cart.customerId);
        double credit = cart.useStoreCredit && c != null ? Math.min(c.storeCredit, beforeCredit) : 0;
        return new double[] {J.money(subtotal), J.money(discount), shipping, cod, J.money(credit), J.money(beforeCredit - credit)};
    }

    static Map<String, Object> totals(Shop shop, Shop.Cart cart) {
        double[] a = amounts(shop, cart, null);
        List<Object> items = new ArrayList<>();
        int qty = 0;
        for (Shop.CartLine l : cart.lines) {
            double row = l.price * l.qty, share = a[0] == 0 ? 0 : J.money(row * a[1] / a[0]);
            qty += l.qty;
            items.add(J.m("item_id", String.valueOf(l.itemId), "price", l.price, "base_price", l.price, "qty", String.valueOf(l.qty),
                    "row_total", row, "base_row_total", row, "row_total_with_discount", String.valueOf(row - share),
                    "tax_amount", 0, "base_tax_amount", 0, "tax_percent", "0", "discount_amount", share, "base_discount_amount", share,
                    "discount_percent", "0", "price_incl_tax", String.valueOf(l.price), "base_price_incl_tax", String.valueOf(l.price),
                    "row_total_incl_tax", String.valueOf(row), "base_row_total_incl_tax", row, "options", "[]",
                    "name", l.product.name, "image", l.product.image, "extension_attributes", lineExtension(shop, l)));
        }
        List<Object> segments = J.l(segment("subtotal", "Subtotal", a[0]));
        if (a[1] > 0) segments.add(segment("discount", "Discount (" + cart.coupon + ")", -a[1]));
        segments.add(segment("shipping", "Shipping & Handling", a[2]));
        if (a[4] > 0) segments.add(segment("customerbalance", "Store Credit", -a[4]));
        segments.add(segment("grand_total", "Grand Total", a[5]));
        // The free gift rule: the allowance still open, and the gifts to pick from.
        int giftsTaken = cart.lines.stream().filter(l -> l.ruleId == shop.freeGiftRuleId).mapToInt(l -> l.qty).sum();
        int giftQty = a[0] >= shop.freeGiftThreshold ? Math.max(0, shop.freeGiftQty - giftsTaken) : 0;
        List<Object> gifts = new ArrayList<>();
        for (String sku : giftQty > 0 ? shop.freeGiftSkus : List.<String>of()) {
            Shop.Product g = shop.product(sku);
            gifts.add(J.m("sku", g.sku, "name", g.name, "image", g.image, "rule_id", shop.freeGiftRuleId, "minimal_price", 0.0, "type", g.type));
        }
        String s = String.valueOf(a[2]);
        return J.m("grand_total", a[5], "base_grand_total", String.valueOf(a[5]), "subtotal", a[0], "base_subtotal", a[0],
                "discount_amount", String.valueOf(0.0 - a[1]), "base_discount_amount", 0.0 - a[1], "subtotal_with_discount", a[0] - a[1],
                "base_subtotal_with_discount", a[0] - a[1], "subtotal_incl_tax", String.valueOf(a[0]), "shipping_amount", s,
                "base_shipping_amount", s, "shipping_discount_amount", "0", "base_shipping_discount_amount", "0",
                "shipping_incl_tax", s, "base_shipping_incl_tax", s, "shipping_tax_amount", "0", "base_shipping_tax_amount", "0",
                "tax_amount", 0, "base_tax_amount", 0, "weee_tax_applied_amount", null, "base_currency_code", "AED",
                "quote_currency_code", "AED", "coupon_code", cart.coupon, "items_qty", String.valueOf(qty), "items", items,
                "total_segments", segments, "extension_attributes", J.m("amasty_promo_product_qty", giftQty,
                        "amasty_promo_product_data", gifts, "store_currency", "AED"));
    }

    static Map<String, Object> segment(String code, String title, double value) {
        return J.m("code", code, "title", title, "value", J.money(value), "area", code.equals("grand_total") ? "footer" : null,
                "extension_attributes", J.m());
    }

    // ---- Coupons, free gifts, store credit ----

    static Shop.Coupon coupon(Shop shop, String code) {
        for (Shop.Coupon c : shop.coupons) if (c.code().equalsIgnoreCase(String.valueOf(code))) return c;
        return null;
    }

    static Object applyCoupon(Backend.Request req, Shop.Cart cart) {
        String code = req.params.get("code");
        Shop.Coupon rule = coupon(req.shop, code);
        if (rule == null) throw new Backend.Fail(404, "The coupon code \"" + code + "\" is not valid.");
        if (cart.lines.isEmpty()) throw new Backend.Fail(404, "The \"" + cart.id + "\" Cart doesn't contain products.");
        double[] a = amounts(req.shop, cart, null);
        if (a[0] < rule.minSubtotal()) {
            throw new Backend.Fail(400, "The coupon code \"" + code + "\" needs a subtotal of at least AED " + (int) rule.minSubtotal() + ".");
        }
        cart.coupon = rule.code();
        return true;
    }

    /** DELETE carts/{id}/coupons (admin token, cart id) or guest-carts/{cartId}/coupons. */
    static Object removeCoupon(Backend.Request req) {
        Shop.Cart cart;
        if (req.params.containsKey("cartId")) {
            cart = guestCart(req);
        } else {
            AuthApi.requireAdmin(req, "Magento_Cart::manage");
            cart = req.shop.carts.get(J.i(req.params.get("id"), -1));
            if (cart == null) throw new Backend.Fail(404, "No such entity with cartId = " + req.params.get("id"));
        }
        cart.coupon = null;
        return true;
    }

    /** Body {"cartItems": [{sku, qty, rule_id}]}: free gifts of the cart's open allowance. */
    static Object addFreeGifts(Backend.Request req, Shop.Cart cart) {
        JsonObject body = req.json();
        Map<String, Object> t = totals(req.shop, cart);
        int open = (Integer) ((Map<?, ?>) t.get("extension_attributes")).get("amasty_promo_product_qty");
        int wanted = 0;
        JsonArray items = J.arr(body, "cartItems");
        for (JsonElement e : items) wanted += Math.max(1, J.i(J.s(e, "qty"), 1));
        if (wanted == 0 || wanted > open) throw new Backend.Fail(400, "You can add up to " + open + " free gift(s) to this cart.");
        for (JsonElement e : items) {
            Shop.Product p = req.shop.product(J.s(e, "sku"));
            if (p == null || !req.shop.freeGiftSkus.contains(p.sku)) throw new Backend.Fail(400, "This product is not a free gift.");
            addLine(req.shop, cart, p, null, Math.max(1, J.i(J.s(e, "qty"), 1)), null, req.shop.freeGiftRuleId);
        }
        return true;
    }

    /** Free gifts go when the cart no longer earns them. */
    static void dropLostGifts(Shop shop, Shop.Cart cart) {
        double paid = cart.lines.stream().filter(l -> l.ruleId == 0).mapToDouble(l -> l.price * l.qty).sum();
        if (paid < shop.freeGiftThreshold) cart.lines.removeIf(l -> l.ruleId == shop.freeGiftRuleId);
    }

    /** store/configuration?path=...: the free gift switches of home delivery. */
    static Object configuration(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Config::config");
        String path = J.query(req).getOrDefault("path", "");
        if (path.endsWith("/enable_gift")) return req.shop.freeGiftQty > 0 ? "1" : "0";
        if (path.endsWith("/free_gift")) return String.valueOf((int) req.shop.freeGiftThreshold);
        throw new Backend.Fail(404, "The configuration path \"" + path + "\" is unknown.");
    }

    static Object storeCredit(Backend.Request req, boolean apply) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        Shop.Cart cart = customerCart(req.shop, c, true);
        if (apply && c.storeCredit <= 0) throw new Backend.Fail(400, "You don't have enough store credit to apply.");
        cart.useStoreCredit = apply;
        return true;
    }
}
