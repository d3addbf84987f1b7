/*
 * Gathers many unrelated interface implementations in one class, where most overrides are empty or
 * return fixed values. getCredentialAsync picks a credential provider by platform version and
 * forwards the request to it. When no provider is found, it reports a configuration failure
 * through the callback instead. traverse walks child nodes using a stack it creates only when
 * needed, and the companion holds factory helpers: a feature-count check, a backoff configuration,
 * and mapping of column-name maps to metric, label or error entities.
 */
package easy.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.ui.node.LayoutNode
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialProviderFrameworkImpl
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.ralvolia.core.ads.appopen.AppOpenAdManager
import com.google.type.DayOfWeek
import com.rudderstack.android.ruddermetricsreporterandroid.models.ErrorEntity
import com.rudderstack.android.ruddermetricsreporterandroid.models.LabelEntity
import com.rudderstack.android.ruddermetricsreporterandroid.models.MetricEntity
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.TimeUnit

class CredentialFacade : CredentialManager, EnumLookup, MoreKeysListener, Shutdownable, Restorable, Sized, Snapshotable, NodeFilter, NodeTraversal {
    companion object {
        fun createFromFeatures(features: Array<JacksonFeature>): CredentialFacade {
            // More than 31 features is rejected, as the message says, and the message names the
            // class of the first feature; exactly 31 passes, and an empty array passes without
            // reading features[0].
            if (features.size > 31) {
                throw IllegalArgumentException(String.format("Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)", features[0].javaClass.name, features.size))
            }
            for (feature in features) {
                if (feature.enabledByDefault()) {
                    feature.getMask()
                }
            }
            return CredentialFacade()
        }

        fun createDefaultConfig(): BackoffConfig {
            val config = BackoffConfig()
            val random = Random()
            config.random = random
            // All delays are kept in nanoseconds: the initial delay is 1 s (1,000,000,000 ns), the
            // cap is 2 min (120,000,000,000 ns), the multiplier is 1.6 and the jitter is 0.2.
            val baseDelayInNanos = TimeUnit.SECONDS.toNanos(1)
            config.maxDelayNanos = TimeUnit.MINUTES.toNanos(2)
            config.multiplier = 1.6
            config.jitter = 0.2
            config.initialDelayNanos = baseDelayInNanos
            return config
        }

        fun entityFromMap(
            clazz: Class<*>,
            map: LinkedHashMap<String, Any?>,
        ): DatabaseEntity? {
            // Matches the exact Class object, so a subclass falls to else and yields null; each
            // hard cast throws if its key is missing or holds another type.
            return when (clazz) {
                MetricEntity::class.java -> {
                    val id = map["id"] as Long
                    val name = map["name"] as String
                    val value = map["value"] as Long
                    val type = map["type"] as String
                    val label = map["label"] as String
                    val entity = MetricEntity(name, value, type, label)
                    entity._id = id
                    entity
                }
                LabelEntity::class.java -> {
                    // Label rows carry their id under label_id, not id.
                    val id = map["label_id"] as Long
                    val name = map["name"] as String
                    val value = map["value"] as String
                    val entity = LabelEntity(name, value)
                    entity._id = id
                    entity
                }
                ErrorEntity::class.java -> {
                    val errorEvent = map["error_event"] as String
                    // Here only, a safe cast leaves the id unset when the key is absent or not a
                    // Long instead of throwing.
                    val id = map["id"] as? Long
                    val entity = ErrorEntity(errorEvent)
                    if (id != null) {
                        entity._id = id
                    }
                    entity
                }
                else -> null
            }
        }
    }

    override fun restore(map: Map<*, *>) {
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Reports a fixed size of 16 regardless of contents.
     */
    override fun getMaxSize(): Int {
        return 16
    }

    override fun clear() {
    }

    override fun hitTest(node: LayoutNode, pointer: Long, callback: NodeCallback, depth: Int, inLayer: Boolean) {
        node.y(pointer, callback, depth, inLayer)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getCredentialAsync(
        registryContext: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: CallbackExecutor,
        callback: DatabaseCallback,
    ) {
        val wrapper = ObjectWrapper(registryContext)
        var provider: CredentialProvider? = null

        // Check if framework provider is available on Android U+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val frameworkProvider = CredentialProviderFrameworkImpl(registryContext)
            if (frameworkProvider.isAvailableOnDevice()) {
                provider = frameworkProvider
            }

            // If the framework provide isn't available, fallback
            if (provider == null) {
                provider = wrapper.findCredentialProvider()
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            // Use Jetpack provider on older platforms
            provider = wrapper.findCredentialProvider()
        }

        // With no provider the callback gets a configuration failure and the request is not
        // forwarded.
        if (provider == null) {
            callback.resumeWithFailure(GetCredentialProviderConfigurationException(
                "getCredentialAsync no provider dependencies found - please ensure the desired " +
                        "provider dependencies are added"))
            return
        }

        provider.onGetCredential(
            registryContext,
            request,
            cancellationSignal,
            executor,
            callback
        )
    }

    override fun findValueByNumber(number: Int): EnumValue? {
        // forNumber yields null for a number with no matching DayOfWeek constant.
        return DayOfWeek.forNumber(number)
    }

    /**
     * Visits the nodes reachable through children whose kind has bit 0x10, calling onRemeasure on
     * each RemeasureNode found along the way.
     */
    override fun traverse(node: ItemFilter): Boolean {
        var currentNode: ItemFilter? = node
        var firstLookaheads: ArrayStorage<ItemFilter>? = null

        while (currentNode != null) {
            // A RemeasureNode is remeasured, and its children are not entered.
            if (currentNode is RemeasureNode) {
                currentNode.onRemeasure()
            } else if ((currentNode.kind and 0x10) != 0 && currentNode is ChildHolder) {
                var child = currentNode.child
                var childCount = 0

                while (child != null) {
                    if ((child.kind and 0x10) != 0) {
                        // A single flagged child is followed directly without the stack; once a
                        // second one appears, the first is moved onto the stack with it, and every
                        // later flagged child is pushed too.
                        childCount++
                        if (childCount == 1) {
                            currentNode = child
                        } else {
                            if (firstLookaheads == null) {
                                firstLookaheads = ArrayStorage<ItemFilter>(arrayOfNulls<ItemFilter>(16), 0)
                            }
                            if (currentNode != null) {
                                firstLookaheads!!.add(currentNode)
                                currentNode = null
                            }
                            firstLookaheads!!.add(child)
                        }
                    }
                    child = child.next
                }

                // Continues with the lone child without popping; with zero or several flagged
                // children, the next node comes from the stack.
                if (childCount == 1) {
                    continue
                }
            }

            currentNode = NodeUtils.popNext(firstLookaheads)
        }

        // The walk never stops early, and the result is always false.
        return false
    }

    override fun accepts(node: LayoutNode): Boolean {
        return true
    }

    override fun onDismissMoreKeysPanel() {
    }

    override fun onShowMoreKeysPanel(panel: MoreKeysPanel) {
    }

    override fun onCancelMoreKeysPanel() {
    }

    override fun shutdown() {
    }

    /**
     * Returns no snapshot, and restore ignores its input, so no state survives a round trip
     * through the two.
     */
    override fun snapshot(): Map<*, *>? {
        return null
    }

    fun getAppOpenAdManager(): AppOpenAdManager {
        // The null check is repeated inside the lock, so a caller that waited on this object's
        // monitor reuses the instance another caller just stored.
        return AppOpenAdManager.instance ?: synchronized(this) {
            AppOpenAdManager.instance ?: AppOpenAdManager().also { AppOpenAdManager.instance = it }
        }
    }
}
