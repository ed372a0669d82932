/*
 * Tests a two-level picker fed from a JSON array of cities, each with an item list of districts.
 * The dialog's wheels are found by walking its view tree, and the first wheel is turned through
 * NumberPicker's internal setter with notify on. The confirm button must then hand back the chosen
 * indices.
 */
package com.calrevex.pickerview

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class JsonOptionsPickerTest {
    /**
     * Collects every NumberPicker depth-first in child order, so the city wheel comes before the
     * district wheel.
     */
    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun twoLevelPickGivesTheChosenIndices() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val cities = JsonParser.parseString(
            """[{"name":"成都市","item":[{"name":"锦江区"},{"name":"青羊区"}]},{"name":"绵阳市","item":[{"name":"涪城区"},{"name":"游仙区"},{"name":"安州区"}]}]"""
        ).asJsonArray
        var chosen: List<Int>? = null
        val picker = JsonOptionsPickerBuilder(activity) { o1, o2, o3, _ -> chosen = listOf(o1, o2, o3) }.setTitleText("选择地区").build()
        // With 2 as the second argument, only two wheels are checked, and the third index comes
        // back as 0.
        picker.setPicker(cities, 2)
        picker.show()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val (city, area) = pickers(dialog.window!!.decorView)
        assertArrayEquals(arrayOf("锦江区", "青羊区"), area.displayedValues)
        // what the wheel does when the person turns it to the second city
        ReflectionHelpers.callInstanceMethod<Any>(city, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, 1), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        assertArrayEquals(arrayOf("涪城区", "游仙区", "安州区"), area.displayedValues)
        area.value = 2
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is idled so any posted work runs before the chosen indices are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 0), chosen)
    }
}
