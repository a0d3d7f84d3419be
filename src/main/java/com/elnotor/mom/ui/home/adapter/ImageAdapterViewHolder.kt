/*
 * Binds a home media cell either as a still image or as a looping video with a first-frame
 * preview, and loads both asynchronously into views looked up by id. bindData loads http(s) URLs
 * with a request that can fall back to a placeholder, and hands any other string to loadWithType.
 * bindVideo puts a fixed base address in front of relative paths, gives the resulting URL to the
 * player, and separately decodes the frame at 0 ms into the player's image view.
 */
package com.elnotor.mom.ui.home.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.imageLoader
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
import java.io.File

class ImageAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(
        url: String,
        type: MediaType,
        id: String? = null,
        placeHolder: String? = null,
        wrapContent: Boolean = false
    ) {

        // With wrapContent set, the height becomes WRAP_CONTENT and adjustViewBounds is turned on,
        // so the view's height follows the loaded image's aspect ratio instead of the layout's own
        // value.
        if (wrapContent) {
            val param = itemView.findViewById<AppCompatImageView>(R.id.imageView).layoutParams
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.findViewById<AppCompatImageView>(R.id.imageView).layoutParams = param
            itemView.findViewById<AppCompatImageView>(R.id.imageView).adjustViewBounds = true
        }

        // The "http" prefix also matches "https" URLs. Anything else, such as a relative path,
        // goes through loadWithType with the Product type.
        if (url.startsWith("http")) {
            itemView.findViewById<AppCompatImageView>(R.id.imageView).apply {
                val imageLoader = context.imageLoader
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                // The listener is attached only when a placeholder exists, so with a null
                // placeholder a failed load leaves the view as it was.
                if (placeHolder != null) {
                    request.listener(object : ImageRequest.Listener {
                        override fun onCancel(request: ImageRequest) {

                        }

                        // The fallback request has no listener of its own, so if the placeholder
                        // also fails, nothing further is tried.
                        override fun onError(request: ImageRequest, throwable: Throwable) {
                            // Show the placeholder image when the main image can't be loaded
                            itemView.findViewById<AppCompatImageView>(R.id.imageView).apply {
                                val imageLoader = context.imageLoader
                                val request = ImageRequest.Builder(context)
                                    .data(placeHolder)
                                    .target(this)
                                    .build()
                                imageLoader.enqueue(request)
                            }
                        }

                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            metadata: ImageResult.Metadata
                        ) {
                        }

                    })
                }
                imageLoader.enqueue(request.build())
            }
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.imageView).loadWithType(
                MediaType.Product,
                url
            )
        }
    }

    fun bindVideo(url: String) {
        itemView.findViewById<VideoPlayView>(R.id.videoView).isLooping = true
        // A URL starting with "http" is used unchanged. A path such as "/videos/a.mp4" gets the
        // fixed base address put in front of it.
        itemView.findViewById<VideoPlayView>(R.id.videoView).setVideoUrl(if (url.startsWith("http")) url else "https://www.retailer.example" + url)
        // Loader able to decode a video frame as the preview image
        val loader = ImageLoader.Builder(itemView.context)
            .componentRegistry(
                ComponentRegistry.Builder()
                    .add(VideoFrameFileFetcher(itemView.context), File::class.java)
                    .add(VideoFrameUriFetcher(itemView.context), Uri::class.java)
                    .add(VideoFrameDecoder(itemView.context))
                    .build()
            )
            .build()

        // The preview is drawn into the player's own image view, not the image cell's imageView.
        val imageView: ImageView = itemView.findViewById<VideoPlayView>(R.id.videoView).getImageView()
        // This applies the same URL rule as the player and parses the result to a Uri. The
        // videoFrameMillis(0) call below asks for the first frame, and load errors are only
        // printed.
        val req = ImageRequest.Builder(imageView.context)
            .data(Uri.parse(if (url.startsWith("http")) url else "https://www.retailer.example" + url))
            .target(imageView)
            .apply {
                listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {

                    }

                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        metadata: ImageResult.Metadata
                    ) {

                    }
                })
            }
            .videoFrameMillis(0)
            .build()

        // The request runs on this loader, which has the video-frame fetchers and decoder
        // registered, rather than on context.imageLoader, which bindData uses.
        loader.enqueue(req)
    }
}
