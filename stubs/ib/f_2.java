// Stand-in for the rate prompt library (Android-Rate, not served): the listener of the rate dialog's
// buttons, told which button (DialogInterface.BUTTON_*) was pressed.
package ib;

public interface f_2 {
    void onClickButton(int which);
}
