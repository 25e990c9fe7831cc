package unnamed;

/** The weather reminders as the backend keeps them: the morning and the evening reminder, each on/off with its time. */
public class NoticeConfig {
    public boolean amEnabled;
    public int amHour;
    public int amMinute;
    public boolean pmEnabled;
    public int pmHour;
    public int pmMinute;
}
