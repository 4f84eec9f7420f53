/*
 * Stand-in for the ShareSDK service (cn.sharesdk): the Wechat platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }

    public Wechat() {
        super(NAME, 3, "com.tencent.mm", true);
    }
}
