/*
 * Stand-in for the ad SDK's debug tool (not in the first commit): one row of a debug page (DebugModel).
 */
package com.xm.ark.debugtools.model.subitem;

public abstract class DebugModelItem {
}
