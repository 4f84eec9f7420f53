/*
 * Stand-in for the ShareSDK service (cn.sharesdk): the QZone platform.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }

    public QZone() {
        super(NAME, 5, "com.tencent.mobileqq", false);
    }
}
