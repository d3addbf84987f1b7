/*
 * Koin module declaration invoked with a Module. Id 2 registers four definitions in the root
 * scope: two singletons and two factories, each built by a DependencyFactory with its own id. Any
 * other id registers nothing. single and factory wrap each BeanDefinition in the matching instance
 * factory and register it with the module.
 */
package easy.launcher;

import com.ralvolia.feature.notes.db.NoteDatabase;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin module blocks chosen by id: 2 holds the notes definitions (loaded when the notes list
 * opens), built by DependencyFactory 22 to 25.
 */
public final class KoinModuleDispatcher implements Function1 {
    public final int id;

    public KoinModuleDispatcher(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object obj) {
        switch (id) {
            case 2: {
                Module module = (Module) obj;
                // Singletons: one instance is built on the first lookup and then shared.
                single(module, NoteDatabase.class, 22);
                single(module, NoteDao.class, 23);
                // The view models are factories: each screen gets a new one.
                factory(module, StateHolder.class, 24);
                factory(module, NotesListViewModel.class, 25);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }

    private static void single(Module module, Class<?> type, int factoryId) {
        // The qualifier is null and the list of secondary types is empty, so the definition is
        // found only by its exact class.
        SingleInstanceFactory instanceFactory = DefinitionFactory.createSingle(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(type), null, new DependencyFactory(factoryId), Kind.Singleton, CollectionsKt.emptyList()), module);
        // In a module marked to be created at start, the singleton is also queued, so it is built
        // when Koin starts.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
    }

    private static void factory(Module module, Class<?> type, int factoryId) {
        // The factory is indexed under its primary type only. Factories are never queued for
        // start, so each lookup builds a new instance.
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(type), null, new DependencyFactory(factoryId), Kind.Factory, CollectionsKt.emptyList())));
    }
}
