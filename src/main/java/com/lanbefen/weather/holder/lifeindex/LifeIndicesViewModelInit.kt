/*
 * Factory for lazy() that builds a new LifeIndicesViewModel on each call.
 */
package com.lanbefen.weather.holder.lifeindex

import com.lanbefen.weather.viewmodel.LifeIndicesViewModel

object LifeIndicesViewModelInit : () -> LifeIndicesViewModel {
    override fun invoke() = LifeIndicesViewModel()
}
