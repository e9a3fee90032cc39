/*
 * Binds one named boolean entry of a SharedPreferences instance through SharedPreferenceField.
 */
package app.core;

import android.content.SharedPreferences;

public final class BooleanPreference extends SharedPreferenceField<Boolean> {

  public BooleanPreference(SharedPreferences sharedPreferences, String name) {
    super(sharedPreferences, name);
  }
}
