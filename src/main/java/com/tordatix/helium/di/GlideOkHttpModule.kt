/*
 * Sets app-wide Glide defaults that apply to each request unless it overrides them. Both original
 * and transformed images are cached on disk, and loads time out after 10000 milliseconds.
 */
package com.tordatix.helium.di

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class GlideOkHttpModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Apply options to the builder here.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .timeout(10000)
        // Defaults registered here are merged into every request built from this Glide instance.
        builder.setDefaultRequestOptions(requestOptions)
    }
}
