package com.rallator.pyramidchain.mvp.bean;

import java.io.Serializable;

/**
 * Business-licence OCR result. words_result holds one entry per licence field, named as the OCR
 * service names them; each entry carries the text read in words ("无" when the field was not read).
 * photoUrl is filled by the app with the uploaded licence photo. Serializable, passed as "card_info".
 */
public class BusinessBean implements Serializable {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean implements Serializable {
        private String photoUrl;
        private WordsBean 社会信用代码;
        private WordsBean 单位名称;
        private WordsBean 类型;
        private WordsBean 地址;
        private WordsBean 成立日期;
        private WordsBean 有效期;
        private WordsBean 注册资本;
        private WordsBean 经营范围;
        private WordsBean 法人;
        private WordsBean 登记机关;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public WordsBean get社会信用代码() {
            return 社会信用代码;
        }

        public WordsBean get单位名称() {
            return 单位名称;
        }

        public WordsBean get类型() {
            return 类型;
        }

        public WordsBean get地址() {
            return 地址;
        }

        public WordsBean get成立日期() {
            return 成立日期;
        }

        public WordsBean get有效期() {
            return 有效期;
        }

        public WordsBean get注册资本() {
            return 注册资本;
        }

        public WordsBean get经营范围() {
            return 经营范围;
        }

        public WordsBean get法人() {
            return 法人;
        }

        public WordsBean get登记机关() {
            return 登记机关;
        }
    }

    public static class WordsBean implements Serializable {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
