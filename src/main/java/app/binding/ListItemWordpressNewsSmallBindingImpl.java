/*
 * Binds a news row from a WPItem. The thumbnail, author, date, title and view count come from
 * item, while the serial label takes its visibility from item and its text from position. Each
 * setter ORs one bit into mDirtyFlags under the lock and requests a rebind, and executeBindings
 * snapshots the bits and updates only the view groups whose mask they hit. Four listeners,
 * attached on a full rebind, route clicks back here: the root layout to onClick(), and the author,
 * more and share views to onClick(int), which calls the matching NewsActionListener method.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import callback.BindingClickListener;
import callback.LayoutClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import listeners.NewsActionListener;
import com.ellevo.urdu.helper.adapters.binding.TextBindingAdapter;

/**
 * Binds one WPItem row. Flag bits: 0x1 item, 0x2 position, 0x4 actionListener, 0x8 title, and 0x10
 * for a full rebind that also attaches the click listeners.
 */
public final class ListItemWordpressNewsSmallBindingImpl extends ListItemWordpressNewsSmallBinding implements BindingClickListener.ClickCallback, LayoutClickListener.LayoutClickHandler {
    /**
     * Only the play icon is found by id. It fills slot 9, the last of the 10 slots, and is passed
     * as the last super argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The other views are found through their binding tags. This map is passed to mapBindings,
        // together with the slot count of 10, in the public constructor.
        sViewsWithIds.put(R.id.siv_play_List_Item_Wordpress_News, 9);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Callback ids: 1 is the root layout, 2 the author name, 3 the more icon and 4 the share icon.
     * The pairing with views is made in executeBindings.
     */
    public final BindingClickListener mCallback4;
    public final BindingClickListener mCallback2;
    public final BindingClickListener mCallback3;
    public final LayoutClickListener mCallback1;
    /**
     * Starts with every bit set, until the constructor's invalidateAll() call replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ListItemWordpressNewsSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: 0 is the root, 1 to 8 are the tagged views and 9 is the play icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ListItemWordpressNewsSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageFilterView) bindings[1]
            , (ImageFilterView) bindings[7]
            , (ImageFilterView) bindings[8]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (ImageFilterView) bindings[9]
            );
        // Clears the tags of the tagged views once they are captured. The play icon, found by id,
        // is left unchanged.
        this.imageView.setTag(null);
        this.moreIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorNameText.setTag(null);
        this.serialText.setTag(null);
        this.dateView.setTag(null);
        this.titleText.setTag(null);
        this.viewsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 to 4 must match the cases in onClick(int).
        this.mCallback4 = new BindingClickListener(this, 4);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 3);
        // The root gets a LayoutClickListener rather than a BindingClickListener. It pairs with
        // the no-argument onClick() that this class implements for
        // LayoutClickListener.LayoutClickHandler.
        this.mCallback1 = new LayoutClickListener(this, 1);
        // Runs last, after all four listeners exist, because the full rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the setters use to write the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // 0x10 requests a full rebind, including the click listeners
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // executeBindings() never draws the title. It is read only when the author or action click fires.
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setItem(WPItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 refreshes every item-driven view and the serial visibility on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setActionListener(NewsActionListener Callback) {
        this.actionListener = Callback;
        synchronized (this) {
            // No view depends on the listener, so this bit only marks the binding as pending.
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 0x2 re-renders only the serial text.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case reads the fields at click time, so listeners attached once still see the
        // latest values. With no callback set, a click does nothing. The item is passed even when
        // null.
        switch(sourceId) {
            // Source id 2 is the author name view, and its click calls onNavigate with the item
            // and the title variable. An id other than 2, 3 or 4 matches no case and does nothing.
            case 2: {
                WPItem Item = this.item;
                NewsActionListener Callback = this.actionListener;
                String Title = this.title;
                if (Callback != null) {
                    Callback.onNavigate(Item, Title);
                }
                break;
            }
            // Source id 3 is the more icon, which opens the detail sheet for the item.
            case 3: {
                WPItem Item = this.item;
                NewsActionListener Callback = this.actionListener;
                String Title = this.title;
                if (Callback != null) {
                    Callback.onOpenDetailSheet(Item, Title);
                }
                break;
            }
            // Source id 4 is the share icon. Unlike ids 2 and 3, it does not pass the title.
            case 4: {
                WPItem Item = this.item;
                NewsActionListener Callback = this.actionListener;
                if (Callback != null) {
                    Callback.onShare(Item);
                }
                break;
            }
        }
    }
    @Override
    public final void onClick() {
        // Handles a click on the root layout: if actionListener is set, it opens the post for the
        // current item, which may be null.
        WPItem Item = this.item;
        NewsActionListener Callback = this.actionListener;
        if (Callback != null) {
            Callback.onOpenPost(Item);
        }
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding re-marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WPItem item = this.item;
        Integer position = this.position;
        String field_title = null;
        String field_thumbnail_img = null;
        String field_my_views = null;
        String field_date_gmt = null;
        String field_author_name = null;
        // These defaults apply when item is null. showSerial stays false, so the serial label is
        // hidden.
        boolean field_flag_showSerial = false;
        int serialVisibility = 0;
        String trimmedAuthorName = null;
        String positionText = null;
        // 0x11 means the item changed or a full rebind was asked for.
        if ((dirtyFlags & 0x11L) != 0) {
            // read item
            if (item != null) {
                field_title = item.getTitle();
                field_thumbnail_img = item.getThumbnail_img();
                field_flag_showSerial = item.showSerial;
                field_my_views = item.getMy_views();
                field_author_name = item.getAuthor_name();
                field_date_gmt = item.getDate_gmt();
            }
            dirtyFlags |= field_flag_showSerial ? 0x40L : 0x20L;
            // serial number is shown only when the item asks for it
            serialVisibility = field_flag_showSerial ? View.VISIBLE : View.GONE;
            // Surrounding whitespace is trimmed, and a null name stays null.
            trimmedAuthorName = field_author_name != null ? field_author_name.trim() : null;
        }
        // 0x12 is position (0x2) or a full rebind (0x10). An item change alone does not recompute
        // the label.
        if ((dirtyFlags & 0x12L) != 0) {
            // A null position shows as "0.". A position of 3 shows as "3.".
            positionText = String.valueOf(position == null ? 0 : position.intValue()) + ".";
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null item passes a null url, author, date, title and view count, so all
            // item-driven views are reset together.
            ImageBindingAdapterKt.setImageFromUrl(this.imageView, field_thumbnail_img, null, false);
            TextBindingAdapter.setText(this.authorNameText, trimmedAuthorName);
            this.serialText.setVisibility(serialVisibility);
            // The date, title and view count go through DateBindingAdapter, while the author name
            // uses TextBindingAdapter.
            DateBindingAdapter.setDate(this.dateView, field_date_gmt);
            DateBindingAdapter.setTitleText(this.titleText, field_title);
            DateBindingAdapter.setText(this.viewsText, field_my_views);
        }
        // Listeners are attached only on a full rebind. They are final and read the fields at
        // click time, so a new item does not need new listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.moreIcon.setOnClickListener(this.mCallback3);
            this.shareIcon.setOnClickListener(this.mCallback4);
            // The root listener is set through ClickBindingAdapter instead of calling
            // setOnClickListener directly.
            ClickBindingAdapter.setClickListener(this.rootLayout, this.mCallback1);
            this.authorNameText.setOnClickListener(this.mCallback2);
        }
        // serialText gets its visibility from the item and its text from the position, so either
        // change updates it.
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.serialText, positionText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
