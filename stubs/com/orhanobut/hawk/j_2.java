package com.orhanobut.hawk;

// Stand-in: an interface the merged class e_2 declares; no member of it is called.
public interface j_2 {
}
