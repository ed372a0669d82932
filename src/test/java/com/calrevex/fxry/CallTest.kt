/*
 * Plays out incoming video calls started by a push to PushIntentService, and rates a finished
 * call, checking what reaches the server. Each test starts after the device lookup, with the login
 * screen open. ringing() waits for the call screen, status 1 and a line update, and checks that
 * the ringtone is looping. ended() checks that status returns to 0, the screen finishes, the
 * player is released and the channel is left. The calls helper filters the requests the server has
 * recorded by their api name.
 */
package com.calrevex.fxry

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.calrevex.fxry.activity.LoginActivity
import com.calrevex.fxry.activity.SplashActivity
import com.calrevex.fxry.activity.SpthPjActivity
import com.calrevex.fxry.call.CallFragmentActivity
import com.calrevex.fxry.consts.Consts
import com.calrevex.fxry.service.PushIntentService
import com.google.gson.JsonObject
import com.netease.lava.nertc.sdk.NERtcEx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 24 and 25: an incoming video call from a push, and the call rating. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallTest : AppTest() {

    @Before
    fun lookUpDevice() {
        // Gives every data source a 1000 ms length and no preparation delay, so the ringtone can
        // be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(LoginActivity::class.java)
    }

    /**
     * Reads the server's state on each access, so the waits below see live changes.
     */
    private val person get() = server.state().getAsJsonArray("persons")[0].asJsonObject
    /**
     * Returns an empty list if the server has not recorded any calls yet.
     */
    private fun calls(api: String) = server.state().getAsJsonArray("calls")?.map { it.asJsonObject }?.filter { it["api"].asString == api } ?: emptyList<JsonObject>()

    /**
     * The channel, caller account and from value sent here are the ones the connect request must
     * carry.
     */
    private fun push(type: String) = Robolectric.buildService(PushIntentService::class.java, Intent().putExtra("type", type)
        .putExtra("fromName", "李四").putExtra("channel", "room-7").putExtra("fromAccount", "office-7").putExtra("from", 2))
        .create().startCommand(0, 1)

    /** A call push: the call screen rings and reports status 1 and the line. */
    private fun ring(): CallFragmentActivity = ringing().get()

    private fun ringing(): ActivityController<CallFragmentActivity> {
        push("call")
        val controller = nextController(CallFragmentActivity::class.java)
        val call = controller.get()
        assertEquals("李四", call.binding.callee.tvUserName.text)
        waitUntil("status 1") { person["spzt"]?.asInt == 1 && calls("updateXl").isNotEmpty() }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(call)).state)
        assertTrue(player(call)!!.isLooping)
        return controller
    }

    /**
     * Reads the private player field by reflection; null means the ringtone has been released.
     */
    private fun player(call: CallFragmentActivity) = CallFragmentActivity::class.java.getDeclaredField("mMediaPlayer")
        .apply { isAccessible = true }.get(call) as MediaPlayer?

    private fun ended(call: CallFragmentActivity) {
        waitUntil("status 0") { person["spzt"]?.asInt == 0 }
        assertTrue(call.isFinishing)
        assertNull(player(call))
        assertNull(NERtcEx.getInstance().channel)
    }

    /**
     * The resource id that the button's current drawable was created from.
     */
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun acceptJoinsTogglesAndHangsUp() {
        val controller = ringing()
        val call = controller.get()
        val play = call.binding.callPlay
        call.binding.callee.ivAccept.performClick()
        // Accepting sends connect with the push's account and from value, stops the ring, swaps
        // the callee panel for the call panel, and joins the channel.
        waitUntil("connect") { calls("connect").isNotEmpty() }
        assertEquals("office-7", calls("connect")[0]["toAccount"].asString)
        assertEquals(2, calls("connect")[0]["from"].asInt)
        assertNull(player(call))
        assertEquals(View.VISIBLE, play.callRoot.visibility)
        assertEquals(View.GONE, call.binding.callee.clleeRoot.visibility)
        assertEquals("room-7", NERtcEx.getInstance().channel)
        assertEquals(5101040001L, NERtcEx.getInstance().uid)
        show(call)
        // home and back: the call goes on, with the screen kept on
        controller.pause().stop()
        // Going to the background keeps the channel; after coming back, the keep-screen-on flag is
        // still set.
        assertEquals("room-7", NERtcEx.getInstance().channel)
        controller.restart().resume()
        assertTrue(call.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // For each button, the first click must show its off icon and the second its on icon.
        val toggles = listOf(play.ivMuteAudio to (R.drawable.voice_off to R.drawable.voice_on),
            play.ivMuteVideo to (R.drawable.cam_off to R.drawable.cam_on), play.ivMuteSpeaker to (R.drawable.speaker_off to R.drawable.speaker_on))
        for ((button, icons) in toggles) {
            button.performClick()
            assertEquals(icons.first, icon(button))
            button.performClick()
            assertEquals(icons.second, icon(button))
        }
        play.ivHangUp.performClick()
        ended(call)
    }

    @Test
    fun rejectCallerCancelAndRemoteLeaveEndTheCall() {
        val rejected = ring()
        rejected.binding.callee.ivReject.performClick()
        ended(rejected)
        // Rejecting sends exactly one hangup to the caller's account.
        waitUntil("hangup") { calls("hangup").size == 1 }
        assertEquals("office-7", calls("hangup")[0]["toAccount"].asString)

        val cancelled = ring()
        // A cancel push ends the ringing call.
        push("cancel")
        ended(cancelled)

        val left = ring()
        left.binding.callee.ivAccept.performClick()
        waitUntil("joined") { NERtcEx.getInstance().channel != null }
        // The remote user leaves the joined call; the hangup count stays 1, so neither the cancel
        // nor the leave sends a hangup.
        left.onUserLeave(7L, 0)
        ended(left)
        assertEquals(1, calls("hangup").size)

        // the screen closed while ringing: the ring stops
        val closed = ringing()
        // Destroying the screen while it rings releases the player.
        closed.pause().stop().destroy()
        assertNull(player(closed.get()))
    }

    @Test
    fun noEngineClosesTheCallScreenAtOnce() {
        // An empty engine key makes the call screen finish at once and show a failure toast.
        Consts.sphc_app_key = ""
        push("call")
        val call = next(CallFragmentActivity::class.java)
        assertTrue(call.isFinishing)
        assertEquals("视频通话功能启动失败", ShadowToast.getTextOfLatestToast())
        assertNull(player(call))
        // Waits and runs the looper so that any late request would have arrived before checking
        // that none was sent.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no status 1, no line", person["spzt"]?.asInt != 1 && calls("updateXl").isEmpty())
    }

    /** Job 25: a rating other than "satisfied" needs a reason; the rating is saved. */
    @Test
    fun ratingNeedsReasonUnlessSatisfied() {
        // Choosing pjjgYb shows the reason field, and saving with it empty puts an error on it.
        // The reason is then given under pjjgBmy, saved as pjjgbm 3.
        val rate = Robolectric.buildActivity(SpthPjActivity::class.java, Intent(app, SpthPjActivity::class.java)).setup().get()
        rate.binding.pjjgYb.performClick()
        assertEquals(View.VISIBLE, rate.binding.bmyyyLayout.visibility)
        // Lets a second of delayed main-thread work run before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        show(rate)
        rate.binding.saveBtn.performClick()
        assertEquals("请输入不满意原因", rate.binding.tvBmyyy.error)
        rate.binding.pjjgBmy.performClick()
        rate.binding.tvBmyyy.setText("画面卡顿")
        rate.binding.saveBtn.performClick()
        waitUntil("rating saved") { rate.isFinishing }
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast())
        val saved = server.state().getAsJsonArray("ratings")[0].asJsonObject
        assertEquals(3, saved["pjjgbm"].asInt)
        assertEquals("画面卡顿", saved["bmyyy"].asString)

        val satisfied = Robolectric.buildActivity(SpthPjActivity::class.java, Intent(app, SpthPjActivity::class.java)).setup().get()
        // A new rating screen starts with pjjgMy checked. Going back to it hides the reason field,
        // and it saves as pjjgbm 1 with no reason.
        assertTrue(satisfied.binding.pjjgMy.isChecked)
        satisfied.binding.pjjgYb.performClick()
        satisfied.binding.pjjgMy.performClick()
        assertEquals(View.GONE, satisfied.binding.bmyyyLayout.visibility)
        satisfied.binding.saveBtn.performClick()
        waitUntil("satisfied saved") { satisfied.isFinishing }
        assertEquals(1, server.state().getAsJsonArray("ratings")[1].asJsonObject["pjjgbm"].asInt)
    }
}
