// Stands in for com.badlogic.gdx.Screen under another obfuscated name.
package y1;

public interface Screen extends q_2 {
}
