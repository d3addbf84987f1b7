package easy.launcher

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/*
 * Library members with inline-class mangled JVM names that the lowered remote screens call from
 * Java: colours pass as ARGB Longs.
 */

fun background(modifier: Modifier, argb: Long, shape: Shape): Modifier = modifier.background(Color(argb), shape)
