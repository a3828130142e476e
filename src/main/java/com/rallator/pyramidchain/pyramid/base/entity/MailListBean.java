/*
 * Holds a status code, a message and a list of entries, each carrying a phone, identity-card
 * details, face image URLs, an id and a creation time, plus two sort fields derived from the card
 * name. Both classes are plain Serializable beans, except that the entry's pinyin and first-letter
 * setters compute their values instead of storing the argument. Those derived fields depend on
 * call order: cardName must be set before setNamePinYin, and setNamePinYin before setFirstLetter,
 * or firstLetter falls back to the passed value.
 */
package com.rallator.pyramidchain.pyramid.base.entity;

import com.github.promeg.pinyinhelper.Pinyin;

import java.io.Serializable;
import java.util.List;

public class MailListBean
        implements Serializable {
    private int status;
    private String msg;
    /**
     * Stays null until setData is called, and getData returns this same list reference, so callers
     * share and can modify it.
     */
    private List<DataEntity> data;

    public static class DataEntity
            implements Serializable {
        private String phone;
        private int schedule;
        private String meid;
        private String phoneModel;
        private String cardNo;
        private String cardFaceUrl;
        private String cardConUrl;
        private String cardName;
        private String sex;
        private String race;
        private String birthday;
        private String cardAddress;
        private String cardTerm;
        private String belongTo;
        private String avatar;
        private String firstFaceUrl;
        private String secondFaceUrl;
        private String thirdlyFaceUrl;
        private long id;
        private String createTime;
        /**
         * Per-entry status, independent of the outer bean's status field.
         */
        private int status;
        /**
         * Both derived fields are public, so assigning them directly skips the derivation their
         * setters perform.
         */
        public String firstLetter;
        public String namePinYin;

        public DataEntity() {
        }

        /**
         * Stores all five values exactly as given; no pinyin or first letter is derived from
         * cardName here, and every other field keeps its default of null or 0.
         */
        public DataEntity(long id, String cardName, String avatar, String firstLetter, String namePinYin) {
            this.id = id;
            this.cardName = cardName;
            this.avatar = avatar;
            this.firstLetter = firstLetter;
            this.namePinYin = namePinYin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        /**
         * The argument is only a fallback: when namePinYin is non-null and non-empty its first
         * character wins, so with namePinYin "ZHANGSAN" firstLetter becomes "Z" whatever is
         * passed. With namePinYin null or "", the argument is stored as is, null included.
         */
        public void setFirstLetter(String firstLetter) {
            if (namePinYin != null && !namePinYin.isEmpty()) {
                this.firstLetter = namePinYin.substring(0, 1);
            } else {
                this.firstLetter = firstLetter;
            }
        }

        public String getNamePinYin() {
            return namePinYin;
        }

        /**
         * The argument is ignored; the value is rebuilt from cardName with Pinyin.toPinyin and an
         * empty separator, so syllables run together. If cardName is null, empty or only
         * whitespace, namePinYin keeps its previous value, which is still null on a fresh entry.
         */
        public void setNamePinYin(String namePinYin) {
            if (cardName != null && !cardName.trim().equals("")) {
                this.namePinYin = Pinyin.toPinyin(cardName, "");
            }
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSchedule(int schedule) {
            this.schedule = schedule;
        }

        public void setMeid(String meid) {
            this.meid = meid;
        }

        public void setPhoneModel(String phoneModel) {
            this.phoneModel = phoneModel;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardFaceUrl(String cardFaceUrl) {
            this.cardFaceUrl = cardFaceUrl;
        }

        public void setCardConUrl(String cardConUrl) {
            this.cardConUrl = cardConUrl;
        }

        /**
         * Changing the name does not refresh namePinYin or firstLetter; call setNamePinYin and
         * then setFirstLetter again to recompute them.
         */
        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setRace(String race) {
            this.race = race;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCardAddress(String cardAddress) {
            this.cardAddress = cardAddress;
        }

        public void setCardTerm(String cardTerm) {
            this.cardTerm = cardTerm;
        }

        public void setBelongTo(String belongTo) {
            this.belongTo = belongTo;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFirstFaceUrl(String firstFaceUrl) {
            this.firstFaceUrl = firstFaceUrl;
        }

        public void setSecondFaceUrl(String secondFaceUrl) {
            this.secondFaceUrl = secondFaceUrl;
        }

        public void setThirdlyFaceUrl(String thirdlyFaceUrl) {
            this.thirdlyFaceUrl = thirdlyFaceUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhone() {
            return phone;
        }

        public int getSchedule() {
            return schedule;
        }

        public String getMeid() {
            return meid;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardFaceUrl() {
            return cardFaceUrl;
        }

        public String getCardConUrl() {
            return cardConUrl;
        }

        public String getCardName() {
            return cardName;
        }

        public String getSex() {
            return sex;
        }

        public String getRace() {
            return race;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCardAddress() {
            return cardAddress;
        }

        public String getCardTerm() {
            return cardTerm;
        }

        public String getBelongTo() {
            return belongTo;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFirstFaceUrl() {
            return firstFaceUrl;
        }

        public String getSecondFaceUrl() {
            return secondFaceUrl;
        }

        public String getThirdlyFaceUrl() {
            return thirdlyFaceUrl;
        }

        public long getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }
}
