/*
 * Declares the binding for a WordPress news row and, in the nested Impl, its full implementation.
 * The base holds the row's views and five variables: item, summary, bookmarked, position and
 * listener. Each Impl setter ORs in one dirty bit and requests a rebind. executeBindings copies
 * the WPItem into images, like and dislike drawables, author name, date, title and view count,
 * shows the like and dislike icons only when bookmarked, and prints the position as a serial. Four
 * click listeners created in the constructor call back into the two onClick methods, which forward
 * actions to the NewsActionListener.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import listeners.NewsActionListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.adapters.binding.ClickBindingAdapter;
import com.ellevo.urdu.helper.adapters.binding.ImageBindingAdapterKt;
import com.ellevo.urdu.helper.adapters.binding.DateBindingAdapter;
import callback.BindingClickListener;
import callback.LayoutClickListener;

public abstract class WordPressNewsItemBinding extends ViewDataBinding {

    public final ImageFilterView authorImage;
    public final ImageFilterView dislikeIcon;
    public final ImageFilterView imageView;
    public final ImageFilterView playBadge;
    public final ImageFilterView likeIcon;
    public final ImageFilterView moreIcon;
    public final ImageFilterView shareButton;
    public final MaterialTextView authorNameText;
    public final MaterialTextView serialText;
    public final MaterialTextView dateText;
    public final MaterialTextView postTitleText;
    public final MaterialTextView viewsText;
    public final View authorNewsArea;
    /**
     * Filled by the setters. executeBindings reads item, position and isBookmarked, while listener
     * and summary are read only by the click handlers.
     */
    public WPItem item;
    public String summary;
    public Boolean isBookmarked;
    public Integer position;
    public NewsActionListener listener;
    /**
     * playBadge and authorNewsArea come last here, unlike the field order. Several arguments share the
     * ImageFilterView type, so swapped image views still compile.
     */
    public WordPressNewsItemBinding(Object bindingComponent, View viewRoot, ImageFilterView authorImage, ImageFilterView dislikeIcon, ImageFilterView imageView, ImageFilterView likeIcon, ImageFilterView moreIcon, ImageFilterView shareButton, MaterialTextView authorNameText, MaterialTextView serialText, MaterialTextView dateText, MaterialTextView postTitleText, MaterialTextView viewsText, ImageFilterView playBadge, View authorNewsArea) {
        // super gets 0 observed local fields; changes reach the binding only through the setters.
        super(bindingComponent, viewRoot, 0);
        this.authorImage = authorImage;
        this.dislikeIcon = dislikeIcon;
        this.imageView = imageView;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
        this.shareButton = shareButton;
        this.authorNameText = authorNameText;
        this.serialText = serialText;
        this.dateText = dateText;
        this.postTitleText = postTitleText;
        this.viewsText = viewsText;
        this.playBadge = playBadge;
        this.authorNewsArea = authorNewsArea;
    }

    /**
     * Impl implements each setter by storing the value, setting one dirty bit and requesting a
     * rebind.
     */
    public abstract void setSummary(String summary);

    public abstract void setItem(WPItem item);

    public abstract void setListener(NewsActionListener listener);

    public abstract void setPosition(Integer position);

    public abstract void setBookmarked(Boolean isBookmarked);

    // The binding of list_item_wordpress_news. It came in a second file as WordpressNewsItemBinding.
    public static final class Impl extends WordPressNewsItemBinding implements BindingClickListener.ClickCallback, LayoutClickListener.LayoutClickHandler {

        /**
         * Only slots 13 to 15 are found by id. Slot 13 becomes playBadge, and slots 14 and 15 are
         * kept in no field.
         */
        public static final SparseIntArray sViewsWithIds;
        /**
         * -1 marks every bit dirty until invalidateAll() resets the flags to 0x20.
         */
        public long mDirtyFlags = -1L;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.siv_play_List_Item_Wordpress_News, 13);
            sViewsWithIds.put(R.id.mtv_content_List_Item_Wordpress_News, 14);
            sViewsWithIds.put(R.id.linearLayout_buttons, 15);
        }

        // views
        public final ConstraintLayout mboundView0;
        /**
         * The ids passed below do not follow the field suffixes: mCallback1 carries 3 (share),
         * mCallback3 carries 2 (author news), mCallback4 carries 4 (post sheet) and mCallback2 carries 1 (row
         * click). onClick switches on these ids.
         */
        public final BindingClickListener mCallback1;
        public final BindingClickListener mCallback4;
        public final LayoutClickListener mCallback2;
        public final BindingClickListener mCallback3;

        public Impl(DataBindingComponent bindingComponent, View root) {
            // 16 slots, indices 0 to 15; slots 0 to 12 are found without the id map.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
        }

        private Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot to view: 4 author image, 10 dislike, 1 featured image, 9 like, 12 more, 11
            // share, 5 author name, 2 serial, 7 date, 3 title, 8 views, 13 play badge, 6
            // author-news area.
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
            // Clears the mapping tags left on the bound views; playBadge is not cleared here.
            this.authorImage.setTag(null);
            this.dislikeIcon.setTag(null);
            this.imageView.setTag(null);
            this.likeIcon.setTag(null);
            this.moreIcon.setTag(null);
            this.shareButton.setTag(null);
            // The row root gets the layout click listener that ends in onClick().
            this.mboundView0 = ((ConstraintLayout) bindings[0]);
            this.mboundView0.setTag(null);
            this.authorNameText.setTag(null);
            this.serialText.setTag(null);
            this.dateText.setTag(null);
            this.postTitleText.setTag(null);
            this.viewsText.setTag(null);
            this.authorNewsArea.setTag(null);
            // Lets code holding only the row's root view get this binding back through the
            // R.id.dataBinding tag.
            root.setTag(R.id.dataBinding, this);
            // listeners
            mCallback1 = new BindingClickListener(this, 3);
            mCallback4 = new BindingClickListener(this, 4);
            mCallback2 = new LayoutClickListener(this, 1);
            mCallback3 = new BindingClickListener(this, 2);
            // The listeners are created before invalidateAll(), so they are already set whenever a pass holding
            // bit 0x20 attaches them.
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // Bits: 0x1 item, 0x2 position, 0x4 bookmarked, 0x8 listener, 0x10 summary, 0x20
                    // initial pass. No view update in executeBindings() depends on 0x8 or 0x10.
                    mDirtyFlags = 0x20L;
            }
            // Schedules the first pass, which binds every item view and attaches the four
            // listeners.
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero flag counts as pending, including the bits for summary and listener
                // that update no view.
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }

        @Override
        public final void setSummary(String Summary) {
            this.summary = Summary;
            synchronized(this) {
                // Summary is only read when the post sheet or author news is clicked, so setting it changes no
                // view.
                mDirtyFlags |= 0x10L;
            }
            notifyChange();
            requestRebind();
        }
        @Override
        public final void setItem(WPItem Item) {
            this.item = Item;
            synchronized(this) {
                // Bit 0x1. Together with the initial-pass bit it forms mask 0x21, which gates
                // every item-driven view update.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        @Override
        public final void setListener(NewsActionListener Listener) {
            this.listener = Listener;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyChange();
            requestRebind();
        }
        @Override
        public final void setPosition(Integer Position) {
            this.position = Position;
            synchronized(this) {
                // Bit 0x2 only re-renders the serial text.
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        }
        @Override
        public final void setBookmarked(Boolean Bookmarked) {
            this.isBookmarked = Bookmarked;
            synchronized(this) {
                // Bit 0x4 only changes the visibility of the like and dislike icons.
                mDirtyFlags |= 0x4L;
            }
            notifyChange();
            requestRebind();
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and cleared under the lock, so a setter that runs during
                // the pass leaves a fresh bit for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            WPItem item = this.item;
            java.lang.Integer Position = position;
            java.lang.Boolean Bookmarked = isBookmarked;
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

            // Mask 0x21 means a new item or the initial pass. For example, after only
            // setBookmarked the flags are 0x4, this block is skipped, and the item views keep
            // their values.
            if ((dirtyFlags & 0x21L) != 0) {



                    // With a null item every value below keeps its default: null strings and false
                    // flags. That gives outline like and dislike icons, a hidden serial and null
                    // texts and image URLs.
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
                    itemIsLikeDrawable = AppCompatResources.getDrawable(likeIcon.getContext(), ((itemIsLike) ? (R.drawable.ic_like_filled) : (R.drawable.ic_like)));
                    // read (item.isDisLike) ? (ic_dislike_filled) : (ic_dislike)
                    itemIsDisLikeDrawable = AppCompatResources.getDrawable(dislikeIcon.getContext(), ((itemIsDisLike) ? (R.drawable.ic_dislike_filled) : (R.drawable.ic_dislike)));
                    // read (item.showSerial) ? (0) : (8)
                    itemShowSerialInt0Int8 = ((itemShowSerial) ? (0) : (8));
                    // read (item.author_name) != (null) ? (item.author_name.trim()) : (null)
                    itemGetAuthorNameTrim = ((itemGetAuthorName) != (null) ? (itemGetAuthorName.trim()) : (null));
            }
            // For example, position 7 becomes the serial text "7".
            if ((dirtyFlags & 0x22L) != 0) {

                    // read String.valueOf(position), 0 when position is null
                    StringValueOfPosition = String.valueOf(((Position) == (null) ? (0) : (Position.intValue())));
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a null or false bookmark hides both
            // reaction icons.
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
            // Applies every item-derived value. Date, title and view count go through
            // DateBindingAdapter helpers, and the two image URLs through setImageFromUrl with
            // false as its last argument.
            if ((dirtyFlags & 0x21L) != 0) {

                ImageBindingAdapterKt.setImageFromUrl(this.authorImage, itemGetAuthorImg, null, false);
                this.dislikeIcon.setImageDrawable(itemIsDisLikeDrawable);
                ImageBindingAdapterKt.setImageFromUrl(this.imageView, itemGetFeaturedImg, null, false);
                this.likeIcon.setImageDrawable(itemIsLikeDrawable);
                // The author name is trimmed first; for example "  Staff " is shown as "Staff",
                // and a null name stays null.
                TextViewBindingAdapter.setText(this.authorNameText, itemGetAuthorNameTrim);
                // Serial visibility follows item.showSerial, while its text comes from position in
                // a separate block.
                this.serialText.setVisibility(itemShowSerialInt0Int8);
                DateBindingAdapter.setDate(this.dateText, itemGetDateGmt);
                DateBindingAdapter.setTitleText(this.postTitleText, itemGetTitle);
                DateBindingAdapter.setText(this.viewsText, itemGetMyViews);
            }
            // Both reaction icons share one visibility, driven by isBookmarked rather than by the
            // item.
            if ((dirtyFlags & 0x24L) != 0) {

                this.dislikeIcon.setVisibility(BookmarkedInt0Int8);
                this.likeIcon.setVisibility(BookmarkedInt0Int8);
            }
            // The listeners are attached only on the initial pass. They never change and read the
            // variables at click time, so later setter calls need no reattachment.
            if ((dirtyFlags & 0x20L) != 0) {

                this.moreIcon.setOnClickListener(mCallback4);
                this.shareButton.setOnClickListener(mCallback1);
                ClickBindingAdapter.setClickListener(this.mboundView0, mCallback2);
                this.authorNewsArea.setOnClickListener(mCallback3);
            }
            // The serial text depends only on position, so a new item alone does not renumber the
            // row.
            if ((dirtyFlags & 0x22L) != 0) {

                TextViewBindingAdapter.setText(this.serialText, StringValueOfPosition);
            }
        }
        // callback impls
        @Override
        public final void onClick(int sourceId) {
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
            // here; it comes through onClick().
            switch(sourceId) {
                // Share passes only the item; summary is not read.
                case 3: {
                    // dataBinding.item
                    item = this.item;
                    // dataBinding.listener
                    listener = this.listener;
                    // dataBinding.listener != null
                    listenerNotNull = (listener) != (null);
                    if (listenerNotNull) {

                        listener.onShare(item);
                    }
                    break;
                }
                // The more icon opens the detail sheet with both the item and the summary.
                case 4: {
                    // dataBinding.item
                    item = this.item;
                    // dataBinding.listener
                    listener = this.listener;
                    // dataBinding.summary
                    summary = this.summary;
                    // dataBinding.listener != null
                    listenerNotNull = (listener) != (null);
                    if (listenerNotNull) {

                        listener.onOpenDetailSheet(item, summary);
                    }
                    break;
                }
                // The author-news area passes the same arguments as the sheet, but to onNavigate.
                case 2: {
                    // dataBinding.item
                    item = this.item;
                    // dataBinding.listener
                    listener = this.listener;
                    // dataBinding.summary
                    summary = this.summary;
                    // dataBinding.listener != null
                    listenerNotNull = (listener) != (null);
                    if (listenerNotNull) {

                        listener.onNavigate(item, summary);
                    }
                    break;
                }
            }
        }
        /**
         * Called by the root's LayoutClickListener. It opens the current item as a post and does
         * nothing when no listener is set.
         */
        @Override
        public final void onClick() {

                WPItem item = this.item;
                NewsActionListener listener = this.listener;




                // dataBinding.listener != null
                java.lang.Boolean listenerNotNull = (listener != null);
                // The Boolean comes from a comparison, so unboxing it here never meets null.
                if (listenerNotNull) {


                    listener.onOpenPost(item);
                }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id, so values reach the row only through the five typed
            // setters.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
}
