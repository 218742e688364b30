// Stands in for com.badlogic.gdx.graphics.g3d.Environment under its obfuscated package (the supertype of i2.c_2).
package i2;

public class Environment extends com.badlogic.gdx.graphics.g3d.Environment {
}
