// Part of the stand-in for the shop's backend (which can't be had): the in-memory state it serves,
// with its own seed data. Tests may read or change any field.
package stubs.backend;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Shop {

    /** A Magento store view; the URL fields are filled in from the stand-in's address when served. */
    public static class StoreConfig {
        public int id;
        public String code;
        public int websiteId;
        public String locale;
        public String baseCurrencyCode;
        public String defaultDisplayCurrencyCode;
        public String timezone;
        public String weightUnit;

        public StoreConfig(int id, String code, int websiteId, String locale, String currency,
                           String timezone, String weightUnit) {
            this.id = id;
            this.code = code;
            this.websiteId = websiteId;
            this.locale = locale;
            this.baseCurrencyCode = currency;
            this.defaultDisplayCurrencyCode = currency;
            this.timezone = timezone;
            this.weightUnit = weightUnit;
        }
    }

    /** An entry of static_page.json; its url is this stand-in's /pages/{slug}, serving title and html. */
    public static class StaticPage {
        public String type;
        public boolean active;
        public String name;
        public String slug;
        public String html;

        public StaticPage(String type, boolean active, String name, String slug, String html) {
            this.type = type;
            this.active = active;
            this.name = name;
            this.slug = slug;
            this.html = html;
        }
    }

    // The admin integration user the app signs in as (AuthRepo.postAdminToken's default request).
    public String adminUsername = "app_user";
    public String adminPassword = "YOUR_PASSWORD";
    /** Admin tokens issued by integration/admin/token. */
    public Set<String> adminTokens = new HashSet<>();
    /** Static admin tokens accepted (what TokenInterceptor.getStaticAdminToken sends per flavour). */
    public Set<String> staticAdminTokens = new HashSet<>(Set.of("YOUR_QA_STATIC_ADMIN_TOKEN", "YOUR_LIVE_STATIC_ADMIN_TOKEN"));

    public List<StoreConfig> storeConfigs = new ArrayList<>(List.of(
            new StoreConfig(1, "ms_ae_en", 1, "en_US", "AED", "Asia/Dubai", "kgs")));

    public List<StaticPage> staticPages = new ArrayList<>(List.of(
            page("Terms & Conditions", "terms", "These terms apply to every order placed in the shop."),
            page("Privacy Policy", "privacy", "We keep your details only to handle your orders."),
            page("FAQ's", "faq", "Orders ship within three working days."),
            page("About us", "about", "A family shop for mothers and babies."),
            page("Store Locator", "stores", "Visit us at our stores in Dubai and Abu Dhabi."),
            page("Return Policy", "returns", "Unused items may be returned within 14 days."),
            page("MOM Talk", "mom-talk", "Join our community of parents."),
            page("Size Guide", "size-guide", "Baby sizes by age: 0-3M up to 62 cm, 3-6M up to 68 cm, 6-12M up to 80 cm.")));

    // Force update settings served as force_update.json; the app shows its update panel above 63.
    public int iosVersion = 63;
    public boolean iosEnabled = false;
    public int androidVersion = 63;
    public boolean androidEnabled = true;
    public boolean forceUpdate = false;

    /** Files served under /media/, keyed by the path after /media/. */
    public Map<String, byte[]> media = new LinkedHashMap<>();

    // ---- Accounts ----

    /** A customer account; addresses are kept as the Magento JSON objects the app sends. */
    public static class Customer {
        public int id;
        public String email, password, firstname, lastname, prefix = "", phone, countryCode = "971";
        public String createdAt = now();
        public double storeCredit;
        public List<JsonObject> addresses = new ArrayList<>();
        public Set<Integer> wishlist = new HashSet<>();
        public int cartId;

        public Customer(int id, String email, String password, String firstname, String lastname, String phone) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstname = firstname;
            this.lastname = lastname;
            this.phone = phone;
        }
    }

    public List<Customer> customers = new ArrayList<>(List.of(
            new Customer(1, "jane@example.com", "Secret123!", "Jane", "Doe", "501234567")));
    /** Customer tokens issued at login: token to customer id. */
    public Map<String, Integer> customerTokens = new HashMap<>();
    /** OTPs issued by otp/generate and otp/resend, by mobile number (tests read them here). */
    public Map<String, String> otps = new HashMap<>();
    /** Mobile numbers whose OTP was validated (allowed to reset the password once). */
    public Set<String> validatedPhones = new HashSet<>();
    /** E-mails to which a password reset mail was "sent" (customers/password). */
    public List<String> resetMails = new ArrayList<>();
    public List<String> newsletter = new ArrayList<>();
    public List<Map<String, String>> contactMessages = new ArrayList<>();
    public int nextCustomerId = 2;

    // ---- Catalogue ----

    public static class Category {
        public int id, parentId, position;
        public String name;
        public boolean inMenu = true;

        public Category(int id, int parentId, String name, int position) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
            this.position = position;
        }
    }

    /** A bundle option: its links are {link id, sku, price} of simple products. */
    public record BundleOption(int id, String title, String type, boolean required, String[]... links) {
    }

    public static class Product {
        public int id, qty = 50;
        public String sku, name, type, brand, age, color = "", image, description;
        public double price, finalPrice;
        public List<Integer> categoryIds = new ArrayList<>();
        /** Configurable: {color, size, child sku, qty} per variant. */
        public List<String[]> variants = new ArrayList<>();
        public List<BundleOption> bundle = new ArrayList<>();
        /** Gift card: open amount range. */
        public double openMin, openMax;

        public Product(int id, String sku, String name, String type, double price, double finalPrice,
                       String brand, String age, int... categoryIds) {
            this.id = id;
            this.sku = sku;
            this.name = name;
            this.type = type;
            this.price = price;
            this.finalPrice = finalPrice;
            this.brand = brand;
            this.age = age;
            for (int c : categoryIds) this.categoryIds.add(c);
            this.image = "/" + sku.toLowerCase() + ".png";
            this.description = "<p>" + name + " from " + brand + ".</p>";
        }
    }

    public List<Category> categories = new ArrayList<>(List.of(
            new Category(2, 1, "Default Category", 0),
            new Category(10, 2, "Baby Clothing", 1), new Category(11, 10, "Bodysuits", 1),
            new Category(12, 10, "Dresses", 2), new Category(20, 2, "Feeding", 2),
            new Category(21, 20, "Bottles", 1), new Category(30, 2, "Toys", 3),
            new Category(40, 2, "Gift Cards", 4)));
    /** Attribute option ids of the configurable attributes (value_index), in a fixed order. */
    public Map<String, Integer> colorIds = new LinkedHashMap<>(), sizeIds = new LinkedHashMap<>();
    {
        colorIds.put("Pink", 51);
        colorIds.put("Blue", 52);
        colorIds.put("White", 53);
        sizeIds.put("0-3M", 61);
        sizeIds.put("3-6M", 62);
        sizeIds.put("6-12M", 63);
    }
    public static final int COLOR_ATTRIBUTE = 93, SIZE_ATTRIBUTE = 141;
    public List<Product> products = new ArrayList<>();

    {
        Product p;
        products.add(p = new Product(101, "MB0000101", "Cotton Bodysuit", "simple", 49, 39, "Little Star", "0-12M", 10, 11));
        p.color = "White";
        products.add(p = new Product(102, "MB0000102", "Anti-colic Bottle 260ml", "simple", 35, 35, "Feedwell", "0-12M", 20, 21));
        products.add(p = new Product(103, "MB0000103", "Soft Rattle Set", "simple", 25, 20, "PlayJoy", "0-12M", 30));
        products.add(p = new Product(104, "MB0000104", "Silicone Teether", "simple", 18, 18, "PlayJoy", "3-24M", 30));
        products.add(p = new Product(105, "MB0000105", "Bottle Brush", "simple", 12, 12, "Feedwell", "0-36M", 20, 21));
        products.add(p = new Product(201, "MB0000201", "Party Dress", "configurable", 120, 99, "Little Star", "0-12M", 10, 12));
        p.variants.addAll(List.of(new String[] {"Pink", "0-3M", "MB0000211", "5"}, new String[] {"Pink", "3-6M", "MB0000212", "3"},
                new String[] {"Blue", "3-6M", "MB0000213", "4"}, new String[] {"Blue", "6-12M", "MB0000214", "0"}));
        products.add(p = new Product(301, "MB0000301", "Feeding Starter Bundle", "bundle", 0, 0, "Feedwell", "0-12M", 20));
        p.bundle.add(new BundleOption(1, "Bottle", "radio", true, new String[] {"11", "MB0000102", "35"}));
        p.bundle.add(new BundleOption(2, "Extras", "checkbox", false, new String[] {"21", "MB0000105", "12"},
                new String[] {"22", "MB0000104", "18"}));
        products.add(p = new Product(401, "MB0000401", "Gift Card", "giftcard", 0, 0, "MOM", "", 40));
        p.openMin = 50;
        p.openMax = 1000;
    }

    /** Free gifts (BTS rule): a cart with a subtotal of at least freeGiftThreshold may add freeGiftQty of these. */
    public List<String> freeGiftSkus = new ArrayList<>(List.of("MB0000104", "MB0000105"));
    public double freeGiftThreshold = 100;
    public int freeGiftQty = 1, freeGiftRuleId = 7;
    public List<Map<String, String>> blogs = new ArrayList<>(List.of(
            Map.of("title", "Sleep tips for newborns", "slug", "sleep-tips"),
            Map.of("title", "Starting solid food", "slug", "solid-food")));

    // ---- Carts, coupons, shipping ----

    public static class CartLine {
        public int itemId, ruleId;
        public Product product;
        public String childSku;
        public int qty;
        public double price;
        public JsonObject option;
    }

    public static class Cart {
        public int id;
        public String maskedId;
        public Integer customerId;
        public boolean active = true;
        public List<CartLine> lines = new ArrayList<>();
        public String coupon;
        public boolean useStoreCredit;
        public String carrier, method;
        public JsonObject shippingAddress, billingAddress;
        public String pickupStore, pickupDate, pickupTime;
    }

    /** A coupon rule: percent off the subtotal (or fixed amount), from a minimum subtotal. */
    public record Coupon(String code, double percent, double fixed, double minSubtotal) {
    }

    public Map<Integer, Cart> carts = new LinkedHashMap<>();
    public List<Coupon> coupons = new ArrayList<>(List.of(new Coupon("WELCOME10", 10, 0, 0), new Coupon("SAVE20", 0, 20, 150)));
    public double shippingFee = 15, freeShippingFrom = 200, codFee = 10;
    public int nextCartId = 1, nextItemId = 1;

    /** A click and collect store or warehouse. */
    public record PickupStore(String code, String name, String street, String city, String lat, String lng, boolean warehouse) {
    }

    public List<PickupStore> stores = new ArrayList<>(List.of(
            new PickupStore("dxb_mall", "Dubai Mall Store", "Financial Centre Rd", "Dubai", "25.1972", "55.2796", false),
            new PickupStore("auh_mall", "Abu Dhabi Mall Store", "10th St", "Abu Dhabi", "24.4959", "54.3830", false),
            new PickupStore("jafza_wh", "Jebel Ali Warehouse", "Jafza South", "Dubai", "24.9857", "55.0931", true)));
    /** Regions (emirates) of the one country served, with their areas, in a fixed order (their ids follow it). */
    public Map<String, List<String>> regions = new LinkedHashMap<>();
    {
        regions.put("Dubai", List.of("Al Barsha", "Jumeirah", "Deira"));
        regions.put("Abu Dhabi", List.of("Khalifa City", "Al Reem Island"));
    }

    // ---- Orders, payments, returns ----

    public static class Order {
        public int id, customerId;
        public String incrementId, email, status = "pending", state = "new", createdAt = now(), method, payment;
        public String shippingDescription;
        public double subtotal, discount, shipping, storeCredit, codFee, grandTotal;
        public String coupon, otp;
        public boolean otpVerified;
        public List<CartLine> lines = new ArrayList<>();
        public JsonObject shippingAddress, billingAddress;
        public List<String[]> comments = new ArrayList<>();
        public String pickupStore, pickupDate, pickupTime;
    }

    public static class Return {
        public int id, orderId;
        public String incrementId, status = "pending", createdAt = now(), email, comment;
        /** The address the customer chose for the pickup (empty: the order's shipping address). */
        public JsonObject pickupAddress;
        /** {order item id, qty, condition, reason, resolution}. */
        public List<int[]> items = new ArrayList<>();
        public List<String[]> comments = new ArrayList<>();
    }

    public Map<Integer, Order> orders = new LinkedHashMap<>();
    public Map<Integer, Return> returns = new LinkedHashMap<>();
    public int nextOrderId = 1, nextReturnId = 1;
    /** Payment switches: the providers answer unpaid/declined unless a test sets these. */
    public boolean tabbyPaid, tamaraPaid, cardPaid, ccavenuePaid;
    /** Card payments made through the card payments API: id to approved. */
    public Map<String, Boolean> cardPayments = new HashMap<>();
    /** Return reasons, conditions and resolutions offered: {id, label}. */
    public List<String[]> returnReasons = List.of(new String[] {"1", "Wrong size"}, new String[] {"2", "Damaged"});
    public List<String[]> returnConditions = List.of(new String[] {"1", "Unopened"}, new String[] {"2", "Opened"});
    public List<String[]> returnResolutions = List.of(new String[] {"1", "Refund"}, new String[] {"2", "Exchange"});

    {
        customers.get(0).storeCredit = 150;
        for (Product p : products) {
            media.put("catalog/product" + p.image, png(p.id * 2654435761L));
            media.put("catalog/brand/" + CatalogApi.slug(p.brand) + ".png", png(p.brand.hashCode()));
        }
        media.put("banners/home.png", png(0xE91E63));
        media.put("banners/promo.png", png(0x3F51B5));
    }

    public Customer customer(int id) {
        for (Customer c : customers) if (c.id == id) return c;
        return null;
    }

    public Product product(String sku) {
        for (Product p : products) if (p.sku.equalsIgnoreCase(sku)) return p;
        return null;
    }

    public Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A small (8x8) solid-colour PNG made from the seed's colour. */
    public static byte[] png(long rgb) {
        byte[] rows = new byte[8 * 25];
        for (int i = 0; i < rows.length; i++) rows[i] = i % 25 == 0 ? 0 : (byte) (rgb >> (8 * (2 - (i % 25 - 1) % 3)));
        Deflater z = new Deflater();
        z.setInput(rows);
        z.finish();
        byte[] buf = new byte[512], idat = Arrays.copyOf(buf, z.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static StaticPage page(String name, String slug, String text) {
        return new StaticPage("page", true, name, slug, "<p>" + text + "</p>");
    }
}
