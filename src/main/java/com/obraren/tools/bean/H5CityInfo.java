package com.obraren.tools.bean;

import androidx.annotation.Keep;

/** The city that the app hands to a web page when no city is saved yet: an empty one ({} in JSON). */
@Keep
public class H5CityInfo {
}
