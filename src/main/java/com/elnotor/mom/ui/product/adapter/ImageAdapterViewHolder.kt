/*
 * Binds one media item into a recycled row. Still images go through Coil or the app's loadWithType
 * helper. Videos go into a looping VideoPlayView whose preview image is a decoded frame. The
 * holder remembers the image view's inflated height and adjustViewBounds, so bindData can restore
 * them after an earlier bind switched that view to wrap content. In bindData only http URLs reach
 * Coil, while bindVideo prefixes non-http URLs with a fixed host before playing and decoding them.
 */
package com.elnotor.mom.ui.product.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.ImageLoader
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.videoFrameMillis
import com.marcinmoskala.videoplayview.VideoPlayView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import coil.decode.VideoFrameDecoder
import com.elnotor.mom.utils.loadWithType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ImageAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    /**
     * Read once at construction, before any bind changes the params. It is null when the inflated
     * layout has no view with this id.
     */
    private val defaultHeight: Int? =
        view.findViewById<AppCompatImageView>(R.id.imageView)?.layoutParams?.height
    private val defaultAdjustViewBounds: Boolean? =
        view.findViewById<AppCompatImageView>(R.id.imageView)?.adjustViewBounds

    fun bindData(
        url: String,
        type: MediaType,
        id: String? = null,
        placeHolder: String? = null,
        wrapContent: Boolean = false,
    ) {
        // Holders are reused, so both branches set height and adjustViewBounds explicitly;
        // otherwise a row bound with wrapContent would keep that size when it is rebound without
        // it.
        if (wrapContent) {
            val params = itemView.findViewById<AppCompatImageView>(R.id.imageView).layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.findViewById<AppCompatImageView>(R.id.imageView).layoutParams = params
            itemView.findViewById<AppCompatImageView>(R.id.imageView).adjustViewBounds = true
        } else if (defaultHeight != null) {
            val params = itemView.findViewById<AppCompatImageView>(R.id.imageView).layoutParams
            params.height = defaultHeight
            itemView.findViewById<AppCompatImageView>(R.id.imageView).layoutParams = params
            itemView.findViewById<AppCompatImageView>(R.id.imageView).adjustViewBounds =
                defaultAdjustViewBounds ?: false
        }
        if (url.startsWith("http")) {

            val imageView = itemView.findViewById<AppCompatImageView>(R.id.imageView)
            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
            // Fall back to the placeholder url when the main image fails
            if (placeHolder != null) {
                builder.listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    // Starts a second, separate request for the placeholder URL into the same
                    // view; a failure of that request is not handled further.
                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        val placeHolderView = itemView.findViewById<AppCompatImageView>(R.id.imageView)
                        Coil.imageLoader(placeHolderView.context).enqueue(
                            ImageRequest.Builder(placeHolderView.context)
                                .data(placeHolder)
                                .target(placeHolderView)
                                .build()
                        )
                    }

                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                    }

                })
            }
            imageLoader.enqueue(builder.build())
        } else {
            // Non-http values go to loadWithType as the Product media type.
            itemView.findViewById<AppCompatImageView>(R.id.imageView)
                .loadWithType(MediaType.Product, url, true)
        }
    }

    fun bindVideo(url: String) {
        itemView.findViewById<VideoPlayView>(R.id.videoView)
            .setLooping(true)
        // Relative paths get the fixed host prepended, and the frame request below repeats the
        // same rule.
        itemView.findViewById<VideoPlayView>(R.id.videoView)
            .setVideoUrl(if (url.startsWith("http")) url else "https://www.shop.example" + url)
        // A new loader with video-frame fetchers and a decoder is built on every bindVideo call,
        // because the shared Coil.imageLoader is not given these components here.
        val imageLoader = ImageLoader.Builder(itemView.context)
            .componentRegistry {
                add(VideoFrameFileFetcher(itemView.context))
                add(VideoFrameUriFetcher(itemView.context))
                add(VideoFrameDecoder(itemView.context))
            }
            .build()
        val imageView = itemView.findViewById<VideoPlayView>(R.id.videoView).imageView
        val request = ImageRequest.Builder(imageView.context)
            .data(Uri.parse(if (url.startsWith("http")) url else "https://www.shop.example" + url))
            .target(imageView)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, throwable: Throwable) {
                    // Frame errors are only printed, with no fallback image.
                    throwable.printStackTrace()
                }

                override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                }
            })
            .apply {
                // Asks for the frame at 0 ms, so the preview shows the video's first frame.
                videoFrameMillis(0L)
            }
            .build()
        imageLoader.enqueue(request)

    }


}
