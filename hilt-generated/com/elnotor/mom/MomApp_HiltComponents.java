/*
 * Declares the Dagger component tree that Hilt uses to inject this app: one root component for the
 * application and seven subcomponents for retained activity state, activities, fragments, views,
 * ViewModels and services. Each subcomponent is attached to its parent by a small module whose
 * only member binds the concrete Builder to the library's builder interface. Library managers
 * reach those builders through entry-point interfaces that the parent component implements. They
 * build one child per Android object, then call the injector interface that the child implements
 * for that class. All app data and network modules are installed at the root, while ViewModel key
 * and binding modules are split across two levels.
 */
package com.elnotor.mom;

import com.elnotor.mom.data.address.AddressModule;
import com.elnotor.mom.data.address.AddressSources;
import com.elnotor.mom.data.auth.AuthModule;
import com.elnotor.mom.data.auth.AuthSources;
import com.elnotor.mom.data.cart.CartModule;
import com.elnotor.mom.data.cart.CartSources;
import com.elnotor.mom.data.category.CategoryModule;
import com.elnotor.mom.data.category.CategorySources;
import com.elnotor.mom.data.home.HomeModule;
import com.elnotor.mom.data.home.HomeSources;
import com.elnotor.mom.data.product.ProductModule;
import com.elnotor.mom.data.product.ProductSources;
import com.elnotor.mom.data.profile.ProfileSources;
import com.elnotor.mom.data.store.StoreModule;
import com.elnotor.mom.data.store.StoreSources;
import com.elnotor.mom.di.NetworkModule;
import com.elnotor.mom.exception.AppException;
import com.elnotor.mom.exception.ErrorResolver;
import com.elnotor.mom.ui.HomeActivity_GeneratedInjector;
import com.elnotor.mom.ui.HomeViewModel_HiltModules;
import com.elnotor.mom.ui.cart.AddAddressFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.AddressFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.AddressListFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.AddressViewModel_HiltModules;
import com.elnotor.mom.ui.cart.BTSFreeGiftFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.BTSFreeGiftViewModel_HiltModules;
import com.elnotor.mom.ui.cart.CartListFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.CartListViewModel_HiltModules;
import com.elnotor.mom.ui.cart.EditAddressFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.EditAddressViewModel_HiltModules;
import com.elnotor.mom.ui.cart.GuestAddAddressFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.GuestOTPVerificationForCODFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.GuestOTPVerificationViewModel_HiltModules;
import com.elnotor.mom.ui.cart.OrderConfirmViewModel_HiltModules;
import com.elnotor.mom.ui.cart.OrderConfirmationFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.OrderSummaryViewModel_HiltModules;
import com.elnotor.mom.ui.cart.OrderSummeryFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.PaymentSelectionFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel_HiltModules;
import com.elnotor.mom.ui.cart.ShippingMethodFragment_GeneratedInjector;
import com.elnotor.mom.ui.cart.ShippingMethodViewModel_HiltModules;
import com.elnotor.mom.ui.category.CategoryListFragment_GeneratedInjector;
import com.elnotor.mom.ui.home.CategoryListViewModel_HiltModules;
import com.elnotor.mom.ui.home.ContactUsFragment_GeneratedInjector;
import com.elnotor.mom.ui.home.ContactUsViewModel_HiltModules;
import com.elnotor.mom.ui.home.HomeFragment_GeneratedInjector;
import com.elnotor.mom.ui.home.JoinMailingListFragment_GeneratedInjector;
import com.elnotor.mom.ui.home.JoinMailingListViewModel_HiltModules;
import com.elnotor.mom.ui.home.MenuFragment_GeneratedInjector;
import com.elnotor.mom.ui.home.MyAccountFragment_GeneratedInjector;
import com.elnotor.mom.ui.home.RamadanHomeFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.ForgotPasswordFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.ForgotPasswordViewModel_HiltModules;
import com.elnotor.mom.ui.login.LoginActivity_GeneratedInjector;
import com.elnotor.mom.ui.login.LoginFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.LoginViewModel_HiltModules;
import com.elnotor.mom.ui.login.RegisterFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.RegisterViewModel_HiltModules;
import com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.new_forget_password.ForgetPasswordOTPVerificationViewModel_HiltModules;
import com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.new_forget_password.NewForgotPasswordViewModel_HiltModules;
import com.elnotor.mom.ui.login.new_forget_password.ResetPasswordFragment_GeneratedInjector;
import com.elnotor.mom.ui.login.new_forget_password.ResetPasswordViewModel_HiltModules;
import com.elnotor.mom.ui.myreturn.latest.MyReturnDetailsNewFragment_GeneratedInjector;
import com.elnotor.mom.ui.myreturn.latest.MyReturnNewFragment_GeneratedInjector;
import com.elnotor.mom.ui.myreturn.old.MyReturnDetailFragment_GeneratedInjector;
import com.elnotor.mom.ui.myreturn.old.MyReturnFragment_GeneratedInjector;
import com.elnotor.mom.ui.onboarding.NotificationSettingsActivity_GeneratedInjector;
import com.elnotor.mom.ui.payment.checkout.CheckoutPaymentFragment_GeneratedInjector;
import com.elnotor.mom.ui.payment.tabby.SessionViewModel_HiltModules;
import com.elnotor.mom.ui.payment.tabby.TabbyCheckoutFragment_GeneratedInjector;
import com.elnotor.mom.ui.payment.tabby.model.TabbyNetworkModule;
import com.elnotor.mom.ui.product.ProductDetailsFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.ProductDetailsViewModel_HiltModules;
import com.elnotor.mom.ui.product.ProductFilterFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.ProductFilterViewModel_HiltModules;
import com.elnotor.mom.ui.product.ProductListFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.ProductListViewModel_HiltModules;
import com.elnotor.mom.ui.product.ProductSortFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.WishListFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.WishListViewModel_HiltModules;
import com.elnotor.mom.ui.product.product_list_new.NewFilterOptionFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.product_list_new.NewProductFilterFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.product_list_new.NewProductFilterViewModel_HiltModules;
import com.elnotor.mom.ui.product.product_list_new.NewProductListFragment_GeneratedInjector;
import com.elnotor.mom.ui.product.product_list_new.NewProductListViewModel_HiltModules;
import com.elnotor.mom.ui.profile.ChangePasswordFragment_GeneratedInjector;
import com.elnotor.mom.ui.profile.EditProfileFragment_GeneratedInjector;
import com.elnotor.mom.ui.profile.MyOrdersFragment_GeneratedInjector;
import com.elnotor.mom.ui.profile.OrderDetailFragment_GeneratedInjector;
import com.elnotor.mom.ui.profile.OrderDetailsViewModel_HiltModules;
import com.elnotor.mom.ui.profile.ProfileFragment_GeneratedInjector;
import com.elnotor.mom.ui.profile.ProfileViewModel_HiltModules;
import com.elnotor.mom.ui.profile.return_items.CreateReturnFragment_GeneratedInjector;
import com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel_HiltModules;
import com.elnotor.mom.ui.profile.return_items_new.CreateReturnNewFragment_GeneratedInjector;
import com.elnotor.mom.ui.search.AdvancedSearchFragment_GeneratedInjector;
import com.elnotor.mom.ui.search.SearchFragment_GeneratedInjector;
import com.elnotor.mom.ui.search.SearchViewModel_HiltModules;
import com.elnotor.mom.ui.search_new.NewAdvancedSearchFragment_GeneratedInjector;
import com.elnotor.mom.ui.search_new.NewSearchViewModel_HiltModules;
import com.elnotor.mom.ui.splash.SplashActivity_GeneratedInjector;
import com.elnotor.mom.ui.splash.SplashViewModel_HiltModules;
import com.elnotor.mom.ui.store.StoreCreditFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the whole component tree for the app. Parent and child links are set only by which
 * component installs each *BuilderModule below: SingletonC → ActivityRetainedC → ActivityC →
 * FragmentC → ViewWithFragmentC, ActivityC → ViewC, ActivityRetainedC → ViewModelC, and SingletonC
 * → ServiceC. A child sees every binding of its ancestors, never those of its siblings or
 * descendants.
 */
public final class MomApp_HiltComponents {
  /**
   * Only a namespace for the nested types; nothing creates an instance of it.
   */
  private MomApp_HiltComponents() {
  }

  /**
   * The subcomponents attribute makes ActivityRetainedC a child of whichever component installs
   * this module. Here that is SingletonC. Installing it elsewhere would change its parent and the
   * bindings it can see.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the concrete Builder under the library's builder type. The component managers ask
     * for ActivityRetainedComponentBuilder through an entry point and never name ActivityRetainedC
     * directly.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built from an activity-retained parent
   * and can use its bindings.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds makes this abstract method an alias, so a request for ActivityComponentBuilder is
     * served by ActivityC.Builder with no wrapper object. The builder is only visible inside
     * ActivityRetainedC and its descendants. That is why the entry point that hands it to
     * ActivityComponentManager sits on ActivityRetainedC, and why an activity component can only
     * be made after an activity-retained one exists.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC. ViewModels can therefore use retained-scope
   * bindings but no activity-scoped ones, so a ViewModel cannot hold anything bound to a single
   * Activity instance.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for ViewModelComponentBuilder to create a fresh ViewModelC each
     * time it constructs a ViewModel, so each ViewModel gets its own child under the shared
     * retained parent. The builder is also visible from ActivityC, as its descendant. That lets
     * the activity-level creator entry point on ActivityC hand the builder to the factory without
     * going back to ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC. Views created this way see activity bindings but not fragment
   * bindings; ViewWithFragmentC covers views that need those.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager uses this alias to build a ViewC whose parent is the hosting activity's
     * ActivityC. Moving ViewCBuilderModule to another component would change that parent and so
     * change which bindings such views can inject.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC's parent is the host activity's component.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager works only with the library type FragmentComponentBuilder; this
     * alias is what lets it build the app-specific FragmentC. It does so once per fragment
     * instance, from the ActivityC of the activity that hosts the fragment.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a ViewWithFragmentC sees the bindings of its fragment, its activity
   * and everything above.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * The alias lets ViewComponentManager build a ViewWithFragmentC from a fragment's FragmentC.
     * Views that need fragment-level bindings must go through this path and not ViewC, because
     * only this parent chain includes FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed directly in SingletonC. Services get only application-level bindings and have no
   * activity or retained parent.
   */
  @dagger.Module(
      subcomponents = MomApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager asks SingletonC for ServiceComponentBuilder through its entry point
     * and gets ServiceC.Builder through this alias. Because the module is installed at the root, a
     * service component can be built without any activity existing.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * The only Component in the tree; every other type here is a Subcomponent reached from it. All
   * installed data and network modules are listed here, so their bindings are visible to every
   * screen, ViewModel and service. CartModule appears twice because two different classes share
   * that simple name, one in data.cart and one in data.profile. The second must stay fully
   * qualified since the simple name is already imported. Singleton-scoped bindings get one
   * instance per SingletonC. AppExceptionEntryPoint and ErrorResolverPoint let code that is not
   * built by injection pull bindings from this component.
   */
  @Component(
      modules = {
          AddressModule.class,
          AddressSources.class,
          ApplicationContextModule.class,
          AuthModule.class,
          AuthSources.class,
          CartModule.class,
          com.elnotor.mom.data.profile.CartModule.class,
          CartSources.class,
          CategoryModule.class,
          CategorySources.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeModule.class,
          HomeSources.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          ProductModule.class,
          ProductSources.class,
          ProfileSources.class,
          StoreModule.class,
          StoreSources.class,
          TabbyNetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MomApp_GeneratedInjector,
      AppException.AppExceptionEntryPoint,
      ErrorResolver.ErrorResolverPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds the KeyModule of every Hilt ViewModel. ViewModelC holds the matching BindsModule, and
   * the two lists name the same 32 ViewModels. A ViewModel added to only one list is left out of
   * what the Hilt factory can build, so keep them in step.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          BTSFreeGiftViewModel_HiltModules.KeyModule.class,
          CartListViewModel_HiltModules.KeyModule.class,
          CategoryListViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          CreateReturnViewModel_HiltModules.KeyModule.class,
          EditAddressViewModel_HiltModules.KeyModule.class,
          ForgetPasswordOTPVerificationViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          GuestOTPVerificationViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          JoinMailingListViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NewForgotPasswordViewModel_HiltModules.KeyModule.class,
          NewProductFilterViewModel_HiltModules.KeyModule.class,
          NewProductListViewModel_HiltModules.KeyModule.class,
          NewSearchViewModel_HiltModules.KeyModule.class,
          OrderConfirmViewModel_HiltModules.KeyModule.class,
          OrderDetailsViewModel_HiltModules.KeyModule.class,
          OrderSummaryViewModel_HiltModules.KeyModule.class,
          PaymentSelectionViewModel_HiltModules.KeyModule.class,
          ProductDetailsViewModel_HiltModules.KeyModule.class,
          ProductFilterViewModel_HiltModules.KeyModule.class,
          ProductListViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class,
          ShippingMethodViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          WishListViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through the bind method in ActivityRetainedCBuilderModule. This interface adds no
    // methods of its own.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built once per activity instance from its ActivityRetainedC. An activity can be injected
   * through this component only if its injector interface is listed here, and four are.
   * HiltWrapper_ActivityModule supplies the activity instance as a binding for everything below.
   * DefaultViewModelFactories.ActivityEntryPoint supplies the factory for activity-owned
   * ViewModels. The two builder entry points expose the FragmentC and ViewC builders that the two
   * builder modules in this list make visible.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      NotificationSettingsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityComponentBuilderEntryPoint on ActivityRetainedC, which is why that
    // parent implements the entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installs no modules of its own, so it offers only what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager reads this builder through ViewComponentBuilderEntryPoint on ActivityC,
     * passes in the view instance and builds. This interface declares nothing because
     * ViewComponentBuilder already defines those steps.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Every injected fragment needs its injector interface here. Fragments from all screens share
   * this one component type and so the same set of visible bindings.
   * DefaultViewModelFactories.FragmentEntryPoint lets fragment-owned ViewModels come from the Hilt
   * factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AddAddressFragment_GeneratedInjector,
      AddressFragment_GeneratedInjector,
      AddressListFragment_GeneratedInjector,
      BTSFreeGiftFragment_GeneratedInjector,
      CartListFragment_GeneratedInjector,
      EditAddressFragment_GeneratedInjector,
      GuestAddAddressFragment_GeneratedInjector,
      GuestOTPVerificationForCODFragment_GeneratedInjector,
      OrderConfirmationFragment_GeneratedInjector,
      OrderSummeryFragment_GeneratedInjector,
      PaymentSelectionFragment_GeneratedInjector,
      ShippingMethodFragment_GeneratedInjector,
      CategoryListFragment_GeneratedInjector,
      ContactUsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      JoinMailingListFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      MyAccountFragment_GeneratedInjector,
      RamadanHomeFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ForgetPasswordOTPVerificationFragment_GeneratedInjector,
      NewForgotPasswordFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      MyReturnDetailsNewFragment_GeneratedInjector,
      MyReturnNewFragment_GeneratedInjector,
      MyReturnDetailFragment_GeneratedInjector,
      MyReturnFragment_GeneratedInjector,
      CheckoutPaymentFragment_GeneratedInjector,
      TabbyCheckoutFragment_GeneratedInjector,
      ProductDetailsFragment_GeneratedInjector,
      ProductFilterFragment_GeneratedInjector,
      ProductListFragment_GeneratedInjector,
      ProductSortFragment_GeneratedInjector,
      WishListFragment_GeneratedInjector,
      NewFilterOptionFragment_GeneratedInjector,
      NewProductFilterFragment_GeneratedInjector,
      NewProductListFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      MyOrdersFragment_GeneratedInjector,
      OrderDetailFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      CreateReturnFragment_GeneratedInjector,
      CreateReturnNewFragment_GeneratedInjector,
      AdvancedSearchFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      NewAdvancedSearchFragment_GeneratedInjector,
      StoreCreditFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through FragmentComponentBuilderEntryPoint, which ActivityC implements.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so it sees only the bindings of FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Read through ViewWithFragmentComponentBuilderEntryPoint on FragmentC, so a view can get this
     * builder only once its fragment's component exists. The build steps are inherited from
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The BindsModule list must match the KeyModule list in ActivityRetainedC one for one.
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint is how the factory reads the ViewModel
   * bindings from this component.
   */
  @Subcomponent(
      modules = {
          AddressViewModel_HiltModules.BindsModule.class,
          BTSFreeGiftViewModel_HiltModules.BindsModule.class,
          CartListViewModel_HiltModules.BindsModule.class,
          CategoryListViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          CreateReturnViewModel_HiltModules.BindsModule.class,
          EditAddressViewModel_HiltModules.BindsModule.class,
          ForgetPasswordOTPVerificationViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          GuestOTPVerificationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          JoinMailingListViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NewForgotPasswordViewModel_HiltModules.BindsModule.class,
          NewProductFilterViewModel_HiltModules.BindsModule.class,
          NewProductListViewModel_HiltModules.BindsModule.class,
          NewSearchViewModel_HiltModules.BindsModule.class,
          OrderConfirmViewModel_HiltModules.BindsModule.class,
          OrderDetailsViewModel_HiltModules.BindsModule.class,
          OrderSummaryViewModel_HiltModules.BindsModule.class,
          PaymentSelectionViewModel_HiltModules.BindsModule.class,
          ProductDetailsViewModel_HiltModules.BindsModule.class,
          ProductFilterViewModel_HiltModules.BindsModule.class,
          ProductListViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class,
          ShippingMethodViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          WishListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Requested as ViewModelComponentBuilder through the alias in ViewModelCBuilderModule. The
    // inherited builder methods pass in the ViewModel's SavedStateHandle and lifecycle before
    // building, so each ViewModelC holds those for a single ViewModel. Bindings in the
    // BindsModules can therefore take them as constructor inputs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs no modules and is reached through ServiceComponentBuilderEntryPoint on SingletonC, so
   * services see application bindings only.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager takes this builder from SingletonC, passes in the Service instance
     * and builds one ServiceC for that service. This interface declares nothing of its own because
     * ServiceComponentBuilder already defines those steps.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
