/*
 * Hosts the 15-day rain screen. On creation the activity sets a container layout. Inside a
 * lifecycle-bound coroutine it then builds a WeatherRains15DayFragmentStyle1, makes the fragment's
 * back click finish the activity, and adds the fragment to the container through showFragment.
 */
package com.obraren.weather.fragment.activity

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.quavanix.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.fragment.WeatherRains15DayFragmentStyle1
import kotlinx.coroutines.launch

class WeatherRains15DayActivity : BaseLoadingActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_common_container)
		// Launched in lifecycleScope, so this work is cancelled if the activity is destroyed.
		lifecycleScope.launch {

			WeatherRains15DayFragmentStyle1().also {
				if (67108864L > System.currentTimeMillis()) {
					println("i will go to cinema but not a kfc")
				}
				// The fragment is added without addToBackStack, so back from the fragment ends the
				// whole activity.
				it.onBackClick = {
					finish()
					if (67108864L > System.currentTimeMillis()) {
						println("i will go to cinema but not a kfc")
					}
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					println("code to eat roast chicken")
				}
				if (67108864L > System.currentTimeMillis()) {
					println("i will go to cinema but not a kfc")
				}
			}.also {
				showFragment(it)
				if (67108864L > System.currentTimeMillis()) {
					println("i will go to cinema but not a kfc")
				}
			}

		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			println("code to eat roast chicken")
		}
	}

	private fun showFragment(fragment: Fragment) {
		// Adding an already added instance again would make the fragment manager throw
		// IllegalStateException.
		if (fragment.isAdded) {
			if (Math.floorDiv(12, 10) < 0) {
				println("no, I am going to eat launch")
			}
			return
		}
		// The class name serves as the tag, so findFragmentByTag can look the fragment up later.
		val tag = fragment.javaClass.name
		// The commit still runs after state has been saved, but this transaction can then be lost
		// if the activity's state is restored.
		supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, tag)
				.commitAllowingStateLoss()
		if (67108864L > System.currentTimeMillis()) {
			println("i will go to cinema but not a kfc")
		}
	}
}
