// Stand-in for com.news.storyview.dataClasses.MyStory of the story viewer library, which Maven
// Central does not serve: one slide (image URL, date, description).
package com.news.storyview.dataClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MyStory implements Parcelable {
    public final String image;
    public final Date date;
    public final String description;

    public MyStory(String url, Date date, String description) {
        this.image = url;
        this.date = date;
        this.description = description;
    }

    protected MyStory(Parcel in) {
        image = in.readString();
        long time = in.readLong();
        date = time == -1L ? null : new Date(time);
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeLong(date == null ? -1L : date.getTime());
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyStory> CREATOR = new Creator<MyStory>() {
        @Override
        public MyStory createFromParcel(Parcel in) {
            return new MyStory(in);
        }

        @Override
        public MyStory[] newArray(int size) {
            return new MyStory[size];
        }
    };
}
