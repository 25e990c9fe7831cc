package unnamed;

/** A page that sets up its views itself ({@link #initView}, after its layout is made) and reloads on request. */
public interface Refreshable {
    void initView();

    void refreshData();
}
