// Stand-in for the rate prompt library (Android-Rate, not served): the listener of the rate dialog's
// buttons, told which button (DialogInterface.BUTTON_*) was pressed.
package hotchemi.android.rate;

public interface OnClickButtonListener {
    void onClickButton(int which);
}
