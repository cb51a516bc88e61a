// Part of the stand-in for the shop's REST server (see StubServer): the shop's data in memory and
// the work of each endpoint of app.torralin.Manager.HTTP.*, answering in the JSON shapes of the
// app's Model classes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

import stubserver.StubServer.Request;
import stubserver.StubServer.Upload;

/**
 * Each answer is {"success": true, "data": ...} or {"success": false, "error": "..."}. Calls other
 * than PUBLIC need the token of a signed-in user. Calls arrive one at a time (the HTTP server's
 * single dispatcher thread).
 */
class Shop {

    /** What a guest may call: sign-in and registration, and the guest's view of the catalogue. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "authen/login", "users/registerUser", "common/getCaption", "common/getCountryList",
            "common/getStateListByCountry", "products/getSuggestCategoryList",
            "products/getProductsList", "products/getProductDetailById"));

    private static final List<String> PROFILE_KEYS = Arrays.asList("name", "nickname", "first_name",
            "last_name", "company", "address_1", "address_2", "city", "state", "postcode", "country",
            "email", "phone", "description");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    // The data, in the seed file's shape.

    static class Code { String code, desc; }
    static class Status { String code, name; }
    static class ShippingType { int id; String title, cost; }
    static class Category { int id; String name, description, image; }

    static class Product {
        int id;
        String name, status, type, description, price, regular_price, sale_price;
        boolean on_sale, purchasable;
        /** Null when the shop does not count this product's stock. */
        Integer stock_quantity;
        List<Integer> categories = new ArrayList<>();
        /** Image addresses. */
        List<String> images = new ArrayList<>();
    }

    static class ChatAccount { int id; String login, pass; }

    static class User {
        int id;
        String username, password, user_type, name, nickname, first_name, last_name, company,
                address_1, address_2, city, state, postcode, country, email, phone, description,
                profile_photo;
        ChatAccount qb;
    }

    static class Address {
        String first_name, last_name, company, address_1, address_2, city, state, state_name,
                postcode, country, country_name, email, phone;
    }

    static class Line { int id, product_id, quantity, price; String name, total; }
    static class Fee { int id; String name, total; }
    static class ShippingLine { int id; String method_title, total; }
    static class Coupon { String code, discount; }

    static class Order {
        int id, customer_id;
        String number, status, date_created, date_modified, shipping_total, total, tracking_code,
                payment_image;
        Address billing, shipping;
        List<Line> item_list = new ArrayList<>();
        List<JsonObject> tax_list = new ArrayList<>();
        List<ShippingLine> shipping_list = new ArrayList<>();
        List<Coupon> coupon_list = new ArrayList<>();
        List<Fee> fee_list = new ArrayList<>();
        List<JsonObject> refunds_list = new ArrayList<>();
    }

    static class Data {
        String caption;
        List<Code> countries;
        Map<String, List<Code>> states;
        Map<String, List<ShippingType>> shipping_types;
        List<Status> order_statuses;
        List<Category> categories;
        List<Integer> suggested_category_ids;
        List<Product> products;
        List<User> users;
        /** Chat dialog id of a customer's dialog with the admin, by the customer's chat user id. */
        Map<String, String> chat_dialogs;
        List<Order> orders;
    }

    // Request bodies

    static class ShippingCost { int method_id; }

    static class NewOrder {
        Address billing, shipping;
        List<Line> item_list;
        List<ShippingCost> shipping_list;
        boolean force_create;
        String user_id;
    }

    static class OrderUpdate {
        int id;
        List<Line> item_list;
        List<Fee> fee_list;
        List<ShippingLine> shipping_list;
    }

    static class CartLine { String item_id; int product_id, quantity; }

    /** An answer of success=false with this text. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(String message) {
            this(200, message);
        }

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final String base;
    private final Data data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, List<CartLine>> carts = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private int lastId;

    Shop(Reader seed, String base) {
        this.base = base;
        data = gson.fromJson(seed, Data.class);
        for (Category c : data.categories) c.image = address(c.image);
        for (User u : data.users) u.profile_photo = address(u.profile_photo);
        for (Product p : data.products) {
            p.images.replaceAll(this::address);
            settle(p);
        }
        lastId = 1000;
        for (Order o : data.orders) lastId = Math.max(lastId, o.id);
        for (Order o : data.orders) {
            o.billing = address(o.billing);
            o.shipping = o.shipping == null ? o.billing : address(o.shipping);
            for (Line line : o.item_list) price(line, product(line.product_id));
            fill(o);
        }
    }

    /** A seed path ("/images/x.png") made into an address on this server. */
    private String address(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    /** Ids for new orders and the rows inside them, one sequence as the shop's database has. */
    private int nextId() {
        return ++lastId;
    }

    JsonObject answer(String route, Request request) {
        JsonObject answer = new JsonObject();
        try {
            Integer user = request.token == null ? null : tokens.get(request.token);
            if (user == null && !PUBLIC.contains(route)) {
                throw new Refusal("กรุณาเข้าสู่ระบบ");
            }
            Object result = route(route, request, user);
            answer.addProperty("success", true);
            if (result != null) {
                answer.add("data", result instanceof JsonElement
                        ? (JsonElement) result : gson.toJsonTree(result));
            }
        } catch (Refusal refusal) {
            answer.addProperty("success", false);
            answer.addProperty("error", refusal.getMessage());
            if (refusal.status != 200) answer.addProperty("status", refusal.status);
        }
        return answer;
    }

    private Object route(String route, Request r, Integer user) {
        switch (route) {
            case "authen/login": return login(r.fields.get("username"), r.fields.get("password"));
            case "authen/logout": tokens.remove(r.token); return null;

            case "carts/getCurrentCart": return cartItems(user);
            case "carts/addToCart": return addToCart(user, number(r, "product_id"), number(r, "quantity"));
            case "carts/deleteItemInCart": return deleteFromCart(user, r.fields.get("item_id"));

            case "common/getCountryList": return data.countries;
            case "common/getCaption": return caption();
            case "common/getStateListByCountry": return data.states.get(r.fields.get("country_code"));
            case "shipping/getShippingTypeByCountryCode":
                return data.shipping_types.get(r.fields.get("country_code"));

            case "orders/getOrdersList": return orders(r, null);
            case "orders/getOrdersListByUser": return orders(r, user);
            case "orders/getOrderById": return order(number(r, "id"));
            case "orders/updateOrderStatus": return updateStatus(number(r, "id"), r.fields.get("status"));
            case "orders/pushOrderTrackingCode":
                return trackingCode(number(r, "id"), r.fields.get("tracking_code"));
            case "orders/getOrderStatusList": return data.order_statuses;
            case "orders/createOrder": return createOrder(gson.fromJson(r.json, NewOrder.class), user);
            case "orders/updateOrder": return updateOrder(gson.fromJson(r.json, OrderUpdate.class));
            case "orders/updatePayment": return updatePayment(number(r, "id"), image(r));

            case "products/getCategoryList": return categories(r);
            case "products/getSuggestCategoryList": return suggestedCategories();
            case "products/createCategory": return saveCategory(new Category(), r);
            case "products/updateCategory": return saveCategory(category(number(r, "id")), r);
            case "products/getProductsList": return products(r, user);
            case "products/getProductDetailById": return productJson(product(number(r, "id")), user);
            case "products/createProduct": return saveProduct(new Product(), r);
            case "products/updateProduct": return saveProduct(product(number(r, "id")), r);

            case "profile/getProfileDetail": return profile(user(user));
            case "profile/updateProfile": return saveUser(user(user), r, false);
            case "users/getUserList": return users(r);
            case "users/getUserDetailById": return profile(user(number(r, "id")));
            case "users/createUser": return saveUser(new User(), r, true);
            case "users/updateUserById": return saveUser(user(number(r, "id")), r, false);
            case "users/registerUser": return saveUser(new User(), r, true);

            case "qb/getChatWithAdminDialog": return chatWithAdmin(number(r, "qb_user_id"));
            default: throw new Refusal(404, "ไม่พบ " + route);
        }
    }

    // Sign-in and users

    private JsonObject login(String username, String password) {
        for (User u : data.users) {
            if (u.username.equals(username) && u.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u.id);
                JsonObject login = new JsonObject();
                login.addProperty("token", token);
                login.add("profile", profile(u));
                login.add("qb", gson.toJsonTree(u.qb));
                return login;
            }
        }
        throw new Refusal("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง");
    }

    private User user(int id) {
        for (User u : data.users) if (u.id == id) return u;
        throw new Refusal("ไม่พบผู้ใช้");
    }

    /** The profile as the app reads it: no password, names of state and country, "" for blanks. */
    private JsonObject profile(User u) {
        JsonObject all = gson.toJsonTree(u).getAsJsonObject();
        JsonObject profile = new JsonObject();
        profile.addProperty("id", u.id);
        List<String> keys = new ArrayList<>(Arrays.asList("username", "user_type", "profile_photo"));
        keys.addAll(PROFILE_KEYS);
        for (String key : keys) {
            profile.addProperty(key, all.has(key) ? all.get(key).getAsString() : "");
        }
        profile.addProperty("state_name", stateName(u.country, u.state));
        profile.addProperty("country_name", countryName(u.country));
        return profile;
    }

    private List<JsonObject> users(Request r) {
        String type = r.fields.get("user_type");
        List<JsonObject> list = new ArrayList<>();
        for (User u : data.users) {
            if ((type == null || type.equals(u.user_type))
                    && matches(r.fields.get("search"), u.username, u.name, u.nickname, u.first_name,
                    u.last_name, u.email)) {
                list.add(profile(u));
            }
        }
        return page(list, r);
    }

    /**
     * Copies the sent profile fields onto the user. A new user (registered or made by an admin)
     * needs a free user name and a password, is a "subscriber" unless the admin sent another type,
     * and gets a chat account of its own.
     */
    private Object saveUser(User u, Request r, boolean isNew) {
        JsonObject json = gson.toJsonTree(u).getAsJsonObject();
        for (String key : PROFILE_KEYS) {
            if (r.fields.containsKey(key)) json.addProperty(key, r.fields.get(key));
        }
        if (isNew) {
            String username = r.fields.get("username");
            String password = r.fields.get("password");
            if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
                throw new Refusal("กรุณากรอกชื่อผู้ใช้และรหัสผ่าน");
            }
            for (User other : data.users) {
                if (other.username.equals(username.trim())) throw new Refusal("ชื่อผู้ใช้นี้มีอยู่แล้ว");
            }
            json.addProperty("username", username.trim());
            json.addProperty("password", password);
            String type = r.fields.get("user_type");
            json.addProperty("user_type", type == null || type.isEmpty() ? "subscriber" : type);
        }
        Upload photo = image(r);
        if (photo != null) json.addProperty("profile_photo", keep(photo));
        User saved = gson.fromJson(json, User.class);
        if (isNew) {
            saved.id = newId(data.users, other -> other.id);
            saved.qb = new ChatAccount();
            saved.qb.id = newId(data.users, other -> other.qb == null ? 0 : other.qb.id);
            saved.qb.login = "torralin_" + saved.username;
            saved.qb.pass = UUID.randomUUID().toString().substring(0, 12);
            data.users.add(saved);
        } else {
            data.users.set(data.users.indexOf(u), saved);
        }
        return null;
    }

    private JsonObject chatWithAdmin(int chatUserId) {
        JsonObject dialog = new JsonObject();
        for (User u : data.users) {
            if ("administrator".equals(u.user_type) && u.qb != null) {
                dialog.addProperty("admin_id", u.qb.id);
                break;
            }
        }
        String dialogId = data.chat_dialogs == null
                ? null : data.chat_dialogs.get(String.valueOf(chatUserId));
        if (dialogId != null) dialog.addProperty("dialog_id", dialogId);
        return dialog;
    }

    // Common

    private JsonObject caption() {
        JsonObject caption = new JsonObject();
        caption.addProperty("caption", data.caption);
        return caption;
    }

    private String countryName(String code) {
        for (Code c : data.countries) if (c.code.equals(code)) return c.desc;
        return "";
    }

    private String stateName(String country, String code) {
        List<Code> states = country == null ? null : data.states.get(country);
        if (states != null) {
            for (Code s : states) if (s.code.equals(code)) return s.desc;
        }
        return "";
    }

    // Categories and products

    private Category category(int id) {
        for (Category c : data.categories) if (c.id == id) return c;
        throw new Refusal("ไม่พบหมวดหมู่");
    }

    private List<Category> categories(Request r) {
        List<Category> list = new ArrayList<>();
        for (Category c : data.categories) {
            if (matches(r.fields.get("search"), c.name, c.description)) list.add(c);
        }
        return page(list, r);
    }

    private List<Category> suggestedCategories() {
        List<Category> list = new ArrayList<>();
        for (int id : data.suggested_category_ids) list.add(category(id));
        return list;
    }

    private Object saveCategory(Category c, Request r) {
        String name = r.fields.get("name");
        if (name == null || name.trim().isEmpty()) throw new Refusal("กรุณาใส่ชื่อหมวดหมู่");
        c.name = name.trim();
        c.description = r.fields.getOrDefault("description", "");
        if (c.id == 0) {
            c.id = newId(data.categories, other -> other.id);
            data.categories.add(c);
        }
        return null;
    }

    private Product product(int id) {
        for (Product p : data.products) if (p.id == id) return p;
        throw new Refusal("ไม่พบสินค้า");
    }

    /** Derived fields: the price asked (the sale price when on sale), stock and purchasability. */
    private void settle(Product p) {
        if (p.status == null) p.status = "publish";
        if (p.type == null) p.type = "simple";
        if (p.description == null) p.description = "";
        p.on_sale = p.sale_price != null && !p.sale_price.isEmpty() && p.regular_price != null
                && !p.regular_price.isEmpty()
                && Integer.parseInt(p.sale_price) < Integer.parseInt(p.regular_price);
        p.price = p.on_sale ? p.sale_price : p.regular_price;
        p.purchasable = "publish".equals(p.status) && p.price != null && !p.price.isEmpty();
    }

    private List<JsonObject> products(Request r, Integer user) {
        String category = r.fields.get("category");
        List<JsonObject> list = new ArrayList<>();
        for (Product p : data.products) {
            if ((category == null || p.categories.contains(Integer.parseInt(category)))
                    && matches(r.fields.get("search"), p.name, p.description)) {
                list.add(productJson(p, user));
            }
        }
        return page(list, r);
    }

    /** The product as the app reads it: its categories, images and how many the user has in the cart. */
    private JsonObject productJson(Product p, Integer user) {
        JsonObject json = gson.toJsonTree(p).getAsJsonObject();
        JsonArray categories = new JsonArray();
        for (int id : p.categories) categories.add(gson.toJsonTree(category(id)));
        json.add("categories", categories);
        json.add("images", images(p));
        int inCart = 0;
        if (user != null) {
            for (CartLine line : cart(user)) if (line.product_id == p.id) inCart += line.quantity;
        }
        json.addProperty("in_cart_qty", inCart);
        return json;
    }

    private JsonArray images(Product p) {
        JsonArray images = new JsonArray();
        for (String src : p.images) {
            JsonObject image = new JsonObject();
            image.addProperty("src", src);
            images.add(image);
        }
        return images;
    }

    /**
     * Takes the sent fields; categories come as a JSON list of ids. Images sent replace the
     * product's images; with none sent the product keeps its own.
     */
    private Object saveProduct(Product p, Request r) {
        Map<String, String> f = r.fields;
        if (f.get("name") == null || f.get("name").trim().isEmpty()) throw new Refusal("กรุณาใส่ชื่อสินค้า");
        p.name = f.get("name").trim();
        p.description = f.getOrDefault("description", p.description);
        p.status = f.getOrDefault("status", p.status);
        p.type = f.getOrDefault("type", p.type);
        p.regular_price = f.getOrDefault("regular_price", p.regular_price);
        p.sale_price = f.getOrDefault("sale_price", p.sale_price);
        for (String price : Arrays.asList(p.regular_price, p.sale_price)) {
            if (price != null && !price.isEmpty() && !price.matches("\\d+")) {
                throw new Refusal("ราคาต้องเป็นจำนวนเต็ม");
            }
        }
        if (f.containsKey("categories")) {
            p.categories = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(f.get("categories")).getAsJsonArray()) {
                p.categories.add(category(id.getAsInt()).id);
            }
        }
        List<Upload> images = r.files.get("image");
        if (images != null && !images.isEmpty()) {
            p.images = new ArrayList<>();
            for (Upload image : images) p.images.add(keep(image));
        }
        settle(p);
        if (p.id == 0) {
            p.id = newId(data.products, other -> other.id);
            data.products.add(p);
        }
        return null;
    }

    // Carts

    private List<CartLine> cart(int user) {
        return carts.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private List<JsonObject> cartItems(int user) {
        List<JsonObject> items = new ArrayList<>();
        for (CartLine line : cart(user)) {
            Product p = product(line.product_id);
            JsonObject item = new JsonObject();
            item.addProperty("item_id", line.item_id);
            item.addProperty("product_id", p.id);
            item.addProperty("quantity", line.quantity);
            item.addProperty("product_name", p.name);
            item.addProperty("price", p.price);
            item.add("product_images", images(p));
            items.add(item);
        }
        return items;
    }

    /** Adds to the quantity of the product's line, or starts a line. */
    private Object addToCart(int user, int productId, int quantity) {
        Product p = product(productId);
        if (quantity <= 0) throw new Refusal("จำนวนไม่ถูกต้อง");
        if (!p.purchasable) throw new Refusal("สินค้านี้สั่งซื้อไม่ได้");
        for (CartLine line : cart(user)) {
            if (line.product_id == productId) {
                line.quantity += quantity;
                return null;
            }
        }
        CartLine line = new CartLine();
        line.item_id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        line.product_id = productId;
        line.quantity = quantity;
        cart(user).add(line);
        return null;
    }

    private Object deleteFromCart(int user, String itemId) {
        if (!cart(user).removeIf(line -> line.item_id.equals(itemId))) throw new Refusal("ไม่พบสินค้าในตะกร้า");
        return null;
    }

    // Orders

    private Order order(int id) {
        for (Order o : data.orders) if (o.id == id) return o;
        throw new Refusal("ไม่พบคำสั่งซื้อ");
    }

    /** All orders (customer null) or one customer's, newest first, matched on number or names. */
    private List<Order> orders(Request r, Integer customer) {
        List<Order> list = new ArrayList<>();
        for (Order o : data.orders) {
            if ((customer == null || o.customer_id == customer)
                    && matches(r.fields.get("search"), o.number, o.billing.first_name, o.billing.last_name,
                    o.billing.phone, o.tracking_code)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Order o) -> o.date_created).reversed());
        return page(list, r);
    }

    /**
     * The address with "" for the parts the order screens print unchecked (a blank address_2 still
     * adds its space there), and the names of its state and country.
     */
    private Address address(Address a) {
        if (a == null) throw new Refusal("กรุณากรอกที่อยู่");
        a.first_name = blank(a.first_name);
        a.last_name = blank(a.last_name);
        a.company = blank(a.company);
        a.address_1 = blank(a.address_1);
        a.address_2 = blank(a.address_2);
        a.city = blank(a.city);
        a.postcode = blank(a.postcode);
        a.state_name = stateName(a.country, a.state);
        a.country_name = countryName(a.country);
        return a;
    }

    private void price(Line line, Product p) {
        line.product_id = p.id;
        line.name = p.name;
        line.price = Integer.parseInt(p.price);
        line.total = String.valueOf(line.price * line.quantity);
    }

    /** Fills an order's fixed fields and sums its totals from its lines, shipping, fees and coupons. */
    private void fill(Order o) {
        o.number = String.valueOf(o.id);
        if (o.status == null) o.status = "pending";
        if (o.date_modified == null) o.date_modified = o.date_created;
        int items = 0, shipping = 0, fees = 0, discount = 0;
        for (Line line : o.item_list) {
            if (line.id == 0) line.id = nextId();
            items += amount(line.total);
        }
        for (ShippingLine s : o.shipping_list) {
            if (s.id == 0) s.id = nextId();
            shipping += amount(s.total);
        }
        for (Fee fee : o.fee_list) {
            if (fee.id == 0) fee.id = nextId();
            fees += amount(fee.total);
        }
        for (Coupon c : o.coupon_list) discount += amount(c.discount);
        o.shipping_total = String.valueOf(shipping);
        o.total = String.valueOf(items + shipping + fees - discount);
    }

    /**
     * Makes an order of the sent lines at the products' prices, with the chosen shipping method's
     * cost for the shipping country. A forced order (made by staff) is for the user it names;
     * otherwise it is the signed-in user's, whose cart it empties. Counted stock goes down. A line
     * of quantity 0 (the app's sign for a removed line) is left out.
     */
    private Object createOrder(NewOrder sent, int user) {
        if (sent == null || sent.item_list == null || sent.item_list.isEmpty()) {
            throw new Refusal("ไม่มีสินค้าในคำสั่งซื้อ");
        }
        Order o = new Order();
        o.customer_id = sent.force_create ? user(Integer.parseInt(sent.user_id)).id : user;
        o.billing = address(sent.billing);
        o.shipping = sent.shipping == null ? o.billing : address(sent.shipping);
        for (Line sentLine : sent.item_list) {
            if (sentLine.quantity == 0) continue;
            Product p = product(sentLine.product_id);
            if (sentLine.quantity < 0) throw new Refusal("จำนวนไม่ถูกต้อง");
            if (p.stock_quantity != null && p.stock_quantity < sentLine.quantity) {
                throw new Refusal("สินค้า " + p.name + " มีไม่พอ");
            }
            Line line = new Line();
            line.quantity = sentLine.quantity;
            price(line, p);
            o.item_list.add(line);
        }
        if (o.item_list.isEmpty()) throw new Refusal("ไม่มีสินค้าในคำสั่งซื้อ");
        if (sent.shipping_list != null) {
            List<ShippingType> types = data.shipping_types.get(o.shipping.country);
            for (ShippingCost cost : sent.shipping_list) {
                ShippingType type = null;
                if (types != null) for (ShippingType t : types) if (t.id == cost.method_id) type = t;
                if (type == null) throw new Refusal("ไม่มีวิธีจัดส่งนี้สำหรับประเทศปลายทาง");
                ShippingLine line = new ShippingLine();
                line.method_title = type.title;
                line.total = type.cost;
                o.shipping_list.add(line);
            }
        }
        for (Line line : o.item_list) {
            Product p = product(line.product_id);
            if (p.stock_quantity != null) {
                p.stock_quantity -= line.quantity;
                settle(p);
            }
        }
        o.id = nextId();
        o.date_created = now();
        fill(o);
        data.orders.add(o);
        if (!sent.force_create) cart(user).clear();
        return null;
    }

    /**
     * Lines: quantity 0 removes a line, an id of 0 (none) adds one at the product's price, others
     * change quantity. Fees: a null total removes one, id 0 adds one. Shipping lines change cost.
     * The changes go to a copy that replaces the order at the end, so a refused update changes nothing.
     */
    private Object updateOrder(OrderUpdate sent) {
        Order kept = order(sent.id);
        Order o = gson.fromJson(gson.toJson(kept), Order.class);
        if (sent.item_list != null) {
            for (Line sentLine : sent.item_list) {
                Line line = null;
                for (Line l : o.item_list) if (sentLine.id != 0 && l.id == sentLine.id) line = l;
                if (line == null && sentLine.id != 0) throw new Refusal("ไม่พบรายการสินค้า " + sentLine.id);
                if (sentLine.quantity <= 0) {
                    if (line != null) o.item_list.remove(line);
                } else if (line == null) {
                    line = new Line();
                    line.quantity = sentLine.quantity;
                    price(line, product(sentLine.product_id));
                    o.item_list.add(line);
                } else {
                    line.quantity = sentLine.quantity;
                    line.total = String.valueOf(line.price * line.quantity);
                }
            }
        }
        if (sent.fee_list != null) {
            for (Fee sentFee : sent.fee_list) {
                Fee fee = null;
                for (Fee f : o.fee_list) if (sentFee.id != 0 && f.id == sentFee.id) fee = f;
                if (sentFee.total == null) {
                    if (fee != null) o.fee_list.remove(fee);
                } else {
                    if (fee == null) fee = new Fee();
                    fee.name = sentFee.name;
                    fee.total = String.valueOf(amount(sentFee.total));
                    if (!o.fee_list.contains(fee)) o.fee_list.add(fee);
                }
            }
        }
        if (sent.shipping_list != null) {
            for (ShippingLine sentShipping : sent.shipping_list) {
                for (ShippingLine s : o.shipping_list) {
                    if (s.id == sentShipping.id) s.total = String.valueOf(amount(sentShipping.total));
                }
            }
        }
        o.date_modified = now();
        fill(o);
        data.orders.set(data.orders.indexOf(kept), o);
        return null;
    }

    private Object updateStatus(int id, String status) {
        Order o = order(id);
        for (Status s : data.order_statuses) {
            if (s.code.equals(status)) {
                o.status = status;
                o.date_modified = now();
                return null;
            }
        }
        throw new Refusal("ไม่รู้จักสถานะ " + status);
    }

    private Object trackingCode(int id, String code) {
        if (code == null || code.trim().isEmpty()) throw new Refusal("กรุณาใส่เลขพัสดุ");
        Order o = order(id);
        o.tracking_code = code.trim();
        o.date_modified = now();
        return null;
    }

    /** Keeps the slip; a "pending" order then waits for the shop to check it ("on-hold"). */
    private Object updatePayment(int id, Upload slip) {
        Order o = order(id);
        if (slip == null) throw new Refusal("กรุณาแนบสลิปการโอน");
        o.payment_image = keep(slip);
        o.date_modified = now();
        if ("pending".equals(o.status)) o.status = "on-hold";
        return null;
    }

    // Files

    private Upload image(Request r) {
        List<Upload> files = r.files.get("image");
        return files == null || files.isEmpty() ? null : files.get(0);
    }

    /** Keeps an uploaded file in memory; answers the address it is served at. */
    private String keep(Upload upload) {
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        uploads.put(name, upload);
        return base + "/uploads/" + name;
    }

    /** An uploaded file (/uploads/name), or a generated picture for a seed image (/images/name.png). */
    Upload file(String path) {
        if (path.startsWith("/uploads/")) {
            return uploads.get(path.substring("/uploads/".length()));
        }
        String name = path.substring("/images/".length());
        if (!name.endsWith(".png")) return null;
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Upload file = new Upload();
        file.contentType = "image/png";
        file.bytes = png.toByteArray();
        return file;
    }

    // Helpers

    /** One more than the highest id among the rows. */
    private static <T> int newId(List<T> rows, ToIntFunction<T> id) {
        int max = 0;
        for (T row : rows) max = Math.max(max, id.applyAsInt(row));
        return max + 1;
    }

    private static <T> List<T> page(List<T> all, Request r) {
        int perPage = r.fields.containsKey("per_page")
                ? Integer.parseInt(r.fields.get("per_page")) : all.size();
        int page = r.fields.containsKey("page") ? Integer.parseInt(r.fields.get("page")) : 1;
        int from = (page - 1) * perPage;
        if (perPage <= 0 || from < 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    /** No search text matches everything; otherwise any of the texts must contain it (any case). */
    private static boolean matches(String search, String... texts) {
        if (search == null || search.trim().isEmpty()) return true;
        String wanted = search.trim().toLowerCase();
        for (String text : texts) {
            if (text != null && text.toLowerCase().contains(wanted)) return true;
        }
        return false;
    }

    private static int number(Request r, String field) {
        String value = r.fields.get(field);
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new Refusal("ค่า " + field + " ไม่ถูกต้อง");
        }
    }

    /** A money text such as "1,250" or "80.00" as whole baht. */
    private static int amount(String text) {
        if (text == null || text.trim().isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            throw new Refusal("จำนวนเงินไม่ถูกต้อง: " + text);
        }
    }

    private static String blank(String text) {
        return text == null ? "" : text;
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(7)).format(DATE);
    }
}
