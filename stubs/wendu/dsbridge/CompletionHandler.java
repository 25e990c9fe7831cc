/*
 * Stand-in for DSBridge-Android 2.x (wendu.dsbridge, served only by JitPack): how a bridge method hands its answer
 * back to the page's callback.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String retValue);
}
