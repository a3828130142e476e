/*
 * Models one person in a certification request list: a public-key label, a user id, a selected
 * flag, and another certifier's QR code text. Field initializers run for both constructors, so
 * each new item starts with contentcode "1" and openstate false until set.
 */
package com.rallator.pyramidchain.mvp.bean;

//认证请求的人
public class RequestPersonBean {

  public RequestPersonBean(){};

    /**
     * Sets label, id and selection; contentcode keeps its default "1".
     */
    public RequestPersonBean(String contentname, int id, boolean openstate) {
        this.contentname = contentname;
        this.id = id;
        this.openstate = openstate;
    }
    private String contentname;//公钥
    private String contentcode="1";//其他认证者的二维码信息
    private int id;//公钥用户名id
    private boolean openstate=false;//公钥用户是否选中

    public String getContentcode() {
        return contentcode;
    }

    public void setContentcode(String contentcode) {
        this.contentcode = contentcode;
    }

    public String getContentname() {
        return contentname;
    }

    public void setContentname(String contentname) {
        this.contentname = contentname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOpenstate() {
        return openstate;
    }

    public void setOpenstate(boolean openstate) {
        this.openstate = openstate;
    }


}
