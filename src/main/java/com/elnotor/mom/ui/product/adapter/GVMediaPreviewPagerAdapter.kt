/*
 * Shows a list of image URL strings as zoomable pages in a RecyclerView, loading each one into a
 * ZoomageView through Coil with the same placeholder for loading and failure. The adapter passes
 * its optional scale type to each holder when the holder is created. Each bind trims the URL,
 * starts the load and, when a click callback was given, makes taps on the image report the trimmed
 * URL.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.jsibbold.zoomage.ZoomageView
import com.elnotor.mom.R

class GVMediaPreviewPagerAdapter(
    private val images: List<String>?,
    var scaletype: ImageView.ScaleType? = null,
    var selectedpos: Int = 0,
    private var onItemClick: ((String) -> Unit)? = null
) :
    RecyclerView.Adapter<GVMediaPreviewPagerAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery_preview, parent, false)
        return ViewHolder(itemView, scaletype)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(images!![position], position)

    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the non-null assertion in onBindViewHolder is only
        // reached when images exist.
        return images?.size ?: 0
    }

    inner class ViewHolder(itemView: View, var scaletype: ImageView.ScaleType?) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(img: String, position: Int) {
            // bind your image to your layout
            val image = itemView.findViewById<ZoomageView>(R.id.myZoomageView)
            // A null scale type keeps whatever the layout sets.
            scaletype?.let { image.scaleType = it }
            var img = img.trim()
            val imageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(img)
                .target(image)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .build()
            imageLoader.enqueue(request)
            onItemClick?.let { click -> image.setOnClickListener { click(img) } }


        }

    }


}
