// Part of the backend stand-in (see BackendState): the paths of authorisations, legal persons, licences and company services (issue 11).
//
// Personal authorisations: insertEmpower adds one row for the requesting user (the authoriser)
// under getMeEmpower and one "授权" row (status "1") under the authorisation records
// (getEmpowerPersonalRecoedList); data = the new empowerId. The row holds what the stand-in knows:
// empowerId, the authoriser's name, ID number and phone, the time it was made. The matter, the
// period and the delegatee (name, phone, ID number) are inside the encrypted data and unread, so
// the row leaves them out, and no one's "authorised to me" list (getEmpowerMe) ever shows it.
// updateEmpower, delectEmpower and getEmpowerDetails name their authorisation by an empowerId
// inside the encrypted data: they act on the user's one authorisation when the user holds exactly
// one, else answer code 0 (which one is unread). delectEmpower removes the row and adds a "撤销"
// record (status "3"); updateEmpower changes nothing the stand-in holds.
// getUserInfo (the delegatee's ID number by name and phone, both encrypted) answers data "": no one
// found. personalCertificate (the face check behind an authorisation) answers a new checkId.
// Legal persons: legalPerson/register (after the face comparison pcm/check, answered data "")
// registers a company for the requesting user as its legal representative: a row under
// getMeAndadministrators and under selectCard (identity "0", the companyId as empowerId, the user
// as corporateName). The licence's words (company name, credit code,
// type, address, dates, capital, scope) travel RSA-encrypted and are unread, so the rows leave
// them out. getMeAndadministrators answers {"list": [...]} (an empty list, not null: the screen
// walks it). checkAuthValidity answers "false": the stand-in records no paid service, as no
// payment completes here. So no admin or clerk is ever added: the legal-person authorisation lists
// (business getMeEmpower / getEmpowerMe) answer the user's rows under their paths, none so far.
// The screens of the older stack (my legal persons and licences: selectCompany; a company's
// licence and delegatees: selectCardDetails, selectDelegatee, selectDelegateeDetails) read data
// only as RSA ciphertext of the server's private key, which the stand-in does not have: these
// paths answer code 0 saying so, and the screens show it.
package com.rallator.pyramidchain.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AuthorisationPaths implements BackendState.Paths {
    private static final String MY_EMPOWERS = "api/publicsafety/empower/getMeEmpower";
    private static final String EMPOWER_RECORDS = "api/publicsafety/empower/getEmpowerPersonalRecoedList";
    private static final String MY_COMPANIES = "api/business/empower/getMeAndadministrators";
    private static final String CARDS = "api/business/empower/selectCard";
    private static final String COMPANIES = "api/business/legalPerson/selectCompany";

    private final BackendState state;

    AuthorisationPaths(BackendState state) {
        this.state = state;
    }

    @Override
    public BackendState.Reply answer(BackendState.Request r, BackendState.User user) {
        switch (r.path) {
            case MY_EMPOWERS:
            case "api/publicsafety/empower/getEmpowerMe":
            case "api/publicsafety/empower/insertEmpower":
            case "api/publicsafety/empower/updateEmpower":
            case "api/publicsafety/empower/delectEmpower":
            case "api/publicsafety/empower/getEmpowerDetails":
            case "api/operator/operator/getUserInfo":
            case "api/publicsafety/publicsafety/personalCertificate":
            case MY_COMPANIES:
            case "api/business/empower/getMeEmpower":
            case "api/business/empower/getEmpowerMe":
            case "api/operator/normal/pcm/check":
            case "api/business/legalPerson/register":
            case "api/system/app/comAuthValidity/checkAuthValidity":
            case COMPANIES:
            case "api/business/empower/selectCardDetails":
            case "api/business/empower/selectDelegatee":
            case "api/business/empower/selectDelegateeDetails":
                return user == null ? state.expired() : answerFor(r.path, user);
            default:
                return null;
        }
    }

    private BackendState.Reply answerFor(String path, BackendState.User user) {
        switch (path) {
            case "api/publicsafety/empower/insertEmpower":
                return insertEmpower(user);
            case "api/publicsafety/empower/updateEmpower":
                return only(user, MY_EMPOWERS) == null ? unknownEmpower() : state.ok("");
            case "api/publicsafety/empower/delectEmpower":
                return delectEmpower(user);
            case "api/publicsafety/empower/getEmpowerDetails":
                Map<String, Object> row = only(user, MY_EMPOWERS);
                return row == null ? unknownEmpower() : state.ok(state.gson.toJson(row));
            case "api/operator/operator/getUserInfo":
                return state.ok("");
            case "api/publicsafety/publicsafety/personalCertificate":
                return state.ok(state.gson.toJson(BackendState.item("checkId", state.newId(16))));
            case MY_COMPANIES:
                return state.ok(state.gson.toJson(BackendState.item("list", user.records.getOrDefault(path, new ArrayList<>()))));
            case "api/operator/normal/pcm/check":
                return state.ok("");
            case "api/business/legalPerson/register":
                return register(user);
            case "api/system/app/comAuthValidity/checkAuthValidity":
                return state.ok("false");
            case COMPANIES:
            case "api/business/empower/selectCardDetails":
            case "api/business/empower/selectDelegatee":
            case "api/business/empower/selectDelegateeDetails":
                return state.json(BackendState.envelope(0, "本地替身没有服务端私钥，无法发送此数据", null));
            default:
                return state.records(user, path);
        }
    }

    private BackendState.Reply insertEmpower(BackendState.User user) {
        String empowerId = state.newId(16);
        long now = System.currentTimeMillis();
        BackendState.addRecord(user, MY_EMPOWERS, BackendState.item("empowerId", empowerId, "authName", user.name,
                "card", user.cardNo, "authPhone", user.phone, "createTime", now));
        BackendState.addRecord(user, EMPOWER_RECORDS, BackendState.item("empowerId", empowerId, "authName", user.name,
                "status", "1", "createDate", now));
        return state.ok(empowerId);
    }

    private BackendState.Reply delectEmpower(BackendState.User user) {
        Map<String, Object> row = only(user, MY_EMPOWERS);
        if (row == null) {
            return unknownEmpower();
        }
        user.records.get(MY_EMPOWERS).remove(row);
        BackendState.addRecord(user, EMPOWER_RECORDS, BackendState.item("empowerId", row.get("empowerId"),
                "authName", user.name, "status", "3", "createDate", System.currentTimeMillis()));
        return state.ok("");
    }

    private BackendState.Reply register(BackendState.User user) {
        String companyId = state.newId(16);
        long now = System.currentTimeMillis();
        for (String kind : new String[]{MY_COMPANIES, CARDS}) {
            BackendState.addRecord(user, kind, BackendState.item("empowerId", companyId, "identity", "0",
                    "corporateName", user.name, "createTime", now));
        }
        return state.ok("");
    }

    /** The user's one row of that kind, or null when the user holds none or several. */
    private static Map<String, Object> only(BackendState.User user, String kind) {
        List<Map<String, Object>> rows = user.records.get(kind);
        return rows != null && rows.size() == 1 ? rows.get(0) : null;
    }

    private BackendState.Reply unknownEmpower() {
        return state.json(BackendState.envelope(0, "无法确定是哪一项授权", null));
    }

    @Override
    public void reset() {
    }
}
