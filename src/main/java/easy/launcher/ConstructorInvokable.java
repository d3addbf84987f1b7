/*
 * Wraps a reflected Constructor together with the TypeToken of the type that owns it, and reports
 * that token as the owner type. toString renders the owner followed by the constructor's generic
 * parameter types in parentheses, separated by commas. Each parameter type is resolved against the
 * owner's invariant type resolver, so type variables show as the owner's actual type arguments.
 * For a constructor whose class needs an enclosing instance, a leading parameter of the enclosing
 * class is dropped from the list.
 */
package easy.launcher;

import com.google.common.reflect.TypeResolver;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ConstructorInvokable extends ReflectiveInvokable {
    public final Constructor constructor;
    public final TypeToken typeToken;

    public ConstructorInvokable(TypeToken typeToken, Constructor constructor) {
        super(constructor);
        this.typeToken = typeToken;
        this.constructor = constructor;
    }

    @Override
    public final TypeToken getOwnerType() {
        return this.typeToken;
    }

    @Override
    public final String toString() {
        TypeToken typeToken = this.typeToken;
        StringBuilder builder = new StringBuilder();
        builder.append(typeToken);
        builder.append("(");
        TextJoiner joiner = new TextJoiner(", ", 1);
        TypeResolver invariantTypeResolver = typeToken.getInvariantTypeResolver();
        Constructor constructor = this.constructor;
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        // z is set when the declaring class is local to a constructor, is local or anonymous
        // inside a non-static method, or is a non-static member class.
        boolean z = false;
        if (genericParameterTypes.length > 0) {
            Class<?> declaringClass = constructor.getDeclaringClass();
            if (declaringClass.getEnclosingConstructor() != null) {
                z = true;
            }
            // If there is an enclosing method, only its static modifier matters; otherwise the
            // class must be nested and not itself static.
            if (declaringClass.getEnclosingMethod() != null ? !Modifier.isStatic(declaringClass.getEnclosingMethod().getModifiers()) : declaringClass.getEnclosingClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
                z = true;
            }
            // an inner class constructor takes the enclosing instance as hidden first parameter
            if (z) {
                Class[] parameterTypes = constructor.getParameterTypes();
                // The first entry is dropped only when the generic and raw parameter counts agree
                // and the first raw type is the enclosing class. When getGenericParameterTypes
                // already omits the hidden parameter, the lengths differ and nothing is removed.
                if (genericParameterTypes.length == parameterTypes.length && parameterTypes[0] == member.getDeclaringClass().getEnclosingClass()) {
                    genericParameterTypes = Arrays.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length);
                }
            }
        }
        // Entries are resolved in place. For example, a parameter of type T, with the owner token
        // for a class parameterised by String, becomes String.
        for (int i = 0; i < genericParameterTypes.length; i++) {
            genericParameterTypes[i] = invariantTypeResolver.resolveType(genericParameterTypes[i]);
        }
        builder.append(joiner.join(Arrays.asList(genericParameterTypes)));
        builder.append(")");
        return builder.toString();
    }
}
