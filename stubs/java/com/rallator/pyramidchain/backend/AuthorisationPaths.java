// Part of the backend stand-in (see BackendState): the paths of authorisations, legal persons and
// licences (issues 11, 18, 19); company services (schemes, orders, due times) are CompanyServices'.
//
// Personal authorisations: personalCertificate (the face check behind one) issues a check id to the
// user when the userName, phone and ID number sent are the user's (else code 0
// "姓名、手机号或身份证号与账户不一致"; no face is compared here); insertEmpower keeps, for that
// check id (used up; another one gets code 0 "人脸核验未通过"),
// the authoriser (the user), the matter, the delegatee (delegateName, delegatePhone, delegateCard)
// and the period (startTime/endTime, ms; an end before the start gets code 0); data = the new
// empowerId. getMeEmpower lists the user's own, getEmpowerMe those whose delegatee phone is the
// user's, with identity "3000" (given by a person) and the authoriser as name (newest first; "list" null when none).
// updateEmpower changes matter, period and ID number of the user's empowerId; delectEmpower
// removes it; getEmpowerDetails answers it to its authoriser or delegatee; an empowerId not
// theirs gets code 0 "授权不存在". Each grant ("1") and cancel ("3")
// adds a row to the authorisation records (getEmpowerPersonalRecoedList) of the authoriser and of
// the delegatee when registered: matter, both names, the delegatee's ID number, period, time.
// getUserInfo answers the registered person of the phone when the name matches ({name, phone,
// cardNo}), else data "" (no one).
// Legal persons: legalPerson/register keeps the company of the licence words sent (entName,
// license, entType, regTime, validTime, scope, entAddress, corporation, corPhone, office,
// regCapital) with the user as legal representative (a licence already certified: code 0), and
// adds it under selectCard (identity "0"). getMeAndadministrators answers {"list": [...]} (empty,
// not null): the user's companies (identity "0") and those the user is an admin or clerk of.
// selectCompany answers (sealed) the user's companies in LegalPersonlBean's form (stytle "1": an
// organisation's credential, as 我的证照 shows it; the personal one is the app's own row), with the
// legal representative's name and ID number (realName, pcode), the seal state and the company
// service (comStatus "1" + dueTime while paid, else "0");
// insterElectronicSeal keeps the public key sent for the user's company (ifSeal "1"; a second one
// gets code 0; no seal picture is drawn here, so its url is empty). getById
// answers a company's licence words. selectCardDetails (the licence), selectDelegatee (its admins
// and clerks) and selectDelegateeDetails (an admin's or clerk's record by empowerId: period and
// matter, the company's name, licence and legal representative, the person's name, phone and
// identity) answer sealed.
// selectEmpowerRemarks (the matters offered for a precise authorisation) answers {"list":[{remarks}]}:
// the matters the user has given in personal authorisations and to clerks, each once.
// Admins and clerks: businessCertificate (their face check) issues a check id; business
// insertEmpower adds, for that check id, an admin ("11"/"12") or clerk ("20") of a company whose
// legal representative (or an admin "11") the user is, while its service is paid (else code 0);
// business getMeEmpower / getEmpowerMe list those the user added / was added as;
// updateEmpower (key = empowerId: the new identity, or a clerk's period and matter) and
// delectEmpower change or remove one the user added; grants and cancels add rows to both sides'
// legal-person authorisation records (selectRecord). checkAuthValidity answers "true" while the
// company (comNo) has a paid service that has not run out, else "false".
package com.rallator.pyramidchain.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AuthorisationPaths implements BackendState.Paths {
    private static final String EMPOWER_RECORDS = "api/publicsafety/empower/getEmpowerPersonalRecoedList";
    private static final String LEGAL_RECORDS = "api/business/empower/selectRecord";
    private static final String CARDS = "api/business/empower/selectCard";
    private static final String[] LICENCE = {"entName", "license", "entType", "regTime", "validTime", "scope",
            "entAddress", "corporation", "corPhone", "office", "regCapital", "enterpriseUrl"};

    private final BackendState state;
    final CompanyServices services;
    /** Personal authorisations, oldest first. */
    private final List<Map<String, Object>> empowers = new ArrayList<>();
    /** Certified companies, oldest first: companyId, userId (the legal representative), the licence words. */
    private final List<Map<String, Object>> companies = new ArrayList<>();
    /** Admins and clerks of companies, oldest first. */
    private final List<Map<String, Object>> delegates = new ArrayList<>();
    /** Face-check ids issued and not used yet, as userId + ":" + checkId. */
    private final Set<String> checks = new HashSet<>();

    AuthorisationPaths(BackendState state) {
        this.state = state;
        this.services = new CompanyServices(state, this);
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case "api/publicsafety/empower/getMeEmpower":
            case "api/publicsafety/empower/getEmpowerMe":
            case "api/publicsafety/empower/insertEmpower":
            case "api/publicsafety/empower/updateEmpower":
            case "api/publicsafety/empower/delectEmpower":
            case "api/publicsafety/empower/getEmpowerDetails":
            case "api/operator/operator/getUserInfo":
            case "api/publicsafety/publicsafety/personalCertificate":
            case "api/business/legalPerson/businessCertificate":
            case "api/business/empower/getMeAndadministrators":
            case "api/business/empower/getMeEmpower":
            case "api/business/empower/getEmpowerMe":
            case "api/business/empower/insertEmpower":
            case "api/business/empower/updateEmpower":
            case "api/business/empower/delectEmpower":
            case "api/business/legalPerson/register":
            case "api/business/legalPerson/selectCompany":
            case "api/business/legalPerson/insterElectronicSeal":
            case "api/business/legalPerson/getById":
            case "api/business/empower/selectCardDetails":
            case "api/business/empower/selectDelegatee":
            case "api/business/empower/selectDelegateeDetails":
            case "api/business/empower/selectEmpowerRemarks":
            case "api/system/app/comAuthValidity/checkAuthValidity":
                return user == null ? state.expired() : answerFor(r, user);
            default:
                return services.answer(r, user);
        }
    }

    private BackendState.Reply answerFor(BackendState.Request r, BackendState.User user) {
        Map<String, Object> row;
        switch (r.path) {
            case "api/publicsafety/empower/getMeEmpower":
                return list(rows(empowers, "userId", user.userId), true);
            case "api/publicsafety/empower/getEmpowerMe":
                List<Map<String, Object>> toMe = new ArrayList<>();
                for (Map<String, Object> given : rows(empowers, "delegateePhone", user.phone)) {
                    Map<String, Object> shown = new java.util.LinkedHashMap<>(given);
                    shown.put("identity", "3000"); // 被个人: given by a person, as the code screen reads it
                    shown.put("name", given.get("authName")); // the code screen's list row names the authoriser
                    toMe.add(shown);
                }
                return list(toMe, true);
            case "api/publicsafety/empower/insertEmpower":
                return insertEmpower(r, user);
            case "api/business/empower/selectEmpowerRemarks":
                java.util.LinkedHashSet<Object> matters = new java.util.LinkedHashSet<>();
                for (Map<String, Object> given : rows(empowers, "userId", user.userId)) {
                    matters.add(given.get("matter"));
                }
                for (Map<String, Object> given : rows(delegates, "userId", user.userId)) {
                    matters.add(given.get("remarks"));
                }
                List<Map<String, Object>> remarks = new ArrayList<>();
                for (Object matter : matters) {
                    if (matter != null && !"".equals(matter) && !"全业务".equals(matter)) {
                        remarks.add(BackendState.item("remarks", matter));
                    }
                }
                return state.ok(state.gson.toJson(BackendState.item("list", remarks)));
            case "api/publicsafety/empower/updateEmpower":
                row = find(empowers, "empowerId", r.text("empowerId"));
                if (row == null || !user.userId.equals(row.get("userId"))) {
                    return fail("授权不存在");
                }
                if (millis(r.text("endTime")) < millis(r.text("startTime"))) {
                    return fail("结束时间不能早于开始时间");
                }
                row.put("matter", r.text("matter"));
                row.put("delegateeCard", r.text("delegateCard"));
                row.put("startTime", millis(r.text("startTime")));
                row.put("endTime", millis(r.text("endTime")));
                return state.ok("");
            case "api/publicsafety/empower/delectEmpower":
                row = find(empowers, "empowerId", r.text("empowerId"));
                if (row == null || !user.userId.equals(row.get("userId"))) {
                    return fail("授权不存在");
                }
                empowers.remove(row);
                personalRecord(row, "3");
                return state.ok("");
            case "api/publicsafety/empower/getEmpowerDetails":
                row = find(empowers, "empowerId", r.text("empowerId"));
                if (row == null || !user.userId.equals(row.get("userId")) && !user.phone.equals(row.get("delegateePhone"))) {
                    return fail("授权不存在");
                }
                return state.ok(state.gson.toJson(row));
            case "api/operator/operator/getUserInfo":
                BackendState.User person = state.byPhone(r.text("phone"));
                return person == null || !person.name.equals(r.text("name")) ? state.ok("")
                        : state.ok(state.gson.toJson(BackendState.item("name", person.name, "phone", person.phone, "cardNo", person.cardNo)));
            case "api/publicsafety/publicsafety/personalCertificate":
            case "api/business/legalPerson/businessCertificate":
                if (r.path.endsWith("personalCertificate") && !(user.name.equals(r.text("userName"))
                        && user.phone.equals(r.text("phone")) && user.cardNo.equals(r.text("cardNo")))) {
                    return fail("姓名、手机号或身份证号与账户不一致");
                }
                String checkId = state.newId(16);
                checks.add(user.userId + ":" + checkId);
                return state.ok(state.gson.toJson(BackendState.item("checkId", checkId)));
            case "api/business/empower/getMeAndadministrators":
                return list(myCompanies(user), false);
            case "api/business/empower/getMeEmpower":
                return list(authRows(rows(delegates, "userId", user.userId)), false);
            case "api/business/empower/getEmpowerMe":
                return list(authRows(rows(delegates, "delegateePhone", user.phone)), false);
            case "api/business/empower/insertEmpower":
                return addDelegate(r, user);
            case "api/business/empower/updateEmpower":
                row = find(delegates, "empowerId", r.text("key"));
                if (row == null || !user.userId.equals(row.get("userId"))) {
                    return fail("授权不存在");
                }
                row.put("identity", r.text("identity"));
                if ("20".equals(r.text("identity"))) {
                    row.put("remarks", r.text("remarks"));
                    row.put("matter", r.text("remarks"));
                    row.put("startTime", millis(r.text("startTime")));
                    row.put("endTime", millis(r.text("endTime")));
                }
                return state.json(BackendState.envelope(1, "修改成功", ""));
            case "api/business/empower/delectEmpower":
                row = find(delegates, "empowerId", r.text("key"));
                if (row == null || !user.userId.equals(row.get("userId"))) {
                    return fail("授权不存在");
                }
                delegates.remove(row);
                legalRecord(row, "3");
                return state.json(BackendState.envelope(1, "撤销成功", ""));
            case "api/business/legalPerson/register":
                return register(r, user);
            case "api/business/legalPerson/selectCompany":
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> c : rows(companies, "userId", user.userId)) {
                    long due = services.dueTime(String.valueOf(c.get("license")));
                    mine.add(BackendState.item("companyId", c.get("companyId"), "entName", c.get("entName"),
                            "license", c.get("license"), "ifSeal", c.containsKey("publicX") ? "1" : "0",
                            "time", String.valueOf(c.get("createTime")), "txId", c.get("txId"),
                            "validityTerm", c.get("validTime"), "realName", user.name, "pcode", user.cardNo,
                            "corPhone", c.get("corPhone"),
                            "url", "", "stytle", "1", "comStatus", due > System.currentTimeMillis() ? "1" : "0",
                            "dueTime", due > System.currentTimeMillis() ? day(due) : ""));
                }
                return state.sealed(BackendState.item("list", mine));
            case "api/business/legalPerson/insterElectronicSeal":
                row = find(companies, "companyId", r.text("companyId"));
                if (row == null || !user.userId.equals(row.get("userId")) || !row.get("license").equals(r.text("card"))) {
                    return fail("企业不存在");
                }
                if (row.containsKey("publicX")) {
                    return fail("电子印章已开通");
                }
                row.put("publicX", r.text("publicX"));
                row.put("publicY", r.text("publicY"));
                return state.json(BackendState.envelope(1, "电子印章已开通", ""));
            case "api/business/legalPerson/getById":
                row = company(user, r.text("license"));
                if (row == null) {
                    return fail("企业不存在");
                }
                return state.ok(state.gson.toJson(BackendState.item("companyId", row.get("companyId"),
                        "entName", row.get("entName"), "type", row.get("entType"), "license", row.get("license"),
                        "registeredCapital", row.get("regCapital"), "setupDate", row.get("regTime"),
                        "businessPeriod", row.get("validTime"), "legalName", row.get("corporation"),
                        "businessScope", row.get("scope"), "address", row.get("entAddress"),
                        "chainCreateTime", day((Long) row.get("createTime")), "txId", row.get("txId"))));
            case "api/business/empower/selectCardDetails":
                row = company(user, r.text("card"));
                if (row == null) {
                    return fail("企业不存在");
                }
                return state.sealed(BackendState.item("name", row.get("entName"), "code", row.get("license"),
                        "corPhone", row.get("corPhone"), "entType", row.get("entType"), "regTime", row.get("regTime"),
                        "valTime", row.get("validTime"), "regCap", row.get("regCapital"), "scope", row.get("scope"),
                        "entA", row.get("entAddress"), "entUrl", row.get("enterpriseUrl"), "nowDate", System.currentTimeMillis(),
                        "office", row.get("office"), "pname", row.get("corporation"), "pcode", ""));
            case "api/business/empower/selectDelegatee":
                if (company(user, r.text("card")) == null) {
                    return fail("企业不存在");
                }
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> d : rows(delegates, "card", r.text("card"))) {
                    people.add(BackendState.item("empowerId", d.get("empowerId"), "delegateeName", d.get("delegateeName"),
                            "phone", d.get("delegateePhone"), "identity", d.get("identity"), "remarks", d.get("remarks"),
                            "createDate", String.valueOf(d.get("createTime"))));
                }
                return state.sealed(BackendState.item("list", people));
            case "api/business/empower/selectDelegateeDetails":
                row = find(delegates, "empowerId", r.text("empowerId"));
                Map<String, Object> firm = row == null ? null : company(user, String.valueOf(row.get("card")));
                if (firm == null) {
                    return fail("授权不存在");
                }
                return state.sealed(BackendState.item("startTime", day((Long) row.get("startTime")),
                        "endTime", day((Long) row.get("endTime")), "remarks", row.get("remarks"),
                        "name", firm.get("entName"), "code", firm.get("license"), "pname", firm.get("corporation"),
                        "delegateeName", row.get("delegateeName"), "phone", row.get("delegateePhone"), "identity", row.get("identity")));
            default: // checkAuthValidity
                return state.ok(String.valueOf(services.dueTime(r.text("comNo")) > System.currentTimeMillis()));
        }
    }

    private BackendState.Reply insertEmpower(BackendState.Request r, BackendState.User user) {
        if (!checks.remove(user.userId + ":" + r.text("checkId"))) {
            return fail("人脸核验未通过");
        }
        long start = millis(r.text("startTime"));
        long end = millis(r.text("endTime"));
        if (end < start) {
            return fail("结束时间不能早于开始时间");
        }
        String empowerId = state.newId(16);
        Map<String, Object> row = BackendState.item("empowerId", empowerId, "userId", user.userId,
                "authName", user.name, "card", user.cardNo, "authPhone", user.phone, "matter", r.text("matter"),
                "delegateeName", r.text("delegateName"), "delegateePhone", r.text("delegatePhone"),
                "delegateeCard", r.text("delegateCard"), "startTime", start, "endTime", end,
                "createTime", System.currentTimeMillis());
        empowers.add(row);
        personalRecord(row, "1");
        return state.ok(empowerId);
    }

    /** Adds an authorisation record (status "1" grant, "3" cancel) to the authoriser and the registered delegatee. */
    private void personalRecord(Map<String, Object> row, String status) {
        Map<String, Object> record = BackendState.item("empowerId", row.get("empowerId"), "authName", row.get("authName"),
                "delegateeName", row.get("delegateeName"), "delegateeCard", row.get("delegateeCard"),
                "matter", row.get("matter"), "startTime", String.valueOf(row.get("startTime")),
                "endTime", String.valueOf(row.get("endTime")), "status", status, "createDate", System.currentTimeMillis());
        bothSides(row, EMPOWER_RECORDS, record);
    }

    private void bothSides(Map<String, Object> row, String kind, Map<String, Object> record) {
        for (BackendState.User u : state.users) {
            if (u.userId.equals(row.get("userId")) || u.phone.equals(row.get("delegateePhone"))) {
                BackendState.addRecord(u, kind, new java.util.LinkedHashMap<>(record));
            }
        }
    }

    private BackendState.Reply register(BackendState.Request r, BackendState.User user) {
        if (r.text("license").isEmpty() || r.text("entName").isEmpty()) {
            return fail("营业执照信息不全");
        }
        if (find(companies, "license", r.text("license")) != null) {
            return fail("该企业已认证");
        }
        String companyId = state.newId(16);
        long now = System.currentTimeMillis();
        Map<String, Object> company = BackendState.item("companyId", companyId, "userId", user.userId,
                "txId", state.newId(64), "createTime", now);
        for (String key : LICENCE) {
            company.put(key, r.text(key));
        }
        companies.add(company);
        BackendState.addRecord(user, CARDS, BackendState.item("empowerId", companyId, "identity", "0",
                "name", r.text("entName"), "cardNo", r.text("license"), "corporateName", user.name, "createTime", now));
        return state.ok("");
    }

    /** The user's companies (identity "0") and those the user is an admin or clerk of, in FristPageAuthBean's form. */
    private List<Map<String, Object>> myCompanies(BackendState.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : certified(user)) {
            out.add(BackendState.item("empowerId", c.get("companyId"), "identity", "0", "name", c.get("entName"),
                    "cardNo", c.get("license"), "corporateName", user.name));
        }
        out.addAll(actingFor(user));
        return out;
    }

    /** The companies the user is an admin ("11", "12") or clerk ("20") of, by the empowerId of each, in FristPageAuthBean's form. */
    List<Map<String, Object>> actingFor(BackendState.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : rows(delegates, "delegateePhone", user.phone)) {
            out.add(BackendState.item("empowerId", d.get("empowerId"), "identity", d.get("identity"),
                    "name", d.get("authCompany"), "cardNo", d.get("card"), "corporateName", d.get("corporateName")));
        }
        return out;
    }

    /** The user's admin or clerk authorisation of the empowerId, or null. */
    Map<String, Object> actingAs(BackendState.User user, String empowerId) {
        Map<String, Object> row = find(delegates, "empowerId", empowerId);
        return row != null && user.phone.equals(row.get("delegateePhone")) ? row : null;
    }

    /** The personal authorisation of the empowerId given to the user, or null. */
    Map<String, Object> givenTo(BackendState.User user, String empowerId) {
        Map<String, Object> row = find(empowers, "empowerId", empowerId);
        return row != null && user.phone.equals(row.get("delegateePhone")) ? row : null;
    }

    private BackendState.Reply addDelegate(BackendState.Request r, BackendState.User user) {
        Map<String, Object> company = find(companies, "license", r.text("card"));
        boolean admin = false;
        for (Map<String, Object> d : rows(delegates, "card", r.text("card"))) {
            admin |= user.phone.equals(d.get("delegateePhone")) && "11".equals(d.get("identity"));
        }
        if (company == null || !user.userId.equals(company.get("userId")) && !admin) {
            return fail("无权为该企业授权");
        }
        if (services.dueTime(r.text("card")) <= System.currentTimeMillis()) {
            return fail("企业服务未开通或已到期");
        }
        if (!checks.remove(user.userId + ":" + r.text("checkId"))) {
            return fail("人脸核验未通过");
        }
        if (!r.text("identity").matches("11|12|20")) {
            return fail("授权身份有误");
        }
        BackendState.User rep = null;
        for (BackendState.User u : state.users) {
            rep = u.userId.equals(company.get("userId")) ? u : rep;
        }
        Map<String, Object> row = BackendState.item("empowerId", state.newId(16), "userId", user.userId,
                "authName", user.name, "authCompany", company.get("entName"), "card", company.get("license"),
                "corporateName", rep == null ? "" : rep.name, "identity", r.text("identity"),
                "delegateeName", r.text("authName"), "delegateePhone", r.text("delegatePhone"),
                "delegateeCard", r.text("delegateCard"), "matter", r.text("matter"), "remarks", r.text("remarks"),
                "startTime", millis(r.text("startTime")), "endTime", millis(r.text("endTime")),
                "createTime", System.currentTimeMillis());
        delegates.add(row);
        legalRecord(row, "1");
        return state.json(BackendState.envelope(1, "添加成功", ""));
    }

    /** Admin and clerk rows in FristPageAuthBean's form. */
    private static List<Map<String, Object>> authRows(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : rows) {
            Map<String, Object> row = new java.util.LinkedHashMap<>(d);
            row.put("name", d.get("authCompany"));
            row.put("cardNo", d.get("card"));
            out.add(row);
        }
        return out;
    }

    /** Adds a legal-person authorisation record (status "1" grant, "3" cancel) to both sides. */
    private void legalRecord(Map<String, Object> row, String status) {
        long start = (Long) row.get("startTime");
        Map<String, Object> record = BackendState.item("empowerId", row.get("empowerId"), "authName", row.get("authName"),
                "authCompany", row.get("authCompany"), "delegateeName", row.get("delegateeName"),
                "delegateeCard", row.get("delegateeCard"), "identity", row.get("identity"), "remarks", row.get("remarks"),
                "matter", row.get("matter"), "startTime", start == 0 ? null : String.valueOf(start),
                "endTime", start == 0 ? null : String.valueOf(row.get("endTime")), "status", status,
                "createDate", System.currentTimeMillis());
        bothSides(row, LEGAL_RECORDS, record);
    }

    /** The companies the user has certified as their legal representative, newest first. */
    List<Map<String, Object>> certified(BackendState.User user) {
        return rows(companies, "userId", user.userId);
    }

    /** The company of the licence number, when the user is its legal representative or one of its admins or clerks. */
    Map<String, Object> company(BackendState.User user, String license) {
        Map<String, Object> c = find(companies, "license", license);
        if (c == null || user.userId.equals(c.get("userId"))) {
            return c;
        }
        for (Map<String, Object> d : rows(delegates, "card", license)) {
            if (user.phone.equals(d.get("delegateePhone"))) {
                return c;
            }
        }
        return null;
    }

    private BackendState.Reply list(List<Map<String, Object>> rows, boolean nullWhenEmpty) {
        return state.ok(state.gson.toJson(BackendState.item("list", rows.isEmpty() && nullWhenEmpty ? null : rows)));
    }

    /** The rows whose field has that value, newest first. */
    private static List<Map<String, Object>> rows(List<Map<String, Object>> all, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (value.equals(row.get(key))) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String key, String value) {
        List<Map<String, Object>> found = rows(all, key, value);
        return value.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    static long millis(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(millis);
    }

    BackendState.Reply fail(String msg) {
        return state.json(BackendState.envelope(0, msg, null));
    }

    @Override
    public void reset() {
        empowers.clear();
        companies.clear();
        delegates.clear();
        checks.clear();
        services.reset();
    }
}
