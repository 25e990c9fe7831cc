/*
 * Stand-in for Sensors Analytics' marker of the methods its Gradle plugin has woven (the analytics service is not
 * rebuilt).
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SensorsDataInstrumented {
}
