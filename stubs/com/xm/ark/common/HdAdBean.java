/*
 * Stand-in for the ad SDK (not in the first commit; there is no ad service here): an interactive ("hudong") ad as its server describes it.
 */
package com.xm.ark.common;

public class HdAdBean {
    private String image;
    private String label;
    private String jumpProtocol;
    private String clickCallbackUrl;

    public HdAdBean(String image, String label, String jumpProtocol, String clickCallbackUrl) {
        this.image = image;
        this.label = label;
        this.jumpProtocol = jumpProtocol;
        this.clickCallbackUrl = clickCallbackUrl;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public String getClickCallbackUrl() {
        return clickCallbackUrl;
    }
}
