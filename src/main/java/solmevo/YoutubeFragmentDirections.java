/*
 * Describes the navigation action from the YouTube list screen to its detail screen. The action
 * carries an optional video item and an optional playlist item. ActionToYoutubeDetail supplies a
 * fixed action id and packs both items into a Bundle under the keys youtubeItem and
 * youtubePlaylistItem. Equality and hashing depend only on those two items. The Companion holds no
 * state.
 */
package solmevo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class YoutubeFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class ActionToYoutubeDetail implements NavDirections {

        public final YoutubeVideoItem videoItem;
        public final YoutubePlaylistItem playlistItem;

        public final int actionId;

        public ActionToYoutubeDetail(YoutubeVideoItem videoItem, YoutubePlaylistItem playlistItem) {
            this.videoItem = videoItem;
            this.playlistItem = playlistItem;
            // Every instance gets this same resource id, which is why equals and hashCode can
            // ignore it.
            this.actionId = R.id.action_fragmentYoutube_to_fragmentYoutubeDetail;
        }

        /**
         * Mask bit 1 replaces videoItem with null and bit 2 replaces playlistItem with null. For
         * example, mask 3 nulls both, which is what the no-argument constructor passes.
         */
        public ActionToYoutubeDetail(YoutubeVideoItem videoItem, YoutubePlaylistItem playlistItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : videoItem, (mask & 2) != 0 ? null : playlistItem);
        }

        public ActionToYoutubeDetail() {
            this(null, null, 3, null);
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            Parcelable videoItem = this.videoItem;
            // The class-literal checks give the same answer on every call. Because the field is
            // assigned to a Parcelable variable, the first branch is the one taken. A null item is
            // still written under its key.
            if (Parcelable.class.isAssignableFrom(YoutubeVideoItem.class)) {
                bundle.putParcelable("youtubeItem", videoItem);
            } else if (Serializable.class.isAssignableFrom(YoutubeVideoItem.class)) {
                bundle.putSerializable("youtubeItem", (Serializable) videoItem);
            }
            Parcelable playlistItem = this.playlistItem;
            // Same rule as the video item: the playlist item is stored as a Parcelable, including
            // when it is null.
            if (Parcelable.class.isAssignableFrom(YoutubePlaylistItem.class)) {
                bundle.putParcelable("youtubePlaylistItem", playlistItem);
            } else if (Serializable.class.isAssignableFrom(YoutubePlaylistItem.class)) {
                bundle.putSerializable("youtubePlaylistItem", (Serializable) playlistItem);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToYoutubeDetail)) {
                return false;
            }
            ActionToYoutubeDetail actionToYoutubeDetail = (ActionToYoutubeDetail) other;
            // Both comparisons go through Intrinsics.areEqual, which treats two nulls as equal. So
            // two actions carrying nothing compare equal.
            if (!Intrinsics.areEqual(this.videoItem, actionToYoutubeDetail.videoItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.playlistItem, actionToYoutubeDetail.playlistItem);
        }

        public int hashCode() {
            // A null item counts as 0. For example, a video hash of 2 and a playlist hash of 5
            // give 2 * 31 + 5 = 67.
            int hashCode = (this.videoItem != null ? this.videoItem.hashCode() : 0) * 31;
            return (this.playlistItem != null ? this.playlistItem.hashCode() : 0) + hashCode;
        }

        public String toString() {
            return "ActionFragmentYoutubeToFragmentYoutubeDetail(youtubeItem=" + this.videoItem + ", youtubePlaylistItem=" + this.playlistItem + ')';
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
