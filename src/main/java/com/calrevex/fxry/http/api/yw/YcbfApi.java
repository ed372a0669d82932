/*
 * Builds a paged query for RequestPath.YW_YCBF from a page number alone. The nested Bean holds a
 * count and a list of ZdywBfxx records.
 */
package com.calrevex.fxry.http.api.yw;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.ZdywBfxx;
import com.calrevex.http.config.IRequestApi;

import java.util.ArrayList;

public class YcbfApi implements IRequestApi {
    private Integer page;

    @Override
    public String getApi() {
        return RequestPath.YW_YCBF;
    }

    public YcbfApi setPage(Integer page) {
        this.page = page;
        return this;
    }

    /**
     * Both getters return null when the matching field was never filled.
     */
    public static final class Bean {
        private Long                        count;
        private ArrayList<ZdywBfxx>         list;

        public ArrayList<ZdywBfxx> getList() {
            return list;
        }

        public Long getCount() {
            return count;
        }
    }
}
