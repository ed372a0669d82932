/*
 * Checks that QualityConfigManager reads a numbered quality level out of a JSON object, and that
 * its config becomes null when that level is absent or lacks a field.
 */
package com.calrevex.face.ui

import com.calrevex.face.ui.manager.QualityConfigManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QualityConfigManagerTest {
    private val level = """{"blur":0.5,"minIllum":30,"maxIllum":220,"leftEyeOcclusion":0.6,"rightEyeOcclusion":0.6,
        "noseOcclusion":0.6,"mouseOcclusion":0.6,"leftContourOcclusion":0.6,"rightContourOcclusion":0.6,"chinOcclusion":0.7,
        "pitch":20,"yaw":18,"roll":21}"""

    @Test
    fun readsALevelAndLeavesNullForAMissingLevelOrPart() {
        val manager = QualityConfigManager.getInstance()
        // Level "2" is the same text with its roll entry cut out.
        val json = JsonParser.parseString("""{"quality":{"1":$level,"2":${level.replace(",\"roll\":21", "")}}}""").asJsonObject
        manager.readQualityFile(1, json)
        val config = manager.config!!
        assertEquals(0.5f, config.blur)
        assertEquals(220f, config.maxIllum)
        assertEquals(0.7f, config.chinOcclusion)
        assertEquals(21, config.roll)
        // There is no "0" key, so the config is null.
        manager.readQualityFile(0, json)
        assertNull(manager.config)
        // Level 1 is read again first, so the null below comes from level 2's missing roll and not
        // from the state left behind.
        manager.readQualityFile(1, json)
        manager.readQualityFile(2, json)
        assertNull(manager.config)
    }
}
