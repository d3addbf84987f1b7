package easy.launcher

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text of a scrolling, selectable page (ScreenContentLambda 1). */
class RowModel(val text: CharSequence)

/** The page's body (RowContentLambda 1): the model's text. */
@Composable
fun RowModelText(model: RowModel) {
    Text(model.text.toString())
}
