/*
 * Exposes the drawer header's image view and its bound image URL, with setImageUrl left to the
 * concrete subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of drawer_header_layout, the drawer's header: its image, loaded from the bound
 * imageUrl (the drawer navigation's header_background_image).
 */
public abstract class NavHeaderBinding extends ViewDataBinding {

    public final ImageView headerImage;

    protected String mImageUrl;

    protected NavHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView headerImage) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
    }

    /**
     * Returns the last URL a subclass stored in mImageUrl, or null before any is set.
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setImageUrl(String imageUrl);
}
