/*
 * A Glide request listener bound to one image view and an optional progress bar. On failure it
 * shows its own error image; on success it leaves the drawable to Glide.
 */
package com.ellevo.urdu.helper.adapters.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellevo.urdu.R

/**
 * Hides the progress bar once Glide is done with the image. A failed load shows the error image;
 * a loaded one reaches the view through into().
 */
class ImageLoadListener(
    private val imageView: ImageView,
    private val progressBar: ProgressBar?
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Posted to the view's queue so the image and the bar change on the UI thread after this
        // callback returns.
        imageView.post {
            imageView.setImageResource(R.drawable.img_glide_error)
            progressBar?.visibility = View.GONE
        }
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // drawable over this one.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        progressBar?.visibility = View.GONE
        // Returning false lets Glide still deliver the drawable to the target.
        return false
    }
}
