package com.beldavik.template.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YourApplicationTest {

    @Test
    public void startUpRunsItsChain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YourApplication);
        // the launch time is stored (under its hidden key) in the app's store
        long launched = MMKV.defaultMMKV().decodeLong("", 0L);
        assertTrue(launched > 0 && launched <= System.currentTimeMillis());
        // every refresh layout gets the classic header
        assertTrue(new SmartRefreshLayout(app).getChildAt(0) instanceof ClassicsHeader);
        // ARouter is started with its own services registered, so inject() reaches the Autowired classes
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation());
    }
}
