/*
 * Builds a paged query for RequestPath.YW_XXTZ from a page number and a page size. The nested Bean
 * holds a count and a list of XxtzReslut records.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.XxtzReslut;
import com.calrevex.http.config.IRequestApi;

import java.util.ArrayList;

public class XxtzApi implements IRequestApi {
    private Integer size;
    private Integer page;

    @Override
    public String getApi() {
        return RequestPath.YW_XXTZ;
    }

    public XxtzApi setPage(Integer page) {
        this.page = page;
        return this;
    }

    public XxtzApi setSize(Integer size) {
        this.size = size;
        return this;
    }

    /**
     * With no setters, count and list stay null unless filled from outside.
     */
    public static final class Bean {
        private Long                    count;
        private ArrayList<XxtzReslut>   list;

        public ArrayList<XxtzReslut> getList() {
            return list;
        }

        public Long getCount() {
            return count;
        }
    }

}
