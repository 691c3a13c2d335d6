/*
 * A single click listener shared by many screens. The action code set at construction picks the
 * branch that runs. The target must be the type that branch casts to, or the click throws
 * ClassCastException. Codes 0 to 10 each serve one screen: search input, story view, no-internet
 * sheet, news and video detail sheets, web view, news and video lists, and topics. Every other
 * value goes to the settings branch. Each branch works only through the target's own fields and
 * methods, and the listener keeps no state between clicks.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.news.storyview.StoryView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Id;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.ResourceId;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetNoInternet;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailFragmentDirections;
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube;
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail;
import com.ellevo.urdu.ui.fragments.onBoarding.topics.FragmentTopics;
import com.ellevo.urdu.ui.fragments.settings.FragmentSettings;

import app.binding.NewsDetailBinding;
import app.binding.SettingsBinding;

import dialogs.PositiveButtonListener;
import listeners.WordpressItemListener;
import preferences.AppPreferences;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Typed as Object because one listener class serves unrelated screens; its runtime type must
     * match the branch chosen by action.
     */
    public final Object target;
    /**
     * Only 0 to 10 have their own branches; negative or larger values all reach the default
     * settings branch.
     */
    public final int action;

    public ClickActionListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: { // clears the search text
                final SearchInput searchInput = (SearchInput) target;

                // With no input view the branch does nothing, and the search is not hidden either.
                if (searchInput.input != null) {
                    final Editable searchText = searchInput.input.getText();

                    if (searchText != null) {
                        searchText.clear();
                    }
                    // The text is cleared before the search is hidden, so the hidden field is
                    // already empty.
                    searchInput.hideSearch();
                }
                break;
            }

            case 1: { // dismisses the story view
                StoryView storyView = (StoryView) target;

                storyView.dismissAllowingStateLoss();
                break;
            }

            case 2: { // dismisses the sheet when connected, else shows a no-internet snackbar
                BottomSheetNoInternet bottomSheetNoInternet = (BottomSheetNoInternet) target;

                // The connection state is read fresh on every click, so a retry after reconnecting
                // dismisses the sheet.
                if (bottomSheetNoInternet.diComponent.getValue().getContextManager().isConnected()) {
                    bottomSheetNoInternet.dismiss();
                    // The dismiss callback is optional and runs only after dismiss() has been
                    // requested.
                    kotlin.jvm.functions.Function0<kotlin.Unit> action = bottomSheetNoInternet.getOnDismissAction();
                    if (action != null) {
                        action.invoke();
                    }
                } else {

                    ViewDataBinding binding = bottomSheetNoInternet.binding;

                    View view = binding.getRoot();

                    // The message comes from string resources, so it follows the device locale.
                    String msg = view.getResources().getString(R.string.no_internet_connection);
                    int duration = Snackbar.LENGTH_SHORT;

                    Snackbar snackbar = Snackbar.make(view, msg, duration);

                    /* Anchors the snackbar to the root view */
                    // The previous anchor's listeners are released before being replaced, so the
                    // old anchor leaves nothing behind.
                    // The attach-state listener is added in every case; the layout listener only
                    // while the view is attached to a window.
                    snackbar.setAnchorView(view);

                    snackbar.show();
                }
                break;
            }

            case 3: { // marks the news item as favourite and dismisses the sheet
                BottomSheetWordpressDetail bottomSheetWordpressDetail = (BottomSheetWordpressDetail) target;

                NewsDetailBinding binding = bottomSheetWordpressDetail.getBinding();

                // The icon changes even when there is no listener to record the favourite.
                binding.saveNewsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0);

                // getItemListener() is called twice, once for the check and once for the call, so
                // it must return the same listener each time.
                if (bottomSheetWordpressDetail.getItemListener() != null) {
                    WordpressItemListener wordpressItemListener = bottomSheetWordpressDetail.getItemListener();

                    WPItem wpItem = bottomSheetWordpressDetail.getNewsItem();

                    wordpressItemListener.onSaveItem(wpItem);
                }
                // The sheet closes whether or not a listener recorded the save.
                bottomSheetWordpressDetail.dismiss();
                break;
            }

            case 4: { // dismisses the sheet and mails the video details
                BottomSheetYoutubeDetail bottomSheetYoutubeDetail = (BottomSheetYoutubeDetail) target;

                // Dismissal comes first, so the context is read after dismiss() has run.
                bottomSheetYoutubeDetail.dismiss();

                // The video item and the playlist item are checked separately; each one that is
                // non-null builds and sends its own message.
                YoutubeVideoItem videoItem = bottomSheetYoutubeDetail.videoItem;
                if (videoItem != null) {
                    // A null context, for example after the fragment has detached, skips the
                    // message without any notice.
                    Context context = bottomSheetYoutubeDetail.getContext();

                    if (context != null) {
                        Snippet snippet = videoItem.getSnippet();
                        Id id = videoItem.getId();
                        // Missing parts print as the text null, because string concatenation turns
                        // a null reference into "null"; with no snippet the line reads "Title:
                        // null".
                        String emailText = "\n\n\n" +
                                "Title: " +
                                (snippet != null ? snippet.getTitle() : null) + "\n" +
                                "Author Name: " +
                                (snippet != null ? snippet.getChannelTitle() : null) + "\n" +
                                "Author ID: " +
                                (snippet != null ? snippet.getChannelId() : null) + "\n" +
                                "Video ID: " +
                                (id != null ? id.getVideoId() : null) + "\n";

                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("message/rfc822");
                        // EXTRA_EMAIL expects a String array, even for a single recipient.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                new String[]{context.getResources().getString(R.string.app_email)});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);

                        // Thrown when no installed app accepts ACTION_SEND with message/rfc822.
                        // The toast appears only if getView() is non-null.
                        try {
                            context.startActivity(emailIntent);
                        } catch (ActivityNotFoundException exception) {
                            View view = bottomSheetYoutubeDetail.getView();
                            if (view != null) {
                                Toast.makeText(view.getContext(),
                                        "There are no email clients installed.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                YoutubePlaylistItem playlistItem = bottomSheetYoutubeDetail.playlistItem;
                if (playlistItem != null) {
                    Context context = bottomSheetYoutubeDetail.getContext();

                    if (context != null) {
                        com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet snippet = playlistItem.getSnippet();
                        // A playlist entry takes its video id from the snippet's resourceId,
                        // unlike a video item, which uses getId().
                        ResourceId resourceId = snippet != null ? snippet.getResourceId() : null;
                        String emailText = "\n\n\n" +
                                "Title: " +
                                (snippet != null ? snippet.getTitle() : null) + "\n" +
                                "Author Name: " +
                                (snippet != null ? snippet.getChannelTitle() : null) + "\n" +
                                "Author ID: " +
                                (snippet != null ? snippet.getChannelId() : null) + "\n" +
                                "Video ID: " +
                                (resourceId != null ? resourceId.getVideoId() : null) + "\n";

                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                new String[]{context.getResources().getString(R.string.app_email)});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);

                        // The same fallback applies: with no mail app, a toast appears only if the
                        // sheet still has a view.
                        try {
                            context.startActivity(emailIntent);
                        } catch (ActivityNotFoundException exception) {
                            View view = bottomSheetYoutubeDetail.getView();
                            if (view != null) {
                                Toast.makeText(view.getContext(),
                                        "There are no email clients installed.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                break;
            }

            case 5: { // toggles the dislike of the wp item
                FragmentWebView fragmentWebView = (FragmentWebView) target;

                // With no wpItem the click is ignored.
                if (fragmentWebView.wpItem != null) {
                    /* A liked item gets its like updated first */

                    if (fragmentWebView.wpItem.isLike) {
                        fragmentWebView.updateLike(true);
                    }

                    WPItem wpItem = fragmentWebView.wpItem;
                    // The flag flips before updateDislike runs, so updateDislike sees the new
                    // value: false becomes true and true becomes false.
                    wpItem.isDisLike = !fragmentWebView.wpItem.isDisLike;
                    fragmentWebView.updateDislike(false);
                }
                break;
            }

            case 6: { // refreshes the wordpress fragment
                FragmentWordpress fragmentWordpress = (FragmentWordpress) target;

                fragmentWordpress.refresh();
                break;
            }

            case 7: { // to navigate from newsDetail to webView
                FragmentWordpressDetail fragmentWordpressDetail = (FragmentWordpressDetail) target;

                // Both navigation values come from the fragment's own arguments and are passed on
                // unchanged to the web view destination.
                WPItem detailItem = fragmentWordpressDetail.getNavArgs().wpItem;
                String completeUrl = fragmentWordpressDetail.getNavArgs().completeUrl;

                WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWebView directions = new WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWebView(completeUrl, detailItem);

                // The current destination id is passed along with the directions.
                FragmentExtensions.navigateToDirections(fragmentWordpressDetail, R.id.fragmentWordpressDetail, directions);
                break;
            }

            case 8: { // pops back from FragmentYoutube
                FragmentYoutube fragmentYoutube = (FragmentYoutube) target;

                // The fragment's own destination id is passed as the point to pop from.
                FragmentExtensions.popFrom(R.id.fragmentYoutube, fragmentYoutube);
                break;
            }

            case 9: { // to share item from youtubeDetailItem
                FragmentYoutubeDetail fragmentYoutubeDetail = (FragmentYoutubeDetail) target;

                /* Title of the video, else of the playlist item */
                YoutubeVideoItem videoItem = fragmentYoutubeDetail.getArgs().videoItem;
                Snippet snippet;
                String title;
                // The title comes from the video snippet only when the item, its snippet and its
                // title are all non-null. Otherwise the playlist snippet's title is used, or ""
                // when that is missing too. Example: a video item whose title is null falls back
                // to the playlist title.
                if (videoItem == null || (snippet = videoItem.getSnippet()) == null || (title = snippet.getTitle()) == null) {
                    YoutubePlaylistItem playlistItem = fragmentYoutubeDetail.getArgs().playlistItem;
                    com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet playlistSnippet;
                    if (playlistItem != null && (playlistSnippet = playlistItem.getSnippet()) != null) {
                        title = playlistSnippet.getTitle();
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                }

                /* Video id of the video, else of the playlist item */
                YoutubeVideoItem linkVideoItem = fragmentYoutubeDetail.getArgs().videoItem;
                Id id;
                String videoId;
                // The video id follows the same order: the video item's id first, then the
                // playlist snippet's resourceId, and otherwise null.
                if (linkVideoItem == null || (id = linkVideoItem.getId()) == null || (videoId = id.getVideoId()) == null) {
                    YoutubePlaylistItem playlistItem = fragmentYoutubeDetail.getArgs().playlistItem;
                    if (playlistItem != null) {
                        com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet playlistSnippet = playlistItem.getSnippet();
                        if (playlistSnippet != null) {
                            ResourceId resourceId = playlistSnippet.getResourceId();
                            if (resourceId != null) {
                                videoId = resourceId.getVideoId();
                            } else {
                                videoId = null;
                            }
                        } else {
                            videoId = null;
                        }
                    } else {
                        videoId = null;
                    }
                }
                // The share link is the fixed watch URL prefix followed by the chosen video id.
                com.ellevo.urdu.helper.ShareHelper.share(fragmentYoutubeDetail, title, "https://www.youtube.com/watch?v=" + videoId);
                break;
            }

            case 10: { // populates the topic chips again
                FragmentTopics fragmentTopics = (FragmentTopics) target;

                // The chips are rebuilt on each click.
                fragmentTopics.populateChips(true);
                break;
            }

            default: { // saves the Material You preference and asks for a restart
                FragmentSettings fragmentSettings = (FragmentSettings) target;

                /* Save changes to preference first */
                AppPreferences appPreferenceRef = fragmentSettings.getDiComponent().getDataStore();
                // The stored value is the inverse of the switch's current checked state: a checked
                // switch saves false.
                boolean enabled = !fragmentSettings.getBinding().materialYouSwitch.isChecked();
                SharedPreferences.Editor editor = appPreferenceRef.sharedPreferences.edit();
                editor.putBoolean(appPreferenceRef.materialYouKey, enabled);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, without reporting a result.
                editor.apply();

                /* Show alert dialogue afterwards */
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragmentSettings.requireContext());
                builder.setTitle("Material You Colors");
                String message = "Please Restart the App manually to make changes\n\n" +
                        "App will follow phone theme colors for android 12 & above devices";
                builder.setMessage(message);
                // The Ok button's handling is left to PositiveButtonListener.
                PositiveButtonListener listener = new PositiveButtonListener();
                builder.setPositiveButton("Ok", listener);

                builder.show();
                break;
            }
        }
    }
}
