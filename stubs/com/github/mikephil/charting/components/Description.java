// Stand-in for MPAndroidChart (not served): the chart's description text, only switched on or off here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
