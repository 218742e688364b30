// Stands in for the renamed com.badlogic.gdx.Gdx holder (another name of core.GameHolder).
package util;

public class GameHolder extends core.GameHolder {
}
