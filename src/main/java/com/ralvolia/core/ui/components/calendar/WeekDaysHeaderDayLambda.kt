/*
 * Draws one day of a week header inside a lazy list, with the short weekday name above the
 * day-of-month number and the number on a circle. The constructor captures the dates, size, colors
 * and selection callback once. Compose then calls invoke for each index to build that day. Tapping
 * a number passes its Date to onSelectDay, and the new selection then comes back in through
 * selectedDate.
 */
package com.ralvolia.core.ui.components.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeekDaysHeaderDayLambda(
    private val items: List<Date>,
    private val daySize: Float,
    private val selectedDate: Date,
    private val selectedDayTextColor: Color,
    private val selectedDayBackgroundColor: Color,
    private val dayColor: Color,
    private val interactionSource: MutableInteractionSource,
    private val onSelectDay: (Date) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val day = items[index]
        val dayName = SimpleDateFormat("EE", Locale.getDefault()).format(day) // Day name (e.g. "Mon")
        val dayNameStyle = MaterialTheme.typography.labelSmall
        val dayNumber = SimpleDateFormat("d", Locale.getDefault()).format(day) // Day number (e.g. "1")
        val dayNumberStyle = MaterialTheme.typography.bodyMedium
        // Date equality compares exact millisecond instants, so a selectedDate whose time of day
        // differs from the item's is not highlighted.
        val dayNumberStyleColor = if (selectedDate == day) selectedDayTextColor else MaterialTheme.colorScheme.onSurface
        val onClickDay = { onSelectDay(day) }

        // Both texts sit in a square of daySize dp, and the number sits 16dp below the name.
        Column(
            modifier = Modifier.size(daySize.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Day text
            Text(
                text = dayName,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = dayNameStyle,
            )
            Text(
                text = dayNumber,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .drawBehind {
                        // The circle takes the smaller side of the padded text area as its
                        // diameter and fills it with the selection background or the plain day
                        // color.
                        drawCircle(color = if (selectedDate == day) selectedDayBackgroundColor else dayColor)
                    }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClickDay
                    ),
                color = dayNumberStyleColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = dayNumberStyle,
            )
        }
    }

}
