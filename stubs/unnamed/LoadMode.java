/* Stand-in for the in-house ad SDK's content module (not rebuilt): how the feed loaded its channels. */
package unnamed;

public enum LoadMode {
}
