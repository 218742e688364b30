// Stands in for the renamed com.badlogic.gdx.utils.I18NBundle (the supertype of g3.n_2, which the callers pass in).
package brilenex.i18n;

import com.badlogic.gdx.utils.I18NBundle;

public abstract class Strings extends I18NBundle {
}
