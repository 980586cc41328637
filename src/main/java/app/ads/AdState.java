package app.ads;

/**
 * State of the ad network for AdsViewModel.stateLiveData.
 */
public enum AdState {
    READY
}
