package easy.launcher

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/** Transparent system bars with light icons (the Color-taking call has a name Java cannot use). */
fun SystemUiController.setTransparentSystemBars() = setSystemBarsColor(Color.Transparent, darkIcons = false)
