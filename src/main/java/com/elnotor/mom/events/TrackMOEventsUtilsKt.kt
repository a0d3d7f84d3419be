@file:JvmName("TrackMOEventsUtilsKt")

package com.elnotor.mom.events

import com.elnotor.mom.data.model.response.MOEngageData

/**
 * Maps known attribute codes to event keys. A null list gives an empty result, unmatched codes are
 * dropped, and repeated codes add repeated keys.
 */
fun List<MOEngageData>?.moEngageAdditionalData(): ArrayList<Pair<String, Any?>>{
    val customAttributeArray = ArrayList<Pair<String, Any?>>()
    if (this != null){
        this.forEach {
            if (it.attributeCode == "category_ids"){
                // An empty categories list adds no category.
                // Only the first two labels are sent, as "category" and "category1".
                it.categories?.let { categories ->
                    categories.firstOrNull()?.let { first ->
                        customAttributeArray.add(("category" to first.label.toString()))
                    }
                    if (categories.size > 1){
                        customAttributeArray.add(("category1" to categories[1].label.toString()))
                    }
                }
            }
            if (it.attributeCode == "mom_target_gender"){
                // A null label is sent as the text "null".
                customAttributeArray.add(("gender" to it.label.toString()))
            }
            if (it.attributeCode == "mom_target_age_range"){
                customAttributeArray.add(("age" to it.label.toString()))
            }
            if (it.attributeCode == "mom_brand"){
                customAttributeArray.add(("brand" to it.label.toString()))
            }
            if (it.attributeCode == "mom_apparels_listing_color"){
                customAttributeArray.add(("color" to it.label.toString()))
            }
            if (it.attributeCode == "mom_fit"){
                customAttributeArray.add(("style" to it.label.toString()))
            }
            if (it.attributeCode == "mom_print"){
                customAttributeArray.add(("print" to it.label.toString()))
            }
            if (it.attributeCode == "occasion"){
                customAttributeArray.add(("occasion" to it.label.toString()))
            }
        }
    }
    return customAttributeArray
}
