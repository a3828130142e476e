// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a vendor library no
// registry serves; there is no face detection engine here.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
