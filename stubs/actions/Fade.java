// Stands in for actions.Fade, the instant alpha of com.badlogic.gdx.scenes.scene2d.actions.Actions.
package actions;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class Fade {
    public static AlphaAction to(float alpha) { return Actions.alpha(alpha); }
}
