/*
 * Launch screen that inflates its layout, starts MainActivity with every extra of the launching
 * intent copied over, and finishes in the same onCreate so that it leaves the back stack.
 */
package com.mivonia.JTClient.ui_new

import android.content.Intent
import android.os.Bundle
import com.mivonia.JTClient.base.BaseSplashAppCompatActivity
import com.mivonia.JTClient.databinding.ActivityLaunchBinding

/**
 * 启动页：显示 activity_launch，然后带着启动 intent 的 extras 打开主页。
 */
class LaunchActivity : BaseSplashAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLaunchBinding.inflate(layoutInflater).root)
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        startActivity(main)
        finish()
    }
}
