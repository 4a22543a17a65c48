/*
 * Holds textures, sounds, one music track and fonts as static fields shared across the program,
 * and load fills them from internal files. Every field starts as null, so load must run before
 * anything reads them. Most images come from one texture atlas, while two plain textures, the
 * sounds, the looping track and two bitmap fonts load from their own files. playSound and
 * startMusic check GameState's sound and music flags before playing, so clearing a flag stops new
 * plays.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    /**
     * Call this once Gdx is initialised, since it uses Gdx.files and Gdx.audio to create textures,
     * sounds and music.
     */
    public static void load() {
        // load atlas
        TextureAtlas atlas;

        // general atlas
        atlas = new TextureAtlas(Gdx.files.internal("main/pack"), Gdx.files.internal("main"));
        // Each lookup uses a region name from the pack file. findRegion returns null for a name
        // the atlas lacks, so a renamed region shows up later as a null field.
        backgroundRegion = atlas.findRegion("background");
        screenMenuRegion = atlas.findRegion("screenmenu");
        popupHelp1Region = atlas.findRegion("helpmain");
        popupHelp2Region = atlas.findRegion("helplegend");
        popupQuitLevelRegion = atlas.findRegion("quitgame");
        popupQuitGameRegion = atlas.findRegion("leavegame");
        popupRestartGameRegion = atlas.findRegion("restartgame");
        popupLevelCompleteRegion = atlas.findRegion("levelcomplete");
        popupGameOverRegion = atlas.findRegion("gameover");
        trCat = atlas.findRegion("cat");
        trCow = atlas.findRegion("cow");
        trDolphin = atlas.findRegion("dolphin");
        trDuck = atlas.findRegion("duck");
        trElephant = atlas.findRegion("elephant");
        trHippo = atlas.findRegion("hippo");
        trMonkey = atlas.findRegion("monkey");
        trRat = atlas.findRegion("rat");
        trSnake = atlas.findRegion("snake");
        trTiger = atlas.findRegion("tiger");
        trWoodPecker = atlas.findRegion("woodpecker");


        musicOnRegion = atlas.findRegion("music");
        musicOffRegion = atlas.findRegion("musicno");
        quitRegion = atlas.findRegion("quit");
        // This is the same region name used for popupQuitGameRegion, so both fields refer to one
        // image.
        leavegameRegion = atlas.findRegion("leavegame");

        // Star animation
        starsAnimation = new Animation(0.1f, copyAtlasArray(atlas.findRegions("star").toArray()));

        // bg
        bgGrey = loadTexture("bggrey.png");
        // Both backgrounds are standalone textures outside the atlas, loaded through loadTexture.
        bgBlack = loadTexture("bgblack.png");

        // sounds
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
        // Each animal effect is a Sound, which libGDX keeps in memory for short, repeatable clips,
        // unlike the streamed Music below.
        catSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/cat.ogg"));
        cowSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/cow.ogg"));
        dolphinSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/dolphin.ogg"));
        duckSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/duck.ogg"));
        elephantSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/elephant.ogg"));
        hippoSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/hippo.ogg"));
        monkeySound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/monkey.ogg"));
        ratSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/rat.ogg"));
        snakeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/snake.ogg"));
        tigerSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/tiger.ogg"));
        woodPeckerSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/woodpecker.ogg"));

        // music
        mainMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/background.ogg"));
        // Full volume and looping are set once here, so each later play from startMusic repeats
        // the track without end.
        mainMusic.setVolume(1.0f);
        mainMusic.setLooping(true);

        // The false argument leaves the glyphs unflipped, which suits the y-up camera used in
        // WorldRenderer.
        font_comic_sans_38 = new BitmapFont(Gdx.files.internal("fonts/font_comic_sans_38.fnt"), Gdx.files.internal("fonts/font_comic_sans_38.png"), false);
        font_comic_sans_50_green = new BitmapFont(Gdx.files.internal("fonts/font_comic_sans_50_green.fnt"), Gdx.files.internal("fonts/font_comic_sans_50_green.png"), false);

    }

    /**
     * Does nothing while sound is off. The volume runs from 0 to 1.
     */
    public static void playSound(Sound sound, float volume) {
        if (GameState.SOUND_ENABLED) {
            // Stopping first ends every playing instance of this sound, so a repeated trigger
            // restarts it instead of layering copies.
            sound.stop();
            sound.play(volume);
        }
    }

    /**
     * Checks only mainMusic, the one Music object that load creates.
     */
    public static void stopAllMusic() {
        if (Assets.mainMusic.isPlaying()) {
            Assets.mainMusic.stop();
        }
    }

    /**
     * Stops the current track before the switch, so asking for MAIN_MUSIC while it is already
     * playing restarts it from the beginning.
     */
    public static void startMusic(musicTypes music) {
        if (GameState.MUSIC_ENABLED) {
            Assets.stopAllMusic();
            switch (music) {
                case MAIN_MUSIC:
                    Assets.mainMusic.play();
                    break;

                // GAME_MUSIC ends up here, so it only stops what was playing.
                default:
                    break;
            }
        }
    }

    /**
     * Copies the Object[] from the atlas's region list into a typed array that the Animation
     * constructor accepts.
     */
    public static TextureRegion[] copyAtlasArray(Object[] region) {
        TextureRegion[] tempRegions = new TextureRegion[region.length];
        // arraycopy checks each element's type and throws ArrayStoreException for any element that
        // is not a TextureRegion.
        System.arraycopy(region, 0, tempRegions, 0, region.length);
        return tempRegions;
    }

    /**
     * The caller owns the returned texture and must dispose it to free its GPU memory.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    // Texture regions definition
    public static TextureRegion backgroundRegion;
    public static TextureRegion screenMenuRegion;
    public static TextureRegion popupHelp1Region;
    public static TextureRegion popupHelp2Region;
    public static TextureRegion popupQuitLevelRegion;
    public static TextureRegion popupQuitGameRegion;
    public static TextureRegion popupRestartGameRegion;
    public static TextureRegion popupLevelCompleteRegion;
    public static TextureRegion popupGameOverRegion;

    public static TextureRegion musicOnRegion;
    public static TextureRegion musicOffRegion;

    public static TextureRegion quitRegion;
    public static TextureRegion leavegameRegion;

    public static TextureRegion trCat;
    public static TextureRegion trCow;
    public static TextureRegion trDolphin;
    public static TextureRegion trDuck;
    public static TextureRegion trElephant;
    public static TextureRegion trHippo;
    public static TextureRegion trMonkey;
    public static TextureRegion trRat;
    public static TextureRegion trSnake;
    public static TextureRegion trTiger;
    public static TextureRegion trWoodPecker;

    public static TextureRegion bgRed;
    public static Texture bgGrey;
    public static Texture bgBlack;

    public static Texture dotblack;
    public static Texture dotwhite;

    // animations definition
    public static Animation starsAnimation;
    public static TextureRegion iconHint;

    // sounds
    public static Sound clickSound;

    public static Sound catSound;
    public static Sound cowSound;
    public static Sound dolphinSound;
    public static Sound duckSound;
    public static Sound elephantSound;
    public static Sound hippoSound;
    public static Sound monkeySound;
    public static Sound ratSound;
    public static Sound snakeSound;
    public static Sound tigerSound;
    public static Sound woodPeckerSound;

    public static Sound ringStarsSound;
    public static Sound winSound;
    public static Sound ohohSound;

    // musics
    public static Music mainMusic;
    public static Music gameMusic;

    // Fonts
    public static BitmapFont font_comic_sans_38;
    public static BitmapFont font_comic_sans_50_green;

    // music types
    public static enum musicTypes {
        MAIN_MUSIC, GAME_MUSIC
    }
}
