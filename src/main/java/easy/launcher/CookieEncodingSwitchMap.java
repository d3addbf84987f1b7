/*
 * Maps each ktor CookieEncoding constant's ordinal to a fixed case number from 1 to 4, so switch
 * statements don't depend on the enum's runtime ordinal order.
 */
package easy.launcher;

import io.ktor.http.CookieEncoding;

public abstract class CookieEncodingSwitchMap {
    public static final int[] $SwitchMap$io$ktor$http$CookieEncoding;

    static {
        int[] ordinals = new int[CookieEncoding.values().length];
        try {
            ordinals[CookieEncoding.RAW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CookieEncoding.DQUOTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CookieEncoding.BASE64_ENCODING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CookieEncoding.URI_ENCODING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$ktor$http$CookieEncoding = ordinals;
    }
}
