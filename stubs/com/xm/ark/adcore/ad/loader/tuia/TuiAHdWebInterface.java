/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): the web page bridge that an interactive ad's landing page is opened with.
 */
package com.xm.ark.adcore.ad.loader.tuia;

public class TuiAHdWebInterface {
}
