// Stand-in for com.news.storyview.dataClasses.HeaderInfo of the story viewer library, which Maven
// Central does not serve: the header of one slide (title, subtitle, title icon URL).
package com.news.storyview.dataClasses;

public class HeaderInfo {
    public final String title;
    public final String subtitle;
    public final String titleIconUrl;

    public HeaderInfo(String title, String subtitle, String titleIconUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.titleIconUrl = titleIconUrl;
    }
}
