package com.calrevex.fxry.consts

/**
 * 全局常量与状态
 */
object Consts {
    /** 服务器地址（以 / 结尾），取自设置 fxry.url，默认本机 */
    var url: String = System.getProperty("fxry.url", "http://127.0.0.1:8080/")!!

    /** 视频通话 appkey */
    var sphc_app_key: String = ""

    /** 信息查询需要刷新 */
    var xxcxSfsx = false

    /** 定位上报 */
    var isDwsb = true

    /** 定位中（已拿到位置） */
    var dwzt = false
}
