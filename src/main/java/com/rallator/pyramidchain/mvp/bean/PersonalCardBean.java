/*
 * Collects ID-card values to send to the page: name, gender, nation, birthday, address, number,
 * issuing authority, end of validity, photos of both sides and a phone. The class has setters
 * only, so its content leaves the object only through JSON conversion. Any field never set stays
 * null.
 */
package com.rallator.pyramidchain.mvp.bean;

/**
 * ID-card data sent to the web page as JSON (addressBookcallBack, SfzInfoCallBack).
 */
public class PersonalCardBean {
    private String name;
    private String gender;
    private String nation;
    private String birthday;
    private String address;
    private String idNumber;
    private String issuingAuthority;
    /**
     * endTime is plain text, and no date format is enforced here.
     */
    private String endTime;
    private String idphotoFront;
    private String idphotoBack;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdphotoFront(String idphotoFront) {
        this.idphotoFront = idphotoFront;
    }

    public void setIdphotoBack(String idphotoBack) {
        this.idphotoBack = idphotoBack;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
