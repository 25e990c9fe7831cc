package unnamed;

/** What a stream copy reports its progress to ({@link Iterators#copyLimited}): an image display task. */
public interface Limit extends DisplayTask {
}
