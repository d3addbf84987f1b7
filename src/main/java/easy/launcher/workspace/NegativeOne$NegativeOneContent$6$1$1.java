/*
 * Binds potdRepository::refresh as a no-argument function reference; Feed collects the
 * repository's refreshes and reloads every section on each.
 */
package easy.launcher.workspace;

import easy.launcher.data.potd.PotdRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The refresh button's action, the function reference potdRepository::refresh. */
public final class NegativeOne$NegativeOneContent$6$1$1 extends FunctionReferenceImpl implements Function0 {
    public NegativeOne$NegativeOneContent$6$1$1(PotdRepository potdRepository) {
        // Arity 0 and the bound repository, then the method's name and JVM descriptor.
        super(0, potdRepository, PotdRepository.class, "refresh", "refresh()V", 0);
    }

    @Override
    public final Object invoke() {
        ((PotdRepository) this.receiver).refresh();
        return Unit.INSTANCE;
    }
}
