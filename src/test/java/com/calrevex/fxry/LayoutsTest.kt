/*
 * Inflates every layout in the app and base modules through its generated binding class, found by
 * reflection, and requires every view field to be bound. It also checks that a main tab item takes
 * its text and icon from its attributes. The inflater uses the app theme so that theme attributes
 * resolve.
 */
package com.calrevex.fxry

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calrevex.fxry.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val layouts = R.layout::class.java.fields.map { "com.calrevex.fxry" to it.name } +
            com.calrevex.base.R.layout::class.java.fields.map { "com.calrevex.base" to it.name }
        for ((pkg, name) in layouts) {
            // The binding class name comes from the layout name, so activity_main becomes
            // ActivityMainBinding.
            val binding = Class.forName(pkg + ".databinding." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
            // inflate is static, so it is invoked with a null receiver.
            val bound = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            for (field in binding.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertNotNull("$name.${field.name}", field.get(bound))
            }
        }
        // The lower bound makes the test fail if reflection finds no layouts, instead of passing
        // vacuously.
        assertTrue(layouts.size >= 46)
    }

    @Test
    fun tabItemShowsTextAndIconOfItsAttributes() {
        val tab = ActivityMainBinding.inflate(inflater).mainTabItemXxcx
        assertEquals("信息查询", tab.findViewById<TextView>(R.id.main_tab_item_txt).text.toString())
        assertNotNull(tab.findViewById<ImageView>(R.id.main_tab_item_image).drawable)
    }
}
