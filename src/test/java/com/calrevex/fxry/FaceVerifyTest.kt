/*
 * Follows face registration from the home prompt, then face verification started by the web page's
 * JavaScript bridge. A registration pass sets the person's rlbz on the server and on the local
 * user. Once registered, the bridge starts the face screen with no type extra, and its result
 * reaches the page through SDKFaceRecognitionBack.
 */
package com.calrevex.fxry

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calrevex.fxry.activity.WebActivity
import com.calrevex.fxry.consts.User
import com.calrevex.fxry.face.FaceHomeAgreementActivity
import com.calrevex.fxry.face.FaceLivenessExpActivity
import com.calrevex.fxry.face.RlsbFaceMainActivity
import com.calrevex.fxry.web.JztJavascriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 10 (face registration prompt, verification from the web bridge) and the agreement (job 26) from this face screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceVerifyTest : SignSteps() {

    @Test
    fun homePromptRegistersThenTheWebPageVerifies() {
        // An xyrlyz of 2 is what makes home show the verification prompt.
        person.addProperty("xyrlyz", 2)
        home()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("智能监管系统需要验证您的人脸，去验证？", prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val register = next(RlsbFaceMainActivity::class.java)
        // Type 1 marks registration; the result of 3 is set while the SDK licence is refused.
        assertEquals(1, register.intent.getIntExtra("type", 0))
        assertEquals("licence refused", 3, shadowOf(register).resultCode)
        register.binding.faceAgreement.performClick()
        next(FaceHomeAgreementActivity::class.java)

        faceToken()
        receive(register, detect(FaceLivenessExpActivity::class.java, 1))
        // The liveness pass registers the face: the server's zjtmm.rlbz becomes 1, the screen's
        // result becomes 1, and the local user holds the same value.
        waitUntil("rlbz") { person.getAsJsonObject("zjtmm")["rlbz"].asInt == 1 }
        waitUntil("result") { shadowOf(register).resultCode == 1 }
        assertEquals(1, User.getZjtxx().rlbz)

        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java)
            .putExtra("title", "远程教育").putExtra("url", server.baseUrl() + "page/ycjy")).setup().get()
        (shadowOf(web.binding.webview).getJavascriptInterface("zjt") as JztJavascriptInterface).startFaceRecognition()
        idle(0)
        val verify = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(RlsbFaceMainActivity::class.java.name, verify.component!!.className)
        // No type extra, because the face is already registered, so this screen verifies instead
        // of registering.
        assertFalse("registered: verification", verify.hasExtra("type"))
        val screen = Robolectric.buildActivity(RlsbFaceMainActivity::class.java, verify).setup().get()
        receive(screen, detect(FaceLivenessExpActivity::class.java, 0))
        assertEquals(1, shadowOf(screen).resultCode)
        // Passing the face screen's result back makes the page run its callback with that code.
        shadowOf(web).receiveResult(verify, shadowOf(screen).resultCode, null)
        assertEquals("javascript:SDKFaceRecognitionBack(1)", shadowOf(web.binding.webview).lastEvaluatedJavascript)
    }
}
