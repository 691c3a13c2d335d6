/*
 * Navigation arguments for a WordPress screen. They hold an optional news item, a browsing type
 * that defaults to NORMAL, and a URL that defaults to empty. fromBundle reads each key that is
 * present and applies the defaults for keys that are absent. It rejects explicit nulls for the
 * browsing type and URL, which are non-null. equals and hashCode use all three fields.
 */
package ui.wordpress.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WordpressFragmentArgs implements NavArgs {
    public static final Companion companion = new Companion(null);

    public final WPItem wordpressNewsItem;
    public final WordpressBrowsingType caseType;
    public final String completeUrl;

    /**
     * caseType and completeUrl must be non-null, or the checks throw. wordpressNewsItem may be
     * null.
     */
    public WordpressFragmentArgs(WPItem wordpressNewsItem, WordpressBrowsingType caseType, String completeUrl) {
        Intrinsics.checkNotNullParameter(caseType, "caseType");
        Intrinsics.checkNotNullParameter(completeUrl, "completeUrl");
        this.wordpressNewsItem = wordpressNewsItem;
        this.caseType = caseType;
        this.completeUrl = completeUrl;
    }

    /**
     * Each mask bit replaces one argument with its default: 1 gives a null item, 2 gives NORMAL,
     * and 4 gives an empty URL. For example, mask 6 keeps the given item and defaults the other
     * two.
     */
    public WordpressFragmentArgs(WPItem wordpressNewsItem, WordpressBrowsingType caseType, String completeUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : wordpressNewsItem, (mask & 2) != 0 ? WordpressBrowsingType.NORMAL : caseType, (mask & 4) != 0 ? "" : completeUrl);
    }

    public WordpressFragmentArgs() {
        // Mask 7 sets all three bits, so the nulls passed here never reach the non-null checks.
        this(null, null, null, 7, null);
    }

    public static final WordpressFragmentArgs fromBundle(Bundle bundle) {
        companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the bundle unmarshal the app's Parcelable classes when
        // values are read.
        bundle.setClassLoader(WordpressFragmentArgs.class.getClassLoader());
        WPItem wpItem;
        if (bundle.containsKey("wordpressNewsItem")) {
            // The stored value is cast only if WPItem implements Parcelable or Serializable;
            // otherwise this throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(WPItem.class) || Serializable.class.isAssignableFrom(WPItem.class)) {
                wpItem = (WPItem) bundle.get("wordpressNewsItem");
            } else {
                throw new UnsupportedOperationException(WPItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key gives a null item. A key present with a null value is also accepted,
            // unlike the other two fields.
            wpItem = null;
        }
        WordpressBrowsingType wordpressBrowsingType;
        if (bundle.containsKey("caseType")) {
            if (Parcelable.class.isAssignableFrom(WordpressBrowsingType.class) || Serializable.class.isAssignableFrom(WordpressBrowsingType.class)) {
                wordpressBrowsingType = (WordpressBrowsingType) bundle.get("caseType");
                // A present but null value throws; only an absent key falls back to NORMAL.
                if (wordpressBrowsingType == null) {
                    throw new IllegalArgumentException("Argument \"caseType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(WordpressBrowsingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            wordpressBrowsingType = WordpressBrowsingType.NORMAL;
        }
        String completeUrl;
        if (bundle.containsKey("completeUrl")) {
            completeUrl = bundle.getString("completeUrl");
            if (completeUrl == null) {
                // As with caseType, a null URL is an error only when the key is present; an absent
                // key gives an empty URL.
                throw new IllegalArgumentException("Argument \"completeUrl\" is marked as non-null but was passed a null value.");
            }
        } else {
            completeUrl = "";
        }
        return new WordpressFragmentArgs(wpItem, wordpressBrowsingType, completeUrl);
    }

    @Override
    public String toString() {
        return new StringBuilder("FragmentWordpressArgs(wordpressNewsItem=").append(wordpressNewsItem).append(", caseType=")
                .append(caseType).append(", completeUrl=").append(completeUrl).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordpressFragmentArgs)) {
            return false;
        }
        WordpressFragmentArgs other = (WordpressFragmentArgs) o;
        if (!Intrinsics.areEqual(wordpressNewsItem, other.wordpressNewsItem)) {
            return false;
        }
        // Enum values are compared by identity.
        if (caseType != other.caseType) {
            return false;
        }
        if (!Intrinsics.areEqual(completeUrl, other.completeUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = wordpressNewsItem == null ? 0 : wordpressNewsItem.hashCode();
        // The result is 31 times (31 times the item hash plus the caseType hash), plus the URL
        // hash. A null item counts as 0, giving 31 times the caseType hash plus the URL hash.
        // caseType and completeUrl cannot be null here because the constructor checks them.
        return this.completeUrl.hashCode() + ((this.caseType.hashCode() + (hashCode * 31)) * 31);
    }

    /**
     * Holds nothing. Its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
