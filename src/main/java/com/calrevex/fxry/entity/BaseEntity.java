/*
 * Holds one process-wide set of device identifier strings, reached through getInstance, which
 * returns the single instance that the nested holder class creates when it is first loaded; the
 * fields start null and are read and written without locking.
 */
package com.calrevex.fxry.entity;

public class BaseEntity {


    private  BaseEntity() {
    }

    /**
     * The synchronized keyword only guards this return; the JVM's class initialization of the
     * holder already ensures the instance is created once.
     */
    public static synchronized BaseEntity getInstance(){
        return BaseEntityHolder.instance;
    }

    /**
     * 静态实现了单例模式
     */
    private static class BaseEntityHolder {
        private static BaseEntity instance = new BaseEntity();
    }
    private String IMEI;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    private String dzwdImei;

    public String getDzwdImei() {
        return dzwdImei;
    }

    public void setDzwdImei(String dzwdImei) {
        this.dzwdImei = dzwdImei;
    }

    private String dwsblx;

    public String getDwsblx() {
        return dwsblx;
    }

    public void setDwsblx(String dwsblx) {
        this.dwsblx = dwsblx;
    }

}
