/*
 * Signs in by face when the server calls for it, using the SignSteps helpers. The first test
 * checks the liveness actions the SDK is configured with, the agreement screen, and a matched
 * result that uploads a successful sign-in under the server's record number, clears it, and counts
 * one sign-in. The second feeds the face screen several failed results and checks the message for
 * each. Nothing is uploaded until the compare failure repeats, and that repeat uploads a failed
 * sign-in with the error text.
 */
package com.calrevex.fxry

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.calrevex.fxry.activity.SignActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.face.FaceDetectExpActivity
import com.calrevex.fxry.face.FaceHomeAgreementActivity
import com.calrevex.fxry.face.FaceLivenessExpActivity
import com.calrevex.fxry.face.YywhFaceMainActivity
import com.calrevex.fxry.fragment.HomeFragment
import com.calrevex.fxry.utils.SharedUtil
import com.calrevex.faceapi.APIService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 9 (face sign-in, server-chosen), the liveness screen, and the agreement (job 26) from this face screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSignTest : SignSteps() {

    /**
     * Starts sign-in from the home tab, lets it run, and expects the face screen rather than the
     * sign screen.
     */
    private fun faceScreen(home: HomeFragment): YywhFaceMainActivity {
        sign(home)
        idle(31)
        return next(YywhFaceMainActivity::class.java)
    }

    @Test
    fun livenessMatchSignsInUnderTheServersNumber() {
        // three actions asked of a list that names two known ones: each is asked once
        server.state().getAsJsonObject("faceConfig").apply { addProperty("liveness", "Eye,Mouth,Eye,Nod"); addProperty("liveCount", 3) }
        val home = home()
        runService()
        fix()
        val screen = faceScreen(home)
        // The record number the server issued is passed to the face screen as "bh".
        val bh = server.state()["signBh"].asString
        assertEquals(bh, screen.intent.getStringExtra("bh"))
        // The toast on opening the face screen is the SDK initialisation failure.
        assertEquals("licence refused", "人脸检测初始化失败,功能暂不可用", toast())
        screen.binding.faceAgreement.performClick()
        val agreement = next(FaceHomeAgreementActivity::class.java)
        assertEquals("人脸采集协议", agreement.binding.layoutTitle.tvTitle.text.toString())
        agreement.binding.layoutTitle.norBtnTohome.performClick()
        assertTrue(agreement.isFinishing)

        faceToken()
        val actions = FaceSDKManager.getInstance().faceConfig.livenessTypeList
        val prompts = mapOf(LivenessTypeEnum.Eye to "请眨眨眼", LivenessTypeEnum.Mouth to "请张张嘴",
            LivenessTypeEnum.HeadLeft to "请向左缓慢转头", LivenessTypeEnum.HeadRight to "请向右缓慢转头")
        // An ordered set, so each prompt is kept once and the order in which they were asked can
        // be compared with the SDK's list.
        val asked = LinkedHashSet<String>()
        val registered = detect(FaceLivenessExpActivity::class.java, 1) { asked += texts(it.window.decorView).filter { t -> t in prompts.values } }
        assertEquals(2, actions.size)
        assertEquals(actions.map { prompts[it] }, asked.toList())
        // The result codes tested here are 99 for the registration pass and 101 for a match.
        assertEquals(99, shadowOf(registered).resultCode)
        val matched = detect(FaceLivenessExpActivity::class.java, 0)
        assertEquals(101, shadowOf(matched).resultCode)
        assertTrue(faceSign().length() > 0)

        receive(screen, matched)
        waitUntil("sign-in") { toast() == "签到成功！" }
        // Exactly one record, with qdbz 0 and the issued number; afterwards the server no longer
        // holds signBh and the local sign-in count is 1.
        val rec = signs().single().asJsonObject
        assertEquals(bh, rec["bh"].asString)
        assertEquals(0, rec["qdbz"].asInt)
        assertFalse(server.state().has("signBh"))
        assertEquals(1L, SharedUtil.getLong(app, "jrqdcs"))
    }

    @Test
    fun failuresCountAndTheThirdUploadsTheError() {
        // With signDue false the first sign-in opens the sign screen; it is then set true, so the
        // next one opens the face screen.
        server.state().addProperty("signDue", false)
        val home = home()
        runService()
        fix()
        sign(home)
        idle(31)
        next(SignActivity::class.java)
        server.state().addProperty("signDue", true)
        val screen = faceScreen(home)
        faceToken()

        val failed = detect(FaceDetectExpActivity::class.java, 0)
        assertEquals(103, shadowOf(failed).resultCode)
        assertEquals("人脸比对失败", shadowOf(failed).resultIntent.getStringExtra("error"))
        assertTrue(faceSign().length() > 0)
        receive(screen, failed)
        assertEquals("人脸验证失败，请重新验证", message())

        // After the service is released, detection returns 98; the token is fetched again before
        // the next step.
        APIService.getInstance().release()
        val unregistered = detect(FaceDetectExpActivity::class.java, 1)
        assertEquals(98, shadowOf(unregistered).resultCode)
        receive(screen, unregistered)
        faceToken()

        // A different jzbm still gives 99. Once the value is restored, a search returns 102, which
        // produces the "another person" message.
        User.getUser().jzbm = "5101049999"
        assertEquals(99, shadowOf(detect(FaceDetectExpActivity::class.java, 1)).resultCode)
        User.getUser().jzbm = "5101040001"
        val other = detect(FaceDetectExpActivity::class.java, 0)
        assertEquals(102, shadowOf(other).resultCode)
        receive(screen, other)
        assertEquals("人脸验证失败，请本人进行识别", message())
        // No record is uploaded after these results.
        assertTrue(signs().isEmpty)

        // The compare failure again, now uploading a failed sign-in with qdbz 1, the error text as
        // sbyy, and the screen's record number.
        receive(screen, failed)
        assertEquals("人脸验证失败", toast())
        waitUntil("failed sign-in") { !signs().isEmpty }
        val rec = signs().single().asJsonObject
        assertEquals(1, rec["qdbz"].asInt)
        assertEquals("人脸比对失败", rec["sbyy"].asString)
        assertEquals(screen.intent.getStringExtra("bh"), rec["bh"].asString)
    }
}
