// Stands in for the renamed com.badlogic.gdx.utils.ArrayMap.
package util;

import com.badlogic.gdx.utils.ArrayMap;

public class KeyValueMap<K, V> extends ArrayMap<K, V> {
    public KeyValueMap(boolean ordered, int capacity, Class keyArrayType, Class valueArrayType) { super(ordered, capacity, keyArrayType, valueArrayType); }
}
