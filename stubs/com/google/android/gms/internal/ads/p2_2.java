package com.google.android.gms.internal.ads;

// Stand-in: FastAdapter 5's factory of the expandable extension, registered in eb.a_2.a by quakes.adapter.ExpandableExtension.
public final class p2_2 {
}
