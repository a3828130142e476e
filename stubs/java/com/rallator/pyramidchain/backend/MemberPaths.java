// Part of the backend stand-in (see BackendState): the paths of membership, invoices, earnings, promotion, notices and settings (issue 14).
//
// Membership orders: saveOrder keeps a new order of the user, unpaid; its tier, months, amount and
// pay type are inside the encrypted data and stay unknown (null). appOrder cannot read which order
// it is asked for, so it answers the user's newest unpaid order with pay parameters made from that
// order's id; no payment app is here to pay them and nothing marks an order paid. The payment
// records (getApiOrderList) and the invoiceable orders (selectIsInvoiceRecord) list paid orders
// only, so they stay empty; an invoice request (insertInvoiceInfo) is refused, there being no paid
// order to invoice, and the invoice history stays empty. Earnings start at zero and nothing here
// creates income: getIncomeInfo answers zero totals, the income and withdrawal records
// (getApiIncomeRecordList, queryUserOutMoneyList) are empty, no payout account is bound
// (queryUserAccount) and incomeRenewal is refused for a short balance.
// Promotion: no account here was registered through someone's promotion code, so the user's
// promotion tree (selectUserSpreadTree) has no members.
// System notices to a user: nothing here sends one, so selectUserNews lists none and
// updateUserNoticeStatus finds no notice to mark read.
// App version (getVersion, plain field appFlag): the newest release published on the "version"
// list for that appFlag (BackendServer.publish), data plain (type "NO"); none published: code 0.
package com.rallator.pyramidchain.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MemberPaths implements BackendState.Paths {
    private final BackendState state;
    /** userId -> the user's membership orders, newest first. */
    private final Map<String, List<Map<String, Object>>> orders = new HashMap<>();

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
                return user == null ? state.expired() : order(r.path, user);
            case "api/system/AppSpread/insertInvoiceInfo":
                return user == null ? state.expired() : state.json(BackendState.envelope(0, "没有可开票的订单", null));
            case "api/system/AppSpread/selectInvoiceRecordhistory":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", new ArrayList<>())));
            case "api/system/AppSpread/InvoicePreview":
                return user == null ? state.expired() : state.json(BackendState.envelope(0, "发票不存在", null));
            case "api/system/order/getIncomeInfo":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("incomeAll", "0.00",
                        "incomeDay", "0.00", "incomeOut", "0.00", "incomeBalance", "0.00")));
            case "api/system/order/getApiIncomeRecordList":
            case "api/system/queryUserOutMoneyList":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("incomeList",
                        BackendState.item("pageNum", "1", "list", new ArrayList<>()))));
            case "api/system/queryUserAccount":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("list", new ArrayList<>())));
            case "api/system/ServiceSpread/selectUserSpreadTree":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("userId", user.userId,
                        "name", user.name, "children", new ArrayList<>())));
            case "api/system/AppSpread/selectUserNews":
                return user == null ? state.expired() : state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", null)));
            case "api/system/AppSpread/updateUserNoticeStatus":
                return user == null ? state.expired() : state.json(BackendState.envelope(0, "消息不存在", null));
            case "api/system/open/version/getVersion":
                for (Map<String, Object> release : state.newestFirst("version")) {
                    if (String.valueOf(release.get("appFlag")).equals(r.params.get("appFlag"))) {
                        Map<String, Object> reply = BackendState.envelope(1, "成功", release);
                        reply.put("type", "NO");
                        return state.json(reply);
                    }
                }
                return state.json(BackendState.envelope(0, "暂无版本信息", null));
            default:
                return null;
        }
    }

    private BackendState.Reply order(String path, BackendState.User user) {
        List<Map<String, Object>> mine = orders.computeIfAbsent(user.userId, k -> new ArrayList<>());
        switch (path) {
            case "api/system/order/saveOrder":
                Map<String, Object> order = BackendState.item("orderId", state.newId(20), "userId", user.userId,
                        "createTime", System.currentTimeMillis(), "status", "0");
                mine.add(0, order);
                return state.ok((String) order.get("orderId"));
            case "api/system/appOrder":
                for (Map<String, Object> o : mine) {
                    if ("0".equals(o.get("status"))) {
                        String id = (String) o.get("orderId");
                        return state.json(BackendState.envelope(1, "成功", BackendState.item("orderStr", "out_trade_no=" + id,
                                "prepayid", id, "noncestr", state.newId(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                                "sign", "")));
                    }
                }
                return state.json(BackendState.envelope(0, "订单不存在", null));
            case "api/system/order/incomeRenewal":
                return state.json(BackendState.envelope(0, "可用收益不足，无法续费", null));
            default:
                List<Map<String, Object>> paid = new ArrayList<>();
                for (Map<String, Object> o : mine) {
                    if ("1".equals(o.get("status"))) {
                        paid.add(o);
                    }
                }
                return state.ok(state.gson.toJson(BackendState.item("pageNum", "1", "list", paid.isEmpty() ? null : paid)));
        }
    }

    @Override
    public void reset() {
        orders.clear();
    }
}
