/*
 * Gathers eight values for the RequestPath.YW_ADD_GYHF endpoint: six strings plus one Integer and
 * one Long, each set by its own setter returning this. Fields not set stay null.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class AddGyhdApi implements IRequestApi {
    /**
     * fwsj is an Integer while sqfwsj below is a Long; they are separate fields with separate
     * setters, and nothing here links one to the other.
     */
    private Integer fwsj;
    private String  sqfwdd;
    private String  sqfwbx;
    private String  bz;
    private String  fj;
    private String  zzdw;
    private String  sqfwnr;
    private Long    sqfwsj;

    @Override
    public String getApi() {
        return RequestPath.YW_ADD_GYHF;
    }

    public AddGyhdApi setSqfwsj(Long sqfwsj) {
        this.sqfwsj = sqfwsj;
        return this;
    }

    public AddGyhdApi setFwsj(Integer fwsj) {
        this.fwsj = fwsj;
        return this;
    }

    public AddGyhdApi setSqfwdd(String sqfwdd) {
        this.sqfwdd = sqfwdd;
        return this;
    }

    public AddGyhdApi setSqfwnr(String sqfwnr) {
        this.sqfwnr = sqfwnr;
        return this;
    }

    public AddGyhdApi setSqfwbx(String sqfwbx) {
        this.sqfwbx = sqfwbx;
        return this;
    }

    public AddGyhdApi setBz(String bz) {
        this.bz = bz;
        return this;
    }

    public AddGyhdApi setFj(String fj) {
        this.fj = fj;
        return this;
    }

    public AddGyhdApi setZzdw(String zzdw) {
        this.zzdw = zzdw;
        return this;
    }
}
