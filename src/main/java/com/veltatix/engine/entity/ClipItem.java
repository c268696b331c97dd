package com.veltatix.engine.entity;

/**
 * A clip of the editor's tracks, as the list screens are handed them (renvolix.ClipItem's members).
 */
public interface ClipItem extends renvolix.ClipItem {
}
