// Stands in for the obfuscated com.badlogic.gdx.graphics.g3d.particles.ResourceData (a type only; nothing calls it).
package o2;

import com.badlogic.gdx.graphics.g3d.particles.ResourceData;

public class e_2 extends ResourceData<Object> {
}
