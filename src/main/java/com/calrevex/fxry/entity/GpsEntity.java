/*
 * Keeps one shared record of position data: a current latitude/longitude with its timestamp, a
 * second lat/lon pair with its own time value, and an address string. Callers reach the same
 * object through getInstance, backed by a lazily loaded holder class. Each accessor is a plain
 * unsynchronized get or set, so callers on different threads share state with no ordering
 * guarantee.
 */
package com.calrevex.fxry.entity;

/**
 * 经纬度记录JavaBean
 */
public class GpsEntity {
    private  GpsEntity() {
    }

    public static synchronized GpsEntity getInstance(){
        return DwEntityHolder.instance;
    }

    /**
     * 静态实现了单例模式
     */
    private static class DwEntityHolder {
        private static GpsEntity instance = new GpsEntity();
    }


    /**
     * Coordinates default to 0, so an unset position reads as 0,0 and cannot be told apart from a
     * real fix at that point.
     */
    private double Lat=0;
    private double Lon=0;
    /**
     * Kept separately from Lat, Lon and Timestamp; nothing in this class copies values between the
     * two sets.
     */
    private double lsLat=0;
    private double lsLon=0;
    private long lsTimes=0;
    private long Timestamp =0;
    /**
     * Starts null until a caller sets it.
     */
    private String dizhi;

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public double getLsLat() {
        return lsLat;
    }

    public void setLsLat(double lsLat) {
        this.lsLat = lsLat;
    }

    public double getLsLon() {
        return lsLon;
    }

    public void setLsLon(double lsLon) {
        this.lsLon = lsLon;
    }

    public long getLsTimes() {
        return lsTimes;
    }

    public void setLsTimes(long lsTimes) {
        this.lsTimes = lsTimes;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

}
