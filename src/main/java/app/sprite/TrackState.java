package app.sprite;

import util.ObservableList;

/**
 * Plain mutable holder; the listeners list is created eagerly, so it starts non-null.
 */
public class TrackState {
    public String name;
    public float time;
    public ObservableList<SceneNode> listeners = new ObservableList<>();
}
