/*
 * Bundles many small one-argument functions into one Function1 class and picks the behaviour from
 * the id fixed at construction. Depending on the id, invoke steps SQLite statements or reads them
 * into sets, lists or entities. Other ids register Koin singleton and factory definitions in a
 * Module, read fields of saved locations, set map style transition timings, or format and look up
 * strings. The caller must pass an argument of the type that the chosen case casts to, or invoke
 * ends in a ClassCastException. Ids that have no case, such as 3 or 5, raise an
 * IllegalArgumentException.
 */
package easy.launcher;

import android.content.Context;

import com.ralvolia.api.weather.WeatherApis;
import com.ralvolia.core.weather.database.WeatherDatabase;
import com.ralvolia.core.weather.database.dao.WeatherLocationDao;
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity;
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel;
import com.ralvolia.feature.wallpapers.util.WallpaperFetcher;
import com.mapbox.maps.extension.style.types.StyleTransition;

import easy.launcher.usage.UsageStatsPermission;
import easy.launcher.weather.WeatherMainActivity;
import easy.launcher.weather.WeatherMapActivity;
import easy.launcher.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Each instance keeps one behaviour for its whole life, because id is final and the switch reads
 * it on every call.
 */
public final class MultiLambda implements Function1 {
    /**
     * Selects the switch case in invoke; the constructor does no range check, so a bad id only
     * fails when invoke runs.
     */
    public final int id;

    public MultiLambda(int i) {
        this.id = i;
    }

    /**
     * Every exception raised by a case, checked or unchecked, goes through the catch block and is
     * rethrown unchanged by sneakyThrow, so callers see the original throwable and not a wrapper.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 1:
                    // Case 1 advances the statement by one row and returns, boxed, whether a row
                    // was available.
                    return Boolean.valueOf(((androidx.sqlite.SQLiteStatement) obj).step());
                case 2:
                    androidx.sqlite.SQLiteStatement sqlStatement = (androidx.sqlite.SQLiteStatement) obj;
                    // Case 2 drains the statement and collects the first column of every row as an
                    // int. The cast truncates longs outside the int range, and repeated values
                    // collapse into one entry, so rows 3, 3, 7 give the set {3, 7}.
                    Set createSetBuilder = SetsKt.createSetBuilder();
                    while (sqlStatement.step()) {
                        createSetBuilder.add(Integer.valueOf((int) sqlStatement.getLong(0)));
                    }
                    return SetsKt.build(createSetBuilder);
                case 4:
                    Pair pair = (Pair) obj;
                    // Case 4 formats a key and value pair: ("limit", 4) gives limit=4, and a null
                    // second component gives the key alone.
                    String str = (String) pair.component1();
                    Object component2 = pair.component2();
                    return component2 != null ? str + '=' + component2 : str;
                case 6:
                    // Case 6 registers WallpaperApi and WallpaperFetcher as singletons and
                    // WallpapersViewModel as a factory.
                    Module definitionRegistry = (Module) obj;
                    // The AppModuleFactory built with 6 becomes the creating function of the
                    // WallpaperApi definition; ids 7 and 8 below do the same for WallpaperFetcher
                    // and WallpapersViewModel.
                    AppModuleFactory appModuleFactory = new AppModuleFactory(6);
                    // Every definition in this case uses the root scope qualifier, and the same
                    // qualifier is part of each lookup key saved below.
                    StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Singleton;
                    BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, appModuleFactory, kind, CollectionsKt.emptyList());
                    SingleInstanceFactory instance = DefinitionFactory.createSingle(beanDefinition, definitionRegistry);
                    // If the module was declared to create its instances at start, each singleton
                    // is queued for eager creation; otherwise it is built on the first request.
                    boolean eager = definitionRegistry.get_createdAtStart();
                    if (eager) {
                        definitionRegistry.prepareForCreationAtStart(instance);
                    }
                    KClass coreSettingsType = Reflection.getOrCreateKotlinClass(WallpaperApi.class);
                    // Adds the class to the definition's secondary types, then saves the instance
                    // factory under a key made from that class, no name qualifier and the root
                    // scope, so a lookup by this type resolves to this singleton.
                    beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), coreSettingsType));
                    definitionRegistry.saveMapping(BeanDefinitionKt.indexKey(coreSettingsType, null, qualifier), instance);
                    AppModuleFactory appModuleFactory2 = new AppModuleFactory(7);
                    // The WallpaperFetcher singleton goes through the same steps with factory 7
                    // and the same eager flag.
                    BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpaperFetcher.class), null, appModuleFactory2, kind, CollectionsKt.emptyList());
                    SingleInstanceFactory instance2 = DefinitionFactory.createSingle(beanDefinition2, definitionRegistry);
                    if (eager) {
                        definitionRegistry.prepareForCreationAtStart(instance2);
                    }
                    KClass wallpaperHelperType = Reflection.getOrCreateKotlinClass(WallpaperFetcher.class);
                    beanDefinition2.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition2.getSecondaryTypes(), wallpaperHelperType));
                    definitionRegistry.saveMapping(BeanDefinitionKt.indexKey(wallpaperHelperType, null, qualifier), instance2);
                    // Kind.Factory gives a new WallpapersViewModel for each request, so it is
                    // declared without a saved singleton mapping.
                    BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WallpapersViewModel.class), null, new AppModuleFactory(8), Kind.Factory, CollectionsKt.emptyList());
                    // indexPrimaryType registers the factory under its primary type only, so no
                    // secondary type list is changed here.
                    definitionRegistry.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                    // Returns Unit because this case works only through its changes to the module.
                    return Unit.INSTANCE;
                case 7:
                    // Case 7 maps every row of the location table to a SavedLocation, resolving
                    // each column index by name once before the loop.
                    androidx.sqlite.SQLiteStatement prepare2 = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM location");
                    try {
                        // getColumnIndexOrThrow throws when a named column is missing, and the
                        // finally block still closes the statement in that case.
                        int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "id");
                        int columnIndex3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "latitude");
                        int columnIndex4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "longitude");
                        int columnIndex5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "city");
                        int columnIndex6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "state");
                        int columnIndex7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "country");
                        ArrayList arrayList = new ArrayList();
                        while (prepare2.step()) {
                            // Values are read through indexes resolved by name, so a different
                            // column order in the table does not change the mapping.
                            arrayList.add(new SavedLocation(prepare2.getLong(columnIndex2), prepare2.getDouble(columnIndex3), prepare2.getDouble(columnIndex4), prepare2.getText(columnIndex5), prepare2.getText(columnIndex6), prepare2.getText(columnIndex7)));
                        }
                        // An empty table gives an empty list, never null; the finally block closes
                        // the statement after the list is built.
                        return arrayList;
                    } finally {
                        prepare2.close();
                    }
                case 8:
                    // Case 8 returns only the most recently updated weather_location row, or null
                    // when the table is empty.
                    androidx.sqlite.SQLiteStatement prepare3 = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 1");
                    try {
                        int columnIndex8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "id");
                        int columnIndex9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "name");
                        int columnIndex10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "state");
                        int columnIndex11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "country");
                        int columnIndex12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "lat");
                        int columnIndex13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "lon");
                        int columnIndex14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "rank");
                        int columnIndex15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "last_fetch");
                        int columnIndex16 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "last_updated");
                        // Only one row is read, since the LIMIT 1 query cannot return more.
                        if (prepare3.step()) {
                            String text = prepare3.getText(columnIndex8);
                            String text2 = prepare3.getText(columnIndex9);
                            // state and country are read only when they are not NULL, so those
                            // fields can be null; the other text columns are read directly.
                            String state = prepare3.isNull(columnIndex10) ? null : prepare3.getText(columnIndex10);
                            String country = null;
                            if (!prepare3.isNull(columnIndex11)) {
                                country = prepare3.getText(columnIndex11);
                            }
                            // The constructor arguments follow the column order id, name, state,
                            // country, lat, lon, rank, last_fetch, last_updated.
                            return new WeatherLocationEntity(text, text2, state, country, prepare3.getDouble(columnIndex12), prepare3.getDouble(columnIndex13), prepare3.getText(columnIndex14), prepare3.getLong(columnIndex15), prepare3.getLong(columnIndex16));
                        }
                        return null;
                    } finally {
                        prepare3.close();
                    }
                case 9:
                    // Case 9 returns up to the four newest weather_location rows, newest first; a
                    // table with fewer rows gives a shorter list.
                    androidx.sqlite.SQLiteStatement prepare4 = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 4");
                    try {
                        int columnIndex17 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "id");
                        int columnIndex18 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "name");
                        int columnIndex19 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "state");
                        int columnIndex20 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "country");
                        int columnIndex21 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "lat");
                        int columnIndex22 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "lon");
                        int columnIndex23 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "rank");
                        int columnIndex24 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "last_fetch");
                        int columnIndex25 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "last_updated");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare4.step()) {
                            // Rows are mapped as in case 8, with the same NULL checks on state and
                            // country.
                            arrayList2.add(new WeatherLocationEntity(prepare4.getText(columnIndex17), prepare4.getText(columnIndex18), prepare4.isNull(columnIndex19) ? null : prepare4.getText(columnIndex19), prepare4.isNull(columnIndex20) ? null : prepare4.getText(columnIndex20), prepare4.getDouble(columnIndex21), prepare4.getDouble(columnIndex22), prepare4.getText(columnIndex23), prepare4.getLong(columnIndex24), prepare4.getLong(columnIndex25)));
                        }
                        return arrayList2;
                    } finally {
                        prepare4.close();
                    }
                case 10:
                    // Case 10 runs the same query without a limit and returns every row, newest
                    // first.
                    androidx.sqlite.SQLiteStatement prepare5 = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM weather_location ORDER BY last_updated DESC");
                    try {
                        int columnIndex26 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "id");
                        int columnIndex27 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "name");
                        int columnIndex28 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "state");
                        int columnIndex29 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "country");
                        int columnIndex30 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "lat");
                        int columnIndex31 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "lon");
                        int columnIndex32 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "rank");
                        int columnIndex33 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "last_fetch");
                        int columnIndex34 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare5, "last_updated");
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare5.step()) {
                            arrayList3.add(new WeatherLocationEntity(prepare5.getText(columnIndex26), prepare5.getText(columnIndex27), prepare5.isNull(columnIndex28) ? null : prepare5.getText(columnIndex28), prepare5.isNull(columnIndex29) ? null : prepare5.getText(columnIndex29), prepare5.getDouble(columnIndex30), prepare5.getDouble(columnIndex31), prepare5.getText(columnIndex32), prepare5.getLong(columnIndex33), prepare5.getLong(columnIndex34)));
                        }
                        return arrayList3;
                    } finally {
                        prepare5.close();
                    }
                case 11:
                    Module definitionRegistry2 = (Module) obj;
                    // Case 11 builds one ItemSpacing and hands it to both factories, so the
                    // database and DAO definitions share that object.
                    ItemSpacing itemSpacing = new ItemSpacing(18);
                    // Factory ids 9 and 10 create the WeatherDatabase and the WeatherLocationDao.
                    AppModuleFactory appModuleFactory3 = new AppModuleFactory(itemSpacing, 9);
                    StringQualifier qualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind2 = Kind.Singleton;
                    BeanDefinition beanDefinition4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherDatabase.class), null, appModuleFactory3, kind2, CollectionsKt.emptyList());
                    SingleInstanceFactory instance3 = DefinitionFactory.createSingle(beanDefinition4, definitionRegistry2);
                    // As in case 6, eager creation follows the module's createdAtStart flag.
                    boolean eager2 = definitionRegistry2.get_createdAtStart();
                    if (eager2) {
                        definitionRegistry2.prepareForCreationAtStart(instance3);
                    }
                    KClass weatherDatabaseType = Reflection.getOrCreateKotlinClass(WeatherDatabase.class);
                    beanDefinition4.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition4.getSecondaryTypes(), weatherDatabaseType));
                    // Each singleton is indexed under its own class with no name qualifier, so one
                    // of each can be resolved from the root scope.
                    definitionRegistry2.saveMapping(BeanDefinitionKt.indexKey(weatherDatabaseType, null, qualifier2), instance3);
                    AppModuleFactory appModuleFactory4 = new AppModuleFactory(itemSpacing, 10);
                    BeanDefinition beanDefinition5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherLocationDao.class), null, appModuleFactory4, kind2, CollectionsKt.emptyList());
                    SingleInstanceFactory instance4 = DefinitionFactory.createSingle(beanDefinition5, definitionRegistry2);
                    if (eager2) {
                        definitionRegistry2.prepareForCreationAtStart(instance4);
                    }
                    KClass weatherLocationDaoType = Reflection.getOrCreateKotlinClass(WeatherLocationDao.class);
                    beanDefinition5.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition5.getSecondaryTypes(), weatherLocationDaoType));
                    definitionRegistry2.saveMapping(BeanDefinitionKt.indexKey(weatherLocationDaoType, null, qualifier2), instance4);
                    return Unit.INSTANCE;
                case 12:
                    int i = WeatherMainActivity.MAIN_CODE;
                    // Cases 12 to 14 return one text field of a SavedLocation: city, state or
                    // country.
                    return ((SavedLocation) obj).city;
                case 13:
                    int i2 = WeatherMainActivity.MAIN_CODE;
                    return ((SavedLocation) obj).state;
                case 14:
                    int i3 = WeatherMainActivity.MAIN_CODE;
                    return ((SavedLocation) obj).country;
                case 15:
                    int i4 = WeatherMapActivity.MAP_CODE;
                    // Case 15 passes the location's state through WeatherIconUtils.formatState and
                    // returns the result.
                    return WeatherIconUtils.formatState(((SavedLocation) obj).state);
                case 16:
                    int i5 = WeatherMapActivity.MAP_CODE;
                    // Case 16 builds a map marker for the given location.
                    return WeatherMarkerFactory.createMarker((SavedLocation) obj);
                case 17:
                    // Cases 17 and 18 set a style transition with no delay, with durations of 400
                    // and 200. The builder is changed in place and Unit is returned.
                    StyleTransition.Builder builder = (StyleTransition.Builder) obj;
                    int i6 = WeatherMapActivity.MAP_CODE;
                    builder.delay(0);
                    builder.duration(400);
                    return Unit.INSTANCE;
                case 18:
                    StyleTransition.Builder builder2 = (StyleTransition.Builder) obj;
                    int i7 = WeatherMapActivity.MAP_CODE;
                    builder2.delay(0);
                    builder2.duration(200);
                    return Unit.INSTANCE;
                case 19:
                    Module definitionRegistry3 = (Module) obj;
                    // Case 19 shares one ApiFactory across three singleton factories, ids 12, 13
                    // and 14, for WeatherApis, the launcher's own WeatherDatabase and
                    // WeatherSettings.
                    ApiFactory apiFactory = new ApiFactory();
                    AppModuleFactory appModuleFactory5 = new AppModuleFactory(apiFactory, 12);
                    StringQualifier qualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind3 = Kind.Singleton;
                    BeanDefinition beanDefinition6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherApis.class), null, appModuleFactory5, kind3, CollectionsKt.emptyList());
                    SingleInstanceFactory instance5 = DefinitionFactory.createSingle(beanDefinition6, definitionRegistry3);
                    boolean eager3 = definitionRegistry3.get_createdAtStart();
                    if (eager3) {
                        definitionRegistry3.prepareForCreationAtStart(instance5);
                    }
                    KClass weatherApisType = Reflection.getOrCreateKotlinClass(WeatherApis.class);
                    // Each of the three definitions is indexed under its own class in the root
                    // scope, with the same steps as case 6.
                    beanDefinition6.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition6.getSecondaryTypes(), weatherApisType));
                    definitionRegistry3.saveMapping(BeanDefinitionKt.indexKey(weatherApisType, null, qualifier3), instance5);
                    AppModuleFactory appModuleFactory6 = new AppModuleFactory(apiFactory, 13);
                    // This WeatherDatabase is the easy.launcher.data.weather class, which differs
                    // from the one registered in case 11, so the two index keys are distinct.
                    BeanDefinition beanDefinition7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDatabase.class), null, appModuleFactory6, kind3, CollectionsKt.emptyList());
                    SingleInstanceFactory instance6 = DefinitionFactory.createSingle(beanDefinition7, definitionRegistry3);
                    if (eager3) {
                        definitionRegistry3.prepareForCreationAtStart(instance6);
                    }
                    KClass launcherWeatherDatabaseType = Reflection.getOrCreateKotlinClass(easy.launcher.data.weather.WeatherDatabase.class);
                    beanDefinition7.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition7.getSecondaryTypes(), launcherWeatherDatabaseType));
                    definitionRegistry3.saveMapping(BeanDefinitionKt.indexKey(launcherWeatherDatabaseType, null, qualifier3), instance6);
                    AppModuleFactory appModuleFactory7 = new AppModuleFactory(apiFactory, 14);
                    BeanDefinition beanDefinition8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WeatherSettings.class), null, appModuleFactory7, kind3, CollectionsKt.emptyList());
                    SingleInstanceFactory instance7 = DefinitionFactory.createSingle(beanDefinition8, definitionRegistry3);
                    if (eager3) {
                        definitionRegistry3.prepareForCreationAtStart(instance7);
                    }
                    KClass weatherSettingsType = Reflection.getOrCreateKotlinClass(WeatherSettings.class);
                    beanDefinition8.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition8.getSecondaryTypes(), weatherSettingsType));
                    definitionRegistry3.saveMapping(BeanDefinitionKt.indexKey(weatherSettingsType, null, qualifier3), instance7);
                    return Unit.INSTANCE;
                case 20:
                    // Cases 20 and 21 both return the argument's toString and throw a
                    // NullPointerException on null.
                    return obj.toString();
                case 21:
                    return obj.toString();
                case 22:
                    String str2 = (String) obj;
                    // Case 22 looks the string up in stateAbbreviations and returns the mapped
                    // value, or the input itself when the map has no entry.
                    CharSequence str3 = (CharSequence) WeatherIconUtils.stateAbbreviations.get(str2);
                    return str3 != null ? str3 : str2;
                case 23:
                    String str4 = (String) obj;
                    // Case 23 does the same lookup in stateNames, also falling back to the input.
                    CharSequence str5 = (CharSequence) WeatherIconUtils.stateNames.get(str4);
                    return str5 != null ? str5 : str4;
                case 24:
                    // Case 24 ignores its argument and returns Unit, so it acts as a no-op
                    // callback.
                    return Unit.INSTANCE;
                default:
                    // The message carries the unknown id, for example No MultiLambda 3.
                    throw new IllegalArgumentException("No MultiLambda " + this.id);
            }
        } catch (Throwable e) {
            // sneakyThrow throws before it returns, so this throw only gives the branch a
            // statement that Java accepts as ending it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (e.g. from AutoCloseable.close) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, with
        // no wrapping.
        throw (T) thrown;
    }
}
