/*
 * getItemViewType marks ad items with 500000 and gives every other row its own position as view
 * type. onCreateViewHolder turns that type, together with newsLayout, into an ad placeholder, a
 * small news binding or a large news binding, and onBindViewHolder branches on which binding the
 * holder carries. The large layout also gets like and dislike click listeners that hold this
 * adapter, so taps reach newsClickListener. An AdsRecyclerHelper, when present, fills the ad rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.FrameLayoutBaseBinding;
import app.binding.WordPressNewsItemBinding;
import app.binding.ListItemWordpressNewsSmallBinding;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ads.manager.AdsRecyclerHelper;
import com.ellevo.urdu.helper.enums.ads.AdType;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import java.util.Objects;
import listeners.NewsActionListener;

/**
 * News list shown in one of two layouts chosen by newsLayout, with ad placeholder rows mixed in
 * wherever an item's itemId equals adViewType.
 */
public final class WordpressNewsAdapter extends ListAdapter<WPItem, RecyclerView.ViewHolder> {

    static {
        new Companion();
    }

    public static final DiffUtil.ItemCallback<WPItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<WPItem>() {

        @Override
        public boolean areContentsTheSame(WPItem oldItem, WPItem newItem) {
            return
                    Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(WPItem oldItem, WPItem newItem) {
            // News items with the same title, including two null titles, count as the same item;
            // contents use WPItem.equals.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };
    // View type, and item id, that marks an ad placeholder row
    public final int adViewType ;

    public final AdsRecyclerHelper adsHelper;
    public final int newsLayout;
    public final NewsActionListener newsClickListener;

    public final boolean showSocialButtons;

    public final String completeUrl;


    /**
     * adViewType is fixed at 500000 whatever the arguments; adsRecyclerHelper may be null, which
     * leaves ad rows unfilled.
     */
    public WordpressNewsAdapter(AdsRecyclerHelper adsRecyclerHelper,  int newsLayout, NewsActionListener newsActionListener, boolean showSocialButtons, String completeUrl) {

        super(DIFF_CALLBACK);
        this.adViewType = 500000;
        this.adsHelper = adsRecyclerHelper;
        this.newsLayout = newsLayout;
        this.newsClickListener = newsActionListener;
        this.showSocialButtons = showSocialButtons;
        this.completeUrl = completeUrl;
    }

    @Override
    public int getItemViewType(int i) {
        // Non-ad rows get their position as view type, so RecyclerView only reuses a holder for
        // another row at the same position; e.g. position 3 gets type 3 unless its item's itemId
        // is 500000.
        return getCurrentList().get(i).getItemId() == this.adViewType ? this.adViewType : i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WPItem wpItem = getItem(position);

        // The cast is unchecked; the real binding class, fixed in onCreateViewHolder, decides the
        // branch below.
        ViewBinding binding = ((WordpressViewHolder<ViewBinding>) holder).binding;

        if (binding instanceof WordPressNewsItemBinding) {
            WordPressNewsItemBinding wordpressBinding = (WordPressNewsItemBinding) binding;
            String my_post_type = wpItem.getMy_post_type();
            // The large layout shows the play badge for both "wpyt" and "wpyt_ext". A null
            // or empty post type hides it.
            if (!(my_post_type == null || my_post_type.length()==0) && (Objects.equals(wpItem.getMy_post_type(), "wpyt")
                    || Objects.equals(wpItem.getMy_post_type(), "wpyt_ext"))) {


                wordpressBinding.playBadge.setVisibility(View.VISIBLE);
            } else {



                wordpressBinding.playBadge.setVisibility(View.GONE);

            }
            wordpressBinding.setItem(wpItem);

            // completeUrl is passed as the summary variable, showSocialButtons as bookmarked, and
            // the item's itemId rather than the adapter position as position.
            wordpressBinding.setSummary(this.completeUrl);

            wordpressBinding.setBookmarked(this.showSocialButtons);

            wordpressBinding.setPosition(wpItem.getItemId());

            wordpressBinding.setListener(this.newsClickListener);




            // Fresh listeners are made on each bind, so a recycled row never acts on the item it
            // showed before; they change flags on the same WPItem instance held in the current
            // list.
            final LikeClickListener likeClickListener = new LikeClickListener(wpItem, this);
            ((WordPressNewsItemBinding) binding).likeIcon.setOnClickListener(likeClickListener);

            final DislikeClickListener dislikeClickListener = new DislikeClickListener(wpItem, this);
            ((WordPressNewsItemBinding) binding).dislikeIcon.setOnClickListener(dislikeClickListener);
        } else if (binding instanceof ListItemWordpressNewsSmallBinding) {
            ListItemWordpressNewsSmallBinding smallBinding = (ListItemWordpressNewsSmallBinding) binding;

            String my_post_type = wpItem.getMy_post_type();

            // Unlike the large layout, the small one shows the play icon for "wpyt" only, so
            // "wpyt_ext" hides it.
            if (!(my_post_type ==null || my_post_type.length()==0)
                    && Objects.equals(wpItem.getMy_post_type(), "wpyt")) {

                smallBinding.playImage.setVisibility(View.VISIBLE);
            } else {

                smallBinding.playImage.setVisibility(View.GONE);
            }

            smallBinding.setItem(wpItem);
            // The small layout receives completeUrl as its title variable and gets no like,
            // dislike or social settings.
            smallBinding.setTitle(this.completeUrl);
            smallBinding.setPosition(wpItem.getItemId());
            smallBinding.setActionListener(this.newsClickListener);


        } else if (binding instanceof FrameLayoutBaseBinding) {
            AdsRecyclerHelper adsRecyclerHelper = this.adsHelper;
            // Without an ads helper the placeholder row stays empty.
            if (adsRecyclerHelper != null) {
                AdType adType = AdType.wp_recycler_view;
                FrameLayout flContainer = ((FrameLayoutBaseBinding) binding).frameLayout;
                // The last argument is true only for the small layout, where newsLayout is 0.
                adsRecyclerHelper.showAd(adType, flContainer, this.newsLayout == 0);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        WordpressViewHolder<ViewBinding> wordpressViewHolder;
        LayoutInflater from = LayoutInflater.from(viewgroup.getContext());


        // The ad type is checked first, so ad rows use the placeholder in either layout.
        if (i == this.adViewType) {


            FrameLayoutBaseBinding adBinding = (FrameLayoutBaseBinding) DataBindingUtil.inflate(from, R.layout.ad_placeholder, viewgroup, false);


            wordpressViewHolder = new WordpressViewHolder<ViewBinding>(adBinding);


        } else if (this.newsLayout == 0) {



            // newsLayout 0 selects the small layout; any other value selects the large one.
            ListItemWordpressNewsSmallBinding smallBinding = (ListItemWordpressNewsSmallBinding) DataBindingUtil.inflate(from, R.layout.list_item_wordpress_news_small, viewgroup, false);



            wordpressViewHolder = new WordpressViewHolder<ViewBinding>(smallBinding);


        } else {



            WordPressNewsItemBinding newsBinding = (WordPressNewsItemBinding) DataBindingUtil.inflate(from, R.layout.list_item_wordpress_news, viewgroup, false);


            wordpressViewHolder = new WordpressViewHolder<ViewBinding>(newsBinding);
        }


        return wordpressViewHolder;
    }

    /**
     * Generic over ViewBinding so one holder class carries any of the three bindings.
     */
    public final class WordpressViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

        public final T binding;

        public WordpressViewHolder(T globalBinding) {

            super(globalBinding.getRoot());
            this.binding = globalBinding;
        }
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
