/*
 * Builds and connects the app's dependency graph for Hilt. One singleton component creates the
 * network stack, the API services and the repositories, and nested components for retained
 * activities, activities, fragments, views, view models and services reach back into it for shared
 * instances. Control starts at Builder, which needs only an ApplicationContextModule. Each
 * component then hands out builders for its children and passes every ancestor along. Singleton
 * bindings are made lazily by id-switched providers wrapped in DoubleCheck, so each one is built
 * once, on first use. View models are built fresh on each request from those shared repositories
 * and are looked up by class name.
 */
package com.elnotor.mom;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.elnotor.mom.data.address.AddressModule;
import com.elnotor.mom.data.address.AddressModule_ProvideAddressApiServiceFactory;
import com.elnotor.mom.data.address.AddressModule_ProvideAddressApiServiceV2Factory;
import com.elnotor.mom.data.address.AddressNetworkService;
import com.elnotor.mom.data.address.AddressNetworkServiceV2;
import com.elnotor.mom.data.address.AddressRepositoryImpl;
import com.elnotor.mom.data.auth.AuthModule;
import com.elnotor.mom.data.auth.AuthModule_ProvideAuthApiServiceFactory;
import com.elnotor.mom.data.auth.AuthNetworkService;
import com.elnotor.mom.data.auth.AuthRepoImpl;
import com.elnotor.mom.data.cart.CartModule;
import com.elnotor.mom.data.cart.CartModule_ProvideCartApiServiceFactory;
import com.elnotor.mom.data.cart.CartNetworkService;
import com.elnotor.mom.data.cart.CartRepositoryImpl;
import com.elnotor.mom.data.category.CategoryModule;
import com.elnotor.mom.data.category.CategoryModule_ProvideCategoryApiServiceFactory;
import com.elnotor.mom.data.category.CategoryNetworkService;
import com.elnotor.mom.data.category.CategoryRepositoryImpl;
import com.elnotor.mom.data.home.HomeModule;
import com.elnotor.mom.data.home.HomeModule_ProvideHomeApiServiceFactory;
import com.elnotor.mom.data.home.HomeNetworkService;
import com.elnotor.mom.data.home.HomeRepositoryImpl;
import com.elnotor.mom.data.product.ProductModule;
import com.elnotor.mom.data.product.ProductModule_ProvideProductApiServiceFactory;
import com.elnotor.mom.data.product.ProductNetworkService;
import com.elnotor.mom.data.product.ProductRepositoryImpl;
import com.elnotor.mom.data.profile.ProfileImpl;
import com.elnotor.mom.data.profile.ProfileNetworkService;
import com.elnotor.mom.data.store.StoreModule;
import com.elnotor.mom.data.store.StoreModule_ProvideStoreApiServiceFactory;
import com.elnotor.mom.data.store.StoreNetworkService;
import com.elnotor.mom.data.store.StoreRepositoryImpl;
import com.elnotor.mom.di.NetworkModule;
import com.elnotor.mom.di.NetworkModule_ProvideCacheFactory;
import com.elnotor.mom.di.NetworkModule_ProvideGsonConverterFactorFactory;
import com.elnotor.mom.di.NetworkModule_ProvideGsonFactory;
import com.elnotor.mom.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.elnotor.mom.di.NetworkModule_ProvideOkHttpClientFactory;
import com.elnotor.mom.di.NetworkModule_ProvideRetrofitFactory;
import com.elnotor.mom.di.NetworkModule_ProvideRetrofitV2Factory;
import com.elnotor.mom.di.NetworkModule_ProvideSessionManagerFactory;
import com.elnotor.mom.ui.HomeActivity;
import com.elnotor.mom.ui.HomeActivity_MembersInjector;
import com.elnotor.mom.ui.HomeViewModel;
import com.elnotor.mom.ui.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.AddAddressFragment;
import com.elnotor.mom.ui.cart.AddressFragment;
import com.elnotor.mom.ui.cart.AddressListFragment;
import com.elnotor.mom.ui.cart.AddressViewModel;
import com.elnotor.mom.ui.cart.AddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.BTSFreeGiftFragment;
import com.elnotor.mom.ui.cart.BTSFreeGiftFragment_MembersInjector;
import com.elnotor.mom.ui.cart.BTSFreeGiftViewModel;
import com.elnotor.mom.ui.cart.BTSFreeGiftViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.CartListFragment;
import com.elnotor.mom.ui.cart.CartListFragment_MembersInjector;
import com.elnotor.mom.ui.cart.CartListViewModel;
import com.elnotor.mom.ui.cart.CartListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.EditAddressFragment;
import com.elnotor.mom.ui.cart.EditAddressViewModel;
import com.elnotor.mom.ui.cart.EditAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.GuestAddAddressFragment;
import com.elnotor.mom.ui.cart.GuestOTPVerificationForCODFragment;
import com.elnotor.mom.ui.cart.GuestOTPVerificationViewModel;
import com.elnotor.mom.ui.cart.GuestOTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.OrderConfirmViewModel;
import com.elnotor.mom.ui.cart.OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.OrderConfirmationFragment;
import com.elnotor.mom.ui.cart.OrderConfirmationFragment_MembersInjector;
import com.elnotor.mom.ui.cart.OrderSummaryViewModel;
import com.elnotor.mom.ui.cart.OrderSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.OrderSummeryFragment;
import com.elnotor.mom.ui.cart.PaymentSelectionFragment;
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel;
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.cart.ShippingMethodFragment;
import com.elnotor.mom.ui.cart.ShippingMethodViewModel;
import com.elnotor.mom.ui.cart.ShippingMethodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.category.CategoryListFragment;
import com.elnotor.mom.ui.category.CategoryListFragment_MembersInjector;
import com.elnotor.mom.ui.home.CategoryListViewModel;
import com.elnotor.mom.ui.home.CategoryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.home.ContactUsFragment;
import com.elnotor.mom.ui.home.ContactUsViewModel;
import com.elnotor.mom.ui.home.ContactUsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.home.HomeFragment;
import com.elnotor.mom.ui.home.HomeFragment_MembersInjector;
import com.elnotor.mom.ui.home.JoinMailingListFragment;
import com.elnotor.mom.ui.home.JoinMailingListViewModel;
import com.elnotor.mom.ui.home.JoinMailingListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.home.MenuFragment;
import com.elnotor.mom.ui.home.MenuFragment_MembersInjector;
import com.elnotor.mom.ui.home.MyAccountFragment;
import com.elnotor.mom.ui.home.RamadanHomeFragment;
import com.elnotor.mom.ui.login.ForgotPasswordFragment;
import com.elnotor.mom.ui.login.ForgotPasswordViewModel;
import com.elnotor.mom.ui.login.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.login.LoginActivity;
import com.elnotor.mom.ui.login.LoginFragment;
import com.elnotor.mom.ui.login.LoginViewModel;
import com.elnotor.mom.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.login.RegisterFragment;
import com.elnotor.mom.ui.login.RegisterViewModel;
import com.elnotor.mom.ui.login.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationFragment;
import com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationViewModel;
import com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordFragment;
import com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordViewModel;
import com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.login.new_forget_password.ResetPasswordFragment;
import com.elnotor.mom.ui.login.new_forget_password.ResetPasswordViewModel;
import com.elnotor.mom.ui.login.new_forget_password.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.myreturn.latest.MyReturnDetailsNewFragment;
import com.elnotor.mom.ui.myreturn.latest.MyReturnNewFragment;
import com.elnotor.mom.ui.myreturn.old.MyReturnDetailFragment;
import com.elnotor.mom.ui.myreturn.old.MyReturnFragment;
import com.elnotor.mom.ui.onboarding.NotificationSettingsActivity;
import com.elnotor.mom.ui.payment.checkout.CheckoutPaymentFragment;
import com.elnotor.mom.ui.payment.tabby.SessionViewModel;
import com.elnotor.mom.ui.payment.tabby.SessionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.payment.tabby.TabbyCheckoutFragment;
import com.elnotor.mom.ui.payment.tabby.model.TabbyApi;
import com.elnotor.mom.ui.payment.tabby.model.TabbyNetworkModule;
import com.elnotor.mom.ui.payment.tabby.model.TabbyNetworkModule_RetrofitServiceFactory;
import com.elnotor.mom.ui.product.ProductDetailsFragment;
import com.elnotor.mom.ui.product.ProductDetailsFragment_MembersInjector;
import com.elnotor.mom.ui.product.ProductDetailsViewModel;
import com.elnotor.mom.ui.product.ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.product.ProductFilterFragment;
import com.elnotor.mom.ui.product.ProductFilterViewModel;
import com.elnotor.mom.ui.product.ProductFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.product.ProductListFragment;
import com.elnotor.mom.ui.product.ProductListViewModel;
import com.elnotor.mom.ui.product.ProductListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.product.ProductSortFragment;
import com.elnotor.mom.ui.product.WishListFragment;
import com.elnotor.mom.ui.product.WishListViewModel;
import com.elnotor.mom.ui.product.WishListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.product.product_list_new.NewFilterOptionFragment;
import com.elnotor.mom.ui.product.product_list_new.NewProductFilterFragment;
import com.elnotor.mom.ui.product.product_list_new.NewProductFilterViewModel;
import com.elnotor.mom.ui.product.product_list_new.NewProductFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.product.product_list_new.NewProductListFragment;
import com.elnotor.mom.ui.product.product_list_new.NewProductListViewModel;
import com.elnotor.mom.ui.product.product_list_new.NewProductListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.profile.ChangePasswordFragment;
import com.elnotor.mom.ui.profile.EditProfileFragment;
import com.elnotor.mom.ui.profile.MyOrdersFragment;
import com.elnotor.mom.ui.profile.OrderDetailFragment;
import com.elnotor.mom.ui.profile.OrderDetailsViewModel;
import com.elnotor.mom.ui.profile.OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.profile.ProfileFragment;
import com.elnotor.mom.ui.profile.ProfileViewModel;
import com.elnotor.mom.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.profile.return_items.CreateReturnFragment;
import com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel;
import com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.profile.return_items_new.CreateReturnNewFragment;
import com.elnotor.mom.ui.search.AdvancedSearchFragment;
import com.elnotor.mom.ui.search.SearchFragment;
import com.elnotor.mom.ui.search.SearchViewModel;
import com.elnotor.mom.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.search_new.NewAdvancedSearchFragment;
import com.elnotor.mom.ui.search_new.NewSearchViewModel;
import com.elnotor.mom.ui.search_new.NewSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.splash.SplashActivity;
import com.elnotor.mom.ui.splash.SplashViewModel;
import com.elnotor.mom.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elnotor.mom.ui.store.StoreCreditFragment;
import com.elnotor.mom.utils.SessionManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The unchecked and rawtypes warnings are silenced for two reasons. The providers cast their
 * results with (T), and the view model map stores typed providers as raw Provider values. Neither
 * can be written without these casts under Java generics.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMomApp_HiltComponents_SingletonC {
  // The class is never instantiated. It only holds the static builder() entry point and the nested
  // component types, so every graph is created through builder() and Builder.build().
  private DaggerMomApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder. Each Builder.build() creates an independent SingletonCImpl
  // with its own singleton caches, so building twice yields two separate Gson, OkHttpClient and
  // repository sets that share nothing.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This is the only module instance the component keeps. It stays null until
     * applicationContextModule() is called, and build() refuses to proceed while it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument throws NullPointerException here, at the call, rather than later in
      // build(). A second call replaces the earlier module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // The argument is null-checked and then dropped. The NetworkModule bindings are reached
      // through static factory methods such as NetworkModule_ProvideGsonFactory.provideGson(),
      // which take no module instance, so the component has nothing to store. Passing null still
      // throws.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder categoryModule(CategoryModule categoryModule) {
      // As with the other optional module setters, a null argument throws NullPointerException,
      // but a real CategoryModule has no effect. The category service comes from
      // CategoryModule_ProvideCategoryApiServiceFactory.provideCategoryApiService, which is called
      // without an instance.
      Preconditions.checkNotNull(categoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder homeModule(HomeModule homeModule) {
      // HomeModule is used only through its static factory, at singleton provider case 14. The
      // value given here is checked for null and then ignored.
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder productModule(ProductModule productModule) {
      // ProductModule supplies ProductNetworkService at singleton provider case 16 through a
      // static factory call, so the instance passed here is not kept.
      Preconditions.checkNotNull(productModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cartModule(CartModule cartModule) {
      // Two module types share the simple name CartModule. This overload takes the one from the
      // cart package, whose factory builds CartNetworkService at singleton provider case 3.
      Preconditions.checkNotNull(cartModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cartModule(com.elnotor.mom.data.profile.CartModule cartModule) {
      // This overload takes the CartModule from the profile package. Its static factory builds
      // ProfileNetworkService at singleton provider case 18. The fully qualified parameter type is
      // what keeps the two overloads apart.
      Preconditions.checkNotNull(cartModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder addressModule(AddressModule addressModule) {
      // AddressModule backs two services, the first-Retrofit one at case 20 and the V2 one at case
      // 21. Both are created through static calls, so this setter stores nothing.
      Preconditions.checkNotNull(addressModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder storeModule(StoreModule storeModule) {
      // StoreModule's service factory is called statically at singleton case 25. A non-null
      // argument is accepted and discarded.
      Preconditions.checkNotNull(storeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder tabbyNetworkModule(TabbyNetworkModule tabbyNetworkModule) {
      // TabbyNetworkModule's retrofitService() is called with no arguments at singleton case 23.
      // It takes no instance and no dependency from this component.
      Preconditions.checkNotNull(tabbyNetworkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder authModule(AuthModule authModule) {
      // AuthModule's factory is reached statically at singleton case 12, so the instance is only
      // null-checked.
      Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The wrapper module's binding is answered directly by getDisableFragmentGetContextFix in
      // SingletonCImpl, which returns an empty set, so the instance is not needed.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * ApplicationContextModule is the one required input. Every other setter is optional and only
     * checks its argument for null.
     */
    public MomApp_HiltComponents.SingletonC build() {
      // If applicationContextModule() was never called, this throws IllegalStateException. For
      // example, builder().build() fails here before any component exists.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl only creates the provider objects in initialize. No Gson,
      // OkHttpClient, Retrofit or repository exists until something first calls get() on them.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Creates retained components on request from the singleton. It needs no seed instance, so
  // build() always succeeds. Each build gives a new ActivityRetainedCImpl with its own cached
  // lifecycle, while the singleton parent is shared.
  private static final class ActivityRetainedCBuilder implements MomApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MomApp_HiltComponents.ActivityRetainedC build() {
      // Every built retained component points at the same SingletonCImpl. The repositories its
      // view models receive are therefore the application-wide instances.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Collects the Activity that an activity component is built for. Both parents are fixed when the
  // builder is created, by ActivityRetainedCImpl.activityComponentBuilder.
  private static final class ActivityCBuilder implements MomApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here. A missing one is caught later, in
      // build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MomApp_HiltComponents.ActivityC build() {
      // This throws IllegalStateException when activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component keeps references to both ancestors. Every singleton binding it
      // uses, such as the SessionManager for HomeActivity, resolves from the shared parent.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Collects the Fragment for a fragment component. Its three ancestors are fixed by
  // ActivityCImpl.fragmentComponentBuilder, so fragments built from one activity component share
  // that activity's parents.
  private static final class FragmentCBuilder implements MomApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected at once. The fragment itself is only required for build() to proceed.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MomApp_HiltComponents.FragmentC build() {
      // This throws IllegalStateException if fragment(...) was skipped, before any FragmentCImpl
      // is created.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds view components nested under a fragment, as opposed to ViewCBuilder, whose views sit
  // directly under an activity. It carries all four ancestors down the chain.
  private static final class ViewWithFragmentCBuilder implements MomApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MomApp_HiltComponents.ViewWithFragmentC build() {
      // The View is required. Leaving it unset throws IllegalStateException, and passing null
      // throws NullPointerException in view(...).
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds view components parented on an activity component with no fragment in between. It is
  // handed out by ActivityCImpl.viewComponentBuilder.
  private static final class ViewCBuilder implements MomApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MomApp_HiltComponents.ViewC build() {
      // This has the same requirement rule as the other builders: build() fails with
      // IllegalStateException until view(...) has received a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one view-model component per view model creation. Its parents are the singleton and the
  // retained component, not an activity, so nothing in a view model's graph refers to an Activity
  // or a Fragment.
  private static final class ViewModelCBuilder implements MomApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // This handle is stored on the new ViewModelCImpl and read only by ProductFilterViewModel,
      // at provider case 22.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MomApp_HiltComponents.ViewModelC build() {
      // Both inputs are required. For example, setting savedStateHandle but not viewModelLifecycle
      // passes this line and then throws IllegalStateException on the next one.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A fresh ViewModelCImpl, with a fresh set of 32 providers, is built for each view model
      // request that reaches this builder.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds service components, which hang directly off the singleton with no activity or retained
  // parent.
  private static final class ServiceCBuilder implements MomApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MomApp_HiltComponents.ServiceC build() {
      // A service must be supplied, or this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its four ancestors and exposes no bindings of its own. It exists so that views inside
  // fragments can be given a component in the hierarchy.
  private static final class ViewWithFragmentCImpl extends MomApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when the constructor runs. The same pattern in the other components lets `this` be passed to
     * child builders and providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Injects fragments. Seven fragment types receive the shared SessionManager. For every other
  // type, the inject method has an empty body and does nothing.
  private static final class FragmentCImpl extends MomApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so that views under this fragment know their fragment
     * parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity component. A fragment's view models are created from
      // the same key set and the same retained parent as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder is created on each call, carrying this fragment component as the parent of
      // the resulting view component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectBTSFreeGiftFragment(BTSFreeGiftFragment bTSFreeGiftFragment) {
      // Delegates to a private helper that returns the fragment. The returned value is dropped
      // here, and only the field assignment matters.
      injectBTSFreeGiftFragment2(bTSFreeGiftFragment);
    }

    @Override
    public void injectCartListFragment(CartListFragment cartListFragment) {
      injectCartListFragment2(cartListFragment);
    }

    @Override
    public void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment) {
      injectOrderConfirmationFragment2(orderConfirmationFragment);
    }

    @Override
    public void injectCategoryListFragment(CategoryListFragment categoryListFragment) {
      injectCategoryListFragment2(categoryListFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment) {
      injectProductDetailsFragment2(productDetailsFragment);
    }

    /**
     * The body is empty, so injecting an AddAddressFragment changes nothing on it. The same holds
     * for every inject method below whose body is empty.
     */
    @Override
    public void injectAddAddressFragment(AddAddressFragment addAddressFragment) {
    }

    @Override
    public void injectAddressFragment(AddressFragment addressFragment) {
    }

    @Override
    public void injectAddressListFragment(AddressListFragment addressListFragment) {
    }

    @Override
    public void injectAdvancedSearchFragment(AdvancedSearchFragment advancedSearchFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectCheckoutPaymentFragment(CheckoutPaymentFragment checkoutPaymentFragment) {
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
    }

    @Override
    public void injectCreateReturnFragment(CreateReturnFragment createReturnFragment) {
    }

    @Override
    public void injectCreateReturnNewFragment(CreateReturnNewFragment createReturnNewFragment) {
    }

    @Override
    public void injectEditAddressFragment(EditAddressFragment editAddressFragment) {
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
    }

    @Override
    public void injectForgetPasswordOTPVerificationFragment(
        ForgetPasswordOTPVerificationFragment forgetPasswordOTPVerificationFragment) {
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
    }

    @Override
    public void injectGuestAddAddressFragment(GuestAddAddressFragment guestAddAddressFragment) {
    }

    @Override
    public void injectGuestOTPVerificationForCODFragment(
        GuestOTPVerificationForCODFragment guestOTPVerificationForCODFragment) {
    }

    @Override
    public void injectJoinMailingListFragment(JoinMailingListFragment joinMailingListFragment) {
    }

    /**
     * No members are set on LoginFragment by this component, so a call here has no effect.
     */
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectMyAccountFragment(MyAccountFragment myAccountFragment) {
    }

    @Override
    public void injectMyOrdersFragment(MyOrdersFragment myOrdersFragment) {
    }

    @Override
    public void injectMyReturnDetailFragment(MyReturnDetailFragment myReturnDetailFragment) {
    }

    @Override
    public void injectMyReturnDetailsNewFragment(
        MyReturnDetailsNewFragment myReturnDetailsNewFragment) {
    }

    @Override
    public void injectMyReturnFragment(MyReturnFragment myReturnFragment) {
    }

    @Override
    public void injectMyReturnNewFragment(MyReturnNewFragment myReturnNewFragment) {
    }

    @Override
    public void injectNewAdvancedSearchFragment(
        NewAdvancedSearchFragment newAdvancedSearchFragment) {
    }

    @Override
    public void injectNewFilterOptionFragment(NewFilterOptionFragment newFilterOptionFragment) {
    }

    @Override
    public void injectNewForgotPasswordFragment(
        NewForgotPasswordFragment newForgotPasswordFragment) {
    }

    @Override
    public void injectNewProductFilterFragment(NewProductFilterFragment newProductFilterFragment) {
    }

    @Override
    public void injectNewProductListFragment(NewProductListFragment newProductListFragment) {
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
    }

    @Override
    public void injectOrderSummeryFragment(OrderSummeryFragment orderSummeryFragment) {
    }

    @Override
    public void injectPaymentSelectionFragment(PaymentSelectionFragment paymentSelectionFragment) {
    }

    @Override
    public void injectProductFilterFragment(ProductFilterFragment productFilterFragment) {
    }

    @Override
    public void injectProductListFragment(ProductListFragment productListFragment) {
    }

    @Override
    public void injectProductSortFragment(ProductSortFragment productSortFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectRamadanHomeFragment(RamadanHomeFragment ramadanHomeFragment) {
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectShippingMethodFragment(ShippingMethodFragment shippingMethodFragment) {
    }

    @Override
    public void injectStoreCreditFragment(StoreCreditFragment storeCreditFragment) {
    }

    @Override
    public void injectTabbyCheckoutFragment(TabbyCheckoutFragment tabbyCheckoutFragment) {
    }

    /**
     * This is the last of the empty injection methods. WishListFragment gets nothing from this
     * component directly.
     */
    @Override
    public void injectWishListFragment(WishListFragment wishListFragment) {
    }

    /**
     * get() on the DoubleCheck-wrapped provider returns the single SessionManager. The first such
     * call anywhere builds it, together with the cart, category and auth repositories it needs.
     */
    private BTSFreeGiftFragment injectBTSFreeGiftFragment2(BTSFreeGiftFragment instance) {
      BTSFreeGiftFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * CartListFragment receives the same SessionManager instance as every other injected fragment
     * and as HomeActivity.
     */
    private CartListFragment injectCartListFragment2(CartListFragment instance) {
      CartListFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * The shared SessionManager is set on OrderConfirmationFragment. The injector class performs
     * the field write.
     */
    private OrderConfirmationFragment injectOrderConfirmationFragment2(
        OrderConfirmationFragment instance) {
      OrderConfirmationFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the shared SessionManager on CategoryListFragment and hands the instance back to the
     * caller.
     */
    private CategoryListFragment injectCategoryListFragment2(CategoryListFragment instance) {
      CategoryListFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * HomeFragment receives the shared SessionManager. Repeated injections of new HomeFragment
     * instances all get the same object.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the shared SessionManager on MenuFragment.
     */
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      MenuFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the shared SessionManager on ProductDetailsFragment. ProductDetailsViewModel, at case
     * 21, receives that same instance through its constructor.
     */
    private ProductDetailsFragment injectProductDetailsFragment2(ProductDetailsFragment instance) {
      ProductDetailsFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }
  }

  // View component for views attached directly to an activity. It only holds its ancestors and
  // provides nothing of its own.
  private static final class ViewCImpl extends MomApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component. It injects HomeActivity, leaves the other three activity types
  // untouched, and is the source of the view model factory that both activities and fragments use.
  private static final class ActivityCImpl extends MomApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty: LoginActivity receives nothing from this component.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectNotificationSettingsActivity(
        NotificationSettingsActivity notificationSettingsActivity) {
    }

    /**
     * The body is empty: SplashActivity gets its dependencies, if any, only through its view
     * model.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory that pairs the key set with a fresh ViewModelCBuilder over
      // the shared retained component. Each view model created through it therefore gets its own
      // ViewModelCImpl and SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists the 32 view model keys. The 32 passed to newSetBuilder is a size hint equal to the
      // number of add calls. Adding a view model means adding its key here, an entry in
      // getHiltViewModelMap, and a new SwitchingProvider case.
      return SetBuilder.<String>newSetBuilder(32).add(AddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BTSFreeGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CartListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CategoryListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContactUsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateReturnViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgetPasswordOTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GuestOTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(JoinMailingListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewProductFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewProductListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SessionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShippingMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WishListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. No ViewModelCImpl is cached at the activity level.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments created under this activity get a component parented on it and on its retained
      // and singleton ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      // HomeActivity gets the application-wide SessionManager, the same object injected into the
      // seven fragments above.
      HomeActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }
  }

  // Short-lived component made for one view model creation. It holds the SavedStateHandle for that
  // view model and one provider per view model type, and maps class names to those providers.
  private static final class ViewModelCImpl extends MomApp_HiltComponents.ViewModelC {
    /**
     * Kept as a field because the provider reads it later, inside get() at case 22, rather than at
     * construction time.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Not final because the providers are assigned in initialize rather than in the constructor
     * itself. The same applies to the other 31 provider fields.
     */
    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<BTSFreeGiftViewModel> bTSFreeGiftViewModelProvider;

    private Provider<CartListViewModel> cartListViewModelProvider;

    private Provider<CategoryListViewModel> categoryListViewModelProvider;

    private Provider<ContactUsViewModel> contactUsViewModelProvider;

    private Provider<CreateReturnViewModel> createReturnViewModelProvider;

    private Provider<EditAddressViewModel> editAddressViewModelProvider;

    private Provider<ForgetPasswordOTPVerificationViewModel> forgetPasswordOTPVerificationViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<GuestOTPVerificationViewModel> guestOTPVerificationViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<JoinMailingListViewModel> joinMailingListViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NewForgotPasswordViewModel> newForgotPasswordViewModelProvider;

    private Provider<NewProductFilterViewModel> newProductFilterViewModelProvider;

    private Provider<NewProductListViewModel> newProductListViewModelProvider;

    private Provider<NewSearchViewModel> newSearchViewModelProvider;

    private Provider<OrderConfirmViewModel> orderConfirmViewModelProvider;

    private Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;

    private Provider<OrderSummaryViewModel> orderSummaryViewModelProvider;

    private Provider<PaymentSelectionViewModel> paymentSelectionViewModelProvider;

    private Provider<ProductDetailsViewModel> productDetailsViewModelProvider;

    private Provider<ProductFilterViewModel> productFilterViewModelProvider;

    private Provider<ProductListViewModel> productListViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<ShippingMethodViewModel> shippingMethodViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<WishListViewModel> wishListViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // savedStateHandle is assigned before initialize runs, although the providers read it only
      // on their first get(), so either order would work.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 31 follow the alphabetical order of the view model simple names and must match the
     * switch cases in SwitchingProvider.get. None of these providers is wrapped in DoubleCheck, so
     * each get() constructs a new view model.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // For example, get() on this provider reaches case 0 and returns new AddressViewModel(shared
      // CartRepositoryImpl). A second get() would return a second AddressViewModel over the same
      // repository.
      this.addressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bTSFreeGiftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cartListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.categoryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.contactUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.createReturnViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.editAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.forgetPasswordOTPVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.guestOTPVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.joinMailingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.newForgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.newProductFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.newProductListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.newSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.orderConfirmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.orderDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.orderSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.paymentSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.productDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.productFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.productListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.shippingMethodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      // WishListViewModel takes id 31, the highest. Any new provider would need id 32 and a
      // matching switch case.
      this.wishListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw Provider cast stores
      // Provider<AddressViewModel> and the others as Provider<ViewModel>, which Java generics
      // would not allow directly. The 32 passed to newMapBuilder matches the 32 put calls.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(32).put("com.elnotor.mom.ui.cart.AddressViewModel", ((Provider) addressViewModelProvider)).put("com.elnotor.mom.ui.cart.BTSFreeGiftViewModel", ((Provider) bTSFreeGiftViewModelProvider)).put("com.elnotor.mom.ui.cart.CartListViewModel", ((Provider) cartListViewModelProvider)).put("com.elnotor.mom.ui.home.CategoryListViewModel", ((Provider) categoryListViewModelProvider)).put("com.elnotor.mom.ui.home.ContactUsViewModel", ((Provider) contactUsViewModelProvider)).put("com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel", ((Provider) createReturnViewModelProvider)).put("com.elnotor.mom.ui.cart.EditAddressViewModel", ((Provider) editAddressViewModelProvider)).put("com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationViewModel", ((Provider) forgetPasswordOTPVerificationViewModelProvider)).put("com.elnotor.mom.ui.login.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.elnotor.mom.ui.cart.GuestOTPVerificationViewModel", ((Provider) guestOTPVerificationViewModelProvider)).put("com.elnotor.mom.ui.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.elnotor.mom.ui.home.JoinMailingListViewModel", ((Provider) joinMailingListViewModelProvider)).put("com.elnotor.mom.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordViewModel", ((Provider) newForgotPasswordViewModelProvider)).put("com.elnotor.mom.ui.product.product_list_new.NewProductFilterViewModel", ((Provider) newProductFilterViewModelProvider)).put("com.elnotor.mom.ui.product.product_list_new.NewProductListViewModel", ((Provider) newProductListViewModelProvider)).put("com.elnotor.mom.ui.search_new.NewSearchViewModel", ((Provider) newSearchViewModelProvider)).put("com.elnotor.mom.ui.cart.OrderConfirmViewModel", ((Provider) orderConfirmViewModelProvider)).put("com.elnotor.mom.ui.profile.OrderDetailsViewModel", ((Provider) orderDetailsViewModelProvider)).put("com.elnotor.mom.ui.cart.OrderSummaryViewModel", ((Provider) orderSummaryViewModelProvider)).put("com.elnotor.mom.ui.cart.PaymentSelectionViewModel", ((Provider) paymentSelectionViewModelProvider)).put("com.elnotor.mom.ui.product.ProductDetailsViewModel", ((Provider) productDetailsViewModelProvider)).put("com.elnotor.mom.ui.product.ProductFilterViewModel", ((Provider) productFilterViewModelProvider)).put("com.elnotor.mom.ui.product.ProductListViewModel", ((Provider) productListViewModelProvider)).put("com.elnotor.mom.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.elnotor.mom.ui.login.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.elnotor.mom.ui.login.new_forget_password.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.elnotor.mom.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.elnotor.mom.ui.payment.tabby.SessionViewModel", ((Provider) sessionViewModelProvider)).put("com.elnotor.mom.ui.cart.ShippingMethodViewModel", ((Provider) shippingMethodViewModelProvider)).put("com.elnotor.mom.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.elnotor.mom.ui.product.WishListViewModel", ((Provider) wishListViewModelProvider)).build();
    }

    /**
     * A single class serves all 32 view model bindings. The int id chooses which constructor runs,
     * and repository arguments are fetched from the singleton component at the moment get() is
     * called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * The valid range is 0 to 31. Any other value falls through to the default branch and throws
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.elnotor.mom.ui.cart.AddressViewModel 
          // The repository passed in is the singleton instance, so every cart-related view model
          // reads and writes through one CartRepositoryImpl.
          return (T) new AddressViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 1: // com.elnotor.mom.ui.cart.BTSFreeGiftViewModel 
          return (T) new BTSFreeGiftViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 2: // com.elnotor.mom.ui.cart.CartListViewModel 
          return (T) new CartListViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 3: // com.elnotor.mom.ui.home.CategoryListViewModel 
          // This view model takes four repositories, more than any other case here. The first
          // construction may build all four singleton chains if they do not exist yet.
          return (T) new CategoryListViewModel(singletonCImpl.categoryRepositoryImplProvider.get(), singletonCImpl.homeRepositoryImplProvider.get(), singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 4: // com.elnotor.mom.ui.home.ContactUsViewModel 
          return (T) new ContactUsViewModel(singletonCImpl.homeRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 5: // com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel 
          // ProfileImpl comes from singleton case 17, which is built on ProfileNetworkService from
          // the shared Retrofit.
          return (T) new CreateReturnViewModel(singletonCImpl.profileImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 6: // com.elnotor.mom.ui.cart.EditAddressViewModel 
          // EditAddressViewModel is the only view model given AddressRepositoryImpl. Its first
          // creation therefore also builds the second Retrofit instance, at singleton case 22.
          return (T) new EditAddressViewModel(singletonCImpl.cartRepositoryImplProvider.get(), singletonCImpl.addressRepositoryImplProvider.get());

          case 7: // com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationViewModel 
          return (T) new ForgetPasswordOTPVerificationViewModel(singletonCImpl.authRepoImplProvider.get());

          case 8: // com.elnotor.mom.ui.login.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(singletonCImpl.authRepoImplProvider.get());

          case 9: // com.elnotor.mom.ui.cart.GuestOTPVerificationViewModel 
          return (T) new GuestOTPVerificationViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 10: // com.elnotor.mom.ui.HomeViewModel 
          // Besides cart data, this view model receives the shared SessionManager. Building it
          // first can trigger creation of the cart, category and auth repositories.
          return (T) new HomeViewModel(singletonCImpl.cartRepositoryImplProvider.get(), singletonCImpl.provideSessionManagerProvider.get());

          case 11: // com.elnotor.mom.ui.home.JoinMailingListViewModel 
          return (T) new JoinMailingListViewModel(singletonCImpl.homeRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 12: // com.elnotor.mom.ui.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.authRepoImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 13: // com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordViewModel 
          return (T) new NewForgotPasswordViewModel(singletonCImpl.authRepoImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 14: // com.elnotor.mom.ui.product.product_list_new.NewProductFilterViewModel 
          return (T) new NewProductFilterViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 15: // com.elnotor.mom.ui.product.product_list_new.NewProductListViewModel 
          return (T) new NewProductListViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 16: // com.elnotor.mom.ui.search_new.NewSearchViewModel 
          return (T) new NewSearchViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 17: // com.elnotor.mom.ui.cart.OrderConfirmViewModel 
          return (T) new OrderConfirmViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 18: // com.elnotor.mom.ui.profile.OrderDetailsViewModel 
          return (T) new OrderDetailsViewModel(singletonCImpl.profileImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 19: // com.elnotor.mom.ui.cart.OrderSummaryViewModel 
          return (T) new OrderSummaryViewModel(singletonCImpl.cartRepositoryImplProvider.get(), singletonCImpl.profileImplProvider.get());

          case 20: // com.elnotor.mom.ui.cart.PaymentSelectionViewModel 
          return (T) new PaymentSelectionViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 21: // com.elnotor.mom.ui.product.ProductDetailsViewModel 
          // This case and HomeViewModel, at case 10, are the two view models that take the
          // SessionManager. This one also takes the product and cart repositories.
          return (T) new ProductDetailsViewModel(singletonCImpl.cartRepositoryImplProvider.get(), singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.provideSessionManagerProvider.get());

          case 22: // com.elnotor.mom.ui.product.ProductFilterViewModel 
          // This is the only case that reads savedStateHandle. The handle belongs to this
          // ViewModelCImpl, so each ProductFilterViewModel gets the handle supplied for its own
          // creation.
          return (T) new ProductFilterViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 23: // com.elnotor.mom.ui.product.ProductListViewModel 
          return (T) new ProductListViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 24: // com.elnotor.mom.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.profileImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 25: // com.elnotor.mom.ui.login.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.authRepoImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 26: // com.elnotor.mom.ui.login.new_forget_password.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(singletonCImpl.authRepoImplProvider.get());

          case 27: // com.elnotor.mom.ui.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          case 28: // com.elnotor.mom.ui.payment.tabby.SessionViewModel 
          // This view model depends on the TabbyApi singleton rather than on any repository. That
          // API object is made at singleton case 23 with no injected inputs.
          return (T) new SessionViewModel(singletonCImpl.retrofitServiceProvider.get());

          case 29: // com.elnotor.mom.ui.cart.ShippingMethodViewModel 
          return (T) new ShippingMethodViewModel(singletonCImpl.cartRepositoryImplProvider.get());

          case 30: // com.elnotor.mom.ui.splash.SplashViewModel 
          // SplashViewModel is the only view model using StoreRepositoryImpl. Its first creation
          // builds StoreNetworkService on the shared Retrofit.
          return (T) new SplashViewModel(singletonCImpl.authRepoImplProvider.get(), singletonCImpl.storeRepositoryImplProvider.get());

          case 31: // com.elnotor.mom.ui.product.WishListViewModel 
          return (T) new WishListViewModel(singletonCImpl.productRepositoryImplProvider.get(), singletonCImpl.cartRepositoryImplProvider.get());

          // This is reached only if a provider was made with an id outside 0 to 31. The id is
          // carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component sitting between the singleton and the activity and view model components.
  // It owns one ActivityRetainedLifecycle and creates activity components on request.
  private static final class ActivityRetainedCImpl extends MomApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    private void initialize() {
      // DoubleCheck caches the first result, so every call to getActivityRetainedLifecycle on this
      // component returns the same lifecycle object. Other retained components get their own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder whose activity components share this retained component as
      // parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single binding, id 0. It follows the same switch pattern as the other providers so
     * that more bindings can be added as new cases.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle is obtained from a static factory with no arguments. Caching it is left
          // to the DoubleCheck wrapper set up in initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component holding only the singleton parent. It injects nothing and binds nothing
  // itself.
  private static final class ServiceCImpl extends MomApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. Its 26 provider fields, ids 0 to 25, each wrapped in DoubleCheck, build the
  // network stack, services and repositories once per component, and the child components reach
  // them through this instance.
  private static final class SingletonCImpl extends MomApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached Gson, id 0. The same instance is returned by getGson and is wrapped by the converter
     * factory at case 8.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Cached OkHttpClient, id 5. It is shared by both Retrofit instances, cases 4 and 22, so they
     * share one cache and one logging interceptor.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactorProvider;

    /**
     * Retrofit built at id 4. It feeds the cart, category, auth, home, product, profile, address
     * and store services, which are cases 3, 10, 12, 14, 16, 18, 20 and 25.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CartNetworkService> provideCartApiServiceProvider;

    private Provider<CartRepositoryImpl> cartRepositoryImplProvider;

    private Provider<CategoryNetworkService> provideCategoryApiServiceProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<AuthNetworkService> provideAuthApiServiceProvider;

    private Provider<AuthRepoImpl> authRepoImplProvider;

    /**
     * Cached SessionManager, id 1. Its first get() pulls in the cart, category and auth
     * repositories.
     */
    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<HomeNetworkService> provideHomeApiServiceProvider;

    private Provider<HomeRepositoryImpl> homeRepositoryImplProvider;

    private Provider<ProductNetworkService> provideProductApiServiceProvider;

    private Provider<ProductRepositoryImpl> productRepositoryImplProvider;

    /**
     * Holds the ProfileNetworkService, built through the profile-package CartModule factory at
     * case 18 and consumed only by ProfileImpl at case 17.
     */
    private Provider<ProfileNetworkService> provideCartApiServiceProvider2;

    private Provider<ProfileImpl> profileImplProvider;

    private Provider<AddressNetworkService> provideAddressApiServiceProvider;

    /**
     * The second Retrofit instance, id 22, separate from provideRetrofitProvider. Only
     * AddressNetworkServiceV2 is built from it.
     */
    private Provider<Retrofit> provideRetrofitV2Provider;

    private Provider<AddressNetworkServiceV2> provideAddressApiServiceV2Provider;

    private Provider<AddressRepositoryImpl> addressRepositoryImplProvider;

    /**
     * Cached TabbyApi, id 23. It is built with no inputs from this component and used only by
     * SessionViewModel.
     */
    private Provider<TabbyApi> retrofitServiceProvider;

    private Provider<StoreNetworkService> provideStoreApiServiceProvider;

    private Provider<StoreRepositoryImpl> storeRepositoryImplProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize only creates providers. The constructor does no network or disk work, and the
      // first real object is built on the first get().
      initialize(applicationContextModuleParam);

    }

    /**
     * The fields are assigned in neither id order nor strict dependency order. This works because
     * SwitchingProvider.get reads the fields of singletonCImpl only when it is called, and nothing
     * calls get() until initialize has assigned all 26.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 0));
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 6));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 7));
      // OkHttpClient is assigned after Cache and the logging interceptor, but its provider looks
      // them up only when get() runs. Assigning it first would behave the same.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideGsonConverterFactorProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideCartApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CartNetworkService>(singletonCImpl, 3));
      // Asking this provider for its first value walks ids 2, 3 and 4, then 5, which builds 6 and
      // 7, then 8, which builds 0. The result is a repository over the cart service, the first
      // Retrofit, OkHttpClient, Cache, the interceptor, the converter and Gson, each cached from
      // then on.
      this.cartRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CartRepositoryImpl>(singletonCImpl, 2));
      this.provideCategoryApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CategoryNetworkService>(singletonCImpl, 10));
      this.categoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepositoryImpl>(singletonCImpl, 9));
      this.provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthNetworkService>(singletonCImpl, 12));
      this.authRepoImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepoImpl>(singletonCImpl, 11));
      // SessionManager is id 1, but it is assigned after the three repositories it uses. Order
      // here does not matter, for the reason given at initialize.
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 1));
      this.provideHomeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeNetworkService>(singletonCImpl, 14));
      this.homeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepositoryImpl>(singletonCImpl, 13));
      this.provideProductApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProductNetworkService>(singletonCImpl, 16));
      this.productRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepositoryImpl>(singletonCImpl, 15));
      this.provideCartApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<ProfileNetworkService>(singletonCImpl, 18));
      this.profileImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileImpl>(singletonCImpl, 17));
      this.provideAddressApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AddressNetworkService>(singletonCImpl, 20));
      // This is the second Retrofit. It is a separate DoubleCheck with id 22, so it is cached
      // apart from the Retrofit at id 4, though both use the same OkHttpClient and converter.
      this.provideRetrofitV2Provider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 22));
      this.provideAddressApiServiceV2Provider = DoubleCheck.provider(new SwitchingProvider<AddressNetworkServiceV2>(singletonCImpl, 21));
      this.addressRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AddressRepositoryImpl>(singletonCImpl, 19));
      this.retrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider<TabbyApi>(singletonCImpl, 23));
      this.provideStoreApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<StoreNetworkService>(singletonCImpl, 25));
      this.storeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<StoreRepositoryImpl>(singletonCImpl, 24));
    }

    @Override
    public Application getContext() {
      // The Application comes straight from the module on each call, without going through a
      // cached provider.
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    @Override
    public Gson getGson() {
      // Returns the same Gson the converter factory wraps, so callers outside Retrofit parse with
      // the same configuration as the network layer.
      return provideGsonProvider.get();
    }

    @Override
    public void injectMomApp(MomApp momApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value is bound for the fragment context flag, so Hilt falls back to
      // its default behavior.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. Every retained component made from it shares this
      // singleton component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components made from this builder see only the singleton bindings.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Covers all 26 singleton bindings through one class. The id chooses the factory call, and
     * dependencies are fetched through the DoubleCheck fields of singletonCImpl, so each
     * dependency is also built at most once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.google.gson.Gson 
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 1: // com.elnotor.mom.utils.SessionManager 
          // The SessionManager factory takes the three repositories in the order cart, category,
          // auth. The first call forces all three to exist, along with their services and the
          // first Retrofit.
          return (T) NetworkModule_ProvideSessionManagerFactory.provideSessionManager(singletonCImpl.cartRepositoryImplProvider.get(), singletonCImpl.categoryRepositoryImplProvider.get(), singletonCImpl.authRepoImplProvider.get());

          case 2: // com.elnotor.mom.data.cart.CartRepositoryImpl 
          // This repository wraps CartNetworkService from case 3. Every view model that receives
          // cartRepositoryImplProvider shares it.
          return (T) new CartRepositoryImpl(singletonCImpl.provideCartApiServiceProvider.get());

          case 3: // com.elnotor.mom.data.cart.CartNetworkService 
          return (T) CartModule_ProvideCartApiServiceFactory.provideCartApiService(singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // The first Retrofit combines the shared OkHttpClient (id 5) and the shared
          // GsonConverterFactory (id 8).
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonConverterFactorProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // The OkHttpClient is built from the cached Cache (id 6) and logging interceptor (id 7).
          // A second request never rebuilds either one.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideLoggingInterceptorProvider.get());

          case 6: // okhttp3.Cache 
          // The disk cache is created from the Application held by the module, so it needs the
          // module that Builder.build() insisted on.
          return (T) NetworkModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 7: // okhttp3.logging.HttpLoggingInterceptor 
          // The logging interceptor takes no inputs. Its settings come entirely from
          // NetworkModule.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 8: // retrofit2.converter.gson.GsonConverterFactory 
          // The converter wraps the Gson from id 0, so Retrofit and getGson use one Gson instance.
          return (T) NetworkModule_ProvideGsonConverterFactorFactory.provideGsonConverterFactor(singletonCImpl.provideGsonProvider.get());

          case 9: // com.elnotor.mom.data.category.CategoryRepositoryImpl 
          // The category repository sits on CategoryNetworkService from case 10, which is created
          // from the first Retrofit.
          return (T) new CategoryRepositoryImpl(singletonCImpl.provideCategoryApiServiceProvider.get());

          case 10: // com.elnotor.mom.data.category.CategoryNetworkService 
          return (T) CategoryModule_ProvideCategoryApiServiceFactory.provideCategoryApiService(singletonCImpl.provideRetrofitProvider.get());

          case 11: // com.elnotor.mom.data.auth.AuthRepoImpl 
          // The auth repository wraps AuthNetworkService from case 12. The SessionManager and the
          // login and password view models share it.
          return (T) new AuthRepoImpl(singletonCImpl.provideAuthApiServiceProvider.get());

          case 12: // com.elnotor.mom.data.auth.AuthNetworkService 
          return (T) AuthModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonCImpl.provideRetrofitProvider.get());

          case 13: // com.elnotor.mom.data.home.HomeRepositoryImpl 
          // HomeRepositoryImpl is the only repository also given the Application, taken directly
          // from the module as in case 6.
          return (T) new HomeRepositoryImpl(singletonCImpl.provideHomeApiServiceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 14: // com.elnotor.mom.data.home.HomeNetworkService 
          return (T) HomeModule_ProvideHomeApiServiceFactory.provideHomeApiService(singletonCImpl.provideRetrofitProvider.get());

          case 15: // com.elnotor.mom.data.product.ProductRepositoryImpl 
          // The product repository wraps ProductNetworkService from case 16. All product, search
          // and filter view models share one instance.
          return (T) new ProductRepositoryImpl(singletonCImpl.provideProductApiServiceProvider.get());

          case 16: // com.elnotor.mom.data.product.ProductNetworkService 
          return (T) ProductModule_ProvideProductApiServiceFactory.provideProductApiService(singletonCImpl.provideRetrofitProvider.get());

          case 17: // com.elnotor.mom.data.profile.ProfileImpl 
          // ProfileImpl gets its service from provideCartApiServiceProvider2, which is case 18.
          return (T) new ProfileImpl(singletonCImpl.provideCartApiServiceProvider2.get());

          case 18: // com.elnotor.mom.data.profile.ProfileNetworkService 
          // The profile-package factory is written with its full name because a class with the
          // same simple name is imported from the cart package for case 3.
          return (T) com.elnotor.mom.data.profile.CartModule_ProvideCartApiServiceFactory.provideCartApiService(singletonCImpl.provideRetrofitProvider.get());

          case 19: // com.elnotor.mom.data.address.AddressRepositoryImpl 
          // This repository takes two services that come from different Retrofit instances, the
          // first one (case 20) and the V2 one (case 21).
          return (T) new AddressRepositoryImpl(singletonCImpl.provideAddressApiServiceProvider.get(), singletonCImpl.provideAddressApiServiceV2Provider.get());

          case 20: // com.elnotor.mom.data.address.AddressNetworkService 
          return (T) AddressModule_ProvideAddressApiServiceFactory.provideAddressApiService(singletonCImpl.provideRetrofitProvider.get());

          case 21: // com.elnotor.mom.data.address.AddressNetworkServiceV2 
          // The V2 address service is the only binding built on the Retrofit from id 22.
          return (T) AddressModule_ProvideAddressApiServiceV2Factory.provideAddressApiServiceV2(singletonCImpl.provideRetrofitV2Provider.get());

          case 22: // retrofit2.Retrofit (V2)
          // The V2 Retrofit receives the same OkHttpClient and converter as id 4, so both Retrofit
          // instances share the cache and the interceptor.
          return (T) NetworkModule_ProvideRetrofitV2Factory.provideRetrofitV2(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonConverterFactorProvider.get());

          case 23: // com.elnotor.mom.ui.payment.tabby.model.TabbyApi 
          // This call takes no arguments, so TabbyApi depends on nothing else in this graph.
          return (T) TabbyNetworkModule_RetrofitServiceFactory.retrofitService();

          case 24: // com.elnotor.mom.data.store.StoreRepositoryImpl 
          // The store repository wraps StoreNetworkService from case 25. Only SplashViewModel uses
          // it.
          return (T) new StoreRepositoryImpl(singletonCImpl.provideStoreApiServiceProvider.get());

          case 25: // com.elnotor.mom.data.store.StoreNetworkService 
          return (T) StoreModule_ProvideStoreApiServiceFactory.provideStoreApiService(singletonCImpl.provideRetrofitProvider.get());

          // An id outside 0 to 25 reaches this line and throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
