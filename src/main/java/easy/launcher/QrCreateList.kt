/*
 * Compose pieces of the create-type list: a header showing a group's title, and a full-width card
 * per type. Each card's label comes from the type's string resource, and its tap goes to the
 * screen's onScanTypeClick.
 */
package easy.launcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.fragment.main.MainScreenActions

/** The title of a group of create types (ComposableItemLambda 7). */
@Composable
fun ScanCategoryHeader(category: ScanCategory) {
    Text(category.title, Modifier.padding(top = 12.dp, bottom = 4.dp), style = MaterialTheme.typography.titleMedium)
}

/** A create type; a tap creates a code of it (ComposableRowLambda 10). */
@Composable
fun ScanTypeRow(item: ScanTypeItem, actions: MainScreenActions) {
    // The whole card is the touch target because clickable follows the full-width modifier. The
    // item itself is passed, not just its type.
    Card(Modifier.fillMaxWidth().clickable { actions.onScanTypeClick(item) }) {
        Text(stringResource(ScannerCreateActivity.typeLabel(item.type)), Modifier.padding(16.dp))
    }
}
