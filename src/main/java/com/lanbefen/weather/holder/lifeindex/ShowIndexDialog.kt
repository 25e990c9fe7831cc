/*
 * Click action that opens the holder's index dialog for the index-20 entry, only when that entry
 * is non-null.
 */
package com.lanbefen.weather.holder.lifeindex

class ShowIndexDialog(private val holder: WeatherLivingMjHolder) : () -> Unit {
    override fun invoke() {
        val bean = holder.lifeIndicesViewModel().indexList()[20]
        if (bean != null) {
            holder.showIndexDialog(bean)
        }
    }
}
