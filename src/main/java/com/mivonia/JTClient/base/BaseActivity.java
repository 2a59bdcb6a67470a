package com.mivonia.JTClient.base;

import androidx.viewbinding.ViewBinding;

/**
 * 旧页面的基类：与 BaseAppCompatActivity 相同，页面自己 setContentView，binding 不使用
 */
public class BaseActivity extends BaseAppCompatActivity<ViewBinding> {
}
