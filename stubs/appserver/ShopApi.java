/*
 * Serves the shop's cart, address, order, refund and review endpoints by reading and changing the
 * in-memory store tables directly. Its only real payment is the user's balance. For WeChat and
 * Alipay it calls no payment service and only hands back fixed parameters, so those orders stay
 * unpaid.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static appserver.Api.done;
import static appserver.Api.loggedIn;
import static appserver.Api.page;
import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/**
 * Endpoints for shopping: cart, addresses, orders and their payment, refunds and reviews, and the shop's side of orders.
 * <p>
 * Tables (seed-shop.json): carts {subid, uid, product_id, spec_id, nums, buy_now ("1": the row a "buy now" confirm
 * made; not shown in the cart), score ("1": product_id is a points product, score_products of the member module)};
 * addresses {address_id, uid, name, phone, region [province, city, county ids of regions], address}; regions
 * {regions_id, name, pid ("0" = province)}, the app's city.json flattened; orders {order_id, order_no, trade_no
 * (shared by the orders of one submit: what one payment pays), uid (buyer), company_id (seller), state, payment_id,
 * consignee {name, phone, region_detail, address}, products [{goodid, spec_id, goodname, gpic, spec_info, unitprice,
 * nums, score ("1" a points product)}], goods_price, freight_id, freight_title, freight_price, coupon_id,
 * coupon_money, score (points spent), point_money, pay_price, buyer_message, remark (the seller's), reason (of the
 * close, the refund request or its refusal), refund_from (the state a cancelled refund goes back to), refund_money,
 * express_id, express_no, tracks [{context, time}], remind ("1" once the buyer asked for delivery), buyer_del ("1":
 * deleted by the buyer, still the seller's), addtime, paytime, deliverytime, receivetime}. Order states: 0 unpaid,
 * 1 paid, 2 shipped, 3 received, 4 refund agreed (the shop is to pay it back), 5 closed, 6 refund asked, 7 refund
 * refused, 8 reviewed, 9 refunded. Settings: config.payments {list [{payment_id, payment_title, payment_icon}]} (3
 * balance, 1 WeChat, 2 Alipay; only the balance really pays), config.order_close_reasons {list},
 * config.order_points {rate: the points worth one yuan}.
 * <p>
 * Other modules' data used here: the seller's freight_templates price the delivery, its config seller.express are
 * the express companies, a paid order adds to its shop_assets (a refund paid back takes from them) and a review adds
 * product_comments rows; the member's score_products are sold for points.
 */
final class ShopApi {
    private static final int CART_PAGE = 10;
    private static final int ORDER_PAGE = 10;
    private static final int GUESS_PAGE = 4;
    private static final String[] STATUS = {"等待付款", "等待发货", "卖家已发货", "交易成功", "商家已同意退款", "交易关闭",
            "退款申请中", "商家拒绝退款", "交易完成", "退款成功"};
    private static final String[] STATUS_SECOND = {"请尽快完成支付", "商家正在备货，请耐心等待", "商品正在路上，请注意查收",
            "快来评价一下这次购物吧", "等待商家打款", "订单已关闭", "等待商家处理退款申请", "您可以重新申请退款或联系商家",
            "感谢您的评价", "退款已退回您的余额"};
    private static final String[] SELLER_STATUS = {"待付款", "待发货", "已发货", "待评价", "待打款", "已关闭", "退款中",
            "已拒绝退款", "已完成", "已退款"};

    private ShopApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/cart/index", loggedIn(ShopApi::cartIndex));
        r.put("apps/cart/add", loggedIn(ShopApi::cartAdd));
        r.put("apps/cart/updateNum", loggedIn(ShopApi::cartUpdateNum));
        r.put("apps/cart/del", loggedIn(ShopApi::cartDel));
        r.put("apps/cart/delcart", loggedIn(ShopApi::cartDelInvalid));
        r.put("apps/cart/getSpecInfo", loggedIn(ShopApi::cartSpecInfo));
        r.put("apps/cart/updateSpecInfo", loggedIn(ShopApi::cartUpdateSpec));
        r.put("apps/Address/index", loggedIn(ShopApi::addressIndex));
        r.put("apps/Address/add", loggedIn(ShopApi::addressAdd));
        r.put("apps/order/confirm", loggedIn(ShopApi::confirm));
        r.put("apps/order/submit", loggedIn(ShopApi::submit));
        r.put("apps/order/paynow", buyer(ShopApi::payNow));
        r.put("apps/order/orderinfo", loggedIn(ShopApi::orderInfo));
        r.put("apps/order/detailNew", loggedIn(ShopApi::detailNew));
        r.put("apps/order/index", loggedIn(ShopApi::orderIndex));
        r.put("apps/order/detail", buyer(ShopApi::orderDetail));
        r.put("apps/order/del", buyer(ShopApi::orderDel));
        r.put("apps/order/remind", buyer(ShopApi::remindDelivery));
        r.put("apps/order/remindRemittance", buyer(ShopApi::remindRemittance));
        r.put("apps/order/receive", buyer(ShopApi::receive));
        r.put("apps/order/refundApply", buyer(ShopApi::refundApply));
        r.put("apps/order/refundCancle", buyer(ShopApi::refundCancel));
        r.put("apps/order/refundConfirm", buyer(ShopApi::refundConfirm));
        r.put("apps/order/comment", buyer(ShopApi::comment));
        r.put("apps/order/logistics", loggedIn(ShopApi::logistics));
        r.put("apps/merchantsOrder/index", loggedIn(ShopApi::sellerIndex));
        r.put("apps/merchantsOrder/detail", seller(ShopApi::sellerDetail));
        r.put("apps/merchantsOrder/editPrice", seller(ShopApi::editPrice));
        r.put("apps/merchantsOrder/close", seller(ShopApi::close));
        r.put("apps/merchantsOrder/remark", seller(ShopApi::remark));
        r.put("apps/merchantsOrder/remind", seller(ShopApi::remindComment));
        r.put("apps/merchantsOrder/refundAgree", seller(ShopApi::refundAgree));
        r.put("apps/merchantsOrder/refundComplete", seller(ShopApi::refundComplete));
        r.put("apps/merchantsOrder/refundRefuse", seller(ShopApi::refundRefuse));
        r.put("apps/merchantsOrder/expressList", seller(ShopApi::expressList));
        r.put("apps/merchantsOrder/delivery", seller(ShopApi::delivery));
    }

    // ---- cart

    /** The user's cart rows, newest first, a page of them grouped by shop. */
    static Object cartIndex(Request req, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : req.store.rows("carts", "uid", user.getString("uid"))) {
            if (!"1".equals(row.getString("buy_now"))) {
                rows.add(0, row);
            }
        }
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject row : page(req, rows, CART_PAGE)) {
            JSONObject product = req.store.row("products", "product_id", row.getString("product_id"));
            String companyId = product == null ? "0" : product.getString("company_id");
            JSONObject group = groups.get(companyId);
            if (group == null) {
                JSONObject company = req.store.row("companies", "company_id", companyId);
                group = new JSONObject(true);
                group.put("company_id", companyId);
                group.put("company_logo", company == null ? "" : company.getString("logo"));
                group.put("company_name", company == null ? "" : company.getString("name"));
                group.put("product_list", new JSONArray());
                groups.put(companyId, group);
            }
            group.getJSONArray("product_list").add(cartItem(req.store, row));
        }
        JSONObject list = new JSONObject(true);
        list.put("cart_list", new JSONArray(new ArrayList<Object>(groups.values())));
        return ok(list);
    }

    /** One cart row as the cart shows it: status "1" buyable, "3" no longer (off sale, spec gone or sold out). */
    private static JSONObject cartItem(Store store, JSONObject row) {
        JSONObject product = product(store, row);
        JSONObject spec = product == null ? null : spec(product, row.getString("spec_id"));
        boolean valid = spec != null && "1".equals(product.getString("status")) && n(spec.get("stock")) > 0;
        JSONObject item = new JSONObject(true);
        item.put("status", valid ? "1" : "3");
        item.put("goodid", row.getString("product_id"));
        item.put("goodname", product == null ? "该商品已失效" : product.getString("title"));
        item.put("gpic", picture(product, spec));
        item.put("nums", row.getString("nums"));
        item.put("specid", row.getString("spec_id"));
        item.put("stock", spec == null ? "0" : spec.getString("stock"));
        item.put("subid", row.getString("subid"));
        item.put("unitprice", spec == null ? "0.00" : money(d(spec.get("price"))));
        item.put("activity_name", "");
        item.put("spec_info", specInfo(product, spec));
        return item;
    }

    static Object cartAdd(Request req, JSONObject user) {
        JSONObject product = req.store.row("products", "product_id", req.p("id"));
        if (product == null || !"1".equals(product.getString("status"))) {
            return fail("40001", "该商品已下架");
        }
        JSONObject spec = spec(product, req.p("specid"));
        if (spec == null) {
            return fail("40001", "请选择商品规格");
        }
        int nums = n(req.p("nums"));
        if (nums < 1) {
            return fail("40001", "请输入购买数量");
        }
        JSONObject row = cartRow(req.store, user, product.getString("product_id"), req.p("specid"), false, false);
        int total = nums + (row == null ? 0 : n(row.get("nums")));
        if (total > n(spec.get("stock"))) {
            return fail("40001", "库存不足，仅剩" + n(spec.get("stock")) + "件");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("subid", req.store.nextId("carts", "subid"));
            row.put("uid", user.getString("uid"));
            row.put("product_id", product.getString("product_id"));
            row.put("spec_id", req.p("specid"));
            row.put("buy_now", "0");
            req.store.table("carts").add(row);
        }
        row.put("nums", String.valueOf(total));
        return done("加入购物车成功", null);
    }

    static Object cartUpdateNum(Request req, JSONObject user) {
        JSONObject row = ownCart(req.store, user, req.p("id"));
        if (row == null) {
            return fail("40001", "购物车中没有该商品");
        }
        int nums = n(req.p("nums"));
        if (nums < 1) {
            return fail("40001", "商品数量不能少于1件");
        }
        JSONObject product = req.store.row("products", "product_id", row.getString("product_id"));
        JSONObject spec = product == null ? null : spec(product, row.getString("spec_id"));
        if (spec == null) {
            return fail("40001", "该商品已失效");
        }
        if (nums > n(spec.get("stock"))) {
            return fail("40001", "库存不足，仅剩" + n(spec.get("stock")) + "件");
        }
        row.put("nums", String.valueOf(nums));
        return done("修改成功", null);
    }

    /** Deletes the user's cart rows named in id (subids joined by ","). */
    static Object cartDel(Request req, JSONObject user) {
        int removed = 0;
        for (String subid : req.p("id").split(",")) {
            JSONObject row = ownCart(req.store, user, subid.trim());
            if (row != null) {
                req.store.table("carts").remove(row);
                removed++;
            }
        }
        return removed == 0 ? fail("40001", "请选择要删除的商品") : done("删除成功", null);
    }

    /** Deletes the user's cart rows that can no longer be bought. */
    static Object cartDelInvalid(Request req, JSONObject user) {
        for (JSONObject row : req.store.rows("carts", "uid", user.getString("uid"))) {
            if ("3".equals(cartItem(req.store, row).getString("status"))) {
                req.store.table("carts").remove(row);
            }
        }
        return done("清除成功", null);
    }

    /** The specs of a product (id): the values of each spec name and every combination. */
    static Object cartSpecInfo(Request req, JSONObject user) {
        JSONObject product = req.store.row("products", "product_id", req.p("id"));
        if (product == null) {
            return fail("40001", "该商品不存在");
        }
        JSONObject list = new JSONObject(true);
        JSONArray specs = specs(product);
        for (String key : new String[]{"spec1", "spec2", "spec3"}) {
            JSONArray values = new JSONArray();
            for (Object o : specs) {
                String value = ((JSONObject) o).getString(key);
                if (value != null && !value.isEmpty() && !values.contains(value)) {
                    values.add(value);
                }
            }
            list.put(key, values);
        }
        JSONArray specList = new JSONArray();
        for (Object o : specs) {
            JSONObject spec = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("spec_id", spec.getString("spec_id"));
            item.put("stock", spec.getString("stock"));
            item.put("price", money(d(spec.get("price"))));
            for (String key : new String[]{"spec1", "spec2", "spec3"}) {
                item.put(key, text(spec.getString(key)));
            }
            for (String key : new String[]{"title1", "title2", "title3"}) {
                item.put(key, text(product.getString(key)));
            }
            item.put("img", picture(product, spec));
            specList.add(item);
        }
        list.put("spec_list", specList);
        return ok(list);
    }

    /**
     * Gives a cart row (id) another spec (spec_id) and count (nums); a row of the same product and spec is merged
     * into the newer of the two, as the cart screen merges them.
     */
    static Object cartUpdateSpec(Request req, JSONObject user) {
        JSONObject row = ownCart(req.store, user, req.p("id"));
        if (row == null) {
            return fail("40001", "购物车中没有该商品");
        }
        JSONObject product = req.store.row("products", "product_id", row.getString("product_id"));
        JSONObject spec = product == null ? null : spec(product, req.p("spec_id"));
        if (spec == null) {
            return fail("40001", "请选择商品规格");
        }
        int nums = n(req.p("nums"));
        if (nums < 1 || nums > n(spec.get("stock"))) {
            return fail("40001", "库存不足");
        }
        JSONObject same = cartRow(req.store, user, row.getString("product_id"), req.p("spec_id"), false, false);
        if (same != null && same != row) {
            JSONObject keep = n(same.get("subid")) > n(row.get("subid")) ? same : row;
            keep.put("nums", String.valueOf(n(same.get("nums")) + nums));
            keep.put("spec_id", req.p("spec_id"));
            req.store.table("carts").remove(keep == same ? row : same);
        } else {
            row.put("spec_id", req.p("spec_id"));
            row.put("nums", String.valueOf(nums));
        }
        return done("修改成功", null);
    }

    // ---- addresses

    static Object addressIndex(Request req, JSONObject user) {
        JSONArray addresses = new JSONArray();
        for (JSONObject row : req.store.rows("addresses", "uid", user.getString("uid"))) {
            addresses.add(address(req.store, row));
        }
        JSONObject list = new JSONObject(true);
        list.put("address_list", addresses);
        return ok(list);
    }

    /** GET: one of the user's addresses (id) for the edit form; POST: adds one (id "") or saves it. */
    static Object addressAdd(Request req, JSONObject user) {
        JSONObject row = req.p("id").isEmpty() ? null : req.store.row("addresses", "address_id", req.p("id"));
        if (row != null && !user.getString("uid").equals(row.getString("uid"))) {
            row = null;
        }
        if (!req.isPost()) {
            if (row == null) {
                return fail("40001", "该地址不存在");
            }
            JSONObject detail = address(req.store, row);
            detail.remove("address_id");
            detail.put("region", row.getJSONArray("region"));
            JSONObject list = new JSONObject(true);
            list.put("address_detail", detail);
            return ok(list);
        }
        if (!req.p("id").isEmpty() && row == null) {
            return fail("40001", "该地址不存在");
        }
        List<String> region = new ArrayList<>(Arrays.asList(req.p("region").split(",")));
        if (req.p("name").isEmpty()) {
            return fail("40001", "请输入收货人姓名");
        }
        if (!req.p("phone").matches("1\\d{10}")) {
            return fail("40001", "请输入正确的手机号");
        }
        if (!regionValid(req.store, region)) {
            return fail("40001", "请选择所在地区");
        }
        if (req.p("address").isEmpty()) {
            return fail("40001", "请输入详细地址");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("address_id", req.store.nextId("addresses", "address_id"));
            row.put("uid", user.getString("uid"));
            req.store.table("addresses").add(row);
        }
        row.put("name", req.p("name"));
        row.put("phone", req.p("phone"));
        row.put("region", new JSONArray(new ArrayList<Object>(region)));
        row.put("address", req.p("address"));
        return done("保存成功", null);
    }

    private static JSONObject address(Store store, JSONObject row) {
        JSONObject item = new JSONObject(true);
        item.put("address_id", row.getString("address_id"));
        item.put("name", row.getString("name"));
        item.put("phone", row.getString("phone"));
        item.put("region_detail", regionDetail(store, row.getJSONArray("region").toJavaList(String.class)));
        item.put("address", row.getString("address"));
        return item;
    }

    /** Province, city and (optional) county, each a region of the one before. */
    private static boolean regionValid(Store store, List<String> ids) {
        if (ids.size() < 2 || ids.size() > 3) {
            return false;
        }
        String parent = "0";
        for (String id : ids) {
            JSONObject region = store.row("regions", "regions_id", id);
            if (region == null || !parent.equals(region.getString("pid"))) {
                return false;
            }
            parent = id;
        }
        return true;
    }

    /** The names of the regions, a city named as its province (上海市) once. */
    private static String regionDetail(Store store, List<String> ids) {
        StringBuilder detail = new StringBuilder();
        String last = "";
        for (String id : ids) {
            JSONObject region = store.row("regions", "regions_id", id);
            if (region != null && !region.getString("name").equals(last)) {
                last = region.getString("name");
                detail.append(last);
            }
        }
        return detail.toString();
    }

    // ---- confirm, submit and pay

    /** One line of an order being made: a cart row and what it buys. */
    private static final class Line {
        final JSONObject cart;
        final JSONObject product;
        final JSONObject spec;
        final int nums;
        /** A points product: its score (points each) is paid in points, its price on top in money. */
        final boolean points;

        Line(JSONObject cart, JSONObject product, JSONObject spec) {
            this.cart = cart;
            this.product = product;
            this.spec = spec;
            this.nums = n(cart.get("nums"));
            this.points = "1".equals(cart.getString("score"));
        }

        double price() {
            return d(spec.get("price"));
        }

        String specInfo() {
            return points ? product.getString("score") + "积分" : ShopApi.specInfo(product, spec);
        }
    }

    /**
     * The lines to order: the cart rows in subid, or (operate 2, "buy now") the product id with specid and nums, kept
     * as a buy_now cart row so that the submit can name it. Returns the refusal, or null.
     */
    private static String lines(Request req, JSONObject user, List<Line> out) {
        if ("2".equals(req.p("operate"))) {
            boolean points = !req.p("score").isEmpty();
            JSONObject product = points ? pointsProduct(req.store, req.p("id")) : req.store.row("products", "product_id", req.p("id"));
            if (product == null || !"1".equals(product.getString("status"))) {
                return "该商品已下架";
            }
            JSONObject spec = spec(product, req.p("specid"));
            if (spec == null) {
                return "请选择商品规格";
            }
            int nums = n(req.p("nums"));
            if (nums < 1) {
                return "请输入购买数量";
            }
            if (nums > n(spec.get("stock"))) {
                return "库存不足";
            }
            if (points && n(product.get("score")) * nums > n(user.get("score"))) {
                return "积分不足";
            }
            JSONObject row = cartRow(req.store, user, req.p("id"), req.p("specid"), true, points);
            if (row == null) {
                row = new JSONObject(true);
                row.put("subid", req.store.nextId("carts", "subid"));
                row.put("uid", user.getString("uid"));
                row.put("product_id", req.p("id"));
                row.put("spec_id", req.p("specid"));
                row.put("buy_now", "1");
                row.put("score", points ? "1" : "0");
                req.store.table("carts").add(row);
            }
            row.put("nums", String.valueOf(nums));
            out.add(new Line(row, product, spec));
            return null;
        }
        for (String subid : req.p("subid").split(",")) {
            if (subid.trim().isEmpty()) {
                continue;
            }
            JSONObject row = req.store.row("carts", "subid", subid.trim());
            if (row == null || !user.getString("uid").equals(row.getString("uid"))
                    || !"1".equals(cartItem(req.store, row).getString("status"))) {
                return "商品已失效，请返回购物车重新选择";
            }
            JSONObject product = product(req.store, row);
            JSONObject spec = spec(product, row.getString("spec_id"));
            if (n(row.get("nums")) > n(spec.get("stock"))) {
                return product.getString("title") + " 库存不足";
            }
            if ("1".equals(row.getString("score")) && n(product.get("score")) * n(row.get("nums")) > n(user.get("score"))) {
                return "积分不足";
            }
            out.add(new Line(row, product, spec));
        }
        return out.isEmpty() ? "请选择要购买的商品" : null;
    }

    /** The lines by shop, in the order the shops first come. */
    private static Map<String, List<Line>> byCompany(List<Line> lines) {
        Map<String, List<Line>> groups = new LinkedHashMap<>();
        for (Line line : lines) {
            groups.computeIfAbsent(line.product.getString("company_id"), k -> new ArrayList<>()).add(line);
        }
        return groups;
    }

    private static double goods(List<Line> lines) {
        double total = 0;
        for (Line line : lines) {
            total += line.price() * line.nums;
        }
        return total;
    }

    /**
     * The shop's ways of sending the lines: one per freight template of the seller module, priced by the pieces
     * (first_fee for the first first_num, add_fee for each add_num more; the products have no weight, so a template
     * by weight counts pieces too), or free delivery when the shop has none.
     */
    private static JSONArray freights(Store store, String companyId, List<Line> lines) {
        int pieces = 0;
        for (Line line : lines) {
            pieces += line.nums;
        }
        JSONArray freights = new JSONArray();
        for (JSONObject template : store.rows("freight_templates", "company_id", companyId)) {
            double price = 0;
            if (!"1".equals(template.getString("is_free"))) {
                int more = Math.max(0, pieces - Math.max(1, n(template.get("first_num"))));
                int step = Math.max(1, n(template.get("add_num")));
                price = d(template.get("first_fee")) + Math.ceil(more / (double) step) * d(template.get("add_fee"));
            }
            freights.add(freight(template.getString("freight_id"), template.getString("title"), price));
        }
        if (freights.isEmpty()) {
            freights.add(freight("0", "快递 包邮", 0));
        }
        return freights;
    }

    private static JSONObject freight(String id, String title, double price) {
        JSONObject freight = new JSONObject(true);
        freight.put("freight_id", id);
        freight.put("freight_title", title);
        freight.put("freight_price", money(price));
        return freight;
    }

    /** The user's unused coupons of the shop whose condition the amount meets, the largest first. */
    private static List<JSONObject> coupons(Store store, JSONObject user, String companyId, double amount) {
        List<JSONObject> usable = new ArrayList<>();
        for (JSONObject owned : store.rows("user_coupons", "uid", user.getString("uid"))) {
            JSONObject coupon = store.row("coupons", "coupon_id", owned.getString("coupon_id"));
            if ("0".equals(owned.getString("state")) && coupon != null && companyId.equals(coupon.getString("company_id"))
                    && amount >= d(coupon.get("condition")) && !usable.contains(coupon)) {
                usable.add(coupon);
            }
        }
        usable.sort((a, b) -> Double.compare(d(b.get("money")), d(a.get("money"))));
        return usable;
    }

    /** The order to confirm: address, the lines by shop with their freight and coupons, points and payments. */
    static Object confirm(Request req, JSONObject user) {
        List<Line> lines = new ArrayList<>();
        String refused = lines(req, user, lines);
        if (refused != null) {
            return fail("70000", refused);
        }
        JSONObject list = new JSONObject(true);
        JSONObject address = req.p("address_id").isEmpty() ? null : req.store.row("addresses", "address_id", req.p("address_id"));
        if (address == null || !user.getString("uid").equals(address.getString("uid"))) {
            List<JSONObject> own = req.store.rows("addresses", "uid", user.getString("uid"));
            address = own.isEmpty() ? null : own.get(0);
        }
        JSONObject chosen = new JSONObject(true);
        if (address == null) {
            Api.filled(chosen, "address_id", "name", "phone", "address");
        } else {
            JSONObject item = address(req.store, address);
            chosen.put("address_id", item.getString("address_id"));
            chosen.put("name", item.getString("name"));
            chosen.put("phone", item.getString("phone"));
            chosen.put("address", item.getString("region_detail") + item.getString("address"));
        }
        list.put("address", chosen);
        double total = 0;
        JSONArray orders = new JSONArray();
        for (Map.Entry<String, List<Line>> group : byCompany(lines).entrySet()) {
            JSONObject company = req.store.row("companies", "company_id", group.getKey());
            double goods = goods(group.getValue());
            JSONArray freights = freights(req.store, group.getKey(), group.getValue());
            double shopTotal = goods + d(freights.getJSONObject(0).get("freight_price"));
            total += shopTotal;
            JSONObject order = new JSONObject(true);
            order.put("company_id", group.getKey());
            order.put("company_name", company == null ? "" : company.getString("name"));
            order.put("company_logo", company == null ? "" : company.getString("logo"));
            order.put("company_total_price", money(shopTotal));
            JSONArray products = new JSONArray();
            for (Line line : group.getValue()) {
                JSONObject product = new JSONObject(true);
                product.put("subid", line.cart.getString("subid"));
                product.put("goodname", line.product.getString("title"));
                product.put("gpic", picture(line.product, line.spec));
                product.put("spec_info", line.specInfo());
                product.put("unitprice", money(line.price()));
                product.put("nums", String.valueOf(line.nums));
                product.put("activity_img", "");
                products.add(product);
            }
            order.put("product_list", products);
            order.put("freight_list", freights);
            JSONArray coupons = new JSONArray();
            for (JSONObject coupon : coupons(req.store, user, group.getKey(), goods)) {
                JSONObject item = new JSONObject(true);
                item.put("coupon_id", coupon.getString("coupon_id"));
                item.put("title", coupon.getString("title"));
                item.put("money", money(d(coupon.get("money"))));
                item.put("condition", "满" + coupon.getString("condition") + "元可用");
                item.put("effect_time", coupon.getString("effect_time") + "至" + coupon.getString("end_time"));
                coupons.add(item);
            }
            order.put("coupon_list", coupons);
            order.put("preferential", coupons.isEmpty() ? "-1" : coupons.getJSONObject(0).getString("money"));
            orders.add(order);
        }
        JSONObject radio = new JSONObject(true);
        int points = lines.get(0).points ? 0 : usablePoints(req.store, user, total);
        radio.put("point_score", points == 0 ? "" : "可用" + points + "积分抵扣¥" + money(points / rate(req.store)));
        radio.put("price_point", money(points / rate(req.store)));
        list.put("radio", radio);
        list.put("order_total_price", money(total));
        list.put("order_list", orders);
        list.put("payment_list", req.store.config("payments").getJSONArray("list"));
        return ok(list);
    }

    private static double rate(Store store) {
        Double rate = store.config("order_points").getDouble("rate");
        return rate == null || rate <= 0 ? 100 : rate;
    }

    /** The user's points that can pay part of the amount, whole points only. */
    private static int usablePoints(Store store, JSONObject user, double amount) {
        return (int) Math.min(n(user.get("score")), Math.floor(amount * rate(store)));
    }

    /**
     * Makes one unpaid order per shop from the cart rows in subid (each shop's freight_id, coupon_id and buyer
     * message in the order the confirm listed the shops), takes the stock, the coupons and (point "1") the points,
     * empties those cart rows and pays with payment_id.
     */
    static Object submit(Request req, JSONObject user) {
        List<Line> lines = new ArrayList<>();
        String refused = lines(req, user, lines);
        if (refused != null) {
            return fail("40001", refused);
        }
        JSONObject address = req.store.row("addresses", "address_id", req.p("address_id"));
        if (address == null || !user.getString("uid").equals(address.getString("uid"))) {
            return fail("40001", "请先选择收货地址");
        }
        if (payment(req.store, req.p("payment_id")) == null) {
            return fail("40001", "请选择支付方式");
        }
        List<String> freightIds = Arrays.asList(req.p("freight_id").split(","));
        List<String> couponIds = Arrays.asList(req.p("coupon_id").split(","));
        List<String> messages = messages(req.p("buyer_message"));
        Map<String, List<Line>> groups = byCompany(lines);
        List<JSONObject> userCoupons = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<Line>> group : groups.entrySet()) {
            String couponId = i < couponIds.size() ? couponIds.get(i).trim() : "";
            i++;
            if (couponId.isEmpty() || couponId.equals("0")) {
                userCoupons.add(null);
                continue;
            }
            JSONObject coupon = req.store.row("coupons", "coupon_id", couponId);
            if (coupon == null || !coupons(req.store, user, group.getKey(), goods(group.getValue())).contains(coupon)) {
                return fail("40001", "优惠券不可用");
            }
            for (JSONObject owned : req.store.rows("user_coupons", "uid", user.getString("uid"))) {
                if (couponId.equals(owned.getString("coupon_id")) && "0".equals(owned.getString("state"))) {
                    userCoupons.add(owned);
                    break;
                }
            }
        }
        String now = now();
        String trade = "T" + now.replaceAll("\\D", "") + req.store.nextId("orders", "order_id");
        List<JSONObject> made = new ArrayList<>();
        i = 0;
        for (Map.Entry<String, List<Line>> group : groups.entrySet()) {
            int spent = 0;
            JSONArray freights = freights(req.store, group.getKey(), group.getValue());
            JSONObject freight = freights.getJSONObject(0);
            for (Object o : freights) {
                if (i < freightIds.size() && freightIds.get(i).trim().equals(((JSONObject) o).getString("freight_id"))) {
                    freight = (JSONObject) o;
                }
            }
            JSONObject owned = userCoupons.get(i);
            JSONObject coupon = owned == null ? null : req.store.row("coupons", "coupon_id", owned.getString("coupon_id"));
            double goods = goods(group.getValue());
            double couponMoney = coupon == null ? 0 : d(coupon.get("money"));
            double pay = Math.max(0, goods + d(freight.get("freight_price")) - couponMoney);
            String id = req.store.nextId("orders", "order_id");
            JSONObject order = new JSONObject(true);
            order.put("order_id", id);
            order.put("order_no", now.replaceAll("\\D", "") + id);
            order.put("trade_no", trade);
            order.put("uid", user.getString("uid"));
            order.put("company_id", group.getKey());
            order.put("state", "0");
            order.put("payment_id", req.p("payment_id"));
            JSONObject consignee = address(req.store, address);
            consignee.remove("address_id");
            order.put("consignee", consignee);
            JSONArray products = new JSONArray();
            for (Line line : group.getValue()) {
                JSONObject product = new JSONObject(true);
                product.put("goodid", line.product.getString("product_id"));
                product.put("spec_id", line.cart.getString("spec_id"));
                product.put("goodname", line.product.getString("title"));
                product.put("gpic", picture(line.product, line.spec));
                product.put("spec_info", line.specInfo());
                product.put("unitprice", money(line.price()));
                product.put("nums", String.valueOf(line.nums));
                product.put("score", line.points ? "1" : "0");
                products.add(product);
                restock(req.store, product, -line.nums);
                req.store.table("carts").remove(line.cart);
                spent += line.points ? n(line.product.get("score")) * line.nums : 0;
            }
            order.put("products", products);
            order.put("goods_price", money(goods));
            order.put("freight_id", freight.getString("freight_id"));
            order.put("freight_title", freight.getString("freight_title"));
            order.put("freight_price", money(d(freight.get("freight_price"))));
            order.put("coupon_id", coupon == null ? "0" : coupon.getString("coupon_id"));
            order.put("coupon_money", money(couponMoney));
            order.put("score", String.valueOf(spent));
            order.put("point_money", "0.00");
            order.put("pay_price", money(pay));
            order.put("buyer_message", i < messages.size() ? messages.get(i) : "");
            Api.filled(order, "remark", "reason", "refund_from", "refund_money", "express_id", "express_no");
            order.put("tracks", new JSONArray());
            order.put("remind", "0");
            order.put("buyer_del", "0");
            order.put("addtime", now);
            Api.filled(order, "paytime", "deliverytime", "receivetime");
            req.store.table("orders").add(order);
            if (owned != null) {
                owned.put("state", "1");
                coupon.put("use_num", String.valueOf(n(coupon.get("use_num")) + 1));
            }
            user.put("score", String.valueOf(n(user.get("score")) - spent));
            made.add(order);
            i++;
        }
        if ("1".equals(req.p("point")) && !lines.get(0).points) {
            double total = 0;
            for (JSONObject order : made) {
                total += d(order.get("pay_price"));
            }
            int points = usablePoints(req.store, user, total);
            user.put("score", String.valueOf(n(user.get("score")) - points));
            for (JSONObject order : made) {
                int used = (int) Math.min(points, Math.floor(d(order.get("pay_price")) * rate(req.store)));
                points -= used;
                order.put("score", String.valueOf(used));
                order.put("point_money", money(used / rate(req.store)));
                order.put("pay_price", money(d(order.get("pay_price")) - used / rate(req.store)));
            }
        }
        return pay(req.store, user, made, "0");
    }

    /** The buyer messages as the confirm screen joins them: ["...", "..."]. */
    private static List<String> messages(String raw) {
        try {
            List<String> messages = JSON.parseArray(raw, String.class);
            return messages == null ? new ArrayList<>() : messages;
        } catch (RuntimeException e) {
            return Arrays.asList(raw);
        }
    }

    private static JSONObject payment(Store store, String id) {
        for (Object o : store.config("payments").getJSONArray("list")) {
            if (((JSONObject) o).getString("payment_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Pays the orders with their payment: the balance ("3") pays at once or is refused when short; WeChat ("1")
     * and Alipay ("2") get the parameters their SDKs take, and the orders stay unpaid (no payment service here).
     * order_num "1" sends the app back to the order, "0" to the payment result.
     */
    private static Object pay(Store store, JSONObject user, List<JSONObject> orders, String orderNum) {
        JSONObject first = orders.get(0);
        String trade = "1".equals(orderNum) ? first.getString("order_no") : first.getString("trade_no");
        double total = 0;
        for (JSONObject order : orders) {
            total += d(order.get("pay_price"));
        }
        JSONObject list = new JSONObject(true);
        list.put("order_num", orderNum);
        list.put("order_id", trade);
        list.put("numOrderId", first.getString("order_id"));
        String paymentId = first.getString("payment_id");
        if ("3".equals(paymentId)) {
            if (d(user.get("balance")) < total) {
                JSONObject answer = fail("40001", "余额不足，请充值或选择其他支付方式");
                answer.put("list", list);
                return answer;
            }
            user.put("balance", money(d(user.get("balance")) - total));
            for (JSONObject order : orders) {
                order.put("state", "1");
                order.put("paytime", now());
                for (Object o : order.getJSONArray("products")) {
                    JSONObject line = (JSONObject) o;
                    JSONObject product = "1".equals(line.getString("score"))
                            ? store.row("score_products", "product_id", line.getString("goodid"))
                            : store.row("products", "product_id", line.getString("goodid"));
                    if (product != null) {
                        product.put("sale_num", String.valueOf(n(product.get("sale_num")) + n(line.get("nums"))));
                    }
                }
                JSONObject assets = assets(store, order.getString("company_id"));
                assets.put("balance", money(d(assets.get("balance")) + d(order.get("pay_price"))));
            }
            return done("支付成功", list);
        }
        JSONObject param = new JSONObject(true);
        param.put("order_id", trade);
        if ("1".equals(paymentId)) {
            // These WeChat app-pay parameters are fixed values, and the prepayid is built from the
            // trade number without any request to WeChat Pay. A real WeChat app payment needs a
            // prepayid issued by WeChat's unified order and parameters signed with the merchant
            // key, so these values cannot start a payment.
            param.put("appid", "wx0000000000000000");
            param.put("weixin_appsecret", "");
            param.put("partnerid", "1900000000");
            param.put("prepayid", "wx" + trade);
            // The sign here is only the hex hash code of the trade string, taken over no other
            // parameter and made with no key. WeChat Pay's sign covers all the request parameters
            // and the merchant key.
            param.put("sign", Integer.toHexString(trade.hashCode()).toUpperCase(Locale.US));
            param.put("noncestr", Long.toHexString(System.nanoTime()));
            param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            JSONObject line = first.getJSONArray("products").getJSONObject(0);
            // The Alipay branch returns only a title, an amount, a fixed account and a fixed id,
            // with no signed order string. Alipay's app SDK pays from an order string signed with
            // the merchant's key, so nothing here can complete an Alipay payment.
            param.put("product_title", line.getString("goodname"));
            param.put("order_total_price", money(total));
            param.put("notify_url", "{base}apps/order/notify");
            param.put("alipay_account", "pay@example.com");
            param.put("alipay_id", "2088000000000000");
        }
        param.put("numOrderId", first.getString("order_id"));
        param.put("order_num", orderNum);
        list.put("pay_param", param);
        return ok(list);
    }

    /** Pays an unpaid order (id) again, with the payment it was made with. */
    static Object payNow(Request req, JSONObject user, JSONObject order) {
        if (!"0".equals(order.getString("state"))) {
            return fail("40001", "该订单已支付或已关闭");
        }
        List<JSONObject> orders = new ArrayList<>();
        orders.add(order);
        return pay(req.store, user, orders, "1");
    }

    /** The payment result (order_id: the trade paid): where it goes, the amount, and products to go on with. */
    static Object orderInfo(Request req, JSONObject user) {
        List<JSONObject> orders = trade(req, user, req.p("order_id"));
        if (orders.isEmpty()) {
            return fail("40001", "订单不存在");
        }
        JSONObject consignee = orders.get(0).getJSONObject("consignee");
        double total = 0;
        for (JSONObject order : orders) {
            total += d(order.get("pay_price"));
        }
        JSONObject detail = new JSONObject(true);
        detail.put("address_detail", consignee.getString("region_detail") + consignee.getString("address"));
        detail.put("address_consignee", consignee.getString("name") + "  " + consignee.getString("phone"));
        detail.put("price", "¥" + money(total));
        List<JSONObject> onSale = req.store.rows("products", "status", "1");
        JSONArray products = new JSONArray();
        for (JSONObject product : page(req, onSale, GUESS_PAGE)) {
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"product_id", "title", "short_title", "price", "img", "sale_num"}) {
                item.put(key, product.getString(key));
            }
            products.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("order_detail", detail);
        list.put("product_list", products);
        return ok(list);
    }

    /** The orders of a trade (id), each with its products, amounts and dates. */
    static Object detailNew(Request req, JSONObject user) {
        List<JSONObject> orders = trade(req, user, req.p("id"));
        if (orders.isEmpty()) {
            return fail("40001", "订单不存在");
        }
        JSONObject list = new JSONObject(true);
        list.put("address_info", addressInfo(orders.get(0)));
        double total = 0;
        JSONArray details = new JSONArray();
        for (JSONObject order : orders) {
            total += d(order.get("pay_price"));
            JSONObject company = req.store.row("companies", "company_id", order.getString("company_id"));
            JSONObject detail = new JSONObject(true);
            detail.put("company_id", order.getString("company_id"));
            detail.put("company_name", company == null ? "" : company.getString("name"));
            detail.put("company_logo", company == null ? "" : company.getString("logo"));
            detail.put("product_list", productList(order));
            detail.put("other_info", otherInfo(order));
            detail.put("order_info", orderInfo(order));
            details.add(detail);
        }
        list.put("total_price", "¥" + money(total));
        list.put("order_detail", details);
        return ok(list);
    }

    private static List<JSONObject> trade(Request req, JSONObject user, String trade) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : req.store.rows("orders", "trade_no", trade)) {
            if (user.getString("uid").equals(order.getString("uid"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    // ---- the buyer's orders

    /** A page of the user's orders in a state: -2 all, 4 the refunds (4, 6, 7, 9), else that state. */
    static Object orderIndex(Request req, JSONObject user) {
        List<String> states = "4".equals(req.p("state")) ? Arrays.asList("4", "6", "7", "9") : Arrays.asList(req.p("state"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : req.store.rows("orders", "uid", user.getString("uid"))) {
            boolean all = req.p("state").isEmpty() || "-2".equals(req.p("state"));
            if (!"1".equals(order.getString("buyer_del")) && (all || states.contains(order.getString("state")))) {
                found.add(0, order);
            }
        }
        JSONArray orders = new JSONArray();
        for (JSONObject order : page(req, found, ORDER_PAGE)) {
            orders.add(orderItem(req.store, order, false));
        }
        JSONObject list = new JSONObject(true);
        list.put("order_list", orders);
        return ok(list);
    }

    static Object orderDetail(Request req, JSONObject user, JSONObject order) {
        return ok(detail(req.store, order, false));
    }

    /** Deletes an order from the buyer's list; an unpaid one is cancelled (closed) first. */
    static Object orderDel(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "0", "3", "5", "8", "9")) {
            return fail("40001", "当前订单不能删除");
        }
        if (in(order, "0")) {
            closeOrder(req.store, order, "买家取消订单");
        }
        order.put("buyer_del", "1");
        return done("删除成功", null);
    }

    static Object remindDelivery(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "1")) {
            return fail("40001", "该订单不是待发货订单");
        }
        if ("1".equals(order.getString("remind"))) {
            return fail("40001", "您已提醒过商家了，请耐心等待");
        }
        order.put("remind", "1");
        return done("已提醒商家尽快发货", null);
    }

    static Object remindRemittance(Request req, JSONObject user, JSONObject order) {
        return in(order, "4") ? done("已提醒商家尽快打款", null) : fail("40001", "商家尚未同意退款");
    }

    static Object receive(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "2")) {
            return fail("40001", "该订单尚未发货");
        }
        order.put("state", "3");
        order.put("receivetime", now());
        track(order, "【" + order.getJSONObject("consignee").getString("region_detail") + "】已签收，签收人：本人");
        return done("确认收货成功", null);
    }

    /** Asks for a refund (reason) of a paid or shipped order, or again after a refusal. */
    static Object refundApply(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "1", "2", "7")) {
            return fail("40001", "当前订单不能申请退款");
        }
        if (req.p("reason").isEmpty()) {
            return fail("40001", "请输入退款原因");
        }
        if (!in(order, "7")) {
            order.put("refund_from", order.getString("state"));
        }
        order.put("state", "6");
        order.put("reason", req.p("reason"));
        return done("退款申请已提交，请等待商家处理", null);
    }

    static Object refundCancel(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "6", "7")) {
            return fail("40001", "该订单没有退款申请");
        }
        order.put("state", order.getString("refund_from"));
        order.put("reason", "");
        return done("已取消退款申请", null);
    }

    /** The buyer has the refund the shop agreed to: the order is refunded. */
    static Object refundConfirm(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "4")) {
            return fail("40001", "商家尚未同意退款");
        }
        order.put("state", "9");
        return done("已确认收到退款", null);
    }

    /**
     * Reviews a received order: product_id, content and product_praise are JSON arrays, one entry per product of
     * the order; each becomes a product_comments row.
     */
    static Object comment(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "3")) {
            return fail("40001", "该订单不能评价");
        }
        List<String> products;
        List<String> contents;
        List<String> praises;
        try {
            products = JSON.parseArray(req.p("product_id"), String.class);
            contents = JSON.parseArray(req.p("content"), String.class);
            praises = JSON.parseArray(req.p("product_praise"), String.class);
        } catch (RuntimeException e) {
            return fail("40001", "评价内容有误");
        }
        if (products == null || products.isEmpty() || contents == null || praises == null
                || contents.size() != products.size() || praises.size() != products.size()) {
            return fail("40001", "评价内容有误");
        }
        for (int i = 0; i < products.size(); i++) {
            if (contents.get(i) == null || contents.get(i).trim().isEmpty()) {
                return fail("40001", "请输入评价内容");
            }
            if (line(order, products.get(i)) == null) {
                return fail("40001", "该订单中没有这件商品");
            }
        }
        for (int i = 0; i < products.size(); i++) {
            JSONObject row = new JSONObject(true);
            row.put("comment_id", req.store.nextId("product_comments", "comment_id"));
            row.put("product_id", products.get(i));
            row.put("company_id", order.getString("company_id"));
            row.put("order_id", order.getString("order_id"));
            row.put("uid", user.getString("uid"));
            row.put("spec_info", line(order, products.get(i)).getString("spec_info"));
            row.put("content", contents.get(i).trim());
            row.put("praise", String.valueOf(Math.max(1, Math.min(5, n(praises.get(i))))));
            row.put("img", new JSONArray());
            row.put("addtime", now());
            row.put("reply", new JSONArray());
            req.store.table("product_comments").add(row);
        }
        order.put("state", "8");
        return done("评价成功", null);
    }

    /** The parcel of an order (id), for its buyer or its shop: company, number and tracks, newest first. */
    static Object logistics(Request req, JSONObject user) {
        JSONObject order = buyerOrder(req, user);
        if (order == null) {
            order = sellerOrder(req, user);
        }
        if (order == null) {
            return fail("40001", "订单不存在");
        }
        if (order.getString("express_no").isEmpty()) {
            return fail("40001", "该订单暂无物流信息");
        }
        JSONObject express = express(req.store, order.getString("express_id"));
        JSONArray tracks = new JSONArray();
        for (Object o : order.getJSONArray("tracks")) {
            tracks.add(0, o);
        }
        JSONObject list = new JSONObject(true);
        list.put("express_title", express == null ? "" : express.getString("title"));
        list.put("express_no", order.getString("express_no"));
        list.put("express_list", tracks);
        return ok(list);
    }

    // ---- the shop's orders

    /**
     * A page of the orders of the user's shop in a state (-2 all, 4 the refunds 4, 6 and 7, 5 closed or refunded,
     * else that state), those matching search (order number, product, consignee) when it is given.
     */
    static Object sellerIndex(Request req, JSONObject user) {
        JSONObject company = shop(req.store, user);
        if (company == null) {
            return fail("40001", "您还没有开通店铺");
        }
        String state = req.p("state");
        List<String> states = "4".equals(state) ? Arrays.asList("4", "6", "7")
                : "5".equals(state) ? Arrays.asList("5", "9") : Arrays.asList(state);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : req.store.rows("orders", "company_id", company.getString("company_id"))) {
            boolean all = state.isEmpty() || "-2".equals(state);
            if ((all || states.contains(order.getString("state"))) && matches(order, req.p("search"))) {
                found.add(0, order);
            }
        }
        JSONArray orders = new JSONArray();
        for (JSONObject order : page(req, found, ORDER_PAGE)) {
            orders.add(orderItem(req.store, order, true));
        }
        JSONObject list = new JSONObject(true);
        list.put("order_list", orders);
        list.put("order_close_reason_list", req.store.config("order_close_reasons").getJSONArray("list"));
        return ok(list);
    }

    private static boolean matches(JSONObject order, String search) {
        if (search.isEmpty() || order.getString("order_no").contains(search) || order.getString("order_id").equals(search)) {
            return true;
        }
        JSONObject consignee = order.getJSONObject("consignee");
        if (consignee.getString("name").contains(search) || consignee.getString("phone").contains(search)) {
            return true;
        }
        for (Object o : order.getJSONArray("products")) {
            if (((JSONObject) o).getString("goodname").contains(search)) {
                return true;
            }
        }
        return false;
    }

    static Object sellerDetail(Request req, JSONObject user, JSONObject order) {
        return ok(detail(req.store, order, true));
    }

    /** A new price of an unpaid order: pay_price for the goods and freight_price. */
    static Object editPrice(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "0")) {
            return fail("40001", "只能修改待付款订单的价格");
        }
        double goods;
        double freight;
        try {
            goods = Double.parseDouble(req.p("pay_price"));
            freight = Double.parseDouble(req.p("freight_price"));
        } catch (NumberFormatException e) {
            return fail("40001", "请输入正确的价格");
        }
        if (goods < 0 || freight < 0 || goods + freight <= 0) {
            return fail("40001", "请输入正确的价格");
        }
        order.put("freight_price", money(freight));
        order.put("pay_price", money(goods + freight));
        return done("修改价格成功", null);
    }

    static Object close(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "0")) {
            return fail("40001", "只能关闭待付款的订单");
        }
        if (req.p("reason").isEmpty()) {
            return fail("40001", "请选择关闭原因");
        }
        closeOrder(req.store, order, req.p("reason"));
        return done("订单已关闭", null);
    }

    static Object remark(Request req, JSONObject user, JSONObject order) {
        if (req.p("remark").isEmpty()) {
            return fail("40001", "请输入备注");
        }
        order.put("remark", req.p("remark"));
        return done("备注成功", null);
    }

    /** Reminds the buyer of a received order to review it. */
    static Object remindComment(Request req, JSONObject user, JSONObject order) {
        return in(order, "3") ? done("已提醒买家评价", null) : fail("40001", "该订单不是待评价订单");
    }

    static Object refundAgree(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "6")) {
            return fail("40001", "该订单没有待处理的退款申请");
        }
        order.put("state", "4");
        return done("已同意退款，请尽快打款", null);
    }

    /** Pays an agreed refund (money, at most what was paid) back to the buyer's balance. */
    static Object refundComplete(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "4")) {
            return fail("40001", "请先同意退款");
        }
        double money;
        try {
            money = Double.parseDouble(req.p("money"));
        } catch (NumberFormatException e) {
            return fail("40001", "请输入打款金额");
        }
        if (money <= 0 || money > d(order.get("pay_price"))) {
            return fail("40001", "打款金额不能超过订单实付金额");
        }
        JSONObject buyer = req.store.row("users", "uid", order.getString("uid"));
        buyer.put("balance", money(d(buyer.get("balance")) + money));
        JSONObject assets = assets(req.store, order.getString("company_id"));
        assets.put("balance", money(d(assets.get("balance")) - money));
        order.put("refund_money", money(money));
        order.put("state", "9");
        return done("打款成功", null);
    }

    static Object refundRefuse(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "6")) {
            return fail("40001", "该订单没有待处理的退款申请");
        }
        if (req.p("reason").isEmpty()) {
            return fail("40001", "请输入拒绝退款的理由");
        }
        order.put("state", "7");
        order.put("reason", req.p("reason"));
        return done("已拒绝退款", null);
    }

    /** The express companies the shop can send an order (id) with. */
    static Object expressList(Request req, JSONObject user, JSONObject order) {
        JSONArray companies = new JSONArray();
        for (Object o : req.store.config("seller").getJSONArray("express")) {
            JSONObject item = new JSONObject(true);
            item.put("express_id", ((JSONObject) o).getString("express_id"));
            item.put("title", ((JSONObject) o).getString("name"));
            item.put("check", false);
            companies.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("express_list", companies);
        return ok(list);
    }

    /** Ships a paid order with an express company (express_id) and its number (express_no). */
    static Object delivery(Request req, JSONObject user, JSONObject order) {
        if (!in(order, "1")) {
            return fail("40001", "该订单不是待发货订单");
        }
        JSONObject express = express(req.store, req.p("express_id"));
        if (express == null) {
            return fail("40001", "请选择快递公司");
        }
        if (req.p("express_no").isEmpty()) {
            return fail("40001", "请输入快递单号");
        }
        order.put("express_id", express.getString("express_id"));
        order.put("express_no", req.p("express_no"));
        order.put("state", "2");
        order.put("deliverytime", now());
        JSONObject company = req.store.row("companies", "company_id", order.getString("company_id"));
        String from = company == null ? "" : "【" + company.getString("name") + "】";
        track(order, from + express.getString("title") + " 已揽收，快递单号：" + req.p("express_no"));
        return done("发货成功", null);
    }

    // ---- orders as the app shows them

    private static JSONObject orderItem(Store store, JSONObject order, boolean seller) {
        JSONObject company = store.row("companies", "company_id", order.getString("company_id"));
        int state = n(order.get("state"));
        JSONObject item = new JSONObject(true);
        item.put("order_id", order.getString("order_id"));
        item.put("payment_id", order.getString("payment_id"));
        item.put("state", order.getString("state"));
        item.put("status", seller ? SELLER_STATUS[state] : STATUS[state]);
        item.put("company_id", order.getString("company_id"));
        if (seller) {
            item.put("company_name", order.getJSONObject("consignee").getString("name"));
            item.put("etime", order.getString("addtime"));
            item.put("pay_price", order.getString("pay_price"));
            item.put("freight_price", order.getString("freight_price"));
            item.put("remark", order.getString("remark"));
        } else {
            item.put("company_name", company == null ? "" : company.getString("name"));
            item.put("company_logo", company == null ? "" : company.getString("logo"));
        }
        int count = 0;
        for (Object o : order.getJSONArray("products")) {
            count += n(((JSONObject) o).get("nums"));
        }
        item.put("order_bottom", "共" + count + "件商品 合计：¥" + order.getString("pay_price")
                + "（含运费¥" + order.getString("freight_price") + "）");
        item.put("product_list", productList(order));
        return item;
    }

    private static JSONArray productList(JSONObject order) {
        JSONArray products = new JSONArray();
        for (Object o : order.getJSONArray("products")) {
            JSONObject line = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"goodid", "goodname", "gpic", "spec_info", "unitprice", "nums"}) {
                item.put(key, line.getString(key));
            }
            item.put("activity_img", "");
            products.add(item);
        }
        return products;
    }

    private static JSONObject detail(Store store, JSONObject order, boolean seller) {
        JSONObject company = store.row("companies", "company_id", order.getString("company_id"));
        int state = n(order.get("state"));
        JSONObject detail = new JSONObject(true);
        detail.put("company_id", order.getString("company_id"));
        detail.put("company_logo", company == null ? "" : company.getString("logo"));
        detail.put("company_name", company == null ? "" : company.getString("name"));
        detail.put("reason", order.getString("reason"));
        detail.put("score_info", n(order.get("score")) == 0 ? ""
                : "使用" + order.getString("score") + "积分，抵扣¥" + order.getString("point_money"));
        detail.put("remark", order.getString("remark"));
        detail.put("etime", order.getString("addtime"));
        detail.put("refund_flag", in(order, "1", "2") ? 1 : 0);
        detail.put("product_list", productList(order));
        detail.put("other_info", otherInfo(order));
        JSONObject logistics = new JSONObject(true);
        JSONArray tracks = order.getJSONArray("tracks");
        JSONObject last = tracks.isEmpty() ? null : tracks.getJSONObject(tracks.size() - 1);
        logistics.put("logistics_icon", "");
        logistics.put("logistics_message", last == null ? "" : last.getString("context"));
        logistics.put("logistics_time", last == null ? "" : last.getString("time"));
        JSONObject list = new JSONObject(true);
        list.put("address_info", addressInfo(order));
        list.put("order_detail", detail);
        list.put("order_status_detail", STATUS[state]);
        list.put("order_status_pic", "{base}img/E4393C.png");
        list.put("order_status", order.getString("state"));
        list.put("order_status_first", seller ? SELLER_STATUS[state] : STATUS[state]);
        list.put("order_status_second", state == 7 ? "拒绝原因：" + order.getString("reason") : STATUS_SECOND[state]);
        list.put("logistics_info", logistics);
        list.put("payment_id", order.getString("payment_id"));
        list.put("order_info", orderInfo(order));
        return list;
    }

    private static JSONObject addressInfo(JSONObject order) {
        JSONObject consignee = order.getJSONObject("consignee");
        JSONObject info = new JSONObject(true);
        info.put("address_title", "收货人：" + consignee.getString("name") + "  " + consignee.getString("phone"));
        info.put("address_detail", "收货地址：" + consignee.getString("region_detail") + consignee.getString("address"));
        return info;
    }

    private static JSONArray otherInfo(JSONObject order) {
        JSONArray rows = new JSONArray();
        rows.add(other("商品总价", "¥" + order.getString("goods_price"), "#333333"));
        rows.add(other("运费", "¥" + order.getString("freight_price"), "#333333"));
        if (d(order.get("coupon_money")) > 0) {
            rows.add(other("优惠券", "-¥" + order.getString("coupon_money"), "#333333"));
        }
        if (d(order.get("point_money")) > 0) {
            rows.add(other("积分抵扣", "-¥" + order.getString("point_money"), "#333333"));
        }
        rows.add(other("实付款", "¥" + order.getString("pay_price"), "#E4393C"));
        if (!order.getString("refund_money").isEmpty()) {
            rows.add(other("退款金额", "¥" + order.getString("refund_money"), "#E4393C"));
        }
        return rows;
    }

    private static JSONObject other(String left, String right, String rightColor) {
        JSONObject row = new JSONObject(true);
        row.put("other_left", left);
        row.put("other_right", right);
        row.put("other_left_color", "#666666");
        row.put("other_right_color", rightColor);
        return row;
    }

    private static JSONArray orderInfo(JSONObject order) {
        JSONArray lines = new JSONArray();
        lines.add("订单编号：" + order.getString("order_no"));
        lines.add("创建时间：" + order.getString("addtime"));
        String[][] times = {{"paytime", "付款时间："}, {"deliverytime", "发货时间："}, {"receivetime", "收货时间："}};
        for (String[] time : times) {
            if (!order.getString(time[0]).isEmpty()) {
                lines.add(time[1] + order.getString(time[0]));
            }
        }
        if (!order.getString("buyer_message").isEmpty()) {
            lines.add("买家留言：" + order.getString("buyer_message"));
        }
        return lines;
    }

    // ---- helpers

    /** The endpoint for an order of the user's (id): see {@link #buyerOrder}. */
    private static AppServer.Handler buyer(Api.FoundRow handler) {
        return Api.withRow(Request::user, ShopApi::buyerOrder, "订单不存在", handler);
    }

    /** The endpoint for an order of the user's shop (id): see {@link #sellerOrder}. */
    private static AppServer.Handler seller(Api.FoundRow handler) {
        return Api.withRow(Request::user, ShopApi::sellerOrder, "订单不存在", handler);
    }

    /** The user's order named by id, unless the user deleted it. */
    private static JSONObject buyerOrder(Request req, JSONObject user) {
        JSONObject order = req.store.row("orders", "order_id", req.p("id"));
        return order != null && user.getString("uid").equals(order.getString("uid"))
                && !"1".equals(order.getString("buyer_del")) ? order : null;
    }

    /** The order named by id if it is one of the user's shop. */
    private static JSONObject sellerOrder(Request req, JSONObject user) {
        JSONObject company = shop(req.store, user);
        JSONObject order = req.store.row("orders", "order_id", req.p("id"));
        return company != null && order != null && company.getString("company_id").equals(order.getString("company_id"))
                ? order : null;
    }

    private static JSONObject shop(Store store, JSONObject user) {
        JSONObject company = store.row("companies", "company_id", user.getString("company_id"));
        return company != null && user.getString("uid").equals(company.getString("uid")) ? company : null;
    }

    private static boolean in(JSONObject order, String... states) {
        return Arrays.asList(states).contains(order.getString("state"));
    }

    /** Closes an order: its stock, coupon and points go back. */
    private static void closeOrder(Store store, JSONObject order, String reason) {
        order.put("state", "5");
        order.put("reason", reason);
        for (Object o : order.getJSONArray("products")) {
            restock(store, (JSONObject) o, n(((JSONObject) o).get("nums")));
        }
        JSONObject buyer = store.row("users", "uid", order.getString("uid"));
        for (JSONObject owned : store.rows("user_coupons", "uid", order.getString("uid"))) {
            if (owned.getString("coupon_id").equals(order.getString("coupon_id")) && "1".equals(owned.getString("state"))) {
                owned.put("state", "0");
                break;
            }
        }
        buyer.put("score", String.valueOf(n(buyer.get("score")) + n(order.get("score"))));
        order.put("score", "0");
    }

    /** An express company of the seller module's list (config seller.express), as {express_id, title}. */
    private static JSONObject express(Store store, String id) {
        for (Object o : store.config("seller").getJSONArray("express")) {
            if (((JSONObject) o).getString("express_id").equals(id)) {
                JSONObject express = new JSONObject(true);
                express.put("express_id", id);
                express.put("title", ((JSONObject) o).getString("name"));
                return express;
            }
        }
        return null;
    }

    /** Adds delta to the stock of an order line's product and spec, or of its points product. */
    private static void restock(Store store, JSONObject line, int delta) {
        if ("1".equals(line.getString("score"))) {
            JSONObject points = store.row("score_products", "product_id", line.getString("goodid"));
            if (points != null) {
                points.put("num", String.valueOf(n(points.get("num")) + delta));
            }
            return;
        }
        JSONObject product = store.row("products", "product_id", line.getString("goodid"));
        JSONObject spec = product == null ? null : spec(product, line.getString("spec_id"));
        if (spec != null) {
            spec.put("stock", String.valueOf(n(spec.get("stock")) + delta));
            product.put("stock", String.valueOf(Math.max(0, n(product.get("stock")) + delta)));
        }
    }

    /** The seller module's shop_assets row of the shop, made when it has none. */
    private static JSONObject assets(Store store, String companyId) {
        JSONObject row = store.row("shop_assets", "company_id", companyId);
        if (row == null) {
            row = new JSONObject(true);
            row.put("company_id", companyId);
            row.put("balance", "0.00");
            store.table("shop_assets").add(row);
        }
        return row;
    }

    /** A points product of the member module made to look like a product with one spec: its price in money, its num. */
    private static JSONObject pointsProduct(Store store, String id) {
        JSONObject points = store.row("score_products", "product_id", id);
        if (points == null) {
            return null;
        }
        JSONObject spec = new JSONObject(true);
        spec.put("spec_id", "");
        spec.put("price", points.getString("score_price"));
        spec.put("stock", points.getString("num"));
        spec.put("img", "");
        JSONObject product = new JSONObject(true);
        for (String key : new String[]{"product_id", "company_id", "title", "img", "score"}) {
            product.put(key, points.getString(key));
        }
        product.put("status", "1");
        product.put("spec", new JSONArray(new ArrayList<Object>(Arrays.asList(spec))));
        return product;
    }

    /** The product a cart row buys: a products row, or for a points row (score "1") its points product. */
    private static JSONObject product(Store store, JSONObject row) {
        return "1".equals(row.getString("score")) ? pointsProduct(store, row.getString("product_id"))
                : store.row("products", "product_id", row.getString("product_id"));
    }

    private static void track(JSONObject order, String context) {
        JSONObject track = new JSONObject(true);
        track.put("context", context);
        track.put("time", now());
        order.getJSONArray("tracks").add(track);
    }

    private static JSONObject line(JSONObject order, String productId) {
        for (Object o : order.getJSONArray("products")) {
            if (((JSONObject) o).getString("goodid").equals(productId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The user's cart row of the product (or points product) and spec: a "buy now" row or a cart one. */
    private static JSONObject cartRow(Store store, JSONObject user, String productId, String specId, boolean buyNow,
                                      boolean points) {
        for (JSONObject row : store.rows("carts", "uid", user.getString("uid"))) {
            if (row.getString("product_id").equals(productId) && row.getString("spec_id").equals(specId)
                    && "1".equals(row.getString("buy_now")) == buyNow && "1".equals(row.getString("score")) == points) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject ownCart(Store store, JSONObject user, String subid) {
        JSONObject row = store.row("carts", "subid", subid);
        return row != null && user.getString("uid").equals(row.getString("uid")) && !"1".equals(row.getString("buy_now"))
                ? row : null;
    }

    /** The product's specs; a product without any is sold as one spec of its own price and stock (spec_id ""). */
    private static JSONArray specs(JSONObject product) {
        JSONArray specs = product.getJSONArray("spec");
        if (specs != null && !specs.isEmpty()) {
            return specs;
        }
        JSONObject only = new JSONObject(true);
        only.put("spec_id", "");
        only.put("price", product.getString("price"));
        only.put("stock", product.getString("stock"));
        only.put("img", "");
        JSONArray one = new JSONArray();
        one.add(only);
        return one;
    }

    private static JSONObject spec(JSONObject product, String specId) {
        for (Object o : specs(product)) {
            if (((JSONObject) o).getString("spec_id").equals(specId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** "规格:10kg", each spec name with its value. */
    private static String specInfo(JSONObject product, JSONObject spec) {
        if (product == null || spec == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String value = spec.getString("spec" + i);
            if (value != null && !value.isEmpty()) {
                parts.add(text(product.getString("title" + i)) + ":" + value);
            }
        }
        return String.join(" ", parts);
    }

    private static String picture(JSONObject product, JSONObject spec) {
        if (spec != null && spec.getString("img") != null && !spec.getString("img").isEmpty()) {
            return spec.getString("img");
        }
        return product == null ? "" : product.getString("img");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static double d(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int n(Object value) {
        return (int) d(value);
    }
}
