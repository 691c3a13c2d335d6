/*
 * Player callbacks for the detail screen. onReady takes a video id from the permalink of the
 * nav-argument item and loads it from the start. If no id is found, it shows a toast and hides the
 * player view. onError only records and logs the error and leaves the player as it is.
 */
package ui.wordpressdetail;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ellevo.urdu.helper.AppLogger;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.ellevo.urdu.R;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;

import java.util.List;

import util.ToastHelper;

import app.binding.WordpressDetailBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class YouTubeListener extends AbstractYouTubePlayerListener {
    public final FragmentWordpressDetail fragment;

    public YouTubeListener(FragmentWordpressDetail fragmentWordpressDetail) {
        fragment = fragmentWordpressDetail;
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");

        // The error is wrapped in an exception for AppLogger.recordException and also written to the debug log; the
        // player is left as it is.
        AppLogger.recordException("FragmentWordPressDetail", new IllegalStateException("Youtube Player: " + error));
        Log.d("MyTag", "onError: " + error);
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        List list;
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");

        FragmentWordpressDetail fragmentWordpressDetail = fragment;
        String my_permalink = fragmentWordpressDetail.getNavArgs().wpItem.getMy_permalink();
        // The video id follows "v=" in the permalink.
        if (my_permalink != null) {
            // The match is case-sensitive and has no limit on the number of parts, so "V=" does
            // not split.
            list = StringsKt.split(my_permalink, new String[]{
            "v="}, false, 0);
        } else {
            list = null;
        }
        // Example: "watch?v=abc" splits into "watch?" and "abc", and "abc" is loaded. Text after
        // the id such as "&t=1" stays attached, and anything after a second "v=" is cut off.
        if (list != null && list.size() > 1) {
            // Start second 0.0 plays from the beginning, and the return skips the not-found
            // fallback.
            youTubePlayer.loadVideo((String) list.get(1), 0.0f);
            return;
        }
        // A detached fragment has no context, so the toast is skipped but the player is still
        // hidden.
        Context context = fragmentWordpressDetail.getContext();
        if (context != null) {
            ToastHelper.showToast(context, R.string.video_not_found);
        }
        // Hidden with GONE, so the player gives up its layout space.
        ViewDataBinding binding = fragmentWordpressDetail.getBinding();
        // The binding must exist at this point. A null binding throws here instead of the view
        // being hidden.
        Intrinsics.checkNotNull(binding);
        ((WordpressDetailBinding) binding).youtubePlayer.setVisibility(View.GONE);
    }
}
