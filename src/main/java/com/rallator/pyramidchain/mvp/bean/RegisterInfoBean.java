/*
 * Nests the reply in three levels: data holds userId and name, and its token holds the session
 * token string and its aesKey. All fields are read-only. If the token object is missing,
 * getToken() returns null, so a chained getToken().getToken() would then throw
 * NullPointerException.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * Reply of registration or unbinding: the user and the session token.
 */
public class RegisterInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String name;
        private TokenBean token;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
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
}
