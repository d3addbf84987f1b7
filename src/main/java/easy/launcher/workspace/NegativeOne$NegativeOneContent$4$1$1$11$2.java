package easy.launcher.workspace;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The headlines' title and button: open the news reader. */
public final class NegativeOne$NegativeOneContent$4$1$1$11$2 implements Function0 {
    public final NegativeOne host;

    public NegativeOne$NegativeOneContent$4$1$1$11$2(NegativeOne host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.openNews();
        return Unit.INSTANCE;
    }
}
