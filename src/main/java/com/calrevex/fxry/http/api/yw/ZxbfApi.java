/*
 * Builds a paged query for RequestPath.YW_ZXBF from a type, an mc string and a page number. The
 * nested Bean holds a count, a list of ZdywXxfb records and a separate subList of XmlbmbSub
 * entries.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.XmlbmbSub;
import com.calrevex.fxry.http.model.ZdywXxfb;
import com.calrevex.http.config.IRequestApi;

import java.util.ArrayList;

public class ZxbfApi implements IRequestApi {
    private Integer type;
    private String  mc;
    private Integer page;

    @Override
    public String getApi() {
        return RequestPath.YW_ZXBF;
    }

    public ZxbfApi setPage(Integer page) {
        this.page = page;
        return this;
    }

    public ZxbfApi setType(Integer type) {
        this.type = type;
        return this;
    }

    public ZxbfApi setMc(String mc) {
        this.mc = mc;
        return this;
    }

    /**
     * list and subList are independent fields of different types; either one, like count, returns
     * null if it was never filled.
     */
    public static final class Bean {
        private Long                        count;
        private ArrayList<ZdywXxfb>         list;
        private ArrayList<XmlbmbSub>        subList;

        public ArrayList<XmlbmbSub> getSubList() {
            return subList;
        }

        public ArrayList<ZdywXxfb> getList() {
            return list;
        }

        public Long getCount() {
            return count;
        }
    }
}
