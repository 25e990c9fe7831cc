package com.obraren.tools.bean;

import java.io.Serializable;

/**
 * The "flow push" content of the app's backend (WidgetModel.loadFlowPush). The code only hands it on and keeps
 * it as JSON, so no field of it is named anywhere: fastjson fills none and writes it as {}.
 */
public class FlowPushBean implements Serializable {
}
