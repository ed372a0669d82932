package com.calrevex.fxry

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calrevex.fxry.consts.User
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Jobs 15-19: logged in from the launcher; lists pulled by touch; pictures stored on the server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ListJobTest : AppTest() {

    /**
     * A finger drags down the refresh layout (up when [more]) and lets go, as a user pulls, again while the list only
     * scrolls: the layout must take the pull, start the screen's refresh (or load) and come back to rest once the
     * screen has finished it.
     */
    protected fun pull(layout: SmartRefreshLayout, more: Boolean = false) {
        val looper = shadowOf(Looper.getMainLooper())
        val (from, to) = if (more) layout.height * 0.9f to layout.height * 0.1f else layout.height * 0.1f to layout.height * 0.9f
        for (drag in 1..10) {
            looper.idleFor(Duration.ofMillis(50))
            if (layout.state != RefreshState.None) break
            val t = SystemClock.uptimeMillis()
            fun send(action: Int, step: Int) = MotionEvent.obtain(t, t + step * 16L, action, layout.width / 2f, from + (to - from) * step / 10, 0)
                .also { layout.dispatchTouchEvent(it) }.recycle()
            send(MotionEvent.ACTION_DOWN, 0)
            for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
            send(MotionEvent.ACTION_UP, 10)
        }
        assertNotEquals("the pull is taken", RefreshState.None, layout.state)
        waitUntil("pull ended") { looper.idleFor(Duration.ofMillis(50)); layout.state == RefreshState.None }
    }

    /**
     * Pulls down, up to the last page ([atEnd] runs there) and down again: [list] shows [first] rows, then [all], then
     * [first] again. A load-more without a network first keeps the rows and skips no page; a page is inserted after them.
     */
    protected fun pullPages(layout: SmartRefreshLayout, list: RecyclerView, first: Int, all: Int, atEnd: () -> Unit = {}) {
        val rows = { list.adapter!!.itemCount }
        val inserted = mutableListOf<Pair<Int, Int>>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += start to count }
        })
        pull(layout)
        assertEquals(first, rows())
        offline { pull(layout, more = true) }
        assertEquals(first, rows())
        pull(layout, more = true)
        waitUntil("last page") { rows() == all }
        assertEquals(if (all > first) listOf(first to all - first) else listOf(), inserted)
        atEnd()
        pull(layout)
        waitUntil("first page again") { rows() == first }
    }

    /** Stores a PNG of one [color] on the server as the app's uploads do; answers the upfile line. */
    protected fun upload(name: String, color: Int): String {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, png.toByteArray().toRequestBody("image/png".toMediaType())).build()
        val call = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "jzdxapp/file/upfile").header("token", User.token).post(body).build())
        return JsonParser.parseString(call.execute().body!!.string()).asJsonObject["data"].asString
    }
}
