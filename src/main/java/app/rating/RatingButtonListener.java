package app.rating;

import hotchemi.android.rate.OnClickButtonListener;

import tracking.Tracking;

/**
 * Records the answer given to the rate dialog shown on a screen.
 */
public final class RatingButtonListener implements OnClickButtonListener {

    public final String activityName;

    public RatingButtonListener(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public void onClickButton(int which) {
        Tracking.log("rate dialog button " + which, activityName);
    }
}
