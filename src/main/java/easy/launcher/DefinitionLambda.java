/*
 * Builds many small one-argument functions from a single class, each picked by an integer fixed at
 * construction and run by the switch in invoke. Most branches take a Koin Module and fill it. They
 * add included modules, declare root-scope bean definitions as singletons or per-request
 * factories, and save extra lookup keys so one instance answers for several types. Other branches
 * map a value: they build a device string, pass a coroutine dispatcher through, read a note value
 * or create a view for a context. One branch reads pending install rows from a database
 * connection. Several module branches build further modules from new DefinitionLambda instances,
 * so case 5 pulls in case 21, cases 10 and 12 pull in case 11, and case 14 pulls in cases 10 and
 * 11.
 */
package easy.launcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.work.ListenableWorker;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ralvolia.api.news.NewsApis;
import com.ralvolia.api.news.RealtimeNewsApis;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.attribution.Attribution;
import com.ralvolia.core.barcode.data.BarcodeDatabase;
import com.ralvolia.core.barcode.data.BarcodeStore;
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel;
import com.ralvolia.core.customtabs.CustomTabsActivityHelper;
import com.ralvolia.core.iap.AdFreeViewModel;
import com.ralvolia.core.iap.BillingService;
import com.ralvolia.core.iap.BillingViewModel;
import com.ralvolia.core.location.data.retrofit.LocationApi;
import com.ralvolia.core.location.service.LocationUpdater;
import com.ralvolia.core.search.data.repository.SearchRepository;
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl;
import com.ralvolia.core.search.service.EetSearchService;
import com.ralvolia.core.weather.datasource.retrofit.WeatherApi;
import com.ralvolia.core.weather.repository.weather.WeatherRepositoryImpl;
import com.ralvolia.feature.remote.domain.models.Device;

import easy.launcher.cpa.installs.CpaInstallsDatabase;
import easy.launcher.cpa.installs.CpaInstallsWorker;
import easy.launcher.cpa.ui.EetCpaOfferActivity;
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel;
import easy.launcher.cpa.ui.fragment.tlc.TlcViewModel;
import easy.launcher.cpa.ui.vm.CpaContentViewModel;
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;
import org.koin.ext.KClassExtKt;

/**
 * Shared one-argument function whose behaviour is chosen by {@code selector}:
 * module definitions for dependency injection plus a few small mappers.
 */
public final class DefinitionLambda implements Function1 {
    /**
     * Chooses the branch invoke runs; it is set once in the constructor and never changed. Only 0,
     * 1, 4 to 19, 21 and 24 to 28 have branches. Any other value, such as 2, 3, 20, 22, 23, 29 or
     * a negative number, makes invoke throw IllegalArgumentException.
     */
    public final int selector;

    public DefinitionLambda(int selector) {
        this.selector = selector;
    }

    /**
     * The argument's expected type depends on selector and is cast without a check, so a wrong
     * type raises ClassCastException; case 15 alone tests the type first. Every module branch
     * mutates the Module it is given and returns Unit.INSTANCE, the result the Kotlin module DSL
     * expects from a declaration block.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // Prefixes the device's getUdns value, so "abc" gives "unavailable_abc"; a null
                // value gives "unavailable_null" through Java string concatenation.
                return "unavailable_" + ((Device) obj).getUdns();
            case 1: {
                // Returns the same Integer object. The intValue call only unboxes it, so a null
                // argument throws NullPointerException here instead of being returned.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            }
            case 4:
                // Hands back whatever getService returns from the given DebugAnalyticsService,
                // with no wrapping.
                return ((DebugAnalyticsService) obj).getService();
            case 5: {
                Module module = (Module) obj;
                // This one ServiceProvider instance is captured by both the AnalyticsService
                // lambda and the analytics_services list lambda below, so the two definitions work
                // from the same object.
                ServiceProvider serviceProvider = new ServiceProvider(29);
                // Each included module is built with createdAtStart true, so the Module that each
                // of those blocks receives reports true from get_createdAtStart. Case 21 supplies
                // the qualified DebugAnalyticsService definition.
                module.includes(ModuleDSLKt.module(true, new DefinitionLambda(21)),
                        ModuleDSLKt.module(true, new LauncherModuleBlock(1)),
                        ModuleDSLKt.module(true, new LauncherModuleBlock(2)),
                        ModuleDSLKt.module(true, new KoinModuleDispatcher(14)));
                ModuleLambda definitionLambda = new ModuleLambda(serviceProvider, 11);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                // Root-scope singleton for AnalyticsService with no qualifier. The empty list
                // means it has no secondary types until the step below appends one.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AnalyticsService.class),
                        null, definitionLambda, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                // The flag belongs to the module passed in. It is read once and reused for both
                // singletons below, and when it is true each factory is queued so Koin builds it
                // as soon as it starts.
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                // Appending the type to the definition and saving the factory under that type's
                // index key must happen together. The definition then lists the binding, and a
                // lookup by that type reaches this factory. The index key is the class's full
                // name, an empty qualifier part and the root scope qualifier, joined by colons.
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                // The "analytics_services" name lets this List be looked up apart from any
                // unqualified List binding.
                StringQualifier servicesQualifier = new StringQualifier("analytics_services");
                ModuleLambda definitionLambda2 = new ModuleLambda(serviceProvider, 12);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(List.class),
                        servicesQualifier, definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(List.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                // Built by hand in the layout indexKey produces: the full class name, then
                // ":analytics_services:", then the root scope qualifier. A request for List named
                // "analytics_services" therefore resolves to this factory.
                module.saveMapping(KClassExtKt.getFullName(secondaryKey2) + ":analytics_services:" + defaultQualifier, instanceFactory2);
                // Unlike the two lambdas above, this one captures no ServiceProvider.
                ModuleLambda definitionLambda3 = new ModuleLambda(13);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Analytics.class), null,
                        definitionLambda3, kind, CollectionsKt.emptyList());
                // Analytics is indexed directly and queued for creation at start unconditionally.
                // It is therefore built eagerly even when the module's createdAtStart flag is
                // false, unlike the two singletons above.
                SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
                module.indexPrimaryType(instanceFactory3);
                module.prepareForCreationAtStart(instanceFactory3);
                return Unit.INSTANCE;
            }
            case 6: {
                Module module = (Module) obj;
                // The ArrangementTag instance is captured by the Attribution definition lambda
                // created next.
                ArrangementTag arrangementTag = new ArrangementTag(28);
                ModuleLambda definitionLambda = new ModuleLambda(arrangementTag, 14);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Attribution.class), null,
                        definitionLambda, Kind.Singleton, CollectionsKt.emptyList());
                // Like Analytics in case 5, Attribution is indexed and always queued for start
                // without consulting the module flag.
                SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
                module.indexPrimaryType(instanceFactory);
                module.prepareForCreationAtStart(instanceFactory);
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(Attribution.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                // Attribution's own index key is the key the primary index already uses, so both
                // entries point to this single factory.
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                return Unit.INSTANCE;
            }
            case 7: {
                Module module = (Module) obj;
                ModuleLambda definitionLambda = new ModuleLambda(15);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BarcodeDatabase.class),
                        null, definitionLambda, kind, CollectionsKt.emptyList());
                // The database, DAO and store singletons below all share the createdAtStart value
                // read once on the next line.
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(BarcodeDatabase.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                ModuleLambda definitionLambda2 = new ModuleLambda(16);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BarcodeDao.class), null,
                        definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(BarcodeDao.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey2, null, defaultQualifier), instanceFactory2);
                ModuleLambda definitionLambda3 = new ModuleLambda(17);
                // BarcodeStore gets no secondary binding, so it is found only by its own class.
                SingleInstanceFactory instanceFactory3 = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), 
                        Reflection.getOrCreateKotlinClass(BarcodeStore.class), null, definitionLambda3, kind,
                        CollectionsKt.emptyList()), module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory3);
                }
                ModuleLambda definitionLambda4 = new ModuleLambda(18);
                // Factory kind: each request builds a new BarcodeViewModel. Factories are only
                // indexed and never queued for creation at start.
                BeanDefinition beanDefinition4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BarcodeViewModel.class),
                        null, definitionLambda4, Kind.Factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition4));
                return Unit.INSTANCE;
            }
            case 8: {
                Module module = (Module) obj;
                ModuleLambda definitionLambda = new ModuleLambda(19);
                // This module declares only one singleton and adds no extra binding.
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), 
                        Reflection.getOrCreateKotlinClass(CoreModuleComponent.class), null, definitionLambda, Kind.Singleton,
                        CollectionsKt.emptyList()), module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Module module = (Module) obj;
                ModuleLambda definitionLambda = new ModuleLambda(20);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // The module flag is read directly in the check below because this branch declares
                // only one singleton.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingService.class),
                        null, definitionLambda, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                // Binding BillingService also as PurchasesUpdatedListener means a request for the
                // listener type returns the same BillingService singleton rather than a second
                // object.
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(PurchasesUpdatedListener.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                ModuleLambda definitionLambda2 = new ModuleLambda(21);
                // Both billing view models use Factory kind, so each injection creates a fresh
                // instance.
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AdFreeViewModel.class),
                        null, definitionLambda2, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                ModuleLambda definitionLambda3 = new ModuleLambda(22);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                        null, definitionLambda3, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                return Unit.INSTANCE;
            }
            case 10: {
                Module module = (Module) obj;
                // Builds a fresh module from case 11 with createdAtStart false, so the
                // OkHttpClient and network factories are registered next to the location
                // definitions. Cases 12 and 14 include their own copies built the same way.
                module.includes(ModuleDSLKt.module(false, new DefinitionLambda(11)));
                ModuleLambda definitionLambda = new ModuleLambda(23);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationApi.class), null,
                        definitionLambda, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                // The LocationApi singleton also answers requests for LocationProvider.
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(LocationProvider.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                ModuleLambda definitionLambda2 = new ModuleLambda(24);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationUpdater.class),
                        null, definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                // The LocationUpdater singleton also answers requests for LocationObserver.
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(LocationObserver.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey2, null, defaultQualifier), instanceFactory2);
                return Unit.INSTANCE;
            }
            case 11: {
                Module module = (Module) obj;
                // This ActionFunction, built from Unit.INSTANCE and 2, is the lambda that produces
                // the OkHttpClient instance.
                ActionFunction definitionLambda = new ActionFunction(Unit.INSTANCE, 2);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null,
                        definitionLambda, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                // Saving OkHttpClient as a secondary type of itself writes the same key as its
                // primary index, so both lookups reach one factory.
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                ModuleLambda definitionLambda2 = new ModuleLambda(25);
                // NetworkComponent and ServiceProvider use Factory kind, giving a new instance per
                // request.
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkComponent.class),
                        null, definitionLambda2, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                ModuleLambda definitionLambda3 = new ModuleLambda(26);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceProvider.class),
                        null, definitionLambda3, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                return Unit.INSTANCE;
            }
            case 12: {
                Module module = (Module) obj;
                // One NewsModuleHolder is shared by both news definitions below, so the NewsApis
                // and RealtimeNewsApis singletons are built through the same holder object.
                NewsModuleHolder newsModuleHolder = new NewsModuleHolder();
                module.includes(ModuleDSLKt.module(false, new DefinitionLambda(11)));
                ModuleLambda definitionLambda = new ModuleLambda(newsModuleHolder, 27);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NewsApis.class), null,
                        definitionLambda, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(NewsApis.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                ModuleLambda definitionLambda2 = new ModuleLambda(newsModuleHolder, 28);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class),
                        null, definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(RealtimeNewsApis.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey2, null, defaultQualifier), instanceFactory2);
                return Unit.INSTANCE;
            }
            case 13: {
                Module module = (Module) obj;
                // Includes the module built from LauncherModuleBlock(3), which is not created at
                // start.
                module.includes(ModuleDSLKt.module(false, new LauncherModuleBlock(3)));
                ModuleLambda definitionLambda = new ModuleLambda(29);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                // Registered under SponsoredRepositoryImpl. The secondary binding below lets
                // callers ask for SponsoredRepository and get the same singleton.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SponsoredRepositoryImpl.class),
                        null, definitionLambda, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(SponsoredRepository.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                DiModuleFactory definitionLambda2 = new DiModuleFactory(0);
                // The same pattern follows for search: SearchRepositoryImpl is registered and then
                // also bound as SearchRepository.
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchRepositoryImpl.class),
                        null, definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(SearchRepository.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey2, null, defaultQualifier), instanceFactory2);
                DiModuleFactory definitionLambda3 = new DiModuleFactory(1);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EetSearchService.class),
                        null, definitionLambda3, Kind.Factory, CollectionsKt.emptyList());
                // Held in a local because the loop below reads its definition's qualifier and
                // saves this same factory under two keys.
                FactoryInstanceFactory registration = new FactoryInstanceFactory(beanDefinition3);
                module.indexPrimaryType(registration);
                // EetSearchService also answers requests for DefaultLifecycleObserver and
                // CustomTabsActivityHelper.ConnectionCallback. Because it is a factory, each such
                // request yields a new EetSearchService.
                KClass[] secondaryKeys = {Reflection.getOrCreateKotlinClass(DefaultLifecycleObserver.class),
                        Reflection.getOrCreateKotlinClass(CustomTabsActivityHelper.ConnectionCallback.class)};
                beanDefinition3.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition3.getSecondaryTypes(), secondaryKeys));
                // The bound of 2 matches the length of secondaryKeys, so each added type gets
                // exactly one mapping.
                for (int index = 0; index < 2; index++) {
                    KClass secondaryKey3 = secondaryKeys[index];
                    Qualifier secondaryQualifier = registration.getBeanDefinition().getQualifier();
                    StringBuilder builder = new StringBuilder().append(KClassExtKt.getFullName(secondaryKey3)).append(':');
                    String value;
                    // A null qualifier, as this definition has, or a null qualifier value gives an
                    // empty middle part. The first key is then
                    // "androidx.lifecycle.DefaultLifecycleObserver::" followed by the root scope
                    // qualifier, with two adjacent colons.
                    if (secondaryQualifier == null || (value = secondaryQualifier.getValue()) == null) {
                        value = "";
                    }
                    module.saveMapping(builder.append(value).append(':').append(defaultQualifier).toString(), registration);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Module module = (Module) obj;
                // Pulls in the location module (case 10), the network module (case 11) and the
                // MultiLambda(11) block, all with createdAtStart false. Case 10 itself includes a
                // case 11 module, so the network definitions appear twice in this tree.
                module.includes(ModuleDSLKt.module(false, new DefinitionLambda(10)),
                        ModuleDSLKt.module(false, new DefinitionLambda(11)),
                        ModuleDSLKt.module(false, new MultiLambda(11)));
                // DiModuleFactory selectors 2 to 6 produce the five weather singletons below in
                // order.
                DiModuleFactory definitionLambda = new DiModuleFactory(2);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherApi.class), null,
                        definitionLambda, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                // WeatherApi's singleton is also bound as WeatherRepository.
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(WeatherRepository.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                DiModuleFactory definitionLambda2 = new DiModuleFactory(3);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherDataSource.class),
                        null, definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                // WeatherDataSource's singleton is also bound as WeatherCache.
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(WeatherCache.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey2, null, defaultQualifier), instanceFactory2);
                DiModuleFactory definitionLambda3 = new DiModuleFactory(4);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherRepositoryImpl.class),
                        null, definitionLambda3, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory3 = DefinitionFactory.createSingle(beanDefinition3, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory3);
                }
                // WeatherRepositoryImpl's singleton is also bound as WeatherPreferences.
                KClass secondaryKey3 = Reflection.getOrCreateKotlinClass(WeatherPreferences.class);
                beanDefinition3.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition3.getSecondaryTypes(), secondaryKey3));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey3, null, defaultQualifier), instanceFactory3);
                DiModuleFactory definitionLambda4 = new DiModuleFactory(5);
                // WeatherLocation gets no secondary binding and is found only by its own class.
                SingleInstanceFactory instanceFactory4 = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), 
                        Reflection.getOrCreateKotlinClass(WeatherLocation.class), null, definitionLambda4, kind,
                        CollectionsKt.emptyList()), module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory4);
                }
                DiModuleFactory definitionLambda5 = new DiModuleFactory(6);
                BeanDefinition beanDefinition5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherSettings.class),
                        null, definitionLambda5, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory5 = DefinitionFactory.createSingle(beanDefinition5, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory5);
                }
                // WeatherSettings' singleton is also bound as WeatherStore.
                KClass secondaryKey5 = Reflection.getOrCreateKotlinClass(WeatherStore.class);
                beanDefinition5.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition5.getSecondaryTypes(), secondaryKey5));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey5, null, defaultQualifier), instanceFactory5);
                return Unit.INSTANCE;
            }
            case 15:
                // Acts as a checked cast. It returns the argument itself only when it is a
                // CoroutineDispatcher and returns null otherwise, including for a null argument,
                // without throwing.
                return obj instanceof CoroutineDispatcher ? obj : null;
            case 16: {
                // Selects only rows whose install_ms is 0.
                androidx.sqlite.SQLiteStatement stmt = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM cpa_install WHERE install_ms = 0");
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before stepping, and reused for
                    // every row.
                    int columnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndex(stmt, "id");
                    int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(stmt, "package_name");
                    int columnIndex3 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(stmt, "click_ms");
                    int columnIndex4 = androidx.room.util.SQLiteStatementUtil.getColumnIndex(stmt, "install_ms");
                    list = new ArrayList<>();
                    // step advances one row and returns false after the last, so a query with no
                    // matching rows yields an empty list rather than null.
                    while (stmt.step()) {
                        long id = stmt.getLong(columnIndex);
                        String packageName = stmt.getText(columnIndex2);
                        long clickMs = stmt.getLong(columnIndex3);
                        long installMs = stmt.getLong(columnIndex4);
                        // The constructor order is id, click time, install time, package name,
                        // which differs from the column read order above. Keep both aligned if
                        // either changes.
                        list.add(new CpaInstall(id, clickMs, installMs, packageName));
                    }
                } finally {
                    // The finally block closes the statement on both normal and failing paths. If
                    // a read throws, the exception propagates and no list is returned.
                    stmt.close();
                }
                return list;
            }
            // Unboxes the Float and discards it. A null argument therefore throws
            // NullPointerException; otherwise the branch returns Unit.
            case 17:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            // Behaves exactly like case 17.
            case 18:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 19: {
                Module module = (Module) obj;
                // One CpaModuleHolder is captured by the database, DAO and API definitions, so all
                // three are built through the same object.
                CpaModuleHolder cpaModuleHolder = new CpaModuleHolder();
                DiModuleFactory definitionLambda = new DiModuleFactory(cpaModuleHolder, 11);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CpaInstallsDatabase.class),
                        null, definitionLambda, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(CpaInstallsDatabase.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey, null, defaultQualifier), instanceFactory);
                // An ActionFunction built from the shared holder and 3 produces the CpaInstallDao
                // singleton.
                ActionFunction definitionLambda2 = new ActionFunction(cpaModuleHolder, 3);
                BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CpaInstallDao.class), null,
                        definitionLambda2, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory2 = DefinitionFactory.createSingle(beanDefinition2, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory2);
                }
                KClass secondaryKey2 = Reflection.getOrCreateKotlinClass(CpaInstallDao.class);
                beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), secondaryKey2));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey2, null, defaultQualifier), instanceFactory2);
                DiModuleFactory definitionLambda3 = new DiModuleFactory(cpaModuleHolder, 12);
                BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CpaApi.class), null,
                        definitionLambda3, kind, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory3 = DefinitionFactory.createSingle(beanDefinition3, module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory3);
                }
                KClass secondaryKey3 = Reflection.getOrCreateKotlinClass(CpaApi.class);
                beanDefinition3.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition3.getSecondaryTypes(), secondaryKey3));
                module.saveMapping(BeanDefinitionKt.indexKey(secondaryKey3, null, defaultQualifier), instanceFactory3);
                DiModuleFactory definitionLambda4 = new DiModuleFactory(13);
                // WorkspaceSettings and CpaRemoteDataSource are singletons with no extra binding,
                // so each is found only by its own class.
                SingleInstanceFactory instanceFactory4 = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), 
                        Reflection.getOrCreateKotlinClass(WorkspaceSettings.class), null, definitionLambda4, kind,
                        CollectionsKt.emptyList()), module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory4);
                }
                DiModuleFactory definitionLambda5 = new DiModuleFactory(14);
                SingleInstanceFactory instanceFactory5 = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), 
                        Reflection.getOrCreateKotlinClass(CpaRemoteDataSource.class), null, definitionLambda5, kind,
                        CollectionsKt.emptyList()), module);
                if (createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory5);
                }
                DiModuleFactory definitionLambda6 = new DiModuleFactory(15);
                // The four CPA view models below are factories, so each request builds a new
                // instance and none is queued for start.
                Kind factoryKind = Kind.Factory;
                BeanDefinition beanDefinition6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                        null, definitionLambda6, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition6));
                DiModuleFactory definitionLambda7 = new DiModuleFactory(16);
                BeanDefinition beanDefinition7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TlcViewModel.class),
                        null, definitionLambda7, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition7));
                DiModuleFactory definitionLambda8 = new DiModuleFactory(17);
                BeanDefinition beanDefinition8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CpaContentViewModel.class),
                        null, definitionLambda8, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition8));
                DiModuleFactory definitionLambda9 = new DiModuleFactory(18);
                BeanDefinition beanDefinition9 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CpaInstallsViewModel.class),
                        null, definitionLambda9, factoryKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition9));
                DiModuleFactory definitionLambda10 = new DiModuleFactory(10);
                // In Koin, a TypeQualifier's value is its class's full name, so the worker
                // definition is named after CpaInstallsWorker itself.
                TypeQualifier workerKey = new TypeQualifier(Reflection.getOrCreateKotlinClass(CpaInstallsWorker.class));
                BeanDefinition beanDefinition10 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CpaInstallsWorker.class),
                        workerKey, definitionLambda10, factoryKind, CollectionsKt.emptyList());
                FactoryInstanceFactory workerFactory = new FactoryInstanceFactory(beanDefinition10);
                module.indexPrimaryType(workerFactory);
                // Binding the worker to ListenableWorker under that qualifier lets a lookup by the
                // general worker type plus the worker's class name reach this factory. The key
                // becomes
                // "androidx.work.ListenableWorker:easy.launcher.cpa.installs.CpaInstallsWorker:"
                // followed by the root scope qualifier.
                KClass workerType = Reflection.getOrCreateKotlinClass(ListenableWorker.class);
                beanDefinition10.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition10.getSecondaryTypes(), workerType));
                StringBuilder builder = new StringBuilder().append(KClassExtKt.getFullName(workerType)).append(':');
                // A null value falls back to "", which keeps the three-part key layout with an
                // empty middle.
                String typeName = workerKey.getValue();
                module.saveMapping(builder.append(typeName != null ? typeName : "").append(':').append(defaultQualifier).toString(),
                        workerFactory);
                return Unit.INSTANCE;
            }
            case 21: {
                Module module = (Module) obj;
                // The "debugAnalyticsService" qualifier separates this DebugAnalyticsService from
                // any unqualified definition of the same class.
                StringQualifier debugQualifier = new StringQualifier("debugAnalyticsService");
                DiModuleFactory definitionLambda = new DiModuleFactory(19);
                StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DebugAnalyticsService.class),
                        debugQualifier, definitionLambda, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(beanDefinition, module);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(instanceFactory);
                }
                KClass secondaryKey = Reflection.getOrCreateKotlinClass(DebugAnalyticsService.class);
                beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), secondaryKey));
                // The key is the full class name, then ":debugAnalyticsService:", then the root
                // scope qualifier, the same layout indexKey gives for this qualifier.
                module.saveMapping(KClassExtKt.getFullName(secondaryKey) + ":debugAnalyticsService:" + defaultQualifier, instanceFactory);
                return Unit.INSTANCE;
            }
            case 24: {
                Map map = (Map) obj;
                int requestCode = EetCpaOfferActivity.INITIAL_STATE;
                // Adds or overwrites the "value" entry and leaves every other entry untouched. The
                // map must accept put, or the call throws.
                map.put("value", "market");
                return Unit.INSTANCE;
            }
            case 25: {
                // Leaves the map unchanged and returns Unit.
                Map map = (Map) obj;
                int requestCode = EetCpaOfferActivity.INITIAL_STATE;
                return Unit.INSTANCE;
            }
            case 26:
                // Returns the record's value field unchanged.
                return ((NoteRecord) obj).value;
            case 27:
                // Identical to case 26.
                return ((NoteRecord) obj).value;
            case 28: {
                Context context = (Context) obj;
                // Each call creates a new EmergencySlideView for the given context; nothing is
                // cached.
                return new EmergencySlideView(context);
            }
            default:
                // The message carries the selector, so selector 20 gives "No DefinitionLambda 20".
                throw new IllegalArgumentException("No DefinitionLambda " + selector);
        }
    }
}
