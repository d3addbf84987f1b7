package easy.launcher;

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
import com.ralvolia.feature.mru.repository.MruRepository;
import com.ralvolia.feature.mru.repository.MruRepositoryImpl;
import com.ralvolia.feature.mru.work.MruDailyResetWorker;
import com.ralvolia.feature.mru.work.MruDatabaseWorker;
import com.google.android.material.chip.Chip;

import easy.launcher.allapps.hiddenapps.HiddenAppsDatabase;
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository;
import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel;
import easy.launcher.allapps.util.AppListHelper;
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
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import org.koin.core.definition.Kind;

import timber.log.Timber;

/**
 * Shared function object whose behaviour is chosen by {@link #selector}: Koin module
 * declarations, small mappers and database statements.
 */
public final class LauncherModuleBlock implements Function1 {
    /**
     * Chosen once at construction and never changed, so each instance always runs the same branch.
     * Values 0 to 28 have their own branch. Any other value falls through to the news_articles
     * cleanup at the end.
     */
    public final int selector;

    public LauncherModuleBlock(int selector) {
        this.selector = selector;
    }

    /**
     * The argument's type depends on the selector: a Module, a Context, a List, an SQL connection
     * and so on. Passing the wrong kind fails with a ClassCastException at the cast in that
     * branch. Module branches return Unit; the rest return their mapped value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 1:
                Module module = (Module) obj;
                IndexedPageTransformer indexedPageTransformer = new IndexedPageTransformer(10);
                // Cases 1 and 2 both bind AnalyticsService. Only their string qualifiers tell them
                // apart. Dropping or sharing a qualifier would put both definitions on one key.
                StringQualifier stringQualifier = new StringQualifier("facebookAnalyticsService");
                DiModuleFactory diModuleFactory = new DiModuleFactory(indexedPageTransformer, 21);
                StringQualifier rootScope = ScopeQualifiers.root;
                // Kind.Singleton means Koin builds one instance and hands the same one to every
                // caller.
                Kind kind = Kind.Singleton;
                List emptyList = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                BeanDefinition beanDefinition = new BeanDefinition(classReferenceOrCreateKotlinClass, stringQualifier, diModuleFactory, kind, emptyList);
                BeanInstance beanInstanceBindDefinition = AnalyticsParamsFactory.bindDefinition(beanDefinition, module);
                // The bound instance is passed to c only while the module's a flag is set. Every
                // singleton in this class repeats that check right after binding.
                if (module.a) {
                    module.c(beanInstanceBindDefinition);
                }
                KClass boundClass = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                // The class added to secondaryTypes must be the same class named in the index key
                // written next. If only one side changes, the definition lists a type it is not
                // indexed under.
                beanDefinition.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition.secondaryTypes, boundClass);
                // Hand-built key of the form "<full class name>:facebookAnalyticsService:<root
                // scope>". The qualifier sits between the two colons, so it must match the
                // StringQualifier given to the definition above.
                module.d(KClassNames.fullName(boundClass) + ":facebookAnalyticsService:" + rootScope, beanInstanceBindDefinition);
                return Unit.INSTANCE;
            case 2:
                Module module2 = (Module) obj;
                LauncherUtils launcherUtils = new LauncherUtils();
                StringQualifier stringQualifier2 = new StringQualifier("firebaseAnalyticsService");
                DiModuleFactory diModuleFactory2 = new DiModuleFactory(launcherUtils, 22);
                StringQualifier rootScope2 = ScopeQualifiers.root;
                Kind kind2 = Kind.Singleton;
                List emptyList2 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                BeanDefinition beanDefinition2 = new BeanDefinition(classReferenceOrCreateKotlinClass2, stringQualifier2, diModuleFactory2, kind2, emptyList2);
                BeanInstance instanceBindDefinition = AnalyticsParamsFactory.bindDefinition(beanDefinition2, module2);
                if (module2.a) {
                    module2.c(instanceBindDefinition);
                }
                KClass boundClass2 = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                beanDefinition2.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition2.secondaryTypes, boundClass2);
                // The same key shape as case 1 with the firebase qualifier. It differs from case
                // 1's key only in the middle part.
                module2.d(KClassNames.fullName(boundClass2) + ":firebaseAnalyticsService:" + rootScope2, instanceBindDefinition);
                return Unit.INSTANCE;
            case 3:
                Module module3 = (Module) obj;
                // One CredentialFacade is shared by both factories below, 23 and 24, so both
                // singletons are built through the same object.
                CredentialFacade credentialFacade = new CredentialFacade();
                DiModuleFactory diModuleFactory3 = new DiModuleFactory(credentialFacade, 23);
                StringQualifier rootScope3 = ScopeQualifiers.root;
                Kind kind3 = Kind.Singleton;
                List emptyList3 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(AnalyticsConfig.class);
                BeanDefinition beanDefinition3 = new BeanDefinition(classReferenceOrCreateKotlinClass3, null, diModuleFactory3, kind3, emptyList3);
                BeanInstance instanceBindDefinition2 = AnalyticsParamsFactory.bindDefinition(beanDefinition3, module3);
                // The flag is read once and reused, so AnalyticsConfig and AnalyticsReporter
                // always follow the same setting.
                boolean createdAtStart = module3.a;
                if (createdAtStart) {
                    module3.c(instanceBindDefinition2);
                }
                KClass boundClass3 = Reflection.getOrCreateKotlinClass(AnalyticsConfig.class);
                beanDefinition3.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition3.secondaryTypes, boundClass3);
                // These definitions carry no qualifier. The "::" here stands where the qualifier
                // sits in the hand-built keys of cases 1 and 2.
                module3.d(DefinitionKeys.indexKey(boundClass3, new StringBuilder(), "::", rootScope3), instanceBindDefinition2);
                DiModuleFactory diModuleFactory4 = new DiModuleFactory(credentialFacade, 24);
                List emptyList4 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(AnalyticsReporter.class);
                BeanDefinition beanDefinition4 = new BeanDefinition(classReferenceOrCreateKotlinClass4, null, diModuleFactory4, kind3, emptyList4);
                BeanInstance instanceBindDefinition3 = AnalyticsParamsFactory.bindDefinition(beanDefinition4, module3);
                if (createdAtStart) {
                    module3.c(instanceBindDefinition3);
                }
                KClass boundClass4 = Reflection.getOrCreateKotlinClass(AnalyticsReporter.class);
                beanDefinition4.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition4.secondaryTypes, boundClass4);
                module3.d(DefinitionKeys.indexKey(boundClass4, new StringBuilder(), "::", rootScope3), instanceBindDefinition3);
                // Kind.Factory makes Koin build a new instance on every lookup. These definitions
                // are only added through b, with no index entry under another type.
                Kind factoryKind = Kind.Factory;
                module3.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(TrendingSearchesWorker.class), null, new DiModuleFactory(25), factoryKind, CollectionsKt.emptyList())));
                module3.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(GoogleViewModel.class), null, new DiModuleFactory(26), factoryKind, CollectionsKt.emptyList())));
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                // Each item is paired with its label before sorting, then unwrapped, so the result
                // holds only HiddenAppItem objects. An empty list gives an empty list.
                return SequencesKt.toList(SequencesKt.map(SequencesKt.sortedWith(SequencesKt.map(CollectionsKt.asSequence(list), new LauncherModuleBlock(5)), new SortKeyComparator(20)), new LauncherModuleBlock(6)));
            case 5:
                HiddenAppUiModel item = (HiddenAppUiModel) obj;
                return TuplesKt.to(item.label, new HiddenAppItem(item));
            case 6:
                Pair map = (Pair) obj;
                return (HiddenAppItem) map.component2();
            case 7:
                // Reads the whole table with no WHERE or ORDER BY. Rows come back in whatever
                // order the database returns them.
                SqlStatement query = ((SqlConnection) obj).prepare("SELECT * FROM hidden_apps");
                List<Object> arrayList;
                try {
                    // Column positions are looked up once, before the loop. They are inside the
                    // try, so the statement is still closed if a lookup throws.
                    int columnIndex = CursorHelper.columnIndex(query, "id");
                    int columnIndex2 = CursorHelper.columnIndex(query, "packageName");
                    arrayList = new ArrayList<>();
                    // Each next() moves to the next row. An empty table leaves the list empty
                    // rather than null.
                    while (query.next()) {
                        arrayList.add(new HiddenApp(
                                query.getLong(columnIndex),
                                query.getText(columnIndex2)
                        ));
                    }
                } finally {
                    // Runs on success and on any exception, so the prepared statement is never
                    // left open by this branch.
                    query.close();
                }
                return arrayList;
            case 8:
                Module module4 = (Module) obj;
                // As in case 3, one CredentialFacade feeds both factories, 27 and 28. The database
                // and the DAO are built through the same instance.
                CredentialFacade credentialFacade2 = new CredentialFacade();
                DiModuleFactory diModuleFactory5 = new DiModuleFactory(credentialFacade2, 27);
                StringQualifier rootScope4 = ScopeQualifiers.root;
                Kind kind4 = Kind.Singleton;
                List emptyList5 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(HiddenAppsDatabase.class);
                BeanDefinition beanDefinition5 = new BeanDefinition(classReferenceOrCreateKotlinClass5, null, diModuleFactory5, kind4, emptyList5);
                BeanInstance instanceBindDefinition4 = AnalyticsParamsFactory.bindDefinition(beanDefinition5, module4);
                // The flag is read once, so HiddenAppsDatabase and HiddenAppsDao are both handed
                // to c or both are not.
                boolean createdAtStart2 = module4.a;
                if (createdAtStart2) {
                    module4.c(instanceBindDefinition4);
                }
                KClass boundClass5 = Reflection.getOrCreateKotlinClass(HiddenAppsDatabase.class);
                beanDefinition5.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition5.secondaryTypes, boundClass5);
                module4.d(DefinitionKeys.indexKey(boundClass5, new StringBuilder(), "::", rootScope4), instanceBindDefinition4);
                DiModuleFactory diModuleFactory6 = new DiModuleFactory(credentialFacade2, 28);
                List emptyList6 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(HiddenAppsDao.class);
                BeanDefinition beanDefinition6 = new BeanDefinition(classReferenceOrCreateKotlinClass6, null, diModuleFactory6, kind4, emptyList6);
                BeanInstance instanceBindDefinition5 = AnalyticsParamsFactory.bindDefinition(beanDefinition6, module4);
                if (createdAtStart2) {
                    module4.c(instanceBindDefinition5);
                }
                KClass boundClass6 = Reflection.getOrCreateKotlinClass(HiddenAppsDao.class);
                beanDefinition6.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition6.secondaryTypes, boundClass6);
                module4.d(DefinitionKeys.indexKey(boundClass6, new StringBuilder(), "::", rootScope4), instanceBindDefinition5);
                return Unit.INSTANCE;
            case 9:
                Context context = (Context) obj;
                // The application context is passed instead of the one given. A caller handing in
                // an Activity does not tie that Activity to the provider.
                return new easy.launcher.theme.icons.IconThemeProvider(context.getApplicationContext());
            case 10:
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                return JsonElementSerializer.a(buildSerialDescriptor);
            case 11:
                Map.Entry mapEntry = (Map.Entry) obj;
                return JsonObject.a(mapEntry);
            case 12:
                JsonBuilder Json = (JsonBuilder) obj;
                // Strict input: non-standard JSON such as unquoted keys or strings is rejected.
                Json.setLenient(false);
                // With this off, decoding fails on any key the target class does not declare.
                // Adding a field on the sending side therefore breaks older readers.
                Json.setIgnoreUnknownKeys(false);
                // NaN and Infinity may be written and read, even though they are not valid JSON
                // numbers.
                Json.setAllowSpecialFloatingPointValues(true);
                // Polymorphic values are written as objects with a type key, not as two-element
                // arrays.
                Json.setUseArrayPolymorphism(false);
                return Unit.INSTANCE;
            case 13:
                Module module5 = (Module) obj;
                // Eight fixed slots. Slots 0 to 4 hold modules built from other selectors of this
                // class. Slot 5 is an empty module, and slots 6 and 7 come from other lambdas.
                Module[] includedModules = new Module[8];
                includedModules[0] = DefaultLauncherChecker.module(new DefinitionLambda(19), false);
                includedModules[1] = DefaultLauncherChecker.module(new LauncherModuleBlock(8), false);
                includedModules[2] = DefaultLauncherChecker.module(new LauncherModuleBlock(15), false);
                includedModules[3] = DefaultLauncherChecker.module(new LauncherModuleBlock(22), false);
                includedModules[4] = DefaultLauncherChecker.module(new LauncherModuleBlock(28), false);
                Module emptyModule = new Module(false);
                Module dispatcherModule = DefaultLauncherChecker.module(new KoinModuleDispatcher(8), false);
                Module multiModule = DefaultLauncherChecker.module(new MultiLambda(19), false);
                includedModules[5] = emptyModule;
                includedModules[6] = dispatcherModule;
                includedModules[7] = multiModule;
                // Included modules are attached before this module's own definitions are declared
                // below.
                module5.includes(includedModules);
                StringQualifier rootScope5 = ScopeQualifiers.root;
                Kind kind5 = Kind.Singleton;
                List emptyList7 = CollectionsKt.emptyList();
                BeanInstance hiddenAppsRepositoryInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(HiddenAppsRepository.class), null, new ProviderFactory(14), kind5, emptyList7), module5);
                // The flag is read once and reused for every singleton in this module, so they all
                // follow one setting.
                boolean createdAtStart5 = module5.a;
                if (createdAtStart5) {
                    module5.c(hiddenAppsRepositoryInstance);
                }
                List emptyList8 = CollectionsKt.emptyList();
                BeanDefinition appListDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(AppListHelper.class), null, new ProviderFactory(6), kind5, emptyList8);
                BeanInstance appListInstance = AnalyticsParamsFactory.bindDefinition(appListDefinition, module5);
                if (createdAtStart5) {
                    module5.c(appListInstance);
                }
                KClass appsSourceClass = Reflection.getOrCreateKotlinClass(AppsSource.class);
                // AppListHelper is also indexed under AppsSource, so it can be looked up by that
                // type without a qualifier.
                appListDefinition.secondaryTypes = CollectionsKt.plus((Collection) appListDefinition.secondaryTypes, appsSourceClass);
                module5.d(DefinitionKeys.indexKey(appsSourceClass, new StringBuilder(), "::", rootScope5), appListInstance);
                List emptyList9 = CollectionsKt.emptyList();
                BeanInstance locationServiceInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(LocationService.class), null, new ProviderFactory(17), kind5, emptyList9), module5);
                if (createdAtStart5) {
                    module5.c(locationServiceInstance);
                }
                List emptyList10 = CollectionsKt.emptyList();
                BeanDefinition mruAppsFilterDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(MruAppsFilter.class), null, new ProviderFactory(18), kind5, emptyList10);
                BeanInstance mruAppsFilterInstance = AnalyticsParamsFactory.bindDefinition(mruAppsFilterDefinition, module5);
                if (createdAtStart5) {
                    module5.c(mruAppsFilterInstance);
                }
                KClass appsSourceClass2 = Reflection.getOrCreateKotlinClass(AppsSource.class);
                mruAppsFilterDefinition.secondaryTypes = CollectionsKt.plus((Collection) mruAppsFilterDefinition.secondaryTypes, appsSourceClass2);
                // This writes the same AppsSource key as the AppListHelper entry above, so both
                // registrations meet on one key. Keep that in mind before reordering or removing
                // either.
                module5.d(DefinitionKeys.indexKey(appsSourceClass2, new StringBuilder(), "::", rootScope5), mruAppsFilterInstance);
                List emptyList11 = CollectionsKt.emptyList();
                BeanInstance photoOfTheDayInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(PhotoOfTheDayRepository.class), null, new ProviderFactory(19), kind5, emptyList11), module5);
                if (createdAtStart5) {
                    module5.c(photoOfTheDayInstance);
                }
                List emptyList12 = CollectionsKt.emptyList();
                BeanInstance weatherDataSourceInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(WeatherDataSource.class), null, new ProviderFactory(20), kind5, emptyList12), module5);
                if (createdAtStart5) {
                    module5.c(weatherDataSourceInstance);
                }
                StringQualifier deeplinkQualifier = new StringQualifier("LauncherFeatureDeeplinkRegistration");
                List emptyList13 = CollectionsKt.emptyList();
                BeanDefinition deeplinkDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(DeeplinkRegistration.class), deeplinkQualifier, new ProviderFactory(21), kind5, emptyList13);
                BeanInstance deeplinkInstance = AnalyticsParamsFactory.bindDefinition(deeplinkDefinition, module5);
                if (createdAtStart5) {
                    module5.c(deeplinkInstance);
                }
                KClass deeplinkProviderClass = Reflection.getOrCreateKotlinClass(DeeplinkProvider.class);
                deeplinkDefinition.secondaryTypes = CollectionsKt.plus((Collection) deeplinkDefinition.secondaryTypes, deeplinkProviderClass);
                // Hand-built key "<DeeplinkProvider full
                // name>:LauncherFeatureDeeplinkRegistration:<root scope>". The middle part must
                // match deeplinkQualifier above.
                module5.d(KClassNames.fullName(deeplinkProviderClass) + ":LauncherFeatureDeeplinkRegistration:" + rootScope5, deeplinkInstance);
                List emptyList14 = CollectionsKt.emptyList();
                BeanInstance purchaseRepositoryInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, new ProviderFactory(22), kind5, emptyList14), module5);
                if (createdAtStart5) {
                    module5.c(purchaseRepositoryInstance);
                }
                List emptyList15 = CollectionsKt.emptyList();
                BeanInstance roleStoreInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(RoleStore.class), null, new ProviderFactory(23), kind5, emptyList15), module5);
                if (createdAtStart5) {
                    module5.c(roleStoreInstance);
                }
                List emptyList16 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(StubDelegate.class);
                BeanDefinition beanDefinition7 = new BeanDefinition(classReferenceOrCreateKotlinClass7, null, new ProviderFactory(24), kind5, emptyList16);
                BeanInstance instanceBindDefinition6 = AnalyticsParamsFactory.bindDefinition(beanDefinition7, module5);
                if (createdAtStart5) {
                    module5.c(instanceBindDefinition6);
                }
                KClass stubResolverClass = Reflection.getOrCreateKotlinClass(StubResolver.class);
                beanDefinition7.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition7.secondaryTypes, stubResolverClass);
                // StubDelegate is indexed under StubResolver, so lookups by StubResolver resolve
                // to this singleton.
                module5.d(DefinitionKeys.indexKey(stubResolverClass, new StringBuilder(), "::", rootScope5), instanceBindDefinition6);
                List emptyList17 = CollectionsKt.emptyList();
                BeanInstance emptyResolverInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(EmptyResolver.class), null, new ProviderFactory(25), kind5, emptyList17), module5);
                if (createdAtStart5) {
                    module5.c(emptyResolverInstance);
                }
                List emptyList18 = CollectionsKt.emptyList();
                BeanInstance workspaceViewModelFactoryInstance = AnalyticsParamsFactory.bindDefinition(new BeanDefinition(Reflection.getOrCreateKotlinClass(WorkspaceViewModelFactory.class), null, new ProviderFactory(26), kind5, emptyList18), module5);
                if (createdAtStart5) {
                    module5.c(workspaceViewModelFactoryInstance);
                }
                // Everything from here on is Kind.Factory, a new instance per lookup. View models
                // and workers get no shared state through Koin.
                Kind kind6 = Kind.Factory;
                List emptyList19 = CollectionsKt.emptyList();
                BeanDefinition defaultFactoryDefinition = new BeanDefinition(Reflection.getOrCreateKotlinClass(DefaultFactory.class), null, new ProviderFactory(27), kind6, emptyList19);
                WorkerHolder defaultFactoryHolder = new WorkerHolder(defaultFactoryDefinition);
                module5.b(defaultFactoryHolder);
                KClass factoryProviderClass = Reflection.getOrCreateKotlinClass(FactoryProvider.class);
                defaultFactoryDefinition.secondaryTypes = CollectionsKt.plus((Collection) defaultFactoryDefinition.secondaryTypes, factoryProviderClass);
                // DefaultFactory is also indexed under FactoryProvider. This uses the factory
                // holder, not a singleton instance.
                module5.d(DefinitionKeys.indexKey(factoryProviderClass, new StringBuilder(), "::", rootScope5), defaultFactoryHolder);
                List emptyList20 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(HiddenAppsViewModel.class), null, new ProviderFactory(28), kind6, emptyList20)));
                List emptyList21 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(AllAppsViewModel.class), null, new ProviderFactory(29), kind6, emptyList21)));
                List emptyList22 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(TaskCoordinator.class), null, new DependencyFactory(0), kind6, emptyList22)));
                List emptyList23 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(PhotoGalleryViewModel.class), null, new DependencyFactory(1), kind6, emptyList23)));
                List emptyList24 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(MruViewModel.class), null, new DependencyFactory(2), kind6, emptyList24)));
                List emptyList25 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(PotdRepository.class), null, new ProviderFactory(4), kind6, emptyList25)));
                List emptyList26 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(LocationWeatherRepository.class), null, new ProviderFactory(5), kind6, emptyList26)));
                List emptyList27 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(CanPurchaseProvider.class), null, new ProviderFactory(7), kind6, emptyList27)));
                List emptyList28 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(WeatherSync.class), null, new ProviderFactory(8), kind6, emptyList28)));
                List emptyList29 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(CurrentWeatherProvider.class), null, new ProviderFactory(9), kind6, emptyList29)));
                List emptyList30 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(WeatherUpdater.class), null, new ProviderFactory(10), kind6, emptyList30)));
                List emptyList31 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(WeatherForecaster.class), null, new ProviderFactory(11), kind6, emptyList31)));
                List emptyList32 = CollectionsKt.emptyList();
                module5.b(new WorkerHolder(new BeanDefinition(Reflection.getOrCreateKotlinClass(WorkspaceViewModel.class), null, new ProviderFactory(12), kind6, emptyList32)));
                ProviderFactory homeRoleFactory = new ProviderFactory(13);
                ClassKey homeRoleKey = new ClassKey(Reflection.getOrCreateKotlinClass(HomeRoleReminderWorker.class));
                List emptyList33 = CollectionsKt.emptyList();
                // Each worker uses a ClassKey of its own class as qualifier. That lets several
                // workers share the BaseWorker type without colliding on one key.
                BeanDefinition beanDefinition8 = new BeanDefinition(Reflection.getOrCreateKotlinClass(HomeRoleReminderWorker.class), homeRoleKey, homeRoleFactory, kind6, emptyList33);
                WorkerHolder homeRoleHolder = new WorkerHolder(beanDefinition8);
                module5.b(homeRoleHolder);
                KClass workerClass = Reflection.getOrCreateKotlinClass(BaseWorker.class);
                // Adding BaseWorker lets the worker be found by that base type as well as by its
                // own class.
                beanDefinition8.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition8.secondaryTypes, workerClass);
                StringBuilder homeRoleKeyBuilder = new StringBuilder().append(KClassNames.fullName(workerClass)).append(':');
                String homeRoleQualifier = homeRoleKey.value;
                // A null qualifier value becomes an empty string, so the key reads "<BaseWorker
                // name>::<root>". Otherwise it is "<BaseWorker name>:<value>:<root>".
                module5.d(homeRoleKeyBuilder.append(homeRoleQualifier == null ? "" : homeRoleQualifier).append(':').append(rootScope5).toString(), homeRoleHolder);
                ProviderFactory conditionsFactory = new ProviderFactory(15);
                ClassKey conditionsKey = new ClassKey(Reflection.getOrCreateKotlinClass(CurrentConditionsNotificationWorker.class));
                List emptyList34 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition9 = new BeanDefinition(Reflection.getOrCreateKotlinClass(CurrentConditionsNotificationWorker.class), conditionsKey, conditionsFactory, kind6, emptyList34);
                WorkerHolder conditionsHolder = new WorkerHolder(beanDefinition9);
                module5.b(conditionsHolder);
                KClass workerClass2 = Reflection.getOrCreateKotlinClass(BaseWorker.class);
                beanDefinition9.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition9.secondaryTypes, workerClass2);
                StringBuilder conditionsKeyBuilder = new StringBuilder().append(KClassNames.fullName(workerClass2)).append(':');
                String conditionsQualifier = conditionsKey.value;
                // The same key shape as the home-role worker. Only the qualifier part differs,
                // which keeps the two entries apart.
                module5.d(conditionsKeyBuilder.append(conditionsQualifier == null ? "" : conditionsQualifier).append(':').append(rootScope5).toString(), conditionsHolder);
                ProviderFactory temperatureFactory = new ProviderFactory(16);
                ClassKey temperatureKey = new ClassKey(Reflection.getOrCreateKotlinClass(CurrentTemperatureWorker.class));
                List emptyList35 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition10 = new BeanDefinition(Reflection.getOrCreateKotlinClass(CurrentTemperatureWorker.class), temperatureKey, temperatureFactory, kind6, emptyList35);
                WorkerHolder temperatureHolder = new WorkerHolder(beanDefinition10);
                module5.b(temperatureHolder);
                KClass workerClass3 = Reflection.getOrCreateKotlinClass(BaseWorker.class);
                beanDefinition10.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition10.secondaryTypes, workerClass3);
                StringBuilder temperatureKeyBuilder = new StringBuilder().append(KClassNames.fullName(workerClass3)).append(':');
                String temperatureQualifier = temperatureKey.value;
                module5.d(temperatureKeyBuilder.append(temperatureQualifier == null ? "" : temperatureQualifier).append(':').append(rootScope5).toString(), temperatureHolder);
                return Unit.INSTANCE;
            case 14:
                Context context2 = (Context) obj;
                // Application context again, so an Activity passed in is not what the preferences
                // keep.
                return new WorkspacePreferences(context2.getApplicationContext());
            case 15:
                Module module6 = (Module) obj;
                LocationApiFactory locationApiFactory = new LocationApiFactory();
                // The LocationApiFactory instance is captured by this factory. It is created once
                // per call of this branch, not per lookup.
                DependencyFactory dependencyFactory = new DependencyFactory(locationApiFactory, 4);
                StringQualifier rootScope6 = ScopeQualifiers.root;
                Kind kind7 = Kind.Singleton;
                List emptyList36 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass8 = Reflection.getOrCreateKotlinClass(LocationApis.class);
                BeanDefinition beanDefinition11 = new BeanDefinition(classReferenceOrCreateKotlinClass8, null, dependencyFactory, kind7, emptyList36);
                BeanInstance instanceBindDefinition7 = AnalyticsParamsFactory.bindDefinition(beanDefinition11, module6);
                if (module6.a) {
                    module6.c(instanceBindDefinition7);
                }
                KClass boundClass8 = Reflection.getOrCreateKotlinClass(LocationApis.class);
                beanDefinition11.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition11.secondaryTypes, boundClass8);
                module6.d(DefinitionKeys.indexKey(boundClass8, new StringBuilder(), "::", rootScope6), instanceBindDefinition7);
                return Unit.INSTANCE;
            case 16:
                Chip chip = (Chip) obj;
                chip.setCloseIcon(null);
                return Unit.INSTANCE;
            case 17:
                // Locale.ROOT keeps the result the same on every device. Under a Turkish locale
                // "TITLE" would become "tıtle" with a dotless i. With ROOT it is always "title".
                String lowerCase = ((String) obj).toLowerCase(Locale.ROOT);
                return TextKeys.normalizeKey(lowerCase);
            case 18:
                SqlConnection connection = (SqlConnection) obj;
                // No WHERE clause, so every row is reset. The returned count is the number of rows
                // touched, and 0 for an empty table.
                SqlStatement stmt = connection.prepare("UPDATE entry SET launch_count_day = 0");
                try {
                    // One step runs the UPDATE. An UPDATE yields no rows, so the step's own result
                    // is not used.
                    stmt.next();
                    // The change count is read from the connection inside the try, before the
                    // statement is closed.
                    return StatementUtils.changes(connection);
                } finally {
                    stmt.close();
                }
            case 19:
                SqlConnection connection2 = (SqlConnection) obj;
                // Resets launch_count on every row, where case 18 resets launch_count_day. Its
                // return value follows the same rules.
                SqlStatement stmt2 = connection2.prepare("UPDATE entry SET launch_count = 0");
                try {
                    stmt2.next();
                    return StatementUtils.changes(connection2);
                } finally {
                    stmt2.close();
                }
            case 20:
                // Deletes every row that shares the smallest launch_ts, so two rows tied at the
                // minimum both go. MIN skips NULLs, so rows with a NULL launch_ts are never
                // matched. An empty table deletes nothing.
                SqlStatement stmt3 = ((SqlConnection) obj).prepare("DELETE FROM entry WHERE launch_ts = (SELECT MIN(launch_ts) FROM entry)");
                try {
                    stmt3.next();
                    return Unit.INSTANCE;
                } finally {
                    stmt3.close();
                }
            case 21:
                Module module7 = (Module) obj;
                GrpcExecutorHelper grpcExecutorHelper = new GrpcExecutorHelper(24);
                // One GrpcExecutorHelper is shared by the MruDatabase and MruDao factories, 5 and
                // 6.
                DependencyFactory dependencyFactory2 = new DependencyFactory(grpcExecutorHelper, 5);
                StringQualifier rootScope7 = ScopeQualifiers.root;
                Kind kind8 = Kind.Singleton;
                List emptyList37 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass9 = Reflection.getOrCreateKotlinClass(MruDatabase.class);
                BeanDefinition beanDefinition12 = new BeanDefinition(classReferenceOrCreateKotlinClass9, null, dependencyFactory2, kind8, emptyList37);
                BeanInstance instanceBindDefinition8 = AnalyticsParamsFactory.bindDefinition(beanDefinition12, module7);
                // The flag is read once, so the database, DAO and repository are all handed to c
                // or all are not.
                boolean createdAtStart3 = module7.a;
                if (createdAtStart3) {
                    module7.c(instanceBindDefinition8);
                }
                KClass boundClass9 = Reflection.getOrCreateKotlinClass(MruDatabase.class);
                beanDefinition12.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition12.secondaryTypes, boundClass9);
                module7.d(DefinitionKeys.indexKey(boundClass9, new StringBuilder(), "::", rootScope7), instanceBindDefinition8);
                DependencyFactory dependencyFactory3 = new DependencyFactory(grpcExecutorHelper, 6);
                List emptyList38 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass10 = Reflection.getOrCreateKotlinClass(MruDao.class);
                BeanDefinition beanDefinition13 = new BeanDefinition(classReferenceOrCreateKotlinClass10, null, dependencyFactory3, kind8, emptyList38);
                BeanInstance instanceBindDefinition9 = AnalyticsParamsFactory.bindDefinition(beanDefinition13, module7);
                if (createdAtStart3) {
                    module7.c(instanceBindDefinition9);
                }
                KClass boundClass10 = Reflection.getOrCreateKotlinClass(MruDao.class);
                beanDefinition13.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition13.secondaryTypes, boundClass10);
                module7.d(DefinitionKeys.indexKey(boundClass10, new StringBuilder(), "::", rootScope7), instanceBindDefinition9);
                List emptyList39 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass11 = Reflection.getOrCreateKotlinClass(MruRepositoryImpl.class);
                // Registered under the implementation class here.
                BeanDefinition beanDefinition14 = new BeanDefinition(classReferenceOrCreateKotlinClass11, null, new DependencyFactory(7), kind8, emptyList39);
                BeanInstance instanceBindDefinition10 = AnalyticsParamsFactory.bindDefinition(beanDefinition14, module7);
                if (createdAtStart3) {
                    module7.c(instanceBindDefinition10);
                }
                // Indexed under the MruRepository interface. Callers asking for MruRepository get
                // this MruRepositoryImpl singleton.
                KClass boundClass11 = Reflection.getOrCreateKotlinClass(MruRepository.class);
                beanDefinition14.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition14.secondaryTypes, boundClass11);
                module7.d(DefinitionKeys.indexKey(boundClass11, new StringBuilder(), "::", rootScope7), instanceBindDefinition10);
                DependencyFactory resetFactory = new DependencyFactory(8);
                // The qualifier is a ClassKey of the worker's own class, so both MRU workers can
                // share BaseWorker below.
                ClassKey resetKey = new ClassKey(Reflection.getOrCreateKotlinClass(MruDailyResetWorker.class));
                Kind factoryKind2 = Kind.Factory;
                List emptyList40 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition15 = new BeanDefinition(Reflection.getOrCreateKotlinClass(MruDailyResetWorker.class), resetKey, resetFactory, factoryKind2, emptyList40);
                WorkerHolder resetHolder = new WorkerHolder(beanDefinition15);
                module7.b(resetHolder);
                KClass workerClass4 = Reflection.getOrCreateKotlinClass(BaseWorker.class);
                beanDefinition15.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition15.secondaryTypes, workerClass4);
                StringBuilder resetKeyBuilder = new StringBuilder().append(KClassNames.fullName(workerClass4)).append(':');
                String resetQualifier = resetKey.value;
                // A null qualifier value becomes an empty string, giving "<BaseWorker
                // name>::<root>".
                module7.d(resetKeyBuilder.append(resetQualifier == null ? "" : resetQualifier).append(':').append(rootScope7).toString(), resetHolder);
                DependencyFactory databaseWorkerFactory = new DependencyFactory(9);
                ClassKey databaseWorkerKey = new ClassKey(Reflection.getOrCreateKotlinClass(MruDatabaseWorker.class));
                List emptyList41 = CollectionsKt.emptyList();
                BeanDefinition beanDefinition16 = new BeanDefinition(Reflection.getOrCreateKotlinClass(MruDatabaseWorker.class), databaseWorkerKey, databaseWorkerFactory, factoryKind2, emptyList41);
                WorkerHolder databaseWorkerHolder = new WorkerHolder(beanDefinition16);
                module7.b(databaseWorkerHolder);
                KClass workerClass5 = Reflection.getOrCreateKotlinClass(BaseWorker.class);
                beanDefinition16.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition16.secondaryTypes, workerClass5);
                StringBuilder databaseWorkerKeyBuilder = new StringBuilder().append(KClassNames.fullName(workerClass5)).append(':');
                String databaseWorkerQualifier = databaseWorkerKey.value;
                module7.d(databaseWorkerKeyBuilder.append(databaseWorkerQualifier == null ? "" : databaseWorkerQualifier).append(':').append(rootScope7).toString(), databaseWorkerHolder);
                return Unit.INSTANCE;
            case 22:
                ((Module) obj).includes(DefaultLauncherChecker.module(new LauncherModuleBlock(21), false));
                return Unit.INSTANCE;
            case 23:
                Result result = (Result) obj;
                Object modeResult;
                try {
                    Result.Companion companion = Result.Companion;
                    // A failed Result becomes null, and null becomes "". For example,
                    // "MOST_RECENTLY_USED" maps to that constant, while a failure gives "".
                    Object value = result.unbox_impl();
                    String str2 = (String) (Result.isFailure_impl(value) ? null : value);
                    // valueOf is exact and case-sensitive. "", a lowercase name or an unknown name
                    // all throw IllegalArgumentException, which the catch turns into a failed
                    // Result.
                    modeResult = Result.constructor_impl(MruMode.valueOf(str2 != null ? str2 : ""));
                } catch (Throwable error) {
                    Result.Companion companion2 = Result.Companion;
                    modeResult = Result.constructor_impl(ResultKt.createFailure(error));
                }
                MruMode fallbackMode = MruMode.MOST_RECENTLY_USED;
                // Any failure, whether in the input Result or in parsing it, ends as
                // MOST_RECENTLY_USED. This never returns null.
                return (MruMode) (Result.isFailure_impl(modeResult) ? fallbackMode : modeResult);
            case 24:
                View v = (View) obj;
                Timber.Forest.d("NativeAd: reset", new Object[0]);
                return Unit.INSTANCE;
            case 25:
                View v2 = (View) obj;
                Timber.Forest.d("NativeAd: release", new Object[0]);
                // Unlike the reset in case 24, release also detaches the view from its parent.
                ViewHelpers.removeFromParent(v2);
                return Unit.INSTANCE;
            case 26:
                SponsoredPost sponsoredPost = (SponsoredPost) obj;
                // The "spoco_" prefix keeps sponsored-post ids apart from the "headlines_" ids
                // built in case 27 when both appear together.
                return KeyStrings.prefixed("spoco_", sponsoredPost.getUid());
            case 27:
                NewsArticle2 news = (NewsArticle2) obj;
                // This helper takes the id first and the prefix second, the reverse of the call in
                // case 26.
                return StringFormatter.withPrefix(news.id, "headlines_");
            case 28:
                Module module8 = (Module) obj;
                // One ApiRegistry is shared by the factories for LauncherApis, NewsApis and
                // RealtimeNewsApis.
                ApiRegistry apiRegistry = new ApiRegistry();
                DependencyFactory dependencyFactory4 = new DependencyFactory(apiRegistry, 11);
                StringQualifier rootScope8 = ScopeQualifiers.root;
                Kind kind9 = Kind.Singleton;
                List emptyList42 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass12 = Reflection.getOrCreateKotlinClass(LauncherApis.class);
                BeanDefinition beanDefinition17 = new BeanDefinition(classReferenceOrCreateKotlinClass12, null, dependencyFactory4, kind9, emptyList42);
                BeanInstance instanceBindDefinition11 = AnalyticsParamsFactory.bindDefinition(beanDefinition17, module8);
                // The flag is read once, so all three API singletons follow the same setting.
                boolean createdAtStart4 = module8.a;
                if (createdAtStart4) {
                    module8.c(instanceBindDefinition11);
                }
                KClass boundClass12 = Reflection.getOrCreateKotlinClass(LauncherApis.class);
                beanDefinition17.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition17.secondaryTypes, boundClass12);
                module8.d(DefinitionKeys.indexKey(boundClass12, new StringBuilder(), "::", rootScope8), instanceBindDefinition11);
                List emptyList43 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass13 = Reflection.getOrCreateKotlinClass(NewsApis.class);
                BeanDefinition beanDefinition18 = new BeanDefinition(classReferenceOrCreateKotlinClass13, null, new DependencyFactory(apiRegistry, 12), kind9, emptyList43);
                BeanInstance instanceBindDefinition12 = AnalyticsParamsFactory.bindDefinition(beanDefinition18, module8);
                if (createdAtStart4) {
                    module8.c(instanceBindDefinition12);
                }
                KClass boundClass13 = Reflection.getOrCreateKotlinClass(NewsApis.class);
                beanDefinition18.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition18.secondaryTypes, boundClass13);
                module8.d(DefinitionKeys.indexKey(boundClass13, new StringBuilder(), "::", rootScope8), instanceBindDefinition12);
                List emptyList44 = CollectionsKt.emptyList();
                KClass classReferenceOrCreateKotlinClass14 = Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class);
                BeanDefinition beanDefinition19 = new BeanDefinition(classReferenceOrCreateKotlinClass14, null, new DependencyFactory(apiRegistry, 13), kind9, emptyList44);
                BeanInstance instanceBindDefinition13 = AnalyticsParamsFactory.bindDefinition(beanDefinition19, module8);
                if (createdAtStart4) {
                    module8.c(instanceBindDefinition13);
                }
                KClass boundClass14 = Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class);
                beanDefinition19.secondaryTypes = CollectionsKt.plus((Collection) beanDefinition19.secondaryTypes, boundClass14);
                module8.d(DefinitionKeys.indexKey(boundClass14, new StringBuilder(), "::", rootScope8), instanceBindDefinition13);
                return Unit.INSTANCE;
            default:
                // Deletes only rows where all three flags equal 0. A row with NULL in any of them
                // is kept, because NULL = 0 is not true in SQL.
                SqlStatement stmt4 = ((SqlConnection) obj).prepare("DELETE FROM news_articles WHERE followed = 0 AND read = 0 AND seen = 0");
                try {
                    stmt4.next();
                    return Unit.INSTANCE;
                } finally {
                    stmt4.close();
                }
        }
    }
}
