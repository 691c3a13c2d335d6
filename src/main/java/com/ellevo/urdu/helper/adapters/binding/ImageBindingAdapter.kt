/*
 * Data-binding adapters that fill image views from XML attributes, mostly through Glide. URL loads
 * can hide an optional progress bar when the load ends either way and show an error drawable on
 * failure. setImage instead builds a FontAwesome icon from a name.
 */
package com.ellevo.urdu.helper.adapters.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.actionBar
import com.ellevo.urdu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@BindingAdapter("setRoundedImage")
fun ShapeableImageView.setRoundedImage(url: String?) {
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
        .into(this)
}


@BindingAdapter("setThemedResource")
fun ImageFilterView.setThemedImageResource(drawable: Int) {
    Glide.with(this)
        .load(drawable)
        .into(this)
}

/**
 * With requireAll false a layout may set any subset of the attributes, and unset ones arrive as
 * null or false, so without isError the generic Glide error image is used.
 */
@BindingAdapter(value = ["imgUrl", "progressBar", "isError"], requireAll = false)
fun ImageFilterView.setImageFromUrl(
    url: String?,
    progressBar: ProgressBar? = null,
    isError: Boolean
) {
    Glide.with(this)
        .load(url)
        .centerCrop()
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Error image is set on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    if (isError) {
                        // This starts a second Glide request into the same view, which replaces
                        // the failed one.
                        this@setImageFromUrl.setThemedImageResource(R.drawable.img_error)
                    } else {
                        this@setImageFromUrl.setThemedImageResource(R.drawable.img_glide_error)
                    }
                    progressBar?.visibility = View.GONE
                }
                // Returning false leaves Glide to notify the target of the failure as usual.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide still put the drawable into the view with the
                // cross-fade.
                return false
            }
        })
        .transition(withCrossFade(100))
        .into(this)
}


private fun AppCompatImageView.setImageFromUrlError(progressBar: ProgressBar?) {
    this.setImageResource(R.drawable.img_glide_error)
    progressBar?.visibility = View.GONE
}


@BindingAdapter("setImage")
fun ImageFilterView.setImageName(imageName: String?) {
    if (imageName != null) {
        // Shown again, since a recycled view may have been hidden for an item with no icon.
        visibility = View.VISIBLE
        this.apply {
            // The faw- prefix makes the name resolve against the FontAwesome font registered at
            // startup, so "home" becomes faw-home.
            IconicsDrawable(context, "faw-${imageName}").apply {
                actionBar()
            }.also {
                this.setImageDrawable(it)
            }
        }
    } else {
        // A null name hides the view rather than leaving the previous icon showing.
        this@setImageName.visibility = View.GONE
    }
}
