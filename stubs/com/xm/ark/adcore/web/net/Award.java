/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): a web-task reward as the backend answers it; it calls back success.
 */
package com.xm.ark.adcore.web.net;

import unnamed.AwardReceiver;
import unnamed.SuccessCallback;
import unnamed.TaskCallback;

public class Award implements AwardReceiver {
    public int amount;

    @Override
    public void receive(SuccessCallback success, TaskCallback task) {
        success.run();
    }
}
