// Stand-in for the YouTube Android Player API com.google.android.youtube.player.YouTubeInitializationResult
// (not on Maven Central).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
