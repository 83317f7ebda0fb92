/*
 * Routes clicks to one of several unrelated widgets, chosen by the kind code fixed at
 * construction. Target is cast to the type that kind expects, so a mismatched pair fails with
 * ClassCastException on the first click. The branches run an action, collapse a toolbar's expanded
 * action view, send dialog button messages, cancel a bottom sheet dialog on an outside touch, edit
 * track selection overrides, send a remote play request, and toggle a date picker's input mode.
 * Any unlisted kind goes to the cast connection view branch.
 */
package app.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.lifecycle.B_2;
import androidx.media3.ui.TrackSelectionView;

import app.player2.MediaItem;
import app.player3.PlayerMenuListener;
import app.player3.CalvaRixUiFragment;
import app.player5.DialogController;
import app.player5.TimelineController;
import tracks.RemoteClient;
import tracks.ClientRequest;

import com.ralronia.aegis.cast.internal.CastConnectView;
import com.ralronia.aegis.cast.internal.CustomExpandedControlsActivity;

import platform.PlatformCallback;
import h4.Result;

import j3.Preconditions;

import java.util.ArrayList;

import o.ExpandableMenuItem;

import org.json.JSONException;
import org.json.JSONObject;

import p.ExpandedMenuPresenter;

import v0.j0_2;
import v0.TrackSelectionOverride;
import v0.TrackGroup;

import castframework.SessionHolder;
import session.CastSession;

public final class ClickDispatcher implements View.OnClickListener{
	/**
	 * Selects the onClick branch. Values 0 to 6 each have their own case, and any other value uses
	 * the cast view branch.
	 */
	public final int kind;
	public final Object target;

	public ClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Message message;
		switch (this.kind) {
			case 5:
				((n.ActionRunner) this.target).execute();
				return;
			case 6:
				ExpandedMenuPresenter expandedMenuPresenter = ((Toolbar) this.target).h0;
				ExpandableMenuItem menuItem = expandedMenuPresenter == null ? null : expandedMenuPresenter.menuItem;
				if (menuItem != null) {
					menuItem.collapseActionView();
					return;
				}
				return;
			case 4:
				DialogController dialogController = (DialogController) this.target;
				Button button = dialogController.positiveButton;
				// Picks the message bound to whichever of the three buttons was clicked.
				// Message.obtain sends a copy, so the stored message stays usable for later
				// clicks. A button with no message sends nothing but still reaches the dismiss
				// step below.
				if (view == button && (message = dialogController.positiveMessage) != null) {
					message = Message.obtain(message);
				} else {
					Button button2 = dialogController.negativeButton;
					Message message2 = dialogController.negativeMessage;
					if (view == button2 && message2 != null) {
						message = Message.obtain(message2);
					} else {
						Button button3 = dialogController.neutralButton;
						Message message3 = dialogController.neutralMessage;
						if (view != button3 || message3 == null) {
							message = null;
						} else {
							message = Message.obtain(message3);
						}
					}
				}
				if (message != null) {
					message.sendToTarget();
				}
				// Runs after every button in this case, with or without a message, and posts code
				// 1 carrying the dialog to the dialog handler.
				dialogController.dialogHandler.obtainMessage(1, dialogController.dialog).sendToTarget();
				return;
			case 0:
				BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
				// Only a dialog that is cancelable and showing reacts. The outside-touch setting
				// is read from the theme once, then cached, and the set flag stops it being read
				// again.
				if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
					if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
						TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
						// Falls back to true when the theme does not define the attribute.
						bottomSheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
						obtainStyledAttributes.recycle();
						bottomSheetDialog.canceledOnTouchOutsideSet = true;
					}
					if (bottomSheetDialog.canceledOnTouchOutside) {
						bottomSheetDialog.cancel();
						return;
					}
					return;
				}
				return;
			case 1:
				TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
				// The two fixed views clear every override; they differ only in setting D to true
				// or false.
				if (view == trackSelectionView.u) {
					trackSelectionView.D = true;
					trackSelectionView.y.clear();
				} else if (view == trackSelectionView.v) {
					trackSelectionView.D = false;
					trackSelectionView.y.clear();
				} else {
					// Any other view is a track row whose tag holds the group and track index.
					// getClass() throws on a null tag before the cast.
					trackSelectionView.D = false;
					Object tag = view.getTag();
					tag.getClass();
					M1.TrackTag trackTag = (M1.TrackTag) tag;
					j0_2 trackGroup = trackTag.group;
					TrackGroup mediaTrackGroup = trackGroup.b;
					TrackSelectionOverride trackOverride = (TrackSelectionOverride) trackSelectionView.y.get(mediaTrackGroup);
					int trackIndex = trackTag.trackIndex;
					// With no override for this group, the clicked track becomes its only
					// override. When A is false, overrides for other groups are cleared first, so
					// at most one group keeps an override.
					if (trackOverride == null) {
						if (!trackSelectionView.A && trackSelectionView.y.size() > 0) {
							trackSelectionView.y.clear();
						}
						trackSelectionView.y.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, Result.of(Integer.valueOf(trackIndex))));
					} else {
						ArrayList indices = new ArrayList(trackOverride.b);
						boolean isChecked = ((CheckedTextView) view).isChecked();
						// adaptive needs both z and the group's c flag. removable also holds when
						// A is set and x has more than one entry.
						boolean adaptive = trackSelectionView.z && trackGroup.c;
						boolean removable = adaptive || (trackSelectionView.A && trackSelectionView.x.size() > 1);
						// Unchecking a removable track drops its index, and the group's entry goes
						// once no index is left. For example, with indices [0,2], clicking 2
						// leaves [0], and clicking 0 next removes the entry. A checked track that
						// is not removable stays.
						if (isChecked && removable) {
							indices.remove(Integer.valueOf(trackIndex));
							if (indices.isEmpty()) {
								trackSelectionView.y.remove(mediaTrackGroup);
							} else {
								trackSelectionView.y.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, indices));
							}
						} else if (!isChecked) {
							// Checking a track adds it to the list in an adaptive group; otherwise
							// it replaces the override with that one track.
							if (adaptive) {
								indices.add(Integer.valueOf(trackIndex));
								trackSelectionView.y.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, indices));
							} else {
								trackSelectionView.y.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, Result.of(Integer.valueOf(trackIndex))));
							}
						}
					}
				}
				// Runs after every path in this case, including clicks that leave the map
				// unchanged.
				trackSelectionView.a();
				return;
			case 2:
				CustomExpandedControlsActivity customExpandedControlsActivity = (CustomExpandedControlsActivity) this.target;
				// A play button that is not clickable ignores the click. If the client is not
				// connected, notConnectedResult is called instead of submitting request 6.
				if (customExpandedControlsActivity.playButton.isClickable()) {
					RemoteClient remoteClient = customExpandedControlsActivity.getRemoteClient();
					if (remoteClient != null) {
						Preconditions.checkMainThread();
						if (!remoteClient.isConnected()) {
							RemoteClient.notConnectedResult();
							return;
						} else {
							RemoteClient.submit(new ClientRequest(remoteClient, 6));
							return;
						}
					}
					return;
				}
				return;
			case 3:
				com.google.android.material.datepicker.k_2 datePicker = (com.google.android.material.datepicker.k_2) this.target;
				// Toggles s0 between 1 and 2 through V; any other value leaves the picker alone.
				int inputMode = datePicker.s0;
				if (inputMode == 2) {
					datePicker.V(1);
					return;
				} else if (inputMode == 1) {
					datePicker.V(2);
					return;
				} else {
					return;
				}
			default:
				CastConnectView castConnectView = (CastConnectView) this.target;
				Button disconnectButton = castConnectView.disconnectButton;
				Context context = castConnectView.context;
				// The disconnect button ends the current session, passing true to endSession.
				if (view == disconnectButton) {
					SessionHolder sessionHolder = castConnectView.castContext;
					sessionHolder.getClass();
					Preconditions.checkMainThread();
					sessionHolder.sessionManager.endSession(true);
					return;
				} else if (view == castConnectView.emptyStateView) {
					SessionHolder sessionHolder2 = castConnectView.castContext;
					sessionHolder2.getClass();
					Preconditions.checkMainThread();
					if (sessionHolder2.sessionManager.getCurrentSession() == null) {
						return;
					}
					SessionHolder sessionHolder3 = castConnectView.castContext;
					sessionHolder3.getClass();
					Preconditions.checkMainThread();
					if (!sessionHolder3.sessionManager.getCurrentSession().isConnected()) {
						return;
					}
					PlayerMenuListener playerMenuListener = (PlayerMenuListener) castConnectView.videoPlayerListener;
					CalvaRixUiFragment calvaRixUiFragment = playerMenuListener.fragment;
					TimelineController timelineController = calvaRixUiFragment.castPlayer;
					// When a guard is set, its check runs before remoteMediaClient is read.
					PlatformCallback platformCallback = (PlatformCallback) timelineController.guard;
					if (platformCallback != null) {
						platformCallback.check();
					}
					if (timelineController.remoteMediaClient == null) {
						return;
					}
					MediaItem mediaItem = calvaRixUiFragment.initParams;
					if (mediaItem == null) {
						return;
					}
					calvaRixUiFragment.castPlayer.setMedia(mediaItem);
					calvaRixUiFragment.castConnectView.refreshState(true, calvaRixUiFragment.initParams.playbackInfo, (B_2) calvaRixUiFragment.castPlayer.sessionLiveData);
					return;
				} else if (view != castConnectView.deviceNameView && view != castConnectView.connectingLayout) {
					return;
				} else {
					// Opens the expanded controls only when the current media's custom data holds
					// a meta string that parses as a JSON object. A missing session, media info or
					// key, or bad JSON, throws inside the try and is swallowed, so the click does
					// nothing.
					try {
						SessionHolder sessionHolder4 = castConnectView.castContext;
						sessionHolder4.getClass();
						Preconditions.checkMainThread();
						CastSession currentSession = sessionHolder4.sessionManager.getCurrentSession();
						currentSession.getClass();
						Preconditions.checkMainThread();
						String meta = currentSession.mediaClient.getMediaInfo().customData.getString("meta");
						if (meta == null) {
							// Turns a null meta into an exception so it takes the same silent path
							// as malformed JSON.
							throw new JSONException("null not allowed");
						}
						// Parsed only as a check; the object is discarded.
						new JSONObject(meta);
						context.startActivity(new Intent(context, CustomExpandedControlsActivity.class));
						return;
					} catch (Exception unused) {
						return;
					}
				}
		}
	}
}
