package easy.launcher.workspace;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sponsored posts' title and button: open the posts feed. */
public final class NegativeOne$NegativeOneContent$4$1$1$7$2 implements Function0 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$7$2(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.openPosts();
        return Unit.INSTANCE;
    }
}
