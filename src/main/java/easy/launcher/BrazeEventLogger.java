/*
 * Logs a named custom event to Braze, first turning an optional map of properties into a
 * JSON-backed BrazeProperties. A null or empty map sends the event with no properties. Any failure
 * from the Braze call itself is caught and discarded.
 */
package easy.launcher;

import android.content.Context;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BrazeEventLogger {
    public static void logEvent(Context context, String eventName, Map<String, ? extends Object> map) {
        BrazeProperties brazeProperties;
        if (map == null || map.isEmpty()) {
            brazeProperties = null;
        } else {
            JSONObject jsonObject = new JSONObject();
            // Each key is cast to String. A JSONException from put, such as for a NaN or infinite
            // number, is rethrown unchecked instead of being swallowed.
            for (Map.Entry next : map.entrySet()) {
                try {
                    jsonObject.put((String) next.getKey(), next.getValue());
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
            brazeProperties = new BrazeProperties(jsonObject);
        }
        try {
            Braze.Companion.getInstance(context).logCustomEvent(eventName, brazeProperties);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // The failure is wrapped in a Result that is then dropped, so logging errors never
            // reach the caller.
            ResultKt.createFailure(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it.
        throw (T) thrown;
    }
}
