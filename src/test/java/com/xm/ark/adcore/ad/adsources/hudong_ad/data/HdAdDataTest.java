package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.common.HdAdBean;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JumpController;
import unnamed.ProtocolLauncher;

@RunWith(RobolectricTestRunner.class)
public class HdAdDataTest {

    /** A click on an interactive ad opens its landing protocol through the ad bridge and tells the callback. */
    @Test
    public void adClickOpensItsLandingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] clicks = {0};
        HdAdData data = new HdAdData(new HdAdBean("img.png", "Ad", "{\"type\":\"web\"}", ""), () -> clicks[0]++);
        assertEquals("img.png", data.getImage());
        View adView = new View(activity);
        data.bindClickListener(adView);

        adView.performClick();
        assertEquals(1, clicks[0]);
        assertEquals("{\"type\":\"web\"}", ProtocolLauncher.lastProtocol);
        assertSame(TuiAHdWebInterface.class, JumpController.getInstance().classTarget.second);
        assertNotNull(JumpController.getInstance().lastClick);
    }

    /** The prize dialog's continue button opens the welfare page; its address template is a hidden string, so it is empty. */
    @Test
    public void winningDialogContinueOpensTheWelfarePage() {
        ProtocolLauncher.lastProtocol = null;
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class).setup().get();
        dialog.continueButton.performClick();
        assertEquals("", ProtocolLauncher.lastProtocol);
    }
}
