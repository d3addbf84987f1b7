/*
 * Wraps one untyped object and offers unrelated operations over it: badge defaults, a binary code
 * tree, WorkManager relation queries, download-manager access, phone-number pattern checks,
 * futures, menu callbacks and credential-provider lookup. Which operations work depends on the
 * constructor used, because each method casts wrapped to the type it needs. An instance built for
 * another purpose fails with ClassCastException. The int constructor builds one of several objects
 * by code, while the other constructors store or derive their argument. Apart from the
 * constructors, only takeStream reassigns wrapped, and it sets it to null.
 */
package easy.launcher;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.room.RoomSQLiteQuery;
import androidx.work.Data;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

public final class ColorSpaceKey implements EntryStore, Resettable, ComponentType, MarkerSource, FutureResolver, CompleterCallback, Identifiable, ResponseCallback {
    /**
     * The single shared state. Its runtime type is fixed by the constructor used, and every method
     * trusts that type.
     */
    public Object wrapped;

    public ColorSpaceKey(Object obj) {
        this.wrapped = obj;
    }

    /**
     * Chooses what to build by code: 5 gives a badge configuration, 6 an empty tree root for
     * insertCode and insertNode, 8 a channel source for toProvider, and 26 the phone-number regex
     * helper used by matchesNationalNumber. Any other value gives a composite protobuf info
     * factory.
     */
    public ColorSpaceKey(int i) {
        switch (i) {
            case 5:
                BadgeConfig config = new BadgeConfig();
                config.mode = 1;
                config.text = "";
                config.secondaryText = "";
                int baseSize = BadgeMetrics.baseSize;
                // Scales 12 by the system font density and adds 0.5; with a scaledDensity of 2.0
                // this gives 24.5.
                config.textSize = (Resources.getSystem().getDisplayMetrics().scaledDensity * 12.0f) + 0.5f;
                config.backgroundColor = -3394765;
                config.textColor = -1;
                config.typeface = Typeface.DEFAULT_BOLD;
                // Paddings, corner radius, offset and stroke are all converted from dp through
                // BadgeMetrics; only strokeWidth is truncated to an int.
                config.paddingLeft = BadgeMetrics.dp(2.0f);
                config.paddingTop = BadgeMetrics.dp(2.0f);
                config.paddingRight = BadgeMetrics.dp(2.0f);
                config.paddingBottom = BadgeMetrics.dp(2.0f);
                config.cornerRadius = BadgeMetrics.dp(2.0f);
                config.offset = BadgeMetrics.dp(3.0f);
                config.strokeWidth = (int) BadgeMetrics.dp(1.0f);
                this.wrapped = config;
                return;
            case 6:
                this.wrapped = new TreeNode();
                return;
            case 8:
                this.wrapped = ChannelSource.create();
                return;
            case 26:
                this.wrapped = new com.google.i18n.phonenumbers.internal.a();
                return;
            default:
                ProtoRuntime runtime = ProtoRuntime.instance;
                InfoFactory factory = defaultFactory;
                // Looks up the descriptor-based factory by reflection. Any failure, such as the
                // class being absent, is swallowed, and defaultFactory is kept instead.
                try {
                    factory = (InfoFactory) Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception unused) {
                }
                // The generated factory is listed first, ahead of the reflective or fallback one.
                InfoFactory[] factories = {InfoFactories.generated, factory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = ProtoInternals.charset;
                this.wrapped = composite;
                return;
        }
    }

    public ColorSpaceKey(Map map) {
        // Keeps only an iterator over the entries, so the entries can be walked just once.
        this.wrapped = map.entrySet().iterator();
    }

    public static ColorSpaceKey observeInto(LauncherContract launcherContract) {
        // Code 8 makes wrapped a ChannelSource. The dispatcher registered on the contract receives
        // both the new key and the contract.
        ColorSpaceKey colorSpaceKey = new ColorSpaceKey(8);
        launcherContract.register(new ListenerDispatcher(6, colorSpaceKey, launcherContract));
        return colorSpaceKey;
    }

    public static void writeBaseline(ColorSpaceKey key, BaselineAnchor baselineAnchor) {
        // Builds the array [anchor id, "baseline", 0, 0] and puts it under "baseline" in the
        // ObjectElement held by key.
        ElementContainer container = new ElementArray(new char[0]);
        container.add(StringElement.of(baselineAnchor.id.toString()));
        container.add(StringElement.of("baseline"));
        container.add(new NumberElement(0));
        container.add(new NumberElement(0));
        ((ObjectElement) key.wrapped).put("baseline", container);
    }

    public static ColorSpaceKey obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new ColorSpaceKey(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    /**
     * The cache methods store nothing in this class: clear and trimToSize do nothing, remove
     * reports false and get returns null. Only set forwards its arguments to the wrapped
     * MemoryTracker.
     */
    @Override
    public final void clear() {
    }

    @Override
    public final void trimToSize(long size) {
    }

    @Override
    public final void set(CacheKey key, DrawableResult drawableResult, Map map, long size) {
        ((MemoryTracker) this.wrapped).set(key, drawableResult, map, size);
    }

    @Override
    public final boolean remove(CacheKey key) {
        return false;
    }

    @Override
    public final CachedValue get(CacheKey key) {
        return null;
    }

    /**
     * Fills each ArrayList in hashMap, keyed by work_spec_id, with the decoded progress rows for
     * that id. An empty map returns at once without a query.
     */
    public final void loadProgressBySpecIds(HashMap hashMap) {
        int intValue;
        Cursor cursor;
        Set<String> keySet = hashMap.keySet();
        if (!keySet.isEmpty()) {
            // 999 matches SQLite's classic default limit on bound parameters per statement. Larger
            // maps go through fetchInBatches with a RelationFetcher of kind 1.
            if (hashMap.size() > 999) {
                LibraryContentKt.fetchInBatches(hashMap, new RelationFetcher(this, 1));
                return;
            }
            StringBuilder builder = StringUtils.builderOf("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
            intValue = keySet.size();
            // Placeholders are appended once per key. The keys are then bound in iteration order
            // starting at index 1, because SQLite bind indexes start at 1.
            IntArrayUtil.appendPlaceholders(intValue, builder);
            builder.append(")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), intValue);
            int i = 1;
            for (String str : keySet) {
                acquire.bindString(i, str);
                i++;
            }
            cursor = androidx.room.util.a.f((WorkDatabase_Impl) this.wrapped, acquire, false);
            try {
                int columnIndex = PreferencesHelper.getColumnIndex("work_spec_id", cursor);
                // Without a work_spec_id column, no rows are matched; the finally block still
                // closes the cursor.
                if (columnIndex == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    // Rows whose id has no list in the map are skipped. Column 0 is the progress
                    // blob, decoded with Data.fromByteArray.
                    ArrayList arrayList = (ArrayList) hashMap.get(cursor.getString(columnIndex));
                    if (arrayList != null) {
                        arrayList.add(Data.fromByteArray(cursor.getBlob(0)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Uses the same scheme as loadProgressBySpecIds, but reads WorkTag rows and adds the tag
     * string from column 0. Large maps are batched with a RelationFetcher of kind 0.
     */
    public final void loadTagsBySpecIds(HashMap hashMap) {
        int intValue;
        Cursor cursor;
        Set<String> keySet = hashMap.keySet();
        if (!keySet.isEmpty()) {
            if (hashMap.size() > 999) {
                LibraryContentKt.fetchInBatches(hashMap, new RelationFetcher(this, 0));
                return;
            }
            StringBuilder builder = StringUtils.builderOf("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
            intValue = keySet.size();
            IntArrayUtil.appendPlaceholders(intValue, builder);
            builder.append(")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), intValue);
            int i = 1;
            for (String str : keySet) {
                acquire.bindString(i, str);
                i++;
            }
            cursor = androidx.room.util.a.f((WorkDatabase_Impl) this.wrapped, acquire, false);
            try {
                int columnIndex = PreferencesHelper.getColumnIndex("work_spec_id", cursor);
                if (columnIndex == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    ArrayList arrayList = (ArrayList) hashMap.get(cursor.getString(columnIndex));
                    if (arrayList != null) {
                        arrayList.add(cursor.getString(0));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public final int computeOffset(int startBound, int endBound, int startPadding, int endPadding, int position, int length) {
        // Ignores both bounds and both paddings; the result depends only on the owner's current
        // layout snapshot, the position and the length.
        return OffsetUtils.compute((LayoutSnapshot) ((LayoutOwner) this.wrapped).layout.getValue(), position, length);
    }

    @Override
    public final long getSize() {
        return 0L;
    }

    @Override
    public final LauncherMarker getMarker() {
        // throw null raises a NullPointerException, so this getter never returns a marker.
        throw null;
    }

    public final KoinTask toProvider() {
        ChannelSource channelSource = (ChannelSource) this.wrapped;
        // Works only when wrapped is a ChannelSource, as code 8 creates.
        return new KoinTask(ChannelUtils.wrap(channelSource), 8);
    }

    // Walks the most significant `length` bits of `code`, creating nodes as needed; the last one holds `value`.
    public final void insertCode(int length, int code, int value) throws IOException {
        TreeNode treeNode = (TreeNode) this.wrapped;
        for (int index = 0; index < length; index++) {
            // Bits are read most significant first: with length 3 and code 0b101, the walk goes
            // right, then left, then right.
            boolean isRight = ((1 << ((length - 1) - index)) & code) != 0;
            TreeNode right = isRight ? treeNode.right : treeNode.left;
            if (right == null) {
                right = new TreeNode();
                // Only the node created at the last step becomes a leaf holding the value. If that
                // final node already existed as an inner node, no value is stored.
                if (index == length - 1) {
                    right.value = value;
                    right.leaf = true;
                }
                // canBeFilled is set only on nodes created for an all-zero code.
                if (code == 0) {
                    right.canBeFilled = true;
                }
                if (isRight) {
                    treeNode.right = right;
                } else {
                    treeNode.left = right;
                }
            } else if (right.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            treeNode = right;
        }
    }

    // Inserts the given node at the end of the 12-bit path described by `code`.
    public final void insertNode(int code, TreeNode treeNode) throws IOException {
        TreeNode current = (TreeNode) this.wrapped;
        // Always walks exactly 12 bits; for code 0x800, that is one right step followed by eleven
        // left steps.
        for (int index = 0; index < 12; index++) {
            boolean isRight = ((1 << (11 - index)) & code) != 0;
            TreeNode right = isRight ? current.right : current.left;
            if (right == null) {
                TreeNode child = treeNode;
                // Fresh inner nodes are created for steps 0 to 10, and the supplied node is
                // attached only at step 11. If the last slot already holds a non-leaf node, the
                // supplied node is not attached.
                if (index != 11) {
                    child = new TreeNode();
                }
                if (code == 0) {
                    child.canBeFilled = true;
                }
                if (isRight) {
                    current.right = child;
                } else {
                    current.left = child;
                }
                current = child;
            } else if (right.leaf) {
                throw new IOException("node is leaf, no other following");
            } else {
                current = right;
            }
        }
    }

    public final Object invokeFunction(int i) {
        // Boxes the int before passing it to the wrapped Function1.
        return ((Function1) this.wrapped).invoke(Integer.valueOf(i));
    }

    public final StateSource createFuture() {
        StateSource state;
        Tracer tracer = Tracer.get();
        // Load state 1 gives a constant true state. Otherwise, a mutable state starting at false
        // is handed, along with this key, to a LoadCallback registered with the tracer.
        if (tracer.getLoadState() == 1) {
            state = new FixedState(true);
        } else {
            SnapshotValueState mutableState = androidx.compose.runtime.d.j(Boolean.FALSE);
            tracer.registerCallback(new LoadCallback(mutableState, this));
            state = mutableState;
        }
        return state;
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b completer) {
        ChainedFuture chain = (ChainedFuture) this.wrapped;
        // A chain that already has a completer fails this check, so the completer is set at most
        // once. The returned string only labels the chain.
        PointTable.checkState(chain.completer == null, "The result can only set once!");
        chain.completer = completer;
        return "FutureChain[" + chain + "]";
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((WindowDelegate) this.wrapped).closeActionMenu(menuBuilder);
    }

    @Override
    public final void onFailure(Throwable th) {
        ((CallFuture) this.wrapped).completeExceptionally(th);
    }

    /**
     * Returns false for an empty pattern. Otherwise, the pattern must cover the whole input,
     * because matches succeeds only on a full match.
     */
    public final boolean matchesNationalNumber(CharSequence charSequence, PhoneNumberDesc desc) {
        String str;
        str = desc.getNationalNumberPattern();
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((com.google.i18n.phonenumbers.internal.a) this.wrapped).a(str).matcher(charSequence);
        return matcher.lookingAt() && matcher.matches();
    }

    public final InputStream takeStream() {
        // Hands the stream to the caller and clears wrapped, so a second call returns null.
        InputStream inputStream = (InputStream) this.wrapped;
        this.wrapped = null;
        return inputStream;
    }

    public final ParcelFileDescriptor openDownloadedFile(long id) throws FileNotFoundException {
        // A missing download manager, an IllegalArgumentException and an SQLiteException all end
        // in FileNotFoundException; only the SQLite case is logged.
        try {
            DownloadManager downloadManager = (DownloadManager) this.wrapped;
            if (downloadManager != null) {
                return downloadManager.openDownloadedFile(id);
            }
        } catch (IllegalArgumentException unused) {
        } catch (SQLiteException e) {
            Log.e("ur6", "Can't open downloaded file with ID " + id, e);
        }
        throw new FileNotFoundException();
    }

    public final Cursor queryDownloads(DownloadManager.Query query) {
        // Returns null in the same cases that openDownloadedFile turns into FileNotFoundException.
        try {
            DownloadManager downloadManager = (DownloadManager) this.wrapped;
            if (downloadManager != null) {
                return downloadManager.query(query);
            }
        } catch (IllegalArgumentException unused) {
        } catch (SQLiteException e) {
            Log.e("ur6", "Can't query the download manager", e);
        }
        return null;
    }

    public final void removeDownloads(long... ids) {
        // Failures are swallowed the same way, so callers get no sign when nothing was removed.
        try {
            DownloadManager downloadManager = (DownloadManager) this.wrapped;
            if (downloadManager != null) {
                downloadManager.remove(ids);
            }
        } catch (IllegalArgumentException unused) {
        } catch (SQLiteException e) {
            Log.e("ur6", "Can't remove files with ID " + Arrays.toString(ids) + " from download manager", e);
        }
    }

    public final void setField(Serializable serializable, Object obj) {
        try {
            ((Field) this.wrapped).set(serializable, obj);
        } catch (IllegalAccessException e) {
            // An inaccessible field is treated as impossible and rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // Only a successful raw response completes the future, with the body. Any other response
        // fails it with an HttpException built from that response.
        if (response.raw.isSuccessful()) {
            ((CallFuture) this.wrapped).complete(response.body);
            return;
        }
        ((CallFuture) this.wrapped).completeExceptionally(new HttpException(response));
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder menuBuilder) {
        // The window's callback, when present, is told that the menu opened; true is returned
        // whether or not a callback exists.
        Window.Callback callback = ((WindowDelegate) this.wrapped).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return true;
    }

    public ColorSpaceKey() {}

    /**
     * Fallback factory used by the int constructor when the reflective lookup fails.
     */
    public static final InfoFactories defaultFactory = new InfoFactories(1);

    public ColorSpaceKey(Context context) {
        // Looks up the download service by its string name. The result may be null, which the
        // download methods check before use.
        this.wrapped = (DownloadManager) context.getSystemService("download");
    }

    public ColorSpaceKey(View view) {
        // WindowInsetsController exists from API 30, so older devices get the DatabaseCallback
        // variant instead.
        if (Build.VERSION.SDK_INT >= 30) {
            this.wrapped = new InsetsControllerImpl(view, 29);
            ((InsetsControllerImpl) this.wrapped).view = view;
        } else {
            this.wrapped = new DatabaseCallback(view, 29);
        }
    }

    public ColorSpaceKey(WindowInsetsController windowInsetsController) {
        // Starts with no view and stores the given controller directly.
        this.wrapped = new InsetsControllerImpl(null, 29);
        ((InsetsControllerImpl) this.wrapped).insetsController = windowInsetsController;
    }

    public CredentialProviderApi findCredentialProvider() throws PackageManager.NameNotFoundException {
        Context context = (Context) this.wrapped;
        // Flags 128 and 4 are GET_META_DATA and GET_SERVICES, so the app's own services come back
        // with their metadata.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128 | 4);
        ArrayList arrayList = new ArrayList();
        ServiceInfo[] serviceInfoArr = packageInfo.services;
        if (serviceInfoArr != null) {
            for (ServiceInfo serviceInfo : serviceInfoArr) {
                BaseBundle bundle = serviceInfo.metaData;
                if (bundle != null) {
                    // Each service may name a provider class under this metadata key; services
                    // without metadata or without the key are skipped.
                    String string = bundle.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY");
                    if (string != null) {
                        arrayList.add(string);
                    }
                }
            }
        }
        List list = CollectionsKt.toList(arrayList);
        if (list.isEmpty()) {
            return null;
        }
        CredentialProviderApi provider = null;
        // Each named class is built through its Context constructor. Classes that fail to load,
        // build or cast are skipped silently.
        for (String str : (List<String>) list) {
            try {
                Class<?> cls = Class.forName(str);
                Constructor<?> constructor = cls.getConstructor(Context.class);
                Object newInstance = constructor.newInstance(context);
                CredentialProviderApi candidate = (CredentialProviderApi) newInstance;
                if (candidate.isAvailableOnDevice()) {
                    // A second provider reporting availability makes the method return null, so a
                    // result needs exactly one available provider.
                    if (provider == null) {
                        provider = candidate;
                    } else {
                        Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed");
                        return null;
                    }
                }
            } catch (Throwable unused) {
            }
        }
        return provider;
    }
}
