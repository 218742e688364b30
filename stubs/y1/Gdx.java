// Stands in for com.badlogic.gdx.Gdx under another obfuscated name, with both the obfuscated and the real field names.
package y1;

public class Gdx extends i_2 {
    public static final App app = a;
}
