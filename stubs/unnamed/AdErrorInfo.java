package unnamed;

/** Stand-in for the ad SDK's error report (code and message of a failed ad). */
public class AdErrorInfo {
    public int code;
    public String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
