/*
 * Relays location fixes to one static listener; setting a new one replaces the old, and null stops
 * delivery.
 */
package com.calrevex.fxry.receiver;

/**
 * 把 BackService 拿到的位置转给当前的监听者
 */
public class LocationReceive {

    public interface OnLocationListener {
        void onChanged(double lon, double lat);
    }

    private static OnLocationListener listener;

    public static void setOnLocationListener(OnLocationListener l) {
        listener = l;
    }

    public static void onChanged(double lon, double lat) {
        // Read once into a local, so a listener cleared at the same moment cannot be called as
        // null.
        OnLocationListener l = listener;
        if (l != null) {
            l.onChanged(lon, lat);
        }
    }
}
