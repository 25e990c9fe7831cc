/*
 * Hosts the cleaner home screen by inflating HomeActivityBinding as its layout and putting a new
 * HomeFragment into the container view when showHomeFragment runs.
 */
package com.torteren.cleaner.assistant.cleaner_home.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.torteren.cleaner.assistant.cleaner_home.R
import com.torteren.cleaner.assistant.cleaner_home.databinding.HomeActivityBinding
import com.torteren.cleaner.assistant.cleaner_home.fragment.HomeFragment
import com.ship.point.wall.common.base.BaseActivity

class HomeActivity : BaseActivity<HomeActivityBinding>() {

    override fun showHomeFragment() {
        // commitNow runs the replace synchronously, so the fragment is attached before the method
        // returns. Any fragment already in container is removed.
        supportFragmentManager.beginTransaction().replace(R.id.container,HomeFragment()).commitNow()
    }

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return HomeActivityBinding.inflate(inflater)
    }

    override fun initData() {
    }

}
