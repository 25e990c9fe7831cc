package cn.weldevia.notification.serverpush.bean;

/** How often a push config has shown today: its id, the count and the time of the last showing. */
public class PushBehaviorCache {
    public int id;
    public int count;
    public long time;

    public PushBehaviorCache() {
    }

    public PushBehaviorCache(int id, int count, long time) {
        this.id = id;
        this.count = count;
        this.time = time;
    }

    @Override
    public String toString() {
        return "PushBehaviorCache{id=" + id + ", count=" + count + ", time=" + time + "}";
    }
}
