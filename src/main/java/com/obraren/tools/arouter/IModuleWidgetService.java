package com.obraren.tools.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The desktop-widget module's service (an ARouter provider; no module provides it in this build). */
public interface IModuleWidgetService extends IProvider {
}
