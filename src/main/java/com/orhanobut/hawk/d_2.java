/*
 * Holds one global, reassignable HawkFacade, initialised to HawkFacade.EmptyHawkFacade.
 */
package com.orhanobut.hawk;

public final class d_2 {

  public static HawkFacade hawkFacade = new HawkFacade.EmptyHawkFacade();
}
