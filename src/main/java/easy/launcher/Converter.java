package easy.launcher;

/**
 * Single-method callback that produces an object from a ClassToInstanceMap.
 */
public interface Converter {
	Object convert(ClassToInstanceMap classToInstanceMap);
}
