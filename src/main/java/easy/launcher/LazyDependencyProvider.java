/*
 * Resolves a dependency from the Koin root scope each time invoke runs, picking the requested type
 * by index: 0 asks for a List, 1 for a FirebaseApp, and 2 or any other index for a Set. Every
 * lookup uses the stored qualifier and no parameters. As a Function0 it can be handed to anything
 * expecting a no-argument Kotlin function, and the lookup happens only when it is called.
 */
package easy.launcher;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.mp.KoinPlatform;

public final class LazyDependencyProvider implements Function0 {
  public final int index;
  public final Qualifier qualifier;

  public LazyDependencyProvider(KoinComponent renderer, Qualifier qualifier, int index) {
    this.index = index;
    this.qualifier = qualifier;
  }

  @Override
  public final Object invoke() {
    // Nothing is cached: each call repeats the registry lookup, so the result follows whatever the
    // root scope provides at that moment.
    switch (index) {
      case 0: {
        Scope scope = KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(List.class);
        return scope.get(orCreateKotlinClass, qualifier, null);
      }
      case 1: {
        Scope scope = KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(FirebaseApp.class);
        return scope.get(orCreateKotlinClass, qualifier, null);
      }
      case 2: {
        Scope scope = KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Set.class);
        return scope.get(orCreateKotlinClass, qualifier, null);
      }
      default: {
        Scope scope = KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope();
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Set.class);
        return scope.get(orCreateKotlinClass, qualifier, null);
      }
    }
  }
}
