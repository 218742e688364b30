package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.catalog.PlayerState;
import app.catalog.SkiingConstants;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.AfterClass;
import org.junit.Test;

import testsupport.GlApp;

/** The avatar screen, opened by the top bar's avatar circle: outfit colours, flag and start number, saved. */
public class AvatarScreenTest {
    /** The avatar screen as the avatar circle of the shop's top bar opens it. */
    private static AvatarScreen avatar() throws Exception {
        BaseScreen shop = Play.tab(Play.SHOP);
        GlApp.run(() -> Play.tap(Play.image(shop.getStage(), "circleLarge")));
        return (AvatarScreen) Play.screen();
    }

    /** The player as the save holds it. */
    private static PlayerState saved() {
        PlayerState saved = new PlayerState(y1.Gdx.a.o(StartPathTest.PREFERENCES), "en");
        saved.load();
        return saved;
    }

    /** The skier's number texture. */
    private static Texture number(AvatarScreen avatar) {
        return ((TextureAttribute) avatar.assets.getSkier(0).materials.get(0).get(TextureAttribute.Diffuse)).textureDescription.texture;
    }

    @Test
    public void anOutfitPartIsRecolouredAndSavedOnTheRebuiltSkier() throws Exception {
        AvatarScreen avatar = avatar();
        GlApp.run(() -> {
            Texture before = number(avatar);
            Play.tap(Play.image(avatar.getStage(), "body"));
            // Colour 3 needs no fame; the body wears it in colour slots 0, 1 and 15.
            Play.tap(Play.named(avatar.getStage(), "3"));
            int[] colors = saved().getColors();
            assertEquals("3 3 3", colors[0] + " " + colors[1] + " " + colors[15]);
            assertNotSame(before, number(avatar));
        });
    }

    @Test
    public void aFlagIsChosenAndSaved() throws Exception {
        AvatarScreen avatar = avatar();
        GlApp.run(() -> {
            int country = (avatar.game.getCountry() + 1) % SkiingConstants.countryCodes.length;
            Play.tap(Play.image(avatar.getStage(), "flag"));
            Play.tap(Play.named(avatar.getStage(), Integer.toString(country)));
            assertEquals(country, saved().getCountry());
            // The name panel shows the new flag.
            assertNotNull(Play.image(avatar.getStage(), SkiingConstants.countryCodes[country]));
        });
    }

    @Test
    public void aStartNumberIsSetOnlyWhenItIsANumber() throws Exception {
        AvatarScreen avatar = avatar();
        GlApp.run(() -> {
            Stage stage = avatar.getStage();
            int number = avatar.game.getNumber();
            Texture before = number(avatar);
            Play.tap(Play.image(stage, "number"));
            TextField field = null;
            for (Actor actor : Play.shown(stage)) if (actor instanceof TextField) field = (TextField) actor;
            // The player taps the field, which shows whole, and types.
            Play.tap(field);
            assertTrue(field.localToStageCoordinates(new Vector2(field.getWidth(), 0)).x <= stage.getWidth());
            field.setText("ab");
            Play.tap(Play.label(stage, avatar.strings.f("ok")));
            assertEquals(number, saved().getNumber());
            assertSame(before, number(avatar));
            // The panel stays open for another try.
            assertTrue(Play.shown(stage).contains(field));
            field.setText("57");
            Play.tap(Play.label(stage, avatar.strings.f("ok")));
            assertEquals(57, saved().getNumber());
            assertNotSame(before, number(avatar));
        });
    }

    @AfterClass
    public static void deletePreferences() throws Exception {
        new StartPathTest().deletePreferences();
    }
}
