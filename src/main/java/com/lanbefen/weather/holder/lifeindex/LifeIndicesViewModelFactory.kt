/*
 * Creates a new LifeIndicesViewModel on each call, used as a lazy initializer by the holder.
 */
package com.lanbefen.weather.holder.lifeindex

import com.lanbefen.weather.viewmodel.LifeIndicesViewModel

object LifeIndicesViewModelFactory : () -> LifeIndicesViewModel {
    override fun invoke(): LifeIndicesViewModel {
        return LifeIndicesViewModel()
    }
}
