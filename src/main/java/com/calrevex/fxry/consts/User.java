/*
 * Keeps the logged-in person's data in static fields shared by the whole process. Nothing here
 * saves them, so they last until the process ends or are replaced. Most fields are public and may
 * be written directly. jkzc and xyrlyz are reached only through their accessors. ip and alertData
 * have getters but no setters here.
 */
package com.calrevex.fxry.consts;

import com.calrevex.fxry.http.model.AlertData;
import com.calrevex.fxry.http.model.GZaijiaotongmima;
import com.calrevex.fxry.http.model.JzdxJbxx;
import com.calrevex.fxry.http.model.SqjzJkzc;

/**
 * 当前登录人员的信息
 */
public class User {

    public static JzdxJbxx user;

    public static String token;

    public static String ip;

    public static AlertData alertData;

    public static GZaijiaotongmima zjtxx;

    private static SqjzJkzc jkzc;

    private static Integer xyrlyz;

    public static JzdxJbxx getUser() {
        return user;
    }

    public static void setUser(JzdxJbxx user) {
        User.user = user;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        User.token = token;
    }

    public static String getIp() {
        return ip;
    }

    public static AlertData getAlertData() {
        return alertData;
    }

    public static GZaijiaotongmima getZjtxx() {
        return zjtxx;
    }

    public static void setZjtxx(GZaijiaotongmima zjtxx) {
        User.zjtxx = zjtxx;
    }

    public static SqjzJkzc getJkzc() {
        return jkzc;
    }

    public static void setJkzc(SqjzJkzc jkzc) {
        User.jkzc = jkzc;
    }

    public static Integer getXyrlyz() {
        return xyrlyz;
    }

    public static void setXyrlyz(Integer xyrlyz) {
        User.xyrlyz = xyrlyz;
    }
}
