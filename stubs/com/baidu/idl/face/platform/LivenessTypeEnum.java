// Stand-in for the face detection device's SDK (com.baidu.idl.face.platform), written from the app's callers.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadUp, HeadDown, HeadLeft, HeadRight
}
