// Stand-in for the story viewer of the library com.news.storyview, which Maven Central does not
// serve. It is built from the app's own copies of the viewer's parts: the slides are the app's
// stories2.StoryAdapter (image and text of each slide, a tap on the text reports the slide to the
// listener) in a pager, above them the progress bar (StoriesProgressView with the app's
// PausableProgress segments and StoryStepListener), the slide's header, Pause/Play
// (the app's ClickListener case 0) and Close (the app's ClickActionListener case 1). Previous and
// Next step back and forward; the last slide's end closes the viewer. Its texts are its own.
package com.news.storyview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.ellevo.urdu.R;
import com.news.storyview.dataClasses.HeaderInfo;
import com.news.storyview.dataClasses.MyStory;
import com.news.storyview.progress.StoriesProgressView;

import java.util.ArrayList;

import app.clicks.ClickListener;
import app.ui.handlers.ClickActionListener;
import callbacks.StoriesListener;
import callbacks.StoryViewListener;
import callbacks.StorySlideListener;
import stories2.StoryAdapter;

public class StoryView extends DialogFragment implements StorySlideListener {

    public FragmentManager manager;
    public ArrayList<HeaderInfo> headers;
    public StoryViewListener listener;
    /** The slides' playback; null until the view is built. */
    public MediaStoryViewModel mediaStoryViewModel;

    private ArrayList<MyStory> stories;
    private ViewPager2 pager;
    private StoriesProgressView progress;
    private TextView heading;
    private int counter;
    private boolean started;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stories = requireArguments().getParcelableArrayList("IMAGES");
        if (stories == null) stories = new ArrayList<>();
        long duration = requireArguments().getLong("DURATION", 2000L);
        float dp = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(requireContext());
        pager.setUserInputEnabled(false);
        pager.setAdapter(new StoryAdapter(stories, this));
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));

        // Taps on the left or right of the slide (above its text) step back or forward.
        LinearLayout zones = new LinearLayout(requireContext());
        View previous = zone("Previous", v -> progress.reverse());
        View next = zone("Next", v -> progress.skip());
        zones.addView(previous, new LinearLayout.LayoutParams(0, -1, 1f));
        zones.addView(next, new LinearLayout.LayoutParams(0, -1, 2f));
        FrameLayout.LayoutParams zonesParams = new FrameLayout.LayoutParams(-1, -1);
        zonesParams.bottomMargin = Math.round(160 * dp);
        root.addView(zones, zonesParams);

        LinearLayout top = new LinearLayout(requireContext());
        top.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(8 * dp);
        top.setPadding(pad, pad, pad, 0);
        progress = new StoriesProgressView(requireContext());
        progress.setStoriesCount(stories.size(), duration);
        progress.setStoriesListener(steps);
        top.addView(progress, new LinearLayout.LayoutParams(-1, Math.round(3 * dp)));
        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        heading = new TextView(requireContext());
        heading.setTextColor(Color.WHITE);
        header.addView(heading, new LinearLayout.LayoutParams(0, -2, 1f));
        ImageButton pause = button(R.drawable.ic_pause, "Pause");
        ImageButton play = button(R.drawable.ic_play, "Play");
        ImageButton close = button(R.drawable.ic_back, "Close");
        play.setVisibility(View.GONE);
        header.addView(pause);
        header.addView(play);
        header.addView(close);
        top.addView(header, new LinearLayout.LayoutParams(-1, -2));
        root.addView(top, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));

        mediaStoryViewModel = new MediaStoryViewModel(progress, pause, play);
        pause.setOnClickListener(new ClickListener(0, this));
        play.setOnClickListener(v -> mediaStoryViewModel.resume());
        close.setOnClickListener(new ClickActionListener(this, 1));
        updateHeading();
        return root;
    }

    private View zone(String description, View.OnClickListener click) {
        View zone = new View(requireContext());
        zone.setContentDescription(description);
        zone.setOnClickListener(click);
        return zone;
    }

    private ImageButton button(int icon, String description) {
        ImageButton button = new ImageButton(requireContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setContentDescription(description);
        return button;
    }

    private void updateHeading() {
        HeaderInfo info = headers != null && counter < headers.size() ? headers.get(counter) : null;
        heading.setText(info == null || info.title == null ? "" : info.title);
    }

    private void show(int slide) {
        counter = slide;
        pager.setCurrentItem(slide, false);
        updateHeading();
    }

    /** The first slide's image is in (or failed): the slides start running. */
    @Override
    public void onFirstSlideReady() {
        if (started || progress == null) return;
        started = true;
        progress.startStories();
    }

    /** A tap on a slide's text: the listener opens that slide's post. */
    @Override
    public void onSlideTextClick(int position) {
        if (listener != null) listener.onSlideTextClick(position);
    }

    /** What the progress bar's steps do to the slides. */
    private final StoriesListener steps = new StoriesListener() {
        /** The next slide. */
        @Override
        public void onNext() {
            show(counter + 1);
        }

        /** The slide before. */
        @Override
        public void onPrev() {
            if (counter > 0) show(counter - 1);
        }

        /** The last slide is done. */
        @Override
        public void onComplete() {
            dismissAllowingStateLoss();
        }
    };

    public void show() {
        show(manager, "StoryView");
    }

    /** Collects the slides ("IMAGES"), their duration ("DURATION"), headers and listener. */
    public static class Builder {
        public final FragmentManager manager;
        public final Bundle bundle = new Bundle();
        public ArrayList<HeaderInfo> headers;
        public StoryViewListener listener;
        public StoryView dialog;

        public Builder(FragmentManager manager) {
            this.manager = manager;
        }

        public Builder setStoriesList(ArrayList<MyStory> stories) {
            bundle.putParcelableArrayList("IMAGES", stories);
            return this;
        }

        public Builder setStoryDuration(long duration) {
            bundle.putLong("DURATION", duration);
            return this;
        }

        public Builder setHeadingList(ArrayList<HeaderInfo> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setStoryDialogCallback(StoryViewListener listener) {
            this.listener = listener;
            return this;
        }

        public StoryView build() {
            dialog = new StoryView();
            dialog.setArguments(bundle);
            dialog.manager = manager;
            dialog.headers = headers;
            dialog.listener = listener;
            return dialog;
        }
    }
}
