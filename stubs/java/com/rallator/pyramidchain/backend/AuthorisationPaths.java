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
package com.rallator.pyramidchain.backend;

import java.util.List;
import java.util.Map;

final class AuthorisationPaths implements BackendState.Paths {
    private static final String MY_EMPOWERS = "api/publicsafety/empower/getMeEmpower";
    private static final String EMPOWER_RECORDS = "api/publicsafety/empower/getEmpowerPersonalRecoedList";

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
