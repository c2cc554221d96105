// Part of the stand-in web service (see StubServer): start, account, Mine/points, addresses, shop and orders.
package net.velridex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers handlers on StubServer, keyed by request name, for the app's start, account, home,
 * points, address, shop and order calls. Each handler reads string fields from the request body
 * through Db.str, then reads or changes rows in Db's tables. It replies with a JsonObject carrying
 * "Code" (1 for success, 0 for failure, -1 only when the user has already signed in today) and
 * "Msg", plus any data. Daily task rewards are worked out when data is read: settleTasks runs from
 * the login replies, GetMY, integral, GetCollectRecords and GetPointsExchange, and credits each
 * task at most once a day by checking the "points" rows. Handlers share state only through Db, and
 * order amounts are taken from the product row, not from what the screen sent.
 */
final class AccountApi {

    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String SIGN_TASK = "签到送积分";
    private static final String SHARE_TASK = "分享送积分";
    private static final String BUY_TASK = "消费送积分";

    private AccountApi() {
    }

    static void register(StubServer server) {
        Db db = server.db;

        // ---- start ----
        server.on("GetVersion", body -> {
            JsonObject newest = null;
            for (JsonObject v : db.table("versions")) {
                if (newest == null || Db.num(v, "VersionNumber") > Db.num(newest, "VersionNumber")) newest = v;
            }
            JsonObject d = msg(1, "");
            d.add("VersionsFirst", newest == null ? new JsonObject() : newest.deepCopy());
            return d;
        });

        // ---- account ----
        server.on("RegGetVerCode", body -> {
            String tel = Db.str(body, "Tel");
            if (tel.isEmpty()) return msg(0, "手机号为空！");
            if (db.find("users", "Tel", tel) != null) return msg(0, "该手机号已注册");
            db.sendCode(tel);
            return msg(1, "验证码已发送");
        });
        server.on("GetVerCode", body -> sendCodeToUser(db, Db.str(body, "Tel")));
        server.on("PwdGetVerCode", body -> sendCodeToUser(db, Db.str(body, "Tel")));
        server.on("RegisterSave", body -> {
            String tel = Db.str(body, "Tel");
            if (db.find("users", "Tel", tel) != null) return msg(0, "该手机号已注册");
            if (!db.checkCode(tel, Db.str(body, "VerCode"))) return msg(0, "验证码错误");
            if (!Db.str(body, "Pwd").equals(Db.str(body, "ConfirmPwd"))) return msg(0, "两次密码输入不一致");
            JsonObject user = new JsonObject();
            user.addProperty("CustomerId", Db.newId());
            user.addProperty("Tel", tel);
            user.addProperty("Pwd", Db.str(body, "Pwd"));
            user.addProperty("NickName", "");
            user.addProperty("RealName", "");
            user.addProperty("Sex", "");
            user.addProperty("Age", "");
            user.addProperty("Education", "");
            user.addProperty("UserPhoto", "");
            user.addProperty("Points", 0);
            user.addProperty("CreatedDate", Db.now());
            db.insert("users", user);
            return msg(1, "注册成功");
        });
        server.on("ResetPwd", body -> {
            String tel = Db.str(body, "Tel");
            JsonObject user = db.find("users", "Tel", tel);
            if (user == null) return msg(0, "该手机号未注册");
            if (!db.checkCode(tel, Db.str(body, "VerCode"))) return msg(0, "验证码错误");
            if (!Db.str(body, "Pwd").equals(Db.str(body, "ConfirmPwd"))) return msg(0, "两次密码输入不一致");
            user.addProperty("Pwd", Db.str(body, "Pwd"));
            return msg(1, "密码重置成功");
        });
        server.on("Login", body -> {
            JsonObject user = db.find("users", "Tel", Db.str(body, "Tel"));
            if (user == null) return msg(0, "该手机号未注册");
            if (!Db.str(user, "Pwd").equals(Db.str(body, "Pwd"))) return msg(0, "密码错误");
            return userInfo(db, user, "登录成功");
        });
        server.on("CodeLogin", body -> {
            String tel = Db.str(body, "Tel");
            JsonObject user = db.find("users", "Tel", tel);
            if (user == null) return msg(0, "该手机号未注册");
            if (!db.checkCode(tel, Db.str(body, "VerCode"))) return msg(0, "验证码错误");
            return userInfo(db, user, "登录成功");
        });
        server.on("GetCustomerInfo", body -> {
            JsonObject user = db.user(Db.str(body, "CustomerId"));
            return user == null ? msg(0, "用户不存在") : userInfo(db, user, "");
        });
        server.on("GetPersonal", body -> {
            JsonObject user = db.user(Db.str(body, "CustomerId"));
            JsonObject d = msg(user == null ? 0 : 1, user == null ? "用户不存在" : "");
            JsonArray list = new JsonArray();
            if (user != null) {
                JsonObject p = new JsonObject();
                p.addProperty("CreateUserName", Db.str(user, "NickName"));
                p.addProperty("Sex", Db.str(user, "Sex"));
                p.addProperty("Age", Db.str(user, "Age"));
                p.addProperty("Education", Db.str(user, "Education"));
                if (!Db.str(user, "WeChatName").isEmpty()) p.addProperty("WeChatName", Db.str(user, "WeChatName"));
                p.addProperty("Tel", Db.str(user, "Tel"));
                p.addProperty("UserPhoto", Db.str(user, "UserPhoto"));
                list.add(p);
            }
            d.add("list", list);
            return d;
        });
        server.on("SavePersonal", body -> {
            JsonObject user = db.user(Db.str(body, "CustomerId"));
            if (user == null) return msg(0, "用户不存在");
            // Each screen sends only the field it changes; the others come as "".
            String[][] fields = {{"CreateUserName", "NickName"}, {"Sex", "Sex"}, {"Age", "Age"},
                    {"Education", "Education"}, {"UserPhoto", "UserPhoto"}};
            for (String[] f : fields) {
                if (!Db.str(body, f[0]).isEmpty()) user.addProperty(f[1], Db.str(body, f[0]));
            }
            return msg(1, "保存成功");
        });
        server.on("GetMY", body -> {
            String id = Db.str(body, "CustomerId");
            JsonObject user = db.user(id);
            settleTasks(db, id);
            JsonObject d = msg(user == null ? 0 : 1, user == null ? "用户不存在" : "");
            JsonObject cus = new JsonObject();
            cus.addProperty("UserPhoto", Db.str(user, "UserPhoto"));
            cus.addProperty("CreateUserName", Db.str(user, "NickName"));
            cus.addProperty("DQB", db.points(id));
            d.add("CusDqb", cus);
            d.addProperty("SignInDayNum", signInDays(db, id));
            d.addProperty("Grade", db.where("orders", o -> id.equals(Db.str(o, "CustomerId")) && paid(o)).isEmpty() ? "普通学员" : "VIP学员");
            d.addProperty("Issign", signedOn(db, id, Db.today()) ? 1 : 0);
            JsonArray week = new JsonArray();
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                if (signedOn(db, id, monday.plusDays(i).toString())) {
                    JsonObject day = new JsonObject();
                    day.addProperty("Date", WEEK[i]);
                    week.add(day);
                }
            }
            d.add("list", week);
            return d;
        });
        // WeChat binding needs the openid checked with WeChat, which this service cannot do.
        server.on("OutWechatSuccessInfo", body -> msg(0, "微信授权信息校验失败，绑定未成功"));

        // ---- home ----
        server.on("GetBannerList", body -> {
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject b : db.table("banners")) {
                JsonObject o = new JsonObject();
                o.addProperty("BannerId", Db.str(b, "BannerId"));
                o.addProperty("BannerUrl", url(Db.str(b, "BannerUrl")));
                list.add(o);
            }
            d.add("list", list);
            return d;
        });
        server.on("GetIntensiveCourse", body -> products(db, p -> p.has("IsRecommend") && p.get("IsRecommend").getAsBoolean()));

        // ---- Mine / points ----
        server.on("SaveSign", body -> sign(db, Db.str(body, "CustomerId")));
        server.on("SaveSignIn", body -> sign(db, Db.str(body, "CustomerId")));
        server.on("GetGhare", body -> {
            String id = Db.str(body, "CustomerId");
            if (db.user(id) != null) {
                boolean first = db.where("shares", s -> id.equals(Db.str(s, "CustomerId"))
                        && Db.str(s, "Date").startsWith(Db.today())).isEmpty();
                JsonObject s = new JsonObject();
                s.addProperty("CustomerId", id);
                s.addProperty("Date", Db.now());
                db.insert("shares", s);
                if (first) db.addPoints(id, reward(db, SHARE_TASK), SHARE_TASK);
            }
            JsonObject d = msg(1, "");
            JsonObject poster = db.table("share").isEmpty() ? null : db.table("share").get(0);
            d.addProperty("Url", url(Db.str(poster, "Poster")));
            return d;
        });
        server.on("integral", body -> {
            String id = Db.str(body, "CustomerId");
            settleTasks(db, id);
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject t : db.table("tasks")) {
                JsonObject o = new JsonObject();
                o.addProperty("TaskName", Db.str(t, "TaskName"));
                o.addProperty("TaskReward", Db.num(t, "TaskReward"));
                o.addProperty("Iscomplete", doneToday(db, id, Db.str(t, "TaskName")) ? 1 : 0);
                list.add(o);
            }
            d.add("list", list);
            return d;
        });
        server.on("GetPointsMall", body -> {
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject m : db.table("mall")) {
                JsonObject o = new JsonObject();
                o.addProperty("ProductId", Db.str(m, "ProductId"));
                o.addProperty("ProductName", Db.str(m, "ProductName"));
                o.addProperty("PictureUrl", url(Db.str(m, "PictureUrl")));
                o.addProperty("ExchangeIntegral", Db.num(m, "ExchangeIntegral"));
                list.add(o);
            }
            d.add("list", list);
            return d;
        });
        server.on("GetPointsExchange", body -> {
            String id = Db.str(body, "CustomerId");
            if (db.user(id) == null) return msg(0, "请先登录");
            JsonObject item = db.find("mall", "ProductId", Db.str(body, "ProductId"));
            if (item == null) return msg(0, "该商品不存在");
            settleTasks(db, id);
            int cost = Db.num(item, "ExchangeIntegral");
            String name = Db.str(item, "ProductName");
            if (!db.addPoints(id, -cost, "兑换" + name)) return msg(0, "积分不足，无法兑换");
            JsonObject e = new JsonObject();
            e.addProperty("ExchangeId", Db.newId());
            e.addProperty("CustomerId", id);
            e.addProperty("ProductId", Db.str(item, "ProductId"));
            e.addProperty("ProductName", name);
            e.addProperty("DQB", cost);
            e.addProperty("CreatedTime", Db.now());
            db.insert("exchanges", e);
            return msg(1, "兑换成功");
        });
        server.on("GetCollectRecords", body -> {
            String id = Db.str(body, "CustomerId");
            settleTasks(db, id);
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject p : newestFirst(db.where("points", r -> id.equals(Db.str(r, "CustomerId"))), "Date")) {
                JsonObject o = new JsonObject();
                o.addProperty("TaskName", Db.str(p, "Reason"));
                o.addProperty("FinishDate", Db.str(p, "Date"));
                o.addProperty("ReceiveDQB", Db.num(p, "Points"));
                list.add(o);
            }
            d.add("list", list);
            return d;
        });
        server.on("GetExchangeDetails", body -> {
            String id = Db.str(body, "CustomerId");
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject e : newestFirst(db.where("exchanges", r -> id.equals(Db.str(r, "CustomerId"))), "CreatedTime")) {
                JsonObject o = new JsonObject();
                o.addProperty("TaskName", "兑换" + Db.str(e, "ProductName"));
                o.addProperty("CreatedTime", Db.str(e, "CreatedTime"));
                o.addProperty("DQB", Db.num(e, "DQB"));
                list.add(o);
            }
            d.add("list", list);
            return d;
        });

        // ---- addresses ----
        server.on("GetAddressList", body -> {
            String id = Db.str(body, "CustomerId");
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject a : addresses(db, id)) {
                JsonObject o = a.deepCopy();
                o.remove("CustomerId");
                list.add(o);
            }
            d.add("list", list);
            return d;
        });
        server.on("SaveAddress", body -> {
            String id = Db.str(body, "CustomerId");
            if (db.user(id) == null) return msg(0, "请先登录");
            String[] fields = {"Consignee", "Phone", "ProviceName", "CityName", "DetailedAddress", "ProviceId", "CityId"};
            String addressId = Db.str(body, "AddressId");
            JsonObject a;
            if (addressId.isEmpty()) {
                a = new JsonObject();
                a.addProperty("AddressId", Db.newId());
                a.addProperty("CustomerId", id);
                for (String f : fields) a.addProperty(f, Db.str(body, f));
                a.addProperty("IsDefault", addresses(db, id).isEmpty());
                db.insert("addresses", a);
            } else {
                a = address(db, id, addressId);
                if (a == null) return msg(0, "该地址不存在");
                // An edit keeps what the form leaves blank.
                for (String f : fields) {
                    if (!Db.str(body, f).isEmpty()) a.addProperty(f, Db.str(body, f));
                }
            }
            JsonObject d = msg(1, "保存成功");
            d.addProperty("AddressId", Db.str(a, "AddressId"));
            return d;
        });
        server.on("DeleteAddressPersonal", body -> {
            String id = Db.str(body, "CustomerId");
            JsonObject a = address(db, id, Db.str(body, "AddressId"));
            if (a == null) return msg(0, "该地址不存在");
            db.table("addresses").remove(a);
            List<JsonObject> rest = addresses(db, id);
            if (a.get("IsDefault").getAsBoolean() && !rest.isEmpty()) rest.get(0).addProperty("IsDefault", true);
            return msg(1, "删除成功");
        });
        server.on("SetPersonalDefaultAddress", body -> {
            String id = Db.str(body, "CustomerId");
            // Unticking the default sends an empty id: one address always stays the default.
            if (Db.str(body, "AddressId").isEmpty()) return msg(0, "请保留一个默认地址");
            JsonObject a = address(db, id, Db.str(body, "AddressId"));
            if (a == null) return msg(0, "该地址不存在");
            for (JsonObject other : addresses(db, id)) other.addProperty("IsDefault", other == a);
            return msg(1, "设置成功");
        });

        // ---- shop & orders ----
        server.on("GetProductLists", body -> {
            String course = Db.str(body, "CourseId");
            return products(db, p -> course.isEmpty() || course.equals(Db.str(p, "CourseId")));
        });
        server.on("GetAPPProductDetails", body -> {
            JsonObject p = db.find("products", "ProductId", Db.str(body, "ProductId"));
            JsonObject d = msg(p == null ? 0 : 1, p == null ? "该商品不存在" : "");
            JsonArray teachers = new JsonArray();
            if (p != null) {
                JsonObject first = new JsonObject();
                first.addProperty("ProductId", Db.str(p, "ProductId"));
                first.addProperty("ProductName", Db.str(p, "ProductName"));
                first.addProperty("Remark", Db.str(p, "Remark"));
                first.addProperty("PhoneProductDetails", Db.str(p, "PhoneProductDetails"));
                first.addProperty("PictureUrl", url(Db.str(p, "PictureUrl")));
                first.addProperty("UnitAmount", money(p, "UnitAmount"));
                first.addProperty("DiscountAmount", money(p, "DiscountAmount"));
                // Both detail screens read the current (discounted) price under "VideoName".
                first.addProperty("VideoName", money(p, "DiscountAmount"));
                d.add("ProductFirst", first);
                JsonObject video = new JsonObject();
                video.addProperty("VideoName", Db.str(p, "VideoName"));
                video.addProperty("VedioUrl", url(Db.str(p, "VedioUrl")));
                d.add("VideoFirst", video);
                for (JsonElement t : p.getAsJsonArray("Teachers")) {
                    JsonObject o = t.getAsJsonObject().deepCopy();
                    o.addProperty("PictureUrl", url(Db.str(o, "PictureUrl")));
                    teachers.add(o);
                }
            }
            d.add("list", teachers);
            return d;
        });
        server.on("SavePO", body -> {
            String id = Db.str(body, "CustomerId");
            if (db.user(id) == null) return msg(0, "请先登录");
            JsonObject p = db.find("products", "ProductId", Db.str(body, "ProductId"));
            if (p == null) return msg(0, "该商品不存在");
            // The amounts come from the product, whatever the screen sent.
            JsonObject o = new JsonObject();
            String poId = Db.newId();
            o.addProperty("OrderId", poId);
            o.addProperty("POId", poId);
            o.addProperty("PONo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%04d", db.table("orders").size() + 1));
            o.addProperty("CustomerId", id);
            o.addProperty("ProductId", Db.str(p, "ProductId"));
            o.addProperty("ProductName", Db.str(p, "ProductName"));
            o.addProperty("UnitAmount", Double.parseDouble(money(p, "UnitAmount")));
            o.addProperty("DiscountAmount", Double.parseDouble(money(p, "DiscountAmount")));
            o.addProperty("TotalAmount", Double.parseDouble(money(p, "DiscountAmount")));
            o.addProperty("Paid", false);
            o.addProperty("CreatedDate", Db.now());
            o.addProperty("CreatedTime", System.currentTimeMillis());
            db.insert("orders", o);
            JsonObject d = msg(1, "下单成功");
            d.addProperty("POId", poId);
            d.addProperty("PONo", Db.str(o, "PONo"));
            d.addProperty("ProductName", Db.str(p, "ProductName"));
            d.addProperty("UnitAmount", money(p, "UnitAmount"));
            d.addProperty("DiscountAmount", money(p, "DiscountAmount"));
            d.addProperty("TotalAmount", money(p, "DiscountAmount"));
            return d;
        });
        // Payment requests: neither SDK can complete a payment here, so the order stays unpaid.
        server.on("GetPayInfo", body -> {
            JsonObject o = db.find("orders", "POId", Db.str(body, "POId"));
            if (o == null) return msg(0, "订单不存在");
            if (paid(o)) return msg(0, "订单已支付");
            Map<String, String> req = new LinkedHashMap<>();
            req.put("appid", "WECHAT_APP_ID_PLACEHOLDER");
            req.put("noncestr", Long.toHexString(new Random().nextLong()));
            req.put("package", "Sign=WXPay");
            req.put("partnerid", "WECHAT_PARTNER_ID_PLACEHOLDER");
            // A real WeChat app payment needs a prepayid issued by WeChat's own order API, and the
            // real appid and partnerid. Here the prepayid is built locally as "wx" plus the order
            // number, and both ids are placeholders, so the WeChat SDK cannot open a payment from
            // these fields.
            req.put("prepayid", "wx" + Db.str(o, "PONo"));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("sign", digest(join(req)));
            JsonObject datas = new JsonObject();
            req.forEach(datas::addProperty);
            JsonObject d = msg(1, "");
            d.add("Datas", datas);
            return d;
        });
        server.on("AliPaySub", body -> {
            JsonObject o = db.find("orders", "POId", Db.str(body, "POId"));
            if (o == null) return msg(0, "订单不存在");
            if (paid(o)) return msg(0, "订单已支付");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", Db.str(o, "PONo"));
            biz.addProperty("total_amount", String.format("%.2f", o.get("TotalAmount").getAsDouble()));
            biz.addProperty("subject", Db.str(o, "ProductName"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> req = new LinkedHashMap<>();
            req.put("app_id", "ALIPAY_APP_ID_PLACEHOLDER");
            req.put("biz_content", biz.toString());
            req.put("charset", "utf-8");
            req.put("method", "alipay.trade.app.pay");
            // For Alipay, sign_type RSA2 means a Base64 RSA-SHA256 signature made with the
            // merchant's private key. The "sign" added below is digest's uppercase hex MD5 of the
            // joined fields instead, so this order string only has the shape of a real one.
            req.put("sign_type", "RSA2");
            req.put("timestamp", Db.now());
            req.put("version", "1.0");
            req.put("sign", digest(join(req)));
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) {
                if (s.length() > 0) s.append('&');
                s.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
            JsonObject d = msg(1, "");
            d.addProperty("Datas", s.toString());
            return d;
        });
        server.on("GetMyOrder", body -> {
            String id = Db.str(body, "CustomerId");
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(db.where("orders", r -> id.equals(Db.str(r, "CustomerId"))), "CreatedDate")) {
                list.add(orderRow(o));
            }
            d.add("list", list);
            return d;
        });
        server.on("GetMyOrderDetails", body -> {
            JsonObject o = db.find("orders", "POId", Db.str(body, "POId"));
            if (o == null || !Db.str(o, "CustomerId").equals(Db.str(body, "CustomerId"))) return msg(0, "订单不存在");
            JsonObject d = orderRow(o);
            d.addProperty("Code", 1);
            d.addProperty("Msg", "");
            d.addProperty("ProductId", Db.str(o, "ProductId"));
            d.addProperty("UnitAmount", o.get("UnitAmount").getAsDouble());
            d.addProperty("DiscountAmount", o.get("DiscountAmount").getAsDouble());
            return d;
        });
        server.on("GetCourseList", body -> {
            JsonObject d = msg(1, "");
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : db.table("products")) {
                if (seen.contains(Db.str(p, "CourseId"))) continue;
                seen.add(Db.str(p, "CourseId"));
                JsonObject o = new JsonObject();
                o.addProperty("CourseId", Db.str(p, "CourseId"));
                o.addProperty("CourseName", Db.str(p, "CourseName"));
                list.add(o);
            }
            d.add("list", list);
            return d;
        });
    }

    /** The reply to an upload (flat, no "d"): the stored files' URLs, comma-joined, as vo/PostimgVO reads it. */
    static Object uploaded(Db db, java.util.Map<String, String> params, java.util.List<String> names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) urls.add(StubServer.fileUrl(name));
        JsonObject reply = new JsonObject();
        reply.addProperty("PhotoPic", String.join(",", urls));
        return reply;
    }

    private static JsonObject msg(int code, String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("Code", code);
        d.addProperty("Msg", msg);
        return d;
    }

    private static String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : StubServer.fileUrl(name);
    }

    /** A price as the screens show and parse it: "980", "99.5". */
    private static String money(JsonObject row, String field) {
        double v = row.get(field).getAsDouble();
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static JsonObject sendCodeToUser(Db db, String tel) {
        if (tel.isEmpty()) return msg(0, "手机号为空！");
        if (db.find("users", "Tel", tel) == null) return msg(0, "该手机号未注册");
        db.sendCode(tel);
        return msg(1, "验证码已发送");
    }

    private static JsonObject userInfo(Db db, JsonObject user, String text) {
        String id = Db.str(user, "CustomerId");
        settleTasks(db, id);
        JsonObject info = new JsonObject();
        info.addProperty("UserId", id);
        info.addProperty("RealName", Db.str(user, "RealName"));
        info.addProperty("Tel", Db.str(user, "Tel"));
        info.addProperty("SignInDayNum", signInDays(db, id));
        info.addProperty("DQB", db.points(id));
        JsonObject d = msg(1, text);
        d.add("UserInfo", info);
        return d;
    }

    // ---- sign-in and daily tasks ----

    private static JsonObject sign(Db db, String id) {
        if (db.user(id) == null) return msg(0, "请先登录");
        if (signedOn(db, id, Db.today())) return msg(-1, "您今天已签到");
        JsonObject s = new JsonObject();
        s.addProperty("CustomerId", id);
        s.addProperty("Date", Db.today());
        db.insert("signs", s);
        db.addPoints(id, reward(db, SIGN_TASK), SIGN_TASK);
        return msg(1, "签到成功");
    }

    private static boolean signedOn(Db db, String id, String day) {
        return !db.where("signs", s -> id.equals(Db.str(s, "CustomerId")) && day.equals(Db.str(s, "Date"))).isEmpty();
    }

    /** Consecutive days signed, up to today (or up to yesterday while today is still open). */
    private static int signInDays(Db db, String id) {
        LocalDate day = LocalDate.now();
        if (!signedOn(db, id, day.toString())) day = day.minusDays(1);
        int n = 0;
        while (signedOn(db, id, day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static int reward(Db db, String task) {
        return Db.num(db.find("tasks", "TaskName", task), "TaskReward");
    }

    /** Whether the user did today what the task asks; each task reads the table its action writes. */
    private static boolean doneToday(Db db, String id, String task) {
        String today = Db.today();
        switch (task) {
            case SIGN_TASK:
                return signedOn(db, id, today);
            case SHARE_TASK:
                return any(db, "shares", id, "Date", today);
            case "做题送积分":
                return any(db, "exam_log", id, "Date", today);
            case "发帖送积分":
                return !db.where("posts", r -> id.equals(Db.str(r, "CustomerID")) && Instant.ofEpochMilli(
                        Db.str(r, "CreatedMs").isEmpty() ? 0 : r.get("CreatedMs").getAsLong())
                        .atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(today)).isEmpty();
            case "每日听课送积分":
                return any(db, "lectureViews", id, "Date", today);
            case BUY_TASK:
                return !db.where("orders", o -> id.equals(Db.str(o, "CustomerId")) && paid(o)
                        && Db.str(o, o.has("PaidDate") ? "PaidDate" : "CreatedDate").startsWith(today)).isEmpty();
            default:
                return false;
        }
    }

    private static boolean any(Db db, String table, String id, String dateField, String today) {
        return !db.where(table, r -> id.equals(Db.str(r, "CustomerId")) && Db.str(r, dateField).startsWith(today)).isEmpty();
    }

    /** Gives each task done today its reward once (a row in "points" with the task's name dated today). */
    private static void settleTasks(Db db, String id) {
        if (db.user(id) == null) return;
        for (JsonObject t : db.table("tasks")) {
            String task = Db.str(t, "TaskName");
            boolean rewarded = !db.where("points", p -> id.equals(Db.str(p, "CustomerId"))
                    && task.equals(Db.str(p, "Reason")) && Db.str(p, "Date").startsWith(Db.today())).isEmpty();
            if (!rewarded && doneToday(db, id, task)) db.addPoints(id, Db.num(t, "TaskReward"), task);
        }
    }

    // ---- helpers for lists ----

    private static JsonObject products(Db db, java.util.function.Predicate<JsonObject> test) {
        JsonObject d = msg(1, "");
        JsonArray list = new JsonArray();
        for (JsonObject p : db.where("products", test)) {
            JsonObject o = new JsonObject();
            o.addProperty("ProductId", Db.str(p, "ProductId"));
            o.addProperty("CourseId", Db.str(p, "CourseId"));
            o.addProperty("ProductName", Db.str(p, "ProductName"));
            o.addProperty("PictureUrl", url(Db.str(p, "PictureUrl")));
            o.addProperty("UnitAmount", money(p, "UnitAmount"));
            o.addProperty("DiscountAmount", money(p, "DiscountAmount"));
            list.add(o);
        }
        d.add("list", list);
        return d;
    }

    private static List<JsonObject> addresses(Db db, String id) {
        return db.where("addresses", a -> id.equals(Db.str(a, "CustomerId")));
    }

    private static JsonObject address(Db db, String id, String addressId) {
        JsonObject a = db.find("addresses", "AddressId", addressId);
        return a != null && id.equals(Db.str(a, "CustomerId")) ? a : null;
    }

    private static JsonObject orderRow(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("POId", Db.str(o, "POId"));
        r.addProperty("PONo", Db.str(o, "PONo"));
        // OrderAdapter reads the date in the service's "/Date(<ms>)/" form.
        r.addProperty("CreatedDate", "/Date(" + Db.str(o, "CreatedTime") + ")/");
        r.addProperty("TotalAmount", o.get("TotalAmount").getAsDouble());
        r.addProperty("ProductName", Db.str(o, "ProductName"));
        r.addProperty("Paid", paid(o));
        return r;
    }

    /** Rows by the date field, newest first; rows of the same second, the last stored first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((JsonObject r) -> Db.str(r, field)).reversed());
        return sorted;
    }

    private static boolean paid(JsonObject order) {
        return order.has("Paid") && order.get("Paid").getAsBoolean();
    }

    private static String join(Map<String, String> params) {
        StringBuilder s = new StringBuilder();
        params.forEach((k, v) -> s.append(s.length() == 0 ? "" : "&").append(k).append('=').append(v));
        return s.toString();
    }

    /** Stands where the service puts its signature; no key is held here, so no SDK can accept it. */
    private static String digest(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder s = new StringBuilder();
        for (byte b : hash) s.append(String.format("%02X", b));
        return s.toString();
    }
}
