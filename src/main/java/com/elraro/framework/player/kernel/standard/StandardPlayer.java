/*
 * Wraps an Android MediaPlayer in a SurfaceView so it can serve as an ISkyPlayerPlatformPlugin.
 * The one-argument constructor records the display size and registers the surface callback, init
 * stores the listener, and surfaceCreated reports onInitDone. load builds a fresh MediaPlayer
 * through openVideo and prepares it asynchronously; the MediaPlayer callbacks update mCurrentState
 * and forward events to the listener. When the player is prepared, setDisplayMode turns the video
 * and display sizes into margins, and a main-thread handler applies them. While buffering, a Timer
 * reports bjPlayer's buffer percentage to the listener every second until buffering ends or the
 * player is stopped.
 */
package com.elraro.framework.player.kernel.standard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.obbetia.framework.skysdk.android.SkySystemUtil;
import com.obbetia.framework.skysdk.logger.SkyLogger;
import com.elraro.framework.player.kernel.jni.SkyBjPlayer;
import com.elraro.framework.player.kernel.listener.SkyAbstractPlayerListener;
import com.elraro.framework.player.kernel.parameter.SkyPlayerAudioData;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerDecoder;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerError;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerInfo;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerSoundChannel;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerState;
import com.elraro.framework.player.kernel.parameter.SkyPlayerSubtitleData;
import com.elraro.framework.player.kernel.platform.plugin.ISkyPlayerPlatformPlugin;
import com.elraro.framework.player.utils.SkyPlayerUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StandardPlayer extends SurfaceView implements ISkyPlayerPlatformPlugin {

    /**
     * Written by start, pause, stop, release, openVideo and the prepared and completion callbacks;
     * getPlayerState returns it unchanged. The error callback does not set STATE_ERROR.
     */
    public SkyPlayerState mCurrentState = SkyPlayerState.STATE_IDLE;

    /**
     * Stays 0 until onPrepared reads the size from the prepared player; onMeasure uses it as the
     * default size.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Read once from the display in the one-argument constructor; every display-mode calculation
     * is relative to this size.
     */
    private int maxWidth = 0; // 显示屏的最大宽度
    private int maxHeight = 0;// 显示屏的最大高度
    /**
     * left and top are computed by setDisplayMode and applied symmetrically, left to both sides
     * and top to top and bottom.
     */
    private int left = 0; // view的左部margin
    private int top = 0;  // view的顶部margin

    /**
     * Updated by the buffering callback and reset to 0 in openVideo; getBufferPercentage reports
     * it only while a player exists.
     */
    private int mCurrentBufferPercentage; // 当前buff大小

    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; openVideo attaches the display
     * only if it is set at that moment.
     */
    private SurfaceHolder mSurfaceHolder = null;
    private MediaPlayer mMediaPlayer = null;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private Context mContext = null;
    private SkyAbstractPlayerListener mSkyAbstractPlayerListener = null;
    /**
     * Created on each buffering start and cancelled and cleared by stopTimer.
     */
    private Timer timer;
    /**
     * currentLang is captured once in the constructor. The other strings are filled by setConfig
     * and keep these defaults until a matching key arrives.
     */
    private String currentLang = "";
    private String cookie = "";
    private String isTv = "false";
    private String userAgent = "";
    private String user = "";
    /**
     * Last sizes computed in onMeasure, returned by getConfig("onMeasure").
     */
    private int widthMeasure = 0;
    private int heightMeasure = 0;
    /**
     * Created only by the one-argument constructor; it supplies the download speed and the buffer
     * percentage that the timer reports.
     */
    private SkyBjPlayer bjPlayer;
    private SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE  displayMode = SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_AUTO;

    /**
     * Does nothing beyond the SurfaceView setup. Display size, surface callback, language and
     * bjPlayer are set up only by the constructor below.
     */
    public StandardPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Chains to the three-argument constructor and then performs the setup the player needs,
     * including registering the surface callback that later triggers onInitDone.
     */
    public StandardPlayer(Context context) {
        this(context, null, 0);

        maxWidth = SkySystemUtil.getDisplayWidth(context);
        maxHeight = SkySystemUtil.getDisplayHeight(context);
        initVideoView(context);

        Locale locale = Locale.getDefault();
        currentLang = locale.getLanguage();

        bjPlayer = new SkyBjPlayer(false);

    }

    /**
     * super.onMeasure decides the real size; this only records getDefaultSize of the video size.
     * Under UNSPECIFIED that gives the video size, and under AT_MOST or EXACTLY it gives the spec
     * size. For example, video width 1280 with an EXACTLY 1920 spec records 1920.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        widthMeasure =  getDefaultSize( mVideoWidth, widthMeasureSpec );
        heightMeasure = getDefaultSize( mVideoHeight, heightMeasureSpec );

        SkyLogger.d("ZC",">ZC< onMeasure===w:"+widthMeasure+"&h:"+heightMeasure);
    }

    /**
     * Clamps a wanted size to a measure spec. With desiredSize 1280, AT_MOST 1920 gives 1280,
     * AT_MOST 800 gives 800, and EXACTLY 1920 gives 1920. Any other mode returns desiredSize.
     */
    public int resolveAdjustedSize(int desiredSize, int measureSpec) {
        int result = desiredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                /* Parent says we can be as big as we want. Just don't be larger
                 * than max size imposed on ourselves.
                 */
                result = desiredSize;
                break;

            case MeasureSpec.AT_MOST:
                /* Parent says we can be as big as we want, up to specSize.
                 * Don't be larger than specSize, and don't be larger than
                 * the max size imposed on ourselves.
                 */
                result = Math.min(desiredSize, specSize);
                break;

            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Sets match-parent FrameLayout params; setVideoScaleFrameLayout later casts getLayoutParams
     * to FrameLayout.LayoutParams and edits its margins.
     */
    @Override
    public void init(Context context, SkyAbstractPlayerListener listener) {
        mContext = context;
        mSkyAbstractPlayerListener = listener;
        setBackgroundColor(Color.TRANSPARENT);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mCurrentState = SkyPlayerState.STATE_IDLE;
    }

    /**
     * The decoder argument is ignored. Each load starts a new header map and a new MediaPlayer via
     * openVideo.
     */
    @Override
    public void load(String url, SkyPlayerDecoder decoder) {
        SkyLogger.d("ZC", ">ZC<  MediaPlayer  open video = " + url);
        setVideoURI(Uri.parse(url));
    }

    @Override
    public void start() {
        // If the call throws, for example when no player exists yet, the stack trace is printed
        // and mCurrentState stays as it was.
        try {
            mMediaPlayer.start();
            mCurrentState = SkyPlayerState.STATE_PLAYING;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        try {
            mMediaPlayer.pause();
            mCurrentState = SkyPlayerState.STATE_PAUSED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No state change here; completion of the seek reaches the listener through onSeekComplete.
     */
    @Override
    public void seek(int msec) {
        try {
            mMediaPlayer.seekTo(msec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, including a null player, is swallowed silently and reported as not playing.
     */
    @Override
    public boolean isPlaying() {
        boolean bPlaying = false;
        try {
            bPlaying = mMediaPlayer.isPlaying();

        } catch (Exception e) {
        }

        return bPlaying;
    }

    /**
     * Returns 0 when there is no player or the call throws.
     */
    @Override
    public int getCurrentPosition() {
        int iCurPos = 0;
        try {
            iCurPos = mMediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iCurPos;
    }

    /**
     * Returns 0 when there is no player or the call throws.
     */
    @Override
    public int getDuration() {
        int duration = 0;
        try {
            duration = mMediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public boolean release() {
        boolean bRet = false;
        // The buffering timer is stopped first so it stops reporting to the listener. The player
        // is released even if stop throws, as it does in the error or preparing state. True is
        // returned only when a player existed.
        stopTimer();

        if (mMediaPlayer != null) {
            try {
                SkyLogger.d("ZC", ">ZC< this is MediaPlayer kernel release start");
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mMediaPlayer.release();
                SkyLogger.d("ZC", ">ZC< this is MediaPlayer kernel release end");
            }
            // With the field null, the getters fall back to their defaults and the control methods
            // only print exceptions until the next load.
            mMediaPlayer = null;
            mCurrentState = SkyPlayerState.STATE_IDLE;

            bRet = true;
        }
        return bRet;
    }

    /**
     * Like release, this releases the player and discards it, so playing again needs a new load
     * rather than start.
     */
    @Override
    public boolean stop() {
        boolean bRet = false;
        stopTimer();

        if (mMediaPlayer != null) {
            try {
                SkyLogger.d("ZC", ">ZC< this is MediaPlayer kernel stop start");
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mMediaPlayer.release();
                SkyLogger.d("ZC", ">ZC< this is MediaPlayer kernel stop end");
            }
            mMediaPlayer = null;
            mCurrentState = SkyPlayerState.STATE_IDLE;

            bRet = true;
        }

        return bRet;
    }

    @Override
    public View getPlayerView() {
        return this;
    }

    /**
     * After stop or release this returns 0, even though the field keeps the last reported value.
     */
    @Override
    public int getBufferPercentage() {
        int percentage = 0;
        if (mMediaPlayer != null) {
            percentage = mCurrentBufferPercentage;
        }
        return percentage;
    }

    @Override
    public void setVideoLayout(int width, int height, int top, int left) {

    }

    /**
     * Reads straight from the player rather than from mVideoHeight; returns 0 on any exception.
     */
    @Override
    public int getVideoHeight() {
        int height = 0;
        try {
            height = mMediaPlayer.getVideoHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Reads straight from the player rather than from mVideoWidth; returns 0 on any exception.
     */
    @Override
    public int getVideoWidth() {
        int width = 0;
        try {
            width = mMediaPlayer.getVideoWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * Only computes left and top here. The margins are applied later on the main thread, so this
     * can run from a MediaPlayer callback thread. Any exception is printed and no message is sent.
     */
    @Override
    public void setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE mode) {
        try {
            displayMode = mode;
            switch (mode) {
                // Zero margins let the view fill its parent.
                case SKY_CFG_TV_DISPLAY_MODE_16_9:
                    //原始尺寸
                    left = 0;
                    top = 0;
                    break;

                // The 4:3 box width uses integer division. On 1920x1080 the box is 1080/3*4 = 1440
                // wide, zoom = min(1920/1440, 1080/1080) = 1, so left = (1920-1440)/2 = 240 and
                // top = 0.
                case SKY_CFG_TV_DISPLAY_MODE_4_3:
                    //4:3影院模式
                    double zoom = calculateZoom(maxWidth, maxHeight, maxHeight / 3 * 4, maxHeight);
                    left = (int) ((maxWidth - maxHeight / 3 * 4 * zoom) / 2.0);
                    top = (int) ((maxHeight - maxHeight * zoom) / 2.0);
                    break;

                // For a video no larger than the display, the smaller scale factor decides the
                // bars. A 640x480 video on 1920x1080 gives sx=3 and sy=2.25, so left = (1920 -
                // 640*1080/480)/2 = 240 and top = 0. A 1280x720 video gives equal factors and zero
                // margins.
                case SKY_CFG_TV_DISPLAY_MODE_AUTO:
                    // 中间形式
                    if (getVideoWidth() <= maxWidth && getVideoHeight() <= maxHeight) {
                        final float sx = (float) maxWidth / getVideoWidth();
                        final float sy = (float) maxHeight / getVideoHeight();
                        if (sx > sy) {
                            left = (maxWidth - getVideoWidth() * maxHeight / getVideoHeight()) / 2;
                            top = 0;
                        } else {
                            left = 0;
                            top = (maxHeight - getVideoHeight() * maxWidth / getVideoWidth()) / 2;
                        }
                    } else {
                        float ratio = (float) getVideoWidth() / getVideoHeight();
                        int scaleXValue = maxWidth;
                        int scaleYValue = (int) (scaleXValue / ratio);
                        int scaleYValue2 = maxHeight;
                        int scaleXValue2 = (int) (scaleYValue2 * ratio);
                        // Fitting to the width would be too tall, so the video is fitted to the
                        // height and pillarboxed.
                        if (scaleYValue > maxHeight && scaleXValue2 <= maxWidth) {
                            left = (maxWidth - scaleXValue2) / 2;
                            top = 0;
                        } else if (scaleXValue2 > maxWidth && scaleYValue <= maxHeight) {
                            left = 0;
                            top = (maxHeight - scaleYValue) / 2;
                        } else {
                            // Both fits succeed only when the ratio matches the display's up to
                            // truncation; the fit with the larger area is kept. Any remaining case
                            // falls back to zero margins.
                            if (scaleYValue <= maxHeight && scaleXValue2 <= maxWidth) {
                                if ((scaleXValue * scaleYValue) > (scaleYValue2 * scaleXValue2)) {
                                    left = 0;
                                    top = (maxHeight - scaleYValue) / 2;
                                } else {
                                    left = (maxWidth - scaleXValue2) / 2;
                                    top = 0;
                                }
                            } else {
                                left = 0;
                                top = 0;
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
            // The handler ignores the message contents and reads left and top when it runs, so a
            // later setDisplayMode call before it runs wins.
            mHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE getDisplayMode() {
        return displayMode;
    }

    /**
     * Comes from bjPlayer, not from the MediaPlayer.
     */
    @Override
    public int getDownloadSpeed() {
        return bjPlayer.getDownloadSpeedjni();
    }

    //播放器的播放状态
    @Override
    public SkyPlayerState getPlayerState() {

        return mCurrentState;
    }

    @Override
    public boolean switchVideoMute(boolean bIsMute) {
        return false;
    }

    /**
     * Always returns one entry with id 0, named in English only when the default language at
     * construction was "en". It is not read from the media.
     */
    @Override
    public List<SkyPlayerAudioData> getAudioTrackList() {
        List<SkyPlayerAudioData> audioList = new LinkedList<SkyPlayerAudioData>();
        SkyPlayerAudioData audioItem = new SkyPlayerAudioData();

        audioItem.id = 0;
        if (currentLang.equals("en")) {
            audioItem.name = "Audio1";
        } else {
            audioItem.name = "音轨1";
        }

        audioList.add(audioItem);
        return audioList;
    }

    /**
     * Returns an empty object rather than data from the player; the subtitle getters below do the
     * same.
     */
    @Override
    public SkyPlayerAudioData getCurrentAudioTrack() {
        return new SkyPlayerAudioData();
    }

    @Override
    public boolean setSoundChannel(SkyPlayerSoundChannel channel) {
        return true;
    }

    @Override
    public boolean setExternalSubtitle(String strPath) {
        return true;
    }

    @Override
    public boolean setInternalSubtitle(int id) {
        return false;
    }

    @Override
    public SkyPlayerSubtitleData getCurrentInternalSubtitle() {
        return new SkyPlayerSubtitleData();
    }

    @Override
    public List<SkyPlayerSubtitleData> getInternalSubtitleList() {
        return new LinkedList<SkyPlayerSubtitleData>();
    }


    /******************************************************* Surface 相关 ***********************************************************/
    private SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        // Stores the holder and then reports onInitDone, so init must have set the listener before
        // the surface is created. The display is attached only in openVideo, so video appears only
        // for loads made after this call.
        public void surfaceCreated(SurfaceHolder holder) {
            SkyLogger.d("ZC", ">ZC<    STD   surfaceCreated ");
            mSurfaceHolder = holder;
            mSkyAbstractPlayerListener.onInitDone(true);
        }

        // Clearing the holder keeps the next openVideo from attaching a destroyed surface.
        public void surfaceDestroyed(SurfaceHolder holder) {
            SkyLogger.d("ZC", ">ZC<    STD   surfaceDestroyed ");
            mSurfaceHolder = null;
        }
    };

    /**
     * The transparent pixel format lets views behind the surface show through. The push-buffers
     * type is deprecated and set automatically on newer Android versions.
     */
    private void initVideoView(Context context) {
        mContext = context;
        mVideoWidth = 0;
        mVideoHeight = 0;
        getHolder().addCallback(mSHCallback);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * A fresh map per call means headers from an earlier load never carry over.
     */
    private void setVideoURI(Uri uri) {
        setVideoURI(uri, new HashMap<String, String>());
    }

    private void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        openVideo();
    }


    /**
     * Calls release first, so at most one MediaPlayer exists. Listeners are attached before the
     * data source is set, and prepareAsync returns at once, with onPrepared or onError following
     * later. On an exception the state becomes STATE_ERROR and the listener gets ERROR_UNKNOWN.
     */
    private void openVideo() {
        if (mUri == null) {
            return;
        }
        release();

        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            // Resets the buffer percentage so the previous item's value is not reported for the
            // new one.
            mCurrentBufferPercentage = 0;

            // The header keys are "cookie" and "User-Agent", and their values come from setConfig.
            mHeaders.put("cookie", cookie);
            mHeaders.put("User-Agent", userAgent);

            mMediaPlayer.setDataSource(mContext, mUri, mHeaders);

            if (mSurfaceHolder != null)
                mMediaPlayer.setDisplay(mSurfaceHolder);

            // The stream type has to be set before preparing for MediaPlayer to honour it.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();

            mCurrentState = SkyPlayerState.STATE_PREPARING;

        } catch (Exception ex) {
            SkyLogger.d("ZC", ">ZC<  Unable to open content: " + mUri + ex);
            mCurrentState = SkyPlayerState.STATE_ERROR;
            mSkyAbstractPlayerListener.onError(SkyPlayerError.ERROR_UNKNOWN);
        }
    }

    /**
     * Sets the state before notifying the listener, so onPrepared handlers already see
     * STATE_PREPARED. An audio-only or unknown size (width or height 0) stops after the
     * notification, and the surface and margins are left unchanged.
     */
    MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            mCurrentState = SkyPlayerState.STATE_PREPARED;

            try {
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mSkyAbstractPlayerListener.onPrepared();

            if (mVideoWidth == 0 || mVideoHeight == 0) {
                return;
            }

            SkyLogger.d("ZC", ">ZC<  video size: " + mVideoWidth + "/" + mVideoHeight);

            // The surface buffer is sized to the video. The display mode is then applied only when
            // isTv is "false", or when isTv is set and the user is "QQ". In every other case the
            // margins stay unchanged.
            getHolder().setFixedSize(mVideoWidth, mVideoHeight);

            if (isTv.equals("false")) {
                setDisplayMode(SkyPlayerUtils.getPlayerDisplayMode());
            } else if (user.equals("QQ")) {
                setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_AUTO);
            }
        }
    };

    /**
     * Records completion before notifying, so the listener reads STATE_COMPLETED.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mCurrentState = SkyPlayerState.STATE_COMPLETED;
            mSkyAbstractPlayerListener.onCompletion();
        }
    };

    private MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            mSkyAbstractPlayerListener.onSeekComplete();
        }
    };

    /**
     * Three specific code pairs are only logged; every other error reaches the listener as
     * ERROR_UNKNOWN. Returning true marks the error handled, so MediaPlayer does not follow it
     * with onCompletion. mCurrentState is not changed here.
     */
    private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {

            SkyLogger.d("ZC", ">ZC<  onError: " + framework_err + "/" + impl_err);

            if (framework_err == -38 && impl_err == 0 ||
                    framework_err == -22 && impl_err == 0 ||
                    framework_err == MediaPlayer.MEDIA_ERROR_UNKNOWN && impl_err == -5006) {
                /* These errors are ignored. */
            } else {
                mSkyAbstractPlayerListener.onError(SkyPlayerError.ERROR_UNKNOWN);

            }

            return true;
        }
    };

    /**
     * Only stores the value. The listener's onBufferingUpdate is fed by the timer from bjPlayer
     * instead.
     */
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
        }
    };

    /**
     * On buffering start a Timer fires immediately and then every 1000 ms on its own thread, so
     * the listener receives those updates off the main thread. Buffering end cancels it before
     * reporting BUFFERING_END. Returning false leaves other info codes unhandled.
     */
    public MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    mSkyAbstractPlayerListener.onInfo(SkyPlayerInfo.BUFFERING_START, "");
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mSkyAbstractPlayerListener.onBufferingUpdate(bjPlayer.getBufferPercent());
                        }
                    }, 0, 1000);
                    break;

                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    stopTimer();
                    mSkyAbstractPlayerListener.onInfo(SkyPlayerInfo.BUFFERING_END, "");
                    break;

            }
            return false;
        }
    };

    /**
     * Does nothing when no timer exists, so stop, release and buffering end can all call it.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Bound to the main looper because layout params must be changed on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            setVideoScaleFrameLayout(left, top);
            super.handleMessage(msg);
        }
    };

    /**
     * Uses the same margin on opposite sides, which centres the video. left 240 inside a 1920-wide
     * parent leaves a 1440-wide view.
     */
    private void setVideoScaleFrameLayout(int left, int top) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = left;
        params.rightMargin = left;
        params.topMargin = top;
        params.bottomMargin = top;
        setLayoutParams(params);

        SkyLogger.d("ZC", ">ZC<  setVideoScaleFrameLayout left top =" + left + "/" + top);
    }

    /**
     * Returns the smaller of the two scale ratios, so the scaled video fits both dimensions. For a
     * 1920x1080 screen and 1440x1080 video, min(1.333, 1.0) = 1.0.
     */
    public double calculateZoom(double screenWidth, double screenHeight, double videoWidth, double videoHeight) {
        double dRet;
        double dw = screenWidth / videoWidth;
        double dh = screenHeight / videoHeight;
        if (dw > dh) {
            dRet = dh;
        } else {
            dRet = dw;
        }
        return dRet;
    }

    @Override
    public void setLoadingCache(int cache) {
    }

    @Override
    public boolean setAudioTrack(int id)
    {return true;}

    @Override
    public void setConfig(String data) {

        // The value must contain '#'. The text before the first '#' selects the key and the rest
        // is stored. Cookie and user agent take effect only on the next load, because openVideo
        // copies them into the headers.
        if (data.substring(0, data.indexOf("#")).equals("SET_COOKIE")) {
            cookie = data.substring(data.indexOf("#") + 1);
        } else if (data.substring(0, data.indexOf("#")).equals("SET_UA")) {
            userAgent = data.substring(data.indexOf("#") + 1);
        } else if (data.substring(0, data.indexOf("#")).equals("IS_TV")) {
            isTv = data.substring(data.indexOf("#") + 1);
        } else if (data.substring(0, data.indexOf("#")).equals("USER")) {
            user = data.substring(data.indexOf("#") + 1);
        }
    }

    /**
     * "onMeasure" returns the last measured sizes as bytes of text such as "1920&1080" in the
     * default charset; any unrecognised key returns null.
     */
    @Override
    public byte[] getConfig(String data) {
        byte[] config = null;
        if (data.equals("onMeasure")) {
            config = (widthMeasure + "&" + heightMeasure).getBytes();
        } else if (data.equals("getDolby") && mMediaPlayer != null){
            // This returns "DDP" or "DD" for the first audio track whose language string matches,
            // and null if no track matches or there is no player.
            for (MediaPlayer.TrackInfo tt : mMediaPlayer.getTrackInfo()) {
                if (tt.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    String language = tt.getLanguage();
                    if (language != null) {
                        if (language.contentEquals("Dolby Digital Plus")) {
                            return "DDP".getBytes();
                        } else if (language.contentEquals("Dolby Digital")) {
                            return "DD".getBytes();
                        }
                    }
                }
            }
        }
        return config;
    }

}
