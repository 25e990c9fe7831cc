/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a web-task reward as the backend answers it; no reward is granted here, so it calls back nothing.
 */
package com.xm.ark.adcore.web.net;

import unnamed.AwardReceiver;
import unnamed.SuccessCallback;
import unnamed.TaskCallback;

public class Award implements AwardReceiver {
    @Override
    public void receive(SuccessCallback success, TaskCallback task) {
    }
}
