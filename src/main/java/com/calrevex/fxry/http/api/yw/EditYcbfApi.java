/*
 * Holds number, sqbflx, knms and lxdh for the RequestPath.YW_EDIT_YCBF endpoint, each set by a
 * chained setter.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class EditYcbfApi implements IRequestApi {
    private String number;
    private String sqbflx;
    private String knms;
    private String lxdh;
    /**
     * sjly has a fixed starting value and no setter, so every instance carries that same text.
     */
    private String sjly = "在矫通";

    @Override
    public String getApi() {
        return RequestPath.YW_EDIT_YCBF;
    }

    public EditYcbfApi setNumber(String number) {
        this.number = number;
        return this;
    }

    public EditYcbfApi setKnms(String knms) {
        this.knms = knms;
        return this;
    }

    public EditYcbfApi setLxdh(String lxdh) {
        this.lxdh = lxdh;
        return this;
    }

    public EditYcbfApi setSqbflx(String sqbflx) {
        this.sqbflx = sqbflx;
        return this;
    }

}
