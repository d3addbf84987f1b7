/*
 * Contract for a running long total that can be added to, incremented and read.
 */
package easy.launcher;

public interface Accumulator {

    long sum();
    void add(long value);
    void increment();
}
