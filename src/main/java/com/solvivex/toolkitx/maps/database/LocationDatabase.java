package com.solvivex.toolkitx.maps.database;

import l1.u_2;

/**
 * Subclassed by LocationDatabase_Impl, which supplies the LocationHistory schema and the open
 * callbacks.
 */
public abstract class LocationDatabase extends u_2 {
}
