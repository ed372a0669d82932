/*
 * Builds a paged query for RequestPath.YW_XXCX from a type and a page number. The nested Bean
 * holds a count and three separately typed lists: sxhb of GRcbgxx, jyxx of GJiaoyuxx and gyhd of
 * GShequfwxx.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.GJiaoyuxx;
import com.calrevex.fxry.http.model.GRcbgxx;
import com.calrevex.fxry.http.model.GShequfwxx;
import com.calrevex.http.config.IRequestApi;

import java.util.ArrayList;

public class XxcxApi implements IRequestApi {
    private Integer type;
    private Integer page;

    @Override
    public String getApi() {
        return RequestPath.YW_XXCX;
    }

    public XxcxApi setPage(Integer page) {
        this.page = page;
        return this;
    }

    public XxcxApi setType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Bean has only getters; a list or count that was never filled returns null, not an empty list
     * or zero.
     */
    public static final class Bean {
        private Long                        count;
        private ArrayList<GRcbgxx>          sxhb;
        private ArrayList<GJiaoyuxx>        jyxx;
        private ArrayList<GShequfwxx>       gyhd;

        public ArrayList<GJiaoyuxx> getJyxx() {
            return jyxx;
        }

        public ArrayList<GShequfwxx> getGyhd() {
            return gyhd;
        }

        public ArrayList<GRcbgxx> getSxhb() {
            return sxhb;
        }

        public Long getCount() {
            return count;
        }
    }

}
