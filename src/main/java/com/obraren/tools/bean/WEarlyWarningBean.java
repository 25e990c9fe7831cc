package com.obraren.tools.bean;

import java.io.Serializable;

/** An early warning of the page data; its code names the warning's type and level. */
public class WEarlyWarningBean implements Serializable {
    public String code;

    public String getCode() {
        return code;
    }
}
