package com.elraro.framework.player.kernel.platform.plugin;

import android.content.Context;
import android.view.View;

import com.elraro.framework.player.kernel.listener.SkyAbstractPlayerListener;
import com.elraro.framework.player.kernel.parameter.SkyPlayerAudioData;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerDecoder;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerSoundChannel;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerState;
import com.elraro.framework.player.kernel.parameter.SkyPlayerSubtitleData;

import java.util.List;

/**
 * A player plugin as its host drives it: init with the host's listener, load a url, then control
 * playback. getPlayerView is the view the host puts on screen.
 */
public interface ISkyPlayerPlatformPlugin {

    void init(Context context, SkyAbstractPlayerListener listener);

    void load(String url, SkyPlayerDecoder decoder);

    void start();

    void pause();

    void seek(int msec);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    boolean release();

    boolean stop();

    View getPlayerView();

    int getBufferPercentage();

    void setVideoLayout(int width, int height, int top, int left);

    int getVideoHeight();

    int getVideoWidth();

    void setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE mode);

    SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE getDisplayMode();

    int getDownloadSpeed();

    SkyPlayerState getPlayerState();

    boolean switchVideoMute(boolean bIsMute);

    List<SkyPlayerAudioData> getAudioTrackList();

    SkyPlayerAudioData getCurrentAudioTrack();

    boolean setSoundChannel(SkyPlayerSoundChannel channel);

    boolean setExternalSubtitle(String strPath);

    boolean setInternalSubtitle(int id);

    SkyPlayerSubtitleData getCurrentInternalSubtitle();

    List<SkyPlayerSubtitleData> getInternalSubtitleList();

    void setLoadingCache(int cache);

    boolean setAudioTrack(int id);

    /** A "KEY#value" setting. */
    void setConfig(String data);

    /** The value of a key as bytes; null for a key the plugin does not know. */
    byte[] getConfig(String data);
}
