/*
 * Models the licence rows of the first page. Each ListBean carries identity, card numbers,
 * empowerId and names, plus a state flag for selection. authName is the only field without a
 * setter, so it keeps the value the row was built with.
 */
package com.rallator.pyramidchain.mvp.bean;

import java.util.List;

/**
 * Licence list of the first page. state marks the row the user picked; it is set by the app.
 */
public class FristPageLegalLicenceBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String identity;
        private String cardNo;
        private String empowerId;
        /**
         * This is a primitive boolean defaulting to false, so every row starts unselected until
         * setState(true). Nothing here stops several rows from being true at once, so whoever
         * selects one must clear the others.
         */
        private boolean state;
        private String name;
        private String authName;
        private String card;

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getEmpowerId() {
            return empowerId;
        }

        public void setEmpowerId(String empowerId) {
            this.empowerId = empowerId;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthName() {
            return authName;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}
