/*
 * Abstract Room database type that LocationDatabase_Impl extends and implements.
 */
package com.solvivex.toolkitx.maps.database;

import androidx.room.RoomDatabase;

public abstract class LocationDatabase extends RoomDatabase {
}
