package com.calrevex.fxry

import android.graphics.Bitmap
import com.calrevex.fxry.consts.User
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** Jobs 15-19: logged in from the launcher; list pulls through SmartRefreshLayout; pictures stored on the server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ListJobTest : AppTest() {

    /** A pull down (or up when [more]): the listener the screen set on its layout (the layout has no header or footer to drag). */
    protected fun pull(layout: SmartRefreshLayout, more: Boolean = false) {
        val f = SmartRefreshLayout::class.java.getDeclaredField(if (more) "mLoadMoreListener" else "mRefreshListener").apply { isAccessible = true }
        if (more) (f.get(layout) as OnLoadMoreListener).onLoadMore(layout) else (f.get(layout) as OnRefreshListener).onRefresh(layout)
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
