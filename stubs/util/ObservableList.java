// Stands in for the renamed com.badlogic.gdx.utils.Array.
package util;

import com.badlogic.gdx.utils.Array;

public class ObservableList<T> extends Array<T> {
}
