/*
 * Tests the gesture lock on a view measured and laid out by hand at 900 by 900. The listeners
 * record each callback as a string in events, and both tests compare that list. In setting mode, a
 * first drawing must have more than three points and a second drawing must equal it; in verifying
 * mode, drawings are compared with the stored gesture and misses are counted up to the limit.
 */
package com.calrevex.gesturelock

import android.view.View
import com.calrevex.fxry.draw
import com.calrevex.gesturelock.view.GestureLockViewGroup
import com.calrevex.gesturelock.view.GesturePreference
import com.calrevex.gesturelock.view.listener.GesturePasswordSettingListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GestureLockViewGroupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    private fun lock() = GestureLockViewGroup(app).apply {
        // The layout is done explicitly so the nine points have positions before any drawing.
        measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        layout(0, 0, 900, 900)
        setGesturePasswordSettingListener(object : GesturePasswordSettingListener() {
            // Returning len > 3 accepts a first drawing only when it has four or more points.
            override fun onFirstInputComplete(len: Int) = (len > 3).also { events += "first$len" }
            override fun onSuccess() { events += "success" }
            override fun onFail() { events += "fail" }
        })
        setGestureEventListener { events += "match$it" }
        setGestureUnmatchedExceedListener(3) { events += "exceed" }
    }

    /** Drags the finger over the points (0-8, row by row). */
    private fun GestureLockViewGroup.draw(vararg points: Int) = draw(points.joinToString("") { "${it + 1}" })

    @Test
    fun settingNeedsTwoEqualDrawingsOfFourPoints() {
        val lock = lock()
        lock.draw(0, 1, 2)            // too short: drawn again
        lock.draw(0, 1, 2, 5)
        lock.draw(6, 7, 8, 5)         // unequal: starts over
        lock.draw(0, 4, 8, 7)
        lock.draw(0, 4, 8, 7)
        assertEquals(listOf("first3", "first4", "fail", "first4", "success"), events)
        assertEquals("1598", lock.password)
        assertEquals("1598", GesturePreference(app).ReadStringPreference())
        lock.draw(0, 4, 8, 7)         // now stored: verifies
        lock.setInPasswordSettingMode() // changing it while one is stored
        lock.draw(2, 1, 0, 3)
        lock.draw(2, 1, 0, 3)
        assertEquals(listOf("matchtrue", "first4", "success"), events.drop(5))
        assertEquals("3214", GesturePreference(app).ReadStringPreference())
    }

    @Test
    fun verifyingCountsMissesUpToTheLimit() {
        // A stored 1236 puts the new lock straight into verifying mode.
        GesturePreference(app).WriteStringPreference("1236")
        val lock = lock()
        lock.draw(0, 1, 2, 5)
        lock.draw(0, 1, 2)
        lock.draw(3, 4, 5)
        assertEquals(listOf("matchtrue", "matchfalse", "matchfalse"), events)
        lock.draw(6, 7, 8)
        // The third miss, counted after the first match, triggers the exceed listener registered
        // with 3.
        assertEquals(listOf("matchfalse", "exceed"), events.drop(3))
    }
}
