/*
 * Holds the endpoint paths as string constants, which the request classes return from getApi().
 * Each path is relative, with no host and no leading slash, so a server address must be joined to
 * it elsewhere. Most paths are built from BASE. The push, log-upload and position-save paths use a
 * separate literal prefix. SPHC_THPJ writes the BASE text out by hand, so editing BASE does not
 * move it. Every field is a static final constant expression, which Java inlines into the classes
 * that read it, so those classes must be recompiled after a path changes.
 */
package com.calrevex.fxry.http;

/**
 * @description: 请求路径
 */
public class RequestPath {
    /**
     * This is the shared first segment for most endpoints. Joining it to a literal suffix keeps
     * each derived field a compile-time constant: BASE plus "/v2/login" gives "jzdxapp/v2/login".
     * Changing this value moves every BASE-derived path at once. It leaves the literal-prefixed
     * paths untouched, including SPHC_THPJ, which repeats this text by hand.
     */
    private static final String BASE = "jzdxapp";



    /**
     * 登录
     */
    public static final String LOGIN = BASE + "/v2/login";
    /**
     * 获取设备信息下发配置文件
     */
    public static final String FIND_DEVICE = BASE + "/v2/findDevice";

    /**
     * 修改密码
     */
    public static final String XGMM = BASE + "/v2/xgmm";

    /**
     * 设置密码
     */
    public static final String SSMM = BASE + "/v2/ssmm";


    /**
     *  并发识别
     * jzdxdwdata/push/sphc/connect
     */
    public static final String PUSH_SPHC_CONNECT = "jzdxdwdata/push/sphc/connect";
    /**
     *  挂断并发
     *  jzdxdwdata/push/sphc/hangup
     */
    public static final String PUSH_SPHC_HANGUP = "jzdxdwdata/push/sphc/hangup";

    /**
     *  更新当前会话
     */
    public static final String SPHC_UPDATE_XL = BASE + "/sphc/main/updateXl";

    /**
     * 更新重点人员坐标位置
     */
    public static final String SPHC_UPDATE = BASE + "/v2/spthUpdate";



    /**
     * 更新人脸比对的阀值
     */
    public static final String RLBZ_UPDATE = BASE + "/v2/rlbzUpdate";

    /**
     * 人员签到
     */
    public static final String RYQD = BASE + "/v2/ryqd";
    /**
     * 签到图片上传
     */
    public static final String SIGN_UP_FILE = BASE + "/v2/upQdfile";

    /**
     *     通讯记录列表
     */
    public static final String YW_XXCX = BASE + "/v2/yw/findXxcx";

    /**
     *  消息通知
     */
    public static final String YW_XXTZ = BASE + "/v2/yw/findXxtz";

    /**
     *    处理 通知
     */
    public static final String YW_XXTZ_YY = BASE + "/v2/yw/xxtzYy";
    /**
     *  预处警
     */
    public static final String YW_YCBF = BASE + "/v2/yw/findYcBf";
    /**
     *  正处警
     */
    public static final String YW_ZXBF = BASE + "/v2/yw/findZxbf";
    /**
     *   加载 xml
     *   */
    public static final String YW_LOADXML = BASE + "/v2/yw/loadxml";
    /**
     *   添加反馈信息
     */
    public static final String YW_ADD_GYHF = BASE + "/v2/yw/addGyhd";

    /**
     *  上报 简报
     */
    public static final String YW_DAILY_REPORT = BASE + "/v2/yw/dailyReport";
    /**
     *  查询重点民警 签名
     */
    public static final String ZJT_FINDSIGN = BASE + "/v2/findSign";
    /**
     *    重点人员 抓拍 预处理时，删除已经记录的人员信息时 用的
     */
    public static final String  YW_DEL_YCBF = BASE + "/v2/yw/delYcbf";
    /**
     *   编辑已记录得到 重点人坐标信息
     */
    public static final String  YW_EDIT_YCBF = BASE + "/v2/yw/editYcbf";
    /**
     * 行政区划 省市
     */
    public static final String FLYZ_LOADXZQH = BASE + "/flyz/loadxzqh";

    /**
     * 行政区划 区县
     */
    public static final String FLYZ_LOADXZQH_TWO = BASE + "/flyz/loadxzqhtwo";

    /**
     * 发流音频
     */
    public static final String FLYZ_SAVE = BASE + "/flyz/saveflyz";
    /**
     * 发流列表 查询
     */
    public static final String FLYZ_LIST = BASE + "/flyz/findList";

   /**
     *  上传 日志
     */
    public static final String DW_UPLOG = "jzdxdwdata/uplog";

    /**
     * 记录功能点击
     */
    public static final String GNDJLOG_ADD = BASE + "/gndjlog/add";

    /**
     *  上报位置
     */

    public static final String  DW_DATA_SAVE = "jzdxdwdata/save";

    /**
     *  上传文件
     */

    public static final String UP_FILE = BASE+"/file/upfile";
    /**
     *   上报设备状态
     */
    public static final String  SPHC_THPJ = "jzdxapp/sphc/main/thpj";
}
