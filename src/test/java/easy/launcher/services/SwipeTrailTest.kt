/*
 * Feeds three gesture points through TrailState into SwipeTrail and checks the stored stroke. It
 * expects interpolated points with ordered timestamps and a start marker on the first x. A draw
 * must report work and a dirty area, and the stroke must expire once the clock moves on.
 */
package easy.launcher.services

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import easy.launcher.SwipeTrail
import easy.launcher.TrailConfig
import easy.launcher.TrailState
import easy.launcher.TrailStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeTrailTest {
    private val style = TrailStyle(Color.BLUE, 20f, 4f, 200, 100, 200, 1f, false, 0f)

    @Test
    fun strokeIsInterpolatedDrawnAndExpires() {
        val trail = SwipeTrail()
        val state = TrailState(1, TrailConfig(0.1, 10.0, 8))
        // Each addPoint takes x, y and a time. The points are (0,0), (40,0) and (80,40) at times
        // 0, 20 and 40.
        state.addPoint(0, 0, 0)
        state.addPoint(40, 0, 20)
        state.addPoint(80, 40, 40)
        trail.appendPoints(state, SystemClock.uptimeMillis())

        // Points are added between the gesture's points, with times in between theirs.
        val times = trail.timestamps.primitiveArray.copyOf(trail.timestamps.length)
        assertTrue(times.size > 3)
        assertEquals(times.sorted(), times.toList())
        assertTrue(times.toList().containsAll(listOf(0, 20, 40)))
        // The stroke's first x is marked as a stroke start.
        assertEquals(-128, trail.xCoords.get(0))

        val canvas = Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))
        val dirty = Rect()
        assertTrue(trail.draw(canvas, Paint(), dirty, style))
        assertFalse(dirty.isEmpty)

        // Moves the clock 300 ms past the append. The stroke is then expected to have expired, so
        // draw returns false and no timestamps remain.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        assertFalse(trail.draw(canvas, Paint(), dirty, style))
        assertEquals(0, trail.timestamps.length)
    }
}
