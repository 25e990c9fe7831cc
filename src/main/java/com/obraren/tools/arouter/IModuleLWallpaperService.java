package com.obraren.tools.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The live-wallpaper module's service (an ARouter provider): it is told when a voice broadcast stops. */
public interface IModuleLWallpaperService extends IProvider {
    void sendVoiceEvent(Activity activity, String event);

    /** Another name of {@link #sendVoiceEvent}. */
    default void notifyEvent(Activity activity, String event) {
        sendVoiceEvent(activity, event);
    }
}
