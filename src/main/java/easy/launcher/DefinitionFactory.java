package easy.launcher;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/** Declares a singleton definition in a module, indexed under its primary type. */
public final class DefinitionFactory {
    private DefinitionFactory() {
    }

    public static <T> SingleInstanceFactory<T> createSingle(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
