// Stands in for the renamed com.badlogic.gdx.Gdx holder (another name of core.GameHolder).
package platform;

public class GameHolder extends core.GameHolder {
}
