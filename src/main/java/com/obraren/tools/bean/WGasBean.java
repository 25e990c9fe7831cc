package com.obraren.tools.bean;

import java.io.Serializable;

/** One pollutant of the air-quality page: its name, chemical symbol and reading. */
public class WGasBean implements Serializable {
    public String name;
    public String symbol;
    public String value;
}
