/*
 * Checks the client side of the player command protocol, using a fake component on the
 * SkyApplication bus in place of a real player. The fake records each command with its SkyData
 * body and answers from a map of canned replies. A test can therefore assert both the exact
 * commands an API call sends and how the API decodes each reply. SkyPlayerApi is shown to target
 * com.elraro.player.Player and SkyMusicPlayerApi to target com.elraro.musicplayer.Player; further
 * tests cover the results when no component answers and how the state getter fails.
 */
package com.elraro.framework.player.api.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elraro.framework.player.data.SkyPlayerItem;
import com.elraro.framework.player.data.SkyPlayerListData;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerState;
import com.elraro.framework.player.utils.SkyPlayerUtils.SkyPlayMode;
import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyApplication.SkyCmdConnectorListener;
import com.obbetia.framework.skysdk.util.SkyData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkyPlayerApiTest {
    /**
     * Each entry is the command name followed by the body's SkyData text, for example
     * seek{value=3000}, or start{} for an empty body.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Maps a command name to its reply bytes; a command with no entry gets a null reply.
     */
    private final Map<String, byte[]> replies = new HashMap<>();
    /**
     * Kept so tearDown can unregister it; it stays null in tests that never register.
     */
    private SkyCmdConnectorListener host;

    /** A player component that notes each command with its body and answers from replies. */
    private void register(String name) {
        // register must run before the API is used, and the replies it installs can be overwritten
        // afterwards with reply or replies.put.
        host = new SkyCmdConnectorListener() {
            public void onCmdConnectorInit() {}
            public String getCmdClassName() { return name; }
            public byte[] onHandler(String from, String cmd, byte[] body) {
                got.add(cmd + new SkyData(body));
                return replies.get(cmd);
            }
            public void onResult(String from, String cmd, byte[] body) {}
        };
        SkyApplication.getApplication().register(host);
        // Default answers shared by both API tests: position 1200, duration 60000, a 1920x1080
        // video, the playing state, and true for stop and release.
        reply("get_current_position", 1200);
        reply("get_duration", 60000);
        reply("get_video_width", 1920);
        reply("get_video_height", 1080);
        reply("get_player_state", "STATE_PLAYING");
        reply("is_Playing", true);
        reply("release", true);
        reply("stop", true);
        SkyPlayerItem item = new SkyPlayerItem();
        item.name = "Movie";
        item.url = "http://media.local/movie.mp4";
        // The item reply is the item's own bytes, not a value entry.
        replies.put("get_current_player_item", item.toBytes());
    }

    private void reply(String cmd, Object value) {
        SkyData data = new SkyData();
        // Picks the typed SkyData add by runtime type; a value that is neither Integer nor Boolean
        // must be a String, or the cast throws ClassCastException.
        if (value instanceof Integer) data.add("value", (Integer) value);
        else if (value instanceof Boolean) data.add("value", (Boolean) value);
        else data.add("value", (String) value);
        replies.put(cmd, data.toBytes());
    }

    @After
    public void tearDown() {
        // Unregistering keeps a later test, such as the one with no player, from reaching this
        // component.
        if (host != null) {
            SkyApplication.getApplication().unregister(host);
        }
    }

    @Test
    public void movieApiDrivesTheMoviePlayerComponent() {
        register("com.elraro.player.Player");
        SkyPlayerListData choices = new SkyPlayerListData();
        choices.list.addAll(Arrays.asList("A", "B"));
        // With current set to 1, each list API must report B, which proves the index is decoded as
        // well as the entries.
        choices.current = 1;
        // All four list commands share the same reply bytes.
        for (String cmd : new String[] {"get_display_mode_list", "get_play_mode_list", "get_player_resolution_list", "get_player_source_list"}) {
            replies.put(cmd, choices.toBytes());
        }
        SkyPlayerApi api = new SkyPlayerApi(null);
        api.playNext();
        api.playLast();
        api.seek(3000);
        api.start();
        api.pause();
        api.switchStartPause();
        api.setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_4_3);
        api.setCurrentPlayMode(SkyPlayMode.RANDOM);
        api.setPlayerResolution(2);
        api.setPlayerSource(1);
        // Commands without an argument send an empty body, printed as {}, and enum arguments
        // travel as their constant names.
        assertEquals(Arrays.asList("play_next{}", "play_last{}", "seek{value=3000}", "start{}", "pause{}", "switch_start_pause{}",
                "set_display_mode{value=SKY_CFG_TV_DISPLAY_MODE_4_3}", "set_current_play_mode{value=RANDOM}",
                "set_player_resolution{value=2}", "set_player_source{value=1}"), got);
        assertEquals(1200, api.getCurrentPosition());
        assertEquals(60000, api.getDuration());
        assertEquals(1920, api.getVideoWidth());
        assertEquals(1080, api.getVideoHeight());
        assertEquals(SkyPlayerState.STATE_PLAYING, api.getPlayerState());
        assertTrue(api.isPlaying());
        assertEquals("http://media.local/movie.mp4", api.getCurrentPlayerItem().url);
        for (SkyPlayerListData list : new SkyPlayerListData[] {api.getDisplayModeList(), api.getPlayModeList(),
                api.getPlayerResolutionList(), api.getPlayerSourceList()}) {
            assertEquals("B", list.list.get(list.current));
        }
        assertTrue(api.stop());
        assertTrue(api.release());
    }

    @Test
    public void musicApiDrivesTheMusicPlayerComponent() {
        register("com.elraro.musicplayer.Player");
        SkyMusicPlayerApi api = new SkyMusicPlayerApi(null);
        api.playNext();
        api.playLast();
        api.seek(3000);
        api.start();
        api.pause();
        api.switchStartPause();
        assertEquals(Arrays.asList("play_next{}", "play_last{}", "seek{value=3000}", "start{}", "pause{}", "switch_start_pause{}"), got);
        assertEquals(1200, api.getCurrentPosition());
        assertEquals(60000, api.getDuration());
        assertEquals(SkyPlayerState.STATE_PLAYING, api.getPlayerState());
        assertTrue(api.isPlaying());
        assertEquals("Movie", api.getCurrentPlayerItem().name);
        assertTrue(api.stop());
        assertTrue(api.release());
    }

    @Test
    public void withoutAPlayerTheGettersGiveZeroFalseOrNothing() {
        // No component is registered here, and the test expects defaults from each getter: 0,
        // false, empty lists, and an item whose fields are null.
        SkyPlayerApi api = new SkyPlayerApi(null);
        api.start();
        assertEquals(0, api.getDuration());
        assertFalse(api.isPlaying());
        assertFalse(api.stop());
        assertNull(api.getCurrentPlayerItem().name);
        assertTrue(api.getDisplayModeList().list.isEmpty());
        SkyMusicPlayerApi music = new SkyMusicPlayerApi(null);
        assertEquals(0, music.getCurrentPosition());
        assertFalse(music.release());
        assertNull(music.getCurrentPlayerItem().url);
    }

    @Test
    public void playerStateThrowsOnAReplyThatIsNoStateName() {
        try {
            // With no reply, the state getter is expected to throw NullPointerException rather
            // than return a default.
            new SkyPlayerApi(null).getPlayerState();
            fail("no reply");
        } catch (NullPointerException expected) {
        }
        register("com.elraro.musicplayer.Player");
        // PLAYING is not a SkyPlayerState constant name, so decoding it is expected to throw
        // IllegalArgumentException.
        reply("get_player_state", "PLAYING");
        try {
            new SkyMusicPlayerApi(null).getPlayerState();
            fail("PLAYING");
        } catch (IllegalArgumentException expected) {
        }
    }
}
