/*
 * Packs many unrelated one-argument callbacks into one function type and picks the body by the
 * dispatchId fixed at construction. Each branch casts receiver and p1 to the types it needs. A
 * caller builds one instance per use, for example DispatchFunction(updateHandler, 3), and passes
 * it wherever a (Any?) -> Any? is expected. receiver holds the state the callback closes over, and
 * p1 is the value the callback is invoked with. The branches cover collection and map string
 * helpers, parsing a library JSON entry, in-app updates, paged news lists, screen state updates,
 * launcher resume checks and, as the fallback, Koin setup.
 */
package easy.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageItemInfo
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import com.ralvolia.core.iap.di.CoreIapModule
import com.ralvolia.feature.notes.ui.EetNoteEditActivity
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity
import easy.launcher.cpa.ui.fragment.explore.ExploreFragment
import easy.launcher.data.mru.MruViewModel
import easy.launcher.iau.AppUpdateException
import easy.launcher.magnify.CameraMagActivity
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.news.ui.EetNewsSettingsActivity
import easy.launcher.news.ui.NewsListViewModel
import easy.launcher.settings.widget.HotseatShortcutView
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.ReceiveChannel
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture

// One function object that runs one of several callbacks, chosen by dispatchId.
class DispatchFunction(val receiver: Any?, val dispatchId: Int) : (Any?) -> Any? {
    /**
     * Returns the branch's value, which is Unit for the side-effect branches. An id with no branch
     * runs the Koin setup, so every cast is unchecked and a wrong receiver or p1 type fails with
     * ClassCastException only when invoked.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            // The identity check prints a placeholder instead of recursing when a collection
            // contains itself. A null element prints "null", because Kotlin's toString on a
            // nullable value handles null.
            0 -> if (p1 === receiver) "(this Collection)" else p1.toString()
            // Applies the same self-reference guard to key and value separately. For example, an
            // entry whose key is 1 and whose value is the map itself renders as "1=(this Map)".
            1 -> (p1 as Map.Entry<*, *>).let { (if (it.key === receiver) "(this Map)" else it.key.toString()) + "=" + (if (it.value === receiver) "(this Map)" else it.value.toString()) }
            2 -> {
                // Builds one Library from a JSON entry. receiver is the map from license id to
                // License that was parsed before this entry.
                val json = p1 as JSONObject
                val licenseIds = json.optJSONArray("licenses")
                // A license id missing from the receiver map leaves a null slot here, and
                // filterNotNull drops it below, so an unknown id is skipped rather than failing
                // the entry.
                val licenses: List<License?> = if (licenseIds == null) {
                    emptyList()
                } else {
                    val list = ArrayList<License?>()
                    for (index in 0 until licenseIds.length()) {
                        val id = licenseIds.getString(index)
                        list.add((receiver as LinkedHashMap<String, License>)[id])
                    }
                    list
                }
                // Collecting into a HashSet removes duplicates when the same license id is listed
                // twice.
                val licenseSet = licenses.filterNotNull().toHashSet()
                val developerArray = json.optJSONArray("developers")
                val developers: List<Developer> = if (developerArray != null) {
                    val list = ArrayList<Developer>()
                    for (index in 0 until developerArray.length()) {
                        val developer = developerArray.getJSONObject(index)
                        // optString returns an empty string for a missing name or URL, so an
                        // incomplete developer entry is still accepted.
                        list.add(Developer(developer.optString("name"), developer.optString("organisationUrl")))
                    }
                    list
                } else {
                    emptyList()
                }
                val organizationJson = json.optJSONObject("organization")
                val organization = if (organizationJson != null) {
                    // Here the name is read with getString, so an organization object without
                    // "name" throws JSONException and the whole entry fails.
                    Organization(organizationJson.getString("name"), organizationJson.optString("url"))
                } else {
                    null
                }
                val scmJson = json.optJSONObject("scm")
                var scm: Scm? = null
                if (scmJson != null) {
                    scm = Scm(
                        scmJson.optString("connection"),
                        scmJson.optString("developerConnection"),
                        scmJson.optString("url")
                    )
                }
                val fundingArray = json.optJSONArray("funding")
                val fundings: List<Funding> = if (fundingArray == null) {
                    emptyList()
                } else {
                    val list = ArrayList<Funding>()
                    for (index in 0 until fundingArray.length()) {
                        val funding = fundingArray.getJSONObject(index)
                        // Both "platform" and "url" are read with getString and are required for
                        // each funding entry; a missing one throws JSONException.
                        list.add(Funding(funding.getString("platform"), funding.getString("url")))
                    }
                    list
                }
                val fundingSet = fundings.toSet()
                // uniqueId is required, and it is also the display name when "name" is absent.
                val uniqueId = json.getString("uniqueId")
                Library(
                    uniqueId,
                    json.optString("artifactVersion"),
                    json.optString("name", uniqueId),
                    json.optString("description"),
                    json.optString("website"),
                    developers.toImmutableList(),
                    organization,
                    scm,
                    licenseSet.toImmutableSet(),
                    fundingSet.toImmutableSet(),
                    json.optString("tag")
                )
            }
            3 -> {
                // Starts the update flow when availability equals 3. Otherwise, when the install
                // status equals 11, it hands off to the handler's completeUpdate.
                val info = p1 as AppUpdateInfo
                val handler = receiver as AppUpdateHandler
                if (info.updateAvailability() == 3) {
                    // runCatching keeps a failure to start the flow from escaping this success
                    // listener. The throwable is wrapped in AppUpdateException and sent to
                    // analytics instead.
                    val error = runCatching {
                        handler.appUpdateManager.value.startUpdateFlowForResult(
                            info,
                            handler.updateResultLauncher,
                            AppUpdateOptions.newBuilder(1).build()
                        )
                    }.exceptionOrNull()
                    if (error != null) {
                        AnalyticsLogger.logException(AppUpdateException(error))
                    }
                } else if (info.installStatus() == 11) {
                    handler.completeUpdate()
                }
                Unit
            }
            // Disposes the handle held as receiver and ignores p1. A null receiver does nothing.
            4 -> {
                (receiver as DisposableHandle?)?.dispose()
                Unit
            }
            // Passes p1 as the new index, and that index may be null.
            5 -> BarcodeViewModel.onIndexChanged(receiver as BarcodeViewModel, p1 as Int?)
            // Cancels the channel when its consumer ends. A CancellationException from p1 is
            // passed on as is, any other throwable becomes the cause of a new one, and a null p1
            // cancels with no cause.
            6 -> (receiver as ReceiveChannel<*>).cancel((p1 as Throwable?)?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
            8 -> {
                // Keeps the zoom slider in step with the camera's zoom ratio. A null zoom state
                // does nothing.
                val zoomState = p1 as androidx.camera.core.ZoomState?
                if (zoomState != null) {
                    val zoomRatio = zoomState.zoomRatio
                    val activity = receiver as CameraMagActivity
                    // Stops quietly when either the binding or the slider is null.
                    val binding = activity.binding ?: return Unit
                    val slider = binding.zoomSlider ?: return Unit
                    // The rounded ratio is clamped into valueFrom..valueTo. For example, 12.0 on a
                    // slider running from 1 to 8 becomes 8.0.
                    val value = MathUtils.roundTo(zoomRatio, 2).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
                    // The listeners are removed before the value is set and added back after it,
                    // so this programmatic change does not reach zoomChangeListener as though the
                    // user had moved the slider.
                    slider.clearOnChangeListeners()
                    slider.value = value
                    slider.addOnChangeListener(activity.zoomChangeListener)
                }
                Unit
            }
            9 -> {
                val topics = p1 as List<String>
                val viewModel = receiver as ContentViewModel
                // The api's own topics come first, then the received ones, and each is wrapped as
                // a NewsTopicId. For example, api topics [a] and p1 [b, a] give [a, b, a], because
                // duplicates are kept.
                val topicIds = ((viewModel.api as TopicsApi).topics + topics).map { topicId ->
                    NewsTopicId(topicId)
                }
                val selectedTopic = viewModel.selectedTopic
                // The current selection stays only if it is still among the topics. Otherwise the
                // first topic is selected, or null when the combined list is empty.
                if (selectedTopic.value == null || !topicIds.contains(selectedTopic.value)) {
                    selectedTopic.value = topicIds.firstOrNull()
                }
                topicIds
            }
            // Runs the Callable synchronously, returns its result and ignores p1.
            11 -> (receiver as Callable<*>).call()
            12 -> {
                // Fills analytics params from the error held as receiver: the innermost cause's
                // message and a location string.
                val params = p1 as MutableMap<String, String>
                var error = receiver as Throwable?
                var rootCause = error
                // Follows the cause chain to its end. For A caused by B caused by C, rootCause
                // ends at C. A null receiver stays null and gives an empty error_message.
                while (true) {
                    rootCause = rootCause?.cause ?: break
                }
                params["error_message"] = rootCause?.message ?: ""
                // Walks the same chain again, so error also ends at the innermost cause, and the
                // location below comes from that throwable.
                while (true) {
                    error = error?.cause ?: break
                }
                val stackTraceElements = error?.stackTrace
                val className = when {
                    error != null && stackTraceElements != null && stackTraceElements.isNotEmpty() -> {
                        val element = error.stackTrace[0]
                        "${element.className.substringAfterLast('.')}:${element.methodName}:${element.lineNumber}"
                    }
                    error != null -> {
                        error.javaClass.name
                    }
                    else -> {
                        ""
                    }
                }
                params["class_name"] = className
                Unit
            }
            14 -> {
                // The paging key pairs the requested page index with the activity's region code.
                val page = p1 as Int
                val region = RegionUtils.getRegionCode(receiver as EetNewsListActivity)
                RegionPageKey(page, region)
            }
            15 -> {
                // Appends each loaded page to the items already published and returns the same
                // kind of state wrapped around the combined list.
                val state = p1 as ResultState<*>
                val viewModel = receiver as NewsListViewModel
                // A list that has not been published yet counts as empty, so the first page
                // becomes the whole list.
                val current = viewModel.items.current() as List<Any?>? ?: emptyList()
                val loaded = when (state) {
                    is LoadingState -> state.data
                    is SuccessState -> state.data
                    else -> null
                } as List<Any?>?
                val items = viewModel.items as StatePublisher<List<Any?>>
                // Publishing happens before the return value is built, because each returned state
                // is read from items.current(). For example, 20 current items plus a 10-item page
                // give 30.
                items.publish(current + (loaded ?: emptyList()))
                // An ErrorState also carries the merged list, so items loaded earlier stay in the
                // returned state alongside the error.
                when (state) {
                    is LoadingState -> LoadingState(items.current() as List<Any?>? ?: emptyList())
                    is SuccessState -> SuccessState(items.current() as List<Any?>? ?: emptyList())
                    is ErrorState -> {
                        val error = state.error
                        ErrorState(items.current() as List<Any?>? ?: emptyList(), error)
                    }
                }
            }
            16 -> {
                // Adds two entries to the settings list: a fixed sources header, and the
                // hidden-sources section whose content is bound to this activity.
                val lazyColumn = p1 as LazyListScope
                lazyColumn.item("news_pref_cat_news_sources", content = NewsSettingsComposables.sourcesHeader)
                val activity = receiver as EetNewsSettingsActivity
                val content = NewsSettingsContent(activity, 0)
                ComposableBridge.item(
                    lazyColumn,
                    "news_pref_hidden_sources",
                    composableLambdaInstance(1765544944, true, content) as Function3<*, *, *, *>
                )
                Unit
            }
            17 -> {
                val page = p1 as Int
                // A null source, or a source without region info, gives an empty region code in
                // the key.
                val region = (receiver as NewsSource?)?.regionInfo?.code ?: ""
                RegionPageKey(page, region)
            }
            18 -> {
                // Follows the same append-and-rewrap flow as the news items branch, applied to the
                // sources list.
                val state = p1 as ResultState<*>
                val viewModel = receiver as NewsSourcesViewModel
                val current = viewModel.sources.current() as List<Any?>? ?: emptyList()
                val loaded = when (state) {
                    is LoadingState -> state.data
                    is SuccessState -> state.data
                    else -> null
                } as List<Any?>?
                val sources = viewModel.sources as StatePublisher<List<Any?>>
                sources.publish(current + (loaded ?: emptyList()))
                when (state) {
                    is LoadingState -> LoadingState(sources.current() as List<Any?>? ?: emptyList())
                    is SuccessState -> SuccessState(sources.current() as List<Any?>? ?: emptyList())
                    is ErrorState -> {
                        val error = state.error
                        // The error case passes sources.current() as is, so before the first
                        // publish its data can be null.
                        ErrorState(sources.current(), error)
                    }
                }
            }
            // Requests focus on the captured FocusRequester and ignores p1.
            19 -> {
                (receiver as FocusRequester).requestFocus()
                Unit
            }
            20 -> {
                // Opens the note editor for the clicked note. A null note still starts the editor,
                // with a null note_id extra.
                val note = p1 as NoteRecord?
                val context: Context = receiver as EetNotesListActivity
                val intent = Intent(context, EetNoteEditActivity::class.java)
                context.startActivity(intent.putExtra("note_id", note?.id))
                Unit
            }
            21 -> {
                val loadState = p1 as ResultState<*>
                // The loading view is visible only while loading. A success submits the explore
                // and sample sections, and an error is logged and shown as a toast.
                Timber.d("getExploreUiState: loadState=$loadState")
                val fragment = receiver as ExploreFragment
                fragment.binding?.loadingView?.visibility = if (loadState is LoadingState) View.VISIBLE else View.GONE

                if (loadState is SuccessState) {
                    val content = loadState.data as ExploreContent
                    fragment.submitSections(content.explore, content.samples)
                } else if (loadState is ErrorState) {
                    val error = loadState.error
                    Timber.e(error, "getExploreUiState: " + error.message)
                    PermissionChecker.showToast(fragment.requireActivity(), R.string.toast_an_error_occurred)
                }
                Unit
            }
            // Completes the future with Unit when p1 is null, and otherwise completes it
            // exceptionally with that throwable. The branch returns the Boolean from complete or
            // completeExceptionally.
            22 -> (p1 as Throwable?).let { if (it == null) (receiver as CompletableFuture<Unit>).complete(Unit) else (receiver as CompletableFuture<*>).completeExceptionally(it) }
            23 -> {
                val apps = p1 as List<*>
                val activity = receiver as HiddenAppsActivity
                // The list is submitted first, and then adapter.items drives the FAB and the empty
                // view, so both follow the new count. With zero items the FAB hides and the empty
                // view shows.
                activity.adapter.submitItems(apps)
                val adapter = activity.adapter
                val fab = activity.binding?.fab
                if (fab != null) {
                    if (adapter.items.size == 0) {
                        fab.hide()
                    } else {
                        fab.show()
                    }
                }
                activity.binding?.emptyView?.visibility = if (adapter.items.size == 0) View.VISIBLE else View.GONE
                // Recreates the options menu after the list changes.
                activity.invalidateOptionsMenu()
                Unit
            }
            24 -> {
                val pair = p1 as Pair<*, *>
                // p1 pairs the installed-apps load state with the current hidden-app entries.
                val state = pair.first as ResultState<*>
                val activity = receiver as HiddenAppsSelectActivity
                if (state is SuccessState) {
                    activity.binding?.progressView?.visibility = View.GONE
                    val apps = state.data as List<InstalledApp>
                    // Leaves out apps whose package is already among the hidden entries, so only
                    // apps not yet hidden can be selected. Matching is by package name, so every
                    // activity of a hidden package is excluded.
                    val hiddenPackages = (pair.second as Iterable<HiddenAppEntry>).map { entry ->
                        entry.app.packageName
                    }
                    val selectableApps = apps.mapNotNull { app ->
                        if (!hiddenPackages.contains(app.activityInfo.componentName.packageName)) {
                            SelectableAppItem(app)
                        } else {
                            null
                        }
                    }
                    activity.adapter.submitItems(selectableApps)
                } else if (state is ErrorState) {
                    // An error hides the progress view, shows a toast and closes the screen.
                    activity.binding?.progressView?.visibility = View.GONE
                    PermissionChecker.showToast(activity, R.string.toast_an_error_occurred)
                    activity.finish()
                } else {
                    // Any state other than success or error shows the progress view.
                    activity.binding?.progressView?.visibility = View.VISIBLE
                }
                Unit
            }
            25 -> {
                // Fills the shortcut view with the activity's icon and label, both loaded through
                // the view context's PackageManager.
                val info: PackageItemInfo = p1 as ActivityInfo
                val view = receiver as HotseatShortcutView
                view.setBadgeIcon(info.loadIcon(view.context.packageManager))
                view.setValueText(info.loadLabel(view.context.packageManager))
                Unit
            }
            27 -> {
                // Runs when the ready flag arrives; false does nothing.
                val isReady = p1 as Boolean
                if (isReady) {
                    Timber.d("onResume: bindComplete")
                    val launcher = receiver as Launcher
                    (launcher.viewModel.value as MruViewModel).recents.bindTo(launcher)
                    if (launcher.isFinishing) {
                        Timber.d("onResume: activity is finishing")
                        return Unit
                    }

                    // Check default home
                    if (!launcher.requestingHomeRole &&
                        DefaultLauncherChecker.getDefaultLauncherPackage(launcher) != launcher.packageName
                    ) {
                        // Asks for the home role only when no request is pending and this app is
                        // not the default launcher. A true result suppresses the spotlight, review
                        // prompt and update check below on this pass.
                        launcher.requestingHomeRole = launcher.requestHomeRole()
                        Timber.d("onResume: requestingHomeRole " + launcher.requestingHomeRole)
                    } else {
                        // Clears the flag when a request was already pending or the app is already
                        // the default, so the steps below run on this pass.
                        launcher.requestingHomeRole = false
                    }

                    // Show home spotlight if no home role request is pending and it was not shown yet
                    if (!launcher.requestingHomeRole) {
                        // The spotlight flag is read from the "spotlight" preferences under key
                        // "launcher"; nothing in this file writes it.
                        val hasShownLauncherSpotlight =
                            launcher.getSharedPreferences("spotlight", Context.MODE_PRIVATE)
                                .getBoolean("launcher", false)
                        if (!hasShownLauncherSpotlight) {
                            Timber.d("onResume: showLauncherSpotlight")
                            // At most one of three actions runs per resume, in order of priority:
                            // the spotlight, posted on the root view after 400 ms; then the review
                            // prompt; then the update check.
                            launcher.binding.root.postDelayed(LauncherTask(launcher, 25), 400L)
                        } else if (launcher.intent?.getBooleanExtra("prompt_review", false) == true) {
                            // The extra is removed before the prompt is shown, so a later resume
                            // with the same intent does not prompt again.
                            launcher.intent?.removeExtra("prompt_review")
                            launcher.reviewPrompt.show()
                        } else {
                            val updateHandler = launcher.updateHandler
                            // The update check's success listener is branch 3 of this class, with
                            // the update handler as receiver.
                            val appUpdateInfoTask: Task<AppUpdateInfo> = updateHandler.appUpdateManager.value.appUpdateInfo
                            appUpdateInfoTask.addOnSuccessListener(
                                SuccessListenerAdapter(DispatchFunction(updateHandler, 3), 6)
                            )
                        }
                    }
                    Timber.d("onResume: done")
                }
                Unit
            }
            else -> {
                // Any unlisted dispatchId lands here and requires a KoinApplication as p1.
                val koinApp = p1 as KoinApplication
                koinApp.androidContext(receiver as LauncherApplication)
                val coreModule = module(false) { LauncherModuleBlock(13)(this) }
                // Built by hand instead of with the module DSL. A singleton for LauncherComponent
                // is declared in the root scope, and it is prepared for eager creation only when
                // the module was constructed with createdAtStart true.
                val componentModule = Module(false)
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                val componentFactory = DefinitionFactory.createSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LauncherComponent::class, null, SingletonFactory(10), Kind.Singleton, emptyList()),
                    componentModule
                )
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                @OptIn(KoinInternalApi::class)
                if (componentModule._createdAtStart) {
                    componentModule.prepareForCreationAtStart(componentFactory)
                }
                // Created with createdAtStart true, so Koin builds this module's singletons
                // eagerly when the modules load.
                val eagerFeatureModule = module(true) { DefinitionLambda(5)(this) }
                val featureModuleSix = module(false) { DefinitionLambda(6)(this) }
                val featureModuleSeven = module(false) { DefinitionLambda(7)(this) }
                val emptyModule = Module(false)
                val supportModule = Module(false)
                // Registers SupportComponent the same way LauncherComponent is registered above,
                // in its own module.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                val supportFactory = DefinitionFactory.createSingle(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportComponent::class, null, SingletonFactory(19), Kind.Singleton, emptyList()),
                    supportModule
                )
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                @OptIn(KoinInternalApi::class)
                if (supportModule._createdAtStart) {
                    supportModule.prepareForCreationAtStart(supportFactory)
                }
                CoreIapModule()
                val modules = listOf(
                    coreModule,
                    componentModule,
                    eagerFeatureModule,
                    featureModuleSix,
                    featureModuleSeven,
                    emptyModule,
                    supportModule,
                    module(false) { DefinitionLambda(9)(this) },
                    module(false) { DefinitionLambda(10)(this) },
                    module(false) { DefinitionLambda(11)(this) },
                    module(false) { DefinitionLambda(12)(this) },
                    module(false) { DefinitionLambda(14)(this) },
                    module(false) { ContentModuleBlock(0)(this) },
                    module(false) { ContentModuleBlock(2)(this) },
                    module(false) { ContentModuleBlock(10)(this) },
                    module(false) { ContentModuleBlock(13)(this) },
                    module(false) { ContentModuleBlock(20)(this) },
                    module(false) { ContentModuleBlock(16)(this) },
                    module(false) { MultiLambda(6)(this) },
                    module(false) { MiscModuleBlock(20)(this) },
                    easy.launcher.calculator.calculatorModule
                )
                // Loads the modules in this order; at the INFO log level the load is timed and
                // logged as "Started <count> definitions in <ms> ms".
                koinApp.modules(modules)
                Unit
            }
        }
    }

}
