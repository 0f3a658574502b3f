package com.tornevo.core.model;

/**
 * The two qualities a video can be downloaded in.
 */
public enum VideoDownloadQuality {
    HIGH_QUALITY,
    LOW_QUALITY
}
