/*
 * Acts as one Kotlin Function1 whose fixed selector picks among unrelated small functions: Koin
 * module bodies that register singletons, factories and WorkManager workers; mappers that order
 * hidden-app entries or build string keys; a kotlinx.serialization Json setup; SQL statements run
 * on an androidx.sqlite connection; and view callbacks. Module bodies nest. Case 13 includes
 * modules built from cases 8, 15, 22 and 28, and case 22 includes the module from case 21. Case 4
 * uses new instances with selectors 5 and 6 as its map steps. Each singleton goes through the same
 * order: a root-scope BeanDefinition, createSingle, prepareForCreationAtStart when the module's
 * flag is set, and, where an extra index entry is wanted, setSecondaryTypes followed by
 * saveMapping under that type's key. A call keeps no state beyond the Module, builder, connection
 * or view it is given, and the selector never changes after construction.
 */
package easy.launcher;

import androidx.work.ListenableWorker;

import android.content.Context;
import android.view.View;

import com.ralvolia.api.launcher.LauncherApis;
import com.ralvolia.api.location.LocationApis;
import com.ralvolia.api.news.NewsApis;
import com.ralvolia.api.news.RealtimeNewsApis;
import com.ralvolia.core.google.vm.GoogleViewModel;
import com.ralvolia.core.google.work.TrendingSearchesWorker;
import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.feature.mru.database.MruDatabase;
import com.ralvolia.feature.mru.database.dao.MruDao;
import com.ralvolia.feature.mru.repository.MruRepository;
import com.ralvolia.feature.mru.repository.MruRepositoryImpl;
import com.ralvolia.feature.mru.work.MruDailyResetWorker;
import com.ralvolia.feature.mru.work.MruDatabaseWorker;
import com.google.android.material.chip.Chip;

import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase;
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository;
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel;
import easy.launcher.allapps.util.AppListHelper;
import easy.launcher.data.gallery.PhotoGalleryViewModel;
import easy.launcher.data.location.LocationService;
import easy.launcher.data.mru.MruAppsFilter;
import easy.launcher.data.mru.MruMode;
import easy.launcher.data.mru.MruViewModel;
import easy.launcher.data.potd.PhotoOfTheDayRepository;
import easy.launcher.data.potd.PotdRepository;
import easy.launcher.data.weather.WeatherDataSource;
import easy.launcher.iap.CanPurchaseProvider;
import easy.launcher.iap.PurchaseRepository;
import easy.launcher.role.HomeRoleReminderWorker;
import easy.launcher.weather.CurrentWeatherProvider;
import easy.launcher.weather.WeatherForecaster;
import easy.launcher.weather.WeatherUpdater;
import easy.launcher.weather.work.CurrentConditionsNotificationWorker;
import easy.launcher.weather.work.CurrentTemperatureWorker;
import easy.launcher.workspace.viewmodel.WorkspaceViewModel;
import easy.launcher.workspace.viewmodel.WorkspaceViewModelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;
import org.koin.ext.KClassExtKt;

import timber.log.Timber;

/**
 * Shared function object whose behaviour is chosen by {@link #selector}: Koin module
 * declarations, small mappers and database statements.
 */
public final class LauncherModuleBlock implements Function1 {
    /**
     * Picks the branch of invoke on every call. It is final and set only in the constructor, so
     * one instance always performs the same function. Values with no case of their own fall to the
     * default branch, which deletes news rows; these are 10, anything below 0 and anything above
     * 28.
     */
    public final int selector;

    public LauncherModuleBlock(int selector) {
        this.selector = selector;
    }

    /**
     * Casts obj to the type its case expects, so the wrong argument type throws
     * ClassCastException; case 0 is the exception, since it tests the type instead of casting.
     * Module, settings, view and most SQL cases return Unit.INSTANCE, as a Kotlin lambda with no
     * result does. Cases 18 and 19 return a changed-row count, and the mapper cases return their
     * computed value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Returns obj itself when it is an ExecutorCoroutineDispatcher and null for
                // anything else, including a null argument, so this case never throws.
                return obj instanceof ExecutorCoroutineDispatcher ? obj : null;
            case 1:
                // Registers an AnalyticsService singleton under the string qualifier
                // "facebookAnalyticsService", created by DiModuleFactory(21). Case 2 registers the
                // same type, and the distinct qualifiers are what keep the two definitions on
                // different keys.
                Module module = (Module) obj;
                StringQualifier stringQualifier = new StringQualifier("facebookAnalyticsService");
                DiModuleFactory diModuleFactory = new DiModuleFactory(21);
                StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                List emptyList = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                // Binds scope, primary class, qualifier, creator and kind into one definition. The
                // empty list is its starting set of secondary types.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass, stringQualifier, diModuleFactory, kind, emptyList);
                SingleInstanceFactory beanInstanceBindDefinition = DefinitionFactory.createSingle(beanDefinition, module);
                // The bound instance is passed to prepareForCreationAtStart only while the module's
                // createdAtStart flag is set. Every singleton in this class repeats that check right
                // after binding.
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(beanInstanceBindDefinition);
                }
                KClass boundClass = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                // Adds AnalyticsService again as a secondary type, although it is already the
                // primary class. CollectionsKt.plus returns a new list, so the result has to be
                // stored back with setSecondaryTypes or the addition is lost.
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), boundClass));
                // The key is written out by hand as full class name, qualifier and root scope
                // joined by colons, giving "<AnalyticsService
                // name>:facebookAnalyticsService:<root>". This is the same layout indexKey
                // produces for a qualified type.
                module.saveMapping(KClassExtKt.getFullName(boundClass) + ":facebookAnalyticsService:" + rootScope, beanInstanceBindDefinition);
                return Unit.INSTANCE;
            case 2:
                Module module2 = (Module) obj;
                // Same steps as case 1, with the "firebaseAnalyticsService" qualifier and
                // DiModuleFactory(22), so this AnalyticsService singleton is saved under a key
                // that differs only in its middle part.
                StringQualifier stringQualifier2 = new StringQualifier("firebaseAnalyticsService");
                DiModuleFactory diModuleFactory2 = new DiModuleFactory(22);
                StringQualifier rootScope2 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind2 = Kind.Singleton;
                List emptyList2 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass2, stringQualifier2, diModuleFactory2, kind2, emptyList2);
                SingleInstanceFactory instanceBindDefinition = DefinitionFactory.createSingle(beanDefinition2, module2);
                if (module2.get_createdAtStart()) {
                    module2.prepareForCreationAtStart(instanceBindDefinition);
                }
                KClass boundClass2 = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), boundClass2));
                module2.saveMapping(KClassExtKt.getFullName(boundClass2) + ":firebaseAnalyticsService:" + rootScope2, instanceBindDefinition);
                return Unit.INSTANCE;
            case 3:
                Module module3 = (Module) obj;
                // Registers TrendsApi and SuggestApi as unqualified root-scope singletons, created
                // by DiModuleFactory 23 and 24. It then registers TrendingSearchesWorker and
                // GoogleViewModel as factories, created by 25 and 26.
                DiModuleFactory diModuleFactory3 = new DiModuleFactory(23);
                StringQualifier rootScope3 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind3 = Kind.Singleton;
                List emptyList3 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(TrendsApi.class);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass3, null, diModuleFactory3, kind3, emptyList3);
                SingleInstanceFactory instanceBindDefinition2 = DefinitionFactory.createSingle(beanDefinition3, module3);
                // Read once and reused for the SuggestApi definition, so both singletons in this
                // case get the same start-up treatment.
                boolean createdAtStart = module3.get_createdAtStart();
                if (createdAtStart) {
                    module3.prepareForCreationAtStart(instanceBindDefinition2);
                }
                KClass boundClass3 = Reflection.getOrCreateKotlinClass(TrendsApi.class);
                beanDefinition3.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition3.getSecondaryTypes(), boundClass3));
                // With a null qualifier, indexKey gives "<TrendsApi name>::<root>": the same
                // layout as the hand-built keys, with an empty middle part.
                module3.saveMapping(BeanDefinitionKt.indexKey(boundClass3, null, rootScope3), instanceBindDefinition2);
                DiModuleFactory diModuleFactory4 = new DiModuleFactory(24);
                List emptyList4 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(SuggestApi.class);
                // kind3 is reused here, so SuggestApi is also a singleton.
                BeanDefinition beanDefinition4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass4, null, diModuleFactory4, kind3, emptyList4);
                SingleInstanceFactory instanceBindDefinition3 = DefinitionFactory.createSingle(beanDefinition4, module3);
                if (createdAtStart) {
                    module3.prepareForCreationAtStart(instanceBindDefinition3);
                }
                KClass boundClass4 = Reflection.getOrCreateKotlinClass(SuggestApi.class);
                beanDefinition4.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition4.getSecondaryTypes(), boundClass4));
                module3.saveMapping(BeanDefinitionKt.indexKey(boundClass4, null, rootScope3), instanceBindDefinition3);
                // Kind.Factory makes Koin build a new instance on every lookup. These definitions
                // are only added through indexPrimaryType, with no index entry under another type.
                Kind factoryKind = Kind.Factory;
                // Unlike the singletons above, these factory holders are never passed to
                // prepareForCreationAtStart, whatever the module flag says.
                module3.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrendingSearchesWorker.class), null, new DiModuleFactory(25), factoryKind, CollectionsKt.emptyList())));
                module3.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GoogleViewModel.class), null, new DiModuleFactory(26), factoryKind, CollectionsKt.emptyList())));
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                // Pairs each hidden-app entry with its label (case 5), orders the pairs with
                // SortKeyComparator(20), and keeps only the HiddenAppItem (case 6). Sequences are
                // lazy, so nothing runs until toList, and an empty input gives an empty list.
                // sortedWith is stable, so entries the comparator treats as equal keep their input
                // order.
                return SequencesKt.toList(SequencesKt.map(SequencesKt.sortedWith(SequencesKt.map(CollectionsKt.asSequence(list), new LauncherModuleBlock(5)), new SortKeyComparator(20)), new LauncherModuleBlock(6)));
            case 5:
                // Builds the pair (label, new HiddenAppItem wrapping the entry). The label is the
                // first element of each pair the comparator receives in case 4.
                HiddenAppEntry item = (HiddenAppEntry) obj;
                return TuplesKt.to(item.label, new HiddenAppItem(item));
            case 6:
                Pair map = (Pair) obj;
                // Returns the second element of the pair and drops the label, which was needed
                // only for ordering.
                return (HiddenAppItem) map.component2();
            case 7:
                // Reads every row of hidden_apps into a list of HiddenApp built from the id and
                // packageName columns. Column positions are looked up by name once, before
                // stepping, and a missing column throws before any row is read.
                androidx.sqlite.SQLiteStatement query = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM hidden_apps");
                List<Object> arrayList;
                try {
                    int columnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(query, "packageName");
                    arrayList = new ArrayList<>();
                    // step() moves to the next row and returns false after the last one, so an
                    // empty table yields an empty list.
                    while (query.step()) {
                        arrayList.add(new HiddenApp(
                                query.getLong(columnIndex),
                                query.getText(columnIndex2)
                        ));
                    }
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // read throws. The exception still propagates to the caller.
                    query.close();
                }
                return arrayList;
            case 8:
                // Registers HiddenAppsDatabase and HiddenAppsDao as unqualified root-scope
                // singletons, created by DiModuleFactory 27 and 28. Case 13 includes the module
                // this builds.
                Module module4 = (Module) obj;
                DiModuleFactory diModuleFactory5 = new DiModuleFactory(27);
                StringQualifier rootScope4 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind4 = Kind.Singleton;
                List emptyList5 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(HiddenAppsDatabase.class);
                BeanDefinition beanDefinition5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass5, null, diModuleFactory5, kind4, emptyList5);
                SingleInstanceFactory instanceBindDefinition4 = DefinitionFactory.createSingle(beanDefinition5, module4);
                // The flag is read once, so HiddenAppsDatabase and HiddenAppsDao are both handed
                // to prepareForCreationAtStart or both are not.
                boolean createdAtStart2 = module4.get_createdAtStart();
                if (createdAtStart2) {
                    module4.prepareForCreationAtStart(instanceBindDefinition4);
                }
                KClass boundClass5 = Reflection.getOrCreateKotlinClass(HiddenAppsDatabase.class);
                beanDefinition5.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition5.getSecondaryTypes(), boundClass5));
                module4.saveMapping(BeanDefinitionKt.indexKey(boundClass5, null, rootScope4), instanceBindDefinition4);
                DiModuleFactory diModuleFactory6 = new DiModuleFactory(28);
                List emptyList6 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(HiddenAppsDao.class);
                BeanDefinition beanDefinition6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass6, null, diModuleFactory6, kind4, emptyList6);
                SingleInstanceFactory instanceBindDefinition5 = DefinitionFactory.createSingle(beanDefinition6, module4);
                if (createdAtStart2) {
                    module4.prepareForCreationAtStart(instanceBindDefinition5);
                }
                KClass boundClass6 = Reflection.getOrCreateKotlinClass(HiddenAppsDao.class);
                beanDefinition6.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition6.getSecondaryTypes(), boundClass6));
                module4.saveMapping(BeanDefinitionKt.indexKey(boundClass6, null, rootScope4), instanceBindDefinition5);
                return Unit.INSTANCE;
            case 9:
                // Builds an IconThemeProvider on the application context rather than the context
                // passed in, so a provider that lives long does not keep a short-lived context
                // such as an Activity.
                Context context = (Context) obj;
                return new easy.launcher.theme.icons.IconThemeProvider(context.getApplicationContext());
            case 11:
                Map.Entry mapEntry = (Map.Entry) obj;
                // Formats one map entry as key:value. The key is wrapped in a JSON string
                // primitive, whose text form is quoted, while the value uses its plain toString.
                // For example, the entry ("unit", 3) becomes "unit":3, with quotes around unit
                // only.
                return JsonElementKt.JsonPrimitive((String) mapEntry.getKey()) + ":" + mapEntry.getValue();
            case 12:
                // Configures a kotlinx.serialization Json builder. Parsing is strict rather than
                // lenient, and unknown keys are errors rather than skipped. NaN and infinite
                // floating-point values are allowed, and polymorphic values are written as
                // objects, not arrays.
                JsonBuilder Json = (JsonBuilder) obj;
                Json.setLenient(false);
                Json.setIgnoreUnknownKeys(false);
                Json.setAllowSpecialFloatingPointValues(true);
                Json.setUseArrayPolymorphism(false);
                return Unit.INSTANCE;
            case 13:
                Module module5 = (Module) obj;
                // Slot 1 holds the hidden-apps storage from case 8, and slot 2 holds LocationApis
                // from case 15. Slot 3 holds the MRU module wrapped by case 22, and slot 4 the
                // launcher and news APIs from case 28. The remaining slots come from
                // DefinitionLambda, KoinModuleDispatcher and MultiLambda, or are a bare Module.
                Module[] includedModules = new Module[8];
                includedModules[0] = ModuleDSLKt.module(false, new DefinitionLambda(19));
                includedModules[1] = ModuleDSLKt.module(false, new LauncherModuleBlock(8));
                includedModules[2] = ModuleDSLKt.module(false, new LauncherModuleBlock(15));
                includedModules[3] = ModuleDSLKt.module(false, new LauncherModuleBlock(22));
                includedModules[4] = ModuleDSLKt.module(false, new LauncherModuleBlock(28));
                // A bare Module with createdAtStart false. No definitions are added to it here
                // before it is included.
                Module emptyModule = new Module(false);
                Module dispatcherModule = ModuleDSLKt.module(false, new KoinModuleDispatcher(8));
                Module multiModule = ModuleDSLKt.module(false, new MultiLambda(19));
                includedModules[5] = emptyModule;
                includedModules[6] = dispatcherModule;
                includedModules[7] = multiModule;
                // includes receives the whole array, and every one of its eight slots is set
                // above, so no null entry is passed.
                module5.includes(includedModules);
                StringQualifier rootScope5 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind5 = Kind.Singleton;
                List emptyList7 = CollectionsKt.emptyList();
                // HiddenAppsRepository is registered through createSingle only. It gets no
                // secondary type and no saveMapping call in this case.
                SingleInstanceFactory hiddenAppsRepositoryInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HiddenAppsRepository.class), null, new ProviderFactory(14), kind5, emptyList7), module5);
                // This one read decides, for all twelve singletons in this case, whether they are
                // handed to prepareForCreationAtStart.
                boolean createdAtStart5 = module5.get_createdAtStart();
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(hiddenAppsRepositoryInstance);
                }
                List emptyList8 = CollectionsKt.emptyList();
                // AppListHelper is created by ProviderFactory(6). It is also indexed under
                // MarkerInterfaceThree with an unqualified root-scope key.
                BeanDefinition appListDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppListHelper.class), null, new ProviderFactory(6), kind5, emptyList8);
                SingleInstanceFactory appListInstance = DefinitionFactory.createSingle(appListDefinition, module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(appListInstance);
                }
                KClass appsSourceClass = Reflection.getOrCreateKotlinClass(MarkerInterfaceThree.class);
                appListDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) appListDefinition.getSecondaryTypes(), appsSourceClass));
                module5.saveMapping(BeanDefinitionKt.indexKey(appsSourceClass, null, rootScope5), appListInstance);
                List emptyList9 = CollectionsKt.emptyList();
                SingleInstanceFactory locationServiceInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationService.class), null, new ProviderFactory(17), kind5, emptyList9), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(locationServiceInstance);
                }
                List emptyList10 = CollectionsKt.emptyList();
                // MruAppsFilter follows the AppListHelper steps with ProviderFactory(18) and the
                // same MarkerInterfaceThree secondary type.
                BeanDefinition mruAppsFilterDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MruAppsFilter.class), null, new ProviderFactory(18), kind5, emptyList10);
                SingleInstanceFactory mruAppsFilterInstance = DefinitionFactory.createSingle(mruAppsFilterDefinition, module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(mruAppsFilterInstance);
                }
                KClass appsSourceClass2 = Reflection.getOrCreateKotlinClass(MarkerInterfaceThree.class);
                mruAppsFilterDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) mruAppsFilterDefinition.getSecondaryTypes(), appsSourceClass2));
                module5.saveMapping(BeanDefinitionKt.indexKey(appsSourceClass2, null, rootScope5), mruAppsFilterInstance);
                List emptyList11 = CollectionsKt.emptyList();
                SingleInstanceFactory photoOfTheDayInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhotoOfTheDayRepository.class), null, new ProviderFactory(19), kind5, emptyList11), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(photoOfTheDayInstance);
                }
                List emptyList12 = CollectionsKt.emptyList();
                SingleInstanceFactory weatherDataSourceInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherDataSource.class), null, new ProviderFactory(20), kind5, emptyList12), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(weatherDataSourceInstance);
                }
                // DeeplinkRegistration carries a string qualifier. Its secondary type,
                // DeeplinkProvider, is therefore saved under a key whose middle part is that name
                // rather than empty.
                StringQualifier deeplinkQualifier = new StringQualifier("LauncherFeatureDeeplinkRegistration");
                List emptyList13 = CollectionsKt.emptyList();
                BeanDefinition deeplinkDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeeplinkRegistration.class), deeplinkQualifier, new ProviderFactory(21), kind5, emptyList13);
                SingleInstanceFactory deeplinkInstance = DefinitionFactory.createSingle(deeplinkDefinition, module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(deeplinkInstance);
                }
                KClass deeplinkProviderClass = Reflection.getOrCreateKotlinClass(DeeplinkProvider.class);
                deeplinkDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) deeplinkDefinition.getSecondaryTypes(), deeplinkProviderClass));
                // Builds the key "<DeeplinkProvider
                // name>:LauncherFeatureDeeplinkRegistration:<root>" by hand, in the same layout
                // indexKey would give for this qualifier.
                module5.saveMapping(KClassExtKt.getFullName(deeplinkProviderClass) + ":LauncherFeatureDeeplinkRegistration:" + rootScope5, deeplinkInstance);
                List emptyList14 = CollectionsKt.emptyList();
                SingleInstanceFactory purchaseRepositoryInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, new ProviderFactory(22), kind5, emptyList14), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(purchaseRepositoryInstance);
                }
                List emptyList15 = CollectionsKt.emptyList();
                SingleInstanceFactory roleStoreInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeRoleHelper.class), null, new ProviderFactory(23), kind5, emptyList15), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(roleStoreInstance);
                }
                List emptyList16 = CollectionsKt.emptyList();
                // StubDelegate is a singleton made by ProviderFactory(24). Its holder is also
                // saved under the unqualified StubResolver key below.
                KClass classReferenceOrCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(StubDelegate.class);
                BeanDefinition beanDefinition7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass7, null, new ProviderFactory(24), kind5, emptyList16);
                SingleInstanceFactory instanceBindDefinition6 = DefinitionFactory.createSingle(beanDefinition7, module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(instanceBindDefinition6);
                }
                KClass stubResolverClass = Reflection.getOrCreateKotlinClass(StubResolver.class);
                beanDefinition7.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition7.getSecondaryTypes(), stubResolverClass));
                module5.saveMapping(BeanDefinitionKt.indexKey(stubResolverClass, null, rootScope5), instanceBindDefinition6);
                List emptyList17 = CollectionsKt.emptyList();
                SingleInstanceFactory emptyResolverInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmptyResolver.class), null, new ProviderFactory(25), kind5, emptyList17), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(emptyResolverInstance);
                }
                List emptyList18 = CollectionsKt.emptyList();
                SingleInstanceFactory workspaceViewModelFactoryInstance = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WorkspaceViewModelFactory.class), null, new ProviderFactory(26), kind5, emptyList18), module5);
                if (createdAtStart5) {
                    module5.prepareForCreationAtStart(workspaceViewModelFactoryInstance);
                }
                // From here to the end of this case, every definition is Kind.Factory, and none is
                // offered to prepareForCreationAtStart.
                Kind kind6 = Kind.Factory;
                List emptyList19 = CollectionsKt.emptyList();
                // Among the factories that are not workers, only DefaultFactory gets a secondary
                // type: FactoryProvider, saved under its unqualified root-scope key.
                BeanDefinition defaultFactoryDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DefaultFactory.class), null, new ProviderFactory(27), kind6, emptyList19);
                FactoryInstanceFactory defaultFactoryHolder = new FactoryInstanceFactory(defaultFactoryDefinition);
                module5.indexPrimaryType(defaultFactoryHolder);
                KClass factoryProviderClass = Reflection.getOrCreateKotlinClass(FactoryProvider.class);
                defaultFactoryDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) defaultFactoryDefinition.getSecondaryTypes(), factoryProviderClass));
                module5.saveMapping(BeanDefinitionKt.indexKey(factoryProviderClass, null, rootScope5), defaultFactoryHolder);
                List emptyList20 = CollectionsKt.emptyList();
                // This and the twelve factories after it, through WorkspaceViewModel, are indexed
                // by primary type alone. None has a qualifier or a secondary type.
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HiddenAppsViewModel.class), null, new ProviderFactory(28), kind6, emptyList20)));
                List emptyList21 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AllAppsViewModel.class), null, new ProviderFactory(29), kind6, emptyList21)));
                List emptyList22 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApplicationViewModel.class), null, new DependencyFactory(0), kind6, emptyList22)));
                List emptyList23 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhotoGalleryViewModel.class), null, new DependencyFactory(1), kind6, emptyList23)));
                List emptyList24 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MruViewModel.class), null, new DependencyFactory(2), kind6, emptyList24)));
                List emptyList25 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PotdRepository.class), null, new ProviderFactory(4), kind6, emptyList25)));
                List emptyList26 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationWeatherRepository.class), null, new ProviderFactory(5), kind6, emptyList26)));
                List emptyList27 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CanPurchaseProvider.class), null, new ProviderFactory(7), kind6, emptyList27)));
                List emptyList28 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherSync.class), null, new ProviderFactory(8), kind6, emptyList28)));
                List emptyList29 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CurrentWeatherProvider.class), null, new ProviderFactory(9), kind6, emptyList29)));
                List emptyList30 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherUpdater.class), null, new ProviderFactory(10), kind6, emptyList30)));
                List emptyList31 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherForecaster.class), null, new ProviderFactory(11), kind6, emptyList31)));
                List emptyList32 = CollectionsKt.emptyList();
                module5.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WorkspaceViewModel.class), null, new ProviderFactory(12), kind6, emptyList32)));
                // Each of the three workers is built the same way: a TypeQualifier of its own
                // class, a Factory definition and indexPrimaryType. ListenableWorker is then added
                // as a secondary type and saved under a key that carries that qualifier.
                ProviderFactory homeRoleFactory = new ProviderFactory(13);
                TypeQualifier homeRoleKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(HomeRoleReminderWorker.class));
                List emptyList33 = CollectionsKt.emptyList();
                // Each worker uses a TypeQualifier of its own class as qualifier. That lets several
                // workers share the ListenableWorker type without colliding on one key.
                BeanDefinition beanDefinition8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeRoleReminderWorker.class), homeRoleKey, homeRoleFactory, kind6, emptyList33);
                FactoryInstanceFactory homeRoleHolder = new FactoryInstanceFactory(beanDefinition8);
                module5.indexPrimaryType(homeRoleHolder);
                KClass workerClass = Reflection.getOrCreateKotlinClass(ListenableWorker.class);
                // Adding ListenableWorker lets the worker be found by that base type as well as by its
                // own class.
                beanDefinition8.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition8.getSecondaryTypes(), workerClass));
                StringBuilder homeRoleKeyBuilder = new StringBuilder().append(KClassExtKt.getFullName(workerClass)).append(':');
                String homeRoleQualifier = homeRoleKey.getValue();
                // A null qualifier value becomes an empty string, so the key reads "<ListenableWorker
                // name>::<root>". Otherwise it is "<ListenableWorker name>:<value>:<root>".
                module5.saveMapping(homeRoleKeyBuilder.append(homeRoleQualifier == null ? "" : homeRoleQualifier).append(':').append(rootScope5).toString(), homeRoleHolder);
                // CurrentConditionsNotificationWorker repeats the HomeRoleReminderWorker steps
                // with ProviderFactory(15) and its own TypeQualifier. Its ListenableWorker key
                // therefore differs only in the middle part.
                ProviderFactory conditionsFactory = new ProviderFactory(15);
                TypeQualifier conditionsKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(CurrentConditionsNotificationWorker.class));
                List emptyList34 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition9 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CurrentConditionsNotificationWorker.class), conditionsKey, conditionsFactory, kind6, emptyList34);
                FactoryInstanceFactory conditionsHolder = new FactoryInstanceFactory(beanDefinition9);
                module5.indexPrimaryType(conditionsHolder);
                KClass workerClass2 = Reflection.getOrCreateKotlinClass(ListenableWorker.class);
                beanDefinition9.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition9.getSecondaryTypes(), workerClass2));
                StringBuilder conditionsKeyBuilder = new StringBuilder().append(KClassExtKt.getFullName(workerClass2)).append(':');
                String conditionsQualifier = conditionsKey.getValue();
                module5.saveMapping(conditionsKeyBuilder.append(conditionsQualifier == null ? "" : conditionsQualifier).append(':').append(rootScope5).toString(), conditionsHolder);
                // CurrentTemperatureWorker repeats the same steps with ProviderFactory(16) and a
                // TypeQualifier of its own class.
                ProviderFactory temperatureFactory = new ProviderFactory(16);
                TypeQualifier temperatureKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(CurrentTemperatureWorker.class));
                List emptyList35 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition10 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CurrentTemperatureWorker.class), temperatureKey, temperatureFactory, kind6, emptyList35);
                FactoryInstanceFactory temperatureHolder = new FactoryInstanceFactory(beanDefinition10);
                module5.indexPrimaryType(temperatureHolder);
                KClass workerClass3 = Reflection.getOrCreateKotlinClass(ListenableWorker.class);
                beanDefinition10.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition10.getSecondaryTypes(), workerClass3));
                StringBuilder temperatureKeyBuilder = new StringBuilder().append(KClassExtKt.getFullName(workerClass3)).append(':');
                String temperatureQualifier = temperatureKey.getValue();
                module5.saveMapping(temperatureKeyBuilder.append(temperatureQualifier == null ? "" : temperatureQualifier).append(':').append(rootScope5).toString(), temperatureHolder);
                return Unit.INSTANCE;
            case 14:
                Context context2 = (Context) obj;
                // Creates WorkspacePreferences on the application context, as case 9 does for the
                // icon provider.
                return new WorkspacePreferences(context2.getApplicationContext());
            case 15:
                // Registers only LocationApis, as an unqualified root-scope singleton made by
                // DependencyFactory(4). The flag is read directly below because there is no second
                // definition to share it with.
                Module module6 = (Module) obj;
                DependencyFactory dependencyFactory = new DependencyFactory(4);
                StringQualifier rootScope6 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind7 = Kind.Singleton;
                List emptyList36 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass8 = Reflection.getOrCreateKotlinClass(LocationApis.class);
                BeanDefinition beanDefinition11 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass8, null, dependencyFactory, kind7, emptyList36);
                SingleInstanceFactory instanceBindDefinition7 = DefinitionFactory.createSingle(beanDefinition11, module6);
                if (module6.get_createdAtStart()) {
                    module6.prepareForCreationAtStart(instanceBindDefinition7);
                }
                KClass boundClass8 = Reflection.getOrCreateKotlinClass(LocationApis.class);
                beanDefinition11.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition11.getSecondaryTypes(), boundClass8));
                module6.saveMapping(BeanDefinitionKt.indexKey(boundClass8, null, rootScope6), instanceBindDefinition7);
                return Unit.INSTANCE;
            case 16:
                Chip chip = (Chip) obj;
                // Clears the chip's close icon by setting it to null and leaves the chip itself in
                // place.
                chip.setCloseIcon(null);
                return Unit.INSTANCE;
            case 17:
                // Lower-cases with Locale.ROOT so the result does not depend on the device
                // language. Under a Turkish default locale, for example, "I" would otherwise
                // become a dotless ı. The lower-cased text then goes to TextKeys.normalizeKey.
                String lowerCase = ((String) obj).toLowerCase(Locale.ROOT);
                return TextKeys.normalizeKey(lowerCase);
            case 18:
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                // Sets launch_count_day to 0 in every row of entry, since there is no WHERE
                // clause. It then returns the changed-row count that Room reads from the
                // connection. With four rows in entry it returns 4, even when some rows already
                // held 0, because SQLite counts every row the UPDATE touched.
                androidx.sqlite.SQLiteStatement stmt = connection.prepare("UPDATE entry SET launch_count_day = 0");
                try {
                    // A single step runs the UPDATE, which produces no result rows.
                    stmt.step();
                    return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    // The statement is closed in finally after the count has been read, so it is
                    // released on the normal return and on any thrown path.
                    stmt.close();
                }
            case 19:
                androidx.sqlite.SQLiteConnection connection2 = (androidx.sqlite.SQLiteConnection) obj;
                // Same as case 18, but for the launch_count column; launch_count_day is left
                // unchanged.
                androidx.sqlite.SQLiteStatement stmt2 = connection2.prepare("UPDATE entry SET launch_count = 0");
                try {
                    stmt2.step();
                    return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection2);
                } finally {
                    stmt2.close();
                }
            case 20:
                // Deletes the row or rows with the smallest launch_ts, so when two rows tie at the
                // minimum, both go. On an empty table MIN yields NULL and "= NULL" matches
                // nothing, so nothing is deleted. Rows whose launch_ts is NULL are never chosen,
                // since MIN skips NULLs.
                androidx.sqlite.SQLiteStatement stmt3 = ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM entry WHERE launch_ts = (SELECT MIN(launch_ts) FROM entry)");
                try {
                    stmt3.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt3.close();
                }
            case 21:
                // Registers the MRU stack as singletons (MruDatabase, MruDao and
                // MruRepositoryImpl), then two worker factories. Case 13 reaches this module only
                // through case 22, which includes it.
                Module module7 = (Module) obj;
                DependencyFactory dependencyFactory2 = new DependencyFactory(5);
                StringQualifier rootScope7 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind8 = Kind.Singleton;
                List emptyList37 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass9 = Reflection.getOrCreateKotlinClass(MruDatabase.class);
                BeanDefinition beanDefinition12 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass9, null, dependencyFactory2, kind8, emptyList37);
                SingleInstanceFactory instanceBindDefinition8 = DefinitionFactory.createSingle(beanDefinition12, module7);
                // The flag is read once, so the database, DAO and repository are all handed to
                // prepareForCreationAtStart or all are not.
                boolean createdAtStart3 = module7.get_createdAtStart();
                if (createdAtStart3) {
                    module7.prepareForCreationAtStart(instanceBindDefinition8);
                }
                KClass boundClass9 = Reflection.getOrCreateKotlinClass(MruDatabase.class);
                beanDefinition12.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition12.getSecondaryTypes(), boundClass9));
                module7.saveMapping(BeanDefinitionKt.indexKey(boundClass9, null, rootScope7), instanceBindDefinition8);
                DependencyFactory dependencyFactory3 = new DependencyFactory(6);
                List emptyList38 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass10 = Reflection.getOrCreateKotlinClass(MruDao.class);
                BeanDefinition beanDefinition13 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass10, null, dependencyFactory3, kind8, emptyList38);
                SingleInstanceFactory instanceBindDefinition9 = DefinitionFactory.createSingle(beanDefinition13, module7);
                if (createdAtStart3) {
                    module7.prepareForCreationAtStart(instanceBindDefinition9);
                }
                KClass boundClass10 = Reflection.getOrCreateKotlinClass(MruDao.class);
                beanDefinition13.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition13.getSecondaryTypes(), boundClass10));
                module7.saveMapping(BeanDefinitionKt.indexKey(boundClass10, null, rootScope7), instanceBindDefinition9);
                List emptyList39 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass11 = Reflection.getOrCreateKotlinClass(MruRepositoryImpl.class);
                // MruRepositoryImpl is the primary class, but the extra index entry below is for
                // the MruRepository interface, so the same holder is stored under the interface's
                // key too.
                BeanDefinition beanDefinition14 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass11, null, new DependencyFactory(7), kind8, emptyList39);
                SingleInstanceFactory instanceBindDefinition10 = DefinitionFactory.createSingle(beanDefinition14, module7);
                if (createdAtStart3) {
                    module7.prepareForCreationAtStart(instanceBindDefinition10);
                }
                KClass boundClass11 = Reflection.getOrCreateKotlinClass(MruRepository.class);
                beanDefinition14.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition14.getSecondaryTypes(), boundClass11));
                module7.saveMapping(BeanDefinitionKt.indexKey(boundClass11, null, rootScope7), instanceBindDefinition10);
                DependencyFactory resetFactory = new DependencyFactory(8);
                // The qualifier is a TypeQualifier of the worker's own class, so both MRU workers can
                // share ListenableWorker below.
                TypeQualifier resetKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(MruDailyResetWorker.class));
                Kind factoryKind2 = Kind.Factory;
                List emptyList40 = CollectionsKt.emptyList();
                // resetKey serves as this definition's qualifier and also fills the middle of the
                // ListenableWorker key built below.
                BeanDefinition beanDefinition15 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MruDailyResetWorker.class), resetKey, resetFactory, factoryKind2, emptyList40);
                FactoryInstanceFactory resetHolder = new FactoryInstanceFactory(beanDefinition15);
                module7.indexPrimaryType(resetHolder);
                KClass workerClass4 = Reflection.getOrCreateKotlinClass(ListenableWorker.class);
                beanDefinition15.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition15.getSecondaryTypes(), workerClass4));
                StringBuilder resetKeyBuilder = new StringBuilder().append(KClassExtKt.getFullName(workerClass4)).append(':');
                String resetQualifier = resetKey.getValue();
                // A null qualifier value becomes an empty string, giving "<ListenableWorker
                // name>::<root>".
                module7.saveMapping(resetKeyBuilder.append(resetQualifier == null ? "" : resetQualifier).append(':').append(rootScope7).toString(), resetHolder);
                // MruDatabaseWorker repeats the MruDailyResetWorker steps with
                // DependencyFactory(9) and a TypeQualifier of its own class.
                DependencyFactory databaseWorkerFactory = new DependencyFactory(9);
                TypeQualifier databaseWorkerKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(MruDatabaseWorker.class));
                List emptyList41 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition16 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MruDatabaseWorker.class), databaseWorkerKey, databaseWorkerFactory, factoryKind2, emptyList41);
                FactoryInstanceFactory databaseWorkerHolder = new FactoryInstanceFactory(beanDefinition16);
                module7.indexPrimaryType(databaseWorkerHolder);
                KClass workerClass5 = Reflection.getOrCreateKotlinClass(ListenableWorker.class);
                beanDefinition16.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition16.getSecondaryTypes(), workerClass5));
                StringBuilder databaseWorkerKeyBuilder = new StringBuilder().append(KClassExtKt.getFullName(workerClass5)).append(':');
                String databaseWorkerQualifier = databaseWorkerKey.getValue();
                module7.saveMapping(databaseWorkerKeyBuilder.append(databaseWorkerQualifier == null ? "" : databaseWorkerQualifier).append(':').append(rootScope7).toString(), databaseWorkerHolder);
                return Unit.INSTANCE;
            case 22:
                ((Module) obj).includes(ModuleDSLKt.module(false, new LauncherModuleBlock(21)));
                return Unit.INSTANCE;
            case 23:
                // Turns a stored mode name held in a Result into an MruMode, falling back to
                // MOST_RECENTLY_USED whenever that fails.
                Result result = (Result) obj;
                Object modeResult;
                try {
                    Result.Companion companion = Result.Companion;
                    // The value comes from KotlinResults.valueOrNull. A null value is replaced
                    // below by an empty string, which valueOf rejects, so null also ends in the
                    // fallback.
                    Object value = KotlinResults.valueOrNull(result);
                    String str2 = (String) value;
                    // valueOf needs the exact constant name. "MOST_RECENTLY_USED" parses, while a
                    // lowercase or unknown name throws IllegalArgumentException. The String cast
                    // is inside the try as well, so a non-string value is also caught.
                    modeResult = MruMode.valueOf(str2 != null ? str2 : "");
                } catch (Throwable error) {
                    Result.Companion companion2 = Result.Companion;
                    // Any Throwable becomes a failed Result instead of escaping, so this mapper
                    // does not throw on bad input.
                    modeResult = ResultKt.createFailure(error);
                }
                MruMode fallbackMode = MruMode.MOST_RECENTLY_USED;
                // A failed Result is replaced by the fallback. Otherwise modeResult already holds
                // the parsed MruMode.
                return (MruMode) (modeResult instanceof Result.Failure ? fallbackMode : modeResult);
            case 24:
                // Only logs the reset through Timber; the view argument is not used.
                View v = (View) obj;
                Timber.Forest.d("NativeAd: reset", new Object[0]);
                return Unit.INSTANCE;
            case 25:
                // Logs the release, then passes the view to ViewUtils.removeFromParent.
                View v2 = (View) obj;
                Timber.Forest.d("NativeAd: release", new Object[0]);
                ViewUtils.removeFromParent(v2);
                return Unit.INSTANCE;
            case 26:
                SponsoredPost sponsoredPost = (SponsoredPost) obj;
                // Builds a key from the sponsored post's uid with the "spoco_" prefix through
                // KeyStrings.prefixed. Case 27 does the same for news with "headlines_", though
                // its helper takes the id first and the prefix second.
                return KeyStrings.prefixed("spoco_", sponsoredPost.getUid());
            case 27:
                NewsArticle2 news = (NewsArticle2) obj;
                return StringFormatter.withPrefix(news.getId(), "headlines_");
            case 28:
                Module module8 = (Module) obj;
                // Registers LauncherApis, NewsApis and RealtimeNewsApis as unqualified root-scope
                // singletons, built by DependencyFactory 11, 12 and 13. Each is also saved under
                // its own index key.
                DependencyFactory dependencyFactory4 = new DependencyFactory(11);
                StringQualifier rootScope8 = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind9 = Kind.Singleton;
                List emptyList42 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass12 = Reflection.getOrCreateKotlinClass(LauncherApis.class);
                BeanDefinition beanDefinition17 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass12, null, dependencyFactory4, kind9, emptyList42);
                SingleInstanceFactory instanceBindDefinition11 = DefinitionFactory.createSingle(beanDefinition17, module8);
                // One read of the flag covers all three singletons in this case.
                boolean createdAtStart4 = module8.get_createdAtStart();
                if (createdAtStart4) {
                    module8.prepareForCreationAtStart(instanceBindDefinition11);
                }
                KClass boundClass12 = Reflection.getOrCreateKotlinClass(LauncherApis.class);
                beanDefinition17.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition17.getSecondaryTypes(), boundClass12));
                module8.saveMapping(BeanDefinitionKt.indexKey(boundClass12, null, rootScope8), instanceBindDefinition11);
                List emptyList43 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass13 = Reflection.getOrCreateKotlinClass(NewsApis.class);
                BeanDefinition beanDefinition18 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass13, null, new DependencyFactory(12), kind9, emptyList43);
                SingleInstanceFactory instanceBindDefinition12 = DefinitionFactory.createSingle(beanDefinition18, module8);
                if (createdAtStart4) {
                    module8.prepareForCreationAtStart(instanceBindDefinition12);
                }
                KClass boundClass13 = Reflection.getOrCreateKotlinClass(NewsApis.class);
                beanDefinition18.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition18.getSecondaryTypes(), boundClass13));
                module8.saveMapping(BeanDefinitionKt.indexKey(boundClass13, null, rootScope8), instanceBindDefinition12);
                List emptyList44 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass14 = Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class);
                BeanDefinition beanDefinition19 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), classReferenceOrCreateKotlinClass14, null, new DependencyFactory(13), kind9, emptyList44);
                SingleInstanceFactory instanceBindDefinition13 = DefinitionFactory.createSingle(beanDefinition19, module8);
                if (createdAtStart4) {
                    module8.prepareForCreationAtStart(instanceBindDefinition13);
                }
                KClass boundClass14 = Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class);
                beanDefinition19.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition19.getSecondaryTypes(), boundClass14));
                module8.saveMapping(BeanDefinitionKt.indexKey(boundClass14, null, rootScope8), instanceBindDefinition13);
                return Unit.INSTANCE;
            default:
                // Reached by selector 10 and by any value without its own case. Deletes news
                // articles only when followed, read and seen are all 0, so a row with any of the
                // three set is kept. A NULL in any of them also keeps the row, since NULL = 0 is
                // not true.
                androidx.sqlite.SQLiteStatement stmt4 = ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM news_articles WHERE followed = 0 AND read = 0 AND seen = 0");
                try {
                    stmt4.step();
                    // Returns Unit rather than a row count, unlike the UPDATE cases 18 and 19.
                    return Unit.INSTANCE;
                } finally {
                    stmt4.close();
                }
        }
    }
}
