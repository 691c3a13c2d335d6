// Stand-in for the story viewer of the library com.news.storyview, which Maven Central does not
// serve. It lists the slides' descriptions in a plain dialog; tapping one reports its position to
// the listener. It loads no images and does no network.
package com.news.storyview;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.news.storyview.dataClasses.HeaderInfo;
import com.news.storyview.dataClasses.MyStory;

import java.util.ArrayList;

import callbacks.ProgressListener;

public class StoryView extends DialogFragment {

    public FragmentManager manager;
    public ArrayList<HeaderInfo> headers;
    public ProgressListener listener;
    /** The slides' playback; null while no timed slides run. */
    public MediaStoryViewModel mediaStoryViewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<MyStory> stories = requireArguments().getParcelableArrayList("IMAGES");
        String[] titles = new String[stories == null ? 0 : stories.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(stories.get(i).description);
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(titles, (dialog, which) -> {
                    if (listener != null) {
                        listener.onProgress(which);
                    }
                })
                .create();
    }

    public void show() {
        show(manager, "StoryView");
    }

    /** Collects the slides ("IMAGES"), their duration ("DURATION"), headers and listener. */
    public static class Builder {
        public final FragmentManager manager;
        public final Bundle bundle = new Bundle();
        public ArrayList<HeaderInfo> headers;
        public ProgressListener listener;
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

        public Builder setStoryDialogCallback(ProgressListener listener) {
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
