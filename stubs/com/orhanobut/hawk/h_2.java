package com.orhanobut.hawk;

// Hawk's facade (HawkFacade) under its obfuscated name: get and put hand on to the facade that
// Hawk.init(context).build() sets, so d_2.a sees the storage built at start-up.
public class h_2 {
  public <T> T a(String key) {
    return Hawk.get(key);
  }

  public <T> boolean b(T value, String key) {
    return Hawk.put(key, value);
  }

  // The empty facade (HawkFacade.EmptyHawkFacade): until Hawk is built the library's own one answers.
  public static class a_2 extends h_2 {
  }
}
