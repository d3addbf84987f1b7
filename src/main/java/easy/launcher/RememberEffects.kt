/*
 * Compose runtime helpers that keep effect objects in the composer's remembered slot: each
 * compares its keys with changed(), and writes a new effect when a key changed or the slot was
 * never filled. Cleanup effects wrap a callback over a CleanupScope, while keyed launchers wrap a
 * coroutine block with the parent context's effect coroutine context. runAfterApply queues a
 * side-effect operation on the composer's change list, and rememberCoroutineScope hands out scopes
 * built on that same effect context.
 */
package easy.launcher

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.RememberedCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Scope instance shared by the cleanup effects. */
@JvmField
val sharedCleanupScope = CleanupScope()

/**
 * Remembers a [CleanupEffect] for [effect]; a new one replaces it whenever a key changed.
 */
fun rememberCleanupEffect(key1: Any?, key2: Any?, effect: (CleanupScope) -> Any?, composer: ComposerHandle) {
    val impl = composer as ComposerImpl
    // Non-short-circuit `or` makes changed() run for both keys, so every key is compared and
    // stored on each composition even when the first one already changed.
    val invalid = impl.changed(key1) or impl.changed(key2)
    val remembered = impl.rememberedValue()
    // SlotMarkers.EMPTY marks a slot that was never written, so the first composition always
    // creates the effect even when no key changed.
    if (invalid || remembered === SlotMarkers.EMPTY) {
        impl.updateRememberedValue(CleanupEffect(effect))
    }
}

fun rememberCleanupEffect(key1: Any?, effect: (CleanupScope) -> Any?, composer: ComposerHandle) {
    val impl = composer as ComposerImpl
    val invalid = impl.changed(key1)
    val remembered = impl.rememberedValue()
    if (invalid || remembered === SlotMarkers.EMPTY) {
        impl.updateRememberedValue(CleanupEffect(effect))
    }
}

fun rememberCleanupEffect(keys: Array<Any?>, effect: (CleanupScope) -> Any?, composer: ComposerHandle) {
    var invalid = false
    for (key in keys) {
        // Keys are folded with `or` so each one is checked; for keys [a, b] where only b changed,
        // invalid still ends up true.
        invalid = invalid or (composer as ComposerImpl).changed(key)
    }
    val impl = composer as ComposerImpl
    val remembered = impl.rememberedValue()
    if (invalid || remembered === SlotMarkers.EMPTY) {
        impl.updateRememberedValue(CleanupEffect(effect))
    }
}

/**
 * Remembers a coroutine launcher for [block] that is restarted whenever a key changed.
 */
fun launchKeyedEffect(composer: ComposerHandle, key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val impl = composer as ComposerImpl
    val context = impl.parentContext.effectCoroutineContext
    val invalid = impl.changed(key1)
    val remembered = impl.rememberedValue()
    if (invalid || remembered === SlotMarkers.EMPTY) {
        // Same replacement rule as the cleanup variants, but the stored object is a
        // LaunchedEffectImpl built from block and the effect context.
        impl.updateRememberedValue(LaunchedEffectImpl(context, block))
    }
}

fun launchKeyedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: ComposerHandle) {
    val impl = composer as ComposerImpl
    val context = impl.parentContext.effectCoroutineContext
    val invalid = impl.changed(key1) or impl.changed(key2)
    val remembered = impl.rememberedValue()
    if (invalid || remembered === SlotMarkers.EMPTY) {
        impl.updateRememberedValue(LaunchedEffectImpl(context, block))
    }
}

fun launchKeyedEffect(keys: Array<Any?>, block: suspend CoroutineScope.() -> Unit, composer: ComposerHandle) {
    val impl = composer as ComposerImpl
    val context = impl.parentContext.effectCoroutineContext
    var invalid = false
    for (key in keys) {
        invalid = invalid or impl.changed(key)
    }
    val remembered = impl.rememberedValue()
    if (invalid || remembered === SlotMarkers.EMPTY) {
        impl.updateRememberedValue(LaunchedEffectImpl(context, block))
    }
}

/**
 * Queues [effect] to run once the pending changes have been applied.
 */
fun runAfterApply(effect: () -> Unit, composer: ComposerHandle) {
    val changeList = (composer as ComposerImpl).changeListWriter.changeList
    val operations = changeList.operations
    operations.push(SideEffectOperation)
    // Stores the effect as object argument 0 of the operation just pushed, so the push must come
    // first for index 0 to refer to it.
    OperationArgs.setObject(operations, 0, effect)
}

fun rememberCoroutineScope(context: EmptyCoroutineContext, composer: ComposerHandle): CoroutineScope {
    val scope: CoroutineScope
    if (context[Job] != null) {
        // A parent job is not allowed: hand out a scope that is already cancelled with the error.
        val job: CompletableJob = Job()
        job.completeExceptionally(
            IllegalArgumentException(
                "CoroutineContext supplied to rememberCoroutineScope may not include a parent job"
            )
        )
        scope = CoroutineScope(job)
    } else {
        val effectContext = (composer as ComposerImpl).parentContext.effectCoroutineContext
        // Otherwise the scope combines the composer's effect coroutine context with the supplied
        // context.
        scope = RememberedCoroutineScope(effectContext, context)
    }
    return scope
}
