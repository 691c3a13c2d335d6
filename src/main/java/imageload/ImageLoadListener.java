/*
 * Narrows Glide's RequestListener to two callbacks through default methods, dropping the model,
 * target, data source and exception.
 */
package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only what it needs: the loaded resource, or that the load failed.
 * A loaded resource still reaches the target; a failed load is handled by onLoadFailed's answer.
 */
public interface ImageLoadListener<T> extends RequestListener<T> {
    void onResourceReady(Object resource);

    boolean onLoadFailed();

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // Glide treats true as handled and then skips the target's own onLoadFailed; false lets
        // the target's failure handling run as usual.
        return onLoadFailed();
    }
}
