package com.rallator.pyramidchain.mvp.bean;

/**
 * A signed-in user: userId and the session token with its AES key.
 */
public class TokenPersonBean {
    private String userId;
    private TokenBean token;

    public String getUserId() {
        return userId;
    }

    public TokenBean getToken() {
        return token;
    }

    public static class TokenBean {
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
