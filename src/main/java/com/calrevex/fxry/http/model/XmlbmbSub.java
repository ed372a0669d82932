/*
 * Holds seven strings plus a list of ZdywXxfb records as a Serializable bean, so one instance
 * groups several ZdywXxfb items under its own string fields.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;
import java.util.List;

public class XmlbmbSub  implements Serializable {
    private String code;
    private String xh;
    private String ext;
    private String mc;
    private String f1;
    private String f2;
    private String f3;
    /**
     * The list reference is stored and returned as given, not copied, so changes made through
     * either side show in the other; serializing an instance also needs the list's runtime class
     * to be Serializable, and ZdywXxfb itself is.
     */
    private List<ZdywXxfb> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getF1() {
        return f1;
    }

    public void setF1(String f1) {
        this.f1 = f1;
    }

    public String getF2() {
        return f2;
    }

    public void setF2(String f2) {
        this.f2 = f2;
    }

    public String getF3() {
        return f3;
    }

    public void setF3(String f3) {
        this.f3 = f3;
    }

    public List<ZdywXxfb> getData() {
        return data;
    }

    public void setData(List<ZdywXxfb> data) {
        this.data = data;
    }
}
