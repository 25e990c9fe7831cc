package com.beldavik.template.module.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.beldavik.template.databinding.ActivityLaunchBinding
import com.beldavik.template.module.launch.widgets.StartupView
import com.beldavik.template.module.main.MainActivity
import com.espou.bankru.R
import unnamed.AppInitializer
import unnamed.PrefsStore
import unnamed.PrivacyDialog
import unnamed.StringDecoder

/**
 * The launcher's screen. launchFlag and launchUrl come from the Intent through ARouter's inject. On the first start
 * the user agrees to the user agreement and privacy policy (or the app closes); then the ad SDK starts, the splash
 * runs, the main screen opens (with launchUrl's page over it when one was given) and this screen finishes.
 */
open class LaunchActivity : AppCompatActivity() {
    @JvmField
    @Autowired
    var launchFlag: Int = 0

    @JvmField
    @Autowired
    var launchUrl: String? = null

    private val binding = ActivityLaunchBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding.rootView = layoutInflater.inflate(R.layout.activity_launch, null) as ConstraintLayout
        setContentView(binding.root)
        if (PrefsStore.getBoolean(PROTOCOL_AGREED, false)) {
            startUp()
            return
        }
        PrivacyDialog(this, object : PrivacyDialog.Callback {
            override fun onConfirm() {
                PrefsStore.putBoolean(PROTOCOL_AGREED, true)
                startUp()
            }

            override fun onCancel() {
                finish()
            }
        }).show()
    }

    private fun startUp() {
        AppInitializer.initSdk(application)
        val startupView = binding.root.findViewById<StartupView>(R.id.launch_startup)!!
        startupView.setAdPosition(StringDecoder.decode(""))
        startupView.setSplashAdp(StringDecoder.decode(""))
        startupView.setHotStart(false)
        startupView.setFinishCallback { openMain() }
        startupView.start()
    }

    private fun openMain() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        val url = launchUrl
        if (!url.isNullOrEmpty()) {
            ARouter.getInstance().build(Uri.parse(url)).navigation(this)
        }
        finish()
    }

    companion object {
        const val PROTOCOL_AGREED = "protocol_agreed"
    }
}
