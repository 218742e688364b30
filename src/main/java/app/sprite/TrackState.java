/*
 * Holds a name, a time value and a list of SceneNode entries.
 */
package app.sprite;

import com.badlogic.gdx.utils.Array;

public class TrackState {
    public String name;
    public float time;
    public Array<SceneNode> listeners = new Array<>();
}
