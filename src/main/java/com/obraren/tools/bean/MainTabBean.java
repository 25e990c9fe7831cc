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

    /** The address of the tab's web page, for a tab with no path. */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Whether the web page is the scene page (SceneSdkWebFragment) rather than the welfare page (FuLiFragment). */
    private boolean scene;

    public boolean isScene() {
        return scene;
    }

    public void setScene(boolean scene) {
        this.scene = scene;
    }
}
