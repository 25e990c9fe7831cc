/*
 * Renders a 4x3 home-screen weather widget and keeps it refreshed from app-widget broadcasts. Each
 * broadcast callback calls refreshWidget. It loads weather for a city through WidgetModel and then
 * picks one of three ways to draw: a user style saved in PrefsStore, an hour-based background, or
 * a default look with a solar-term picture downloaded from a URL. All three end in drawWidget,
 * which builds one RemoteViews from the forecast, colours, background and click targets and pushes
 * it to every instance of this provider. The companion's cityName is shared between draws: a
 * successful draw writes it, and the next draw reads it into a click intent.
 */
package cn.dallanor.widget.widgetprovider

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi

import cn.dallanor.widget.R
import cn.dallanor.widget.bean.WidgetStyleBean
import cn.dallanor.widget.model.WidgetModel

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.tools.bean.WForecast15DayBean
import com.obraren.tools.bean.WPageDataBean
import com.lanbefen.database.bean.CityInfo

import java.net.URL
import java.util.Calendar

import unnamed.ClassLoadHook
import unnamed.CityWeatherState
import unnamed.CurrentCityStore
import unnamed.EventLogger
import unnamed.EventTracker2
import unnamed.LiveDataCache
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.TimeUtils2
import unnamed.VideoPathBuilder
import unnamed.WidgetPageConfig

/**
 * AppWidgetProvider whose callbacks only dispatch; the drawing state and logic live in the
 * companion, which WidgetModel callbacks and scheduled tasks call without a provider instance.
 */
class WeatherSolarTerms4x3 : AppWidgetProvider() {

    companion object {
        /**
         * Companion init blocks and property initializers run in declaration order, so
         * ClassLoadHook.onClassLoad is called before placeholderText is looked up.
         */
        init {
            ClassLoadHook.onClassLoad()
        }

        /**
         * Process-wide value shared by every draw. drawWidget first puts it into the container
         * click intent and then overwrites it from the theme and background choice, so that intent
         * carries the choice made by the previous successful draw.
         */
        var cityName = ""
        @JvmField
        val placeholderText: String = StringDecoder.lookup("")

        /**
         * Synchronized on the companion, so overlapping calls from the different refresh paths
         * build and push their views one at a time. Returns without touching the widget unless
         * realTimeWeather is present and the 15-day list has more than ten entries. b chooses
         * between two colour sets, alpha fades the background, and backgroundBitmap, themeId and
         * bg compete for the background image. achievementBitmap is the optional solar-term
         * picture.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        @Synchronized
        fun drawWidget(context: Context, bean: WPageDataBean?, info: CityInfo,
                       backgroundBitmap: Bitmap?, achievementBitmap: Bitmap?,
                       b: Boolean = false,
                       alpha: Float = 1f,
                       bg: Int = R.drawable.bg_transparent,
                       themeId: Int = 0) {
            // With no bean or no real-time block nothing is built, so the widget keeps whatever
            // views it last received.
            if (bean?.realTimeWeather == null) {
                StringDecoder.lookup("")
                StringDecoder.lookup("") + javaClass.name + StringDecoder.lookup("")
            } else {
                val realTimeWeatherBean = bean.realTimeWeather
                val forecast15DayWeathersBean = bean.forecast15DayWeathers
                // Entries 1 to 3 are read below. Requiring more than 10 entries (at least 11)
                // guarantees those indexes exist, so a list of exactly 10 is rejected.
                if (forecast15DayWeathersBean == null || forecast15DayWeathersBean.forecast15DayWeathers == null || bean.forecast15DayWeathers.forecast15DayWeathers.size <= 10) {
                    StringDecoder.lookup("")
                    StringDecoder.lookup("") + javaClass.name + StringDecoder.lookup("")
                } else {
                    try {
                        // Every call starts from a fresh RemoteViews of the layout, and
                        // updateAppWidget replaces the whole view set, so any view not set below
                        // falls back to the layout's own value rather than to the previous draw.
                        val remoteViews = RemoteViews(context.packageName, R.layout.widget_solar_terms4x3)
                        remoteViews.setTextViewText(R.id.tv_location, info.name__cn)

                        remoteViews.setTextViewText(R.id.tv_updateTime, StringDecoder.lookup(""))
                        remoteViews.setTextViewText(R.id.tv_time, TimeUtils2.formatTime())
                        // Background precedence: a bitmap wins, then a non-zero themeId, then bg.
                        // The calls in this file pass null for backgroundBitmap, so themeId or bg
                        // decides.
                        if (backgroundBitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.iv_bg, backgroundBitmap)
                        } else if (themeId != 0) {
                            remoteViews.setImageViewResource(R.id.iv_bg, themeId)
                        } else {
                            remoteViews.setImageViewResource(R.id.iv_bg, bg)
                        }
                        StringDecoder.lookup("")
                        val alphaLog = StringDecoder.lookup("")
                        // alpha is a fraction scaled to 0..255 and truncated: 1f gives 255, 0.5f
                        // gives 127 (127.5 truncated), 0.3f gives 76.
                        val alphaValue = (255 * alpha).toInt()
                        alphaLog + alphaValue
                        // RemoteViews calls the method named by the looked-up string on iv_bg by
                        // reflection when the host applies the views, so a wrong name fails on the
                        // host side, not here.
                        remoteViews.setInt(R.id.iv_bg, StringDecoder.lookup(""), alphaValue)
                        // With no solar-term picture the image view is set to GONE rather than
                        // left blank, so it takes no space.
                        if (achievementBitmap == null) {
                            remoteViews.setViewVisibility(R.id.iv_solar_term_text, View.GONE)
                        } else {
                            remoteViews.setViewVisibility(R.id.iv_solar_term_text, View.VISIBLE)
                            remoteViews.setImageViewBitmap(R.id.iv_solar_term_text, achievementBitmap)
                        }
                        remoteViews.setImageViewResource(R.id.iv_weather, VideoPathBuilder.getWeatherIconRes(realTimeWeatherBean.weatherType))
                        remoteViews.setTextViewText(R.id.text_clock_day_side, "  " + TimeUtils2.formatDate())
                        remoteViews.setTextViewText(R.id.tv_maxAndMinTemp, realTimeWeatherBean.temperature + StringDecoder.lookup(""))
                        remoteViews.setTextViewText(R.id.tv_describeTheWeather, realTimeWeatherBean.weatherCustomDesc)
                        // Indexes 1, 2 and 3 fill the today, tomorrow and day-after slots; index 0
                        // is not read. The casts throw ClassCastException if the list holds
                        // another type, and the catch below turns that into a skipped update.
                        val forecast15DayBeanToday = bean.forecast15DayWeathers.forecast15DayWeathers[1] as WForecast15DayBean
                        val forecast15DayBeanTomorrow = bean.forecast15DayWeathers.forecast15DayWeathers[2] as WForecast15DayBean
                        val forecast15DayBeanAfter = bean.forecast15DayWeathers.forecast15DayWeathers[3] as WForecast15DayBean

                        remoteViews.setViewVisibility(R.id.ll_weather_bottom, View.VISIBLE)
                        remoteViews.setImageViewResource(R.id.iv_weather_today, VideoPathBuilder.getWeatherIconRes(forecast15DayBeanToday.dayWeatherType))
                        // Slot text is a looked-up prefix plus min/max: min 12 and max 20 give the
                        // prefix followed by "12/20".
                        remoteViews.setTextViewText(R.id.tv_weather_today, StringDecoder.lookup("") + forecast15DayBeanToday.temperature.min + "/" + forecast15DayBeanToday.temperature.max + "")
                        remoteViews.setImageViewResource(R.id.iv_weather_tomorrow, VideoPathBuilder.getWeatherIconRes(forecast15DayBeanTomorrow.dayWeatherType))
                        remoteViews.setTextViewText(R.id.tv_weather_tomorrow, StringDecoder.lookup("") + forecast15DayBeanTomorrow.temperature.min + "/" + forecast15DayBeanTomorrow.temperature.max + "")
                        remoteViews.setImageViewResource(R.id.iv_weather_after_tomorrow, VideoPathBuilder.getWeatherIconRes(forecast15DayBeanAfter.dayWeatherType))
                        remoteViews.setTextViewText(R.id.tv_weather_after_tomorrow, StringDecoder.lookup("") + forecast15DayBeanAfter.temperature.min + "/" + forecast15DayBeanAfter.temperature.max + "")
                        // These colours and icons are defaults. The b branch below sets several of
                        // the same views again, and RemoteViews applies its actions in order, so
                        // the later call wins for those views.
                        remoteViews.setInt(R.id.iv_voice, StringDecoder.lookup(""), R.drawable.icon_widget_sound_white)
                        remoteViews.setInt(R.id.iv_location_icon, StringDecoder.lookup(""), R.drawable.icon_local_666666)
                        remoteViews.setInt(R.id.iv_update, StringDecoder.lookup(""), R.drawable.icon_widget_refresh_787f7f)
                        remoteViews.setInt(R.id.tv_location, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_updateTime, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_time, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_update, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_maxAndMinTemp, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_describeTheWeather, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_weather_today, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_weather_tomorrow, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        remoteViews.setInt(R.id.tv_weather_after_tomorrow, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                        // true gives white location and refresh icons, a white underline and the
                        // shape_33000000 bottom panel. false gives the 666666/787f7f icons, a grey
                        // underline and the shape_80ffffff panel. refreshWidget passes the style's
                        // isLightTheme() here, or true for the 13-to-18 o'clock background.
                        if (b) {
                            remoteViews.setInt(R.id.text_clock, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.text_clock_day, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_maxAndMinTemp, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_describeTheWeather, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_weather_today, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_weather_tomorrow, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_weather_after_tomorrow, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_location, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_updateTime, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.text_clock_day_side, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_set_style, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))

                            remoteViews.setInt(R.id.iv_location_icon, StringDecoder.lookup(""), R.drawable.icon_local_white)
                            remoteViews.setInt(R.id.iv_update, StringDecoder.lookup(""), R.drawable.icon_widget_refresh_white)
                            // For iv_underline the value is a colour resource id from R.color, not
                            // a parsed colour int like the text views get.
                            remoteViews.setInt(R.id.iv_underline, StringDecoder.lookup(""), R.color.widget_underline_white)
                            remoteViews.setInt(R.id.ll_weather_bottom, StringDecoder.lookup(""), R.drawable.shape_33000000_bt_crn12)
                        } else {
                            remoteViews.setInt(R.id.text_clock, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.text_clock_day, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_maxAndMinTemp, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_describeTheWeather, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_weather_today, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_weather_tomorrow, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_weather_after_tomorrow, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_location, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_updateTime, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.text_clock_day_side, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))
                            remoteViews.setInt(R.id.tv_set_style, StringDecoder.lookup(""), Color.parseColor(StringDecoder.lookup("")))

                            remoteViews.setInt(R.id.iv_location_icon, StringDecoder.lookup(""), R.drawable.icon_local_666666)
                            remoteViews.setInt(R.id.iv_update, StringDecoder.lookup(""), R.drawable.icon_widget_refresh_787f7f)
                            remoteViews.setInt(R.id.iv_underline, StringDecoder.lookup(""), R.color.widget_underline_grey)
                            remoteViews.setInt(R.id.ll_weather_bottom, StringDecoder.lookup(""), R.drawable.shape_80ffffff_bt_crn12)

                        }

                        // showWidgetPage decides three things: this text, the underline's
                        // visibility, and whether tv_set_style gets a click intent below.
                        // INVISIBLE keeps the underline's space.
                        remoteViews.setTextViewText(R.id.tv_set_style, StringDecoder.lookup(if (WidgetPageConfig.showWidgetPage()) "" else ""))
                        remoteViews.setViewVisibility(R.id.iv_underline, if (WidgetPageConfig.showWidgetPage()) View.VISIBLE else View.INVISIBLE)

                        // The stored timestamp defaults to now, so with nothing stored the content
                        // is never stale. The cutoff is midnight at the start of the third day
                        // after the timestamp. For example, a timestamp of 10:30 on day D gives
                        // 00:00 on D+3, and any draw after that shows placeholders.
                        val expire = PrefsStore.getLong(StringDecoder.lookup(""), System.currentTimeMillis())
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = expire
                        calendar.add(Calendar.DAY_OF_YEAR, 3)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)

                        // The stale path swaps every weather text and icon for placeholders and
                        // empty_weather. The location, background, colours and click intents set
                        // elsewhere stay.
                        if (System.currentTimeMillis() - calendar.timeInMillis > 0) {
                            remoteViews.setTextViewText(R.id.tv_updateTime, StringDecoder.lookup(""))
                            remoteViews.setTextViewText(R.id.tv_time, StringDecoder.lookup(""))
                            remoteViews.setTextViewText(R.id.tv_update, StringDecoder.lookup(""))
                            remoteViews.setTextViewText(R.id.tv_maxAndMinTemp, "")
                            remoteViews.setTextViewText(R.id.tv_describeTheWeather, StringDecoder.lookup(""))
                            remoteViews.setTextViewText(R.id.tv_weather_today, StringDecoder.lookup(""))
                            remoteViews.setTextViewText(R.id.tv_weather_tomorrow, StringDecoder.lookup(""))
                            remoteViews.setTextViewText(R.id.tv_weather_after_tomorrow, StringDecoder.lookup(""))
                            remoteViews.setImageViewResource(R.id.iv_weather, R.drawable.empty_weather)
                            remoteViews.setImageViewResource(R.id.iv_weather_today, R.drawable.empty_weather)
                            remoteViews.setImageViewResource(R.id.iv_weather_tomorrow, R.drawable.empty_weather)
                            remoteViews.setImageViewResource(R.id.iv_weather_after_tomorrow, R.drawable.empty_weather)
                        } else {
                            remoteViews.setViewVisibility(R.id.tv_time, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.tv_update, View.INVISIBLE)
                            remoteViews.setViewVisibility(R.id.text_clock, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.text_clock_day, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.text_clock_day_side, View.VISIBLE)
                        }

                        // Null when no current city key is stored. text_clock then has no click
                        // intent in this update, since each update starts from a new RemoteViews.
                        val createPendingIntent = createPendingIntent(context)
                        if (createPendingIntent != null) {
                            remoteViews.setOnClickPendingIntent(R.id.text_clock, createPendingIntent)
                        }

                        // ARouter builds a postcard for a route path, and
                        // LogisticsCenter.completion fills in its destination class so an explicit
                        // Intent can be built. An unknown route throws, which lands in the catch
                        // below and skips the whole update.
                        val pIntent = ARouter.getInstance().build(StringDecoder.lookup("")).run {
                            LogisticsCenter.completion(this)
                            Intent(context, this.destination)
                        }
                        pIntent.putExtra(StringDecoder.lookup(""), StringDecoder.lookup(""))
                        pIntent.putExtra(StringDecoder.lookup(""), StringDecoder.lookup(""))
                        // cityName is read here before the when below reassigns it, so this extra
                        // holds the value left by the previous successful draw.
                        pIntent.putExtra(StringDecoder.lookup(""), cityName)
                        pIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The tracking hooks wrap getActivity with the same request code, intent
                        // and flags.
                        PushAutoTrackHelper.hookIntentGetActivity(context, 5022, pIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                        // Request codes 5022, 5023 and 6245 keep the three PendingIntents
                        // distinct. PendingIntent matching ignores extras, so with a shared code
                        // FLAG_UPDATE_CURRENT would overwrite one intent's extras with another's.
                        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
                        val pendingIntent = PendingIntent.getActivity(context,5022, pIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 5022, pIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                        remoteViews.setOnClickPendingIntent(R.id.container, pendingIntent)


                        val pIntent2 = ARouter.getInstance().build(StringDecoder.lookup("")).run {
                            LogisticsCenter.completion(this)
                            Intent(context, this.destination)
                        }

                        // The value follows the background choice. themeId 0 with the default bg
                        // takes the first case, and themeId 0 with any other bg the second. The
                        // two named theme drawables come next, and anything else, such as
                        // widget_bg_3 from the hour-based path, takes the last case.
                        cityName = when {
                            themeId == 0 && bg == R.drawable.bg_transparent -> StringDecoder.lookup("")
                            themeId == 0 -> StringDecoder.lookup("")
                            themeId == R.drawable.widget_bg_2 -> StringDecoder.lookup("")
                            themeId == R.drawable.widget_bg_1 -> StringDecoder.lookup("")
                            else -> StringDecoder.lookup("")
                        }

                        pIntent2.putExtra(StringDecoder.lookup(""), StringDecoder.lookup(""))
                        pIntent2.putExtra(StringDecoder.lookup(""), StringDecoder.lookup(""))
                        pIntent2.putExtra(StringDecoder.lookup(""), StringDecoder.lookup(""))
                        // Unlike pIntent above, this intent receives cityName after the
                        // reassignment, plus a boolean extra set to true.
                        pIntent2.putExtra(StringDecoder.lookup(""), cityName)
                        pIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        pIntent2.putExtra(StringDecoder.lookup(""), true)

                        PushAutoTrackHelper.hookIntentGetActivity(context, 5023, pIntent2, PendingIntent.FLAG_UPDATE_CURRENT)
                        val pendingIntent2 = PendingIntent.getActivity(context,5023, pIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent2, context, 5023, pIntent2, PendingIntent.FLAG_UPDATE_CURRENT)
                        // The PendingIntent is built either way but attached only when the style
                        // page is shown.
                        if (WidgetPageConfig.showWidgetPage()) {
                            remoteViews.setOnClickPendingIntent(R.id.tv_set_style, pendingIntent2)
                        }

                        // Replaces the views of every instance of this provider at once. Because
                        // this is the last step, any exception above leaves all instances
                        // unchanged.
                        AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, WeatherSolarTerms4x3::class.java), remoteViews)
                        StringDecoder.lookup("")
                        StringDecoder.lookup("") + javaClass.name + StringDecoder.lookup("")
                    } catch (e: Exception) {
                        // Any failure while building ends here and nothing is pushed, whether a
                        // missing route, a colour string Color.parseColor rejects, or a failed
                        // cast.
                        e.printStackTrace()
                        StringDecoder.lookup("")
                        StringDecoder.lookup("") + javaClass.name + StringDecoder.lookup("") + e
                    }
                }
            }
        }

        /**
         * Builds the tap intent for text_clock from the stored current city key. Returns null when
         * no key is stored, so the caller skips that click. The extra 25 matches the number
         * refreshWidget compares the style type with and the one onEnabled posts in
         * CityWeatherState.
         */
        fun createPendingIntent(context: Context): PendingIntent? {
            val cityCode = CurrentCityStore.getCityKey() ?: return null
            val pIntent = ARouter.getInstance().build(StringDecoder.lookup("")).run {
                LogisticsCenter.completion(this)
                Intent(context, this.destination)
            }
            pIntent.putExtra(StringDecoder.lookup(""), StringDecoder.lookup(""))
            pIntent.putExtra(StringDecoder.lookup(""), cityCode)
            pIntent.putExtra(StringDecoder.lookup(""), 25)
            pIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PushAutoTrackHelper.hookIntentGetActivity(context, 6245, pIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context,6245, pIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 6245, pIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            return pendingIntent
        }

        /**
         * Entry point for every broadcast; a null context does nothing. Loading is asynchronous:
         * the lambda runs when WidgetModel delivers bean and info, and every drawing path reaches
         * drawWidget through TaskScheduler.runOnMain. With a null cityInfo,
         * WidgetModel.loadWeather decides which city is loaded.
         */
        fun refreshWidget(context: Context?, cityInfo: CityInfo? = null) {
            StringDecoder.lookup("")
            StringDecoder.lookup("") + Companion::class.java.name + StringDecoder.lookup("") + context
            if (context != null) {
                WidgetModel.loadWeather(context, cityInfo, StringDecoder.lookup("")) { bean, info ->
                    StringDecoder.lookup("")
                    StringDecoder.lookup("") + javaClass.name + StringDecoder.lookup("")
                    // The style is re-read from prefs on every load, so a saved style change takes
                    // effect at the next refresh.
                    val widgetStyleBean = PrefsStore.getObject(StringDecoder.lookup(""), WidgetStyleBean::class.java)
                    StringDecoder.lookup("")
                    StringDecoder.lookup("") + GsonUtils.toJson(widgetStyleBean) + " "

                    // The user style is used only when it is stored, valid and of type 25.
                    // Anything else falls through to the hour-based or solar-term paths.
                    if (widgetStyleBean != null && widgetStyleBean.isValid() && widgetStyleBean.getStyleType() == 25) {
                        //启用本地背景
                        StringDecoder.lookup("")
                        StringDecoder.lookup("")
                        // A non-zero background resource goes in as themeId, which outranks bg in
                        // drawWidget. With zero, the style's alpha and fallback resource are used
                        // instead.
                        if (widgetStyleBean.getBgResId() != 0) {
                            StringDecoder.lookup("")
                            StringDecoder.lookup("") + widgetStyleBean.getBgResId()
                            // While the screen is locked nothing is drawn, and the widget keeps
                            // its old views until a later refresh.
                            if (!ScreenUtils.isScreenLock()) {
                                TaskScheduler.runOnMain { drawWidget(context, bean, info, null, null, b = widgetStyleBean.isLightTheme(), themeId = widgetStyleBean.getBgResId()) }
                            }
                        } else if (!ScreenUtils.isScreenLock()) {
                            // The try covers only handing the task to runOnMain; drawWidget
                            // catches its own failures.
                            try {
                                TaskScheduler.runOnMain {
                                    drawWidget(context, bean, info, null, null, b = widgetStyleBean.isLightTheme(), alpha = widgetStyleBean.getAlpha(), bg = widgetStyleBean.getFallbackBgRes())
                                }
                            } catch (e: Exception) {
                                StringDecoder.lookup("") + e.message
                            }
                        }
                    } else {
                        // When the stored time falls on today, the hour-based background is
                        // skipped for the rest of the day.
                        val calenderId = PrefsStore.getTime(StringDecoder.lookup(""))
                        val todaySky = TimeUtils.isToday(calenderId)
                        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

                        // HOUR_OF_DAY runs 0 to 23, so the hour test passes for 0 to 18. At 20:00
                        // the solar-term path below runs; at 09:00 the hour-based one does, if the
                        // other two conditions also hold.
                        if (!todaySky && (currentHour > 23 || currentHour < 19) && WidgetPageConfig.showWidgetPage()) {
                            var bg = 0
                            var b = false
                            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                            // Hour 12 matches the first range, so hours 0..12 give widget_bg_2
                            // with b false and 13..18 give widget_bg_3 with b true. An hour
                            // outside both leaves bg at 0, and drawWidget then falls back to its
                            // default bg.
                            if (currentHour in 0..12) {
                                bg = R.drawable.widget_bg_2
                            } else if (currentHour in 12..18) {
                                bg = R.drawable.widget_bg_3
                                b = true
                            }

                            // The lock check happens when the posted task runs, not when it is
                            // posted.
                            TaskScheduler.postOnMain {
                                if (!ScreenUtils.isScreenLock()) {
                                    TaskScheduler.runOnMain { drawWidget(context, bean, info, null, null, b, themeId = bg) }
                                }
                            }
                            // Returning here skips the solar-term download for this load.
                            return@loadWeather
                        }

                        // Fetches the upcoming solar term, then the resource map, to locate that
                        // term's picture; only the term type is used.
                        WidgetModel.getNextSolarTerms { _, solarTermsType ->
                            // the picture of the solar term: its address in the resource map, then the picture itself
                            WidgetModel.fetchWeatherResourceMap { resource ->
                                val url = if (resource == null) "" else WidgetModel.getSolarTermsPictureUrl(resource, solarTermsType)
                                // The picture is downloaded inside the scheduled Runnable, and the
                                // draw is handed back through runOnMain. With no resource map the
                                // URL is empty, so URL("") throws MalformedURLException. The catch
                                // then yields null, and drawWidget hides the solar-term image.
                                TaskScheduler.schedule(Runnable {
                                    // Any network or stream failure gives null, and decodeStream
                                    // also returns null for data it cannot decode.
                                    val solarTermBitmap = try {
                                        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                                    } catch (e: Exception) {
                                        null
                                    }
                                    // Draws with drawWidget's defaults: transparent background,
                                    // full alpha and the dark colour set (b false). This path has
                                    // no screen-lock check, unlike the other two.
                                    TaskScheduler.runOnMain { drawWidget(context, bean, info, null, solarTermBitmap) }
                                })
                            }
                        }


                    }
                }
            }
        }
    }


    /**
     * super.onReceive routes standard widget actions to onUpdate, onEnabled and onDisabled below.
     * This method then refreshes on every broadcast the receiver gets, so an update or enable
     * broadcast starts loads from two places.
     */
    @RequiresApi(26)
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        StringDecoder.lookup("")
        refreshWidget(context)
    }

    /**
     * Refreshes and stores a flag in PrefsStore each time the host asks for an update.
     */
    @RequiresApi(26)
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        StringDecoder.lookup("")
        refreshWidget(context)
        PrefsStore.putBoolean(StringDecoder.lookup(""), true)

    }

    /**
     * Runs when the first instance is added. It refreshes, stores the current time, sends a
     * tracking event, resets two EventLogger values and posts CityWeatherState(25) to a shared
     * LiveData. Assigning value directly needs the main thread, which broadcast callbacks run on.
     */
    @RequiresApi(26)
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        StringDecoder.lookup("")
        refreshWidget(context)
        PrefsStore.putLong(StringDecoder.lookup(""), System.currentTimeMillis())
        EventTracker2.trackEvent(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
        EventLogger.putString(StringDecoder.lookup(""), "")
        EventLogger.putInt(StringDecoder.lookup(""), 0)
        LiveDataCache.getInstance().getLiveData(StringDecoder.lookup("")).value = CityWeatherState(25)
    }
    /**
     * Runs when the last instance is removed. It sends a tracking event, resets an EventLogger
     * value and stores the current time; nothing is redrawn.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker2.trackEvent(StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""), StringDecoder.lookup(""))
        EventLogger.putInt(StringDecoder.lookup(""), 0)
        PrefsStore.putLong(StringDecoder.lookup(""), System.currentTimeMillis())
    }
}
