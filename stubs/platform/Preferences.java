// Stands in for the renamed com.badlogic.gdx.Preferences: wraps a real one, with getInt/putInt for getInteger/putInteger.
package platform;

public class Preferences {
    private final com.badlogic.gdx.Preferences preferences;

    public Preferences(com.badlogic.gdx.Preferences preferences) { this.preferences = preferences; }
    public int getInt(String key, int defValue) { return preferences.getInteger(key, defValue); }
    /**
     * Puts return void here, whereas libGDX's return the Preferences for chaining.
     */
    public void putInt(String key, int value) { preferences.putInteger(key, value); }
    public String getString(String key, String defValue) { return preferences.getString(key, defValue); }
    public void putString(String key, String value) { preferences.putString(key, value); }
    public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    public void putBoolean(String key, boolean value) { preferences.putBoolean(key, value); }
    public void remove(String key) { preferences.remove(key); }
    public void flush() { preferences.flush(); }
}
