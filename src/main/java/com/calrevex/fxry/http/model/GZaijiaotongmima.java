/*
 * Carries one string and three boxed Integers as a Serializable bean with plain accessors; no
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed one
 * and older serialized copies fail to read back.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

public class GZaijiaotongmima  implements Serializable {
    private String passwordtx;
    private Integer yxhf;
    private Integer rlbz;
    private Integer yybz;

    public String getPasswordtx() {
        return passwordtx;
    }

    public void setPasswordtx(String passwordtx) {
        this.passwordtx = passwordtx;
    }

    public Integer getYxhf() {
        return yxhf;
    }

    public void setYxhf(Integer yxhf) {
        this.yxhf = yxhf;
    }

    public Integer getRlbz() {
        return rlbz;
    }

    public void setRlbz(Integer rlbz) {
        this.rlbz = rlbz;
    }

    public Integer getYybz() {
        return yybz;
    }

    public void setYybz(Integer yybz) {
        this.yybz = yybz;
    }
}
