package com.obraren.tools.bean;

/** One tab of the main screen, as the backend's tab list gives it. */
public class MainTabBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The ARouter path of the tab's page. */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
