/*
 * Carries the answer to a version check as a Serializable bean: a flag plus a file name, a
 * description and an md5 string, with plain accessors.
 */
package com.calrevex.fxry.http.model;

import java.io.Serializable;

public class VersionResult  implements Serializable {

    /**
     * Starts as Boolean.FALSE, so a fresh instance reads false rather than null, but
     * setNewVersion(null) can still make the getter return null.
     */
    private Boolean newVersion = false;  //是否有新版本
    private String filename;  //文件名
    private String appDes; //上传的新版本需要更新的内容描述
    private String md5; //文件的md5校验码

    public Boolean getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(Boolean newVersion) {
        this.newVersion = newVersion;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getAppDes() {
        return appDes;
    }

    public void setAppDes(String appDes) {
        this.appDes = appDes;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
