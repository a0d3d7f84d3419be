package com.elnotor.mom.ui.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.elnotor.mom.R
import com.elnotor.mom.di.NetworkModule
import com.elnotor.mom.ui.product.adapter.GVMediaPreviewPagerAdapter
import com.elnotor.mom.utils.MediaType

/**
 * Full-screen gallery of a product's images. Extras: "data" (the media files), "position" (the
 * page shown first) and "placeholder" (shown when there is no file).
 */
class MediaPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_preview)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val files = (intent.extras?.getSerializable("data") as? List<String>).orEmpty()
            .ifEmpty { listOfNotNull(intent.extras?.getString("placeholder")) }
        // relative names are resolved against the store's product media, as loadWithType does
        val images = files.map {
            if (it.startsWith("http")) it
            else "${NetworkModule.storeConfig?.baseMediaUrl}${MediaType.Product.sufix}/${it.removePrefix("/media").removePrefix("/")}"
        }
        val pager = findViewById<ViewPager2>(R.id.vpMedia)
        pager.adapter = GVMediaPreviewPagerAdapter(images)
        pager.setCurrentItem(intent.extras?.getInt("position") ?: 0, false)
        findViewById<android.view.View>(R.id.ivClose).setOnClickListener { finish() }
    }
}
