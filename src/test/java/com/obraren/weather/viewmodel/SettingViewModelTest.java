/*
 * Starts a local backend that answers with a JSON string, sets two of the three push flags, and
 * calls updatePushSwitch. It then waits until the backend records a request and parses that body
 * as JSON. The assertions check each flag by name, the one left unset included.
 */
package com.obraren.weather.viewmodel;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.weather.model.bean.PushSwitchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;
import backend.TestBackend;

/** The push switches (SettingViewModel.updatePushSwitch) go to the backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingViewModelTest {

    @Test
    public void sendsTheThreePushSwitches() throws Exception {
        LocalBackend backend = TestBackend.start();
        try {
            backend.serve("\"ok\"");
            PushSwitchBean bean = new PushSwitchBean();
            bean.weatherNotify = true;
            bean.holidayCountdownNotify = true;
            new SettingViewModel(RuntimeEnvironment.getApplication()).updatePushSwitch(bean);
            // The request is sent off the test thread, so this polls until a body arrives.
            TestBackend.await(() -> !backend.lastRequest().isEmpty());
            JSONObject sent = JSON.parseObject(backend.lastRequest());
            assertEquals(true, sent.getBoolean("weatherNotify"));
            // The flag never set is sent as false.
            assertEquals(false, sent.getBoolean("calenderNotify"));
            assertEquals(true, sent.getBoolean("holidayCountdownNotify"));
        } finally {
            backend.stop();
        }
    }
}
