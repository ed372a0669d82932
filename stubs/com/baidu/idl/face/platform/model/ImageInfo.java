// Stand-in for the face detection device's SDK (com.baidu.idl.face.platform), written from the app's callers.
package com.baidu.idl.face.platform.model;

/** One detected image: a JPEG in base64. */
public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
