/*
 * Fills the launch flag and launch URL fields of a LaunchActivity from its intent extras, keeping
 * each field's current value when the extra is absent. inject is handed the activity as a plain
 * Object and casts it before reading the intent.
 */
package com.beldavik.template.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService= ARouter.getInstance().navigation(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity)target;
    // getIntExtra returns the supplied default when the key is missing, so launchFlag keeps its
    // existing value.
    substitute.launchFlag= substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.launchFlag);
    // getExtras() can return null, so the URL is read only when a bundle exists; otherwise
    // launchUrl is left as it was.
    substitute.launchUrl = substitute.getIntent().getExtras() == null ? substitute.launchUrl : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.launchUrl);
  }
}
