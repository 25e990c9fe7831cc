package cn.weldevia.notification.serverpush.bean;

/** A news item for the news push: shown in its daily window, opening its url. */
public class NewsPushItem {
    public String startTime;
    public String endTime;
    public String title;
    public String content;
    public String url;
}
