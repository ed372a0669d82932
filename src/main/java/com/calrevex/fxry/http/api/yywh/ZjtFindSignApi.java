/*
 * Returns a RequestPath constant as this request's API path and declares a nested Bean for the
 * values bh and sfwm.
 */
package com.calrevex.fxry.http.api.yywh;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.http.config.IRequestApi;

public class ZjtFindSignApi implements IRequestApi  {
    @Override
    public String getApi() {
        return RequestPath.ZJT_FINDSIGN;
    }

    /**
     * Read-only: no setter or constructor here assigns its fields.
     */
    public final  static class Bean{
        private String bh;
        private Integer sfwm;

        public String getBh() {
            return bh;
        }

        public Integer getSfwm() {
            return sfwm;
        }
    }
}
