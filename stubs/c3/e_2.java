// Stands in for the obfuscated com.badlogic.gdx.scenes.scene2d.Group.
package c3;

import com.badlogic.gdx.scenes.scene2d.Group;

public class e_2 extends Group implements GroupMembers {
}
