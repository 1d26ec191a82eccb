/*
 * Shows a circular avatar that opens an actions dialog when tapped. The dialog lets the user pick
 * a gallery image, take a camera photo or remove the current picture, and the resulting avatar
 * URL, or null after removal, is reported through onChanged. All displayed state comes from
 * AvatarViewModel's state flow. Callbacks only dispatch AvatarAction values, and LaunchedEffect
 * blocks watch the save and delete loading states. The camera path has two stages: the button
 * requests permission and raises the shared dialogOpen flag, and an effect waiting on that flag
 * saves the image once permission is granted.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Result
import app.dialog.ActionsBuilder
import app.dialog.ActionsDialog
import app.ui.AvatarViewModel.AvatarAction
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.PermissionState
import com.mohamedrejeb.calf.permissions.isGranted
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import com.mohamedrejeb.calf.picker.FilePickerLauncher
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.io.KmpFile
import com.mohamedrejeb.calf.io.readByteArray
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import paging.CrossPlatformUtils

/**
 * The modifier is applied only to the avatar image, not to the surrounding layout, and size is
 * passed straight to AvatarContent.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("FunctionName")
@Composable
fun EditableAvatar(
    modifier: Modifier = Modifier,
    size: Dp = 0.dp,
    onChanged: (String?) -> Unit = {},
) {
    val imageUpload = koinInject<CrossPlatformUtils>()
    val isPreview = LocalInspectionMode.current
    val viewModel = koinViewModel<AvatarViewModel>()
    val state = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // In inspection mode no permission state is created, so cameraPermission is null. The camera
    // effect below then never acts, and onCameraClick skips the permission request.
    val cameraPermission = if (!isPreview) rememberPermissionState(Permission.Camera) else null
    // Single selection still delivers a list, and only its first entry is used. An empty list
    // becomes a null file, which onImagePicked ignores.
    val imagePicker = rememberFilePickerLauncher(
        type = FilePickerFileType.Image,
        selectionMode = FilePickerSelectionMode.Single,
    ) { files ->
        onImagePicked(scope, imageUpload, viewModel, files.firstOrNull(), context)
    }

    // Load the avatar on first composition
    LaunchedEffect(Unit) {
        viewModel.dispatch(AvatarAction.Load)
    }

    // Handle save state changes
    LaunchedEffect(state.value.saveLoadingState) {
        // Only a SuccessState reports the new URL. Loading and error states are shown in the
        // layout below instead. Because the effect is keyed on the state value, it fires again
        // only when that value changes.
        when (val ls = state.value.saveLoadingState) {
            is Result.SuccessState -> {
                onChanged(ls.data.saveAvatar.meFields.avatarUrl)
            }

            else -> Unit
        }
    }

    // Handle delete state changes
    LaunchedEffect(state.value.deleteLoadingState) {
        val ls = state.value.deleteLoadingState
        // A successful delete reports null so the caller can clear its stored avatar URL.
        if (ls.isSuccess) {
            onChanged(null)
        }
    }

    Box {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Render avatar
            Box(
                contentAlignment = Alignment.Center,
            ) {
                AvatarContent(
                    imageUrl = state.value.avatar,
                    modifier = modifier.clip(CircleShape).clickable { onAvatarClick(viewModel) },
                    size = size,
                )
                // The spinner sits on top of the avatar in the centered Box only while a save
                // runs. Delete progress is shown on the Remove button instead.
                if (state.value.saveLoadingState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(44.dp),
                        color = ColorPalette.accent,
                        trackColor = Color.Gray,
                    )
                }
            }

            // Show the error of a failed save
            val saveLoadingState = state.value.saveLoadingState
            // The smart cast to ErrorState needs the local val, because reading state.value again
            // would not be narrowed.
            if (saveLoadingState is Result.ErrorState) {
                Text(
                    saveLoadingState.error,
                    color = ColorPalette.error,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The flag marks a pending camera capture, not whether ActionsDialog is visible, which
        // follows showActionsSheet. It is remembered across recompositions and flipped by
        // onCameraClick.
        val dialogOpen = remember { mutableStateOf(false) }

        // Actions dialog nested effect to handle the
        // case where the camera permissions are requested
        val cameraStatus = cameraPermission?.status?.isGranted
        // The effect is keyed on the permission status as well, so a grant that arrives after the
        // system prompt re-runs it. If permission was already granted, it acts as soon as
        // dialogOpen becomes true. While permission stays denied, the flag stays true.
        LaunchedEffect(dialogOpen.value, cameraStatus) {
            if (dialogOpen.value && cameraPermission != null) {
                if (cameraPermission.status.isGranted) {
                    // A null result from loadBytes saves nothing, but the flag is still cleared,
                    // so a new capture needs another Camera tap.
                    imageUpload.loadBytes()?.let { bytes ->
                        viewModel.dispatch(AvatarAction.SaveAvatar(bytes))
                    }
                    dialogOpen.value = false
                }
            }
        }

        // Render actions dialog
        if (state.value.showActionsSheet) {
            ActionsDialog(
                onDismissRequest = { onDismissActions(viewModel) },
                title = { Text("Profile Picture", fontWeight = FontWeight.Bold, fontSize = 20.sp) },
            ) {
                ActionsDialogContent(viewModel, imagePicker, cameraPermission, dialogOpen, state)
            }
        }
    }
}

/**
 * Callback to handle avatar click.
 *
 * @param viewModel The AvatarViewModel instance.
 */
private fun onAvatarClick(viewModel: AvatarViewModel) {
    // Only the view model's showActionsSheet state opens the dialog, so the click just dispatches
    // OpenActions.
    viewModel.dispatch(AvatarAction.OpenActions)
}

/**
 * Callback to handle dismissing the actions dialog.
 *
 * @param viewModel The AvatarViewModel instance.
 */
private fun onDismissActions(
    viewModel: AvatarViewModel,
) = viewModel.dispatch(AvatarAction.CloseActions)

/**
 * Callback to handle picking an image.
 *
 * @param viewModel The AvatarViewModel instance.
 */
private fun onPickImageClick(
    viewModel: AvatarViewModel,
    imagePicker: FilePickerLauncher,
) {
    // The sheet is closed before the picker is launched, so the dialog is not left open behind the
    // system picker.
    viewModel.dispatch(AvatarAction.CloseActions)
    imagePicker.launch()
}

/**
 * Callback to handle capturing an image with the camera.
 *
 * @param cameraPermission The camera permission state.
 * @param viewModel The AvatarViewModel instance.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun onCameraClick(
    cameraPermission: PermissionState?,
    viewModel: AvatarViewModel,
    dialogOpen: MutableState<Boolean>,
) {
    // The result is null when no permission state exists, for example in preview. Only an explicit
    // false triggers the request.
    val cameraPermissionGranted = cameraPermission?.status?.isGranted
    if (cameraPermissionGranted == false) {
        cameraPermission?.launchPermissionRequest()
    }
    // The flag is raised whether or not permission was just requested. If permission is already
    // granted, the effect in EditableAvatar loads bytes right away. Otherwise it waits for the
    // status to change to granted.
    dialogOpen.value = true
    viewModel.dispatch(AvatarAction.CloseActions)
}

/**
 * Callback to handle removing the avatar.
 *
 * @param viewModel The AvatarViewModel instance.
 */
private fun onRemoveClick(
    viewModel: AvatarViewModel,
) {
    // Success is seen by the deleteLoadingState effect, which calls onChanged(null).
    viewModel.dispatch(AvatarAction.DeleteAvatar)
}

/**
 * Callback to handle picking an image.
 *
 * @param scope Coroutine scope for launching coroutines.
 * @param imageUpload Utility for handling image uploads.
 * @param viewModel The AvatarViewModel instance.
 * @param file The selected image file, if any.
 */
private fun onImagePicked(
    scope: CoroutineScope,
    imageUpload: CrossPlatformUtils,
    viewModel: AvatarViewModel,
    file: KmpFile?,
    context: Context,
) {
    // A null file, from a cancelled or empty pick, does nothing.
    if (file != null) {
        scope.launch(Dispatchers.IO) {
            // The file is read with the Android context on the IO dispatcher and then passed to
            // upload. A null result from upload means SaveAvatar is never dispatched and the
            // spinner never starts.
            imageUpload.upload(file.readByteArray(context))?.let { bytes ->
                viewModel.dispatch(AvatarAction.SaveAvatar(bytes))
            }
        }
    }
}

/**
 * Content for the actions dialog.
 *
 * @param viewModel The AvatarViewModel instance.
 * @param imagePicker Launcher for picking images.
 * @param cameraPermission The camera permission state.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun ActionsBuilder.ActionsDialogContent(
    viewModel: AvatarViewModel,
    imagePicker: FilePickerLauncher,
    cameraPermission: PermissionState?,
    dialogOpen: MutableState<Boolean>,
    state: State<AvatarViewModel.State>,
) {
    // The picker callback runs later, so the actual save starts in onImagePicked, not in this
    // click.
    primary(
        onClick = { onPickImageClick(viewModel, imagePicker) },
    ) {
        Text("Pick Image...", Modifier.fillMaxWidth())
    }
    primary(
        onClick = { onCameraClick(cameraPermission, viewModel, dialogOpen) },
    ) {
        Text("Camera", Modifier.fillMaxWidth())
    }
    // Remove is offered only while an avatar URL exists. Its spinner follows the delete loading
    // state, so repeated taps show progress on the same button.
    if (state.value.avatar != null) {
        destructive(
            onClick = { onRemoveClick(viewModel) },
            loading = state.value.deleteLoadingState.isLoading,
        ) {
            Text("Remove", Modifier.fillMaxWidth())
        }
    }
}
