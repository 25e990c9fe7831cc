/* Stand-in for the in-house ad SDK's content module (not rebuilt): the text sizes of its news feed. */
package com.cyridor.yun.content.base.info;

public enum InfoTextSize {
    NORMAL
}
