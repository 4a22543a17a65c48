/*
 * Each test starts the program through GameHarness, steers it with taps, drags and frames, and
 * then checks screens, popups, camera pan, sounds, ads and saved preferences. GameState and Assets
 * are statics shared across tests; harness.start resets the settings, and create reloads the
 * assets as new mocks. Mockito checks calls on the mocked music, sounds, GL, ads and Gdx.app,
 * whose exit is only recorded.
 */
package com.gartanix.animalsoundstwo.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.gartanix.animalsoundstwo.GameHarness;
import com.gartanix.animalsoundstwo.core.Assets;
import com.gartanix.animalsoundstwo.core.GameState;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the menu and the game screen, driven through core.Game by taps, drags and frames.
 * Taps are in the code's coordinates: y up, 480x800.
 */
public class GameJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GameHarness harness;

    @Before
    public void setUp() {
        harness = new GameHarness(folder.getRoot());
    }

    /** Starts the program and lets the menu come up and be drawn once. */
    private void menu() {
        harness.start();
        // The first frame swaps the splash screen for the menu; the second one updates and draws
        // the menu.
        harness.frames(2);
    }

    private GameScreen startGame() {
        menu();
        // (240, 466) is the menu's start button.
        harness.tap(240, 466);
        return (GameScreen) harness.game.screen;
    }

    private int popup() throws Exception {
        // Reads the private int activePopup by reflection. The tests read 0 as none, 1 and 11 as
        // the two help pages, 2 as restart and 3 as exit. If the current screen is not a
        // MainMenuScreen, getInt throws.
        Field activePopup = MainMenuScreen.class.getDeclaredField("activePopup");
        activePopup.setAccessible(true);
        return activePopup.getInt(harness.game.screen);
    }

    @Test
    public void startShowsTheSplashThenTheMenuWithMusic() {
        harness.start();
        assertTrue(harness.game.screen instanceof SplashScreen);
        harness.frames(1);
        assertTrue(harness.game.screen instanceof MainMenuScreen);
        // The default count of verify makes sure the music was started exactly once.
        verify(Assets.mainMusic).play();
    }

    @Test
    public void menuStartOpensTheGameScreen() {
        menu();
        harness.tap(240, 466);
        assertTrue(harness.game.screen instanceof GameScreen);
        // A press on start that is still held in the game is no tap on the hippo beneath it.
        menu();
        // This is a press at 240, one move frame of 10 to 250, and a release.
        harness.drag(240, 250, 466);
        assertNull(((GameScreen) harness.game.screen).activeAnimal);
    }

    @Test
    public void menuHelpGoesToPageTwoBackToPageOneAndCloses() throws Exception {
        menu();
        harness.tap(240, 376);
        assertEquals(1, popup());
        // (325, 139) is the right-hand popup button. On help page 1 it moves to page 2, and on
        // page 2 it closes the popup, as the second press at 442 shows.
        harness.tap(325, 139);
        assertEquals(11, popup());
        harness.tap(156, 139);
        assertEquals(1, popup());
        harness.tap(325, 139);
        harness.tap(325, 139);
        assertEquals(0, popup());
    }

    @Test
    public void menuRestartKeepsTheLevelOnCancelAndResetsItOnConfirm() throws Exception {
        menu();
        // Raises the level to 2 so the test can see whether restart keeps it or resets it.
        GameState.updateLevel();
        harness.tap(240, 290);
        assertEquals(2, popup());
        // In the confirm popups, 325 on the right cancels and 156 on the left confirms.
        harness.tap(325, 379);
        assertEquals(0, popup());
        assertEquals(2, GameState.currentLevel);
        harness.tap(240, 290);
        harness.tap(156, 379);
        assertEquals(0, popup());
        assertEquals(1, GameState.currentLevel);
        assertEquals(1, harness.saved().getInteger("currentLevel"));
    }

    @Test
    public void menuExitEndsTheProgramOnlyOnConfirm() throws Exception {
        menu();
        harness.tap(240, 202);
        assertEquals(3, popup());
        harness.tap(325, 379);
        assertEquals(0, popup());
        // Gdx.app is a mock, so exit is only counted and does not end the JVM.
        verify(Gdx.app, never()).exit();
        harness.tap(240, 202);
        harness.tap(156, 379);
        verify(Gdx.app).exit();
    }

    @Test
    public void menuMusicButtonTogglesSavesAndStopsOrStartsTheMusic() {
        menu();
        // Reporting the music as playing sends the toggle down its stop path. clearInvocations
        // drops the play from startup, so the check at the end counts only the second tap.
        when(Assets.mainMusic.isPlaying()).thenReturn(true);
        clearInvocations(Assets.mainMusic);
        harness.tap(50, 60);
        assertFalse(GameState.MUSIC_ENABLED);
        assertFalse(harness.saved().getBoolean("musicEnabled"));
        verify(Assets.mainMusic).stop();
        harness.tap(50, 60);
        assertTrue(GameState.MUSIC_ENABLED);
        verify(Assets.mainMusic).play();
    }

    @Test
    public void menuEffectsButtonSavesItAndSilencesEffects() {
        menu();
        harness.tap(130, 60);
        assertFalse(harness.saved().getBoolean("soundEnabled"));
        harness.tap(240, 376);
        // (240, 376) opens help, which would otherwise sound the click.
        verify(Assets.clickSound, never()).play(anyFloat());
    }

    @Test
    public void dragPansTheView() {
        GameScreen game = startGame();
        harness.drag(390, 90, 50);
        // The finger moves 300 left (390 to 90) and the camera moves 300 the other way, from 240
        // to 540.
        assertEquals(540, game.guiCam.position.x, 0);
    }

    @Test
    public void panStopsAtTheLimitsAndDropsAStepThatWouldCrossOne() {
        GameScreen game = startGame();
        for (int i = 0; i < 3; i++) {
            // Each drag is 450 left, in steps of 100, 100, 100, 100 and 50. The first reaches 690
            // and the second exactly 1140. Every step of the third would pass 1140, so each one is
            // dropped.
            harness.drag(460, 10, 50);
        }
        assertEquals(1140, game.guiCam.position.x, 0);
        for (int i = 0; i < 3; i++) {
            harness.drag(10, 460, 50);
        }
        assertEquals(240, game.guiCam.position.x, 0);
        // 60 to 10 pans from 240 to 290. The next drag's single step of 100 would reach 190, below
        // 240, so it is dropped whole: the camera stays at 290 and is not clamped to 240.
        harness.drag(60, 10, 50);
        harness.drag(10, 110, 50);
        assertEquals(290, game.guiCam.position.x, 0);
    }

    @Test
    public void tappingEachAnimalPlaysItsSoundAndShowsItsCardForThreeSeconds() {
        GameScreen game = startGame();
        Object[][] animals = {
                {game.rectCat, Assets.catSound, Assets.trCat, "cat"},
                {game.rectCow, Assets.cowSound, Assets.trCow, "cow"},
                {game.rectDolphin, Assets.dolphinSound, Assets.trDolphin, "dolphin"},
                {game.rectDuck, Assets.duckSound, Assets.trDuck, "duck"},
                {game.rectElephant, Assets.elephantSound, Assets.trElephant, "elephant"},
                {game.rectHippo, Assets.hippoSound, Assets.trHippo, "hippo"},
                {game.rectMonkey, Assets.monkeySound, Assets.trMonkey, "monkey"},
                {game.rectRat, Assets.ratSound, Assets.trRat, "rat"},
                {game.rectSnake, Assets.snakeSound, Assets.trSnake, "snake"},
                {game.rectTiger, Assets.tigerSound, Assets.trTiger, "tiger"},
                {game.rectWoodPecker, Assets.woodPeckerSound, Assets.trWoodPecker, "woodpecker"}};
        for (Object[] animal : animals) {
            Rectangle area = (Rectangle) animal[0];
            float x = area.x + area.width / 2;
            // The camera centre is clamped to 240..1140 so the animal is on screen, and one frame
            // applies it. Screen x is then world x − camera x + 240; for example, an animal
            // centred at 1300 is tapped at 400. y needs no conversion because panning only moves
            // x.
            game.guiCam.position.x = Math.max(240, Math.min(1140, x));
            harness.frames(1);
            harness.tap(x - game.guiCam.position.x + 240, area.y + area.height / 2);
            // Each sound is its own mock, so this play at volume 0.5 can only come from this
            // animal's tap.
            verify((Sound) animal[1]).play(0.5f);
            assertSame(animal[2], game.activeAnimal);
            assertEquals(animal[3], game.currentText);
        }
        // Frames are 0.5 s long, and the tap's last frame already counted one.
        harness.frames(4);
        assertNotNull(game.activeAnimal);
        // The card has been up 2.5 s, and this frame makes it 3 s, which clears it.
        harness.frames(1);
        assertNull(game.activeAnimal);
    }

    @Test
    public void gameMusicIconTogglesTheMusic() {
        startGame();
        when(Assets.mainMusic.isPlaying()).thenReturn(true);
        clearInvocations(Assets.mainMusic);
        // (30, 760) is the game screen's music icon, top left.
        harness.tap(30, 760);
        assertFalse(GameState.MUSIC_ENABLED);
        assertFalse(harness.saved().getBoolean("musicEnabled"));
        // atLeastOnce allows stop to be reached more than once while the icon is handled; play
        // must not follow at all until the next tap.
        verify(Assets.mainMusic, atLeastOnce()).stop();
        verify(Assets.mainMusic, never()).play();
        harness.tap(30, 760);
        assertTrue(GameState.MUSIC_ENABLED);
        verify(Assets.mainMusic).play();
    }

    @Test
    public void gameQuitPopupClosesOrEndsTheProgram() {
        GameScreen game = startGame();
        // (440, 760) is the quit icon, top right. In its popup, (325, 377) cancels and (156, 377)
        // confirms.
        harness.tap(440, 760);
        assertTrue(game.quitMenu);
        harness.tap(325, 377);
        assertFalse(game.quitMenu);
        assertNull("the hippo lies under cancel", game.activeAnimal);
        verify(Gdx.app, never()).exit();
        harness.tap(440, 760);
        harness.tap(156, 377);
        verify(Gdx.app).exit();
    }

    @Test
    public void settingsAreSavedAndReadBackAtTheNextStart() {
        menu();
        Preferences saved = harness.saved();
        // The defaults are already stored once the menu is up, before any setting is changed.
        assertTrue(saved.getBoolean("musicEnabled"));
        assertTrue(saved.getBoolean("soundEnabled"));
        assertEquals(1, saved.getInteger("currentLevel"));
        harness.tap(50, 60);
        harness.tap(130, 60);
        GameState.updateLevel();
        // start first sets the statics back to true, true and 1, so reading false, false and 2
        // afterwards proves they were loaded from the file.
        harness.start();
        assertFalse(GameState.MUSIC_ENABLED);
        assertFalse(GameState.SOUND_ENABLED);
        assertEquals(2, GameState.currentLevel);
        verify(Assets.mainMusic, never()).play();
    }

    @Test
    public void menuHidesAdsAndTheGameScreenShowsThem() {
        menu();
        // The menu hides ads once and never shows them; showing them starts with the game screen.
        verify(harness.ads).showAds(false);
        verify(harness.ads, never()).showAds(true);
        harness.tap(240, 466);
        verify(harness.ads).showAds(true);
    }

    @Test
    public void pausedGameDrawsNothingUntilResumed() {
        startGame();
        harness.game.pause();
        // Drops the GL calls made before the pause, so the check covers only the paused frame.
        clearInvocations(harness.gl);
        harness.frames(1);
        verifyNoInteractions(harness.gl);
        harness.game.resume();
        harness.frames(1);
        // After resume, the next frame draws again, starting with a clear of the colour buffer.
        verify(harness.gl).glClear(GL10.GL_COLOR_BUFFER_BIT);
    }

    @Test
    public void updateLevelRaisesTheLevelAndSavesIt() {
        menu();
        // Raises the level by one and writes it to the preferences, which saved() reads back from
        // the file.
        GameState.updateLevel();
        assertEquals(2, GameState.currentLevel);
        assertEquals(2, harness.saved().getInteger("currentLevel"));
    }
}
