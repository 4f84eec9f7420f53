package com.branelio.study.bean;

import com.branelio.study.common.User;

/**
 * 登录、注册的返回，data 为用户
 */
public class Return_User_PassWord extends HttpReturn<User> {
}
