/*
 * Runs an end-to-end demo in which two PlayerHost components, one for a song and one for a movie,
 * sit on the SkyApplication command bus. Each host answers commands by driving its own
 * StandardPlayer over Robolectric's shadow media player. The test registers shadow media info for
 * both URLs, registers the hosts, and idles the main looper so both prepare and, through
 * onPrepared, start playing. It then calls SkyPlayerApi, whose commands reach
 * com.elraro.player.Player, and SkyMusicPlayerApi, whose commands reach
 * com.elraro.musicplayer.Player, and prints each reply instead of asserting it.
 */
package com.elraro.framework.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.elraro.framework.player.api.external.SkyMusicPlayerApi;
import com.elraro.framework.player.api.external.SkyPlayerApi;
import com.elraro.framework.player.data.SkyPlayerItem;
import com.elraro.framework.player.data.SkyPlayerListData;
import com.elraro.framework.player.kernel.listener.SkyAbstractPlayerListener;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerError;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerInfo;
import com.elraro.framework.player.kernel.standard.StandardPlayer;
import com.elraro.framework.player.utils.SkyPlayerUtils.SkyPlayMode;
import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyApplication.SkyCmdConnectorListener;
import com.obbetia.framework.skysdk.util.SkyData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Run: mvn -q test -Dtest=PlayerExample */
@RunWith(RobolectricTestRunner.class)
public class PlayerExample {

    /** The player host: a bus component that answers each command by driving a StandardPlayer. */
    static class PlayerHost extends SkyAbstractPlayerListener implements SkyCmdConnectorListener {
        /**
         * Bus name the host registers under; the two API classes reach their host by this name.
         */
        private final String name;
        private final StandardPlayer player;
        /**
         * Returned whole for get_current_player_item; only name and url are filled in.
         */
        private final SkyPlayerItem item = new SkyPlayerItem();
        /**
         * Only stored and reported by the play-mode commands; nothing here changes playback by it.
         */
        private SkyPlayMode playMode = SkyPlayMode.SEQUENCE;

        PlayerHost(Context context, String name, String title, String url) {
            this.name = name;
            item.name = title;
            item.url = url;
            player = new StandardPlayer(context);
            // Passing this to init makes the host the player's listener, and load follows so the
            // later prepared callback reaches onPrepared.
            player.init(context, this);
            player.load(url, null);
        }

        public String getCmdClassName() {
            return name;
        }

        // One item in one resolution from one source: play_next, play_last, set_player_resolution
        // and set_player_source have nothing to change, and the source list is empty.
        public byte[] onHandler(String fromComponent, String cmd, byte[] body) {
            // Arguments arrive as a SkyData map under the key value, and replies use the same key.
            SkyData in = new SkyData(body);
            SkyData out = new SkyData();
            // Commands that are not listed, such as play_next, fall out of the switch and get an
            // empty SkyData reply.
            switch (cmd) {
                case "seek": player.seek(in.getInt("value")); break;
                case "start": player.start(); break;
                case "pause": player.pause(); break;
                // The toggle is decided here from the player's own state, so a caller need not
                // query first.
                case "switch_start_pause": if (player.isPlaying()) player.pause(); else player.start(); break;
                case "release": out.add("value", player.release()); break;
                case "stop": out.add("value", player.stop()); break;
                case "get_current_position": out.add("value", player.getCurrentPosition()); break;
                case "get_duration": out.add("value", player.getDuration()); break;
                case "get_video_width": out.add("value", player.getVideoWidth()); break;
                case "get_video_height": out.add("value", player.getVideoHeight()); break;
                // Sent as the enum constant name, which the API side turns back into a
                // SkyPlayerState; any other string fails there.
                case "get_player_state": out.add("value", player.getPlayerState().toString()); break;
                case "is_Playing": out.add("value", player.isPlaying()); break;
                // Returns the serialized item directly rather than wrapping it under value.
                case "get_current_player_item": return item.toBytes();
                case "set_display_mode": player.setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.valueOf(in.getString("value"))); break;
                case "set_current_play_mode": playMode = SkyPlayMode.valueOf(in.getString("value")); break;
                // current is an ordinal, so it indexes the list built from values() in declaration
                // order.
                case "get_display_mode_list": return list(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.values(), player.getDisplayMode().ordinal());
                case "get_play_mode_list": return list(SkyPlayMode.values(), playMode.ordinal());
                // A single entry built from the current size, 1280x720 for the movie, so current
                // is always 0.
                case "get_player_resolution_list": return list(new Object[] {player.getVideoWidth() + "x" + player.getVideoHeight()}, 0);
            }
            return out.toBytes();
        }

        /**
         * Stringifies each choice in order; current must be a valid index into choices, since
         * show() reads list.get(current).
         */
        private static byte[] list(Object[] choices, int current) {
            SkyPlayerListData data = new SkyPlayerListData();
            for (Object choice : choices) {
                data.list.add(choice.toString());
            }
            data.current = current;
            return data.toBytes();
        }

        /** Plays as soon as the media is prepared. */
        public void onPrepared() {
            // Starting here is what makes both hosts play after the first idle without any start
            // command.
            player.start();
        }

        /**
         * The remaining bus and player callbacks are not needed by this demo and do nothing.
         */
        public void onCmdConnectorInit() {}
        public void onResult(String fromComponent, String cmd, byte[] body) {}
        public void onInitDone(boolean bSuccess) {}
        public void onError(SkyPlayerError error) {}
        public void onCompletion() {}
        public void onSeekComplete() {}
        public void onInfo(SkyPlayerInfo info, String extra) {}
        public void onBufferingUpdate(int percent) {}
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        String movie = "http://media.local/movie.mp4";
        String song = "http://media.local/song.mp3";
        // MediaInfo gives the duration and the preparation delay in ms: the movie lasts 5,400,000
        // ms and prepares 500 ms after load, the song lasts 240,000 ms and prepares after 200 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(movie), null), new MediaInfo(5400000, 500));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(song), null), new MediaInfo(240000, 200));
        // The song host is built before the create listener below is set, so its shadow player
        // gets no video size and only the movie becomes 1280x720.
        SkyApplication.getApplication().register(new PlayerHost(context, "com.elraro.musicplayer.Player", "Song", song));
        // The movie is 1280x720 (ShadowMediaPlayer keeps the size in these fields).
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 1280);
            ReflectionHelpers.setField(shadow, "videoHeight", 720);
        });
        SkyApplication.getApplication().register(new PlayerHost(context, "com.elraro.player.Player", "Movie", movie));
        // One second of looper time covers both preparation delays, so both hosts have received
        // onPrepared and started.
        idle(1000);

        SkyPlayerApi player = SkyPlayerApi.getInstance(null);
        print("movie item", player.getCurrentPlayerItem().name);
        print("state", player.getPlayerState());
        // The seek completes on the looper, so idling lets it finish and lets playback time
        // advance before the position is read.
        player.seek(60000);
        idle(2000);
        print("position", player.getCurrentPosition());
        print("duration", player.getDuration());
        print("video", player.getVideoWidth() + "x" + player.getVideoHeight());
        player.pause();
        print("after pause", player.getPlayerState() + ", playing " + player.isPlaying());
        // After the pause the host sees isPlaying as false and starts again.
        player.switchStartPause();
        print("after switch", player.getPlayerState());
        player.setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_4_3);
        // The current entry of the list comes from the host's getDisplayMode after the 4:3
        // request.
        print("display modes", show(player.getDisplayModeList()));
        player.setCurrentPlayMode(SkyPlayMode.RANDOM);
        print("play modes", show(player.getPlayModeList()));
        print("resolutions", show(player.getPlayerResolutionList()));
        print("stop", player.stop() + ", state " + player.getPlayerState());

        // Music commands reach the song host, which started on its own after preparing.
        SkyMusicPlayerApi music = SkyMusicPlayerApi.getInstance(null);
        print("music item", music.getCurrentPlayerItem().name);
        print("playing", music.isPlaying());
        music.pause();
        print("state", music.getPlayerState());
        print("release", music.release());
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock and runs the prepare, seek and other posted
        // callbacks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String show(SkyPlayerListData data) {
        // Prints the whole list and the entry at current; a current outside the list throws.
        return data.list + ", current " + data.list.get(data.current);
    }

    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }
}
