// Kotlin's listOf under a shortened name: f is listOf(element), g is listOf(elements) of an array.
package com.google.android.gms.internal.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class gd0 {
    private gd0() {
    }

    public static <T> List<T> f(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> g(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
