/*
 * Client-side wrapper that controls a media player through SkyApplication by turning each call
 * into a command URI. Each command method appends a command enum's name to a fixed header, packs
 * any argument into a SkyData payload, and sends it. Methods that need a reply use execCommand and
 * decode the returned bytes; the others use sendCommand and read nothing back. One shared instance
 * holds the connector listener that is passed along with every command. URI-building exceptions
 * are printed and swallowed, so callers get a default value (0, false, true or null) rather than
 * an exception.
 */
package com.elraro.framework.player.api.external;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyApplication.SkyCmdConnectorListener;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI.SkyCmdPathErrorException;
import com.obbetia.framework.skysdk.util.SkyData;
import com.elraro.framework.player.data.SkyPlayerItem;
import com.elraro.framework.player.data.SkyPlayerListData;
import com.elraro.framework.player.data.SkyPlayerListItem;
import com.elraro.framework.player.define.SkyPlayerCmd.ControlEnum;
import com.elraro.framework.player.define.SkyPlayerCmd.GetFunctionEnum;
import com.elraro.framework.player.define.SkyPlayerCmd.SetFunctionEnum;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerState;
import com.elraro.framework.player.utils.SkyPlayerUtils.SkyPlayMode;

import java.net.URISyntaxException;
import java.util.List;

public class SkyPlayerApi {
	
	/**
	 * Prefix shared by every command URI: the enum name is appended straight after the query key,
	 * and SkyCmdURI parses the result, so its URISyntaxException is caught in each method below.
	 */
	private final static String cmdHeader = "elraro://com.elraro.movieplatform/com.elraro.player.Player?cmd=";
	
	/**
	 * Set only inside getInstance(listener), on the first call; until then the no-argument
	 * getInstance returns null.
	 */
	private static SkyPlayerApi instance = null;
	/**
	 * Handed unchanged to every sendCommand and execCommand call made by this object.
	 */
	private SkyCmdConnectorListener listener = null;
	/**
	 * Public, so code can also build separate instances with their own listener; those never
	 * replace the shared instance field.
	 */
	public SkyPlayerApi(SkyCmdConnectorListener listener) {
		this.listener = listener;
	}
	
	/**
	 * The class lock stops two threads from both creating the instance. After the first call, the
	 * listener argument is ignored: getInstance(a) followed by getInstance(b) returns the object
	 * that still uses a.
	 */
	public static SkyPlayerApi getInstance(SkyCmdConnectorListener listener) {
		synchronized (SkyPlayerApi.class) { 
			if(instance == null) {
				instance = new SkyPlayerApi(listener);
			}
		}
		return instance;
	}
	
	/**
	 * Does not create anything; it returns null if getInstance(listener) has not yet run.
	 */
	public static SkyPlayerApi getInstance() {
		return instance;
	}
	
	public void playNext(){
		try {
			// The payload is null because next/last, start, pause and toggle carry no arguments;
			// only the command name in the URI matters.
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.play_next.toString());
			// sendCommand returns nothing here, so the caller never learns whether the player
			// acted on the command.
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	public void playLast(){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.play_last.toString());
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The position goes into the payload under the key "value", the key used by every
	 * single-argument command in this class; the units are whatever the player expects.
	 */
	public void seek(int pos){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.seek.toString());
			SkyData data = new SkyData();
			data.add("value", pos);
			// The SkyData map is serialized to bytes, the form both sendCommand and execCommand
			// take as payload.
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	public void start() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.start.toString());
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	public void pause() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.pause.toString());
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	public void switchStartPause() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.switch_start_pause.toString());
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, null);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * execCommand waits for reply bytes, which are parsed as SkyData and read back under "value".
	 * On a URI failure it returns 0, which callers cannot tell apart from a real position of 0.
	 */
	public int getCurrentPosition() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_current_position.toString());
		 	byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Same request/reply pattern as getCurrentPosition; 0 is also the failure value.
	 */
	public int getDuration() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_duration.toString());
		 	byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Same request/reply pattern; 0 means either no width or a failed command.
	 */
	public int getVideoWidth() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_video_width.toString());
		 	byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Same as getVideoWidth, but for the height.
	 */
	public int getVideoHeight() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_video_height.toString());
		 	byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * The mode is sent as its enum constant name, so displayMode must be non-null: a null argument
	 * throws NullPointerException from toString(), which is not caught.
	 */
	public void setDisplayMode(SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE displayMode) {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.set_display_mode.toString());
			SkyData data = new SkyData();
			data.add("value", displayMode.toString());
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The whole reply is handed to SkyPlayerListData to decode; null is returned when the URI
	 * cannot be built.
	 */
	public SkyPlayerListData getDisplayModeList() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_display_mode_list.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyPlayerListData(res);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}	
		return null;
	}

	/**
	 * The reply bytes are decoded directly into a SkyPlayerItem; the result is null on failure.
	 */
	public SkyPlayerItem getCurrentPlayerItem() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_current_player_item.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyPlayerItem(res);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}	
		return null;
	}
	
	/**
	 * Same decoding as getDisplayModeList, for the play-mode choices.
	 */
	public SkyPlayerListData getPlayModeList() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_play_mode_list.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyPlayerListData(res);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}	
		return null;
	}
	
	/**
	 * Like setDisplayMode, it sends the enum's name as a string and needs a non-null playMode.
	 */
	public void setCurrentPlayMode(SkyPlayMode playMode) {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.set_current_play_mode.toString());
			SkyData data = new SkyData();
			data.add("value", playMode.toString());
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike pause or start, release goes through execCommand so the caller gets the player's
	 * boolean answer; false is also the failure value.
	 */
	public boolean release() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.release.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getBoolean("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Same reply handling as release: true only when the reply's "value" is true.
	 */
	public boolean stop() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + ControlEnum.stop.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getBoolean("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * state starts as null, so a failed URI yields null. Enum.valueOf needs the reply string to
	 * exactly match a SkyPlayerState constant name; otherwise it throws IllegalArgumentException,
	 * which is not caught.
	 */
	public SkyPlayerState getPlayerState() {
		SkyPlayerState state = null;
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_player_state.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			state = SkyPlayerState.valueOf(new SkyData(res).getString("value"));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return state;
	}
	
	/**
	 * Reads the boolean "value" from the reply; false on failure.
	 */
	public boolean isPlaying() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.is_Playing.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getBoolean("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * The resolution is passed as a raw int under "value"; the shown code does no range checking.
	 */
	public void setPlayerResolution(int resolution){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.set_player_resolution.toString());
			SkyData data = new SkyData();
			data.add("value", resolution);
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the decoded resolution choices, or null on failure.
	 */
	public SkyPlayerListData getPlayerResolutionList() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_player_resolution_list.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyPlayerListData(res);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Sends the source as an int under "value", just as setPlayerResolution does.
	 */
	public void setPlayerSource(int source){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.set_player_source.toString());
			SkyData data = new SkyData();
			data.add("value", source);
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern as getPlayerResolutionList, for the source choices.
	 */
	public SkyPlayerListData getPlayerSourceList() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_player_source_list.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyPlayerListData(res);
		}  catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Unlike the other boolean getters, the fallback here is true, so a URI failure reads as
	 * enabled.
	 */
	private boolean getJumpMovieStartEnd(){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_jump_start_end.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getBoolean("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Reads an int "value" from the reply; 0 on failure.
	 */
	private int getDownloadSpeed(){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_download_speed.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Same as getDownloadSpeed, using the buffer-percentage command.
	 */
	private int getPlayerBufferPercentage() {
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_player_buffer_percentage.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * The flag is stored as a boolean under "value" and sent without waiting for a reply.
	 */
	private void switchBreakpointResumePlay(boolean isAllow){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.switch_breakpoint_resume_play.toString());
			SkyData data = new SkyData();
			data.add("value", isAllow);
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same payload shape as switchBreakpointResumePlay, using a different command name.
	 */
	private void switchJumpMovieStartEnd(boolean isAllow){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.switch_jump_movie_start_end.toString());
			SkyData data = new SkyData();
			data.add("value", isAllow);
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/////////////////////////////////////play list/////////////////////////////////////////////////////
	
	private void setPlayListItem(int index){
		// Selects a play-list entry by sending the index under "value"; the shown code does no
		// bounds check.
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + SetFunctionEnum.set_play_list_item.toString());
			SkyData data = new SkyData();
			data.add("value", index);
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, data.toBytes());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * list stays null when the URI fails. Otherwise it is the list field of the decoded
	 * SkyPlayerListItem.
	 */
	private List<SkyPlayerItem> getPlayList(){
		List<SkyPlayerItem> list = null;
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_play_list.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			list = new SkyPlayerListItem(res).list;
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Unlike the other commands, this one sends two keys, "page" and "pageCount", in a single
	 * payload. The payload is built before the URI but is used only by execCommand.
	 */
	private List<SkyPlayerItem> getPagePlayList(int page, int pagecount){
		try {
			SkyData data = new SkyData();
			data.add("page", page);
			data.add("pageCount", pagecount);
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_page_play_list.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, data.toBytes());
			return new SkyPlayerListItem(res).list;
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the whole decoded SkyPlayerListItem, not just its list, so callers can read its
	 * other fields; the page count goes under "value".
	 */
	private SkyPlayerListItem getShowPlayListData(int pagecount) {
		try {
			SkyData data = new SkyData();
			data.add("value", pagecount);
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_show_play_list_data.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, data.toBytes());
			return new SkyPlayerListItem(res);	
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the total entry count as an int "value"; 0 on failure, which looks the same as an
	 * empty list.
	 */
	private int getPlayListTotalCount(){
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + GetFunctionEnum.get_play_list_total_count.toString());
			byte[] res = SkyApplication.getApplication().execCommand(listener, cmdUrl, null);
			return new SkyData(res).getInt("value");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
