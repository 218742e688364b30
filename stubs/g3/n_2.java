// Stands in for the obfuscated com.badlogic.gdx.utils.I18NBundle: a loaded bundle's lookups, handed on to it.
package g3;

import com.badlogic.gdx.utils.I18NBundle;

public class n_2 extends I18NBundle {
    private final I18NBundle bundle;

    /**
     * Only get and format reach the loaded bundle; getLocale and the rest read this wrapper's own
     * state.
     */
    public n_2(I18NBundle bundle) { this.bundle = bundle; }

    @Override public String get(String key) { return bundle.get(key); }
    @Override public String format(String key, Object... args) { return bundle.format(key, args); }
    public String f(String key) { return bundle.get(key); }
    public String e(String key, Object... args) { return bundle.format(key, args); }
    public String getString(String key) { return bundle.get(key); }
}
