/*
 * Records a click on a named feature: setCkgn supplies the feature name, while xtmc is preset.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

/**
 *  记录 功能点击
 */
public class GndjlogApi implements IRequestApi {

    @Override
    public String getApi() {
        return RequestPath.GNDJLOG_ADD;
    }

    public GndjlogApi setCkgn(String ckgn) {
        this.ckgn = ckgn;
        return this;
    }

    /**
     * Fixed for every instance and has no setter.
     */
    private String xtmc = "在矫通";

    private String  ckgn;

}
