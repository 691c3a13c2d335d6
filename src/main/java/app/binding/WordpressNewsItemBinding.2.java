package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import adapters.DateBindingAdapter;
import callback.BindingClickListener;
import callback.LayoutClickListener;
import listeners.NewsActionListener;

/**
 * Binds a WPItem row together with its position, bookmark state and summary, and dispatches its
 * four clicks to a NewsActionListener.
 */
public final class WordpressNewsItemBinding extends WordPressNewsItemBinding implements BindingClickListener.ClickCallback, LayoutClickListener.LayoutClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1..12 hold the bound views and these ids fill 13..15, giving 16 slots with the
        // root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_play_List_Item_Wordpress_News, 13);
        sViewsWithIds.put(R.id.mtv_content_List_Item_Wordpress_News, 14);
        sViewsWithIds.put(R.id.linearLayout_buttons, 15);
    }

    // views
    public final ConstraintLayout mboundView0;
    /**
     * The ids passed below do not follow the field suffixes: mCallback1 carries 3 (more),
     * mCallback3 carries 2 (read more), mCallback4 carries 4 (share) and mCallback2 carries 1 (row
     * click). onClick switches on these ids.
     */
    public final BindingClickListener mCallback1;
    public final BindingClickListener mCallback4;
    public final LayoutClickListener mCallback2;
    public final BindingClickListener mCallback3;

    public WordpressNewsItemBinding(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private WordpressNewsItemBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            ((ImageFilterView) bindings[4])
            , ((ImageFilterView) bindings[10])
            , ((ImageFilterView) bindings[1])
            , ((ImageFilterView) bindings[9])
            , ((ImageFilterView) bindings[12])
            , ((ImageFilterView) bindings[11])
            , ((MaterialTextView) bindings[5])
            , ((MaterialTextView) bindings[2])
            , ((MaterialTextView) bindings[7])
            , ((MaterialTextView) bindings[3])
            , ((MaterialTextView) bindings[8])
            , ((ImageFilterView) bindings[13])
            , ((View) bindings[6])
            );
        this.ivAuthorImage.setTag(null);
        this.ivDislike.setTag(null);
        this.ivFeaturedImage.setTag(null);
        this.ivLike.setTag(null);
        this.ivShare.setTag(null);
        this.ivMore.setTag(null);
        // The row root gets the layout click listener that ends in onItemClick().
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvSerial.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViews.setTag(null);
        this.viewReadMore.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new LayoutClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 2);
        // The listeners are created before h(), so they are already set whenever a pass holding
        // bit 0x20 attaches them.
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                // Bits: 0x1 item, 0x2 position, 0x4 bookmarked, 0x8 listener, 0x10 summary, 0x20
                // initial pass. No view update in d() depends on 0x8 or 0x10.
                mDirtyFlags = 0x20L;
        }
        k();
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setSummary(String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // Summary is only read when share or read more is clicked, so setting it changes no
            // view.
            mDirtyFlags |= 0x10L;
        }
        c();
        k();
    }
    @Override
    public final void setItem(WPItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        c();
        k();
    }
    @Override
    public final void setListener(NewsActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener is read at click time, so replacing it needs no re-attach of click
            // handlers.
            mDirtyFlags |= 0x8L;
        }
        c();
        k();
    }
    @Override
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        c();
        k();
    }
    @Override
    public final void setBookmarked(Boolean Bookmarked) {
        this.mBookmarked = Bookmarked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        c();
        k();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by a concurrent setter
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WPItem item = mItem;
        java.lang.Integer Position = mPosition;
        java.lang.Boolean Bookmarked = mBookmarked;
        java.lang.String itemGetMyViews = null;
        boolean itemIsLike = false;
        java.lang.String itemGetDateGmt = null;
        boolean itemIsDisLike = false;
        java.lang.String itemGetFeaturedImg = null;
        java.lang.String itemGetAuthorImg = null;
        java.lang.String itemGetTitle = null;
        boolean itemShowSerial = false;
        java.lang.String itemGetAuthorName = null;
        java.lang.String itemGetAuthorNameTrim = null;
        Drawable itemIsLikeDrawable = null;
        Drawable itemIsDisLikeDrawable = null;
        int itemShowSerialInt0Int8 = 0;
        java.lang.String StringValueOfPosition = null;
        boolean BookmarkedUnboxed = false;
        int BookmarkedInt0Int8 = 0;

        // Mask 0x21 means the item changed or this is the initial pass. A null item leaves the
        // text null and the flags false.
        if ((dirtyFlags & 0x21L) != 0) {



                if (item != null) {
                    // read item.my_views
                    itemGetMyViews = item.getMy_views();
                    // read item.isLike
                    itemIsLike = item.isLike;
                    // read item.date_gmt
                    itemGetDateGmt = item.getDate_gmt();
                    // read item.isDisLike
                    itemIsDisLike = item.isDisLike;
                    // read item.featured_img
                    itemGetFeaturedImg = item.getFeatured_img();
                    // read item.author_img
                    itemGetAuthorImg = item.getAuthor_img();
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.showSerial
                    itemShowSerial = item.showSerial;
                    // read item.author_name
                    itemGetAuthorName = item.getAuthor_name();
                }


            // isLike picks ic_like_filled or ic_like, and isDisLike picks the filled or outline
            // dislike icon. showSerial picks 0 (View.VISIBLE) or 8 (View.GONE) for the serial.
            if((dirtyFlags & 0x21L) != 0) {
                if(itemIsLike) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(itemIsDisLike) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(itemShowSerial) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (item.isLike) ? (ic_like_filled) : (ic_like)
                itemIsLikeDrawable = g.a_2.a(ivLike.getContext(), ((itemIsLike) ? (R.drawable.ic_like_filled) : (R.drawable.ic_like)));
                // read (item.isDisLike) ? (ic_dislike_filled) : (ic_dislike)
                itemIsDisLikeDrawable = g.a_2.a(ivDislike.getContext(), ((itemIsDisLike) ? (R.drawable.ic_dislike_filled) : (R.drawable.ic_dislike)));
                // read (item.showSerial) ? (0) : (8)
                itemShowSerialInt0Int8 = ((itemShowSerial) ? (0) : (8));
                // read (item.author_name) != (null) ? (item.author_name.trim()) : (null)
                itemGetAuthorNameTrim = ((itemGetAuthorName) != (null) ? (itemGetAuthorName.trim()) : (null));
        }
        // Mask 0x22 means the position changed or this is the initial pass. A null position shows
        // "0"; position 5 shows "5".
        if ((dirtyFlags & 0x22L) != 0) {

                // read String.valueOf(position), 0 when position is null
                StringValueOfPosition = String.valueOf(((Position) == (null) ? (0) : (Position.intValue())));
        }
        // A null bookmarked value counts as false, which gives 8 (View.GONE) and hides both the
        // like and dislike icons.
        if ((dirtyFlags & 0x24L) != 0) {

                // read bookmarked, false when bookmarked is null
                BookmarkedUnboxed = ((Bookmarked) == (null) ? (false) : (Bookmarked.booleanValue()));
            if((dirtyFlags & 0x24L) != 0) {
                if(BookmarkedUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (bookmarked) ? (0) : (8)
                BookmarkedInt0Int8 = ((BookmarkedUnboxed) ? (0) : (8));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ImageBindingAdapterKt.setImageFromUrl(this.ivAuthorImage, itemGetAuthorImg, null, false);
            this.ivDislike.setImageDrawable(itemIsDisLikeDrawable);
            ImageBindingAdapterKt.setImageFromUrl(this.ivFeaturedImage, itemGetFeaturedImg, null, false);
            this.ivLike.setImageDrawable(itemIsLikeDrawable);
            // The author name is trimmed before display; a null name stays null.
            y0.a_2.b(this.tvAuthorName, itemGetAuthorNameTrim);
            this.tvSerial.setVisibility(itemShowSerialInt0Int8);
            DateBindingAdapter.setDate(this.tvDate, itemGetDateGmt);
            DateBindingAdapter.setTitle(this.tvTitle, itemGetTitle);
            DateBindingAdapter.setText(this.tvViews, itemGetMyViews);
        }
        // Bookmark state controls whether like and dislike are shown, and the item controls which
        // drawable they carry. The two are updated independently.
        if ((dirtyFlags & 0x24L) != 0) {

            this.ivDislike.setVisibility(BookmarkedInt0Int8);
            this.ivLike.setVisibility(BookmarkedInt0Int8);
        }
        // Click handlers are attached only on the initial pass, because they read the current
        // fields when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivShare.setOnClickListener(mCallback4);
            this.ivMore.setOnClickListener(mCallback1);
            ClickBindingAdapter.setLayoutClickListener(this.mboundView0, mCallback2);
            this.viewReadMore.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The serial text is set even when showSerial hides the view.
            y0.a_2.b(this.tvSerial, StringValueOfPosition);
        }
    }
    // callback impls
    @Override
    public final void onClick(int num) {
        // dataBinding.item
        WPItem item = null;
        // dataBinding.listener
        NewsActionListener listener = null;
        // dataBinding.listener != null
        boolean listenerNotNull = false;
        // dataBinding.summary
        java.lang.String summary = null;



        // Each case reads the current item, listener and summary at click time. With a null
        // listener the click is dropped, and a null item is passed on as is. Id 1 never arrives
        // here; it comes through onItemClick.
        switch(num) {
            case 3: {
                // dataBinding.item
                item = mItem;
                // dataBinding.listener
                listener = mListener;
                // dataBinding.listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onMoreClick(item);
                }
                break;
            }
            case 4: {
                // dataBinding.item
                item = mItem;
                // dataBinding.listener
                listener = mListener;
                // dataBinding.summary
                summary = mSummary;
                // dataBinding.listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onShareClick(item, summary);
                }
                break;
            }
            case 2: {
                // dataBinding.item
                item = mItem;
                // dataBinding.listener
                listener = mListener;
                // dataBinding.summary
                summary = mSummary;
                // dataBinding.listener != null
                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onReadMoreClick(item, summary);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick() {

            WPItem item = mItem;
            NewsActionListener listener = mListener;




            // dataBinding.listener != null
            java.lang.Boolean listenerNotNull = (listener != null);
            // Boxed Boolean, unboxed for the test; it can never be null here.
            if (listenerNotNull) {


                listener.onNewsClick(item);
            }
    }
}
