package easy.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/*
 * Library members with inline-class mangled JVM names that the lowered remote screens call from
 * Java: colours pass as ARGB Longs.
 */

fun background(modifier: Modifier, argb: Long, shape: Shape): Modifier = modifier.background(Color(argb), shape)

/** material3's ModalBottomSheet with its defaults but the container colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(onDismissRequest: () -> Unit, containerArgb: Long, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, containerColor = Color(containerArgb), content = content)
}

/** material3's Scaffold with its defaults but the top bar and the content. */
@Composable
fun scaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, content = content)
}
