/*
 * Wraps a libGDX AssetManager. The queue methods register files under fixed path patterns,
 * isLoaded or update drive loading, and the getters fetch loaded assets. Failed atlas, patch and
 * image lookups log an error and fall back to fixed mainGui or numbers assets. It also lazily
 * builds and caches the 3D pieces: the lighting environment, two model batches, skier and head
 * actors, and scenery and tree instances keyed by index. It keeps the per-competitor number
 * textures it draws itself as well. checkShadowSupport has to run before the environment is first
 * built, because the environment is made once from whatever shadowsEnabled holds then. dispose
 * nulls the manager, so the instance must not be used afterwards.
 */
package brilenex.core;

import app.catalog.SkiingConstants;

import app.ui.SkeletonActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GameAssets {
	/**
	 * Set to null by dispose.
	 */
	private AssetManager assetManager = new AssetManager();
	/**
	 * Each is created on first request by getModelBatch or getShadowBatch; the second gets a
	 * DepthShaderProvider. Both are released in dispose.
	 */
	private i2.f_2 modelBatch, shaderModelBatch;
	private Environment environment;
	/**
	 * Only set when the environment is built with shadows enabled. Otherwise it stays null, and
	 * getShadowLight returns null.
	 */
	private DirectionalShadowLight shadowLight;

	/**
	 * Stays false until checkShadowSupport runs.
	 */
	private boolean shadowsEnabled;

	/**
	 * Built once by getHeadBiathlete. buildNumberImage re-textures it when image 0 is replaced.
	 */
	private SkeletonActor headBiathlete;

	/**
	 * Maps atlas name to region name to regions. getRegions fills it, and unloadAtlas drops one
	 * atlas's entry.
	 */
	private final Map<String, Map<String, Array<TextureAtlas.AtlasRegion>>> regionCache = new HashMap<>();
	private final Map<String, TextureAtlas> atlasCache = new HashMap<>();
	/**
	 * Keyed by competitor index, the same key as numberImages, so buildNumberImage can re-texture
	 * a skier.
	 */
	private final HashMap<Integer, SkeletonActor> biathletes = new HashMap<>();
	private final HashMap<Integer, i2.g_2> terrains = new HashMap<>();
	private final HashMap<Integer, i2.g_2> trees = new HashMap<>();
	/**
	 * These textures are generated here and owned by this class. Each is disposed when replaced
	 * and in dispose.
	 */
	private final HashMap<Integer, Texture> numberImages = new HashMap<>();
	/**
	 * Holds the separate textures made by getTexture, which dispose releases.
	 */
	private final HashMap<String, Texture> textures = new HashMap<>();

	/**
	 * Reads the GL renderer string and turns shadows off on Mali-400. Otherwise it compiles
	 * libGDX's bundled depth shaders as a probe and enables shadows only if they compile. The
	 * probe program is disposed either way. It needs a live GL context.
	 */
	public void checkShadowSupport() {
		// 7937 is GL_RENDERER
		String renderer = Gdx.gl20.glGetString(7937);
		Gdx.app.log("DEBUG", "GPU renderer: " + renderer);
		if (renderer.contains("Mali-400")) {
			Gdx.app.log("DEBUG", "unsupported GPU, disable shadows");
			shadowsEnabled = false;
		} else {
			Gdx.app.log("DEBUG", "supported GPU2");
			shadowsEnabled = true;
			String vertexShader = Gdx.files.classpath("com/badlogic/gdx/graphics/g3d/shaders/depth.vertex.glsl").readString();
			String fragmentShader = Gdx.files.classpath("com/badlogic/gdx/graphics/g3d/shaders/depth.fragment.glsl").readString();
			ShaderProgram shaderProgram = new ShaderProgram(vertexShader, fragmentShader);
			if (shaderProgram.isCompiled()) {
				Gdx.app.log("DEBUG", "shaders working, enable shadows");
				shadowsEnabled = true;
			} else {
				Gdx.app.log("DEBUG", "shaders NOT working, disable shadows, log:" + shaderProgram.getLog());
				shadowsEnabled = false;
			}
			shaderProgram.dispose();
		}
	}
	
	/**
	 * Draws a 64x64 bib texture. The top 16 rows hold two rows of eight 8x8 swatches coloured from
	 * colorIndices[0..15] through SkiingConstants.valueTable. The rest is filled with
	 * colorIndices[15], and a two-digit number is drawn on it. colorIndices needs at least 16
	 * entries.
	 */
	public void buildNumberImage(int index, int[] colorIndices, int number) {
		Pixmap pixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
		Texture image = getImage("numbers");
		TextureData textureData = image.getTextureData();
		// The pixels of the loaded numbers texture are read through its TextureData. The pixmap
		// obtained here is disposed once both digits are copied.
		textureData.prepare();
		Pixmap digitsPixmap = textureData.consumePixmap();
		for (int row = 0; row < 2; row++) {
			for (int column = 0; column < 8; column++) {
				pixmap.setColor(SkiingConstants.valueTable[colorIndices[(row * 8) + column]]);
				pixmap.fillRectangle(column * 8, row * 8, 8, 8);
			}
		}
		pixmap.setColor(SkiingConstants.valueTable[colorIndices[15]]);
		pixmap.fillRectangle(0, 16, 64, 48);
		// Each digit is a 14x24 cell in a horizontal strip. For 37, the source x values are 42 and
		// 98, drawn at x 14 and 28, y 20. The number should be 0-99 so that tens is one digit.
		int tens = number / 10;
		int ones = number % 10;
		pixmap.drawPixmap(digitsPixmap, 14, 20, tens * 14, 0, 14, 24);
		pixmap.drawPixmap(digitsPixmap, 28, 20, ones * 14, 0, 14, 24);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		digitsPixmap.dispose();
		// When an image already exists for the index, skier and head materials are pointed at the
		// new texture before the old one is disposed. This keeps actors from keeping a disposed
		// texture.
		if (numberImages.containsKey(index)) {
			if (biathletes.containsKey(index)) {
				biathletes.get(index).materials.get(0).set(TextureAttribute.createDiffuse(texture));
			}
			// Index 0 also feeds the head actor, once it has been built.
			if(index == 0 && headBiathlete != null){
				headBiathlete.materials.get(0).set(TextureAttribute.createDiffuse(texture));
			}
			numberImages.get(index).dispose();
			numberImages.remove(index);
		}
		numberImages.put(index, texture);
	}

	public boolean hasShadows() {
		return shadowsEnabled;
	}

	public void queueAtlas(String name) {
		this.assetManager.load("images/" + name + ".atlas", TextureAtlas.class);
	}

	public void unloadBundle(String name) {
		this.assetManager.unload("i18n/" + name);
	}

	public void unloadAtlas(String name) {
		this.regionCache.remove(name);
		this.atlasCache.remove(name);
		this.assetManager.unload("images/" + name + ".atlas");
	}

	public float getProgress() {
		return this.assetManager.getProgress();
	}

	/**
	 * Each call advances loading one step and returns true once every queued asset is loaded, so
	 * it is meant to be polled, for example each frame.
	 */
	public boolean isLoaded() {
		return this.assetManager.update();
	}

	/**
	 * Assets owned by the manager, such as models and atlases, are freed by assetManager.dispose.
	 * The other releases cover what this class created itself.
	 */
	public void dispose() {
		Gdx.app.log("DEBUG", "Dispose AssetManagement");
		if (modelBatch != null) {
			modelBatch.dispose();
		}
		if (shaderModelBatch != null) {
			shaderModelBatch.dispose();
		}
		if (shadowLight != null) {
			shadowLight.dispose();
		}
		numberImages.values().forEach(Texture::dispose);
		textures.values().forEach(Texture::dispose);
		if (assetManager != null) {
			assetManager.dispose();
		}
		this.assetManager = null;
	}

	/**
	 * Blocks until everything queued has loaded.
	 */
	public void update() {
		this.assetManager.finishLoading();
	}

	/**
	 * The head gets numberImages.get(0), which is null if bib 0 has not been built yet.
	 */
	public SkeletonActor getHeadBiathlete() {
		SkeletonActor skeletonActor = headBiathlete;
		if (skeletonActor != null) {
			return skeletonActor;
		}
		Gdx.app.log("DEBUG", "Create new biathleet head");
		SkeletonActor newHead = new SkeletonActor(loadModel("head"), numberImages.get(0));
		headBiathlete = newHead;
		return newHead;
	}

	/**
	 * As with the head, the skier takes the number texture for its index, or null if none has been
	 * built for it.
	 */
	public SkeletonActor getSkier(int index) {
		SkeletonActor skeletonActor;
		if (biathletes.containsKey(index) && (skeletonActor = biathletes.get(index)) != null) {
			return skeletonActor;
		}
		Gdx.app.log("DEBUG", "Create new biathleet");
		SkeletonActor newBiathlete = new SkeletonActor(loadModel("biathleet"), numberImages.get(index));
		biathletes.put(index, newBiathlete);
		return newBiathlete;
	}

	/**
	 * Uses ambient 0.9 grey and one fixed directional light. A second light comes from the other
	 * side; when shadows are on it is a DirectionalShadowLight with a 1024x1024 map, a 160x160
	 * viewport and depth 1 to 440, and it becomes the shadow map.
	 */
	public Environment getEnvironment() {
		if (environment == null) {
			Gdx.app.log("DEBUG", "Create new environment");
			environment = new Environment();
			environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.9f, 0.9f, 0.9f, 1.0f));
			environment.add(new DirectionalLight().set(0.3f, 0.3f, 0.3f, -0.39289314f, -0.7071068f, -0.39999992f));

			if (shadowsEnabled) {
				shadowLight = new DirectionalShadowLight(1024, 1024, 160, 160, 1.0f, 440);
				environment.add(shadowLight.set(0.3f, 0.3f, 0.3f, 0.74224794f, -0.60636574f, -0.64110696f));
				environment.shadowMap = shadowLight;
			} else {
				environment.add(new DirectionalLight().set(0.3f, 0.3f, 0.3f, 0.74224794f, -0.60636574f, -0.64110696f));
			}
		}
		return environment;
	}

	/**
	 * The font must have been queued with queueFont and loaded. Linear filtering is set on the
	 * font's shared texture on every call.
	 */
	public h2.b_2 loadFont(String name) {
		BitmapFont bitmapFont = assetManager.get("fonts/" + name + ".fnt", BitmapFont.class);
		GLTexture texture = bitmapFont.getRegion().getTexture();
		Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
		texture.setFilter(textureFilter, textureFilter);
		return new h2.b_2(bitmapFont);
	}

	/**
	 * The bundle must have been queued with setLocale under the same name and loaded.
	 */
	public g3.n_2 loadBundle(String name) {
		return new g3.n_2(assetManager.get("i18n/" + name, I18NBundle.class));
	}

	public Model loadModel(String name) {
		return assetManager.get("models/" + name + ".g3db", Model.class);
	}

	public i2.f_2 getModelBatch() {
		if (modelBatch == null) {
			modelBatch = new i2.f_2();
		}
		return modelBatch;
	}

	/**
	 * The atlas is cached on first use. A missing atlas makes get throw, and a null patch throws
	 * on purpose; both land in the fallback bmBar patch from mainGui, which must be loaded.
	 */
	public NinePatch getNinePatch(String atlasName, String patchName) {
		try {
			if (!atlasCache.containsKey(atlasName)) {
				atlasCache.put(atlasName, assetManager.get("images/" + atlasName + ".atlas", TextureAtlas.class));
			}
			NinePatch patch = atlasCache.get(atlasName).createPatch(patchName);
			if (patch != null) {
				return patch;
			}
			throw new Exception();
		} catch (Exception e) {
			Gdx.app.error("ERROR", "unknown texture '" + atlasName + "' or nine patch '" + patchName + "'!");
			return assetManager.get("images/mainGui.atlas", TextureAtlas.class).createPatch("bmBar");
		}
	}

	/**
	 * Copies the loaded effect, so each caller gets its own instance to start and update.
	 */
	public ParticleEffect getParticleEffect(String name) {
		return new ParticleEffect(assetManager.get("particles/" + name + ".p", ParticleEffect.class));
	}

	public i2.f_2 getShadowBatch() {
		if (shaderModelBatch == null) {
			shaderModelBatch = new i2.f_2(new DepthShaderProvider());
		}
		return shaderModelBatch;
	}

	/**
	 * Builds the environment first if needed, because shadowLight is only assigned there.
	 */
	public DirectionalShadowLight getShadowLight() {
		if (environment == null) {
			getEnvironment();
		}
		return shadowLight;
	}

	/**
	 * Index 2 maps to start, 3 and 4 to markers, 5 to range, 6 to cup, and anything else to
	 * terrain. Each model's first material gets the terrain image. Instances are cached per index,
	 * so 3 and 4 are separate instances of one model.
	 */
	public i2.g_2 getScenery(int index) {
		i2.g_2 modelInstance;
		if (terrains.containsKey(index) && (modelInstance = terrains.get(index)) != null) {
			return modelInstance;
		}
		Gdx.app.log("DEBUG", "Create new terrain");
		String modelName = "terrain";
		if (index != 2) {
			if (index == 3 || index == 4) {
				modelName = "markers";
			} else if (index == 5) {
				modelName = "range";
			} else if (index == 6) {
				modelName = "cup";
			}
		} else {
			modelName = "start";
		}
		i2.g_2 newTerrain = new i2.g_2(loadModel(modelName));
		newTerrain.materials.get(0).set(TextureAttribute.createDiffuse(getImage("terrain")));
		terrains.put(index, newTerrain);
		return newTerrain;
	}

	/**
	 * If the image is not loaded, it logs and returns numbers.png, which therefore has to be
	 * loaded.
	 */
	public Texture getImage(String name) {
		try {
			return assetManager.get("images/" + name + ".png", Texture.class);
		} catch (Exception e) {
			Gdx.app.error("ERROR", "unknown texture '" + name + "'!");
			return assetManager.get("images/numbers.png", Texture.class);
		}
	}

	/**
	 * Any failure gives the first newIcon region, through getRegions' fallback.
	 */
	public TextureAtlas.AtlasRegion getRegion(String atlasName, String regionName) {
		return getRegions(atlasName, regionName).first();
	}

	/**
	 * Regions are cached per atlas and region name. A missing atlas, or a null or empty result,
	 * falls back to mainGui's newIcon regions. Failed lookups are not cached, so they are tried
	 * again on every call.
	 */
	public Array<TextureAtlas.AtlasRegion> getRegions(String atlasName, String regionName) {
		try {
			if (!regionCache.containsKey(atlasName)) {
				if (!atlasCache.containsKey(atlasName)) {
					atlasCache.put(atlasName, assetManager.get("images/" + atlasName + ".atlas", TextureAtlas.class));
				}
				Array<TextureAtlas.AtlasRegion> regions = atlasCache.get(atlasName).findRegions(regionName);
				if (regions == null || regions.size == 0) {
					throw new Exception();
				}
				Map<String, Array<TextureAtlas.AtlasRegion>> map = new HashMap<>();
				map.put(regionName, regions);
				regionCache.put(atlasName, map);
			} else if (!regionCache.get(atlasName).containsKey(regionName)) {
				Array<TextureAtlas.AtlasRegion> newRegions = atlasCache.get(atlasName).findRegions(regionName);
				if (newRegions == null || newRegions.size == 0) {
					throw new Exception();
				}
				regionCache.get(atlasName).put(regionName, newRegions);
			}
			return regionCache.get(atlasName).get(regionName);
		} catch (Exception e) {
			Gdx.app.error("ERROR", "unknown texture '" + atlasName + "' or texture region '" + regionName + "'!");
			return assetManager.get("images/mainGui.atlas", TextureAtlas.class).findRegions("newIcon");
		}
	}

	/**
	 * Trees are cached per index, like scenery, and also use the terrain image.
	 */
	public i2.g_2 getTree(int index) {
		i2.g_2 modelInstance;
		if (trees.containsKey(index) && (modelInstance = trees.get(index)) != null) {
			return modelInstance;
		}
		Gdx.app.log("DEBUG", "Create new tree");
		i2.g_2 newTree = new i2.g_2(loadModel("tree"));
		newTree.materials.get(0).set(TextureAttribute.createDiffuse(getImage("terrain")));
		trees.put(index, newTree);
		return newTree;
	}

	public void queueFont(String name) {
		this.assetManager.load("fonts/" + name + ".fnt", BitmapFont.class);
	}

	/**
	 * Queues the bundle for this locale, read as UTF-8. It still has to finish loading before
	 * loadBundle can fetch it.
	 */
	public void setLocale(String name, String localeCode) {
		Gdx.app.log("DEBUG", "pref locale: " + localeCode);
		assetManager.load("i18n/" + name, I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(new Locale(localeCode), "UTF-8"));
	}

	public void queueModel(String name) {
		this.assetManager.load("models/" + name + ".g3db", Model.class);
	}

	public void queueParticles(String name) {
		this.assetManager.load("particles/" + name + ".p", ParticleEffect.class);
	}

	public void queueTexture(String name) {
		this.assetManager.load("images/" + name + ".png", Texture.class);
	}

	// The names the screens call these methods by.
	public h2.b_2 getFont(String name) { return loadFont(name); }
	/**
	 * These aliases let the screens use shorter names; they forward unchanged.
	 */
	public NinePatch getPatch(String atlasName, String patchName) { return getNinePatch(atlasName, patchName); }

	/** The image as a texture of its own (made once per name), for callers that change its wrap. */
	public Texture getTexture(String name) { return textures.computeIfAbsent(name, key -> new Texture(getImage(key).getTextureData())); }
}
