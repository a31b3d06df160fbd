/*
 * Sends control commands and queries to a music player app over SkyApplication's command channel.
 * Each command is a URI made of a fixed header plus a command enum's text. Plain controls go
 * through sendCommand with no reply read. Queries, stop and release go through execCommand and
 * decode the returned bytes with SkyData, mostly from a "value" field. One shared instance is
 * created by the listener-taking getInstance, and URI errors are only printed, with queries then
 * falling back to 0, false or null.
 */
package com.elraro.framework.player.api.external;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI;
import com.obbetia.framework.skysdk.util.SkyData;
import com.elraro.framework.player.data.SkyPlayerItem;
import com.elraro.framework.player.define.SkyPlayerCmd;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter;

import java.net.URISyntaxException;

//音乐播放APP提供给外界控制接口
public class SkyMusicPlayerApi {
    /**
     * Shared instance, created at most once under the class lock by getInstance(listener).
     */
    private static SkyMusicPlayerApi instance = null;
    /**
     * Connector listener handed to every sendCommand and execCommand call made by this object.
     */
    private SkyApplication.SkyCmdConnectorListener listener = null;

    /**
     * Public, so callers can also build separate instances with their own listener outside the
     * shared one.
     */
    public SkyMusicPlayerApi(SkyApplication.SkyCmdConnectorListener listener){
        this.listener = listener;
    }

    /**
     * The first call decides the shared instance; a listener passed on any later call is ignored.
     */
    public static SkyMusicPlayerApi getInstance(SkyApplication.SkyCmdConnectorListener listener){
        synchronized (SkyMusicPlayerApi.class){
            // Checked inside the lock so two threads calling at once cannot both create an
            // instance.
            if(instance==null){
                instance = new SkyMusicPlayerApi(listener);
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance(listener) has run at least once.
     */
    public static SkyMusicPlayerApi getInstance(){
        return instance;
    }

    /**
     * The command name follows "cmd=": for play_next the URI is this header followed by the enum's
     * toString text.
     */
    private static final String cmdHeader = "elraro://com.elraro.musicplayer/com.elraro.musicplayer.Player?cmd=";

    public void playNext(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.play_next.toString());
            SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
        } catch (URISyntaxException e) {
            // Build failures are only printed, so the caller gets no sign that the command was not
            // sent.
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }

    public void playLast(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.play_last.toString());
            SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }

    public void seek(int pos){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.seek.toString());
            // The target position travels as the bytes of a SkyData holding it under "value", not
            // in the URI.
            SkyData data = new SkyData();
            data.add("value", pos);
            SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }

    public void start(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.start.toString());
            SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }

    public void pause(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.pause.toString());
            SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }

    public void switchStartPause(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.switch_start_pause.toString());
            SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
    }

    /**
     * execCommand returns the player's reply bytes, and the current position is read from their
     * "value" field.
     */
    public int getCurrentPosition(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_current_position.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            return new SkyData(res).getInt("value");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        // Reached only after a URI error, so a result of 0 can mean either position zero or a
        // failed query.
        return 0;
    }

    public int getDuration(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_duration.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            return new SkyData(res).getInt("value");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        // As with the position query, 0 here also stands for a URI error.
        return 0;
    }

    /**
     * Unlike the other control commands, release goes through execCommand so the caller gets the
     * player's boolean result.
     */
    public boolean release(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.release.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            return new SkyData(res).getBoolean("value");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        // False is returned both when the player reports failure and when the URI could not be
        // built.
        return false;
    }

    public boolean stop(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.ControlEnum.stop.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            // The player's reply decides the result, read as a boolean "value".
            return new SkyData(res).getBoolean("value");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        return false;
    }

    public SkyPlayerParameter.SkyPlayerState getPlayerState(){
        // Stays null when the URI cannot be built.
        SkyPlayerParameter.SkyPlayerState state = null;
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_player_state.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            // The reply names a state constant by its string. A name that matches no constant
            // makes valueOf throw IllegalArgumentException, which these catches do not handle.
            state = SkyPlayerParameter.SkyPlayerState.valueOf(new SkyData(res).getString("value"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * A false result can also mean the query URI could not be built.
     */
    public boolean isPlaying(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.is_Playing.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            return new SkyData(res).getBoolean("value");

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        return false;
    }

    public SkyPlayerItem getCurrentPlayerItem(){
        try {
            SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SkyPlayerCmd.GetFunctionEnum.get_current_player_item.toString());
            byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
            // The whole reply is handed to the SkyPlayerItem constructor, rather than one field
            // being read from it.
            return new SkyPlayerItem(res);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (SkyCmdURI.SkyCmdPathErrorException e) {
            e.printStackTrace();
        }
        // Null only when the URI could not be built.
        return null;
    }
}
