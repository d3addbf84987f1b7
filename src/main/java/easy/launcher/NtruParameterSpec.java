/*
 * Registry of four NTRU parameter specs keyed by lowercase set name. The specs carry no fields, so
 * they differ only by identity; a lookup by any other or differently cased name returns null from
 * the HashMap.
 */
package easy.launcher;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class NtruParameterSpec implements AlgorithmParameterSpec {
    /**
     * Maps set name to its shared spec instance, filled once during class initialization.
     */
    public static final HashMap parameterSets;

    static {
        NtruParameterSpec NTRU_HPS_2048509 = new NtruParameterSpec(); // ntruhps2048509;
        NtruParameterSpec NTRU_HPS_2048677 = new NtruParameterSpec(); // ntruhps2048677;
        NtruParameterSpec NTRU_HPS_4096821 = new NtruParameterSpec(); // ntruhps4096821;
        NtruParameterSpec NTRU_HRSS_701 = new NtruParameterSpec(); // ntruhrss701;
        HashMap hashMap = new HashMap();
        hashMap.put("ntruhps2048509", NTRU_HPS_2048509);
        hashMap.put("ntruhps2048677", NTRU_HPS_2048677);
        hashMap.put("ntruhps4096821", NTRU_HPS_4096821);
        hashMap.put("ntruhrss701", NTRU_HRSS_701);
        parameterSets = hashMap;
    }
}
