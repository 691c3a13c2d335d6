// Stand-in for the story viewer library's (com.news.storyview) slide image view, which Maven
// Central does not serve: a plain image view that the slide's image is loaded into.
package com.news.storyview.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DynamicImageView extends AppCompatImageView {

    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
