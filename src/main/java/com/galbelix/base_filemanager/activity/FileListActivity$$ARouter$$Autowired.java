package com.galbelix.base_filemanager.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter auto inject by arouter-compiler
 * DO NOT EDIT!!!
 */
public class FileListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FileListActivity substitute = (FileListActivity)target;
    substitute.fileType = substitute.getIntent().getExtras() == null ? substitute.fileType : substitute.getIntent().getExtras().getString("fileType", substitute.fileType);
  }
}
