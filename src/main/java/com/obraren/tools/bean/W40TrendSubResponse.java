package com.obraren.tools.bean;

import java.io.Serializable;

/** The trend part of the 40-day forecast (no member of it is read). */
public class W40TrendSubResponse implements Serializable {
}
