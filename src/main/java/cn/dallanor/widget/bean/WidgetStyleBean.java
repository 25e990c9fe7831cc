package cn.dallanor.widget.bean;

/**
 * The widget's style as the style page keeps it (JSON in the key-value store): the style type (25: the user's own
 * background), the background picture, light or dark text, the background's opacity and the background to show
 * where no picture is set.
 */
public class WidgetStyleBean {
    private int styleType;
    private int bgResId;
    private boolean lightTheme;
    private float alpha = 1f;
    private int fallbackBgRes;

    /** A style that was set (a saved style always has its type). */
    public boolean isValid() {
        return styleType != 0;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public boolean isLightTheme() {
        return lightTheme;
    }

    public void setLightTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getFallbackBgRes() {
        return fallbackBgRes;
    }

    public void setFallbackBgRes(int fallbackBgRes) {
        this.fallbackBgRes = fallbackBgRes;
    }
}
