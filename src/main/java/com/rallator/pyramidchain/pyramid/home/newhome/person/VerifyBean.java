package com.rallator.pyramidchain.pyramid.home.newhome.person;

import java.io.Serializable;

/**
 * Result of a passed identity check: the user, its chain id (txId), the check id and the session
 * token. Serializable, passed as "verifybean".
 */
public class VerifyBean implements Serializable {
    private String userId;
    private String avatar;
    private String txId;
    private String checkId;
    private TokenBean token;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTxId() {
        return txId;
    }

    public String getCheckId() {
        return checkId;
    }

    public TokenBean getToken() {
        return token;
    }

    public static class TokenBean implements Serializable {
        private String token;
        private String aesKey;

        public String getToken() {
            return token;
        }

        public String getAesKey() {
            return aesKey;
        }
    }
}
