/*
 * Fills a shared RaceDialog with a settings page: a rate button, five language choices, three link
 * icons and a privacy-policy link, then animates the dialog in. Language buttons sit in a
 * ButtonGroup that allows exactly one checked button. The player's stored locale picks the first
 * checked button. The OK action compares the checked button's value with the stored locale. On a
 * change it stores the new locale, reloads the "language" bundle through GameAssets, and rebuilds
 * the world screen so its text is redrawn. Cancel and the link actions only call the dialog's
 * setupAnimation.
 */
package app.ui;

import app.catalog.PlayerState;
import app.catalog.SkiingConstants;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import brilenex.core.GameAssets;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.I18NBundle;
import billing.ads.AdsService;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import brilenex.scene.CheckButton;
import e3.Table;
import widgets.Icon;
import e3.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.avatar.BaseScreen;
import app.avatar.WorldScreen;

/**
 * All work happens in the constructor. The instance keeps languageGroup for the OK listener and
 * the assets and titleFont for the two button factories.
 */
public class SettingsScreen {

    /**
     * Read when OK is clicked, after construction, to get the chosen locale code.
     */
    private final ButtonGroup<CheckButton> languageGroup;
    final BitmapFont titleFont;
    private final GameAssets assets;

    public SettingsScreen(GameAssets assets, final PlayerState ps, final AdsService ads, final RaceDialog dialog, I18NBundle strings, final BaseScreen screen) {

        this.assets = assets;
        // Must be loaded before any createLanguageButton call, because that method sets this font
        // on every language button.
        this.titleFont = assets.loadFont("font-black-26");
        final BitmapFont skFont = assets.loadFont("font-medium-22");
        final Label.LabelStyle skLabelStyle = new Label.LabelStyle(titleFont, Color.WHITE);

        dialog.setRaceIcon("cog");
        dialog.setTitle(strings.get("settings"));
        // The dialog is reused by other pages, so both panels are cleared before this page fills
        // them.
        Table table = dialog.getMedalPanel();
        table.clear();

        Actor button = createButton(strings.get("rate0"));
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the store page through the ads service, then calls setupAnimation on the
                // dialog just as Cancel does.
                ads.openUrl("https://play.google.com/store/apps/details?id=com.example.game");
                dialog.setupAnimation();
            }
        });
        Actor link = new Label(strings.get("privacyPolicy"), new Label.LabelStyle(skFont, Color.WHITE));
        link.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ads.openUrl("https://game.example/privacy-policy.html");
                dialog.setupAnimation();
            }
        });

        Table messagePanel = dialog.getMessagePanel();
        messagePanel.clear();

        Label header = new Label(strings.get("language"), skLabelStyle);
        // In libGDX Align bit flags, 1 is center and the align(3) cells below combine center (1)
        // with top (2).
        header.setAlignment(1);

        messagePanel.add(header).align(3).padBottom(20);
        messagePanel.row();

        CheckButton en = createLanguageButton("gb", "English");
        // The value is the locale code that the OK action compares with the player's locale and
        // stores if it differs.
        en.setValue("en");
        messagePanel.add(en).width(460).align(3).padBottom(10);
        messagePanel.row();

        CheckButton de = createLanguageButton("de", "Deutsch");
        de.setValue("de");
        messagePanel.add(de).width(460).align(3).padBottom(10);
        messagePanel.row();

        CheckButton fr = createLanguageButton("fr", "Français");
        fr.setValue("fr");
        messagePanel.add(fr).width(460).align(3).padBottom(10);
        messagePanel.row();

        CheckButton ru = createLanguageButton("ru", "Русский");
        ru.setValue("ru");
        messagePanel.add(ru).width(460).align(3).padBottom(10);
        messagePanel.row();

        CheckButton nl = createLanguageButton("nl", "Nederlands");
        nl.setValue("nl");
        // The last language button has no bottom pad because the rate button below already has a
        // 45-pixel top pad.
        messagePanel.add(nl).width(460).align(3);
        messagePanel.row();

        messagePanel.add(button).align(3).padTop(45).padBottom(45);
        messagePanel.row();

        Actor www = new Icon(assets.getRegion("mainGui", "www"));
        www.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.net.openURI("https://game.example/");
            }
        });
        Actor vk = new Icon(assets.getRegion("mainGui", "vk"));
        vk.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.net.openURI("https://vk.com/example");
            }
        });
        Actor fb = new Icon(assets.getRegion("mainGui", "fb"));
        fb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.net.openURI("https://www.facebook.com/example");
            }
        });

        // The three link icons sit side by side in one row, each in its own cell.
        messagePanel.add(www);
        messagePanel.add(vk);
        messagePanel.add(fb);
        messagePanel.row();

        messagePanel.add(link).align(3).padTop(25);
        messagePanel.row();

        languageGroup = new ButtonGroup<>();
        // Minimum and maximum of one keep exactly one language selected, so
        // getChecked() in the OK action has a button to read.
        languageGroup.setMinCheckCount(1);
        languageGroup.setMaxCheckCount(1);
        // Because the minimum of one is set before add, libGDX's ButtonGroup checks the first
        // button added (English) when none is checked yet. That default stays if the switch below
        // matches nothing.
        languageGroup.add(en, de, fr, ru, nl);
        // The locale is lowercased and both short and doubled forms match, e.g. "DE_de" becomes
        // "de_de" and checks the German button.
        switch (ps.getLocale().toLowerCase()) {
            case "en":
            case "en_en":
                en.check();
                break;
            case "de":
            case "de_de":
                de.check();
                break;
            case "fr":
            case "fr_fr":
                fr.check();
                break;
            case "ru":
            case "ru_ru":
                ru.check();
                break;
            case "nl":
            case "nl_nl":
                nl.check();
                break;
        }

        dialog.setLeftButtonText(strings.get("cancel"));
        dialog.setRightButtonText(strings.get("ok"));
        dialog.setLeftAction(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dialog.setupAnimation();
            }
        });
        dialog.setRightAction(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Work is done only when the checked value differs from the stored locale. The
                // bundle is unloaded before setLocale so update() loads it again in the new
                // language.
                if (!ps.getLocale().equals(languageGroup.getChecked().getValue())) {
                    ps.setLocale(languageGroup.getChecked().getValue());
                    assets.unloadBundle("language");
                    assets.setLocale("language", ps.getLocale());
                    assets.update();

                    // The screen is matched by fully qualified class name. Only WorldScreen is
                    // rebuilt, and any other screen stays as it is.
                    String screenType = screen.getClass().getName();

                    // reopen the current screen so it shows the new language
                    switch (screenType){
                        case "app.avatar.WorldScreen":
                            // The old screen is disposed before the replacement is set. The new
                            // WorldScreen then builds its UI from the reloaded bundle.
                            screen.dispose();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new WorldScreen(ps, assets, ads));
                            break;
                    }
                }

                dialog.setupAnimation();
            }
        });
        dialog.animateIn();
    }

    /**
     * The button idles in the accent color and turns primary when pressed or checked.
     * setChecked(true) makes it start in the primary look, and the font is loaded again on each
     * call.
     */
    private TextButton createButton(String text) {
        BitmapFont skFont = assets.loadFont("font-black-30");
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();

        buttonStyle.font = skFont;
        NinePatchDrawable image = new NinePatchDrawable(assets.getNinePatch("mainGui", "box"));
        image.getPatch().setColor(new Color(SkiingConstants.accentColor));
        buttonStyle.up = image;
        image = new NinePatchDrawable(assets.getNinePatch("mainGui", "box"));
        image.getPatch().setColor(new Color(SkiingConstants.primaryColor));
        buttonStyle.checked = image;
        buttonStyle.down = image;
        TextButton button = new TextButton(text, buttonStyle);
        button.setChecked(true);
        return button;
    }

    /**
     * The colors are the reverse of createButton: primary when idle and accent when checked or
     * pressed, so the chosen language stands out. The flag region named by key is used for on, off
     * and hover, so only the box color shows the state.
     */
    private CheckButton createLanguageButton(String key, String text) {
        CheckButton.Style checkButtonStyle = new CheckButton.Style();

        NinePatchDrawable image = new NinePatchDrawable(assets.getNinePatch("mainGui", "box"));
        image.getPatch().setColor(SkiingConstants.primaryColor);
        checkButtonStyle.up = image;
        image = new NinePatchDrawable(assets.getNinePatch("mainGui", "box"));
        image.getPatch().setColor(SkiingConstants.accentColor);
        checkButtonStyle.checked = image;
        checkButtonStyle.down = image;

        checkButtonStyle.checkboxOn = new TextureRegionDrawable(assets.getRegion("mainGui", key));
        checkButtonStyle.checkboxOff = checkButtonStyle.checkboxOver = new TextureRegionDrawable(assets.getRegion("mainGui", key));

        checkButtonStyle.font = titleFont;
        checkButtonStyle.fontColor = Color.WHITE;

        CheckButton checkButton = new CheckButton(text, checkButtonStyle);
        checkButton.getLabelCell().padRight(10);

        return checkButton;
    }

}
