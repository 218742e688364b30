/*
 * Tests the avatar screen end to end. avatar() reaches it as a player would, through the shop tab
 * and its top-bar circle. Each test changes one setting, then checks both the saved PlayerState
 * and the skier model's number texture. A new texture object shows that the skier was rebuilt; the
 * same object shows that nothing changed.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Play.image;
import static testsupport.Play.label;
import static testsupport.Play.named;
import static testsupport.Play.saved;
import static testsupport.Play.screen;
import static testsupport.Play.shown;
import static testsupport.Play.start;
import static testsupport.Play.tab;
import static testsupport.Play.tap;

import app.catalog.SkiingConstants;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.After;
import org.junit.Test;

import testsupport.GlApp;
import testsupport.Play;

/** The avatar screen, opened by the top bar's avatar circle: outfit colours, flag and start number, saved. */
public class AvatarScreenTest {
    /** The avatar screen as the avatar circle of the shop's top bar opens it. */
    private static AvatarScreen avatar() throws Exception {
        start();
        GlApp.run(() -> tab(4));
        GlApp.run(() -> tap(image("circleLarge")));
        return GlApp.run(() -> (AvatarScreen) screen());
    }

    /** The skier's number texture. */
    private static Texture number(AvatarScreen avatar) {
        // Follows skier 0's first material to its diffuse texture attribute. The tests compare
        // this object by identity, never by its pixels.
        return ((TextureAttribute) avatar.assets.getSkier(0).materials.get(0).get(TextureAttribute.Diffuse)).textureDescription.texture;
    }

    @Test
    public void anOutfitPartIsRecolouredAndSavedOnTheRebuiltSkier() throws Exception {
        AvatarScreen avatar = avatar();
        GlApp.run(() -> {
            Texture before = number(avatar);
            tap(image("body"));
            // Colour 3 needs no fame; the body wears it in colour slots 0, 1 and 15.
            tap(named("3"));
            int[] colors = saved().getColors();
            // Joined into one string so a failure shows all three slots at once.
            assertEquals("3 3 3", colors[0] + " " + colors[1] + " " + colors[15]);
            assertNotSame(before, number(avatar));
        });
    }

    @Test
    public void aFlagIsChosenAndSaved() throws Exception {
        AvatarScreen avatar = avatar();
        GlApp.run(() -> {
            // The next country index, wrapping to 0 after the last one, so the choice differs from
            // the current flag whenever there is more than one country.
            int country = (avatar.game.getCountry() + 1) % SkiingConstants.countryCodes.length;
            tap(image("flag"));
            // Flag choices are named by their index in countryCodes.
            tap(named(Integer.toString(country)));
            assertEquals(country, saved().getCountry());
            // The name panel shows the new flag.
            assertNotNull(image(SkiingConstants.countryCodes[country]));
        });
    }

    @Test
    public void aStartNumberIsSetOnlyWhenItIsANumber() throws Exception {
        AvatarScreen avatar = avatar();
        GlApp.run(() -> {
            Stage stage = avatar.getStage();
            int number = avatar.game.getNumber();
            Texture before = number(avatar);
            tap(image("number"));
            TextField field = shown(TextField.class).get(0);
            // The player taps the field, which shows whole, and types.
            tap(field);
            assertTrue(field.localToStageCoordinates(new Vector2(field.getWidth(), 0)).x <= stage.getWidth());
            // Letters do not parse as a number, so OK must leave both the saved number and the
            // very same texture object.
            field.setText("ab");
            tap(label(avatar.strings.f("ok")));
            assertEquals(number, saved().getNumber());
            assertSame(before, number(avatar));
            // The panel stays open for another try.
            assertTrue(shown(TextField.class).contains(field));
            // 57 parses, so it is saved and the skier is rebuilt with a new number texture.
            field.setText("57");
            tap(label(avatar.strings.f("ok")));
            assertEquals(57, saved().getNumber());
            assertNotSame(before, number(avatar));
        });
    }

    @After
    public void forget() throws Exception {
        GlApp.run(Play::forget);
    }
}
