package ui.wordpressdetail;

import android.content.Context;
import android.util.Log;

import com.ellevo.urdu.helper.AppLogger;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;
import com.ellevo.urdu.R;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;

import java.util.List;

import util.ToastHelper;

import app.binding.WordpressDetailBinding;

import yd.g_2;

public final class YouTubeListener extends pb.a_2 {
    public final FragmentWordpressDetail fragment;

    public YouTubeListener(FragmentWordpressDetail fragmentWordpressDetail) {
        fragment = fragmentWordpressDetail;
    }

    @Override
    public final void d(ob.a_2 youTubePlayer, PlayerConstants$PlayerError error) {
        g_2.f(youTubePlayer, "youTubePlayer");

        // The error is wrapped in an exception for o_2.k and also written to the debug log; the
        // player is left as it is.
        AppLogger.recordException("FragmentWordPressDetail", new IllegalStateException("Youtube Player: " + error));
        Log.d("MyTag", "onError: " + error);
    }

    @Override
    public final void g(ob.a_2 youTubePlayer) {
        List list;
        g_2.f(youTubePlayer, "youTubePlayer");
        int i = FragmentWordpressDetail.INITIAL_STATE;

        FragmentWordpressDetail fragmentWordpressDetail = fragment;
        String my_permalink = fragmentWordpressDetail.getNavArgs().wpItem.getMy_permalink();
        // The video id follows "v=" in the permalink.
        if (my_permalink != null) {
            // A permalink like "watch?v=abc123" splits into "watch?" and "abc123", and the second
            // part is passed to the player.
            list = kotlin.text.b_2.z(my_permalink, new String[]{
            "v="});
        } else {
            list = null;
        }
        // Fewer than two parts means no "v=" was found, or the permalink was null.
        if (list != null && list.size() > 1) {
            youTubePlayer.e((String) list.get(1), 0.0f);
            return;
        }
        // The toast is skipped when there is no context, but the player is hidden either way.
        Context context = fragmentWordpressDetail.C();
        if (context != null) {
            ToastHelper.showToast(context, R.string.video_not_found);
        }
        // 8 below is View.GONE, so the player gives up its layout space.
        ViewDataBinding binding = fragmentWordpressDetail.binding;
        g_2.c(binding);
        ((WordpressDetailBinding) binding).youtubePlayer.setVisibility(8);
    }
}
