// Part of the stand-in for the shop's backend (which can't be had): sign-in and account endpoints
// (tokens, profile, registration, passwords, OTPs, guest cart merge, account deletion).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * Registers sign-in and account handlers on a Backend; each one reads the request's JSON body and
 * bearer token and changes the shared Shop. Admin and customer tokens are random 32-hex-digit
 * strings kept in the shop's token collections, and customer endpoints find the caller through
 * customerTokens. The phone flow runs in order: generate or resend stores a 4-digit code under the
 * normalized number, validate removes it and marks the number validated, and resetPassword accepts
 * a new password only for a validated number, then clears that mark. Errors are thrown as
 * Backend.Fail with an HTTP status.
 */
class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.on("POST", "/rest/{store}/V1/integration/admin/token", AuthApi::adminToken);
        b.on("POST", "/rest/{store}/V1/integration/customer/token", AuthApi::customerToken);
        b.on("GET", "/rest/{store}/V1/customers/me", AuthApi::me);
        b.on("PUT", "/rest/{store}/V1/customers/me", AuthApi::updateMe);
        b.on("POST", "/rest/{store}/V1/customers", AuthApi::registerCustomer);
        b.on("PUT", "/rest/{store}/V1/customers/me/password", AuthApi::changePassword);
        b.on("PUT", "/rest/{store}/V1/customers/password", AuthApi::resetMail);
        b.on("POST", "/rest/{store}/V1/otp/generate", AuthApi::generateOtp);
        b.on("POST", "/rest/{store}/V1/otp/resend", AuthApi::generateOtp);
        b.on("POST", "/rest/{store}/V1/otp/validate", AuthApi::validateOtp);
        b.on("POST", "/rest/{store}/V2/customer/resetPassword", AuthApi::resetPassword);
        b.on("PUT", "/rest/{store}/V1/guest-carts/{cartId}", AuthApi::mergeGuestCart);
        b.on("DELETE", "/rest/{store}/V2/customer/account/delete/{password}", AuthApi::deleteAccount);
    }

    static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Rejects the request unless it bears an accepted static admin token or an issued admin token. */
    static void requireAdmin(Backend.Request req, String resource) {
        String token = req.bearer();
        if (token == null || !(req.shop.staticAdminTokens.contains(token) || req.shop.adminTokens.contains(token))) {
            throw new Backend.Fail(401, "The consumer isn't authorized to access " + resource + ".");
        }
    }

    // Body {"username", "password"}; answers the new token as a JSON string.
    static Object adminToken(Backend.Request req) {
        JsonObject body = req.json();
        if (!req.shop.adminUsername.equals(J.s(body, "username"))
                || !req.shop.adminPassword.equals(J.s(body, "password"))) {
            throw new Backend.Fail(401, "The account sign-in was incorrect or your account is disabled temporarily. "
                    + "Please wait and try again later.");
        }
        String token = newToken();
        req.shop.adminTokens.add(token);
        return token;
    }

    /** The customer of the request's bearer token, or a 401. */
    static Shop.Customer requireCustomer(Backend.Request req) {
        Shop.Customer c = optionalCustomer(req);
        if (c == null) throw new Backend.Fail(401, "The consumer isn't authorized to access self.");
        return c;
    }

    /** The customer of the bearer token, or null for an admin token or no token. */
    static Shop.Customer optionalCustomer(Backend.Request req) {
        Integer id = req.bearer() == null ? null : req.shop.customerTokens.get(req.bearer());
        return id == null ? null : req.shop.customer(id);
    }

    static Object customerToken(Backend.Request req) {
        // This endpoint needs an admin bearer token here, unlike Magento, whose customer token
        // endpoint takes no authorization.
        requireAdmin(req, "Magento_Customer::customer");
        JsonObject body = req.json();
        for (Shop.Customer c : req.shop.customers) {
            if (c.email.equalsIgnoreCase(J.s(body, "username")) && c.password.equals(J.s(body, "password"))) {
                String token = newToken();
                req.shop.customerTokens.put(token, c.id);
                return token;
            }
        }
        throw new Backend.Fail(401, "The account sign-in was incorrect or your account is disabled temporarily. "
                + "Please wait and try again later.");
    }

    static Map<String, Object> customerJson(Shop.Customer c) {
        String billing = null, shipping = null;
        for (JsonObject a : c.addresses) {
            if (J.s(a, "default_billing").equals("true")) billing = J.s(a, "id");
            if (J.s(a, "default_shipping").equals("true")) shipping = J.s(a, "id");
        }
        return J.m("id", c.id, "group_id", 1, "default_billing", billing, "default_shipping", shipping,
                "created_at", c.createdAt, "updated_at", c.createdAt, "created_in", "English", "email", c.email,
                "firstname", c.firstname, "lastname", c.lastname, "prefix", c.prefix, "gender", 0, "store_id", 1,
                "website_id", 1, "addresses", c.addresses, "disable_auto_group_change", 0,
                "custom_attributes", J.l(J.m("attribute_code", "phone_number", "value", c.phone),
                        J.m("attribute_code", "phone_number_country_code", "value", c.countryCode)));
    }

    static Object me(Backend.Request req) {
        return customerJson(requireCustomer(req));
    }

    /** Body {"customer": {...}}: names, prefix, phone attributes and the whole address list. */
    static Object updateMe(Backend.Request req) {
        Shop.Customer c = requireCustomer(req);
        JsonObject in = J.obj(req.json(), "customer");
        readProfile(req.shop, c, in);
        if (in.has("addresses") && in.get("addresses").isJsonArray()) {
            int next = 1;
            for (Shop.Customer o : req.shop.customers) for (JsonObject a : o.addresses) next = Math.max(next, J.i(J.s(a, "id"), 0) + 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : in.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (J.i(J.s(a, "id"), 0) <= 0) a.addProperty("id", next++);
                a.addProperty("customer_id", c.id);
                // The server keeps custom attribute values as text ("130", not 130)
                if (a.has("custom_attributes")) for (JsonElement ca : a.getAsJsonArray("custom_attributes"))
                    ca.getAsJsonObject().addProperty("value", ca.getAsJsonObject().get("value").getAsString());
                list.add(a);
            }
            c.addresses = list;
        }
        return customerJson(c);
    }

    private static void readProfile(Shop shop, Shop.Customer c, JsonObject in) {
        if (!J.s(in, "email").isEmpty() && !J.s(in, "email").equalsIgnoreCase(c.email)) {
            for (Shop.Customer o : shop.customers) {
                if (o != c && o.email.equalsIgnoreCase(J.s(in, "email"))) {
                    throw new Backend.Fail(400, "A customer with the same email address already exists in an associated website.");
                }
            }
            c.email = J.s(in, "email");
        }
        if (!J.s(in, "firstname").isEmpty()) c.firstname = J.s(in, "firstname");
        if (!J.s(in, "lastname").isEmpty()) c.lastname = J.s(in, "lastname");
        if (!J.s(in, "prefix", "middlename").isEmpty()) c.prefix = J.s(in, "prefix", "middlename");
        if (in.has("custom_attributes") && in.get("custom_attributes").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("custom_attributes")) {
                String code = J.s(e, "attribute_code"), value = J.s(e, "value");
                if (code.equals("phone_number")) c.phone = value;
                if (code.equals("phone_number_country_code")) c.countryCode = value;
            }
        }
    }

    /** Body {"customer": {...}, "password"}; answers the new customer. */
    static Object registerCustomer(Backend.Request req) {
        requireAdmin(req, "Magento_Customer::manage");
        JsonObject body = req.json(), in = J.obj(body, "customer");
        String email = J.s(in, "email"), password = J.s(body, "password");
        if (!J.email(email)) throw new Backend.Fail(400, "\"Email\" is not a valid email address.");
        checkPassword(password);
        for (Shop.Customer o : req.shop.customers) {
            if (o.email.equalsIgnoreCase(email)) {
                throw new Backend.Fail(400, "A customer with the same email address already exists in an associated website.");
            }
        }
        Shop.Customer c = new Shop.Customer(req.shop.nextCustomerId++, email, password, J.s(in, "firstname"), J.s(in, "lastname"), "");
        readProfile(req.shop, c, in);
        req.shop.customers.add(c);
        return customerJson(c);
    }

    static void checkPassword(String password) {
        int classes = 0;
        for (String re : new String[] {".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*"}) if (password.matches(re)) classes++;
        if (password.length() < 8 || classes < 3) {
            throw new Backend.Fail(400, "The password needs at least 8 characters and 3 different classes of characters: "
                    + "lower case, upper case, digits, special characters.");
        }
    }

    static Object changePassword(Backend.Request req) {
        Shop.Customer c = requireCustomer(req);
        JsonObject body = req.json();
        if (!c.password.equals(J.s(body, "currentPassword"))) {
            throw new Backend.Fail(401, "The password doesn't match this account. Verify the password and try again.");
        }
        checkPassword(J.s(body, "newPassword"));
        c.password = J.s(body, "newPassword");
        return true;
    }

    /** Body {"email", "template", "websiteId"}: records a reset mail for a known customer. */
    static Object resetMail(Backend.Request req) {
        String email = J.s(req.json(), "email");
        for (Shop.Customer c : req.shop.customers) {
            if (c.email.equalsIgnoreCase(email)) {
                req.shop.resetMails.add(c.email);
                return true;
            }
        }
        throw new Backend.Fail(404, "No such entity with email = " + email + ", websiteId = 1");
    }

    /** A new 4-digit verification code. */
    static String otp() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    static String phone(String raw) {
        String p = raw.replaceAll("\\D", "");
        if (p.startsWith("971")) p = p.substring(3);
        return p.replaceFirst("^0+", "");
    }

    static Shop.Customer byPhone(Shop shop, String raw) {
        for (Shop.Customer c : shop.customers) if (c.phone != null && !c.phone.isEmpty() && phone(c.phone).equals(phone(raw))) return c;
        return null;
    }

    /** otp/generate and otp/resend, body {"mobile_number", "country_code"}: issues a 4-digit OTP kept in Shop.otps. */
    static Object generateOtp(Backend.Request req) {
        String mobile = J.s(req.json(), "mobile_number");
        if (byPhone(req.shop, mobile) == null) {
            return J.m("status", false, "message", "No account is registered with this mobile number.");
        }
        req.shop.otps.put(phone(mobile), otp());
        return J.m("status", true, "message", "A verification code has been sent to your mobile number.");
    }

    static Object validateOtp(Backend.Request req) {
        JsonObject body = req.json();
        String mobile = phone(J.s(body, "mobile_number"));
        String otp = J.s(body, "otp");
        if (otp.isEmpty() || !otp.equals(req.shop.otps.get(mobile))) {
            return J.m("status", false, "message", "The verification code is not valid.");
        }
        req.shop.otps.remove(mobile);
        req.shop.validatedPhones.add(mobile);
        return J.m("status", true, "message", "Your mobile number has been verified.");
    }

    /** Body {"mobile_number", "new_password"}: only after the number's OTP was validated. */
    static Object resetPassword(Backend.Request req) {
        JsonObject body = req.json();
        String mobile = phone(J.s(body, "mobile_number"));
        Shop.Customer c = byPhone(req.shop, mobile);
        if (c == null || !req.shop.validatedPhones.contains(mobile)) {
            return J.m("status", false, "message", "Please verify your mobile number first.");
        }
        checkPassword(J.s(body, "new_password"));
        c.password = J.s(body, "new_password");
        req.shop.validatedPhones.remove(mobile);
        return J.m("status", true, "message", "Your password has been reset. Please sign in.");
    }

    /** Moves the guest cart's lines into the customer's active cart. */
    static Object mergeGuestCart(Backend.Request req) {
        Shop.Customer c = requireCustomer(req);
        Shop.Cart guest = CartApi.guestCart(req);
        Shop.Cart mine = CartApi.customerCart(req.shop, c, true);
        for (Shop.CartLine l : guest.lines) CartApi.addLine(req.shop, mine, l.product, l.childSku, l.qty, l.option, l.ruleId);
        guest.lines.clear();
        guest.active = false;
        return true;
    }

    static Object deleteAccount(Backend.Request req) {
        Shop.Customer c = requireCustomer(req);
        // Not 401: the app takes any 401 for an expired session and signs the customer out.
        if (!c.password.equals(req.params.get("password"))) {
            throw new Backend.Fail(400, "The password doesn't match this account. Verify the password and try again.");
        }
        req.shop.customers.remove(c);
        req.shop.customerTokens.values().removeIf(id -> id == c.id);
        return true;
    }
}
