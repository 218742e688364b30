// Stands in for com.badlogic.gdx.Game under another obfuscated name; the game's own Game subclass extends it.
package y1;

public abstract class Game extends h_2 {
}
