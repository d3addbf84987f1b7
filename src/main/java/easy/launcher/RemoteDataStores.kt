/*
 * Declares the remote's user data store. One dataStore delegate over "remote_user_data.json", read
 * through UserDataSerializer, backs the Context.remoteUserData extension.
 */
package easy.launcher

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.ralvolia.feature.remote.data.datastore.UserDataSerializer
import com.ralvolia.feature.remote.data.models.UserDataEntity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The remote's DataStore, one per process as DataStore requires. */
object RemoteDataStores {
    @JvmField
    val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<UserDataEntity>> =
        dataStore("remote_user_data.json", UserDataSerializer)

    /**
     * Supplies the KProperty that the delegate's getValue takes alongside the Context.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::remoteUserData)
}

/**
 * Every Context reads through the one shared delegate, so all callers reach the same DataStore.
 */
val Context.remoteUserData: DataStore<UserDataEntity> by RemoteDataStores.dataStoreDelegate
