/*
 * Shows the values of one filter attribute in a bottom sheet and reports the edited attribute back
 * to the previous destination. The attribute arrives as a JSON string navigation argument and is
 * parsed once in onCreate. Its items are bound in place, so checkbox changes mutate optionsList
 * directly. Choosing a non-price option deselects the others and closes the sheet. The whole
 * optionsList is sent back under the ATTRIBUTE key when the close button is tapped and when the
 * dialog is dismissed.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.utils.setNavigationResult
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NewFilterOptionFragment : Hilt_NewFilterOptionFragment() {
    val args: NewFilterOptionFragmentArgs by navArgs()
    private lateinit var selectListener: ((PropItemModel, Int) -> Unit)
    private val flexibleAdapter = FlexibleAdapter<IFlexible<*>>(mutableListOf())
    /**
     * Last option picked through selectListener, null until the first pick.
     */
    private var selectedValue: PropItemModel? = null
    lateinit var optionsList: PropertyModel
    private lateinit var priceSelectListener: ((PropItemModel, Int) -> Unit)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val propertyData = args.options
        val gson = Gson()
        // Parsed here, before the view exists, because initAdapter and both result paths read
        // optionsList.
        optionsList = gson.fromJson(propertyData, PropertyModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_new_fillter_option, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initAdapter()
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            Log.e("ATTRIBUTE_LIVE_DATA", "ATTRIBUTE_LIVE_DATA initUi")
            setNavigationResult(
                this@NewFilterOptionFragment,
                optionsList,
                "ATTRIBUTE"
            )
            findNavController().popBackStack()
        }
    }

    private fun initAdapter() {

        requireView().findViewById<RecyclerView>(R.id.rvOptions).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvOptions).adapter = flexibleAdapter
        // Price options only log here; their checkbox state still changes in the shared model, so
        // it reaches the result.
        priceSelectListener = { item, position ->
            Log.e("priceSelectListener", item.toString())
        }

        // Single choice: every other item with a different id is unchecked in the model before the
        // picked one is recorded.
        selectListener = { item, position ->
            Log.e("selectListener", item.toString())
            optionsList.propItems?.forEach { se ->
                if (se.id != item.id) {
                    se.isSelected = false
                }
            }
            updateSelection(item, position)

        }


        val items = optionsList.let { outer ->
            Log.e("optionsList", optionsList.toString())
            outer.propItems?.map { inner ->
                val isColor = outer.id == "mom_color"
                val isPrint = outer.id == "mom_print"
                NewFilterOptionAdapterItem(
                    isColor, isPrint, inner, selectListener,
                    priceSelectListener
                )
            }
        } ?: emptyList()

        flexibleAdapter.updateDataSet(items)
    }

    /**
     * Unchecks the previously picked option and redraws its row if it is still in propItems, then
     * records the new pick and closes the sheet.
     */
    private fun updateSelection(item: PropItemModel, position: Int) {
        selectedValue?.let { previous ->
            previous.isSelected = false
            optionsList.propItems?.indexOf(previous)?.takeIf { it >= 0 }?.let {
                flexibleAdapter.notifyItemChanged(it)
            }
        }
        // Update new selection
        selectedValue = item
        findNavController().popBackStack()
    }

    /**
     * Also covers closes that skip the close button, such as a swipe down, so those closes report
     * the edited options too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Log.e("ATTRIBUTE_LIVE_DATA", "ATTRIBUTE_LIVE_DATA onDismiss")
        setNavigationResult(
            this@NewFilterOptionFragment,
            optionsList,
            "ATTRIBUTE"
        )
        super.onDismiss(dialog)
    }
}
