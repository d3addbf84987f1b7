/*
 * Supplies a single float on demand through value().
 */
package easy.launcher;

public interface FloatSupplier {
  float value();
}
