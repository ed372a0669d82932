// Stand-in for the face detection device's SDK (com.baidu.idl.face.platform), written from the app's callers.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
