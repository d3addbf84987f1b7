package easy.launcher;

import androidx.compose.runtime.Composer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.Image;
import android.net.Uri;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.api.ChangeType;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * One class behind many interfaces. The tag decides what toString returns.
 */
public final class EmptySlot implements Encodable, Transformable, Measurable, Named, Arranger, Decorator, Listener, Identifiable, Dispatchable, Parcelable2, Invokable, EnumLookup, Composable, Arrangeable {

    public static final EmptySlot tagOne = new EmptySlot(1);
    public static final EmptySlot tagTwo = new EmptySlot(2);
    public static final EmptySlot tagThree = new EmptySlot(3);
    public static final NoOpHelper helper = new NoOpHelper();
    public static final EmptySlot tagFive = new EmptySlot(5);
    public static final EmptySlot tagSix = new EmptySlot(6);
    public static final EmptySlot tagSeven = new EmptySlot(7);
    public static final EmptySlot tagEight = new EmptySlot(8);
    public static final EmptySlot tagNine = new EmptySlot(9);
    public static final EmptySlot tagTen = new EmptySlot(10);
    public static final EmptySlot tagEleven = new EmptySlot(11);
    public static EmptySlot cachedInstance;
    public static final EmptySlot tagThirteen = new EmptySlot(13);
    public static final EmptySlot tagFourteen = new EmptySlot(14);
    public static final EmptySlot tagFifteen = new EmptySlot(15);
    public static final MultiCallbackHandler tagTwentyFour = new MultiCallbackHandler(24);
    public static final EmptySlot tagSeventeen = new EmptySlot(17);
    public final int tag;

    public EmptySlot(int tag) {
        this.tag = tag;
    }

    /**
     * Always sets tag 19, whatever plane is passed.
     */
    public EmptySlot(Image.Plane plane) {
        this.tag = 19;
    }

    // Conversion failures yield null.
    public static String intentToUriString(Intent intent) {
        try {
            // A null intent yields null. Flags 0 match those used by parseIntent, so the two
            // round-trip.
            return intent != null ? intent.toUri(0) : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    public static String uriToString(Uri uri) {
        // A null uri yields null, and any Throwable from toString also yields null.
        try {
            return uri != null ? uri.toString() : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    public static EmptyMarker4 createApiService(OkHttpClient okHttpClient, String baseUrl, Class serviceClass, RequestInterceptor onRefreshToken) {
        // Builds for the same service class run one at a time. Different classes lock separately
        // and may build concurrently.
        synchronized (serviceClass) {
            RetrofitBuilder builder = new RetrofitBuilder();
            builder.baseUrl(baseUrl);
            builder.client(okHttpClient);
            builder.addInterceptor(onRefreshToken);
            ServiceCreator creator = builder.build();
            return (EmptyMarker4) creator.create(serviceClass);
        }
    }

    /**
     * Each pair is (offset, color). Both lists keep the array's order and length, and an empty
     * array gives two empty lists.
     */
    public static GradientBrush createGradientBrush(Pair[] colorStops, long start, long end, int tileMode) {
        ArrayList parsedColorStops = new ArrayList(colorStops.length);
        for (int index = 0; index < colorStops.length; index++) {
            // The colour is rebuilt from its packed value instead of sharing the pair's
            // PackedVector.
            parsedColorStops.add(new PackedVector(((PackedVector) colorStops[index].getSecond()).packedValue));
        }
        ArrayList offsets = new ArrayList(colorStops.length);
        for (Pair stop : colorStops) {
            offsets.add(Float.valueOf(((Number) stop.getFirst()).floatValue()));
        }
        return new GradientBrush(parsedColorStops, offsets, start, end, tileMode);
    }

    public static Intent parseIntent(String intent) {
        try {
            return intent != null ? Intent.parseUri(intent, 0) : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    public static Uri parseUri(String uri) {
        try {
            return uri != null ? Uri.parse(uri) : null;
        } catch (Throwable failure) {
            return null;
        }
    }

    // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    public static GradientBrush createFullSizeBrush(List list) {
        // start packs (0, 0) and end packs (0, +Infinity). The offsets list is null and tileMode
        // is 0.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new GradientBrush(list, null, start, end, 0);
    }


    @Override
    public long divideVectors(long sizeA, long sizeB) {
        // Gives the per-axis ratio sizeB / sizeA, for example (100, 50) and (200, 25) give (2.0,
        // 0.5). A zero component in sizeA gives Infinity or NaN.
        float scaleX = Float.intBitsToFloat((int) (sizeB >> 32)) / Float.intBitsToFloat((int) (sizeA >> 32));
        float scaleY = Float.intBitsToFloat((int) (sizeB & 0xffffffffL)) / Float.intBitsToFloat((int) (sizeA & 0xffffffffL));
        long packed = (long) Float.floatToRawIntBits(scaleX) << 32 | Float.floatToRawIntBits(scaleY) & 0xffffffffL;
        // read only for its side effect of initializing ScaleFactorSupport
        int classInit = ScaleFactorSupport.value;
        return packed;
    }

    @Override
    public void arrange(Density density, int containerSize, int[] sizes, LayoutDirection direction, int[] positions) {
        androidx.compose.foundation.layout.c.b(sizes, positions, false);
    }

    @Override
    public Object convert(Object responseBody) {
        // Only casts the input; anything that is not a ResponseBody throws ClassCastException.
        return (ResponseBody) responseBody;
    }

    @Override
    public Object invokeFactory(LazyFactory lazyFactory) {
        // Runs the initializer on every call; this method keeps no result.
        return ((Function0) lazyFactory.initializer).invoke();
    }

    @Override
    public void disposeNode(androidx.compose.ui.node.j node) {
        node.a();
    }

    @Override
    public Object drawLayerToBitmap(androidx.compose.ui.graphics.layer.a layer, Continuation continuation) {
        Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888;
        long size = layer.u;
        // Width comes from the high 32 bits of layer.u and height from the low 32.
        // Bitmap.createBitmap throws if either is zero or negative.
        Bitmap bitmap = Bitmap.createBitmap((int) (size >> 32), (int) (size & 4294967295L), CONFIG);
        Canvas canvas = new Canvas(bitmap);
        Canvas sharedCanvas = GraphicsCache.canvas;
        ComposeCanvas composeCanvas = new ComposeCanvas();
        composeCanvas.canvas = canvas;
        layer.c(composeCanvas, null);
        return bitmap;
    }

    @Override
    public EnumValue findValueByNumber(int number) {
        // Unknown numbers give whatever ChangeType.forNumber returns, null for protobuf enums.
        return ChangeType.forNumber(number);
    }

    @Override
    public int computeSpacing(int totalSize, int spaceBefore, int spaceAfter, int sizeAfter, int sizeBefore, int spaceBetweenElements) {
        // Always 0, whatever sizes are passed.
        return 0;
    }

    @Override
    public int resolveSize(int measuredSize, int constraint) {
        // The constraint is ignored, and the measured size is returned unchanged.
        return measuredSize;
    }

    @Override
    public void composeLambda(androidx.compose.runtime.internal.ComposableLambda lambda, Composer composer) {
        androidx.compose.runtime.c runtimeComposer = (androidx.compose.runtime.c) composer;
        runtimeComposer.W(-1669748801);
        lambda.invoke(runtimeComposer, Integer.valueOf(6));
        runtimeComposer.p(false);
    }

    @Override
    public int writeTo(Encoder dataEncoder, int numInput, Object resultsMessage, int chunkSize) throws IOException {
        dataEncoder.write((OutputStream) resultsMessage, numInput);
        // Returns 0 no matter how much was written.
        return 0;
    }

    @Override
    public void applyFunction(Function function) {
        switch (this.tag) {
            case 1: {
                Function3 function3 = (Function3) function;
                throw null;
            }
            case 10: {
                Function3 function32 = (Function3) function;
                throw null;
            }
            case 11: {
                Function4 function4 = (Function4) function;
                throw null;
            }
            default: {
                Function3 function32 = (Function3) function;
                throw null;
            }
        }
    }



    @Override
    public String toString() {
        // Only tags 14, 20 and 25 have fixed names. Every other tag falls back to Object.toString.
        switch (this.tag) {
            case 14: {
                return "Start";
            }
            case 20: {
                return "AbsoluteArrangement#Left";
            }
            case 25: {
                return "Empty";
            }
            default: {
                return super.toString();
            }
        }
    }
}
