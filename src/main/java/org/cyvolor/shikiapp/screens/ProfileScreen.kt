/*
 * Renders the profile tab by switching on the login response from ProfileViewModel: a login prompt
 * when not logged in, a loading screen while logging in, an error screen with a retry, or the user
 * view once logged in. The view model's response and state flows drive everything, and the login,
 * loading and error screens each send the same ToggleDialog(Settings) event from their settings
 * button. SettingsScreen sits outside that switch, so it can appear over any of them. The login
 * prompt builds an OAuth authorize URL and opens it with ACTION_VIEW, but only once the app's link
 * domain is verified; until then it sends the user to app-link settings and checks again on
 * return.
 */
package org.cyvolor.shikiapp.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.ktor.http.URLBuilder
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.UserDialogState
import org.cyvolor.shikiapp.models.viewModels.ProfileViewModel
import org.cyvolor.shikiapp.network.response.LoginResponse
import org.cyvolor.shikiapp.utils.AUTH_SCOPES
import org.cyvolor.shikiapp.utils.SERVER_URL
import org.cyvolor.shikiapp.utils.extensions.appLinksSettings
import org.cyvolor.shikiapp.utils.extensions.isDomainVerified
import org.cyvolor.shikiapp.utils.navigation.LocalBarVisibility
import org.cyvolor.shikiapp.utils.navigation.Screen

@Composable
fun ProfileScreen(onNavigate: (Screen) -> Unit) {
    val visibility = LocalBarVisibility.current
    // viewModel() gets its instance from the nearest ViewModelStoreOwner, so the same
    // ProfileViewModel comes back on recomposition and configuration changes.
    val viewModel: ProfileViewModel = viewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and keeps
    // the last value for composition.
    val response by viewModel.response.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Binding the response to a local lets the Logged branch smart-cast and read user, which the
    // delegated property cannot do; any other response type falls to else and draws nothing.
    when (val loginResponse = response) {
        is LoginResponse.NotLogged -> LoginScreen(
            openSettings = {
                viewModel.onEvent(
                    event = ContentDetailEvent.User.ToggleDialog(
                        dialog = UserDialogState.Settings
                    )
                )
            }
        )
        is LoginResponse.Logging -> LoadingScreen(
            openSettings = {
                viewModel.onEvent(
                    event = ContentDetailEvent.User.ToggleDialog(
                        dialog = UserDialogState.Settings
                    )
                )
            }
        )
        is LoginResponse.NetworkError -> ErrorScreen(
            reload = viewModel::loadData,
            openSettings = {
                viewModel.onEvent(
                    event = ContentDetailEvent.User.ToggleDialog(
                        dialog = UserDialogState.Settings
                    )
                )
            }
        )
        is LoginResponse.Logged -> UserView(
            user = loginResponse.user,
            state = state,
            mailManager = viewModel.mailManager,
            onEvent = viewModel::onEvent,
            onNavigate = onNavigate,
            onSignOut = viewModel::signOut,
            barVisibility = visibility
        )
        else -> Unit
    }

    // The trailing lambda sends the same ToggleDialog(Settings) event that opens the dialog, so
    // dismissing reuses the toggle; visibility follows state.dialogState alone.
    SettingsScreen(
        visible = state.dialogState is UserDialogState.Settings
    ) {
        viewModel.onEvent(
            event = ContentDetailEvent.User.ToggleDialog(
                dialog = UserDialogState.Settings
            )
        )
    }

    // The navigation bar is shown only while no dialog or menu is open
    LaunchedEffect(state.dialogState, state.menu, state.showDialogs) {
        // The effect's keys restart it whenever any of the three values changes; showDialogs
        // counts as well, so with dialogState and menu both null but showDialogs true the bar is
        // still hidden.
        if (state.dialogState == null && state.menu == null && !state.showDialogs) {
            visibility.show()
        } else {
            visibility.hide()
        }
    }
}

/**
 * Shows either the browser login button or, while the app-link domain is unverified, a prompt that
 * opens app-link settings.
 */
@Composable
private fun LoginScreen(openSettings: () -> Unit) {
    val context = LocalContext.current
    // remember computes the check only once, so the launcher callback below is the only place this
    // flag is refreshed.
    var domainVerified by remember {
        mutableStateOf(context.isDomainVerified())
    }
    // StartActivityForResult serves only as a return hook: the result is ignored and the domain is
    // checked again when the settings screen closes.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        domainVerified = context.isDomainVerified()
    }
    // The URI is rebuilt on every recomposition of LoginScreen. Values go in through
    // encodedParameters, so URLBuilder does not encode them a second time.
    val uri = Uri.parse(
        URLBuilder("$SERVER_URL/oauth/authorize").apply {
            encodedParameters.append("client_id", "YOUR_CLIENT_ID")
            encodedParameters.append("redirect_uri", "app://login")
            // response_type=code asks the authorization server for an authorization code, which it
            // sends back to the redirect_uri above.
            encodedParameters.append("response_type", "code")
            // Each scope passes through encodeOAuth, and the results are joined with '+', which
            // stands for a space in a query string; scopes ["a", "b"] become scope=a+b.
            encodedParameters.append(
                name = "scope",
                value = AUTH_SCOPES.joinToString(
                    separator = "+",
                    transform = String::encodeOAuth
                )
            )
        }.buildString()
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.title_login))
                },
                actions = {
                    IconButton(
                        onClick = openSettings
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Settings,
                            contentDescription = stringResource(R.string.label_settings)
                        )
                    }
                }
            )
        }
    ) { paddings ->
        if (domainVerified) {
            // Vertical padding takes the top-bar inset on both top and bottom, and horizontal
            // padding is a fixed 16dp.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 16.dp,
                        vertical = paddings.calculateTopPadding()
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The fixed 240dp width keeps the button and the hint below it aligned to the same
                // narrow column.
                Column(
                    modifier = Modifier
                        .width(240.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Button(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, uri).apply {
                                    // FLAG_ACTIVITY_NEW_TASK starts the viewing activity in its
                                    // own task rather than in the app's back stack.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            )
                        },
                        content = {
                            Text(text = stringResource(R.string.button_login))
                        }
                    )
                    Text(
                        text = stringResource(id = R.string.text_forward_to_browser),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        } else {
            // Reached only while isDomainVerified() returned false at the last check.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.text_pay_attention),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = stringResource(id = R.string.text_add_app_links),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The settings intent goes through the launcher, not startActivity, so coming back
                // runs the domain check again and can switch this screen to the login button.
                FilledTonalButton(
                    onClick = { launcher.launch(context.appLinksSettings()) },
                    content = {
                        Text(text = stringResource(id = R.string.button_ok))
                    }
                )
            }
        }
    }
}

/**
 * Shown while the response is Logging. It keeps the settings action available and centres
 * LoadingIndicator inside the Scaffold's padding.
 */
@Composable
private fun LoadingScreen(openSettings: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.text_logging_in))
                },
                actions = {
                    IconButton(
                        onClick = openSettings
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Settings,
                            contentDescription = stringResource(R.string.label_settings)
                        )
                    }
                }
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
                content = {
                    LoadingIndicator()
                }
            )
        }
    )
}

/**
 * Shown on NetworkError. reload is viewModel::loadData, so the retry button asks the view model to
 * load again, and the screen then switches on the new response.
 */
@Composable
private fun ErrorScreen(reload: () -> Unit, openSettings: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.error_network))
                },
                actions = {
                    IconButton(
                        onClick = openSettings
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Settings,
                            contentDescription = stringResource(R.string.label_settings)
                        )
                    }
                }
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
                content = {
                    FilledTonalButton(
                        onClick = reload,
                        content = {
                            Text(text = stringResource(id = R.string.button_repeat))
                        }
                    )
                }
            )
        }
    )
}
