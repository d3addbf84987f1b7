/*
 * Builds ordinal lookup tables for coil's DataSource and Scale enums, so switch code can map each
 * constant to a small case number.
 */
package easy.launcher;

import android.widget.ImageView;

import coil.decode.DataSource;
import coil.size.Scale;

/**
 * Ordinal lookup tables used by switches over coil and ImageView enums.
 */
public abstract class ImageScaleMap {
    public static final int[] $SwitchMap$coil$decode$DataSource;
    public static final int[] $SwitchMap$coil$size$Scale;

    static {
        int[] dataSourceOrdinals = new int[DataSource.values().length];
        // The table is indexed by ordinal: MEMORY_CACHE gives 1, MEMORY 2, DISK 3 and NETWORK 4;
        // any constant not listed stays 0.
        dataSourceOrdinals[DataSource.MEMORY_CACHE.ordinal()] = 1;
        dataSourceOrdinals[DataSource.MEMORY.ordinal()] = 2;
        dataSourceOrdinals[DataSource.DISK.ordinal()] = 3;
        dataSourceOrdinals[DataSource.NETWORK.ordinal()] = 4;
        int[] scaleTypeOrdinals = new int[ImageView.ScaleType.values().length];
        scaleTypeOrdinals[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        scaleTypeOrdinals[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        scaleTypeOrdinals[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        scaleTypeOrdinals[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        $SwitchMap$coil$decode$DataSource = dataSourceOrdinals;
        int[] scaleOrdinals = new int[Scale.values().length];
        // FILL maps to 1 and FIT to 2; all other Scale ordinals stay 0.
        scaleOrdinals[Scale.FILL.ordinal()] = 1;
        scaleOrdinals[Scale.FIT.ordinal()] = 2;
        $SwitchMap$coil$size$Scale = scaleOrdinals;
    }
}
