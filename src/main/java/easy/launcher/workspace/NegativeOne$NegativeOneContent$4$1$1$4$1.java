package easy.launcher.workspace;

import easy.launcher.data.potd.PotdRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The featured photo's refresh: asks for the photos (and the feed) again. */
public final class NegativeOne$NegativeOneContent$4$1$1$4$1 implements Function0 {
    public final PotdRepository repository;

    public NegativeOne$NegativeOneContent$4$1$1$4$1(PotdRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        repository.refresh();
        return Unit.INSTANCE;
    }
}
