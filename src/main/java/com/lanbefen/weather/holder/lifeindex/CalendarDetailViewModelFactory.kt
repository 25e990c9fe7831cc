/*
 * Supplies a CalendarDetailViewModel built on the application context, used as a lazy initializer.
 */
package com.lanbefen.weather.holder.lifeindex

import com.blankj.utilcode.util.Utils
import com.lanbefen.calendar.viewmodel.CalendarDetailViewModel

internal object CalendarDetailViewModelFactory : () -> CalendarDetailViewModel {
    override fun invoke(): CalendarDetailViewModel {
        return CalendarDetailViewModel(Utils.getApp())
    }
}
