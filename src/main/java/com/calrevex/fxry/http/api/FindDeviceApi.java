/*
 * Requests device information and configuration for an imei, sending the version and faceVersion
 * values the caller holds, and describes the reply in the nested Bean. The outer class only stores
 * request parameters through chained setters. Bean has getters only, and nothing in this file
 * assigns its fields, so any field the reply leaves unset reads as null.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.RequestPath;
import com.calrevex.fxry.http.model.GZaijiaotongmima;
import com.calrevex.fxry.http.model.JzdxJbxx;
import com.calrevex.fxry.http.model.SqjzJkzc;
import com.calrevex.fxry.http.model.VersionResult;
import com.calrevex.http.config.IRequestApi;

/**
 *  获取设备 信息 下发配置文件
 */
public class FindDeviceApi implements  IRequestApi{

    /**
     * Boxed Long, so if the setter is never called this stays null rather than 0.
     */
    private  Long version;

    private String imei;

    private Long   faceVersion;


    @Override
    public String getApi() {
        return RequestPath.FIND_DEVICE;
    }

    public FindDeviceApi setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public FindDeviceApi setVersion(Long version) {
        this.version = version;
        return this;
    }

    public FindDeviceApi setFaceVersion(Long faceVersion) {
        this.faceVersion = faceVersion;
        return this;
    }

    public final static class Bean{
        private String appkey;

        private String token;

        private  String  faceConfig;

        private JzdxJbxx jbxx;

        private SqjzJkzc  jkzc;

        private Integer  xyrlyz;

        private String mapKey;

        private VersionResult version;

        public String getMapKey() {
            return mapKey;
        }

        private String bdMapKey;


        public String getBdMapKey() { return bdMapKey; }

        public VersionResult getVersion() {
            return version;
        }

        public GZaijiaotongmima getZjtmm() {
            return zjtmm;
        }

        private GZaijiaotongmima   zjtmm;

        public String getFaceConfig() {
            return faceConfig;
        }

        public JzdxJbxx getJbxx() {
            return jbxx;
        }

        public SqjzJkzc getJkzc() {
            return jkzc;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getToken() {
            return token;
        }

        /**
         * Returns the boxed value, which may be null; unboxing it to int without a null check
         * throws NullPointerException.
         */
        public Integer getXyrlyz() {
            return xyrlyz;
        }
    }
}
