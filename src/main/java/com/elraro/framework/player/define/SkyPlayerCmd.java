package com.elraro.framework.player.define;

/**
 * The commands a player component answers on the bus. A constant's name is the command's name:
 * SkyPlayerApi and SkyMusicPlayerApi append its toString() to their cmdHeader.
 */
public class SkyPlayerCmd {

    /** Commands that drive playback. */
    public enum ControlEnum {
        play_next,
        play_last,
        seek,
        start,
        pause,
        switch_start_pause,
        release,
        stop
    }

    /** Commands whose reply carries what the player reports. */
    public enum GetFunctionEnum {
        get_current_position,
        get_duration,
        get_video_width,
        get_video_height,
        get_display_mode_list,
        get_current_player_item,
        get_play_mode_list,
        get_player_state,
        is_Playing,
        get_player_resolution_list,
        get_player_source_list,
        get_jump_start_end,
        get_download_speed,
        get_player_buffer_percentage,
        get_play_list,
        get_page_play_list,
        get_show_play_list_data,
        get_play_list_total_count
    }

    /** Commands that change a setting of the player; the new value travels under "value". */
    public enum SetFunctionEnum {
        set_display_mode,
        set_current_play_mode,
        set_player_resolution,
        set_player_source,
        switch_breakpoint_resume_play,
        switch_jump_movie_start_end,
        set_play_list_item
    }
}
