// Part of the backend stand-in (see BackendState), asked by AuthorisationPaths: company services.
// The service schemes are those published on the "chargeScheme" list
// (BackendServer.publish; the fields of FaRenAuthBean.DataBean.ListBean: chargeSchemeId, schemeName,
// chargeMode, chargeAmount, limitNum ..., plus "months", the months one share buys, 12 when absent).
// charge/scheme/listAll answers them in publishing order. charge/order/saveOrder keeps an unpaid
// order of the user for a company the user is the legal representative of (chargeComNo = its
// licence number), a published scheme and a number of shares within its limitNum: saveCode "1" +
// orderId; an unpaid order of the user for the same scheme and company gets saveCode "2" (the app
// offers to cancel it: cancelChargeOrder, which names only the scheme, cancels the user's unpaid
// orders of that scheme for the company of that saveCode "2"); anything else saveCode "0" with a
// message. appOrder answers the pay parameters of such an order (Alipay's order
// string and WeChat's fields, made from the order); other order ids are left to MemberPaths. No
// payment app is here and nothing here pays: an order counts as paid only once the payment
// provider's notice (api/pay/notify, sent only by a test) names it. A company's service runs, for
// each paid order in turn, its shares × months from the order's time or from the end of the one
// before; dueTime is that end (0 when none). qryChargeComInfoVo answers the service of a company
// (chargeComStatus "1" while it runs, with the last paid order's scheme, shares, time and the due
// date; else "0"); getDueTimeList answers comStatus and dueTime of each licence in comNoStr.
package com.rallator.pyramidchain.backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CompanyServices {
    static final String SCHEMES = "chargeScheme";

    private final BackendState state;
    private final AuthorisationPaths companies;
    /** Company-service orders, oldest first: orderId, userId, chargeComNo, chargeSchemeId, chargeNumber, payType, createTime, cancelled. */
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** The company (chargeComNo) each user was last asked about an unpaid order of (saveCode "2"), by userId. */
    private final Map<String, String> asked = new java.util.HashMap<>();

    CompanyServices(BackendState state, AuthorisationPaths companies) {
        this.state = state;
        this.companies = companies;
    }

    BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/system/app/charge/scheme/listAll":
            case "api/system/app/charge/order/saveOrder":
            case "api/system/cancelChargeOrder":
            case "api/system/app/charge/order/qryChargeComInfoVo":
            case "api/system/app/comAuthValidity/getDueTimeList":
                return user == null ? state.expired() : answerFor(r, user);
            case "api/system/appOrder":
                Map<String, Object> order = order(r.text("orderId"));
                if (order == null) {
                    return null; // a membership order (MemberPaths)
                }
                return user == null ? state.expired() : appOrder(order, user);
            default:
                return null;
        }
    }

    private BackendState.Reply answerFor(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/system/app/charge/scheme/listAll":
                List<Map<String, Object>> schemes = state.newestFirst(SCHEMES);
                Collections.reverse(schemes);
                return state.ok(state.gson.toJson(BackendState.item("list", schemes, "total", schemes.size())));
            case "api/system/app/charge/order/saveOrder":
                return saveOrder(r, user);
            case "api/system/cancelChargeOrder":
                int cancelled = 0;
                String company = asked.remove(user.userId);
                for (Map<String, Object> o : orders) {
                    if (unpaid(o) && user.userId.equals(o.get("userId")) && r.text("chargeSchemeId").equals(o.get("chargeSchemeId"))
                            && o.get("chargeComNo").equals(company)) {
                        o.put("cancelled", true);
                        cancelled++;
                    }
                }
                return cancelled == 0 ? companies.fail("没有待支付的订单") : state.ok("订单已取消");
            case "api/system/app/charge/order/qryChargeComInfoVo":
                String license = r.text("chargeComNo");
                if (companies.company(user, license) == null) {
                    return companies.fail("企业不存在");
                }
                long due = dueTime(license);
                Map<String, Object> last = null;
                for (Map<String, Object> o : orders) {
                    last = license.equals(o.get("chargeComNo")) && state.paid((String) o.get("orderId")) ? o : last;
                }
                if (last == null || due <= System.currentTimeMillis()) {
                    return state.ok(state.gson.toJson(BackendState.item("chargeComNo", license, "chargeComStatus", "0")));
                }
                Map<String, Object> scheme = scheme((String) last.get("chargeSchemeId"));
                return state.ok(state.gson.toJson(BackendState.item("chargeComNo", license, "chargeComStatus", "1",
                        "chargeSchemeName", scheme == null ? "" : scheme.get("schemeName"),
                        "chargeAmountDesc", scheme == null ? "" : scheme.get("chargeAmount") + "元/份",
                        "chargeNumber", String.valueOf(last.get("chargeNumber")),
                        "chargePayTime", AuthorisationPaths.day((Long) last.get("createTime")),
                        "chargeDueTime", AuthorisationPaths.day(due))));
            default: // getDueTimeList
                List<Map<String, Object>> list = new ArrayList<>();
                for (String no : r.text("comNoStr").split(",")) {
                    long end = dueTime(no.trim());
                    boolean running = end > System.currentTimeMillis();
                    list.add(BackendState.item("license", no.trim(), "comStatus", running ? "1" : "0",
                            "dueTime", running ? AuthorisationPaths.day(end) : ""));
                }
                return state.ok(state.gson.toJson(BackendState.item("list", list)));
        }
    }

    private BackendState.Reply saveOrder(BackendState.Request r, BackendState.User user) {
        Map<String, Object> scheme = scheme(r.text("chargeSchemeId"));
        Map<String, Object> company = companies.company(user, r.text("chargeComNo"));
        int number = (int) AuthorisationPaths.millis(r.text("chargeNumber"));
        int limit = scheme == null ? 0 : (int) AuthorisationPaths.millis(String.valueOf(scheme.get("limitNum")));
        String refused = scheme == null ? "服务方案不存在"
                : company == null || !user.userId.equals(company.get("userId")) ? "企业未认证"
                : number < 1 || limit > 0 && number > limit ? "购买份数有误" : null;
        if (refused != null) {
            return state.ok(state.gson.toJson(BackendState.item("saveCode", "0", "message", refused)));
        }
        for (Map<String, Object> o : orders) {
            if (unpaid(o) && user.userId.equals(o.get("userId")) && r.text("chargeSchemeId").equals(o.get("chargeSchemeId"))
                    && r.text("chargeComNo").equals(o.get("chargeComNo"))) {
                asked.put(user.userId, r.text("chargeComNo"));
                return state.ok(state.gson.toJson(BackendState.item("saveCode", "2",
                        "message", "您有该方案未支付的订单，继续将取消原订单并重新下单")));
            }
        }
        String orderId = state.newId(20);
        orders.add(BackendState.item("orderId", orderId, "userId", user.userId, "chargeComNo", r.text("chargeComNo"),
                "chargeComName", r.text("chargeComName"), "chargeSchemeId", r.text("chargeSchemeId"),
                "chargeNumber", number, "payType", r.text("payType"), "createTime", System.currentTimeMillis(),
                "cancelled", false));
        return state.ok(state.gson.toJson(BackendState.item("saveCode", "1", "orderId", orderId, "message", "下单成功")));
    }

    private BackendState.Reply appOrder(Map<String, Object> order, BackendState.User user) {
        if (!user.userId.equals(order.get("userId")) || !unpaid(order)) {
            return companies.fail("订单不可支付");
        }
        Map<String, Object> scheme = scheme((String) order.get("chargeSchemeId"));
        double amount = Double.parseDouble(String.valueOf(scheme.get("chargeAmount"))) * (Integer) order.get("chargeNumber");
        String orderId = (String) order.get("orderId");
        return state.json(BackendState.envelope(1, "成功", BackendState.item(
                "orderStr", "out_trade_no=" + orderId + "&total_amount=" + amount + "&subject=" + scheme.get("schemeName"),
                "prepayid", "wx" + orderId, "noncestr", state.newId(32),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", state.newId(32))));
    }

    /** The end of the company's paid service, 0 when it has none. */
    long dueTime(String license) {
        long due = 0;
        for (Map<String, Object> o : orders) {
            if (!license.equals(o.get("chargeComNo")) || !state.paid((String) o.get("orderId"))) {
                continue;
            }
            Map<String, Object> scheme = scheme((String) o.get("chargeSchemeId"));
            Object months = scheme == null ? null : scheme.get("months");
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(Math.max(due, (Long) o.get("createTime")));
            end.add(Calendar.MONTH, (months == null ? 12 : ((Number) months).intValue()) * (Integer) o.get("chargeNumber"));
            due = end.getTimeInMillis();
        }
        return due;
    }

    private boolean unpaid(Map<String, Object> order) {
        return !(Boolean) order.get("cancelled") && !state.paid((String) order.get("orderId"));
    }

    private Map<String, Object> order(String orderId) {
        for (Map<String, Object> o : orders) {
            if (o.get("orderId").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private Map<String, Object> scheme(String id) {
        for (Map<String, Object> s : state.newestFirst(SCHEMES)) {
            if (String.valueOf(s.get("chargeSchemeId")).equals(id)) {
                return s;
            }
        }
        return null;
    }

    void reset() {
        orders.clear();
        asked.clear();
    }
}
