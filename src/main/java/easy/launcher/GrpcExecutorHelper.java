/*
 * One class implements many unrelated interfaces, and the kind set at construction picks the
 * behaviour of the few methods that switch on it. Most methods ignore kind. They create a cached
 * thread pool with named threads and shut it down, summarise a list preference, look up
 * FieldBehavior numbers, parse three-digit status codes and test layout nodes. isActive and
 * countOf cast their argument according to kind, and toString names the executor for kind 15. The
 * static instance field is never assigned in this class.
 */
package easy.launcher;

import android.text.TextUtils;

import androidx.compose.ui.node.LayoutNode;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.window.area.WindowAreaController;

import com.google.api.FieldBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public final class GrpcExecutorHelper implements
        IntMapping,
        ResourceFactory,
        WindowAreaController,
        EnumLookup,
        NodeHitTestSource,
        StatusMarshaller,
        PreferenceSummary,
        StateInspector,
        ExecutorResource,
        IndexMapping,
        ByteCodec {
    public final int kind;
    public static GrpcExecutorHelper instance;

    /**
     * Kind selects the branch in isActive, countOf and toString; only 23 and 15 pick non-default
     * branches.
     */
    public GrpcExecutorHelper(int i10) {
        this.kind = i10;
    }

    public GrpcExecutorHelper() {
        this.kind = 11;
        new HashMap();
    }

    public GrpcExecutorHelper(ArrayList values) {
        this.kind = 21;
    }

    @Override
    public int typeCode() {
        return 8;
    }

    @Override
    public CharSequence summaryOf(Preference preference) {
        ListPreference lp = (ListPreference) preference;
        CharSequence s = lp.getEntry();
        // TextUtils.isEmpty also treats a null entry as empty, so an unselected list shows the
        // not_set string instead of a blank.
        return TextUtils.isEmpty(s) ? lp.getContext().getString(StringResources.not_set) : lp.getEntry();
    }

    @Override
    public Object create() {
        // Each thread's name comes from the pattern plus a counter; shutdownExecutor expects this
        // ExecutorService back.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
    }

    @Override
    public void applyLayoutChange(LayoutNode layoutNode, long j, HitResultList hitTestSource, int i, boolean z) {
        androidx.compose.ui.node.u outerWrapper = layoutNode.G.outerCoordinator;
        Function1 innerWrapper = androidx.compose.ui.node.u.K;
        long innerPosition = outerWrapper.T0(j, true);
        layoutNode.G.outerCoordinator.c1(androidx.compose.ui.node.u.Q, innerPosition, hitTestSource, 1, z);
    }

    @Override
    public boolean isActive(Object obj) {
        switch (this.kind) {
            // Kind 23 reads ResourceSizeProvider2, and every other kind casts to
            // ResourceSizeProvider, so a wrong argument type throws ClassCastException; countOf
            // follows the same rule.
            case 23: return ((ResourceSizeProvider2) obj).isActive();
            default: return ((ResourceSizeProvider) obj).isActive();
        }
    }

    @Override
    public int countOf(Object obj) {
        switch (this.kind) {
            case 23: return ((ResourceSizeProvider2) obj).count();
            default: return ((ResourceSizeProvider) obj).count();
        }
    }

    @Override
    public EnumValue findValueByNumber(int i) {
        return FieldBehavior.forNumber(i);
    }

    @Override
    public byte[] unsupported(Object obj) {
        Integer value = (Integer) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public int identity(int i) {
        return i;
    }

    @Override
    public int normalize(int i) {
        return i;
    }

    @Override
    public boolean accepts(ModifierNode dataPoint) {
        return false;
    }

    @Override
    public boolean isVisibleNode(LayoutNode layoutNode) {
        NodeConfig config = layoutNode.v();
        // A node with no config counts as visible; it is hidden only when its config has
        // clearsChildren set.
        return !(config != null && config.clearsChildren);
    }

    @Override
    public void shutdownExecutor(Object executor) {
        ((ExecutorService) (Executor) executor).shutdown();
    }

    @Override
    public Object parseStatusCode(byte[] text) {
        // Input shorter than three bytes throws NumberFormatException quoting the decoded text,
        // and bytes after the third are ignored; for example the bytes '5','0','3' give 3 + 0*10 +
        // 5*100 = 503.
        if (text.length < 3) {
            throw new NumberFormatException("Malformed status code ".concat(new String(text, Charsets2.CHARSET)));
        }
        // The first three bytes are read as ASCII decimal digits.
        return Integer.valueOf((text[2] - 48) + ((text[1] - 48) * 10) + ((text[0] - 48) * 100));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15: return "grpc-default-executor";
            default: return super.toString();
        }
    }
}
