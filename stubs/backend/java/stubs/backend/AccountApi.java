// Part of the stand-in for the shop's backend (which can't be had): my orders, order details,
// cancel, reorder, and returns (returnable items, create, history, details, comments).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AccountApi {
    static void register(Backend b) {
        String v1 = "/rest/{store}/V1/";
        b.on("GET", v1 + "orders/mine", AccountApi::myOrders);
        b.on("GET", v1 + "orders/{orderId}", AccountApi::orderDetails);
        b.on("POST", v1 + "orders/{orderId}/cancel", AccountApi::cancel);
        b.on("POST", v1 + "orders/{orderId}/comments", AccountApi::comment);
        b.on("POST", v1 + "reorder/{orderId}", AccountApi::reorder);
        b.on("GET", v1 + "returns/{orderId}/returnItemsInfo", AccountApi::returnItems);
        b.on("POST", v1 + "returns/create/{orderId}", AccountApi::createReturn);
        b.on("GET", v1 + "returns/history", AccountApi::returnHistory);
        b.on("GET", v1 + "returns/{returnId}", AccountApi::returnDetails);
        b.on("POST", v1 + "returns/{returnId}/comment", AccountApi::returnComment);
    }

    static final List<String> CANCELABLE = List.of("pending", "pending_payment", "processing", "new_order");

    static String label(String status) {
        return switch (status) {
            case "pending_payment" -> "Pending Payment";
            case "new_order" -> "New Order";
            case "canceled" -> "Canceled";
            case "complete" -> "Delivered";
            default -> Character.toUpperCase(status.charAt(0)) + status.substring(1);
        };
    }

    static Map<String, Object> address(JsonObject a, String email) {
        if (a == null) a = new JsonObject();
        return J.m("address_type", "shipping", "firstname", J.s(a, "firstname"), "lastname", J.s(a, "lastname"),
                "street", a.has("street") ? a.get("street") : J.l(), "city", J.s(a, "city"), "region", J.s(a, "region"),
                "region_code", J.s(a, "region_code"), "region_id", J.i(J.s(a, "region_id"), 0), "country_id", J.s(a, "country_id"),
                "postcode", J.s(a, "postcode"), "telephone", J.s(a, "telephone"), "email", email, "custom_attributes", J.l());
    }

    static List<Object> options(Shop s, Shop.CartLine l) {
        List<Object> out = new ArrayList<>();
        for (String[] v : l.product.variants) {
            if (!v[2].equals(l.childSku)) continue;
            out.add(J.m("label", "Color", "value", v[0], "swatch_value", CatalogApi.swatch(v[0]), "option_id", Shop.COLOR_ATTRIBUTE,
                    "option_value", String.valueOf(s.colorIds.get(v[0]))));
            out.add(J.m("label", "Size", "value", v[1], "swatch_value", v[1], "option_id", Shop.SIZE_ATTRIBUTE,
                    "option_value", String.valueOf(s.sizeIds.get(v[1]))));
        }
        return out;
    }

    /** Quantity of an order line still returnable (ordered less already requested). */
    static int remaining(Shop s, Shop.Order o, Shop.CartLine l) {
        int asked = 0;
        for (Shop.Return r : s.returns.values()) if (r.orderId == o.id) for (int[] i : r.items) if (i[0] == l.itemId) asked += i[1];
        return l.qty - asked;
    }

    static boolean returnable(Shop s, Shop.Order o) {
        return List.of("processing", "new_order", "complete").contains(o.status) && o.lines.stream().anyMatch(l -> remaining(s, o, l) > 0);
    }

    static Map<String, Object> orderJson(Shop s, Shop.Order o) {
        List<Object> items = new ArrayList<>();
        for (Shop.CartLine l : o.lines) {
            Map<String, Object> ext = CartApi.lineExtension(s, l);
            items.add(J.m("item_id", l.itemId, "sku", l.childSku != null ? l.childSku : l.product.sku, "name", l.product.name,
                    "product_type", l.product.type, "parent_item_id", null, "qty_ordered", (double) l.qty, "price", l.price,
                    "base_row_total_incl_tax", l.price * l.qty, "row_total", l.price * l.qty,
                    "extension_attributes", J.m("image", l.product.image, "qty_delivered", 0.0, "qty_out_for_delivery", 0.0,
                            "vendor_shipping_type", o.method, "order_additional_options", options(s, l),
                            "bundle_product_options", ext.get("bundle_product_options"))));
        }
        Map<String, Object> ship = address(o.shippingAddress, o.email);
        String store = null;
        for (Shop.PickupStore st : s.stores) if (st.code().equals(o.pickupStore)) store = st.name();
        List<Object> info = J.l(J.m("key", "method_title", "value", CheckoutApi.TITLES.get(o.payment)));
        if (store != null) info.add(J.m("key", "pickup_store", "value", store + ", " + o.pickupDate + " " + o.pickupTime));
        return J.m("entity_id", String.valueOf(o.id), "increment_id", o.incrementId, "created_at", o.createdAt, "status", o.status,
                "state", o.state, "order_status", label(o.status), "customer_email", o.email, "customer_id", o.customerId,
                "base_currency_code", "AED", "order_currency_code", "AED", "grand_total", o.grandTotal, "base_grand_total", o.grandTotal,
                "subtotal", o.subtotal, "base_subtotal_incl_tax", o.subtotal, "base_discount_amount", 0.0 - o.discount,
                "discount_amount", 0.0 - o.discount, "coupon_code", o.coupon, "base_shipping_incl_tax", o.shipping,
                "shipping_amount", o.shipping, "shipping_description", o.shippingDescription,
                "billing_address", address(o.billingAddress, o.email), "items", items, "payment", J.m("method", o.payment),
                "status_histories", comments(o),
                "extension_attributes", J.m("payment_additional_info", info, "order_status", label(o.status),
                        "applied_store_credit", o.storeCredit == 0 ? "0" : String.valueOf(o.storeCredit), "cash_on_delivery_fee", o.codFee,
                        "base_cash_on_delivery_fee", o.codFee, "country_code", "+971", "cancel_available", CANCELABLE.contains(o.status),
                        "return_available", returnable(s, o),
                        "shipping_assignments", J.l(J.m("items", items, "shipping", J.m("address", ship,
                                "method", o.method + "_" + o.method, "total", J.m("shipping_amount", o.shipping, "base_shipping_amount", o.shipping)))),
                        "shipping_details", J.l(), "delivered_details", J.l()));
    }

    static List<Object> comments(Shop.Order o) {
        List<Object> out = new ArrayList<>();
        for (String[] c : o.comments) out.add(J.m("status", c[0], "comment", c[1], "created_at", c[2]));
        return out;
    }

    /** orders/mine with searchCriteria sort (increment_id DESC by default) and paging. */
    static Object myOrders(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        J.Criteria cr = J.criteria(J.query(req));
        List<Shop.Order> mine = new ArrayList<>();
        for (Shop.Order o : req.shop.orders.values()) if (o.customerId == c.id) mine.add(o);
        // Orders keep the order in which the shop stores them, reversed unless ASC is asked with a
        // sort field. The named field and any page size are not applied, unlike Magento's
        // searchCriteria, which sorts by the given field and pages by pageSize and currentPage.
        if (!"ASC".equalsIgnoreCase(cr.sortDir) || cr.sortField == null) java.util.Collections.reverse(mine);
        List<Object> items = new ArrayList<>();
        for (Shop.Order o : mine) items.add(orderJson(req.shop, o));
        return J.m("items", items, "total_count", mine.size(), "search_criteria", J.m("filter_groups", J.l()));
    }

    static Object orderDetails(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::sales");
        return orderJson(req.shop, CheckoutApi.order(req.shop, req.params.get("orderId")));
    }

    /** Cancels an order that is not yet shipped: stock and store credit go back. */
    static Object cancel(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::cancel");
        Shop.Order o = CheckoutApi.order(req.shop, req.params.get("orderId"));
        if (!CANCELABLE.contains(o.status)) throw new Backend.Fail(400, "You cannot cancel this order.");
        o.status = "canceled";
        o.state = "canceled";
        for (Shop.CartLine l : o.lines) CheckoutApi.takeStock(req.shop, l, 1);
        Shop.Customer c = req.shop.customer(o.customerId);
        if (c != null) c.storeCredit = J.money(c.storeCredit + o.storeCredit);
        String reason = req.body.isBlank() ? "" : J.s(req.json(), "reason");
        o.comments.add(new String[] {"canceled", reason.isEmpty() ? "Order canceled" : reason, Shop.now()});
        return true;
    }

    static Object comment(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::comment");
        Shop.Order o = CheckoutApi.order(req.shop, req.params.get("orderId"));
        JsonObject h = J.obj(req.json(), "statusHistory");
        o.comments.add(new String[] {J.s(h, "status"), J.s(h, "comment"), Shop.now()});
        return true;
    }

    /** Puts the order's lines (those still in stock) back into the customer's cart. */
    static Object reorder(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        Shop.Order o = myOrder(req, c);
        Shop.Cart cart = CartApi.customerCart(req.shop, c, true);
        int added = 0;
        for (Shop.CartLine l : o.lines) {
            if (l.ruleId != 0) continue;
            try {
                CartApi.addLine(req.shop, cart, l.product, l.childSku, l.qty, l.option, 0);
                added++;
            } catch (Backend.Fail out) {
                // out of stock now: left out
            }
        }
        if (added == 0) throw new Backend.Fail(400, "None of the ordered products is available now.");
        return J.m("status", true);
    }

    // ---- Returns ----

    static Shop.Order myOrder(Backend.Request req, Shop.Customer c) {
        Shop.Order o = CheckoutApi.order(req.shop, req.params.get("orderId"));
        if (o.customerId != c.id) throw new Backend.Fail(404, "The entity that was requested doesn't exist. Verify the entity and try again.");
        return o;
    }

    static List<Object> conditions(List<String[]> list) {
        List<Object> out = new ArrayList<>();
        for (String[] c : list) out.add(J.m("id", c[0], "name", c[1]));
        return out;
    }

    static Object returnItems(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        Shop.Order o = myOrder(req, c);
        Shop s = req.shop;
        List<Object> items = new ArrayList<>();
        for (Shop.CartLine l : o.lines) {
            int left = remaining(s, o, l);
            if (left <= 0) continue;
            String color = null, size = null;
            for (String[] v : l.product.variants) if (v[2].equals(l.childSku)) {
                color = v[0];
                size = v[1];
            }
            items.add(J.m("order_item_id", String.valueOf(l.itemId), "name", l.product.name, "remaining_qty", left,
                    "product_type", l.product.type, "price", String.valueOf(l.product.price), "special_price", String.valueOf(l.price),
                    "product_image", l.product.image, "mom_color", color, "mom_size", size, "product_variants", options(s, l)));
        }
        JsonObject a = o.shippingAddress == null ? new JsonObject() : o.shippingAddress;
        return J.m("increment_id", o.incrementId, "order_date", o.createdAt, "customer_name", c.firstname + " " + c.lastname,
                "email", o.email, "shipping_address", J.l(J.m("firstname", J.s(a, "firstname"), "lastname", J.s(a, "lastname"),
                        "region", J.s(a, "region"), "street", a.has("street") ? a.get("street") : J.l(), "city", J.s(a, "city"),
                        "telephone", J.s(a, "telephone"))), "items", items, "bundle_product_options", J.l(),
                "attribute_info", J.l(J.m("resolution", conditions(s.returnResolutions), "condition", conditions(s.returnConditions),
                        "reason", conditions(s.returnReasons))));
    }

    /** Body {"return": {customer_custom_email, items: [{order_item_id, qty_requested, condition, reason, resolution}], rma_comment}}. */
    static Object createReturn(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        Shop.Order o = myOrder(req, c);
        Shop s = req.shop;
        if (!returnable(s, o)) return J.m("status", false, "message", "This order can't be returned.");
        JsonObject in = J.obj(req.json(), "return");
        Shop.Return r = new Shop.Return();
        for (JsonElement e : J.arr(in, "items")) {
            int itemId = J.i(J.s(e, "order_item_id"), -1), qty = J.i(J.s(e, "qty_requested"), 0);
            Shop.CartLine line = o.lines.stream().filter(l -> l.itemId == itemId).findFirst().orElse(null);
            if (line == null || qty < 1 || qty > remaining(s, o, line)) return J.m("status", false, "message", "The quantity to return is not valid.");
            r.items.add(new int[] {itemId, qty, J.i(J.s(e, "condition"), 0), J.i(J.s(e, "reason"), 0), J.i(J.s(e, "resolution"), 0)});
        }
        if (r.items.isEmpty()) return J.m("status", false, "message", "Please select the items to return.");
        r.id = s.nextReturnId++;
        r.incrementId = String.format("R%08d", r.id);
        r.orderId = o.id;
        r.email = J.s(in, "customer_custom_email").isEmpty() ? o.email : J.s(in, "customer_custom_email");
        r.comment = J.s(in, "rma_comment");
        r.pickupAddress = J.obj(in, "pickup_address");
        if (!r.comment.isEmpty()) r.comments.add(new String[] {r.comment, Shop.now(), "customer"});
        s.returns.put(r.id, r);
        return J.m("status", true, "message", "Your return request #" + r.incrementId + " has been submitted.");
    }

    static String find(List<String[]> list, int id) {
        for (String[] c : list) if (c[0].equals(String.valueOf(id))) return c[1];
        return "";
    }

    static Map<String, Object> returnJson(Shop s, Shop.Return r) {
        Shop.Order o = s.orders.get(r.orderId);
        JsonObject a = o.shippingAddress == null ? new JsonObject() : o.shippingAddress;
        String street = a.has("street") && a.get("street").isJsonArray() && a.getAsJsonArray("street").size() > 0 ? a.getAsJsonArray("street").get(0).getAsString() : "";
        Map<String, Object> addr = J.m("firstname", J.s(a, "firstname"), "lastname", J.s(a, "lastname"), "region", J.s(a, "region"),
                "street", a.has("street") ? a.get("street") : J.l(), "city", J.s(a, "city"), "telephone", J.s(a, "telephone"),
                "country", "United Arab Emirates", "street1", street, "street2", "");
        List<Object> items = new ArrayList<>(), comments = new ArrayList<>();
        int n = 1;
        for (int[] i : r.items) {
            Shop.CartLine l = o.lines.stream().filter(x -> x.itemId == i[0]).findFirst().orElseThrow();
            items.add(J.m("entity_id", n++, "rma_entity_id", r.id, "order_item_id", i[0], "qty_requested", i[1],
                    "qty_authorized", "0", "qty_approved", "0", "qty_returned", "0", "condition", find(s.returnConditions, i[2]),
                    "reason", find(s.returnReasons, i[3]), "resolution", find(s.returnResolutions, i[4]), "status", r.status,
                    "extension_attributes", J.m("ship_from", o.shippingDescription, "shipping_address", J.l(addr), "status_label", label(r.status),
                            "item_name", l.product.name, "qty", i[1], "sku", l.childSku != null ? l.childSku : l.product.sku, "image", l.product.image,
                            "condition", find(s.returnConditions, i[2]), "order_additional_options", options(s, l), "product_variants", options(s, l),
                            "total_quantity_ordered", l.qty)));
        }
        int k = 1;
        for (String[] c : r.comments) {
            comments.add(J.m("entity_id", k++, "rma_entity_id", r.id, "comment", c[0], "created_at", c[1], "customer_notified", true,
                    "visible_on_front", true, "status", r.status, "admin", !"customer".equals(c[2])));
        }
        return J.m("increment_id", r.incrementId, "entity_id", r.id, "order_id", o.id, "order_increment_id", o.incrementId,
                "store_id", 1, "customer_id", o.customerId, "date_requested", r.createdAt, "customer_custom_email", r.email,
                "items", items, "status", r.status, "comments", comments, "tracks", J.l(),
                "extension_attributes", J.m("ship_from", o.shippingDescription, "shipping_address", J.l(addr), "status_label", label(r.status)));
    }

    static Object returnHistory(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        J.Criteria cr = J.criteria(J.query(req));
        List<Object> items = new ArrayList<>();
        for (Shop.Return r : req.shop.returns.values()) if (req.shop.orders.get(r.orderId).customerId == c.id) items.add(returnJson(req.shop, r));
        if ("desc".equalsIgnoreCase(cr.sortDir)) java.util.Collections.reverse(items);
        return J.m("items", items, "total_count", items.size());
    }

    static Shop.Return ret(Shop s, String id) {
        Shop.Return r = s.returns.get(J.i(id, -1));
        if (r == null) throw new Backend.Fail(404, "The entity that was requested doesn't exist. Verify the entity and try again.");
        return r;
    }

    static Object returnDetails(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Rma::magento_rma");
        return returnJson(req.shop, ret(req.shop, req.params.get("returnId")));
    }

    static Object returnComment(Backend.Request req) {
        Shop.Customer c = AuthApi.requireCustomer(req);
        Shop.Return r = ret(req.shop, req.params.get("returnId"));
        if (req.shop.orders.get(r.orderId).customerId != c.id) throw new Backend.Fail(404, "The entity that was requested doesn't exist. Verify the entity and try again.");
        String text = J.s(req.json(), "comment").trim();
        if (text.isEmpty()) return J.m("status", false, "message", "Please enter a comment.");
        r.comments.add(new String[] {text, Shop.now(), "customer"});
        return J.m("status", true, "message", "Your comment has been added.");
    }
}
