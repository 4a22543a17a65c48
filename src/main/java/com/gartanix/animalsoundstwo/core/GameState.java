/*
 * Keeps the music and sound switches and the current level in static fields and mirrors them in a
 * libGDX Preferences store named "animalsounds". initPrefs, reached through init, must run before
 * any setter, because each setter writes to prefs, which is null until then. On the first run it
 * saves the defaults and sets a ready flag; on later runs it reads the saved values back. Every
 * change is flushed at once, so it survives a restart.
 */
package com.gartanix.animalsoundstwo.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GameState {
    public static Preferences prefs = null;
    public static GameManager controller = null;

    // sound & music settings
    public static boolean MUSIC_ENABLED = true;
    public static boolean SOUND_ENABLED = true;

    // android only
    public static String ANDROID_CONTROL = "Touch";

    // start level
    public static int currentLevel = 1;

    public GameState() {
    }

    public static void init() {
        initPrefs();
    }

    public static void initLevel() {
    }

    public static void initPrefs() {

        prefs = Gdx.app.getPreferences("animalsounds");

        // A missing key reads as false, so this branch runs until the ready flag has been stored.
        if (!prefs.getBoolean("ready")) {
            prefs.putBoolean("ready", true);

            prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
            prefs.putBoolean("soundEnabled", SOUND_ENABLED);
            prefs.putInteger("currentLevel", currentLevel);

            prefs.flush();
        } else {
            MUSIC_ENABLED = prefs.getBoolean("musicEnabled");
            SOUND_ENABLED = prefs.getBoolean("soundEnabled");
            currentLevel = prefs.getInteger("currentLevel");
        }
    }

    /**
     * No upper bound is checked; the level simply rises by one per call.
     */
    public static void updateLevel() {
        currentLevel++;
        prefs.putInteger("currentLevel", currentLevel);
        prefs.flush();
    }

    public static void resetLevel() {
        currentLevel = 1;
        prefs.putInteger("currentLevel", currentLevel);
        prefs.flush();
    }

    /**
     * Music is stopped before the flag flips, so turning music back on stays silent until
     * startMusic is called again.
     */
    public static void changeMusicState() {

        // stop all music to be sure
        Assets.stopAllMusic();

        // toggle bool
        MUSIC_ENABLED = !MUSIC_ENABLED;

        // put it in shared prefs
        prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
        prefs.flush();
    }

    public static void changeFxEffectsState() {
        SOUND_ENABLED = !SOUND_ENABLED;

        // put it in shared prefs
        prefs.putBoolean("soundEnabled", SOUND_ENABLED);
        prefs.flush();
    }

    /**
     * Reverses toString: decodes Base64 text and reads back one Java-serialized object.
     */
    private static Object fromString(String s) throws IOException, ClassNotFoundException {
        byte[] data = Base64Coder.decode(s);
        ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(data));
        Object o = ois.readObject();
        ois.close();
        return o;
    }

    /**
     * Serializes one object and returns its bytes as Base64 text.
     */
    private static String toString(Serializable o) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        oos.close();
        return new String(Base64Coder.encode(baos.toByteArray()));
    }
}
