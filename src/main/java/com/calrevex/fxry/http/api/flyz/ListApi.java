/*
 * Implements IRequestApi for the RequestPath.FLYZ_LIST endpoint, holding a page number and a zjhm
 * string set through chained setters. The nested Bean holds a count and a list of FlyzScfwzxdjlog
 * records, read through getters.
 */
package com.calrevex.fxry.http.api.flyz;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.FlyzScfwzxdjlog;
import com.calrevex.http.config.IRequestApi;

import java.util.ArrayList;

public class ListApi implements IRequestApi {
    private Integer page;
    private String zjhm;

    @Override
    public String getApi() {
        return RequestPath.FLYZ_LIST;
    }

    public ListApi setPage(Integer page) {
        this.page = page;
        return this;
    }

    public ListApi setZjhm(String zjhm) {
        this.zjhm = zjhm;
        return this;
    }

    /**
     * Bean has no setters, so count and list stay null unless filled from outside.
     */
    public static final class Bean {
        private Long count;
        private ArrayList<FlyzScfwzxdjlog> list;

        public ArrayList<FlyzScfwzxdjlog> getList() {
            return list;
        }

        public Long getCount() {
            return count;
        }
    }

}
