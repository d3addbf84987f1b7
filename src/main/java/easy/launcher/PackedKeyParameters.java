/*
 * Holds key material as four byte arrays and passes true and a PackedKeyConfig to the base class.
 * Every part goes through OnBackPressedRegistrar.copy when stored and again when returned by its
 * getter. getEncoded joins the parts in order into one array.
 */
package easy.launcher;

public final class PackedKeyParameters extends KeyParametersBase {

    public final byte[] partOne;
    public final byte[] partTwo;
    public final byte[] partThree;
    public final byte[] partFour;

    public PackedKeyParameters(PackedKeyConfig config, byte[] partOne, byte[] partTwo, byte[] partThree, byte[] partFour) {
        super(true, config);
        this.partOne  = OnBackPressedRegistrar.copy(partOne);
        this.partTwo  = OnBackPressedRegistrar.copy(partTwo);
        this.partThree = OnBackPressedRegistrar.copy(partThree);
        this.partFour = OnBackPressedRegistrar.copy(partFour);
    }

    public byte[] getEncoded() {
        // The result length comes from config.size, not from the parts. Parts of 32, 32, 16 and 16
        // bytes exactly fill a size of 96. A smaller size makes arraycopy throw, and a larger one
        // leaves zero bytes at the end.
        byte[] result = new byte[((PackedKeyConfig) config).size];
        System.arraycopy(partOne,   0, result, 0,                                             partOne.length);
        System.arraycopy(partTwo,   0, result, partOne.length,                               partTwo.length);
        // Each part starts at the summed lengths of the parts before it; with the sizes above,
        // part three starts at 64 and part four at 80.
        System.arraycopy(partThree, 0, result, partOne.length + partTwo.length,               partThree.length);
        System.arraycopy(partFour,  0, result, partOne.length + partTwo.length + partThree.length, partFour.length);
        return result;
    }

    public byte[] getPartOne()  { return OnBackPressedRegistrar.copy(partOne);  }
    public byte[] getPartTwo()  { return OnBackPressedRegistrar.copy(partTwo);  }
    public byte[] getPartThree() { return OnBackPressedRegistrar.copy(partThree); }
    public byte[] getPartFour() { return OnBackPressedRegistrar.copy(partFour); }
}
