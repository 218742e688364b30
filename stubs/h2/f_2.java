// Stands in for the obfuscated com.badlogic.gdx.graphics.g2d.ParticleEffect.
package h2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class f_2 extends ParticleEffect {
    public f_2() { }
    public f_2(ParticleEffect effect) { super(effect); }

    public void L(float x, float y) { setPosition(x, y); }
    public void j(Batch batch, float delta) { draw(batch, delta); }
}
