/*
 * Exercises StandardPlayer directly on Robolectric's shadow media player and a 1920x1080 pixel
 * screen; the mdpi qualifier makes one dp equal one pixel. setUp registers shadow media info for
 * URL and a listener that appends each callback's name to events, so tests can assert the order of
 * callbacks as well as states. Each load installs a create listener that captures the new shadow
 * and sets its video size. The layout margins the player applies for a display mode are read back
 * after the main looper runs. Further tests cover stop and release when stop throws, setConfig
 * keys, display-mode margins and error filtering.
 */
package com.elraro.framework.player.kernel.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.elraro.framework.player.kernel.listener.SkyAbstractPlayerListener;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerError;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerInfo;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerState;
import com.elraro.framework.player.utils.SkyPlayerUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class StandardPlayerTest {
    private static final String URL = "http://media.local/movie.mp4";
    private final List<String> events = new ArrayList<>();
    private StandardPlayer player;
    /**
     * Shadow of the media player created by the latest load, set by the create listener.
     */
    private ShadowMediaPlayer media;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Duration 60000 ms, prepared 100 ms after load.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL), null), new MediaInfo(60000, 100));
        player = new StandardPlayer(context);
        player.init(context, new SkyAbstractPlayerListener() {
            public void onInitDone(boolean bSuccess) { events.add("initDone"); }
            public void onPrepared() { events.add("prepared"); }
            public void onError(SkyPlayerError error) { events.add(error.toString()); }
            public void onCompletion() { events.add("completion"); }
            public void onSeekComplete() { events.add("seekComplete"); }
            public void onInfo(SkyPlayerInfo info, String extra) { events.add(info.toString()); }
            public void onBufferingUpdate(int percent) { events.add("buffering"); }
        });
    }

    /** Loads URL as a video of width x height; it is prepared 100 ms later. */
    private void load(int width, int height) {
        // The listener must be set before load, since the media player is created during load.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            media = shadow;
            videoSize(width, height);
        });
        player.load(URL, null);
    }

    private void videoSize(int width, int height) {
        // ShadowMediaPlayer keeps the video size in these private fields, so they are written by
        // reflection.
        ReflectionHelpers.setField(media, "videoWidth", width);
        ReflectionHelpers.setField(media, "videoHeight", height);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The left and top margins, as applied once the main looper has run. */
    private String margins(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE mode) {
        if (mode != null) {
            player.setDisplayMode(mode);
        }
        idle(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
        return params.leftMargin + "," + params.topMargin;
    }

    @Test
    public void hostPlaysALoadedVideo() {
        // Calling surfaceCreated on each surface callback simulates the surface becoming ready
        // before the load.
        for (SurfaceHolder.Callback callback : shadowOf(player).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(player.getHolder());
        }
        load(640, 480);
        assertEquals(SkyPlayerState.STATE_PREPARING, player.getPlayerState());
        idle(100);
        assertEquals(Arrays.asList("initDone", "prepared"), events);
        assertEquals(SkyPlayerState.STATE_PREPARED, player.getPlayerState());
        // No display mode is configured, so AUTO fits 640x480 into 1920x1080 as 1440x1080.
        assertEquals("240,0", margins(null));
        // 16:9 fills the whole 1920x1080 screen, so both margins are zero.
        assertEquals("0,0", margins(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_16_9));
        player.start();
        assertTrue(player.isPlaying());
        assertEquals(SkyPlayerState.STATE_PLAYING, player.getPlayerState());
        player.seek(5000);
        idle(0);
        assertEquals(5000, player.getCurrentPosition());
        assertEquals(60000, player.getDuration());
        player.pause();
        assertFalse(player.isPlaying());
        assertEquals(SkyPlayerState.STATE_PAUSED, player.getPlayerState());
        // After measuring at exactly 1920x1080, getConfig onMeasure reports width&height as text;
        // the size and getDolby keys are expected to give null.
        player.measure(MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY));
        assertEquals("1920&1080", new String(player.getConfig("onMeasure")));
        assertNull(player.getConfig("size"));
        assertTrue(player.stop());
        assertEquals(SkyPlayerState.STATE_IDLE, player.getPlayerState());
        // After stop has already freed the player, release is expected to return false.
        assertFalse(player.release());
        assertNull(player.getConfig("getDolby"));
    }

    @Test
    public void stopAndReleaseFreeThePlayerWhenItsStopThrows() {
        for (int i = 0; i < 2; i++) {
            load(640, 480);
            // As on a device, stop throws while preparing or after an error.
            MediaPlayer failing = new MediaPlayer() {
                @Override
                public void stop() {
                    throw new IllegalStateException("stop while preparing");
                }
            };
            // The throwing player replaces the loaded one; its shadow reaching END shows it was
            // released even though stop threw.
            ReflectionHelpers.setField(player, "mMediaPlayer", failing);
            assertTrue(i == 0 ? player.stop() : player.release());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(failing).getState());
            assertEquals(SkyPlayerState.STATE_IDLE, player.getPlayerState());
        }
    }

    @Test
    public void setConfigKeysReachTheNextLoad() {
        // Only the first # separates key and value, so the cookie value keeps its inner #, as the
        // header map below shows.
        player.setConfig("SET_COOKIE#id=7#x");
        player.setConfig("SET_UA#TV");
        player.setConfig("IS_TV#true");
        load(640, 480);
        idle(100);
        assertEquals("{cookie=id=7#x, User-Agent=TV}", ReflectionHelpers.getField(player, "mHeaders").toString());
        // On a TV the display mode is applied only for the user QQ.
        assertEquals("0,0", margins(null));
        player.setConfig("USER#QQ");
        load(640, 480);
        idle(100);
        // With the user set, AUTO applies again: 640x480 scaled to 1440x1080 leaves 240 on the
        // left.
        assertEquals("240,0", margins(null));
    }

    @Test
    public void marginsOf43AndAuto() {
        // The display mode is read from this system property, so it is set before load.
        ShadowSystemProperties.override(SkyPlayerUtils.DISPLAY_MODE_PROPERTY, "SKY_CFG_TV_DISPLAY_MODE_4_3");
        load(1280, 720);
        idle(100);
        assertEquals(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_4_3, player.getDisplayMode());
        // A 1280x720 video shown 4:3 at full height is 1440 wide, which leaves (1920-1440)/2 = 240
        // on each side.
        assertEquals("240,0", margins(null));
        SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE auto = SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_AUTO;
        // The AUTO margins match fitting the video into 1920x1080 with its aspect kept and then
        // centering it: 1280x720 fills the screen exactly; 1600x720 becomes 1920x864, top
        // (1080-864)/2 = 108; 3840x1600 becomes 1920x800, top 140; 2160x3840 becomes about
        // 607.5x1080, left 656.
        assertEquals("0,0", margins(auto));
        videoSize(1600, 720);
        assertEquals("0,108", margins(auto));
        videoSize(3840, 1600);
        assertEquals("0,140", margins(auto));
        videoSize(2160, 3840);
        assertEquals("656,0", margins(auto));
        ShadowSystemProperties.override(SkyPlayerUtils.DISPLAY_MODE_PROPERTY, "WIDE");
        // A property value that names no mode falls back to AUTO.
        assertEquals(auto, SkyPlayerUtils.getPlayerDisplayMode());
    }

    @Test
    public void mediaPlayerErrorsReachTheListenerExceptTheIgnoredPairs() {
        load(640, 480);
        idle(100);
        events.clear();
        // These three what/extra pairs are expected to be swallowed without any listener call.
        media.invokeErrorListener(-38, 0);
        media.invokeErrorListener(-22, 0);
        media.invokeErrorListener(1, -5006);
        assertTrue(events.isEmpty());
        media.invokeErrorListener(1, -1004);
        assertEquals(Arrays.asList("ERROR_UNKNOWN"), events);
        // No media info is registered for this URL, so the load itself fails into STATE_ERROR and
        // reports a second ERROR_UNKNOWN.
        player.load("http://media.local/missing.mp4", null);
        assertEquals(SkyPlayerState.STATE_ERROR, player.getPlayerState());
        assertEquals(Arrays.asList("ERROR_UNKNOWN", "ERROR_UNKNOWN"), events);
    }
}
