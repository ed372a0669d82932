/*
 * Holds bgfs, fj, bgnr and bgsj for the RequestPath.YW_DAILY_REPORT endpoint, each set through a
 * chained setter.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class DailyReportApi implements IRequestApi {
    private String  bgfs;
    private String  fj;
    private String  bgnr;
    /**
     * bgsj is the only non-String field; as a boxed Long it stays null until setBgsj is called.
     */
    private Long    bgsj;

    @Override
    public String getApi() {
        return RequestPath.YW_DAILY_REPORT;
    }

    public DailyReportApi setBgfs(String bgfs) {
        this.bgfs = bgfs;
        return this;
    }


    public DailyReportApi setBgsj(Long bgsj) {
        this.bgsj = bgsj;
        return this;
    }

    public DailyReportApi setBgnr(String bgnr) {
        this.bgnr = bgnr;
        return this;
    }

    public DailyReportApi setFj(String fj) {
        this.fj = fj;
        return this;
    }
}
