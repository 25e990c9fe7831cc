package com.beldavik.template.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter

/** The launcher's screen. launchFlag and launchUrl come from the Intent through ARouter's inject. */
open class LaunchActivity : AppCompatActivity() {
    @JvmField
    @Autowired
    var launchFlag: Int = 0

    @JvmField
    @Autowired
    var launchUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }
}
