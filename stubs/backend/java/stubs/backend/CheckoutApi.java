// Part of the stand-in for the shop's backend (which can't be had): countries and areas, shipping
// estimates, click and collect stores and times, shipping information, payment methods, placing
// orders (customer and guest), COD OTP, order status updates, and the payment providers (Tabby,
// Tamara, card payments API, CCAvenue status), which answer unpaid/declined unless Shop says paid.
package stubs.backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CheckoutApi {
    static void register(Backend b) {
        String v1 = "/rest/{store}/V1/", v2 = "/rest/{store}/V2/";
        b.on("GET", v1 + "directory/countries", CheckoutApi::countries);
        b.on("GET", v1 + "directory/areas", CheckoutApi::areas);
        b.on("POST", v1 + "carts/mine/estimate-shipping-methods", req -> estimate(req, CartApi.mine(req)));
        b.on("POST", v1 + "guest-carts/{cartId}/estimate-shipping-methods", req -> estimate(req, CartApi.guestCart(req)));
        b.on("GET", v1 + "shipment/get-locations", req -> locations(req, CartApi.mine(req)));
        b.on("GET", v1 + "guest-shipment/get-locations/{cartId}", req -> locations(req, CartApi.guestCart(req)));
        b.on("POST", v1 + "shipment/set-locations", req -> setLocation(req, CartApi.mine(req)));
        b.on("POST", v1 + "guest-shipment/set-locations", CheckoutApi::setGuestLocation);
        b.on("POST", v1 + "carts/mine/shipping-information", req -> shippingInformation(req, CartApi.mine(req)));
        b.on("POST", v1 + "guest-carts/{cartId}/shipping-information", req -> shippingInformation(req, CartApi.guestCart(req)));
        b.on("GET", v1 + "carts/mine/payment-information", req -> paymentInformation(req.shop, pickup(CartApi.mine(req))));
        b.on("GET", v1 + "guest-carts/{cartId}/payment-information", req -> paymentInformation(req.shop, pickup(CartApi.guestCart(req))));
        b.on("POST", v2 + "carts/mine/payment-information", req -> placeOrder(req, CartApi.mine(req)));
        b.on("PUT", v2 + "guest-carts/{cartId}/order", req -> placeOrder(req, CartApi.guestCart(req)));
        b.on("GET", v1 + "resend/otp/order/{orderId}", CheckoutApi::resendOrderOtp);
        b.on("POST", v1 + "verify/order/otp", CheckoutApi::verifyOrderOtp);
        b.on("POST", v1 + "orders", CheckoutApi::updateOrder);
        b.on("POST", "/rest/{store}/async/V1/orders", CheckoutApi::updateOrderAsync);
        b.on("GET", v1 + "orders/{orderId}/status", CheckoutApi::paymentStatus);
        b.on("GET", v1 + "tamara/checkout/{orderId}", CheckoutApi::tamaraCheckout);
        b.on("POST", v2 + "sales/add/transaction", CheckoutApi::addTransaction);
        b.on("POST", "/api/v2/checkout", CheckoutApi::tabbyCheckout);
        b.on("GET", "/tabby/hpp/{id}", CheckoutApi::hostedPage);
        b.on("GET", "/tamara/checkout/{id}", CheckoutApi::hostedPage);
        b.on("POST", "/payments", CheckoutApi::cardPayment);
        b.on("GET", "/payments/{id}", CheckoutApi::cardPaymentStatus);
        b.on("GET", "/payments/{id}/actions", CheckoutApi::cardPaymentActions);
    }

    // ---- Countries and areas ----

    static int regionId(Shop s, String region) {
        return 1000 + new ArrayList<>(s.regions.keySet()).indexOf(region) + 1;
    }

    static Object countries(Backend.Request req) {
        List<Object> regions = new ArrayList<>();
        for (String r : req.shop.regions.keySet()) regions.add(J.m("id", String.valueOf(regionId(req.shop, r)), "code", r.substring(0, 3).toUpperCase(), "name", r));
        return J.l(J.m("id", "AE", "two_letter_abbreviation", "AE", "three_letter_abbreviation", "ARE",
                "full_name_locale", "United Arab Emirates", "full_name_english", "United Arab Emirates", "available_regions", regions));
    }

    static Object areas(Backend.Request req) {
        String region = J.query(req).getOrDefault("region_id", "");
        List<Object> items = new ArrayList<>();
        for (String r : req.shop.regions.keySet()) {
            if (!String.valueOf(regionId(req.shop, r)).equals(region)) continue;
            int i = 1;
            for (String area : req.shop.regions.get(r)) items.add(J.m("id", region + "" + i++, "city", area));
        }
        return J.m("items", items, "total_count", items.size(), "search_criteria", J.m("filter_groups", J.l()));
    }

    // ---- Shipping ----

    static Object estimate(Backend.Request req, Shop.Cart cart) {
        // as the shop does, an empty cart has no methods to offer (the address list asks even when a return only needs the address)
        if (cart.lines.isEmpty()) return J.l();
        String saved = cart.carrier;
        cart.carrier = "homedelivery";
        double fee = CartApi.amounts(req.shop, cart, null)[2];
        cart.carrier = saved;
        return J.l(method("homedelivery", "homedelivery", "Home Delivery", "Delivery in 2-4 days", fee),
                method("clickncollect", "clickncollect", "Click & Collect", "Collect from a store", 0));
    }

    static Map<String, Object> method(String carrier, String code, String carrierTitle, String title, double amount) {
        return J.m("carrier_code", carrier, "method_code", code, "carrier_title", carrierTitle, "method_title", title,
                "amount", amount, "base_amount", amount, "available", true, "error_message", "",
                "price_excl_tax", amount, "price_incl_tax", amount);
    }

    /** Pickup places, and for each the next five days with two time slots. */
    static Object locations(Backend.Request req, Shop.Cart cart) {
        List<Object> places = new ArrayList<>(), times = new ArrayList<>();
        for (Shop.PickupStore st : req.shop.stores) {
            places.add(J.m("name", st.name(), "street", st.street(), "city", st.city(), "zipcode", "00000", "country", "AE",
                    "source_code", st.code(), "is_warehouse", st.warehouse() ? "1" : "0", "map", J.m("latitude", st.lat(), "longitude", st.lng())));
            Map<String, String> dates = new LinkedHashMap<>();
            Map<String, Object> hours = new LinkedHashMap<>();
            for (int d = 1; d <= 5; d++) {
                LocalDate day = LocalDate.now().plusDays(d + (st.warehouse() ? 1 : 0));
                String key = day.toString();
                dates.put(key, day.format(DateTimeFormatter.ofPattern("EEE, dd MMM")));
                hours.put(key, J.m("10:00-14:00", "10:00 AM - 2:00 PM", "16:00-20:00", "4:00 PM - 8:00 PM"));
            }
            times.add(J.m(st.code(), J.m("dates", dates, "hours", hours)));
        }
        return J.m("pickup_place", places, "pickup_time", times);
    }

    static Object setLocation(Backend.Request req, Shop.Cart cart) {
        JsonObject body = req.json();
        String store = J.s(body, "store"), date = J.s(body, "date"), time = J.s(body, "time");
        Map<?, ?> slots = null;
        for (Object t : (List<?>) ((Map<?, ?>) locations(req, cart)).get("pickup_time")) {
            if (((Map<?, ?>) t).containsKey(store)) slots = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) t).get(store)).get("hours");
        }
        if (slots == null || !slots.containsKey(date) || !((Map<?, ?>) slots.get(date)).containsKey(time)) {
            throw new Backend.Fail(400, "The selected store, date or time is not available.");
        }
        cart.pickupStore = store;
        cart.pickupDate = date;
        cart.pickupTime = time;
        cart.carrier = "clickncollect";
        cart.method = "clickncollect";
        return true;
    }

    static Object setGuestLocation(Backend.Request req) {
        req.params.put("cartId", J.s(req.json(), "cartId"));
        return setLocation(req, CartApi.guestCart(req));
    }

    /** Body {"addressInformation": {shipping_address, billing_address, shipping_carrier_code, shipping_method_code}}. */
    static Object shippingInformation(Backend.Request req, Shop.Cart cart) {
        JsonObject info = J.obj(req.json(), "addressInformation");
        if (cart.lines.isEmpty()) throw new Backend.Fail(400, "The shipping method can't be set for an empty cart.");
        JsonObject ship = J.obj(info, "shipping_address");
        if (J.s(ship, "city").isEmpty() || J.s(ship, "telephone").isEmpty()) {
            throw new Backend.Fail(400, "The shipping address is missing. Set the address and try again.");
        }
        String carrier = J.s(info, "shipping_carrier_code");
        boolean allVirtual = CartApi.allVirtual(cart);
        if (!allVirtual && !carrier.equals("homedelivery") && !carrier.equals("clickncollect")) {
            throw new Backend.Fail(400, "The shipping method is missing. Select the shipping method and try again.");
        }
        cart.carrier = carrier.isEmpty() ? "homedelivery" : carrier;
        cart.method = J.s(info, "shipping_method_code");
        if (!cart.carrier.equals("clickncollect")) cart.pickupStore = null;
        cart.shippingAddress = ship;
        cart.billingAddress = info.has("billing_address") ? J.obj(info, "billing_address") : ship;
        return paymentInformation(req.shop, cart);
    }

    static Shop.Cart pickup(Shop.Cart cart) {
        if (cart.carrier == null) cart.carrier = "clickncollect";
        return cart;
    }

    static List<String> methods(Shop shop, Shop.Cart cart) {
        if (CartApi.amounts(shop, cart, null)[5] <= 0) return List.of("free");
        List<String> m = new ArrayList<>(List.of("checkoutcom_card_payment", "tabby_installments", "tamara_pay_by_instalments", "ccavenue"));
        if (!CartApi.allVirtual(cart) && "homedelivery".equals(cart.carrier)) m.add(1, "cashondelivery");
        return m;
    }

    static final Map<String, String> TITLES = Map.of("free", "No Payment Information Required", "checkoutcom_card_payment",
            "Credit / Debit Card", "cashondelivery", "Cash On Delivery", "tabby_installments", "Pay in 4. No interest, no fees.",
            "tamara_pay_by_instalments", "Split in 3 payments with Tamara", "ccavenue", "CCAvenue");

    static Object paymentInformation(Shop shop, Shop.Cart cart) {
        List<Object> list = new ArrayList<>();
        for (String code : methods(shop, cart)) list.add(J.m("code", code, "title", TITLES.get(code)));
        return J.m("payment_methods", list, "totals", CartApi.totals(shop, cart));
    }

    // ---- Placing orders ----

    /** Body CreateOrder {billing_address, email, paymentMethod: {method}}: the order is made from the cart, which then closes. */
    static Object placeOrder(Backend.Request req, Shop.Cart cart) {
        Shop s = req.shop;
        JsonObject body = req.json();
        String method = J.s(body, "paymentMethod.method");
        if (cart.lines.isEmpty()) throw new Backend.Fail(400, "A cart with no items can't be ordered.");
        if (!CartApi.allVirtual(cart) && cart.carrier == null) throw new Backend.Fail(400, "The shipping method is missing. Select the shipping method and try again.");
        if ("clickncollect".equals(cart.carrier) && cart.pickupStore == null) throw new Backend.Fail(400, "Please select a store, date and time to collect your order.");
        if (!methods(s, cart).contains(method)) throw new Backend.Fail(400, "The requested Payment Method is not available.");
        Shop.Customer c = cart.customerId == null ? null : s.customer(cart.customerId);
        String email = c != null ? c.email : J.s(body, "email", "billing_address.email");
        if (!J.email(email)) throw new Backend.Fail(400, "The email address is not valid.");
        double[] a = CartApi.amounts(s, cart, method);
        Shop.Order o = new Shop.Order();
        o.id = s.nextOrderId++;
        o.incrementId = String.format("%09d", 100000000 + o.id);
        o.customerId = c == null ? 0 : c.id;
        o.email = email;
        o.payment = method;
        o.method = cart.carrier == null ? "virtual" : cart.carrier;
        o.shippingDescription = "clickncollect".equals(cart.carrier) ? "Click & Collect" : "Home Delivery";
        o.subtotal = a[0];
        o.discount = a[1];
        o.shipping = a[2];
        o.codFee = a[3];
        o.storeCredit = a[4];
        o.grandTotal = a[5];
        o.coupon = a[1] > 0 ? cart.coupon : null;
        o.lines.addAll(cart.lines);
        o.shippingAddress = cart.shippingAddress;
        o.billingAddress = body.has("billing_address") ? J.obj(body, "billing_address") : cart.billingAddress;
        o.pickupStore = cart.pickupStore;
        o.pickupDate = cart.pickupDate;
        o.pickupTime = cart.pickupTime;
        boolean online = !method.equals("free") && !method.equals("cashondelivery");
        o.status = online ? "pending_payment" : method.equals("cashondelivery") && c == null ? "pending" : "processing";
        o.state = online ? "pending_payment" : o.status.equals("pending") ? "new" : "processing";
        if (method.equals("cashondelivery") && c == null) o.otp = AuthApi.otp();
        if (c != null) c.storeCredit = J.money(c.storeCredit - o.storeCredit);
        for (Shop.CartLine l : o.lines) takeStock(s, l, -1);
        s.orders.put(o.id, o);
        cart.active = false;
        int qty = o.lines.stream().mapToInt(l -> l.qty).sum();
        return J.m("order", J.m("entity_id", String.valueOf(o.id), "increment_id", o.incrementId, "total", o.grandTotal,
                "subtotal", o.subtotal, "discount", o.discount, "shipping_fees", o.shipping, "cod_fees", o.codFee,
                "store_credit", o.storeCredit, "coupon_code", o.coupon, "rule_name", o.coupon, "payment_method", method,
                "order_qty", o.lines.size(), "order_product_qty", qty, "created_at", o.createdAt));
    }

    /** Moves stock by the line's quantity (-1 takes it, +1 puts it back). */
    static void takeStock(Shop s, Shop.CartLine l, int sign) {
        for (String[] v : l.product.variants) if (v[2].equals(l.childSku)) v[3] = String.valueOf(J.i(v[3], 0) + sign * l.qty);
        if (l.childSku == null) l.product.qty += sign * l.qty;
    }

    static Shop.Order order(Shop s, String id) {
        for (Shop.Order o : s.orders.values()) if (String.valueOf(o.id).equals(id) || o.incrementId.equals(id)) return o;
        throw new Backend.Fail(404, "The entity that was requested doesn't exist. Verify the entity and try again.");
    }

    static Object resendOrderOtp(Backend.Request req) {
        Shop.Order o = order(req.shop, req.params.get("orderId"));
        if (o.otp == null || o.otpVerified) return J.m("status", false, "message", "This order doesn't need a verification code.");
        o.otp = AuthApi.otp();
        return J.m("status", true, "message", "A new verification code has been sent to your mobile number.");
    }

    static Object verifyOrderOtp(Backend.Request req) {
        JsonObject body = req.json();
        Shop.Order o = order(req.shop, J.s(body, "entity_id"));
        if (o.otp == null || !o.otp.equals(J.s(body, "otp"))) return J.m("status", false, "message", "The verification code is not valid.");
        o.otpVerified = true;
        o.status = "processing";
        o.state = "processing";
        return J.m("status", true, "message", "Your order has been confirmed.");
    }

    /** Body {"entity": {entity_id, state, status, extension_attributes}}: the app's order status update. */
    static Object updateOrder(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::actions_edit");
        JsonObject e = J.obj(req.json(), "entity");
        Shop.Order o = order(req.shop, J.s(e, "entity_id"));
        if (o.status.equals("canceled")) throw new Backend.Fail(400, "A canceled order can't be changed.");
        if (o.otp != null && !o.otpVerified && J.s(e, "extension_attributes.is_otp_skipped").equals("1")) o.otpVerified = true;
        if (!J.s(e, "status").isEmpty()) o.status = J.s(e, "status");
        if (!J.s(e, "state").isEmpty()) o.state = J.s(e, "state");
        if (J.s(e, "status").isEmpty() && o.status.equals("pending") && o.otpVerified) o.status = o.state = "processing";
        return AccountApi.orderJson(req.shop, o);
    }

    static Object updateOrderAsync(Backend.Request req) {
        // Here the update is applied at once, and any error it throws reaches the caller before an
        // answer is sent. Magento's async endpoint differs: it queues the operation for a
        // message-queue consumer and answers "accepted" with the bulk id before any update runs.
        updateOrder(req);
        return J.m("bulk_uuid", java.util.UUID.randomUUID().toString(), "request_items",
                J.l(J.m("id", 0, "data_hash", null, "status", "accepted")), "errors", false);
    }

    static boolean paid(Shop s, Shop.Order o) {
        return switch (o.payment) {
            case "tabby_installments" -> s.tabbyPaid;
            case "tamara_pay_by_instalments" -> s.tamaraPaid;
            case "checkoutcom_card_payment" -> s.cardPaid;
            case "ccavenue" -> s.ccavenuePaid;
            default -> true;
        };
    }

    /** Whether the order's payment went through; a paid order moves on to processing. */
    static Object paymentStatus(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::sales");
        Shop.Order o = order(req.shop, req.params.get("orderId"));
        boolean paid = paid(req.shop, o) && !o.status.equals("canceled");
        if (paid && o.status.equals("pending_payment")) {
            o.status = "processing";
            o.state = "processing";
        }
        return paid;
    }

    static Object tamaraCheckout(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::sales");
        Shop.Order o = order(req.shop, req.params.get("orderId"));
        if (!o.payment.startsWith("tamara")) throw new Backend.Fail(400, "The order is not paid with Tamara.");
        String base = req.backend.url();
        return J.m("tamara_order_id", "tam-" + o.incrementId, "magento_order_id", String.valueOf(o.id),
                "redirect_url", base + "/tamara/checkout/" + o.id, "payment_success_redirect_url", base + "/tamara/success",
                "payment_cancel_redirect_url", base + "/tamara/cancel", "payment_failure_redirect_url", base + "/tamara/failure");
    }

    static Object addTransaction(Backend.Request req) {
        AuthApi.requireAdmin(req, "Magento_Sales::sales");
        JsonObject body = req.json();
        Shop.Order o = order(req.shop, J.s(body, "order_id"));
        o.comments.add(new String[] {o.status, "Transaction " + J.s(body, "authorise_txn_id") + " / " + J.s(body, "captured_txn_id"), Shop.now()});
        return true;
    }

    // ---- Payment providers ----

    /** Tabby checkout session: offers installments with the hosted page's address (offering them is no payment). */
    static Object tabbyCheckout(Backend.Request req) {
        JsonObject body = req.json();
        String id = "tabby-" + java.util.UUID.randomUUID();
        Object products = J.m("installments", J.l(J.m("web_url", req.backend.url() + "/tabby/hpp/" + id
                + "?success=" + J.s(body, "merchant_urls.success"))));
        return J.m("id", id, "status", "created", "configuration", J.m("available_products", products),
                "payment", J.m("id", "pay-" + id, "status", "CREATED",
                        "amount", J.s(body, "payment.amount"), "currency", J.s(body, "payment.currency")));
    }

    /** The hosted payment page of Tabby/Tamara: goes on to the failure address, or to the success one when a test set Shop.tabbyPaid/tamaraPaid. */
    static Object hostedPage(Backend.Request req) {
        boolean paid = req.exchange.getRequestURI().getPath().startsWith("/tabby") ? req.shop.tabbyPaid : req.shop.tamaraPaid;
        String next = J.query(req).getOrDefault(paid ? "success" : "failure", "");
        if (next.isEmpty()) next = req.backend.url() + (paid ? "/payment/success" : "/payment/failure");
        String html = "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "\"></head><body>"
                + (paid ? "Payment approved" : "Payment declined") + "</body></html>";
        return new Backend.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Card payments API: a payment is declined unless Shop.cardPaid. */
    static Object cardPayment(Backend.Request req) {
        JsonObject body = req.json();
        String id = "pay_" + java.util.UUID.randomUUID().toString().replace("-", "");
        req.shop.cardPayments.put(id, req.shop.cardPaid);
        return J.m("id", id, "status", req.shop.cardPaid ? "Authorized" : "Declined", "approved", req.shop.cardPaid,
                "reference", J.s(body, "reference"), "amount", J.d(body, "amount", 0), "currency", J.s(body, "currency"),
                "3ds", J.m("enrolled", "N"), "response_summary", req.shop.cardPaid ? "Approved" : "Declined - Do Not Honour");
    }

    static Object cardPaymentStatus(Backend.Request req) {
        Boolean approved = req.shop.cardPayments.get(req.params.get("id"));
        if (approved == null) throw new Backend.Fail(404, "Payment not found");
        return J.m("id", req.params.get("id"), "status", approved ? "Captured" : "Declined", "approved", approved);
    }

    static Object cardPaymentActions(Backend.Request req) {
        Boolean approved = req.shop.cardPayments.get(req.params.get("id"));
        if (approved == null) throw new Backend.Fail(404, "Payment not found");
        String id = req.params.get("id").substring(4);
        return approved ? J.l(J.m("id", "act_a" + id, "type", "Authorization", "approved", true),
                J.m("id", "act_c" + id, "type", "Capture", "approved", true))
                : J.l(J.m("id", "act_a" + id, "type", "Authorization", "approved", false));
    }
}
