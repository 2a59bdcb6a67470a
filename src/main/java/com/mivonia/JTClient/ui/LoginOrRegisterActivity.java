package com.mivonia.JTClient.ui;

import com.mivonia.JTClient.ui.login.LoginActivity;

/**
 * 登录或注册入口：原生登录页（手机号/用户名邮箱登录，页内可跳转注册、忘记密码）
 */
public class LoginOrRegisterActivity extends LoginActivity {
}
