/*
 * Registers one singleton binding after another in a Koin module, all in the root scope, for a
 * long list of application types. Koin calls invoke with the Module being built, and invoke passes
 * it to register. For each entry, register takes a factory object and builds a singleton
 * BeanDefinition keyed by a class. It wraps that definition in a SingleInstanceFactory, indexes it
 * on the module by its primary type, and queues it for eager creation only when the module was
 * declared createdAtStart. Nothing is instantiated here: Koin runs each stored definition later,
 * on first request or while loading eager instances. A few entries skip the eager step, and one
 * forces it.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
/**
 * Stateless one-argument Kotlin function object whose only work is handing a Koin Module to
 * register. The arity given to the Lambda base and the Function1 interface let it stand wherever
 * Kotlin expects a Module.() -> Unit, since such a receiver lambda compiles to a Function1 taking
 * the Module and returning Unit.
 */
public final class HandlerRegistry extends Lambda implements Function1 {
    /**
     * The class keeps no fields apart from this instance, so one object can serve every caller.
     * Invoking it on two different Module objects registers the same definitions in each, and
     * neither call affects the other.
     */
    public static final HandlerRegistry INSTANCE = new HandlerRegistry();

    // Binds each factory to its type on the environment's scheduler and adds the binding while the collector is open.
    public final void register(Module collector) {
        // Every entry repeats the same three steps. First, take a factory's static instance.
        // Second, build a singleton definition whose primary type is the class passed to
        // getOrCreateKotlinClass. Third, index it and, if the module asks, queue it for eager
        // creation. Only that class literal decides which get<T>() request a definition answers;
        // the factory's name and the local variable's name do not. A factory named for one thing
        // can therefore serve a type with an unrelated name.
        CompositeServiceFactory component1 = CompositeServiceFactory.INSTANCE;
        // Fetched once and reused by every definition below, so all of them belong to Koin's root
        // scope rather than to a named custom scope. The root scope exists for the whole Koin
        // application, which is why the singletons registered here stay alive until Koin is
        // stopped. The local variable's name does not change what the value is.
        StringQualifier scheduler = ScopeRegistry.Companion.getRootScopeQualifier();
        // The BeanDefinition arguments are, in order: scope qualifier, primary type, qualifier,
        // definition function, kind and secondary types. A null qualifier lets the type alone name
        // the binding. Kind.Singleton asks for one shared instance. The empty secondary-type list
        // means a request for a supertype or interface of AllLabelsLoader will not find this
        // entry. The factory object is the function Koin later calls with the resolving Scope and
        // the request's parameters.
        SingleInstanceFactory<?> binding1 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AllLabelsLoader.class), null, component1, Kind.Singleton, CollectionsKt.emptyList()));
        // indexPrimaryType builds the lookup key from the primary type, the null qualifier and the
        // root scope qualifier, then stores this factory under that key in the module's mappings.
        // Without this call the definition would exist, but no get<AllLabelsLoader>() could reach
        // it, and Koin would report that no definition was found for the type.
        collector.indexPrimaryType(binding1);
        // get_createdAtStart reads the flag the module was declared with. When it is true, this
        // factory joins the module's eager set and Koin builds the AllLabelsLoader instance while
        // loading modules. When it is false, which is Koin's default, nothing is built until the
        // first request. For example, a module declared with createdAtStart = true runs
        // prepareForCreationAtStart once for this binding.
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding1);

        SequenceFactory sequenceFactory = SequenceFactory.INSTANCE;
        // SingleInstanceFactory keeps the object the definition returns. The first
        // get<SequenceStore>() runs SequenceFactory and stores the result. If three classes later
        // ask for SequenceStore, the factory does not run again, and all three share that stored
        // object. Koin guards the first creation, so two threads asking at the same moment still
        // end up with one instance.
        SingleInstanceFactory<?> binding2 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SequenceStore.class), null, sequenceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding2);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding2);

        ContextBoundFactory component3 = ContextBoundFactory.INSTANCE;
        // Bindings are looked up only when some code asks for them, so AppContext's position in
        // this list does not decide when it is built. Its factory may also request types
        // registered further down, because Koin uses the module's mappings only after this body
        // has returned and the module is loaded.
        SingleInstanceFactory<?> binding3 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppContext.class), null, component3, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding3);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding3);

        ContextBoundFactory2 component4 = ContextBoundFactory2.INSTANCE;
        // Parameters passed through parametersOf reach the definition only on the first
        // get<AppPickerModel>(). Later requests receive the stored instance, and any parameters
        // they pass go unused, because a singleton is not rebuilt per request.
        SingleInstanceFactory<?> binding4 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppPickerModel.class), null, component4, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding4);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding4);

        ContextBindingFactory component5 = ContextBindingFactory.$INSTANCE;
        // $INSTANCE is a differently named static field, but it plays the same part as INSTANCE in
        // the other entries: it is the ready-made definition object handed to the BeanDefinition.
        // The key here is SessionStore, read from the class literal and not from the factory's
        // name.
        SingleInstanceFactory<?> binding5 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SessionStore.class), null, component5, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding5);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding5);

        DefaultStateFactory component6 = DefaultStateFactory.INSTANCE;
        // If DefaultStateFactory throws while building its value, Koin wraps the failure in an
        // InstanceCreationException. That happens at the first request, or during module loading
        // when the module is createdAtStart. No instance is stored after a failure, so the next
        // request runs the factory again.
        SingleInstanceFactory<?> binding6 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DefaultState.class), null, component6, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding6);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding6);

        ContextPreferencesFactory contextPreferencesFactory = ContextPreferencesFactory.INSTANCE;
        // Declaring Kind.Singleton rather than Kind.Factory is what makes every consumer share one
        // ContextPreferences. With Factory, each request would run ContextPreferencesFactory again
        // and hand out a fresh object, so state kept in one consumer's copy would not be seen by
        // another.
        SingleInstanceFactory<?> binding7 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContextPreferences.class), null, contextPreferencesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding7);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding7);

        DatabaseFactory2 databaseFactory2 = DatabaseFactory2.INSTANCE;
        // DatabaseFactory2 serves the ColorProvider key. Only the ColorProvider class literal
        // decides which requests reach this factory. Renaming the factory changes nothing for
        // callers, while changing the class literal would move the binding to another type and
        // leave get<ColorProvider>() without a definition.
        SingleInstanceFactory<?> binding8 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ColorProvider.class), null, databaseFactory2, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding8);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding8);

        DialogManagerFactory component9 = DialogManagerFactory.INSTANCE;
        // The primary type is written with its full package path, dralalio.launcher.dialog, so no
        // import is needed. The key is that exact class; a class with the same simple name in
        // another package would be a different key and would not reach DialogManagerFactory.
        SingleInstanceFactory<?> binding9 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.dialog.ItemPickerActions.class), null, component9, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding9);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding9);

        EmptyStateFactory component10 = EmptyStateFactory.INSTANCE;
        // Every definition here shares the same scope value and the same null qualifier, so within
        // this module the class literal is the only thing that tells one binding from another.
        // EmptyState is told apart from DefaultState and every other entry purely by its type.
        SingleInstanceFactory<?> binding10 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(EmptyState.class), null, component10, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding10);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding10);

        FavoritesServiceFactory component11 = FavoritesServiceFactory.INSTANCE;
        // Registering FavoritesService costs only the two wrapper objects built on this line. The
        // work inside FavoritesServiceFactory is deferred until something first resolves the type,
        // or until module loading when the createdAtStart flag is set.
        SingleInstanceFactory<?> binding11 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FavoritesService.class), null, component11, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding11);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding11);

        AppShortcutFactoryProvider component12 = AppShortcutFactoryProvider.INSTANCE;
        // The bound type is itself a factory class, but Koin treats it like any other value.
        // AppShortcutFactoryProvider runs once to produce one AppShortcutFactory, and every caller
        // that requests AppShortcutFactory shares that single object.
        SingleInstanceFactory<?> binding12 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppShortcutFactory.class), null, component12, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding12);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding12);

        HandleProvider handleProvider = HandleProvider.INSTANCE;
        // Reflection.getOrCreateKotlinClass turns the Java class literal into the KClass that
        // Koin's key functions take. Kotlin source would write Handle::class for the same value,
        // and that KClass is what indexPrimaryType keys on.
        SingleInstanceFactory<?> binding13 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Handle.class), null, handleProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding13);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding13);

        NotifierFactory notifierFactory = NotifierFactory.INSTANCE;
        // If NotifierFactory asks its scope for a type that no loaded module defines, the request
        // fails with Koin's no-definition error. That happens when Notifier is first built, not
        // while this line runs, because indexing checks nothing about what a factory itself
        // requests.
        SingleInstanceFactory<?> binding14 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Notifier.class), null, notifierFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding14);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding14);

        SevenServiceFactory sevenServiceFactory = SevenServiceFactory.INSTANCE;
        // The factory sits in a local variable only so it can be passed on. Passing
        // SevenServiceFactory.INSTANCE straight into the BeanDefinition, as the WidgetGrid entry
        // further down does, registers the same DialogPresenter binding.
        SingleInstanceFactory<?> binding15 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DialogPresenter.class), null, sevenServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding15);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding15);

        NavigatorFactory component16 = NavigatorFactory.INSTANCE;
        // In a module declared with the default createdAtStart = false, the test on the next line
        // is false and Navigator is skipped; the first get<Navigator>() or inject() read builds
        // it. With true, Koin builds it during loading, even if nothing ever asks for it.
        SingleInstanceFactory<?> binding16 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Navigator.class), null, component16, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding16);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding16);

        FullCompositeFactory component17 = FullCompositeFactory.INSTANCE;
        SingleInstanceFactory<?> binding17 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SesameIntegration.class), null, component17, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding17);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding17);

        HomeScreenFactory component18 = HomeScreenFactory.INSTANCE;
        // The wildcard SingleInstanceFactory<?> and the untyped factory object mean the compiler
        // never checks that HomeScreenFactory really returns a HomeScreen. A mismatch would show
        // up only when a caller uses the value as a HomeScreen and its cast fails with a
        // ClassCastException.
        SingleInstanceFactory<?> binding18 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomeScreen.class), null, component18, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding18);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding18);

        ListItemViewProvider component19 = ListItemViewProvider.INSTANCE;
        SingleInstanceFactory<?> binding19 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ListItemView.class), null, component19, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding19);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding19);

        FiveServiceFactory fiveServiceFactory = FiveServiceFactory.INSTANCE;
        // A singleton held here lives as long as the Koin application. Stopping Koin closes the
        // root scope and drops the stored ShortcutPresenter; a later start builds a new one
        // through FiveServiceFactory.
        SingleInstanceFactory<?> binding20 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutPresenter.class), null, fiveServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding20);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding20);

        LockScreenFactory component21 = LockScreenFactory.INSTANCE;
        // LockScreenFactory's result is registered under GestureListener. Callers must request
        // GestureListener; a request for a type named after the factory finds nothing from this
        // entry.
        SingleInstanceFactory<?> binding21 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(GestureListener.class), null, component21, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding21);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding21);

        SettingsStoreFactory component22 = SettingsStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding22 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconPackManager.class), null, component22, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding22);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding22);

        SimpleObjectFactory component23 = SimpleObjectFactory.INSTANCE;
        SingleInstanceFactory<?> binding23 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomeLauncher2.class), null, component23, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding23);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding23);

        ProviderPairFactory providerPairFactory = ProviderPairFactory.$INSTANCE;
        SingleInstanceFactory<?> binding24 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutDelegate.class), null, providerPairFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding24);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding24);

        PreferencesHolderFactory component25 = PreferencesHolderFactory.INSTANCE;
        SingleInstanceFactory<?> binding25 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PreferencesHolder.class), null, component25, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding25);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding25);

        SessionBindingFactory sessionBindingFactory = SessionBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding26 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ViewHolderFactory.class), null, sessionBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding26);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding26);

        SingleDependencyFactory component27 = SingleDependencyFactory.INSTANCE;
        // Because the definition receives the resolving Scope, SingleDependencyFactory can pull
        // its own inputs from Koin. Those inputs are resolved at the moment Sorter is built, so
        // they only need to be registered by then, in this module or in another loaded one.
        SingleInstanceFactory<?> binding27 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Sorter.class), null, component27, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding27);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding27);

        ServiceBindingFactory serviceBindingFactory = ServiceBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding28 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ServiceBindingDependencies.class), null, serviceBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding28);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding28);

        ProfileFactory profileFactory = ProfileFactory.INSTANCE;
        SingleInstanceFactory<?> binding29 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileCache.class), null, profileFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding29);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding29);

        StandaloneObjectFactory component30 = StandaloneObjectFactory.INSTANCE;
        SingleInstanceFactory<?> binding30 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(StandaloneObject2.class), null, component30, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding30);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding30);

        SharedPreferencesFactory component31 = SharedPreferencesFactory.INSTANCE;
        // Registered under the Android framework's SharedPreferences interface, so Koin consumers
        // ask for that interface and all receive the one object SharedPreferencesFactory returned.
        // Preferences objects obtained directly from a Context by other code do not pass through
        // this binding.
        SingleInstanceFactory<?> binding31 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(android.content.SharedPreferences.class), null, component31, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding31);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding31);

        CoroutineScopeFactory component32 = CoroutineScopeFactory.INSTANCE;
        // Binding the kotlinx.coroutines CoroutineScope interface as a singleton gives every
        // consumer the same scope object. Cancelling that scope, if anything does, cancels the
        // coroutines launched in it from every consumer at once.
        SingleInstanceFactory<?> binding32 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class), null, component32, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding32);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding32);

        MainScreenProvider mainScreenProvider = MainScreenProvider.INSTANCE;
        SingleInstanceFactory<?> binding33 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(MainScreen.class), null, mainScreenProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding33);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding33);

        CoroutineDispatcherFactory component34 = CoroutineDispatcherFactory.INSTANCE;
        // Only one CoroutineDispatcher can be served under this unqualified key. Every consumer
        // that asks for CoroutineDispatcher gets whichever dispatcher CoroutineDispatcherFactory
        // built. Serving a second dispatcher would need its own qualifier in the third
        // BeanDefinition argument.
        SingleInstanceFactory<?> binding34 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), null, component34, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding34);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding34);

        PackageManagerFactory component35 = PackageManagerFactory.INSTANCE;
        // The key is the framework class android.content.pm.PackageManager. Consumers that resolve
        // it through Koin share the single object PackageManagerFactory returned, while calls that
        // fetch a PackageManager straight from a Context bypass this binding entirely.
        SingleInstanceFactory<?> binding35 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(android.content.pm.PackageManager.class), null, component35, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding35);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding35);

        HostActivityFactory component36 = HostActivityFactory.INSTANCE;
        SingleInstanceFactory<?> binding36 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HostActivity.class), null, component36, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding36);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding36);

        BillingClientFactory component37 = BillingClientFactory.INSTANCE;
        // The Play Billing library's BillingClient is bound as one shared object, so whatever
        // connection state it keeps is seen by every consumer that resolves it. Unless the module
        // is createdAtStart, the client is built only on the first request.
        SingleInstanceFactory<?> binding37 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(com.android.billingclient.api.BillingClient.class), null, component37, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding37);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding37);

        StartupChecksFactory component38 = StartupChecksFactory.INSTANCE;
        // Types written with a qualifying prefix such as common. are keyed by that exact class.
        // The prefix only selects the class and has no effect on scope, lifetime or eagerness.
        SingleInstanceFactory<?> binding38 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.StartupChecks.class), null, component38, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding38);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding38);

        ContactSearchSettingsFactory component39 = ContactSearchSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding39 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContactSearchSettings.class), null, component39, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding39);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding39);

        ServerEntryProvider serverEntryProvider = ServerEntryProvider.INSTANCE;
        SingleInstanceFactory<?> binding40 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ServerEntry.class), null, serverEntryProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding40);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding40);

        ProfileContextFactory component41 = ProfileContextFactory.INSTANCE;
        SingleInstanceFactory<?> binding41 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileContext.class), null, component41, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding41);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding41);

        FeatureFlagsFactory component42 = FeatureFlagsFactory.INSTANCE;
        // FeatureFlags is keyed by its own class. A request for it never returns the FeatureFlags2
        // binding registered later, and the reverse holds too, because each class literal forms a
        // separate key with a separate stored instance.
        SingleInstanceFactory<?> binding42 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, component42, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding42);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding42);

        AppUsageTrackerFactory component43 = AppUsageTrackerFactory.INSTANCE;
        SingleInstanceFactory<?> binding43 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.AppUsageTracker.class), null, component43, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding43);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding43);

        StatusBarOverlayFactory component44 = StatusBarOverlayFactory.INSTANCE;
        SingleInstanceFactory<?> binding44 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.StatusBarOverlay.class), null, component44, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding44);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding44);

        BadgeManagerFactory component45 = BadgeManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding45 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.BadgeManager.class), null, component45, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding45);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding45);

        NotificationMonitorFactory component46 = NotificationMonitorFactory.INSTANCE;
        // The fully qualified class under dralalio.launcher.notification is the key. Requests must
        // name that same class, and whether it is imported in the requesting code makes no
        // difference to the lookup.
        SingleInstanceFactory<?> binding46 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.notification.NotificationMonitor.class), null, component46, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding46);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding46);

        LaunchIntentHandlerFactory component47 = LaunchIntentHandlerFactory.INSTANCE;
        SingleInstanceFactory<?> binding47 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.LaunchIntentHandler.class), null, component47, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding47);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding47);

        RecentsControllerFactory component48 = RecentsControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding48 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.RecentsController.class), null, component48, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding48);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding48);

        FontSizeOptionFactory component49 = FontSizeOptionFactory.INSTANCE;
        SingleInstanceFactory<?> binding49 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FontSizeOption.class), null, component49, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding49);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding49);

        QuadServiceFactory quadServiceFactory = QuadServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding50 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SettingsPresenterDependencies.class), null, quadServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding50);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding50);

        ImporterFactory component51 = ImporterFactory.INSTANCE;
        SingleInstanceFactory<?> binding51 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Importer.class), null, component51, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding51);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding51);

        InsetsControllerFactory component52 = InsetsControllerFactory.INSTANCE;
        // InsetsControllerHolder.Type is a nested class, and the key is that nested class rather
        // than InsetsControllerHolder. A request for the outer class does not reach
        // InsetsControllerFactory.
        SingleInstanceFactory<?> binding52 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.ui.InsetsControllerHolder.Type.class), null, component52, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding52);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding52);

        SystemBarsHelperFactory component53 = SystemBarsHelperFactory.INSTANCE;
        SingleInstanceFactory<?> binding53 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.SystemBarsHelper.class), null, component53, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding53);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding53);

        StorageFactory storageFactory = StorageFactory.INSTANCE;
        SingleInstanceFactory<?> binding54 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AssistantConfig.class), null, storageFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding54);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding54);

        HomeKeyTrackerDependenciesFactory component55 = HomeKeyTrackerDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding55 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.HomeKeyTrackerDependencies.class), null, component55, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding55);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding55);

        SaveFactory saveFactory = SaveFactory.INSTANCE;
        SingleInstanceFactory<?> binding56 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Save.class), null, saveFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding56);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding56);

        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        SingleInstanceFactory<?> binding57 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Preferences.class), null, preferencesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding57);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding57);

        SearchBarDependenciesFactory component58 = SearchBarDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding58 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.SearchBarDependencies.class), null, component58, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding58);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding58);

        ListItemProvider listItemProvider = ListItemProvider.INSTANCE;
        // ListItemProvider produces the value served as ListItemDependencies. Each request for
        // that type receives the same object, so any state in it is shared across every place that
        // resolves it.
        SingleInstanceFactory<?> binding59 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ListItemDependencies.class), null, listItemProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding59);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding59);

        EmptyServiceFactory emptyServiceFactory = EmptyServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding60 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(EmptyHolder.class), null, emptyServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding60);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding60);

        PopupShortcutFactoryProvider component61 = PopupShortcutFactoryProvider.INSTANCE;
        SingleInstanceFactory<?> binding61 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PopupShortcutFactory.class), null, component61, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding61);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding61);

        Component62 component62 = Component62.INSTANCE;
        // Component62's result is registered under ScreenDataSource. As with every entry, the
        // local variable's name is never seen by Koin; the BeanDefinition holds only the factory
        // object and the class.
        SingleInstanceFactory<?> binding62 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScreenDataSource.class), null, component62, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding62);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding62);

        PrefsHelperFactory component63 = PrefsHelperFactory.INSTANCE;
        SingleInstanceFactory<?> binding63 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.PrefsHelper.class), null, component63, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding63);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding63);

        HomeLayoutDependenciesFactory component64 = HomeLayoutDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding64 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.HomeLayoutDependencies.class), null, component64, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding64);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding64);

        SwipeGestureDependenciesFactory component65 = SwipeGestureDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding65 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.SwipeGestureDependencies.class), null, component65, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding65);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding65);

        PagerSettingsFactory component66 = PagerSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding66 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.PagerSettings.class), null, component66, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding66);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding66);

        SharedViewModelFactory component67 = SharedViewModelFactory.INSTANCE;
        SingleInstanceFactory<?> binding67 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.SharedViewModel.class), null, component67, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding67);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding67);

        ColorViewModelFactory component68 = ColorViewModelFactory.INSTANCE;
        SingleInstanceFactory<?> binding68 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.ColorViewModel.class), null, component68, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding68);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding68);

        LauncherFactory launcherFactory = LauncherFactory.INSTANCE;
        // Koin resolves Launcher lazily. Its factory can depend on any binding in this list,
        // earlier or later, as long as the dependency chain never leads back to Launcher itself
        // while Launcher is still being built.
        SingleInstanceFactory<?> binding69 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Launcher.class), null, launcherFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding69);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding69);

        SixServiceFactory sixServiceFactory = SixServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding70 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContentController.class), null, sixServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding70);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding70);

        PairServiceFactory pairServiceFactory = PairServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding71 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchasePresenter.class), null, pairServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding71);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding71);

        ShortcutItemFactoryProvider component72 = ShortcutItemFactoryProvider.INSTANCE;
        SingleInstanceFactory<?> binding72 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutItemFactory.class), null, component72, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding72);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding72);

        AppSettings2Factory component73 = AppSettings2Factory.INSTANCE;
        SingleInstanceFactory<?> binding73 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppSettings2.class), null, component73, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding73);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding73);

        MaintenanceSchedulerFactory component74 = MaintenanceSchedulerFactory.INSTANCE;
        // The guard on the next line is evaluated separately for each entry, but it reads the same
        // module flag every time. In a single call to register it is either true for every guarded
        // entry or false for all of them.
        SingleInstanceFactory<?> binding74 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.MaintenanceScheduler.class), null, component74, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding74);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding74);

        NotificationBindingFactory notificationBindingFactory = NotificationBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding75 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationBinding.class), null, notificationBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding75);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding75);

        PendingViewRegistryFactory component76 = PendingViewRegistryFactory.INSTANCE;
        SingleInstanceFactory<?> binding76 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.PendingViewRegistry.class), null, component76, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding76);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding76);

        NotificationServiceFactory notificationServiceFactory = NotificationServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding77 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, notificationServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding77);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding77);

        ValueHolder2Factory component78 = ValueHolder2Factory.INSTANCE;
        SingleInstanceFactory<?> binding78 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ValueHolder2.class), null, component78, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding78);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding78);

        ActivityRegistryFactory component79 = ActivityRegistryFactory.INSTANCE;
        SingleInstanceFactory<?> binding79 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.ActivityRegistry.class), null, component79, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding79);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding79);

        LauncherActivityStoreFactory component80 = LauncherActivityStoreFactory.INSTANCE;
        // LauncherActivityStore lives in the root scope, not in a scope tied to any Android
        // component. Its single instance outlives individual screens and is dropped only when Koin
        // itself is stopped.
        SingleInstanceFactory<?> binding80 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherActivityStore.class), null, component80, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding80);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding80);

        SaveListProvider saveListProvider = SaveListProvider.INSTANCE;
        SingleInstanceFactory<?> binding81 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SaveList.class), null, saveListProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding81);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding81);

        LauncherColorSourceFactory component82 = LauncherColorSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding82 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherColorSource.class), null, component82, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding82);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding82);

        AssistantHostFactory component83 = AssistantHostFactory.INSTANCE;
        SingleInstanceFactory<?> binding83 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AssistantHost.class), null, component83, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding83);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding83);

        ColorSchemeFactory component84 = ColorSchemeFactory.INSTANCE;
        SingleInstanceFactory<?> binding84 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ColorScheme.class), null, component84, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding84);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding84);

        IconSettingsFactory component85 = IconSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding85 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconSettings.class), null, component85, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding85);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding85);

        ScrollbarCallbacksFactory component86 = ScrollbarCallbacksFactory.INSTANCE;
        SingleInstanceFactory<?> binding86 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScrollbarCallbacks.class), null, component86, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding86);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding86);

        DatabasePackageFactory databasePackageFactory = DatabasePackageFactory.INSTANCE;
        SingleInstanceFactory<?> binding87 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconApplier.class), null, databasePackageFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding87);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding87);

        TripleDependencyFactory tripleDependencyFactory = TripleDependencyFactory.INSTANCE;
        // TripleDependencyFactory builds the value served as PurchaseSettings. If it reads other
        // bindings, they are resolved once, during that first build, and the stored
        // PurchaseSettings keeps whatever it took from them.
        SingleInstanceFactory<?> binding88 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseSettings.class), null, tripleDependencyFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding88);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding88);

        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        SingleInstanceFactory<?> binding89 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutRepository.class), null, databaseFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding89);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding89);

        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        SingleInstanceFactory<?> binding90 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DatabaseModule.class), null, databaseProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding90);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding90);

        DatabaseBindingFactory databaseBindingFactory = DatabaseBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding91 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DatabaseBinding.class), null, databaseBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding91);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding91);

        GestureCallbacksFactory component92 = GestureCallbacksFactory.INSTANCE;
        SingleInstanceFactory<?> binding92 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(GestureCallbacks.class), null, component92, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding92);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding92);

        StorageBindingFactory storageBindingFactory = StorageBindingFactory.$INSTANCE;
        // StorageBindingFactory, reached through its $INSTANCE field, supplies the Archive
        // binding. The field's name has no effect on how Koin stores or calls the definition.
        SingleInstanceFactory<?> binding93 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Archive.class), null, storageBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding93);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding93);

        DialogFactory2 dialogFactory2 = DialogFactory2.INSTANCE;
        SingleInstanceFactory<?> binding94 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Dialog.class), null, dialogFactory2, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding94);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding94);

        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        // ResultHolder is produced by DialogFactory, while IconConfig further down is produced by
        // DialogPairFactory and Dialog by DialogFactory2. Those are three separate keys with three
        // independent singletons, whatever their factory names share.
        SingleInstanceFactory<?> binding95 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ResultHolder.class), null, dialogFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding95);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding95);
        // The payload that DialogFactory reads from the scope.
        collector.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchasePlanSheet.Payload.class), null, PurchasePlanPayloadFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList())));

        // Out of the build until ServiceConfig compiles (it needs the settings screens' BaseScreen):
        // Component96 component96 = Component96.INSTANCE;
        // SingleInstanceFactory<?> binding96 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ServiceConfig.class), null, component96, Kind.Singleton, CollectionsKt.emptyList()));
        // collector.indexPrimaryType(binding96);
        // if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding96);

        UptimeClockFactory component97 = UptimeClockFactory.INSTANCE;
        // The PurchasePlanSheet.Payload binding registered just before this entry is indexed
        // without the createdAtStart test or prepareForCreationAtStart. It is therefore never
        // queued for eager creation, even in a createdAtStart module, and is built only on first
        // request, whereas UptimeClock here follows the usual guarded pattern.
        SingleInstanceFactory<?> binding97 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(UptimeClock.class), null, component97, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding97);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding97);

        TripleServiceFactory tripleServiceFactory = TripleServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding98 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomeScreenPresenter.class), null, tripleServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding98);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding98);

        DimensionsManagerFactory component99 = DimensionsManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding99 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DimensionsManager.class), null, component99, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding99);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding99);

        ProfileEventSourceFactory component100 = ProfileEventSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding100 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileEventSource.class), null, component100, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding100);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding100);

        ProfileBindingFactory profileBindingFactory = ProfileBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding101 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileBinding.class), null, profileBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding101);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding101);

        DialogProvider dialogProvider = DialogProvider.INSTANCE;
        // DialogScreen's key is independent of the Dialog and ResultHolder entries above. A
        // request for any one of these types reaches only the factory registered under that exact
        // class.
        SingleInstanceFactory<?> binding102 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DialogScreen.class), null, dialogProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding102);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding102);

        ShortcutSettingsFactory component103 = ShortcutSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding103 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutSettings.class), null, component103, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding103);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding103);

        RootComponentFactory rootComponentFactory = RootComponentFactory.INSTANCE;
        // RootComponentFactory runs at most once per Koin application. Retrieving RootComponent
        // repeatedly costs a lookup in the root scope, not a new construction.
        SingleInstanceFactory<?> binding104 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(RootComponent.class), null, rootComponentFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding104);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding104);

        SesameShortcutFactoryProvider component105 = SesameShortcutFactoryProvider.INSTANCE;
        SingleInstanceFactory<?> binding105 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SesameShortcutFactory.class), null, component105, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding105);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding105);

        DialogPairFactory dialogPairFactory = DialogPairFactory.INSTANCE;
        SingleInstanceFactory<?> binding106 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconConfig.class), null, dialogPairFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding106);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding106);

        RecentQueryStoreServiceFactory component107 = RecentQueryStoreServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding107 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(RecentQueryStore.class), null, component107, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding107);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding107);

        ShortcutCallbackFactory component108 = ShortcutCallbackFactory.INSTANCE;
        SingleInstanceFactory<?> binding108 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutCallback.class), null, component108, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding108);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding108);

        WrappedServiceFactory wrappedServiceFactory = WrappedServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding109 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileStore.class), null, wrappedServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding109);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding109);

        BatchFactoryFactory component110 = BatchFactoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding110 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(BatchFactory.class), null, component110, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding110);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding110);

        ListenerBindingFactory listenerBindingFactory = ListenerBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding111 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutInfoMapper.class), null, listenerBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding111);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding111);

        EventBusFactory component112 = EventBusFactory.INSTANCE;
        SingleInstanceFactory<?> binding112 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(EventBus.class), null, component112, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding112);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding112);

        ConnectionConfigFactory component113 = ConnectionConfigFactory.INSTANCE;
        SingleInstanceFactory<?> binding113 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ConnectionConfig.class), null, component113, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding113);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding113);

        TransferBindingFactory transferBindingFactory = TransferBindingFactory.$INSTANCE;
        SingleInstanceFactory<?> binding114 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(TransferBinding.class), null, transferBindingFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding114);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding114);

        PresenterComponentsFactory component115 = PresenterComponentsFactory.INSTANCE;
        SingleInstanceFactory<?> binding115 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PresenterComponents.class), null, component115, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding115);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding115);

        ErrorHandlerFactory component116 = ErrorHandlerFactory.INSTANCE;
        SingleInstanceFactory<?> binding116 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ErrorHandler.class), null, component116, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding116);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding116);

        AnalyticsTrackerFactory component117 = AnalyticsTrackerFactory.INSTANCE;
        SingleInstanceFactory<?> binding117 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, component117, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding117);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding117);

        ProductFetcherFactory component118 = ProductFetcherFactory.INSTANCE;
        // ProductFetcher is built on first use. A module that is not createdAtStart pays none of
        // ProductFetcherFactory's cost at startup, while a createdAtStart module builds it during
        // loading and surfaces any failure there.
        SingleInstanceFactory<?> binding118 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProductFetcher.class), null, component118, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding118);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding118);

        ProfileAppsReceiverFactory component119 = ProfileAppsReceiverFactory.INSTANCE;
        SingleInstanceFactory<?> binding119 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileAppsReceiver.class), null, component119, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding119);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding119);

        DatabaseDependentFactory databaseDependentFactory = DatabaseDependentFactory.INSTANCE;
        SingleInstanceFactory<?> binding120 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutUpdater.class), null, databaseDependentFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding120);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding120);

        PreferencesServiceFactory preferencesServiceFactory = PreferencesServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding121 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AssistantPreferences.class), null, preferencesServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding121);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding121);

        HotseatFactory component122 = HotseatFactory.INSTANCE;
        SingleInstanceFactory<?> binding122 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Hotseat.class), null, component122, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding122);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding122);

        ClockFactory component123 = ClockFactory.INSTANCE;
        SingleInstanceFactory<?> binding123 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Clock.class), null, component123, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding123);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding123);

        HomePresenterFactory component124 = HomePresenterFactory.INSTANCE;
        SingleInstanceFactory<?> binding124 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomePresenter.class), null, component124, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding124);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding124);

        SettingsPanelProvider settingsPanelProvider = SettingsPanelProvider.INSTANCE;
        SingleInstanceFactory<?> binding125 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SettingsPanel.class), null, settingsPanelProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding125);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding125);

        HiddenAppsConfigFactory component126 = HiddenAppsConfigFactory.INSTANCE;
        SingleInstanceFactory<?> binding126 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HiddenAppsConfig.class), null, component126, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding126);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding126);

        ListProviderFactory component127 = ListProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding127 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ListProvider.class), null, component127, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding127);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding127);

        FlagControllerFactory component128 = FlagControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding128 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FlagController.class), null, component128, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding128);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding128);

        IconLoaderFactory component129 = IconLoaderFactory.INSTANCE;
        SingleInstanceFactory<?> binding129 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconLoader.class), null, component129, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding129);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding129);

        QuickActionsFactory component130 = QuickActionsFactory.INSTANCE;
        SingleInstanceFactory<?> binding130 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.QuickActions.class), null, component130, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding130);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding130);

        ScreenPayloadFactory component131 = ScreenPayloadFactory.INSTANCE;
        // ScreenNode.Payload is keyed by the nested class. The Payload classes nested in
        // PurchasePlanSheet, BaseDialogController and ItemInfo are different classes, so the four
        // never share a key, despite the common simple name.
        SingleInstanceFactory<?> binding131 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScreenNode.Payload.class), null, component131, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding131);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding131);

        DialogPayloadFactory component132 = DialogPayloadFactory.INSTANCE;
        // BaseDialogController.Payload gets a binding of its own, so a dialog that resolves this
        // Payload type receives the one shared object from DialogPayloadFactory, not the one built
        // for ScreenNode.Payload.
        SingleInstanceFactory<?> binding132 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.dialog.BaseDialogController.Payload.class), null, component132, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding132);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding132);

        NougatSupportFactory component133 = NougatSupportFactory.INSTANCE;
        SingleInstanceFactory<?> binding133 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NougatSupport.class), null, component133, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding133);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding133);

        AppInfoLookupFactory component134 = AppInfoLookupFactory.INSTANCE;
        SingleInstanceFactory<?> binding134 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, component134, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding134);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding134);

        UnaryServiceFactory unaryServiceFactory = UnaryServiceFactory.INSTANCE;
        SingleInstanceFactory<?> binding135 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileStore.class), null, unaryServiceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding135);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding135);

        ShortcutProviderFactory component136 = ShortcutProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding136 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutProvider.class), null, component136, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding136);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding136);

        RequestFactory requestFactory = RequestFactory.INSTANCE;
        SingleInstanceFactory<?> binding137 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Request.class), null, requestFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding137);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding137);

        PreferenceStoreFactory preferenceStoreFactory = PreferenceStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding138 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, preferenceStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding138);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding138);

        ProPurchaseManagerFactory proPurchaseManagerFactory = ProPurchaseManagerFactory.INSTANCE;
        // ProPurchaseManager and the BillingManager on the next entry are separate singletons. If
        // one needs the other, its factory must request it from the scope; nothing in these
        // definitions links them.
        SingleInstanceFactory<?> binding139 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProPurchaseManager.class), null, proPurchaseManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding139);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding139);

        BillingManagerFactory billingManagerFactory = BillingManagerFactory.INSTANCE;
        // BillingManagerFactory receives the Scope and parameters when BillingManager is first
        // requested. Any parameters passed then shape the single instance that every later request
        // shares.
        SingleInstanceFactory<?> binding140 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(BillingManager.class), null, billingManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding140);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding140);

        IntegrationSwitchFactory integrationSwitchFactory = IntegrationSwitchFactory.INSTANCE;
        SingleInstanceFactory<?> binding141 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, integrationSwitchFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding141);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding141);

        LauncherStateFactory launcherStateFactory = LauncherStateFactory.INSTANCE;
        SingleInstanceFactory<?> binding142 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherState.class), null, launcherStateFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding142);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding142);

        ItemStoreFactory itemStoreFactory = ItemStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding143 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ItemStore.class), null, itemStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding143);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding143);

        FavoritesRepositoryFactory favoritesRepositoryFactory = FavoritesRepositoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding144 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, favoritesRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding144);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding144);

        LauncherCoreFactory launcherCoreFactory = LauncherCoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding145 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.core.LauncherCore.class), null, launcherCoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding145);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding145);

        ClientFactory clientFactory = ClientFactory.INSTANCE;
        // Client is stored once and handed to every caller, so code that resolves Client in two
        // places works with the same object, not with two independent clients.
        SingleInstanceFactory<?> binding146 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Client.class), null, clientFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding146);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding146);

        DragDispatcherFactory dragDispatcherFactory = DragDispatcherFactory.INSTANCE;
        SingleInstanceFactory<?> binding147 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DragDispatcher.class), null, dragDispatcherFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding147);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding147);

        ItemDecoratorFactory itemDecoratorFactory = ItemDecoratorFactory.INSTANCE;
        SingleInstanceFactory<?> binding148 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ItemDecorator.class), null, itemDecoratorFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding148);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding148);

        NotificationSettingsViewFactory notificationSettingsViewFactory = NotificationSettingsViewFactory.INSTANCE;
        SingleInstanceFactory<?> binding149 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.notification.NotificationSettingsView.class), null, notificationSettingsViewFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding149);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding149);

        HomeLauncherFactory homeLauncherFactory = HomeLauncherFactory.INSTANCE;
        SingleInstanceFactory<?> binding150 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomeLauncher.class), null, homeLauncherFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding150);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding150);

        ActivityResultHandlerFactory activityResultHandlerFactory = ActivityResultHandlerFactory.INSTANCE;
        SingleInstanceFactory<?> binding151 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.ActivityResultHandler.class), null, activityResultHandlerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding151);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding151);

        HomeStateSourceFactory homeStateSourceFactory = HomeStateSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding152 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomeStateSource.class), null, homeStateSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding152);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding152);

        LauncherModelFactory launcherModelFactory = LauncherModelFactory.INSTANCE;
        SingleInstanceFactory<?> binding153 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherModel.class), null, launcherModelFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding153);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding153);

        ReminderCallbackFactory reminderCallbackFactory = ReminderCallbackFactory.INSTANCE;
        SingleInstanceFactory<?> binding154 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ReminderCallback.class), null, reminderCallbackFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding154);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding154);

        QueryTrimmerFactory queryTrimmerFactory = QueryTrimmerFactory.INSTANCE;
        SingleInstanceFactory<?> binding155 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(QueryTrimmer.class), null, queryTrimmerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding155);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding155);

        UiBusFactory uiBusFactory = UiBusFactory.INSTANCE;
        // UiBus is a root-scope singleton. Any publishers and subscribers that obtain it through
        // Koin reach the same UiBus object, whichever screen or component they belong to.
        SingleInstanceFactory<?> binding156 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(UiBus.class), null, uiBusFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding156);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding156);

        IconCacheFactory iconCacheFactory = IconCacheFactory.INSTANCE;
        SingleInstanceFactory<?> binding157 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconCache.class), null, iconCacheFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding157);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding157);

        ItemFactoryFactory itemFactoryFactory = ItemFactoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding158 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ItemFactory.class), null, itemFactoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding158);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding158);

        ContactIndexFactory contactIndexFactory = ContactIndexFactory.INSTANCE;
        SingleInstanceFactory<?> binding159 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContactIndex.class), null, contactIndexFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding159);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding159);

        ServiceKeyFactory serviceKeyFactory = ServiceKeyFactory.INSTANCE;
        // ServiceFactory.Key is keyed by the nested class; a request for ServiceFactory itself
        // finds nothing from this entry. ServiceKeyFactory builds one Key that every request
        // shares.
        SingleInstanceFactory<?> binding160 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ServiceFactory.Key.class), null, serviceKeyFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding160);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding160);

        SessionProviderFactory sessionProviderFactory = SessionProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding161 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SessionProvider.class), null, sessionProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding161);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding161);

        TouchHelperFactory touchHelperFactory = TouchHelperFactory.INSTANCE;
        SingleInstanceFactory<?> binding162 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(TouchHelper.class), null, touchHelperFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding162);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding162);

        NotificationListenerRefFactory notificationListenerRefFactory = NotificationListenerRefFactory.INSTANCE;
        SingleInstanceFactory<?> binding163 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationListenerRef.class), null, notificationListenerRefFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding163);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding163);

        OptionsFactory optionsFactory = OptionsFactory.INSTANCE;
        SingleInstanceFactory<?> binding164 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Options.class), null, optionsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding164);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding164);

        AppResourcesFactory appResourcesFactory = AppResourcesFactory.INSTANCE;
        SingleInstanceFactory<?> binding165 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppResources.class), null, appResourcesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding165);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding165);

        DisplaySettingsFactory displaySettingsFactory = DisplaySettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding166 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DisplaySettings.class), null, displaySettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding166);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding166);

        Context2Factory context2Factory = Context2Factory.INSTANCE;
        SingleInstanceFactory<?> binding167 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Context2.class), null, context2Factory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding167);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding167);

        ChangeListenerFactory changeListenerFactory = ChangeListenerFactory.INSTANCE;
        SingleInstanceFactory<?> binding168 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ChangeListener.class), null, changeListenerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding168);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding168);

        FontManagerFactory fontManagerFactory = FontManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding169 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FontManager.class), null, fontManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding169);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding169);

        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        // Analytics and the AnalyticsTracker registered earlier are different keys. Asking Koin
        // for one never returns the object built for the other, because neither entry lists
        // secondary types.
        SingleInstanceFactory<?> binding170 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Analytics.class), null, analyticsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding170);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding170);

        AuthStoreFactory authStoreFactory = AuthStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding171 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AuthStore.class), null, authStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding171);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding171);

        ShortcutControllerFactory shortcutControllerFactory = ShortcutControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding172 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutController.class), null, shortcutControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding172);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding172);

        ExpanderFactory expanderFactory = ExpanderFactory.INSTANCE;
        SingleInstanceFactory<?> binding173 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Expander.class), null, expanderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding173);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding173);

        ToolbarFactory toolbarFactory = ToolbarFactory.INSTANCE;
        SingleInstanceFactory<?> binding174 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Toolbar.class), null, toolbarFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding174);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding174);
        // This entry follows the previous one without a blank line, which has no effect on
        // behaviour. Each block is self-contained: a factory, a definition, indexing and the
        // guarded eager step.
        AccountControllerFactory accountControllerFactory = AccountControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding175 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AccountController.class), null, accountControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding175);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding175);
        AppStateFactory appStateFactory = AppStateFactory.INSTANCE;
        SingleInstanceFactory<?> binding176 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppState.class), null, appStateFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding176);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding176);
        ArchiveReaderFactory archiveReaderFactory = ArchiveReaderFactory.INSTANCE;
        SingleInstanceFactory<?> binding177 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ArchiveReader.class), null, archiveReaderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding177);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding177);
        ClockSourceFactory clockSourceFactory = ClockSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding178 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ClockSource.class), null, clockSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding178);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding178);
        ColorPaletteFactory colorPaletteFactory = ColorPaletteFactory.INSTANCE;
        SingleInstanceFactory<?> binding179 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ColorPalette.class), null, colorPaletteFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding179);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding179);
        ConfigFactory configFactory = ConfigFactory.INSTANCE;
        SingleInstanceFactory<?> binding180 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Config.class), null, configFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding180);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding180);
        ConfigSourceFactory configSourceFactory = ConfigSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding181 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ConfigSource.class), null, configSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding181);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding181);
        ContactSearchSettingsListenerFactory contactSearchSettingsListenerFactory = ContactSearchSettingsListenerFactory.INSTANCE;
        SingleInstanceFactory<?> binding182 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContactSearchSettingsListener.class), null, contactSearchSettingsListenerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding182);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding182);
        ContentCacheFactory contentCacheFactory = ContentCacheFactory.INSTANCE;
        SingleInstanceFactory<?> binding183 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContentCache.class), null, contentCacheFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding183);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding183);
        ContentEventsFactory contentEventsFactory = ContentEventsFactory.INSTANCE;
        SingleInstanceFactory<?> binding184 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContentEvents.class), null, contentEventsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding184);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding184);
        ContentObserverFactory contentObserverFactory = ContentObserverFactory.INSTANCE;
        SingleInstanceFactory<?> binding185 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContentObserver.class), null, contentObserverFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding185);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding185);
        ContentStoreFactory contentStoreFactory = ContentStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding186 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ContentStore.class), null, contentStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding186);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding186);
        DialogOptionsFactory dialogOptionsFactory = DialogOptionsFactory.INSTANCE;
        SingleInstanceFactory<?> binding187 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DialogOptions.class), null, dialogOptionsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding187);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding187);
        GridSizerFactory gridSizerFactory = GridSizerFactory.INSTANCE;
        SingleInstanceFactory<?> binding188 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(GridSizer.class), null, gridSizerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding188);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding188);
        LabelHostFactory labelHostFactory = LabelHostFactory.INSTANCE;
        SingleInstanceFactory<?> binding189 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LabelHost.class), null, labelHostFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding189);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding189);
        LayoutConfigFactory layoutConfigFactory = LayoutConfigFactory.INSTANCE;
        SingleInstanceFactory<?> binding190 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, layoutConfigFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding190);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding190);
        LicenseManagerFactory licenseManagerFactory = LicenseManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding191 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LicenseManager.class), null, licenseManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding191);
        // LicenseManager here and LicenseCache further down are separate keys with separate
        // singletons. If one depends on the other, that link is made inside a factory at creation
        // time, not in this registration.
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding191);
        LocaleProviderFactory localeProviderFactory = LocaleProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding192 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, localeProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding192);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding192);
        LoginSettingsFactory loginSettingsFactory = LoginSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding193 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LoginSettings.class), null, loginSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding193);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding193);
        NotificationActionProvider notificationActionProvider = NotificationActionProvider.INSTANCE;
        SingleInstanceFactory<?> binding194 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationAction.class), null, notificationActionProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding194);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding194);
        NotificationBadgeFactory notificationBadgeFactory = NotificationBadgeFactory.INSTANCE;
        SingleInstanceFactory<?> binding195 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationBadge.class), null, notificationBadgeFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding195);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding195);
        NotificationPolicyFactory notificationPolicyFactory = NotificationPolicyFactory.INSTANCE;
        SingleInstanceFactory<?> binding196 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationPolicy.class), null, notificationPolicyFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding196);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding196);
        NotificationSoundFactory notificationSoundFactory = NotificationSoundFactory.INSTANCE;
        SingleInstanceFactory<?> binding197 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationSound.class), null, notificationSoundFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding197);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding197);
        NotificationSourceFactory notificationSourceFactory = NotificationSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding198 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationSource.class), null, notificationSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding198);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding198);
        NotificationThemeFactory notificationThemeFactory = NotificationThemeFactory.INSTANCE;
        SingleInstanceFactory<?> binding199 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NotificationTheme.class), null, notificationThemeFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding199);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding199);
        PanelLayoutFactory panelLayoutFactory = PanelLayoutFactory.INSTANCE;
        SingleInstanceFactory<?> binding200 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PanelLayout.class), null, panelLayoutFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding200);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding200);
        ProfileSelectionFactory profileSelectionFactory = ProfileSelectionFactory.INSTANCE;
        SingleInstanceFactory<?> binding201 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileSelection.class), null, profileSelectionFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding201);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding201);
        ProfileStateFactory profileStateFactory = ProfileStateFactory.INSTANCE;
        SingleInstanceFactory<?> binding202 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileState.class), null, profileStateFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding202);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding202);
        PurchaseTrackerFactory purchaseTrackerFactory = PurchaseTrackerFactory.INSTANCE;
        SingleInstanceFactory<?> binding203 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseTracker.class), null, purchaseTrackerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding203);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding203);
        PurchaseVerifierFactory purchaseVerifierFactory = PurchaseVerifierFactory.INSTANCE;
        // PurchaseVerifier follows the same lazy singleton rule. A failure in
        // PurchaseVerifierFactory leaves no stored instance, so the next request for
        // PurchaseVerifier runs the factory again.
        SingleInstanceFactory<?> binding204 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseVerifier.class), null, purchaseVerifierFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding204);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding204);
        PurchaseRepositoryFactory purchaseRepositoryFactory = PurchaseRepositoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding205 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, purchaseRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding205);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding205);
        ScheduleStoreFactory scheduleStoreFactory = ScheduleStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding206 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScheduleStore.class), null, scheduleStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding206);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding206);
        ScopeHolderFactory scopeHolderFactory = ScopeHolderFactory.INSTANCE;
        SingleInstanceFactory<?> binding207 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScopeHolder.class), null, scopeHolderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding207);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding207);
        ScreenStoreFactory screenStoreFactory = ScreenStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding208 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScreenStore.class), null, screenStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding208);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding208);
        ScrollSectionStateFactory scrollSectionStateFactory = ScrollSectionStateFactory.INSTANCE;
        SingleInstanceFactory<?> binding209 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ScrollSectionState.class), null, scrollSectionStateFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding209);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding209);
        SearchIndexFactory searchIndexFactory = SearchIndexFactory.INSTANCE;
        SingleInstanceFactory<?> binding210 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SearchIndex.class), null, searchIndexFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding210);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding210);
        SubscriptionDialogFactory subscriptionDialogFactory = SubscriptionDialogFactory.INSTANCE;
        SingleInstanceFactory<?> binding211 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SubscriptionDialog.class), null, subscriptionDialogFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding211);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding211);
        TaskQueueFactory taskQueueFactory = TaskQueueFactory.INSTANCE;
        SingleInstanceFactory<?> binding212 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(TaskQueue.class), null, taskQueueFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding212);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding212);
        ThemeFactory themeFactory = ThemeFactory.INSTANCE;
        SingleInstanceFactory<?> binding213 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Theme.class), null, themeFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding213);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding213);
        ThemeStoreFactory themeStoreFactory = ThemeStoreFactory.INSTANCE;
        SingleInstanceFactory<?> binding214 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ThemeStore.class), null, themeStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding214);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding214);
        HolderPayloadFactory holderPayloadFactory = HolderPayloadFactory.INSTANCE;
        SingleInstanceFactory<?> binding215 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Holders.HolderPayload.class), null, holderPayloadFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding215);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding215);
        EndpointFactory endpointFactory = EndpointFactory.INSTANCE;
        // Endpoints.Endpoint is a nested class keyed on its own. EndpointFactory produces one
        // Endpoint shared by every consumer, so each of them sees the same Endpoint object.
        SingleInstanceFactory<?> binding216 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Endpoints.Endpoint.class), null, endpointFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding216);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding216);
        ServerSetupDependenciesFactory serverSetupDependenciesFactory = ServerSetupDependenciesFactory.INSTANCE;
        // ServerSetup.Dependencies is another nested type; its key is distinct from any class
        // named Dependencies elsewhere, and from ServerSetup itself.
        SingleInstanceFactory<?> binding217 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ServerSetup.Dependencies.class), null, serverSetupDependenciesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding217);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding217);
        EngineProviderFactory engineProviderFactory = EngineProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding218 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(EngineProvider.class), null, engineProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding218);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding218);
        ConnectivityMonitorFactory connectivityMonitorFactory = ConnectivityMonitorFactory.INSTANCE;
        SingleInstanceFactory<?> binding219 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ConnectivityMonitor.class), null, connectivityMonitorFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding219);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding219);
        FeatureFlags2Factory featureFlags2Factory = FeatureFlags2Factory.INSTANCE;
        // FeatureFlags2 is a separate class from the FeatureFlags registered earlier. The two form
        // separate keys with independent singletons, and requesting one never yields the other.
        SingleInstanceFactory<?> binding220 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FeatureFlags2.class), null, featureFlags2Factory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding220);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding220);

        JsonHttpClientFactory jsonHttpClientFactory = JsonHttpClientFactory.INSTANCE;
        // bindingJsonHttp breaks the numbered naming of the neighbouring locals, but local names
        // never reach Koin. The binding behaves exactly like its neighbours and is keyed by
        // JsonHttpClient.
        SingleInstanceFactory<?> bindingJsonHttp = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(JsonHttpClient.class), null, jsonHttpClientFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(bindingJsonHttp);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(bindingJsonHttp);
        FreeTrialCacheFactory freeTrialCacheFactory = FreeTrialCacheFactory.INSTANCE;
        SingleInstanceFactory<?> binding221 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FreeTrialCache.class), null, freeTrialCacheFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding221);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding221);
        ProfileRepoFactory profileRepoFactory = ProfileRepoFactory.INSTANCE;
        SingleInstanceFactory<?> binding222 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileRepo.class), null, profileRepoFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding222);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding222);
        PurchaseRemoteConfigFactory purchaseRemoteConfigFactory = PurchaseRemoteConfigFactory.INSTANCE;
        SingleInstanceFactory<?> binding223 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseRemoteConfig.class), null, purchaseRemoteConfigFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding223);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding223);
        PurchaseServerFactory purchaseServerFactory = PurchaseServerFactory.INSTANCE;
        // PurchaseServer, PurchaseStatus and PurchaseRemoteConfig around it are each keyed by
        // their own class. A factory needing several of them asks the scope for each in turn when
        // it runs.
        SingleInstanceFactory<?> binding224 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseServer.class), null, purchaseServerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding224);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding224);
        PurchaseStatusFactory purchaseStatusFactory = PurchaseStatusFactory.INSTANCE;
        SingleInstanceFactory<?> binding225 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PurchaseStatus.class), null, purchaseStatusFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding225);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding225);
        SesameSettingsFactory sesameSettingsFactory = SesameSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding226 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SesameSettings.class), null, sesameSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding226);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding226);
        ShortcutEntityBuilderProviderFactory shortcutEntityBuilderProviderFactory = ShortcutEntityBuilderProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding227 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutEntityBuilderProvider.class), null, shortcutEntityBuilderProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding227);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding227);
        ShortcutSyncDependenciesFactory shortcutSyncDependenciesFactory = ShortcutSyncDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding228 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutSyncDependencies.class), null, shortcutSyncDependenciesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding228);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding228);
        SpecialOfferDependenciesFactory specialOfferDependenciesFactory = SpecialOfferDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding229 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SpecialOfferDependencies.class), null, specialOfferDependenciesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding229);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding229);
        UpdateChannelFactoryProvider updateChannelFactoryProvider = UpdateChannelFactoryProvider.INSTANCE;
        SingleInstanceFactory<?> binding230 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(UpdateChannelFactory.class), null, updateChannelFactoryProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding230);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding230);
        UsageStatsSourceFactory usageStatsSourceFactory = UsageStatsSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding231 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(UsageStatsSource.class), null, usageStatsSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding231);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding231);
        UserProfilesFactory userProfilesFactory = UserProfilesFactory.INSTANCE;
        SingleInstanceFactory<?> binding232 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(UserProfiles.class), null, userProfilesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding232);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding232);
        MorningModeViewModelFactory morningModeViewModelFactory = MorningModeViewModelFactory.INSTANCE;
        SingleInstanceFactory<?> binding233 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(MorningModeViewModel.class), null, morningModeViewModelFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding233);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding233);
        ProfileManagerFactory profileManagerFactory = ProfileManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding234 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileManager.class), null, profileManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding234);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding234);
        AppSettingsFactory appSettingsFactory = AppSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding235 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppSettings.class), null, appSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding235);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding235);
        MapperFactory mapperFactory = MapperFactory.INSTANCE;
        SingleInstanceFactory<?> binding236 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Mapper.class), null, mapperFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding236);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding236);
        ClickEventFactory clickEventFactory = ClickEventFactory.INSTANCE;
        SingleInstanceFactory<?> binding237 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ClickEvent.class), null, clickEventFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding237);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding237);
        ActionDispatcherFactory actionDispatcherFactory = ActionDispatcherFactory.INSTANCE;
        SingleInstanceFactory<?> binding238 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ActionDispatcher.class), null, actionDispatcherFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding238);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding238);
        HomeLauncherApiFactory homeLauncherApiFactory = HomeLauncherApiFactory.INSTANCE;
        SingleInstanceFactory<?> binding239 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomeLauncherApi.class), null, homeLauncherApiFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding239);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding239);
        SettingsHostFactory settingsHostFactory = SettingsHostFactory.INSTANCE;
        SingleInstanceFactory<?> binding240 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SettingsHost.class), null, settingsHostFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding240);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding240);
        HomePanelsFactory homePanelsFactory = HomePanelsFactory.INSTANCE;
        // HomePanels, PanelRepository, PanelItemPlacer and OpenPanelTracker in the entries that
        // follow each get their own singleton. Creating one does not create the others unless its
        // factory requests them.
        SingleInstanceFactory<?> binding241 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(HomePanels.class), null, homePanelsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding241);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding241);
        PanelRepositoryFactory panelRepositoryFactory = PanelRepositoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding242 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PanelRepository.class), null, panelRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding242);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding242);
        PanelItemPlacerFactory panelItemPlacerFactory = PanelItemPlacerFactory.INSTANCE;
        SingleInstanceFactory<?> binding243 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PanelItemPlacer.class), null, panelItemPlacerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding243);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding243);
        OpenPanelTrackerFactory openPanelTrackerFactory = OpenPanelTrackerFactory.INSTANCE;
        SingleInstanceFactory<?> binding244 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(OpenPanelTracker.class), null, openPanelTrackerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding244);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding244);
        WebSearchSuggestionsManagerFactory webSearchSuggestionsManagerFactory = WebSearchSuggestionsManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding245 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WebSearchSuggestionsManager.class), null, webSearchSuggestionsManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding245);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding245);
        WebSuggestionsManagerFactory webSuggestionsManagerFactory = WebSuggestionsManagerFactory.INSTANCE;
        SingleInstanceFactory<?> binding246 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WebSuggestionsManager.class), null, webSuggestionsManagerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding246);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding246);
        CacheProvider cacheProvider = CacheProvider.INSTANCE;
        SingleInstanceFactory<?> binding247 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(Cache.class), null, cacheProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding247);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding247);
        GestureHandlerFactory gestureHandlerFactory = GestureHandlerFactory.INSTANCE;
        SingleInstanceFactory<?> binding248 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(GestureHandler.class), null, gestureHandlerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding248);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding248);
        IconLruCacheFactory iconLruCacheFactory = IconLruCacheFactory.INSTANCE;
        SingleInstanceFactory<?> binding249 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconLruCache.class), null, iconLruCacheFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding249);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding249);
        LauncherProviderFactoryProvider launcherProviderFactoryProvider = LauncherProviderFactoryProvider.INSTANCE;
        SingleInstanceFactory<?> binding250 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherProviderFactory.class), null, launcherProviderFactoryProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding250);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding250);
        WidgetRequestFactoryProvider widgetRequestFactoryProvider = WidgetRequestFactoryProvider.INSTANCE;
        SingleInstanceFactory<?> binding251 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WidgetRequestFactory.class), null, widgetRequestFactoryProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding251);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding251);
        // The WidgetGrid entry passes WidgetGridProvider.INSTANCE straight into the BeanDefinition
        // with no local variable. That is the same call as the other entries, so the registration,
        // key and eager handling are identical.
        SingleInstanceFactory<?> widgetGridBinding = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WidgetGrid.class), null, WidgetGridProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(widgetGridBinding);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(widgetGridBinding);
        LifecycleHostFactory lifecycleHostFactory = LifecycleHostFactory.INSTANCE;
        SingleInstanceFactory<?> binding252 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LifecycleHost.class), null, lifecycleHostFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding252);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding252);
        ClockTextSourceFactory clockTextSourceFactory = ClockTextSourceFactory.INSTANCE;
        SingleInstanceFactory<?> binding253 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ClockTextSource.class), null, clockTextSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding253);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding253);
        ItemInfoLaunchLoggerFactory itemInfoLaunchLoggerFactory = ItemInfoLaunchLoggerFactory.INSTANCE;
        SingleInstanceFactory<?> binding254 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ItemInfoLaunchLogger.class), null, itemInfoLaunchLoggerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding254);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding254);
        ItemInfoIconCacheWatcherFactory itemInfoIconCacheWatcherFactory = ItemInfoIconCacheWatcherFactory.INSTANCE;
        SingleInstanceFactory<?> binding255 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ItemInfoIconCacheWatcher.class), null, itemInfoIconCacheWatcherFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding255);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding255);
        HomeActivityLifecycleCallbacksFactory homeActivityLifecycleCallbacksFactory = HomeActivityLifecycleCallbacksFactory.INSTANCE;
        SingleInstanceFactory<?> binding256 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.model.HomeActivityLifecycleCallbacks.class), null, homeActivityLifecycleCallbacksFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding256);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding256);
        StartupHandlerFactory startupHandlerFactory = StartupHandlerFactory.INSTANCE;
        SingleInstanceFactory<?> binding257 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(StartupHandler.class), null, startupHandlerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding257);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding257);
        LicenseCacheFactory licenseCacheFactory = LicenseCacheFactory.INSTANCE;
        SingleInstanceFactory<?> binding258 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LicenseCache.class), null, licenseCacheFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding258);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding258);
        GridSettingsFactory gridSettingsFactory = GridSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding259 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(GridSettings.class), null, gridSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding259);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding259);
        GridLayoutUpdaterFactory gridLayoutUpdaterFactory = GridLayoutUpdaterFactory.INSTANCE;
        SingleInstanceFactory<?> binding260 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(GridLayoutUpdater.class), null, gridLayoutUpdaterFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding260);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding260);
        LocationCacheFactory locationCacheFactory = LocationCacheFactory.INSTANCE;
        SingleInstanceFactory<?> binding261 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LocationCache.class), null, locationCacheFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding261);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding261);
        VibrationCheckerFactory vibrationCheckerFactory = VibrationCheckerFactory.INSTANCE;
        SingleInstanceFactory<?> binding262 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(VibrationChecker.class), null, vibrationCheckerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding262);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding262);
        AppDependenciesFactory appDependenciesFactory = AppDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding263 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppDependencies.class), null, appDependenciesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding263);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding263);
        NotificationLogStoreFactory notificationLogStoreFactory = NotificationLogStoreFactory.INSTANCE;
        // NotificationLogStore is named by its full package path, and so are NotificationLogViewer
        // and DialogHost in the next two entries. Requests must use these exact classes; a
        // same-named class elsewhere would not match.
        SingleInstanceFactory<?> binding264 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.notification.NotificationLogStore.class), null, notificationLogStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding264);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding264);
        NotificationLogViewerFactory notificationLogViewerFactory = NotificationLogViewerFactory.INSTANCE;
        SingleInstanceFactory<?> binding265 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.notification.NotificationLogViewer.class), null, notificationLogViewerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding265);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding265);
        NotificationDialogHostFactory notificationDialogHostFactory = NotificationDialogHostFactory.INSTANCE;
        SingleInstanceFactory<?> binding266 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.notification.DialogHost.class), null, notificationDialogHostFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding266);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding266);
        NextAlarmClockProviderFactory nextAlarmClockProviderFactory = NextAlarmClockProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding267 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(NextAlarmClockProvider.class), null, nextAlarmClockProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding267);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding267);
        PackWatcherFactory packWatcherFactory = PackWatcherFactory.INSTANCE;
        SingleInstanceFactory<?> binding268 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PackWatcher.class), null, packWatcherFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding268);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding268);
        PreferencesStoreFactory preferencesStoreFactory = PreferencesStoreFactory.INSTANCE;
        // PreferencesStoreFactory supplies StoredValueReader, and PreferencesStoreFactory2 in the
        // next entry supplies AssistantRepository. Similar factory names imply no link between the
        // two bindings; each class literal is its own key.
        SingleInstanceFactory<?> binding269 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(StoredValueReader.class), null, preferencesStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding269);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding269);
        PreferencesStoreFactory2 preferencesStoreFactory2 = PreferencesStoreFactory2.INSTANCE;
        SingleInstanceFactory<?> binding270 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, preferencesStoreFactory2, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding270);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding270);
        ItemPayloadFactory itemPayloadFactory = ItemPayloadFactory.INSTANCE;
        SingleInstanceFactory<?> binding271 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ItemInfo.Payload.class), null, itemPayloadFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding271);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding271);
        SlotFactoryFactory slotFactoryFactory = SlotFactoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding272 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SlotFactory.class), null, slotFactoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding272);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding272);
        WidgetFactoryFactory widgetFactoryFactory = WidgetFactoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding273 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WidgetFactory.class), null, widgetFactoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding273);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding273);
        RepositorySnapshotFactory repositorySnapshotFactory = RepositorySnapshotFactory.INSTANCE;
        SingleInstanceFactory<?> binding274 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(RepositorySnapshot.class), null, repositorySnapshotFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding274);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding274);
        LauncherRepositoryFactory launcherRepositoryFactory = LauncherRepositoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding275 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherRepository.class), null, launcherRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding275);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding275);
        AssistantSettingsProvider assistantSettingsProvider = AssistantSettingsProvider.INSTANCE;
        SingleInstanceFactory<?> binding276 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, assistantSettingsProvider, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding276);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding276);
        LauncherDatabaseFactory launcherDatabaseFactory = LauncherDatabaseFactory.INSTANCE;
        // The Database class from dralalio.launcher.savesystem is bound under its full name.
        // Entries whose factories read it through the scope, if any, need this key present by the
        // time they are first built, not when they are registered.
        SingleInstanceFactory<?> binding277 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.savesystem.Database.class), null, launcherDatabaseFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding277);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding277);
        DatabaseValueFactory databaseValueFactory = DatabaseValueFactory.INSTANCE;
        SingleInstanceFactory<?> binding278 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, databaseValueFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding278);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding278);
        ConnectedStateFactory connectedStateFactory = ConnectedStateFactory.INSTANCE;
        // ConnectedStateFactory's result is registered as NotificationHistoryDao. Callers must ask
        // for that savesystem class; the factory's name has no bearing on the lookup.
        SingleInstanceFactory<?> binding279 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.savesystem.NotificationHistoryDao.class), null, connectedStateFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding279);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding279);
        DatabaseSnapshotFactory databaseSnapshotFactory = DatabaseSnapshotFactory.INSTANCE;
        SingleInstanceFactory<?> binding280 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ShortcutQuery.class), null, databaseSnapshotFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding280);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding280);
        DatabaseHandleFactory databaseHandleFactory = DatabaseHandleFactory.INSTANCE;
        SingleInstanceFactory<?> binding281 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WidgetQueries.class), null, databaseHandleFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding281);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding281);
        DatabaseValueFactory2 databaseValueFactory2 = DatabaseValueFactory2.INSTANCE;
        SingleInstanceFactory<?> binding282 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(dralalio.launcher.savesystem.EventDao.class), null, databaseValueFactory2, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding282);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding282);
        LauncherSettingsPresenterFactory launcherSettingsPresenterFactory = LauncherSettingsPresenterFactory.INSTANCE;
        SingleInstanceFactory<?> binding283 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LauncherSettingsPresenter.class), null, launcherSettingsPresenterFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding283);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding283);
        AppListBlacklistFactory appListBlacklistFactory = AppListBlacklistFactory.INSTANCE;
        SingleInstanceFactory<?> binding284 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppListBlacklist.class), null, appListBlacklistFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding284);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding284);
        PackSelectionFactory packSelectionFactory = PackSelectionFactory.INSTANCE;
        SingleInstanceFactory<?> binding285 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PackSelection.class), null, packSelectionFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding285);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding285);
        AppsModelFactory appsModelFactory = AppsModelFactory.INSTANCE;
        SingleInstanceFactory<?> binding286 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(common.AppsModel.class), null, appsModelFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding286);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding286);
        WidgetRegistryFactory widgetRegistryFactory = WidgetRegistryFactory.INSTANCE;
        SingleInstanceFactory<?> binding287 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WidgetRegistry.class), null, widgetRegistryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding287);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding287);
        PageNavigatorFactory pageNavigatorFactory = PageNavigatorFactory.INSTANCE;
        SingleInstanceFactory<?> binding288 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PageNavigator.class), null, pageNavigatorFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding288);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding288);
        AgendaControllerFactory agendaControllerFactory = AgendaControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding289 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AgendaController.class), null, agendaControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding289);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding289);
        MinuteTickerFactory minuteTickerFactory = MinuteTickerFactory.INSTANCE;
        SingleInstanceFactory<?> binding290 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(MinuteTicker.class), null, minuteTickerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding290);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding290);
        PageHostFactory pageHostFactory = PageHostFactory.INSTANCE;
        SingleInstanceFactory<?> binding291 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PageHost.class), null, pageHostFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding291);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding291);
        PageDependenciesFactory pageDependenciesFactory = PageDependenciesFactory.INSTANCE;
        SingleInstanceFactory<?> binding292 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PageDependencies.class), null, pageDependenciesFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding292);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding292);
        CardFactoryFactory cardFactoryFactory = CardFactoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding293 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(CardFactory.class), null, cardFactoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding293);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding293);
        ImageLoaderFactory imageLoaderFactory = ImageLoaderFactory.INSTANCE;
        // Coil's ImageLoader is bound as a single object, so every consumer that resolves it
        // shares whatever caches and request machinery that one loader holds.
        SingleInstanceFactory<?> binding294 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(coil.ImageLoader.class), null, imageLoaderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding294);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding294);
        MediaPlayerColorSourceFactory mediaPlayerColorSourceFactory = MediaPlayerColorSourceFactory.INSTANCE;
        // MediaPlayerHsi.ColorSource is a nested type, distinct from LauncherColorSource and the
        // other colour-related keys. Only requests naming this nested class reach
        // MediaPlayerColorSourceFactory.
        SingleInstanceFactory<?> binding295 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(MediaPlayerHsi.ColorSource.class), null, mediaPlayerColorSourceFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding295);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding295);
        MediaPlayerDepsFactory mediaPlayerDepsFactory = MediaPlayerDepsFactory.INSTANCE;
        SingleInstanceFactory<?> binding296 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(MediaPlayerDeps.class), null, mediaPlayerDepsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding296);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding296);
        WeatherControllerFactory weatherControllerFactory = WeatherControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding297 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(WeatherController.class), null, weatherControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding297);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding297);
        TimeTrackerFactory timeTrackerFactory = TimeTrackerFactory.INSTANCE;
        SingleInstanceFactory<?> binding298 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(TimeTracker.class), null, timeTrackerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding298);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding298);
        // CalendarAgendaLoader is indexed with no createdAtStart test and no
        // prepareForCreationAtStart call. It is therefore never created eagerly, even when the
        // module flag is true, and CalendarAgendaLoaderFactory runs only on the first request.
        SingleInstanceFactory<?> calendarLoaderBinding = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(CalendarAgendaLoader.class), null, CalendarAgendaLoaderFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(calendarLoaderBinding);
        AtAGlanceDepsFactory atAGlanceDepsFactory = AtAGlanceDepsFactory.INSTANCE;
        SingleInstanceFactory<?> binding299 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AtAGlanceDeps.class), null, atAGlanceDepsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding299);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding299);
        SuggestionsDepsFactory suggestionsDepsFactory = SuggestionsDepsFactory.INSTANCE;
        SingleInstanceFactory<?> binding300 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SuggestionsDeps.class), null, suggestionsDepsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding300);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding300);
        RecentsDepsFactory recentsDepsFactory = RecentsDepsFactory.INSTANCE;
        SingleInstanceFactory<?> binding301 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(RecentsDeps.class), null, recentsDepsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding301);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding301);
        FavoritesDepsFactory favoritesDepsFactory = FavoritesDepsFactory.INSTANCE;
        SingleInstanceFactory<?> binding302 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(FavoritesDeps.class), null, favoritesDepsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding302);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding302);
        PaddingProviderFactory paddingProviderFactory = PaddingProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding303 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PaddingProvider.class), null, paddingProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding303);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding303);
        AppComponentsFactory appComponentsFactory = AppComponentsFactory.INSTANCE;
        SingleInstanceFactory<?> binding304 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppComponents.class), null, appComponentsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding304);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding304);
        DeleteContextFactory deleteContextFactory = DeleteContextFactory.INSTANCE;
        SingleInstanceFactory<?> binding305 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DeleteContext.class), null, deleteContextFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding305);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding305);
        InsertContextFactory insertContextFactory = InsertContextFactory.INSTANCE;
        SingleInstanceFactory<?> binding306 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(InsertContext.class), null, insertContextFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding306);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding306);
        DatabaseBundleFactory databaseBundleFactory = DatabaseBundleFactory.INSTANCE;
        SingleInstanceFactory<?> binding307 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DatabaseBundle.class), null, databaseBundleFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding307);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding307);
        IconRequestStoreFactory iconRequestStoreFactory = IconRequestStoreFactory.INSTANCE;
        // IShortcutDao and ShortcutDao are separate keys. A request for IShortcutDao reaches
        // IconRequestStoreFactory's object, and a request for ShortcutDao reaches
        // DatabaseValueFactory's, because no entry lists secondary types that would join them.
        SingleInstanceFactory<?> binding308 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IShortcutDao.class), null, iconRequestStoreFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding308);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding308);
        DatabaseSyncHandlerFactory databaseSyncHandlerFactory = DatabaseSyncHandlerFactory.INSTANCE;
        SingleInstanceFactory<?> binding309 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(DatabaseSyncHandler.class), null, databaseSyncHandlerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        // The eager step for DatabaseSyncHandler below is not guarded by get_createdAtStart. The
        // handler is built while Koin loads this module even when the module flag is false. Any
        // exception from DatabaseSyncHandlerFactory therefore surfaces during loading, wrapped by
        // Koin, rather than at a later first use.
        collector.indexPrimaryType(binding309);
        // Created at start: it registers itself for package changes and runs the first sync of the installed apps.
        collector.prepareForCreationAtStart(binding309);
        AppearanceSettingsFactory appearanceSettingsFactory = AppearanceSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding310 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(AppearanceSettings.class), null, appearanceSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding310);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding310);
        LanguageSettingsFactory languageSettingsFactory = LanguageSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding311 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(LanguageSettings.class), null, languageSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding311);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding311);
        SurveyProviderFactory surveyProviderFactory = SurveyProviderFactory.INSTANCE;
        SingleInstanceFactory<?> binding312 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SurveyProvider.class), null, surveyProviderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding312);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding312);
        IconManagerHolderFactory iconManagerHolderFactory = IconManagerHolderFactory.INSTANCE;
        SingleInstanceFactory<?> binding313 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconManagerHolder.class), null, iconManagerHolderFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding313);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding313);
        ArcadeConfigFactory arcadeConfigFactory = ArcadeConfigFactory.INSTANCE;
        SingleInstanceFactory<?> binding314 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ArcadeConfig.class), null, arcadeConfigFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding314);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding314);
        SearchFabSettingsFactory searchFabSettingsFactory = SearchFabSettingsFactory.INSTANCE;
        SingleInstanceFactory<?> binding315 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(SearchFabSettings.class), null, searchFabSettingsFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding315);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding315);
        OnboardingControllerFactory onboardingControllerFactory = OnboardingControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding316 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(OnboardingController.class), null, onboardingControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding316);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding316);
        IconPackControllerFactory iconPackControllerFactory = IconPackControllerFactory.INSTANCE;
        // IconPackController here, IconAssistantController and IconManagerHolder nearby each get
        // their own singleton. Sharing the Icon prefix links nothing; each is reached only through
        // its own class.
        SingleInstanceFactory<?> binding317 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconPackController.class), null, iconPackControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding317);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding317);
        PackageLookupFactory packageLookupFactory = PackageLookupFactory.INSTANCE;
        SingleInstanceFactory<?> binding318 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(PackageLookup.class), null, packageLookupFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding318);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding318);
        ProfileRepositoryFactory profileRepositoryFactory = ProfileRepositoryFactory.INSTANCE;
        SingleInstanceFactory<?> binding319 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, profileRepositoryFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding319);
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding319);
        IconAssistantControllerFactory iconAssistantControllerFactory = IconAssistantControllerFactory.INSTANCE;
        SingleInstanceFactory<?> binding320 = new SingleInstanceFactory<>(new BeanDefinition<>(scheduler, Reflection.getOrCreateKotlinClass(IconAssistantController.class), null, iconAssistantControllerFactory, Kind.Singleton, CollectionsKt.emptyList()));
        collector.indexPrimaryType(binding320);
        // The last entry uses the same guarded pattern. Once it finishes, every mapping is in
        // place and register returns. Definitions are still not run at this point: non-eager ones
        // wait for a request, and eager ones wait for Koin to load the module.
        if(collector.get_createdAtStart()) collector.prepareForCreationAtStart(binding320);
    }

    /**
     * Passing 1 to the Lambda base records an arity of one, which matches invoke taking the single
     * Module argument.
     */
    public HandlerRegistry() {
        super(1);
    }

    /**
     * Entry point Kotlin uses when this object is called as a function. It forwards the argument
     * to register and returns Unit, which is what a Module.() -> Unit body must produce.
     */
    @Override
    public final Object invoke(Object collector) {
        // The cast expects a Koin Module. Any other argument makes it fail with a
        // ClassCastException before any definition is registered.
        register((Module) collector);
        // Unit.INSTANCE is the single Unit value, returned because the Function1 contract requires
        // an object even though the body produces nothing.
        return Unit.INSTANCE;
    }
}
