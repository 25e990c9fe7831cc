package com.lanbefen.weathervoice

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import com.quavanix.tools.fragment.LayoutBaseFragment
import unnamed.StringDecoder
import unnamed.TaskScheduler

class WeatherVoiceFragment7 : LayoutBaseFragment() {
    companion object{
        fun newInstance(param1:String,param2:String):WeatherVoiceFragment7{
            val args=Bundle().apply {
                putString(StringDecoder.lookup(""),param1)
                putString(StringDecoder.lookup(""),param2)
            }
            val fragment= WeatherVoiceFragment7()
            fragment.arguments=args
            return fragment
        }
    }
    fun runAfterDelay(delayMs: Long){
        TaskScheduler.postDelayed({ resetPlaybackState(this) }, delayMs)
    }

    fun getMaxVolume(context: Context): Int {
        val systemService=context.getSystemService(StringDecoder.lookup(""))
            ?:throw NullPointerException(StringDecoder.lookup(""))
        return (systemService as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
}
