package com.ralvolia.feature.search2_alt.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import easy.launcher.ManageTopicsViewModel
import easy.launcher.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The news topics the user follows on the alternate search screen, after the API's own: add one by
 * name, remove one, back closes the screen.
 */
class ManageTopicsActivity : ComponentActivity() {

    private val viewModel: ManageTopicsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val topics by viewModel.topics.asFlow().collectAsState(viewModel.topics.value.orEmpty())
                var name by remember { mutableStateOf("") }
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = { finish() }) { Text(stringResource(R.string.search2alt_back)) }
                        Text(stringResource(R.string.search2alt_manage_topics), style = MaterialTheme.typography.titleLarge)
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(name, { name = it }, Modifier.weight(1f), singleLine = true,
                            label = { Text(stringResource(R.string.search2alt_topic_name)) })
                        TextButton(onClick = { viewModel.addTopic(name); name = "" }) { Text(stringResource(R.string.search2alt_add_topic)) }
                    }
                    if (topics.isEmpty()) Text(stringResource(R.string.search2alt_no_topics), Modifier.padding(16.dp))
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        topics.forEach { topic ->
                            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(topic, Modifier.weight(1f).padding(vertical = 12.dp))
                                TextButton(onClick = { viewModel.removeTopic(topic) }) { Text(stringResource(R.string.search2alt_remove_topic)) }
                            }
                        }
                    }
                }
            }
        }
    }
}
