/*
 * Keeps a fading swipe trail as parallel arrays of x, y and time, fed from a TrailState and
 * painted as tapered, fading segments. appendPoints copies new raw points and fills each gap with
 * points on a cubic Hermite curve, each with an interpolated time. draw skips points older than
 * the style's duration, paints the rest and compacts the arrays. The two methods share
 * expiredIndex, startTimeMillis, pointCount and sourceId. They also share a negative x encoding
 * that marks where a new source's stroke begins, so draw never joins two strokes.
 */
package easy.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.android.inputmethod.latin.common.ResizableIntArray;

public final class SwipeTrail {
    /**
     * First point not yet older than the trail duration. draw advances it, and resets it to 0
     * after compacting.
     */
    public int expiredIndex;
    /**
     * Base time that stored timestamps count from. draw takes a point's age as uptime minus this
     * minus its stored time.
     */
    public long startTimeMillis;
    public final ResizableIntArray xCoords = new ResizableIntArray(256);
    public final ResizableIntArray yCoords = new ResizableIntArray(256);
    public final ResizableIntArray timestamps = new ResizableIntArray(256);
    public final ResizableIntArray extras = new ResizableIntArray(0);
    /**
     * Source of the current stroke. It is -1 until the first append, so the first source is always
     * treated as new.
     */
    public int sourceId = -1;
    public final PathBuilder pathHolder = new PathBuilder(20);
    public final Rect dirtyRect = new Rect();
    /**
     * Output index where the last processed source segment starts. The next append from the same
     * source rewrites from here.
     */
    public int pointCount = 0;

    public final void appendPoints(TrailState sourceState, long j) {
        int i;
        ResizableIntArray resizableIntArray = this.timestamps;
        int length = resizableIntArray.getLength();
        ResizableIntArray resizableIntArray2 = sourceState.timestamps;
        int length2 = resizableIntArray2.getLength();
        int i2 = sourceState.pointIndex;
        int i3 = length2 - i2;
        ResizableIntArray resizableIntArray3 = this.xCoords;
        ResizableIntArray resizableIntArray4 = this.yCoords;
        ResizableIntArray resizableIntArray5 = sourceState.xCoords;
        ResizableIntArray resizableIntArray6 = sourceState.yCoords;
        // Raw points past sourceState.pointIndex are first appended unchanged. The pointer then
        // advances so the same points are not copied twice.
        if (i3 > 0) {
            resizableIntArray.append(resizableIntArray2, i2, i3);
            resizableIntArray3.append(resizableIntArray5, sourceState.pointIndex, i3);
            resizableIntArray4.append(resizableIntArray6, sourceState.pointIndex, i3);
            sourceState.pointIndex = resizableIntArray2.getLength();
        }
        // Nothing new means no curve work and no time rebasing.
        if (resizableIntArray.getLength() == length) {
            return;
        }
        int[] primitiveArray = resizableIntArray.getPrimitiveArray();
        int i4 = sourceState.sourceId;
        // For the same source, output resumes at the start of the last segment written. For a new
        // source it starts at the first newly appended point.
        if (i4 == this.sourceId) {
            i = this.pointCount;
        } else {
            i = length;
        }
        int[] primitiveArray2 = resizableIntArray2.getPrimitiveArray();
        int[] primitiveArray3 = resizableIntArray5.getPrimitiveArray();
        int[] primitiveArray4 = resizableIntArray6.getPrimitiveArray();
        CurveState curveState = sourceState.curve;
        curveState.xs = primitiveArray3;
        curveState.ys = primitiveArray4;
        curveState.count = length2;
        // Starting at curveIndex + 1 repeats the last segment from the previous call, because its
        // end tangent can now use the point that follows it.
        int iF = sourceState.curveIndex + 1;
        int i5 = i;
        while (iF < length2) {
            int i7 = iF - 1;
            int i8 = iF - 2;
            int i9 = iF + 1;
            sourceState.curveIndex = i7;
            int i10 = primitiveArray3[i7];
            curveState.prevX = i10;
            int i11 = primitiveArray4[i7];
            curveState.prevY = i11;
            int i12 = primitiveArray3[iF];
            curveState.curX = i12;
            int i13 = primitiveArray4[iF];
            curveState.curY = i13;
            int i14 = i12 - i10;
            int i15 = i13 - i11;
            if (i8 >= 0) {
                // An interior point's tangent is half the difference of its neighbours.
                curveState.startTangentX = (i12 - primitiveArray3[i8]) / 2.0f;
                curveState.startTangentY = (i13 - primitiveArray4[i8]) / 2.0f;
            } else if (i9 < curveState.count) {
                // mirror the next tangent across the segment direction
                float f = (primitiveArray3[i9] - i10) / 2.0f;
                float f2 = (primitiveArray4[i9] - i11) / 2.0f;
                float f3 = (i14 * f2) - (i15 * f);
                float f4 = (f2 * i15) + (f * i14);
                float f5 = 1.0f / ((i15 * i15) + (i14 * i14)) / 2.0f;
                curveState.startTangentX = ((f3 * i15) + (f4 * i14)) * f5;
                curveState.startTangentY = ((f4 * i15) - (f3 * i14)) * f5;
            } else {
                // With only two points, both tangents are the segment itself, which gives a
                // straight line.
                curveState.startTangentX = i14;
                curveState.startTangentY = i15;
            }
            if (i9 < curveState.count) {
                curveState.endTangentX = (primitiveArray3[i9] - i10) / 2.0f;
                curveState.endTangentY = (primitiveArray4[i9] - i11) / 2.0f;
            } else if (i8 >= 0) {
                // mirror the previous tangent across the segment direction
                float f4 = (i12 - primitiveArray3[i8]) / 2.0f;
                float f5 = (i13 - primitiveArray4[i8]) / 2.0f;
                float f6 = (i14 * f5) - (i15 * f4);
                float f7 = (f5 * i15) + (f4 * i14);
                float f8 = 1.0f / ((i15 * i15) + (i14 * i14)) / 2.0f;
                curveState.endTangentX = ((f6 * i15) + (f7 * i14)) * f8;
                curveState.endTangentY = ((f7 * i15) - (f6 * i14)) * f8;
            } else {
                curveState.endTangentX = i14;
                curveState.endTangentY = i15;
            }
            double dAtan2 = Math.atan2(curveState.endTangentY, curveState.endTangentX) - Math.atan2(curveState.startTangentY, curveState.startTangentX);
            // Wraps the turn into the range -π to π, so a 350-degree difference counts as a
            // 10-degree turn.
            while (dAtan2 > 3.141592653589793d) {
                dAtan2 -= 6.283185307179586d;
            }
            while (dAtan2 < -3.141592653589793d) {
                dAtan2 += 6.283185307179586d;
            }
            double dAbs = Math.abs(dAtan2);
            TrailConfig trailConfig = sourceState.config;
            int iCeil = (int) Math.ceil(dAbs / trailConfig.angleStep);
            int iCeil2 = (int) Math.ceil(Math.hypot(curveState.prevX - curveState.curX, curveState.prevY - curveState.curY) / trailConfig.distanceStep);
            // A segment 50 px long with a distanceStep of 10 and no turn gives 5 pieces, up to
            // maxSegments. Four points are inserted at t = 0.2 to 0.8, then the endpoint.
            int iMin = Math.min(trailConfig.maxSegments, Math.max(iCeil, iCeil2));
            i = i5;
            int i16 = resizableIntArray.get(i);
            // Inserted times are linear in t. With a source gap from 100 to 150 and 5 pieces, they
            // are 10, 20, 30 and 40 past the segment start's stored time.
            int i17 = primitiveArray2[iF] - primitiveArray2[i7];
            int i18 = i + 1;
            for (int i19 = 1; i19 < iMin; i19++) {
                // cubic Hermite interpolation between the two points
                float f7 = (float) i19 / iMin;
                float f8 = 1.0f - f7;
                float f9 = f7 * 2.0f;
                float f10 = f9 + 1.0f;
                float f11 = 3.0f - f9;
                float f12 = f8 * f8;
                float f13 = f7 * f7;
                curveState.outX = (((curveState.curX * f11) - (curveState.endTangentX * f8)) * f13) + (((curveState.startTangentX * f7) + (curveState.prevX * f10)) * f12);
                curveState.outY = (((f11 * curveState.curY) - (f8 * curveState.endTangentY)) * f13) + (((curveState.startTangentY * f7) + (f10 * curveState.prevY)) * f12);
                resizableIntArray.addAt(i18, ((int) (i17 * f7)) + i16);
                resizableIntArray3.addAt(i18, (int) curveState.outX);
                resizableIntArray4.addAt(i18, (int) curveState.outY);
                i18++;
            }
            // The raw endpoint is written after the inserted points and ends the segment at index
            // i18.
            resizableIntArray.addAt(i18, primitiveArray2[iF]);
            resizableIntArray3.addAt(i18, primitiveArray3[iF]);
            resizableIntArray4.addAt(i18, primitiveArray4[iF]);
            iF = i9;
            i5 = i18;
        }
        // Records where the last segment started, not where the output ends, so the next call can
        // redo that segment.
        this.pointCount = i;
        if (i4 != this.sourceId) {
            // For a new source, older unexpired times are shifted back by the time since
            // startTimeMillis. The base is then reset so that the first new point's stored time
            // corresponds to j.
            int i20 = (int) (j - this.startTimeMillis);
            for (int i21 = this.expiredIndex; i21 < length; i21++) {
                primitiveArray[i21] = primitiveArray[i21] - i20;
            }
            int[] primitiveArray5 = resizableIntArray3.getPrimitiveArray();
            // Marks the new stroke's first point by storing -128 - x, so x 40 becomes -168 and
            // draw turns it back into 40. This round-trips only for an x of 0 or more.
            primitiveArray5[length] = (-128) - primitiveArray5[length];
            this.startTimeMillis = j - primitiveArray[length];
            this.sourceId = i4;
        }
    }

    public final boolean draw(Canvas canvas, Paint paint, Rect rect, TrailStyle trailStyle) {
        // rect is cleared and then receives the union of every painted segment's bounds, shadow
        // included.
        rect.setEmpty();
        ResizableIntArray resizableIntArray = this.timestamps;
        int length = resizableIntArray.getLength();
        if (length == 0) {
            return false;
        }
        int[] primitiveArray = resizableIntArray.getPrimitiveArray();
        ResizableIntArray resizableIntArray2 = this.xCoords;
        int[] primitiveArray2 = resizableIntArray2.getPrimitiveArray();
        ResizableIntArray resizableIntArray3 = this.yCoords;
        int[] primitiveArray3 = resizableIntArray3.getPrimitiveArray();
        this.extras.getPrimitiveArray();
        int iUptimeMillis = (int) (SystemClock.uptimeMillis() - this.startTimeMillis);
        int i = this.expiredIndex;
        // Points whose age has reached the duration are skipped for good, and expiredIndex only
        // moves forward here.
        while (i < length && iUptimeMillis - primitiveArray[i] >= trailStyle.duration) {
            i++;
        }
        this.expiredIndex = i;
        if (i < length) {
            int i2 = trailStyle.color;
            paint.setColor(i2);
            paint.setStyle(Paint.Style.FILL);
            int i3 = primitiveArray2[i];
            int i4 = i3 <= -128 ? (-128) - i3 : i3;
            int i5 = primitiveArray3[i];
            int i6 = primitiveArray[i];
            float f = trailStyle.startWidth;
            float f2 = trailStyle.endWidth;
            int i7 = trailStyle.duration;
            // Half-width shrinks linearly with age. A start of 20, end of 4, duration of 400 and
            // age of 100 give (20 - 16 * 100 / 400) / 2 = 8.
            float f4 = (f - (((f - f2) * (iUptimeMillis - i6)) / i7)) / 2.0f;
            int i9 = i + 1;
            while (i9 < length) {
                int i12 = iUptimeMillis - primitiveArray[i9];
                int i13 = primitiveArray2[i9];
                // x values at or below -128 mark the start of a new stroke
                int i14 = i13 <= -128 ? (-128) - i13 : i13;
                int i15 = primitiveArray3[i9];
                float f5 = (f - (((f - f2) * i12) / i7)) / 2.0f;
                // A segment that ends on a stroke marker is not drawn, so consecutive strokes stay
                // separate. The marker point still starts the next segment.
                if (i13 > -128) {
                    float f6 = trailStyle.scale;
                    Path pathBuildPath = this.pathHolder.buildPath(i4, i5, f4 * f6, i14, i15, f6 * f5);
                    if (!pathBuildPath.isEmpty()) {
                        RectF rectF = (RectF) this.pathHolder.scratchBounds;
                        ((Path) this.pathHolder.scratchPath).computeBounds(rectF, true);
                        rectF.roundOut(this.dirtyRect);
                        if (trailStyle.shadow) {
                            float f7 = trailStyle.shadowRadius * f5;
                            paint.setShadowLayer(f7, 0.0f, 0.0f, i2);
                            // The shadow spreads past the path, so the dirty rect grows by the
                            // rounded-up radius on every side.
                            int iCeil = -((int) Math.ceil(f7));
                            this.dirtyRect.inset(iCeil, iCeil);
                        }
                        Rect rect2 = this.dirtyRect;
                        rect.union(rect2);
                        int i18 = trailStyle.fadeStart;
                        // Alpha stays 255 until fadeStart, then drops by 255 over fadeLength. A
                        // fadeStart of 200, fadeLength of 200 and age of 300 give 255 - 127 = 128.
                        paint.setAlpha(i12 < i18 ? 255 : 255 - (((i12 - i18) * 255) / trailStyle.fadeLength));
                        canvas.drawPath(pathBuildPath, paint);
                    }
                }
                i9++;
                i4 = i14;
                i5 = i15;
                f4 = f5;
            }
        }
        int i16 = length - i;
        // Compacts only when live points are fewer than expired ones. With length 10 and 6
        // expired, 4 points move to the front.
        if (i16 < i) {
            this.expiredIndex = 0;
            if (i16 > 0) {
                System.arraycopy(primitiveArray, i, primitiveArray, 0, i16);
                System.arraycopy(primitiveArray2, i, primitiveArray2, 0, i16);
                System.arraycopy(primitiveArray3, i, primitiveArray3, 0, i16);
            }
            resizableIntArray.setLength(i16);
            resizableIntArray2.setLength(i16);
            resizableIntArray3.setLength(i16);
            // pointCount moves with the shifted points, and is clamped at 0 if its segment has
            // expired.
            this.pointCount = Math.max(this.pointCount - i, 0);
        }
        // True while any point is still within the duration.
        return i16 > 0;
    }
}
