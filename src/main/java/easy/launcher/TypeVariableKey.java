/*
 * Wraps a reflected TypeVariable so it can act as a map or set key. Two keys are equal when their
 * variables share the same generic declaration and name. The hash is built from those same two
 * values, which keeps equals and hashCode consistent. toString defers to the variable.
 */
package easy.launcher;

import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public final class TypeVariableKey {
    public final TypeVariable variable;

    public TypeVariableKey(TypeVariable typeVariable) {
        // Dereferencing the argument makes a null variable fail at construction with a
        // NullPointerException.
        typeVariable.getClass();
        this.variable = typeVariable;
    }

    public final boolean matches(TypeVariable typeVariable) {
        TypeVariable typeVariable2 = this.variable;
        return typeVariable2.getGenericDeclaration().equals(typeVariable.getGenericDeclaration()) && typeVariable2.getName().equals(typeVariable.getName());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeVariableKey) {
            return matches(((TypeVariableKey) obj).variable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TypeVariable typeVariable = this.variable;
        return Arrays.hashCode(new Object[]{typeVariable.getGenericDeclaration(), typeVariable.getName()});
    }

    @Override
    public final String toString() {
        return this.variable.toString();
    }
}
