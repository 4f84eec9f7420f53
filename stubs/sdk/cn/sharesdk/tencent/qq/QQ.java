/*
 * Stand-in for the ShareSDK service (cn.sharesdk): the QQ platform.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }

    public QQ() {
        super(NAME, 2, "com.tencent.mobileqq", false);
    }
}
