/*
 * Drives GameAssets on the shared GL context. Every test runs inside GlApp.run and first calls
 * loaded(), then reads the assets back. The tests cover plain lookups, the logged fallbacks
 * returned for unknown names, and the number texture that buildNumberImage builds from sixteen
 * colour indexes and a number and hands to the skier and face models. read() copies a texture back
 * out of GL so its pixels can be compared with SkiingConstants.valueTable and with the numbers
 * image.
 */
package brilenex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.catalog.SkiingConstants;
import app.ui.SkeletonActor;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

import testsupport.GlApp;

public class GameAssetsTest {
    /** Queues what LoadingScreen2 and then LoadingScreen queue, and polls isLoaded() as they do. */
    private static GameAssets loaded() {
        GameAssets assets = new GameAssets();
        assets.queueAtlas("loading");
        assets.queueFont("font-medium-22");
        assets.queueFont("font-black-26");
        assets.setLocale("language", "en");
        for (String atlas : new String[] {"mainGui", "worldmap"}) assets.queueAtlas(atlas);
        for (String image : new String[] {"sea", "numbers", "terrain"}) assets.queueTexture(image);
        for (String font : new String[] {"lato-medium-20", "font-semibold-29", "font-black-30", "font-black-36", "font-black-100"}) assets.queueFont(font);
        for (String model : new String[] {"biathleet", "head", "terrain", "start", "markers", "range", "tree", "cup"}) assets.queueModel(model);
        assets.queueParticles("rain");
        assets.queueParticles("snow");
        while (!assets.isLoaded()) Thread.yield();
        // The spin runs on the GL thread, so loaded() returns only once isLoaded reports every
        // queued asset. The getters the tests call next rely on that, and so does the exact
        // progress of 1.
        return assets;
    }

    @Test
    public void servesWhatTheLoadingScreensQueue() throws Exception {
        GlApp.run(() -> {
            GameAssets assets = loaded();
            assertEquals(1, assets.getProgress(), 0);
            assertEquals("medal", assets.getRegion("mainGui", "medal").name);
            // Two regions of the worldmap atlas share the name worldmap, and getRegions returns
            // both.
            assertEquals(2, assets.getRegions("worldmap", "worldmap").size);
            assertTrue(assets.getNinePatch("mainGui", "box").getTotalWidth() > 0);
            assertTrue(assets.getFont("font-black-30").getData().hasGlyph('A'));
            // The bundle comes from the locale loaded() set, en.
            assertEquals("Tip", assets.loadBundle("language").f("tip"));
            assertTrue(assets.getParticleEffect("snow").getEmitters().size > 0);
            assertEquals(64, assets.getTexture("sea").getWidth());
            for (int index = 0; index <= 6; index++) assertTrue(assets.getScenery(index).materials.size > 0);
            assertTrue(assets.getTree(0).materials.size > 0);
            assets.checkShadowSupport();
            assertTrue(assets.getEnvironment().has(com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute.AmbientLight));
        });
    }

    @Test
    public void unknownNamesTakeTheirLoggedFallbacks() throws Exception {
        // Each unknown name logs one error and returns a fallback: the region newIcon, a
        // nine-patch on bmBar's texture with bmBar's height, and the numbers image.
        GlApp.run(() -> {
            GameAssets assets = loaded();
            List<String> errors = new ArrayList<>();
            ApplicationLogger logger = Gdx.app.getApplicationLogger();
            // Only error is overridden, so the list gathers error messages alone.
            Gdx.app.setApplicationLogger(new com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger() {
                @Override public void error(String tag, String message) { errors.add(message); }
            });
            try {
                assertEquals("newIcon", assets.getRegion("mainGui", "noSuchRegion").name);
                NinePatch fallback = assets.getNinePatch("mainGui", "noSuchPatch");
                assertSame(assets.getNinePatch("mainGui", "bmBar").getTexture(), fallback.getTexture());
                assertEquals(assets.getNinePatch("mainGui", "bmBar").getTotalHeight(), fallback.getTotalHeight(), 0);
                assertSame(assets.getImage("numbers"), assets.getImage("noSuchImage"));
            } finally {
                // The application lives for the whole JVM, so the old logger goes back even when
                // an assertion fails; otherwise later tests would log into this list.
                Gdx.app.setApplicationLogger(logger);
            }
            // Exactly three errors, in lookup order, show that the bmBar lookups and the known
            // numbers lookup logged nothing.
            assertEquals(3, errors.size());
            assertTrue(errors.get(0).contains("noSuchRegion"));
            assertTrue(errors.get(1).contains("noSuchPatch"));
            assertTrue(errors.get(2).contains("noSuchImage"));
        });
    }

    @Test
    public void buildsTheSkiersNumberTextureAndPlaysTheSkiersAnimations() throws Exception {
        GlApp.run(() -> {
            GameAssets assets = loaded();
            int[] colors = new int[16];
            // Colour i is just index i, so cell i must show SkiingConstants.valueTable[i].
            for (int i = 0; i < colors.length; i++) colors[i] = i;
            // Built twice before the face exists (the second replaces the first), and the shared
            // numbers image stays alive for the next build.
            assets.buildNumberImage(0, colors, 57);
            assets.buildNumberImage(0, colors, 57);
            // A disposed texture has handle 0.
            assertNotEquals(0, assets.getImage("numbers").getTextureObjectHandle());
            SkeletonActor skier = assets.getSkier(0);
            Texture number = ((TextureAttribute) skier.materials.get(0).get(TextureAttribute.Diffuse)).textureDescription.texture;
            int[][] pixels = read(number);

            // Two rows of eight cells on top, colours 0..15; colour 15 below them.
            assertEquals(SkiingConstants.valueTable[0], pixels[4][4]);
            // With eight cells to a row, pixel (x 12, y 12) lies in row 1, column 1, which is cell
            // 1 * 8 + 1 = 9. Pixel (x 60, y 12) lies in column 7, which is cell 15.
            assertEquals(SkiingConstants.valueTable[9], pixels[12][12]);
            assertEquals(SkiingConstants.valueTable[15], pixels[12][60]);
            assertEquals(SkiingConstants.valueTable[15], pixels[50][4]);
            // The digits 5 and 7 of the numbers image, 14x24 each, side by side at (14, 20).
            Pixmap digits = new Pixmap(Gdx.files.internal("images/numbers.png"));
            int inked = 0;
            for (int y = 0; y < 24; y++) {
                for (int x = 0; x < 28; x++) {
                    // Digit 5 starts at source column 5 * 14 = 70. From x = 14 on, 7 * 14 - 14 + x
                    // starts digit 7 at column 98.
                    int digit = digits.getPixel((x < 14 ? 5 * 14 : 7 * 14 - 14) + x, y);
                    // The low byte of an RGBA8888 pixel is alpha. Opaque digit pixels must be
                    // copied exactly, and clear ones show colour 15 behind them. Partly
                    // transparent edge pixels are left unchecked.
                    if ((digit & 0xFF) == 0xFF) {
                        assertEquals(digit, pixels[20 + y][14 + x]);
                        inked++;
                    } else if ((digit & 0xFF) == 0) {
                        assertEquals(SkiingConstants.valueTable[15], pixels[20 + y][14 + x]);
                    }
                }
            }
            digits.dispose();
            assertTrue(inked > 0);

            // A new number reaches the skier and the face that already wear the old one.
            SkeletonActor face = assets.getHeadBiathlete();
            assets.buildNumberImage(0, colors, 12);
            Texture renumbered = ((TextureAttribute) skier.materials.get(0).get(TextureAttribute.Diffuse)).textureDescription.texture;
            assertNotEquals(number, renumbered);
            assertSame(renumbered, ((TextureAttribute) face.materials.get(0).get(TextureAttribute.Diffuse)).textureDescription.texture);

            // Animation overwrites localTransform in place, so a copy keeps the rest pose. The two
            // matrices are compared by their printed values.
            Matrix4 rest = new Matrix4(skier.getNode("skeleton").localTransform);
            skier.playAnimation(SkeletonActor.SkierAnimation.skiing, 0.25f, 1, -1);
            assertNotEquals(rest.toString(), skier.getNode("skeleton").localTransform.toString());
        });
    }

    /** The texture's RGBA8888 pixels, row 0 on top as in the pixmap it was made from. */
    private static int[][] read(Texture texture) {
        int width = texture.getWidth(), height = texture.getHeight();
        // BIG_ENDIAN makes getInt read the bytes R, G, B, A into one int with alpha lowest, which
        // is the layout Pixmap.getPixel returns.
        ByteBuffer buffer = BufferUtils.newByteBuffer(width * height * 4).order(ByteOrder.BIG_ENDIAN);
        // glGetTexImage reads whatever texture is bound to GL_TEXTURE_2D.
        texture.bind();
        // LWJGL's GL11 is called directly because libGDX's GL20 has no glGetTexImage. Level 0 is
        // the full-size image.
        GL11.glGetTexImage(GL20.GL_TEXTURE_2D, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
        int[][] pixels = new int[height][width];
        for (int y = 0; y < height; y++) {
            // Four bytes per pixel in row-major order: in a 64-wide texture, pixel (x 3, y 2)
            // starts at (2 * 64 + 3) * 4 = 524.
            for (int x = 0; x < width; x++) pixels[y][x] = buffer.getInt((y * width + x) * 4);
        }
        return pixels;
    }
}
