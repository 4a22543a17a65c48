/*
 * Builds a libGDX environment in which Game can run without a window. Real files and preferences
 * are used, while graphics, GL, input, audio and Gdx.app are Mockito mocks. The graphics mock
 * reports 480x800 and a fixed 0.5 s frame. Tests call start, then steer the game with frames, tap
 * and drag, which rewrite the input mock's answers before each rendered frame. They then read the
 * results from the game, the mocks or saved().
 */
package com.gartanix.animalsoundstwo;

import static org.junit.Assume.assumeTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.gartanix.animalsoundstwo.core.Game;
import com.gartanix.animalsoundstwo.core.GameState;
import java.io.File;

/**
 * Joins core.Game to libGDX as the desktop launcher does, but with the window, input and sound
 * mocked: files and natives are real, and the preferences live in the test's own folder.
 */
public class GameHarness {

    public final Input input = mock(Input.class);
    public final GL10 gl = mock(GL10.class);
    public final IActivityRequestHandler ads = mock(IActivityRequestHandler.class);
    private final File prefsFolder;
    public Game game;

    public GameHarness(File prefsFolder) {
        // On any other architecture the assumption marks the test as skipped, not failed.
        assumeTrue("libGDX 0.9.9 ships x86 natives only",
                System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
        // Loads libGDX's native libraries, which the real file and asset code used below runs on.
        GdxNativesLoader.load();
        this.prefsFolder = prefsFolder;
        Gdx.app = mock(Application.class);
        // Each call builds a new LwjglPreferences that reads the file in the test's folder. The
        // game therefore persists into that folder, and a later read sees what was flushed.
        when(Gdx.app.getPreferences(anyString())).thenAnswer(call -> saved());
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        when(Gdx.graphics.getDeltaTime()).thenReturn(0.5f);
        // Both GL fields share one mock, so calls made through either one can be verified on gl.
        Gdx.gl = Gdx.gl10 = gl;
        Gdx.input = input;
        Gdx.files = new LwjglFiles();
        Gdx.audio = mock(Audio.class);
        // Each call returns a new mock, so every loaded sound is its own object, and a verify on
        // one sound is never met by another sound's play.
        when(Gdx.audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
        when(Gdx.audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
    }

    /** The preferences "animalsounds" as they are stored now. */
    public Preferences saved() {
        return new LwjglPreferences(new LwjglFileHandle(new File(prefsFolder, "animalsounds"), FileType.Absolute));
    }

    /** A new start of the program, with the settings' defaults of a new process. */
    public void start() {
        // These statics outlive a test in the same JVM, so they are reset to a new process's
        // values before create reads the saved preferences over them.
        GameState.MUSIC_ENABLED = true;
        GameState.SOUND_ENABLED = true;
        GameState.currentLevel = 1;
        game = new Game(ads);
        game.create();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    /** A touch at (x, y) in the code's coordinates (y up) held for one frame, then let go. */
    public void tap(float x, float y) {
        touch(x, y, true);
        release();
    }

    /** Presses at fromX and moves to toX in steps of 100, one frame each, then lets go. */
    public void drag(float fromX, float toX, float y) {
        touch(fromX, y, true);
        // Each step is min(100, remaining distance), so the last step lands exactly on toX. For
        // example, 390 to 90 moves through 290 and 190 to 90 in three frames. Equal ends give no
        // move frame at all.
        for (float x = fromX; x != toX; ) {
            x += Math.signum(toX - x) * Math.min(100, Math.abs(toX - x));
            touch(x, y, false);
        }
        release();
    }

    private void touch(float x, float y, boolean justTouched) {
        // The stubbed answers hold until the next call, which is why release has to set isTouched
        // back to false.
        when(input.justTouched()).thenReturn(justTouched);
        when(input.isTouched()).thenReturn(true);
        when(input.getX()).thenReturn((int) x);
        // Input counts y down from the top, so the y-up value is flipped: tap(240, 466) makes getY
        // return 334. Both coordinates are truncated to int.
        when(input.getY()).thenReturn(800 - (int) y);
        frames(1);
    }

    private void release() {
        when(input.justTouched()).thenReturn(false);
        when(input.isTouched()).thenReturn(false);
        frames(1);
    }
}
