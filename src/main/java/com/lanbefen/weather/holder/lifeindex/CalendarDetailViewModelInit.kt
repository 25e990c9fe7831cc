/*
 * Supplies CalendarDetailViewModel instances for lazy(), each built with the application from
 * Utils.getApp().
 */
package com.lanbefen.weather.holder.lifeindex

import com.blankj.utilcode.util.Utils
import com.lanbefen.calendar.viewmodel.CalendarDetailViewModel

object CalendarDetailViewModelInit : () -> CalendarDetailViewModel {
    override fun invoke(): CalendarDetailViewModel {
        return CalendarDetailViewModel(Utils.getApp())
    }
}
