/*
 * Describes a request to the path "jzdxapp/findDevice", carrying an IMEI and a version value set
 * through chained setters. The nested Bean is the expected response shape, with three payloads
 * exposed through getters.
 */
package com.calrevex.fxry.http.api;

import com.calrevex.fxry.http.model.DeviceData;
import com.calrevex.fxry.http.model.GZaijiaotongmima;
import com.calrevex.fxry.http.model.VersionResult;
import com.calrevex.http.config.IRequestApi;

public class DeviceApi implements IRequestApi {

    private String imei;
    private Long version;

    /**
     * Bean has getters only, and nothing in this class assigns its fields.
     */
    public final static class Bean {
        private VersionResult version;
        private DeviceData deviceData;
        private GZaijiaotongmima zjtmm;

        public VersionResult getVersion() {
            return version;
        }

        public DeviceData getDeviceData() {
            return deviceData;
        }

        public GZaijiaotongmima getZjtmm() {
            return zjtmm;
        }
    }

    /**
     * Returns this, so the IMEI and version can be set in one chained expression.
     */
    public DeviceApi setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public DeviceApi setVersion(Long version) {
        this.version = version;
        return this;
    }

    @Override
    public String getApi() {
        return "jzdxapp/findDevice";
    }
}
