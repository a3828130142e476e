// Part of the backend stand-in (see BackendState): the paths of membership, invoices, earnings, promotion, notices and settings.
//
// Prices (the app's table): 1, 3, 6 or 12 months cost 10, 30, 60 or 120 yuan.
// Membership orders: saveOrder keeps a new order of the user as its data names it (months, amount,
// payType, orderType); months outside the table, or an amount that is not their price, are
// refused. appOrder answers pay parameters for the user's unpaid order named by orderId (else
// code 0). An order is paid when the payment provider's notice named it (BackendState.paid; only
// a test sends one) or when it was renewed from earnings. Each paid order, oldest first, runs its
// months from the later of its creation and the previous due date: the last end is the due date
// (dueTime, yyyy-MM-dd) and alreadyHavel is the days from the first start to it. getPersonal
// (BackendState) carries these with the user's push code, download link, profit (all earnings)
// and spreadUserNum (the people who joined under the user). getApiOrderList lists the paid
// orders, newest first, with their terms (startTime, endTime).
// Invoices: selectIsInvoiceRecord lists the orders paid by payment (payType 1 or 2) that no invoice
// holds yet; insertInvoiceInfo takes such orders (orderId, comma-joined, each once) with a title
// (titleName; titleType 1 = company, which needs taxNum) and a mail, and keeps one invoice of their
// total, issued at once (invoiceStatus 2), else code 0. selectInvoiceRecordhistory pages the user's
// invoices (10 a page, newest first, filtered by invoiceStatus when sent); InvoicePreview answers
// the invoice of invoiceId.
// Promotion: each user's push code is "TG" + userId and the download link carries it. A person
// joins under a push code once, when registered through that link (joinUnder, called by the
// registration that the download page would make; that page can't be had); the rows are kept in
// the promoter's records under the spread-tree path. selectUserSpreadTree answers the people who joined under the
// user and, under each, those who joined under them (status 1 while their membership runs).
// Earnings: a promoter earns 20% of every paid order of each person who joined directly under
// them, dated by the order's creation. getIncomeInfo: incomeAll = all earnings, incomeDay = those
// of today, incomeOut = 0 (nothing is withdrawn: no payout account can be bound),
// incomeBalance = incomeAll less what renewals took. getApiIncomeRecordList pages these rows (10
// a page, newest first, month yyyy-MM when sent). incomeRenewal (months) keeps a paid order of
// payType 3 when the balance covers the price, else code 0. The withdrawal records
// (queryUserOutMoneyList) and the payout accounts (queryUserAccount) stay empty.
// System notices to a user: nothing here sends one, so selectUserNews lists none and
// updateUserNoticeStatus finds no notice to mark read.
// App version (getVersion, plain field appFlag): the newest release published on the "version"
// list for that appFlag (BackendServer.publish), data plain (type "NO"); none published: code 0.
// A release may carry its package's bytes ("package", byte[]), which getVersion leaves out: the
// newest release with a package whose downloadUrl has the request's path (the host is not looked
// at) answers that package (application/vnd.android.package-archive).
package com.rallator.pyramidchain.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberPaths implements BackendState.Paths {
    /** Under this path a promoter's records keep the people who joined under them (userId, createTime). */
    static final String SPREAD = "api/system/ServiceSpread/selectUserSpreadTree";
    private static final Map<String, Object> PRICES = BackendState.item("1", "10", "3", "30", "6", "60", "12", "120");
    private static final BigDecimal SHARE = new BigDecimal("0.20");
    private static final String DOWNLOAD = "http://download.example/register?pushCode=";
    private final BackendState state;
    /** userId -> the user's membership orders, newest first. */
    private final Map<String, List<Map<String, Object>>> orders = new HashMap<>();
    /** userId -> the user's invoices, newest first. */
    private final Map<String, List<Map<String, Object>>> invoices = new HashMap<>();

    MemberPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/system/order/saveOrder":
            case "api/system/appOrder":
            case "api/system/order/incomeRenewal":
            case "api/system/order/getApiOrderList":
            case "api/system/AppSpread/selectIsInvoiceRecord":
                return user == null ? state.expired() : order(r, user);
            case "api/system/AppSpread/insertInvoiceInfo":
                return user == null ? state.expired() : invoice(r, user);
            case "api/system/AppSpread/selectInvoiceRecordhistory":
                if (user == null) {
                    return state.expired();
                }
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> inv : invoices.getOrDefault(user.userId, Collections.emptyList())) {
                    if (r.text("invoiceStatus").isEmpty() || r.text("invoiceStatus").equals(inv.get("invoiceStatus"))) {
                        mine.add(inv);
                    }
                }
                return state.ok(state.gson.toJson(BackendState.item("pageNum", page(r), "list", page(mine, r))));
            case "api/system/AppSpread/InvoicePreview":
                if (user == null) {
                    return state.expired();
                }
                for (Map<String, Object> inv : invoices.getOrDefault(user.userId, Collections.emptyList())) {
                    if (inv.get("invoiceId").equals(r.text("invoiceId"))) {
                        return state.ok(state.gson.toJson(inv));
                    }
                }
                return state.json(BackendState.envelope(0, "发票不存在", null));
            case "api/system/order/getIncomeInfo":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("incomeAll", money(earned(user, "")),
                        "incomeDay", money(earned(user, day(System.currentTimeMillis()))), "incomeOut", "0.00", "incomeBalance", money(balance(user)))));
            case "api/system/order/getApiIncomeRecordList":
                if (user == null) {
                    return state.expired();
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> row : incomes(user)) {
                    if (((String) row.get("incomeTime")).startsWith(r.text("month"))) {
                        rows.add(row);
                    }
                }
                return state.ok(state.gson.toJson(BackendState.item("incomeList", BackendState.item("pageNum", page(r),
                        "total", String.valueOf(rows.size()), "list", page(rows, r)))));
            case "api/system/queryUserOutMoneyList":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("incomeList",
                        BackendState.item("pageNum", "1", "list", new ArrayList<>()))));
            case "api/system/queryUserAccount":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("list", new ArrayList<>())));
            case SPREAD:
                return user == null ? state.expired() : state.ok(state.gson.toJson(tree(user, user.created, 0)));
            case "api/system/AppSpread/selectUserNews":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", null)));
            case "api/system/AppSpread/updateUserNoticeStatus":
                return user == null ? state.expired() : state.json(BackendState.envelope(0, "消息不存在", null));
            case "api/system/open/version/getVersion":
                for (Map<String, Object> release : state.newestFirst("version")) {
                    if (String.valueOf(release.get("appFlag")).equals(r.params.get("appFlag"))) {
                        Map<String, Object> shown = new LinkedHashMap<>(release);
                        shown.remove("package");
                        Map<String, Object> reply = BackendState.envelope(1, "成功", shown);
                        reply.put("type", "NO");
                        return state.json(reply);
                    }
                }
                return state.json(BackendState.envelope(0, "暂无版本信息", null));
            default:
                return download(r.path);
        }
    }

    /** The package of the newest release that carries one at this path of its downloadUrl, or null. */
    private BackendState.Reply download(String path) {
        for (Map<String, Object> release : state.newestFirst("version")) {
            String url = String.valueOf(release.get("downloadUrl"));
            try {
                if (release.get("package") instanceof byte[] && ("/" + path).equals(URI.create(url).getPath())) {
                    return new BackendState.Reply(200, "application/vnd.android.package-archive", (byte[]) release.get("package"));
                }
            } catch (IllegalArgumentException e) {
                // not an address: no package is served for it
            }
        }
        return null;
    }

    private BackendState.Reply order(BackendState.Request r, BackendState.User user) {
        List<Map<String, Object>> mine = orders.computeIfAbsent(user.userId, k -> new ArrayList<>());
        String months = r.text("months");
        switch (r.path) {
            case "api/system/order/saveOrder":
                if (!PRICES.containsKey(months) || !PRICES.get(months).equals(r.text("amount"))) {
                    return state.json(BackendState.envelope(0, "套餐或金额有误", null));
                }
                Map<String, Object> order = newOrder(user, months, r.text("amount"), r.text("payType"), r.text("orderType"));
                return state.ok((String) order.get("orderId"));
            case "api/system/appOrder":
                for (Map<String, Object> o : mine) {
                    if (o.get("orderId").equals(r.text("orderId")) && !paid(o)) {
                        String id = (String) o.get("orderId");
                        return state.json(BackendState.envelope(1, "成功", BackendState.item("orderStr", "out_trade_no=" + id
                                + "&total_amount=" + o.get("amount"), "prepayid", id, "noncestr", state.newId(16),
                                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "")));
                    }
                }
                return state.json(BackendState.envelope(0, "订单不存在或已支付", null));
            case "api/system/order/incomeRenewal":
                if (!PRICES.containsKey(months)) {
                    return state.json(BackendState.envelope(0, "套餐有误", null));
                }
                if (balance(user).compareTo(new BigDecimal((String) PRICES.get(months))) < 0) {
                    return state.json(BackendState.envelope(0, "可用收益不足，无法续费", null));
                }
                newOrder(user, months, (String) PRICES.get(months), "3", r.text("orderType"));
                return state.ok("");
            case "api/system/order/getApiOrderList":
                List<Map<String, Object>> paid = paidOrders(user.userId);
                Collections.reverse(paid);
                return state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", paid.isEmpty() ? null : paid)));
            default:
                List<Map<String, Object>> open = invoiceable(user);
                return state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", open.isEmpty() ? null : open)));
        }
    }

    private Map<String, Object> newOrder(BackendState.User user, String months, String amount, String payType, String orderType) {
        long now = System.currentTimeMillis();
        Map<String, Object> order = BackendState.item("orderId", state.newId(20), "userId", user.userId, "months", months,
                "month", months, "description", "会员" + months + "个月", "amount", amount, "payType", payType,
                "orderType", orderType, "createTime", time(now), "createdTime", now, "status", "0");
        orders.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(0, order);
        return order;
    }

    private boolean paid(Map<String, Object> order) {
        return "3".equals(order.get("payType")) || state.paid((String) order.get("orderId"));
    }

    /** The user's paid orders, oldest first, each with its term (startTime, endTime; start and end in ms). */
    private List<Map<String, Object>> paidOrders(String userId) {
        List<Map<String, Object>> mine = new ArrayList<>(orders.getOrDefault(userId, Collections.emptyList()));
        Collections.reverse(mine);
        List<Map<String, Object>> out = new ArrayList<>();
        long due = 0;
        for (Map<String, Object> o : mine) {
            if (paid(o)) {
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(Math.max((Long) o.get("createdTime"), due));
                Map<String, Object> row = new LinkedHashMap<>(o);
                row.put("status", "1");
                row.put("start", end.getTimeInMillis());
                row.put("startTime", day(end.getTimeInMillis()));
                end.add(Calendar.MONTH, Integer.parseInt((String) o.get("months")));
                due = end.getTimeInMillis();
                row.put("end", due);
                row.put("endTime", day(due));
                out.add(row);
            }
        }
        return out;
    }

    /** The member fields of the user record (getPersonal). */
    Map<String, Object> member(BackendState.User u) {
        List<Map<String, Object>> paid = paidOrders(u.userId);
        long start = paid.isEmpty() ? 0 : (Long) paid.get(0).get("start");
        long due = paid.isEmpty() ? 0 : (Long) paid.get(paid.size() - 1).get("end");
        return BackendState.item("dueTime", paid.isEmpty() ? null : day(due), "alreadyHavel", String.valueOf((due - start) / 86400000L),
                "pushCode", pushCode(u), "downloadUrl", DOWNLOAD + pushCode(u), "profit", money(earned(u, "")),
                "spreadUserNum", String.valueOf(joined(u).size()));
    }

    private List<Map<String, Object>> invoiceable(BackendState.User user) {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> o : paidOrders(user.userId)) {
            boolean invoiced = false;
            for (Map<String, Object> inv : invoices.getOrDefault(user.userId, Collections.emptyList())) {
                invoiced |= Arrays.asList(((String) inv.get("orderId")).split(",")).contains(o.get("orderId"));
            }
            if (!invoiced && !"3".equals(o.get("payType"))) {
                open.add(0, o);
            }
        }
        return open;
    }

    private BackendState.Reply invoice(BackendState.Request r, BackendState.User user) {
        List<Map<String, Object>> open = invoiceable(user);
        BigDecimal total = BigDecimal.ZERO;
        List<String> ids = Arrays.asList(r.text("orderId").split(","));
        if (new HashSet<>(ids).size() < ids.size()) {
            return state.json(BackendState.envelope(0, "订单重复", null));
        }
        for (String id : ids) {
            Map<String, Object> found = null;
            for (Map<String, Object> o : open) {
                found = o.get("orderId").equals(id) ? o : found;
            }
            if (found == null) {
                return state.json(BackendState.envelope(0, "订单不可开票", null));
            }
            total = total.add(new BigDecimal((String) found.get("amount")));
        }
        if (r.text("titleName").isEmpty() || r.text("contactsMail").isEmpty() || "1".equals(r.text("titleType")) && r.text("taxNum").isEmpty()) {
            return state.json(BackendState.envelope(0, "发票信息不全", null));
        }
        List<Map<String, Object>> mine = invoices.computeIfAbsent(user.userId, k -> new ArrayList<>());
        Map<String, Object> inv = BackendState.item("invoiceId", state.newId(16), "orderId", String.join(",", ids),
                "titleType", r.text("titleType"), "name", r.text("titleName"), "taxNum", r.text("taxNum"),
                "contactsMail", r.text("contactsMail"), "money", money(total), "applyTime", time(System.currentTimeMillis()),
                "invoiceStatus", "2");
        mine.add(0, inv);
        return state.ok((String) inv.get("invoiceId"));
    }

    static String pushCode(BackendState.User u) {
        return "TG" + u.userId;
    }

    /** Registers the user under the person of the push code, as the download page would; a user joins once, not under themself. */
    static void joinUnder(BackendState state, String userId, String pushCode) {
        synchronized (state) {
            for (BackendState.User u : state.users) {
                for (Map<String, Object> row : u.records.getOrDefault(SPREAD, Collections.emptyList())) {
                    if (row.get("userId").equals(userId)) {
                        return;
                    }
                }
            }
            for (BackendState.User promoter : state.users) {
                if (pushCode(promoter).equals(pushCode) && !promoter.userId.equals(userId)) {
                    BackendState.addRecord(promoter, SPREAD, BackendState.item("userId", userId, "createTime", System.currentTimeMillis()));
                }
            }
        }
    }

    /** The people who joined under the user, newest first. */
    private List<BackendState.User> joined(BackendState.User u) {
        List<BackendState.User> out = new ArrayList<>();
        for (Map<String, Object> row : u.records.getOrDefault(SPREAD, Collections.emptyList())) {
            for (BackendState.User p : state.users) {
                if (p.userId.equals(row.get("userId"))) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /** The user (joined at joinedAt) with the people who joined under them, two levels down. */
    private Map<String, Object> tree(BackendState.User u, long joinedAt, int depth) {
        List<Map<String, Object>> children = new ArrayList<>();
        List<Map<String, Object>> rows = u.records.getOrDefault(SPREAD, Collections.emptyList());
        List<BackendState.User> joined = joined(u);
        for (int i = 0; depth < 2 && i < joined.size(); i++) {
            children.add(tree(joined.get(i), (Long) rows.get(i).get("createTime"), depth + 1));
        }
        List<Map<String, Object>> paid = paidOrders(u.userId);
        boolean active = !paid.isEmpty() && (Long) paid.get(paid.size() - 1).get("end") > System.currentTimeMillis();
        return BackendState.item("userId", u.userId, "name", u.name, "phone", u.phone, "createTime", String.valueOf(joinedAt),
                "status", active ? "1" : "0", "children", children);
    }

    /** The user's earnings rows, newest first. */
    private List<Map<String, Object>> incomes(BackendState.User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BackendState.User p : joined(u)) {
            for (Map<String, Object> o : paidOrders(p.userId)) {
                rows.add(BackendState.item("fromName", p.name, "fromPhone", p.phone, "fromCard", p.cardNo,
                        "money", money(new BigDecimal((String) o.get("amount")).multiply(SHARE)), "incomeTime", o.get("createTime"), "type", "1"));
            }
        }
        rows.sort((a, b) -> ((String) b.get("incomeTime")).compareTo((String) a.get("incomeTime")));
        return rows;
    }

    /** The user's earnings whose time starts with the prefix ("" = all). */
    private BigDecimal earned(BackendState.User u, String prefix) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> row : incomes(u)) {
            if (((String) row.get("incomeTime")).startsWith(prefix)) {
                sum = sum.add(new BigDecimal((String) row.get("money")));
            }
        }
        return sum;
    }

    private BigDecimal balance(BackendState.User u) {
        BigDecimal left = earned(u, "");
        for (Map<String, Object> o : orders.getOrDefault(u.userId, Collections.emptyList())) {
            if ("3".equals(o.get("payType"))) {
                left = left.subtract(new BigDecimal((String) o.get("amount")));
            }
        }
        return left;
    }

    private static String page(BackendState.Request r) {
        return r.text("page").isEmpty() ? "1" : r.text("page");
    }

    /** The rows of the request's page (10 a page). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, BackendState.Request r) {
        int from = Math.min(rows.size(), (Math.max(1, Integer.parseInt(page(r))) - 1) * 10);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @Override
    public void reset() {
        orders.clear();
        invoices.clear();
    }
}
