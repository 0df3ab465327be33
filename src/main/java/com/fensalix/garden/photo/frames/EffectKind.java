package com.fensalix.garden.photo.frames;

/**
 * Brush effects of the draw view: THIRD a soft glow, FOURTH a dashed line, FIFTH a jagged line.
 */
public enum EffectKind {
    THIRD,
    FOURTH,
    FIFTH
}
