/*
 * Six named constants, one per parameter set, each pair an identifier string with an integer size,
 * and callers choose a set by referring to a constant. Both fields are final, so an instance never
 * changes once built. The constructor is public, so other name and size pairs can also be created.
 */
package easy.launcher;

/**
 * Class encapsulating SNTRUP Prime parameter sets.
 */
public final class SntrupParams
        implements ParameterSet
{
    public static final SntrupParams SNTRUP_653  = new SntrupParams("sntrup653", 1518);
    public static final SntrupParams SNTRUP_761  = new SntrupParams("sntrup761", 1763);
    public static final SntrupParams SNTRUP_857  = new SntrupParams("sntrup857", 1999);
    public static final SntrupParams SNTRUP_953  = new SntrupParams("sntrup953", 2254);
    public static final SntrupParams SNTRUP_1013 = new SntrupParams("sntrup1013", 2417);
    public static final SntrupParams SNTRUP_1277 = new SntrupParams("sntrup1277", 3059);

    public final String name;
    public final int size;

    public SntrupParams(
            String name,
            int size)
    {
        this.name = name;
        this.size = size;
    }
}
