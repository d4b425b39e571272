package app.launcher;

import kotlin.jvm.internal.Lambda;
/**
 * Singleton adapter that lets the registration routine be passed wherever a Transformer is
 * expected. Its only behaviour is to cast the argument to a Collector and run register on it.
 */
public final class HandlerRegistry extends Lambda implements Transformer {
    /**
     * Shared instance. The class holds no fields, so one instance can serve every caller. The
     * public constructor still allows more instances, and each would behave the same.
     */
    public static final HandlerRegistry INSTANCE = new HandlerRegistry();

    // Binds each factory to its type on the environment's scheduler and adds the binding while the collector is open.
    public final void register(Collector collector) {
        // Every block from here on repeats one pattern. It reads a singleton factory, builds a key
        // from the shared scheduler, the target type's class ref, that factory and the constant 1,
        // and passes the key to Strings.bind with the collector. The binding is then added only if
        // the collector is still open. When you add a type, copy the whole block, including the
        // isOpen guard, so the new binding follows the same rule as the others.
        Component1 component1 = Component1.INSTANCE;
        // The scheduler is read once and reused for every key below. All bindings made in one call
        // therefore share the same scheduler value, even if Environment.scheduler is reassigned
        // while this method runs. Reading the field inside each block would remove that guarantee.
        Scheduler scheduler = Environment.scheduler;
        // Strings.bind runs before the open check, so the binding is built even when the collector
        // is already closed. Only the add is skipped. Any work or side effect inside bind
        // therefore happens for all entries no matter what state the collector is in.
        Binding binding1 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type1.class), component1, 1), collector);
        // The open check is repeated before every add, not done once at the top. If the collector
        // closes partway through, the bindings added so far stay in it and the remaining ones are
        // left out. The outcome is a prefix of this list in source order, not all or nothing.
        if(collector.isOpen()) collector.add(binding1);

        // Factory and type names do not always match across these blocks. Each key pairs exactly
        // the class ref written here with exactly the instance on the line above. When you change
        // one side, check the other by reading the code, not the names.
        SequenceFactory sequenceFactory = SequenceFactory.INSTANCE;
        Binding binding2 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type2.class), sequenceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding2);

        Component3 component3 = Component3.INSTANCE;
        Binding binding3 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type3.class), component3, 1), collector);
        if(collector.isOpen()) collector.add(binding3);

        Component4 component4 = Component4.INSTANCE;
        Binding binding4 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type4.class), component4, 1), collector);
        if(collector.isOpen()) collector.add(binding4);

        Component5 component5 = Component5.INSTANCE;
        // This block binds SessionStore to Component5. Like every entry, it goes through the same
        // bind-then-guarded-add sequence with the key constant 1.
        Binding binding5 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(SessionStore.class), component5, 1), collector);
        if(collector.isOpen()) collector.add(binding5);

        Component6 component6 = Component6.INSTANCE;
        Binding binding6 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type6.class), component6, 1), collector);
        if(collector.isOpen()) collector.add(binding6);

        ContextPreferencesFactory contextPreferencesFactory = ContextPreferencesFactory.INSTANCE;
        Binding binding7 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type7.class), contextPreferencesFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding7);

        DatabaseFactory2 databaseFactory2 = DatabaseFactory2.INSTANCE;
        // DatabaseFactory2 is bound to ColorProvider here. The key takes the instance and the
        // class ref as they are written. Nothing in this method checks that the factory's product
        // and the type agree.
        Binding binding8 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ColorProvider.class), databaseFactory2, 1), collector);
        if(collector.isOpen()) collector.add(binding8);

        Component9 component9 = Component9.INSTANCE;
        Binding binding9 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type9.class), component9, 1), collector);
        if(collector.isOpen()) collector.add(binding9);

        Component10 component10 = Component10.INSTANCE;
        Binding binding10 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type10.class), component10, 1), collector);
        if(collector.isOpen()) collector.add(binding10);

        Component11 component11 = Component11.INSTANCE;
        Binding binding11 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type11.class), component11, 1), collector);
        if(collector.isOpen()) collector.add(binding11);

        Component12 component12 = Component12.INSTANCE;
        // AppShortcutFactory is one of several shortcut-related types in this list. The others are
        // ShortcutDelegate, ShortcutIdMapper, LegacyShortcutFactory, SesameShortcutFactory,
        // ShortcutInfoMapper and ShortcutUpdater. Each gets its own key and its own guarded add.
        Binding binding12 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(AppShortcutFactory.class), component12, 1), collector);
        if(collector.isOpen()) collector.add(binding12);

        HandleProvider handleProvider = HandleProvider.INSTANCE;
        Binding binding13 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type13.class), handleProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding13);

        NotifierFactory notifierFactory = NotifierFactory.INSTANCE;
        Binding binding14 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Notifier.class), notifierFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding14);

        SevenServiceFactory sevenServiceFactory = SevenServiceFactory.INSTANCE;
        Binding binding15 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type15.class), sevenServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding15);

        Component16 component16 = Component16.INSTANCE;
        Binding binding16 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Navigator.class), component16, 1), collector);
        if(collector.isOpen()) collector.add(binding16);

        Component17 component17 = Component17.INSTANCE;
        Binding binding17 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type17.class), component17, 1), collector);
        if(collector.isOpen()) collector.add(binding17);

        Component18 component18 = Component18.INSTANCE;
        Binding binding18 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type18.class), component18, 1), collector);
        if(collector.isOpen()) collector.add(binding18);

        Component19 component19 = Component19.INSTANCE;
        Binding binding19 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type19.class), component19, 1), collector);
        if(collector.isOpen()) collector.add(binding19);

        FiveServiceFactory fiveServiceFactory = FiveServiceFactory.INSTANCE;
        Binding binding20 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type20.class), fiveServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding20);

        Component21 component21 = Component21.INSTANCE;
        Binding binding21 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type21.class), component21, 1), collector);
        if(collector.isOpen()) collector.add(binding21);

        Component22 component22 = Component22.INSTANCE;
        Binding binding22 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type22.class), component22, 1), collector);
        if(collector.isOpen()) collector.add(binding22);

        Component23 component23 = Component23.INSTANCE;
        Binding binding23 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type23.class), component23, 1), collector);
        if(collector.isOpen()) collector.add(binding23);

        ProviderPairFactory providerPairFactory = ProviderPairFactory.INSTANCE;
        // ProviderPairFactory is bound to ShortcutDelegate. The pairing comes only from this key.
        Binding binding24 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ShortcutDelegate.class), providerPairFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding24);

        Component25 component25 = Component25.INSTANCE;
        Binding binding25 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(PreferencesHolder.class), component25, 1), collector);
        if(collector.isOpen()) collector.add(binding25);

        SessionBindingFactory sessionBindingFactory = SessionBindingFactory.INSTANCE;
        Binding binding26 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ViewHolderFactory.class), sessionBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding26);

        Component27 component27 = Component27.INSTANCE;
        Binding binding27 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type27.class), component27, 1), collector);
        if(collector.isOpen()) collector.add(binding27);

        ServiceBindingFactory serviceBindingFactory = ServiceBindingFactory.INSTANCE;
        Binding binding28 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type28.class), serviceBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding28);

        ProfileFactory profileFactory = ProfileFactory.INSTANCE;
        Binding binding29 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type29.class), profileFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding29);

        Component30 component30 = Component30.INSTANCE;
        Binding binding30 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type30.class), component30, 1), collector);
        if(collector.isOpen()) collector.add(binding30);

        Component31 component31 = Component31.INSTANCE;
        Binding binding31 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type31.class), component31, 1), collector);
        if(collector.isOpen()) collector.add(binding31);

        Component32 component32 = Component32.INSTANCE;
        Binding binding32 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type32.class), component32, 1), collector);
        if(collector.isOpen()) collector.add(binding32);

        MainScreenProvider mainScreenProvider = MainScreenProvider.INSTANCE;
        Binding binding33 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type33.class), mainScreenProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding33);

        Component34 component34 = Component34.INSTANCE;
        Binding binding34 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type34.class), component34, 1), collector);
        if(collector.isOpen()) collector.add(binding34);

        Component35 component35 = Component35.INSTANCE;
        Binding binding35 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type35.class), component35, 1), collector);
        if(collector.isOpen()) collector.add(binding35);

        Component36 component36 = Component36.INSTANCE;
        Binding binding36 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type36.class), component36, 1), collector);
        if(collector.isOpen()) collector.add(binding36);

        Component37 component37 = Component37.INSTANCE;
        Binding binding37 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type37.class), component37, 1), collector);
        if(collector.isOpen()) collector.add(binding37);

        Component38 component38 = Component38.INSTANCE;
        Binding binding38 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type38.class), component38, 1), collector);
        if(collector.isOpen()) collector.add(binding38);

        Component39 component39 = Component39.INSTANCE;
        Binding binding39 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type39.class), component39, 1), collector);
        if(collector.isOpen()) collector.add(binding39);

        ServerEntryProvider serverEntryProvider = ServerEntryProvider.INSTANCE;
        Binding binding40 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type40.class), serverEntryProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding40);

        Component41 component41 = Component41.INSTANCE;
        Binding binding41 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ProfileContext.class), component41, 1), collector);
        if(collector.isOpen()) collector.add(binding41);

        Component42 component42 = Component42.INSTANCE;
        Binding binding42 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type42.class), component42, 1), collector);
        if(collector.isOpen()) collector.add(binding42);

        Component43 component43 = Component43.INSTANCE;
        Binding binding43 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type43.class), component43, 1), collector);
        if(collector.isOpen()) collector.add(binding43);

        Component44 component44 = Component44.INSTANCE;
        Binding binding44 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type44.class), component44, 1), collector);
        if(collector.isOpen()) collector.add(binding44);

        Component45 component45 = Component45.INSTANCE;
        Binding binding45 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type45.class), component45, 1), collector);
        if(collector.isOpen()) collector.add(binding45);

        Component46 component46 = Component46.INSTANCE;
        Binding binding46 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type46.class), component46, 1), collector);
        if(collector.isOpen()) collector.add(binding46);

        Component47 component47 = Component47.INSTANCE;
        Binding binding47 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type47.class), component47, 1), collector);
        if(collector.isOpen()) collector.add(binding47);

        Component48 component48 = Component48.INSTANCE;
        Binding binding48 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type48.class), component48, 1), collector);
        if(collector.isOpen()) collector.add(binding48);

        Component49 component49 = Component49.INSTANCE;
        Binding binding49 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(FontSizeOption.class), component49, 1), collector);
        if(collector.isOpen()) collector.add(binding49);

        QuadServiceFactory quadServiceFactory = QuadServiceFactory.INSTANCE;
        Binding binding50 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type50.class), quadServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding50);

        Component51 component51 = Component51.INSTANCE;
        Binding binding51 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Importer.class), component51, 1), collector);
        if(collector.isOpen()) collector.add(binding51);

        Component52 component52 = Component52.INSTANCE;
        Binding binding52 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type52.class), component52, 1), collector);
        if(collector.isOpen()) collector.add(binding52);

        Component53 component53 = Component53.INSTANCE;
        Binding binding53 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type53.class), component53, 1), collector);
        if(collector.isOpen()) collector.add(binding53);

        StorageFactory storageFactory = StorageFactory.INSTANCE;
        Binding binding54 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(AssistantConfig.class), storageFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding54);

        Component55 component55 = Component55.INSTANCE;
        Binding binding55 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type55.class), component55, 1), collector);
        if(collector.isOpen()) collector.add(binding55);

        SaveFactory saveFactory = SaveFactory.INSTANCE;
        Binding binding56 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Save.class), saveFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding56);

        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        Binding binding57 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Preferences.class), preferencesFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding57);

        Component58 component58 = Component58.INSTANCE;
        Binding binding58 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type58.class), component58, 1), collector);
        if(collector.isOpen()) collector.add(binding58);

        ListItemProvider listItemProvider = ListItemProvider.INSTANCE;
        Binding binding59 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type59.class), listItemProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding59);

        EmptyServiceFactory emptyServiceFactory = EmptyServiceFactory.INSTANCE;
        // EmptyServiceFactory is bound to EmptyHolder. The pattern is unchanged: the binding is
        // built first, and the add is guarded by the open check.
        Binding binding60 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(EmptyHolder.class), emptyServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding60);

        Component61 component61 = Component61.INSTANCE;
        Binding binding61 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ShortcutIdMapper.class), component61, 1), collector);
        if(collector.isOpen()) collector.add(binding61);

        Component62 component62 = Component62.INSTANCE;
        Binding binding62 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ScreenDataSource.class), component62, 1), collector);
        if(collector.isOpen()) collector.add(binding62);

        Component63 component63 = Component63.INSTANCE;
        Binding binding63 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type63.class), component63, 1), collector);
        if(collector.isOpen()) collector.add(binding63);

        Component64 component64 = Component64.INSTANCE;
        Binding binding64 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type64.class), component64, 1), collector);
        if(collector.isOpen()) collector.add(binding64);

        Component65 component65 = Component65.INSTANCE;
        Binding binding65 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type65.class), component65, 1), collector);
        if(collector.isOpen()) collector.add(binding65);

        Component66 component66 = Component66.INSTANCE;
        Binding binding66 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type66.class), component66, 1), collector);
        if(collector.isOpen()) collector.add(binding66);

        Component67 component67 = Component67.INSTANCE;
        Binding binding67 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type67.class), component67, 1), collector);
        if(collector.isOpen()) collector.add(binding67);

        Component68 component68 = Component68.INSTANCE;
        Binding binding68 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type68.class), component68, 1), collector);
        if(collector.isOpen()) collector.add(binding68);

        LauncherFactory launcherFactory = LauncherFactory.INSTANCE;
        // Launcher is bound through LauncherFactory. Its position in the sequence decides whether
        // it is still added if the collector closes earlier in this method.
        Binding binding69 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Launcher.class), launcherFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding69);

        SixServiceFactory sixServiceFactory = SixServiceFactory.INSTANCE;
        Binding binding70 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type70.class), sixServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding70);

        PairServiceFactory pairServiceFactory = PairServiceFactory.INSTANCE;
        Binding binding71 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type71.class), pairServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding71);

        Component72 component72 = Component72.INSTANCE;
        Binding binding72 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(LegacyShortcutFactory.class), component72, 1), collector);
        if(collector.isOpen()) collector.add(binding72);

        Component73 component73 = Component73.INSTANCE;
        Binding binding73 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(AppSettings2.class), component73, 1), collector);
        if(collector.isOpen()) collector.add(binding73);

        Component74 component74 = Component74.INSTANCE;
        Binding binding74 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type74.class), component74, 1), collector);
        if(collector.isOpen()) collector.add(binding74);

        NotificationBindingFactory notificationBindingFactory = NotificationBindingFactory.INSTANCE;
        Binding binding75 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type75.class), notificationBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding75);

        Component76 component76 = Component76.INSTANCE;
        Binding binding76 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type76.class), component76, 1), collector);
        if(collector.isOpen()) collector.add(binding76);

        NotificationServiceFactory notificationServiceFactory = NotificationServiceFactory.INSTANCE;
        Binding binding77 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type77.class), notificationServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding77);

        Component78 component78 = Component78.INSTANCE;
        Binding binding78 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ValueHolder2.class), component78, 1), collector);
        if(collector.isOpen()) collector.add(binding78);

        Component79 component79 = Component79.INSTANCE;
        Binding binding79 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type79.class), component79, 1), collector);
        if(collector.isOpen()) collector.add(binding79);

        Component80 component80 = Component80.INSTANCE;
        Binding binding80 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type80.class), component80, 1), collector);
        if(collector.isOpen()) collector.add(binding80);

        SaveListProvider saveListProvider = SaveListProvider.INSTANCE;
        Binding binding81 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type81.class), saveListProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding81);

        Component82 component82 = Component82.INSTANCE;
        Binding binding82 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type82.class), component82, 1), collector);
        if(collector.isOpen()) collector.add(binding82);

        Component83 component83 = Component83.INSTANCE;
        Binding binding83 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type83.class), component83, 1), collector);
        if(collector.isOpen()) collector.add(binding83);

        Component84 component84 = Component84.INSTANCE;
        Binding binding84 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type84.class), component84, 1), collector);
        if(collector.isOpen()) collector.add(binding84);

        Component85 component85 = Component85.INSTANCE;
        Binding binding85 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type85.class), component85, 1), collector);
        if(collector.isOpen()) collector.add(binding85);

        Component86 component86 = Component86.INSTANCE;
        Binding binding86 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type86.class), component86, 1), collector);
        if(collector.isOpen()) collector.add(binding86);

        DatabasePackageFactory databasePackageFactory = DatabasePackageFactory.INSTANCE;
        // DatabasePackageFactory is bound to IconApplier. As elsewhere, the pairing is fixed by
        // this key alone.
        Binding binding87 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(IconApplier.class), databasePackageFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding87);

        TripleDependencyFactory tripleDependencyFactory = TripleDependencyFactory.INSTANCE;
        Binding binding88 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type88.class), tripleDependencyFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding88);

        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        Binding binding89 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type89.class), databaseFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding89);

        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        Binding binding90 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type90.class), databaseProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding90);

        DatabaseBindingFactory databaseBindingFactory = DatabaseBindingFactory.INSTANCE;
        Binding binding91 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type91.class), databaseBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding91);

        Component92 component92 = Component92.INSTANCE;
        Binding binding92 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type92.class), component92, 1), collector);
        if(collector.isOpen()) collector.add(binding92);

        StorageBindingFactory storageBindingFactory = StorageBindingFactory.INSTANCE;
        // StorageBindingFactory is bound to Archive.
        Binding binding93 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Archive.class), storageBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding93);

        DialogFactory2 dialogFactory2 = DialogFactory2.INSTANCE;
        // Two dialog factories appear in a row. DialogFactory2 is bound to Dialog, and
        // DialogFactory is bound to ResultHolder in the next block. Keep the two distinct when
        // editing, because swapping the instances would silently swap the bindings.
        Binding binding94 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Dialog.class), dialogFactory2, 1), collector);
        if(collector.isOpen()) collector.add(binding94);

        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        Binding binding95 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ResultHolder.class), dialogFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding95);

        Component96 component96 = Component96.INSTANCE;
        Binding binding96 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ServiceConfig.class), component96, 1), collector);
        if(collector.isOpen()) collector.add(binding96);

        Component97 component97 = Component97.INSTANCE;
        Binding binding97 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type97.class), component97, 1), collector);
        if(collector.isOpen()) collector.add(binding97);

        TripleServiceFactory tripleServiceFactory = TripleServiceFactory.INSTANCE;
        Binding binding98 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type98.class), tripleServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding98);

        Component99 component99 = Component99.INSTANCE;
        Binding binding99 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type99.class), component99, 1), collector);
        if(collector.isOpen()) collector.add(binding99);

        Component100 component100 = Component100.INSTANCE;
        Binding binding100 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type100.class), component100, 1), collector);
        if(collector.isOpen()) collector.add(binding100);

        ProfileBindingFactory profileBindingFactory = ProfileBindingFactory.INSTANCE;
        Binding binding101 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type101.class), profileBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding101);

        DialogProvider dialogProvider = DialogProvider.INSTANCE;
        Binding binding102 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type102.class), dialogProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding102);

        Component103 component103 = Component103.INSTANCE;
        Binding binding103 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type103.class), component103, 1), collector);
        if(collector.isOpen()) collector.add(binding103);

        RootComponentFactory rootComponentFactory = RootComponentFactory.INSTANCE;
        Binding binding104 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type104.class), rootComponentFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding104);

        Component105 component105 = Component105.INSTANCE;
        Binding binding105 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(SesameShortcutFactory.class), component105, 1), collector);
        if(collector.isOpen()) collector.add(binding105);

        DialogPairFactory dialogPairFactory = DialogPairFactory.INSTANCE;
        // DialogPairFactory is bound to IconConfig.
        Binding binding106 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(IconConfig.class), dialogPairFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding106);

        Component107 component107 = Component107.INSTANCE;
        Binding binding107 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(RecentQueryStore.class), component107, 1), collector);
        if(collector.isOpen()) collector.add(binding107);

        Component108 component108 = Component108.INSTANCE;
        Binding binding108 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type108.class), component108, 1), collector);
        if(collector.isOpen()) collector.add(binding108);

        WrappedServiceFactory wrappedServiceFactory = WrappedServiceFactory.INSTANCE;
        Binding binding109 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type109.class), wrappedServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding109);

        Component110 component110 = Component110.INSTANCE;
        Binding binding110 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(BatchFactory.class), component110, 1), collector);
        if(collector.isOpen()) collector.add(binding110);

        ListenerBindingFactory listenerBindingFactory = ListenerBindingFactory.INSTANCE;
        Binding binding111 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ShortcutInfoMapper.class), listenerBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding111);

        Component112 component112 = Component112.INSTANCE;
        Binding binding112 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type112.class), component112, 1), collector);
        if(collector.isOpen()) collector.add(binding112);

        Component113 component113 = Component113.INSTANCE;
        Binding binding113 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ConnectionConfig.class), component113, 1), collector);
        if(collector.isOpen()) collector.add(binding113);

        TransferBindingFactory transferBindingFactory = TransferBindingFactory.INSTANCE;
        Binding binding114 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type114.class), transferBindingFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding114);

        Component115 component115 = Component115.INSTANCE;
        Binding binding115 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(PresenterComponents.class), component115, 1), collector);
        if(collector.isOpen()) collector.add(binding115);

        Component116 component116 = Component116.INSTANCE;
        Binding binding116 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type116.class), component116, 1), collector);
        if(collector.isOpen()) collector.add(binding116);

        Component117 component117 = Component117.INSTANCE;
        Binding binding117 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type117.class), component117, 1), collector);
        if(collector.isOpen()) collector.add(binding117);

        Component118 component118 = Component118.INSTANCE;
        Binding binding118 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type118.class), component118, 1), collector);
        if(collector.isOpen()) collector.add(binding118);

        Component119 component119 = Component119.INSTANCE;
        Binding binding119 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type119.class), component119, 1), collector);
        if(collector.isOpen()) collector.add(binding119);

        DatabaseDependentFactory databaseDependentFactory = DatabaseDependentFactory.INSTANCE;
        // DatabaseDependentFactory is bound to ShortcutUpdater.
        Binding binding120 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(ShortcutUpdater.class), databaseDependentFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding120);

        PreferencesServiceFactory preferencesServiceFactory = PreferencesServiceFactory.INSTANCE;
        Binding binding121 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type121.class), preferencesServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding121);

        Component122 component122 = Component122.INSTANCE;
        Binding binding122 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type122.class), component122, 1), collector);
        if(collector.isOpen()) collector.add(binding122);

        Component123 component123 = Component123.INSTANCE;
        // Component123 is bound to Clock.
        Binding binding123 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Clock.class), component123, 1), collector);
        if(collector.isOpen()) collector.add(binding123);

        Component124 component124 = Component124.INSTANCE;
        Binding binding124 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type124.class), component124, 1), collector);
        if(collector.isOpen()) collector.add(binding124);

        SettingsPanelProvider settingsPanelProvider = SettingsPanelProvider.INSTANCE;
        Binding binding125 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type125.class), settingsPanelProvider, 1), collector);
        if(collector.isOpen()) collector.add(binding125);

        Component126 component126 = Component126.INSTANCE;
        Binding binding126 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type126.class), component126, 1), collector);
        if(collector.isOpen()) collector.add(binding126);

        Component127 component127 = Component127.INSTANCE;
        Binding binding127 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type127.class), component127, 1), collector);
        if(collector.isOpen()) collector.add(binding127);

        Component128 component128 = Component128.INSTANCE;
        Binding binding128 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type128.class), component128, 1), collector);
        if(collector.isOpen()) collector.add(binding128);

        Component129 component129 = Component129.INSTANCE;
        Binding binding129 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type129.class), component129, 1), collector);
        if(collector.isOpen()) collector.add(binding129);

        Component130 component130 = Component130.INSTANCE;
        Binding binding130 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type130.class), component130, 1), collector);
        if(collector.isOpen()) collector.add(binding130);

        Component131 component131 = Component131.INSTANCE;
        Binding binding131 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type131.class), component131, 1), collector);
        if(collector.isOpen()) collector.add(binding131);

        Component132 component132 = Component132.INSTANCE;
        Binding binding132 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type132.class), component132, 1), collector);
        if(collector.isOpen()) collector.add(binding132);

        Component133 component133 = Component133.INSTANCE;
        Binding binding133 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type133.class), component133, 1), collector);
        if(collector.isOpen()) collector.add(binding133);

        Component134 component134 = Component134.INSTANCE;
        Binding binding134 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type134.class), component134, 1), collector);
        if(collector.isOpen()) collector.add(binding134);

        UnaryServiceFactory unaryServiceFactory = UnaryServiceFactory.INSTANCE;
        Binding binding135 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type135.class), unaryServiceFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding135);

        Component136 component136 = Component136.INSTANCE;
        Binding binding136 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Type136.class), component136, 1), collector);
        if(collector.isOpen()) collector.add(binding136);

        // This is the last entry. Because each add is guarded separately, it is the first one
        // dropped if the collector closes during the call. New entries added after it inherit that
        // position.
        RequestFactory requestFactory = RequestFactory.INSTANCE;
        // RequestFactory is bound to Request with the same scheduler and constant as every other
        // key.
        Binding binding137 = Strings.bind(new BindingKey<>(scheduler, ClassRefs.of(Request.class), requestFactory, 1), collector);
        if(collector.isOpen()) collector.add(binding137);
    }

    /**
     * The constructor passes 1 to the Lambda superclass and does nothing else.
     */
    public HandlerRegistry() {
        super(1);
    }

    /**
     * This is the entry point through the Transformer contract. The argument must be a Collector.
     * Any other non-null type fails the cast with a ClassCastException before a single binding is
     * built. A null passes the cast and reaches register as is.
     */
    @Override
    public final Object invoke(Object collector) {
        register((Collector) collector);
        // The method always returns the shared VoidResult instance. Callers get no count of the
        // bindings added and no sign of whether the collector closed partway through. Check the
        // collector itself if you need that.
        return VoidResult.INSTANCE;
    }
}
