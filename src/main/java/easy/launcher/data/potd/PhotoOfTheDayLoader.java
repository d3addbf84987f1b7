/*
 * Function that turns an Integer into a photo result by handing it, with the repository, to the
 * PhotoOfTheDayViewModel photos block.
 */
package easy.launcher.data.potd;

import kotlin.jvm.functions.Function1;

public final class PhotoOfTheDayLoader implements Function1 {
    public final PotdRepository repository;

    public PhotoOfTheDayLoader(PotdRepository potdRepository) {
        this.repository = potdRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        return androidx.lifecycle.c.h(null, new PhotoOfTheDayViewModel$photos$1$1(this.repository, num, null), 3);
    }
}
