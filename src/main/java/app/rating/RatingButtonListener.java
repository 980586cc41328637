package app.rating;

import tracking.Tracking;

/**
 * Records the answer given to the rate dialog shown on a screen.
 */
public final class RatingButtonListener implements ib.f_2 {

    public final String activityName;

    public RatingButtonListener(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public void onClickButton(int which) {
        Tracking.log("rate dialog button " + which, activityName);
    }
}
