package com.elraro.framework.player.kernel.parameter;

/**
 * One internal subtitle. StandardPlayer has none to describe, so it holds nothing.
 */
public class SkyPlayerSubtitleData {
}
