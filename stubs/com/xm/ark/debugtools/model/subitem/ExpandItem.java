/*
 * Stand-in for the ad SDK's debug tool (not in the first commit): one choice of a select row.
 */
package com.xm.ark.debugtools.model.subitem;

public interface ExpandItem {
    String showTitle();

    Object data();
}
