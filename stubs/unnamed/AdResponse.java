package unnamed;

/** Stand-in for the ad SDK's answer to a served ad; no ad is served here, so none is ever made. */
public class AdResponse {
}
