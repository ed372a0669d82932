/*
 * Follows background location from the service the splash screen starts, through LocationReceive's
 * listener, GpsEntity and the Room store, to the server report and the Mine tab. KnownAddress
 * shadows Geocoder so that any coordinates resolve to one address. Positions from GPS and then the
 * network, one minute apart, are fed to the shadow LocationManager. Main-looper time is then
 * advanced 300 s to trigger a report. Destroying the service must stop the listener and clear
 * Consts.dwzt.
 */
package com.calrevex.fxry

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.SplashActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.entity.GpsEntity
import com.calrevex.fxry.receiver.LocationReceive
import com.calrevex.fxry.room.ZjtService
import com.calrevex.fxry.service.BackService
import com.calrevex.fxry.utils.SharedUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** Job 23: background location, from the device lookup to the server and the Mine tab. */
@Config(shadows = [LocationTest.KnownAddress::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationTest : AppTest() {

    /** A geocoder that knows one address (Robolectric's own knows none for a Geocoder made inside the app). */
    @Implements(Geocoder::class)
    class KnownAddress {
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int) = listOf(Address(Locale.CHINA).apply { setAddressLine(0, ADDRESS) })

        companion object {
            const val ADDRESS = "四川省成都市锦江区春熙路1号"

            // JvmStatic makes this a real static method, so Robolectric can shadow Geocoder's
            // static isPresent.
            @JvmStatic
            @Implementation
            fun isPresent() = true
        }
    }

    private fun fix(provider: String, lat: Double, lon: Double, time: Long) = Location(provider).apply {
        latitude = lat; longitude = lon; this.time = time
    }

    @Test
    fun fixesReachListenerStoreServerAndMineTab() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val login = next(LoginActivity::class.java)
        val started = shadowOf(app).nextStartedService
        assertEquals(BackService::class.java.name, started.component!!.className)
        // The service is built from the intent the splash screen started, so it receives the same
        // extras.
        val service = Robolectric.buildService(BackService::class.java, started).create().startCommand(0, 1)
        // Starting the service records its start time.
        assertTrue(SharedUtil.getLong(app, "dwqdtime") > 0)

        val address = KnownAddress.ADDRESS
        val heard = mutableListOf<Pair<Double, Double>>()
        // The listener receives longitude first, then latitude.
        LocationReceive.setOnLocationListener { lon, lat -> heard.add(lon to lat) }
        val t = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2024-05-20 10:00")!!.time
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 30.65, 104.06, t))
        manager.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 30.66, 104.07, t + 60_000))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(104.06 to 30.65, 104.07 to 30.66), heard)
        val gps = GpsEntity.getInstance()
        // The timestamp is in seconds and comes from the newer network reading: t / 1000 + 60.
        assertEquals(t / 1000 + 60, gps.timestamp)
        assertEquals(address, gps.dizhi)
        assertTrue(Consts.dwzt)
        // The Room store's newest entry is the network reading.
        val newest = ZjtService.getInstance(app).data!!
        assertEquals(104.07, newest.lon, 0.0)
        assertEquals(t + 60_000, newest.time!!.time)

        // the report every appinterval (300 s) seconds
        val locations = server.state().getAsJsonArray("locations")
        assertEquals(0, locations?.size() ?: 0)
        // Advancing the main looper by 300 s triggers the periodic report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300))
        waitUntil("location report") { server.state().getAsJsonArray("locations")?.size() == 1 }
        val sent = server.state().getAsJsonArray("locations")[0].asJsonObject
        assertEquals(DEVICE, sent["imei"].asString)
        assertEquals("104.07", sent["lon"].asString)
        assertEquals("30.66", sent["lat"].asString)
        assertEquals(t / 1000 + 60, sent["time"].asLong)
        assertEquals(address, sent["address"].asString)

        val main = passwordLogin(login).get()
        main.binding.mainTabItemMy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Mine tab shows the newest reading's time, 10:00 plus one minute.
        assertEquals("2024-05-20 10:01", main.findViewById<TextView>(R.id.grzx_wdwz_time).text)
        assertEquals(address, main.findViewById<TextView>(R.id.grzx_wdwz_address).text)
        show(main)

        // the app's exit stops the service: no more fixes, no location state
        service.destroy()
        assertFalse(Consts.dwzt)
        manager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 31.0, 105.0, t + 120_000))
        shadowOf(Looper.getMainLooper()).idle()
        // No new reading reaches the listener once the service is destroyed.
        assertEquals(2, heard.size)
    }
}
