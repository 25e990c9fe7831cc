/*
 * Callback that shows the holder's dialog for the life-index entry under 20, skipping it when
 * absent.
 */
package com.lanbefen.weather.holder.lifeindex

internal class IndexDialogAction(val holder: WeatherLivingMjHelloWeatherHolder) :
        () -> Unit {
    override fun invoke() {
        val bean = holder.lifeIndicesViewModel.getLifeIndices()[20]

        bean?.let {
            holder.showDialog(bean)
        }
    }

}
