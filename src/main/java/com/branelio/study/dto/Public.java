/*
 * Static fields shared across the app: error code strings, a photo selection count, a client id,
 * the package name and a container activity.
 */
package com.branelio.study.dto;

import com.branelio.study.activity.ContainerActivity;

public class Public {

    // 错误编码
    public static String E_504 = "504";
    public static String E_404 = "404";

    // 发表动态 选择照片 的数量
    public static int Select_num = 0;

    public static String APP_Cid = "";

    public static String package_name;

    public static ContainerActivity activity_base;



}
