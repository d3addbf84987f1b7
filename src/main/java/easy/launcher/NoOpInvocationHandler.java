/*
 * Handles every proxied call the same way, ignoring the method and arguments and returning
 * Unit.INSTANCE.
 */
package easy.launcher;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class NoOpInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }
}
