/*
 * Builds the menu screen: a list of top-level product categories plus footer links for contact,
 * social, policy and info pages. onViewCreated wires every view first, then parses the static-page
 * config from prefs, fills the list from cached category JSON when present, and only then starts
 * observing the session. Categories arriving through the session are written back to prefs, and
 * they rebuild the list only when no cached copy was loaded for this view. If the session has no
 * categories, the view model fetches them, and its success handler passes them to the session
 * manager. Tapping a category opens the product list, while the footer links open web pages, mail,
 * a phone call or other destinations.
 */
package com.elnotor.mom.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.visible
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.delay
import com.elnotor.mom.ui.core.BaseFragment

/**
 * Hilt-injected fragment, so sessionManager is usable from onViewCreated onward; the category
 * adapter and the footer handlers all live on the single menu_fragment layout.
 */
@AndroidEntryPoint(BaseFragment::class)
class MenuFragment : Hilt_MenuFragment(R.layout.menu_fragment) {

    /**
     * Scoped to this fragment, so a pending category request survives view recreation but not
     * removal of the fragment.
     */
    private val viewModel: CategoryListViewModel by viewModels()

    /**
     * Non-null means the list was filled from the prefs cache on this view, which stops the
     * session observer from rebuilding it.
     */
    var categoryLocalData: MenuCategoryListRS? = null

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Parsed in onViewCreated; every static-page link handler returns without doing anything while
     * this is null or when no entry matches its name.
     */
    var staticPageResponse: StaticPageResponse? = null


    /**
     * Handed to each MenuCategoryAdapterItem; it navigates to the product list with the id as a
     * string and then logs a category view with the same id, name and parent name.
     */
    private val itemClickCallBack: (Int, String, String) -> Unit = { categoryId, categoryName, parentCategoryName ->
        findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToProductListFragment(ProductListPageRequest(ProductListPageRequest.CATEGORY, categoryId.toString(), categoryName, parentCategoryName)))
        TrackEventsUtils.categoryViewEvents("6jd1nq", categoryId.toString(), categoryName, parentCategoryName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter must be set up before checkLocalData adds items and before the
        // observer touches the progress view.
        initUi()
        setAppVersion()
        initScreenViewEvents()

        val staticPagesConfig: String = PrefsKey.getStaticPagesConfig()
        val gson = Gson()
        // Must be parsed before any footer link is tapped, because those handlers look up their
        // URLs here.
        staticPageResponse = gson.fromJson(staticPagesConfig, StaticPageResponse::class.java)

        // The cached list is shown first, so the screen has content before the session observer or
        // a network fetch delivers anything.
        checkLocalData()
        attachObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Chooses the version label suffix by comparing an environment name against the dev and
     * staging names; any other name gets the plain label.
     */
    private fun setAppVersion() {
       if("live" == "dev"){
           requireView().findViewById<AppCompatTextView>(R.id.tvVersion).text =
               "V - 1.50.0(63) - Development"
        } else if("live" == "stag" || "live" == "stag2"){
            requireView().findViewById<AppCompatTextView>(R.id.tvVersion).text =
                "V - 1.50.0(63) - Staging"

        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvVersion).text =
                "V - 1.50.0(63)"
        }
    }

    /**
     * Sends two page-view events for the same screen; only the second one takes a context and the
     * extra boolean flag.
     */
    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "Menu")
        TrackEventsUtils.pageViewEvent("PageView", "Menu",
            requireContext(), true)
    }

    /**
     * The safe cast means hosts other than HomeActivity just skip the header update.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? HomeActivity)?.showHomeBackAndImage()
    }

    /**
     * Restores categories from the prefs JSON; when nothing is cached, the list stays as initUi
     * left it and categoryLocalData stays null.
     */
    private fun checkLocalData() {
        val localData = PrefsKey.categoryLocalData
        if (localData != null) {
            val gson = Gson()
            categoryLocalData = gson.fromJson(localData, MenuCategoryListRS::class.java)
            val categoryListRS = categoryLocalData!!
            // Clearing first keeps items from being added twice when the view is recreated on the
            // same adapter.
            adapter.clear()
            // A null position sorts as 0, so positions [3, null, 1] come out as null, 1, 3. The
            // filter runs after the sort, so the surviving items keep that order.
            categoryListRS.childrenData?.sortedBy {
                it?.position ?: 0
            }?.filter { it?.isActive == true && it.includeInMenu == true }?.forEach {
                adapter.addItem(MenuCategoryAdapterItem(it, itemClickCallBack))
            }
        }
    }

    private fun attachObserver() {
        // A successful fetch is pushed into the session manager, and the progress view is passed
        // to handleResponse for the duration of the request.
        handleResponse(viewModel.listMenuCategoryItemLiveData, requireView().findViewById(R.id.progress)) {
            sessionManager.updateMenuCategories(it)
        }
        // The observer is attached only once the view is resumed and 200 ms have passed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(200)
            // The view, not the fragment, is the lifecycle owner for this observer.
            this@MenuFragment.observe(sessionManager.sessionLiveData) {
                // The spinner is hidden on every session emission, whether or not it carries
                // categories.
                gone(requireView().findViewById(R.id.progress))
                if (it?.menuCategoryListRS != null) {
                    val responseString = Gson().toJson(it.menuCategoryListRS)
                    // Caches the serialized categories under "CATEGORIES", storing an empty string
                    // if serialization yields null.
                    Prefs.putString("CATEGORIES", responseString ?: "")

                    // Same sort-and-filter as checkLocalData, but applied only when no cache was
                    // loaded. A list shown from the cache is left alone even if the session brings
                    // newer data.
                    if (categoryLocalData == null) {
                        adapter.clear()
                        it.menuCategoryListRS.childrenData?.sortedBy {
                            it?.position ?: 0
                        }?.filter { it?.isActive == true && it.includeInMenu == true }?.forEach {
                            adapter.addItem(MenuCategoryAdapterItem(it, itemClickCallBack))
                        }
                    }
                } else {
                    // With no categories in the session, a fetch is requested; its success handler
                    // above hands the result to sessionManager.updateMenuCategories.
                    viewModel.getMenuCategories()
                }
            }
        }
    }

    private fun initUi() {
        requireView().findViewById<RecyclerView>(R.id.rvMainCategory).layoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.rvMainCategory).context)
        requireView().findViewById<RecyclerView>(R.id.rvMainCategory).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvMainCategory).addItemDecoration(FlexibleItemDecoration(requireContext()).withDefaultDivider())
        // Item taps are resolved by the item's type. Unknown types give id -1 and empty names, so
        // they navigate with id "-1". Returning true reports the click as handled.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { view, pos ->
            val item = adapter.getItem(pos)

            val categoryId = when (item) {
                is MenuCategoryAdapterItem -> item.category.id
                is MenuSubCategoryAdapterItem -> item.category.id
                is MenuSubCategoryAdapterItem2 -> item.category.id
                else -> -1
            }

            val categoryName = when (item) {
                is MenuCategoryAdapterItem -> item.category.name
                is MenuSubCategoryAdapterItem -> item.category.name
                is MenuSubCategoryAdapterItem2 -> item.category.name
                else -> ""
            }

            val parentCategoryName = when (item) {
                is MenuCategoryAdapterItem -> item.category.parentName
                is MenuSubCategoryAdapterItem -> item.category.parentName
                is MenuSubCategoryAdapterItem2 -> item.category.parentName
                else -> ""
            }

            // Unlike itemClickCallBack, this path navigates without logging a category event.
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToProductListFragment(ProductListPageRequest(from = ProductListPageRequest.CATEGORY, id = categoryId.toString(), name = categoryName!!, parentName = parentCategoryName!!)))
            true
        }

        requireView().findViewById<MaterialButton>(R.id.btSearch).setOnClickListener {
            findNavController().navigate(R.id.newAdvancedSearchFragment)
        }

        // The contact section starts marked as selected, and each tap toggles the section's
        // visibility; the selected state always mirrors whether the section is shown.
        requireView().findViewById<AppCompatTextView>(R.id.tvContactUs).isSelected = true
        requireView().findViewById<AppCompatTextView>(R.id.tvContactUs).setOnClickListener {
            if (requireView().findViewById<LinearLayout>(R.id.llContactUs).visibility == View.VISIBLE) {
                gone(requireView().findViewById(R.id.llContactUs))
                requireView().findViewById<AppCompatTextView>(R.id.tvContactUs).isSelected = false
            } else {
                visible(requireView().findViewById(R.id.llContactUs))
                requireView().findViewById<AppCompatTextView>(R.id.tvContactUs).isSelected = true
            }
        }

        // Social pages open inside WebViewActivity, with the URL passed under the "EXTRA" key.
        requireView().findViewById<AppCompatImageView>(R.id.btFacebook).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra("EXTRA", "https://www.facebook.com/examplestore"))
        }
        requireView().findViewById<AppCompatImageView>(R.id.btInsta).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra("EXTRA", "https://www.instagram.com/examplestore/"))
        }

        // Looks up the page URL by a case-insensitive name match. The Consts flag is set only when
        // a URL is found, just before the activity starts.
        requireView().findViewById<AppCompatTextView>(R.id.tvTC).setOnClickListener {
            val url = staticPageResponse?.find {
                it.name.equals("Terms & Conditions", ignoreCase = true)
            }?.url ?: return@setOnClickListener
            Consts.IS_FROM_TERMS_CONDITIONS = true
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                "EXTRA", url
            ))
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            val url = staticPageResponse?.find {
                // This lookup compares against a localized string resource, while the other pages
                // use fixed English names, so the config name must match the current locale's
                // text.
                it.name.equals(this.getString(R.string.privacy_policy), ignoreCase = true)
            }?.url ?: return@setOnClickListener
            Consts.IS_FROM_PRIVACY_POLICY = true
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                "EXTRA", url))
        }

        requireView().findViewById<MaterialCardView>(R.id.cvFAQ).setOnClickListener {
            val url = staticPageResponse?.find {
                it.name.equals("FAQ's", ignoreCase = true)
            }?.url ?: return@setOnClickListener
            Consts.IS_FROM_FAQ = true
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                "EXTRA", url))
        }

        requireView().findViewById<MaterialCardView>(R.id.cvWriteUs).setOnClickListener {
            // Both the write-us card and the career email link send mail to the same address.
            MSUtils.sendMail(requireContext(), "care@store.example")
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvCareerEmail).setOnClickListener {
            MSUtils.sendMail(requireContext(), "care@store.example")
        }

        // A hard cast: these handlers throw if the host activity is not HomeActivity, and they
        // navigate with the activity's controller instead of this fragment's.
        requireView().findViewById<AppCompatTextView>(R.id.tvContactForm).setOnClickListener {
            (requireActivity() as HomeActivity).activityNavController.navigate(R.id.contactUsFragment)
        }

        requireView().findViewById<MaterialCardView>(R.id.cvTalkToUs).setOnClickListener {
            // Opens the phone call flow through MSUtils with a fixed number.
            MSUtils.call(requireContext(), "5550123")
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvConsultant).setOnClickListener {
            (requireActivity() as HomeActivity).activityNavController.navigate(R.id.consultantFragment)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvMail).setOnClickListener {
            (requireActivity() as HomeActivity).activityNavController.navigate(R.id.joinMailingListFragment)
        }

        // Same lookup, flag and WebView pattern as the terms link, which is repeated for the store
        // locator and return policy pages below.
        requireView().findViewById<AppCompatTextView>(R.id.tvAboutMomStore).setOnClickListener {
            val url = staticPageResponse?.find {
                it.name.equals("About us", ignoreCase = true)
            }?.url ?: return@setOnClickListener
            Consts.IS_FROM_ABOUT_MOM_STORE = true
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                "EXTRA",
                url
            ))
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvStoreLocator).setOnClickListener {
            val url = staticPageResponse?.find {
                it.name.equals("Store Locator", ignoreCase = true)
            }?.url ?: return@setOnClickListener
            Consts.IS_FROM_STORE_LOCATOR = true
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                "EXTRA",
                url
            ))
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvReturnPolicy).setOnClickListener {
            val url = staticPageResponse?.find {
                it.name.equals("Return Policy", ignoreCase = true)
            }?.url ?: return@setOnClickListener
            Consts.IS_FROM_RETURN_POLICY = true
            requireActivity().startActivity(Intent(requireActivity(), WebViewActivity::class.java).putExtra(
                "EXTRA",
                url
            ))
        }
    }
}
