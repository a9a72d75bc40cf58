/*
 * Chooses which audio, video, text and other tracks the player's renderers play by scoring each
 * candidate against the TrackPreferences held in an atomic reference. selectTracks first gives a
 * definition to the first video renderer that yields one, then handles audio, text and the
 * remaining renderers. It turns the definitions into selections through the adaptive factory,
 * enables renderers that got a selection and may switch one audio/video pair to tunneling. A
 * TrackTranslator supplies track names, format similarity scores and the list of playable audio
 * and subtitle tracks, and records an automatically chosen audio track. Any change to the
 * preferences calls invalidate so that selection runs again.
 */
package com.drabelix.smartexoplayer.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.drabelix.smartexoplayer.model.TrackInfo;
import com.drabelix.smartexoplayer.model.TrackPreference;
import com.drabelix.smartexoplayer.model.TrackPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stays registered as change listener on whichever TrackPreferences instance it currently holds,
 * so edits to that object trigger a new selection.
 */
public class SmartTrackSelector extends MappingTrackSelector implements TrackPreferences.OnChangeListener {

	/**
	 * Pluggable strategy used by the selector for naming tracks, rating how alike two formats are,
	 * listing tracks and reacting to an automatic audio choice.
	 */
	public interface TrackTranslator {
		String buildTrackName(Format format);

		void onAudioTrackSelected(TrackPreferences pref, Format format);

		List<TrackInfo> getTrackInfos(SmartTrackSelector selector, SimpleExoPlayer renderers);

		int getFormatCompareScore(Format f1, Format f2);
	}

	/**
	 * Names tracks from locale display names and rates similarity by counting equal Format fields.
	 */
	public static class DefaultTrackTranslator implements TrackTranslator {

		/**
		 * Linear equals scan so a track already in the list is not added twice; cost grows with
		 * the square of the list size.
		 */
		protected void addTrackInfo(List<TrackInfo> trackInfos, TrackInfo trackInfo) {
			for (TrackInfo ti : trackInfos) {
				if (ti.equals(trackInfo)) {
					return;
				}
			}
			trackInfos.add(trackInfo);
		}

		/**
		 * Returns null for a null or empty code, or if building the Locale throws, so callers can
		 * fall back to the raw code; the display name uses the default locale.
		 */
		protected String getLanguageName(String languageCode) {
			if (TextUtils.isEmpty(languageCode)) {
				return null;
			}
			try {
				Locale locale = new Locale(languageCode);
				return locale.getDisplayName();
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * The name falls back in this order: the language name of language, then language as is, then id,
		 * then "". The result is never null.
		 */
		@Override
		public String buildTrackName(Format format) {
			String trackName = getLanguageName(format.language);
			if (trackName != null) {
				return trackName;
			}
			trackName = format.language;
			if (trackName != null) {
				return trackName;
			}
			trackName = format.id;
			return trackName != null ? trackName : "";
		}

		@Override
		public int getFormatCompareScore(Format f1, Format f2) {
			int score = 0;

			if (f1.bitrate == f2.bitrate) {
				score++;
			}
			if (f1.maxInputSize == f2.maxInputSize) {
				score++;
			}
			if (f1.width == f2.width) {
				score++;
			}
			if (f1.height == f2.height) {
				score++;
			}
			if (f1.frameRate == f2.frameRate) {
				score++;
			}
			if (f1.rotationDegrees == f2.rotationDegrees) {
				score++;
			}
			if (f1.pixelWidthHeightRatio == f2.pixelWidthHeightRatio) {
				score++;
			}
			if (f1.stereoMode == f2.stereoMode) {
				score++;
			}
			if (f1.channelCount == f2.channelCount) {
				score++;
			}
			if (f1.sampleRate == f2.sampleRate) {
				score++;
			}
			if (f1.pcmEncoding == f2.pcmEncoding) {
				score++;
			}
			if (f1.encoderDelay == f2.encoderDelay) {
				score++;
			}
			if (f1.encoderPadding == f2.encoderPadding) {
				score++;
			}
			if (f1.subsampleOffsetUs == f2.subsampleOffsetUs) {
				score++;
			}
			if (Util.areEqual(f1.id, f2.id)) {
				score++;
			}
			if (Util.areEqual(f1.language, f2.language)) {
				score++;
			}
			if (Util.areEqual(f1.containerMimeType, f2.containerMimeType)) {
				score++;
			}
			if (Util.areEqual(f1.sampleMimeType, f2.sampleMimeType)) {
				score++;
			}
			if (Util.areEqual(f1.codecs, f2.codecs)) {
				score++;
			}

			return score;
		}

		@Override
		public List<TrackInfo> getTrackInfos(SmartTrackSelector selector, SimpleExoPlayer renderers) {
			if (selector == null || renderers == null) {
				return Collections.emptyList();
			}
			// The selector has no mapped info until tracks have been selected once, giving an
			// empty list.
			MappingTrackSelector.MappedTrackInfo trackInfo = selector.getCurrentMappedTrackInfo();
			if (trackInfo == null) {
				return Collections.emptyList();
			}
			List<TrackInfo> result = new ArrayList<>();
			for (int rendererIdx = 0; rendererIdx < trackInfo.getRendererCount(); ++rendererIdx) {
				TrackGroupArray tga = trackInfo.getTrackGroups(rendererIdx);
				if (tga.length == 0) {
					continue;
				}
				int trackType = renderers.getRendererType(rendererIdx);
				for (int trackGroupIdx = 0; trackGroupIdx < tga.length; ++trackGroupIdx) {
					TrackGroup trackGroup = tga.get(trackGroupIdx);
					// A fresh list per group means duplicates are dropped only within one group;
					// equal tracks in different groups are both returned.
					List<TrackInfo> trackInfos = new ArrayList<>();
					if (trackGroup.length > 1) {
						trackInfo.getAdaptiveSupport(rendererIdx, trackGroupIdx, false);
					}
					for (int trackIdx = 0; trackIdx < trackGroup.length; ++trackIdx) {
						Format trackFormat = trackGroup.getFormat(trackIdx);

						int trackSupport = trackInfo.getTrackSupport(rendererIdx, trackGroupIdx, trackIdx);
						// 4: format fully handled by the renderer
						boolean supported = trackSupport == 4;
						if (supported) {
							switch (trackType) {
								case 1: // audio
									addTrackInfo(trackInfos, new TrackInfo("audio", trackFormat.language, selector.trackTranslator.buildTrackName(trackFormat), trackFormat));
									break;

								case 3: // text
									addTrackInfo(trackInfos, new TrackInfo("subtitles", trackFormat.language, selector.trackTranslator.buildTrackName(trackFormat), trackFormat));
									break;

								default:
									break;
							}
						}
					}

					result.addAll(trackInfos);
				}
			}

			return result;
		}

		@Override
		public void onAudioTrackSelected(TrackPreferences pref, Format format) {
			if (pref == null || pref.getAudio().getLanguage() != null || pref.getAudio().getName() != null) {
				return;
			}
			pref.updateAudio(TrackPreference.forTrackInfo(new TrackInfo("audio", format.language, getLanguageName(format.language), format)));
		}
	}

	/**
	 * Large enough that any track within renderer capabilities outranks any track that exceeds
	 * them: preference points add up to at most 49 for audio (10+10+10+19) and 45 for text.
	 */
	private static final int WITHIN_RENDERER_CAPABILITIES_BONUS = 1000;

	/**
	 * Shared empty result meaning no adaptive set; callers test its length rather than null.
	 */
	private static final int[] NO_TRACKS = new int[0];

	// -1 marks an unset value
	private static int compareFormatValues(int first, int second) {
		// An unset value sorts below any set value; for example (-1, 720) gives -1, (-1, -1) gives
		// 0 and (1080, 720) gives 360.
		return first == -1 ? (second == -1 ? 0 : -1) : (second == -1 ? 1 : (first - second));
	}

	/**
	 * Removes indices that fail the adaptive video test for the chosen mime type. It walks
	 * backwards so removing by position does not shift entries still to be checked; remove is
	 * called with an int, which removes by position, not by value.
	 */
	private static void filterAdaptiveVideoTrackCountForMimeType(
			TrackGroup trackGroup,
			int[] formatSupport,
			int mixedMimeTypeAdaptationSupport,
			String mimeType,
			List<Integer> trackIndices,
			TrackPreferences trackPreferences
	) {
		for (int i = trackIndices.size() - 1; i >= 0; --i) {
			int trackIndex = trackIndices.get(i);
			if (!isSupportedAdaptiveVideoTrack(
					trackGroup.getFormat(trackIndex), mimeType, formatSupport[trackIndex], mixedMimeTypeAdaptationSupport, trackPreferences)) {
				trackIndices.remove(i);
			}
		}
	}

	/**
	 * Groups tracks by channel count, sample rate and sample mime type and returns the indices of
	 * the configuration with the most supported tracks, the first seen winning ties. For example,
	 * three stereo 48 kHz tracks of one mime type and one 6-channel track give the three stereo
	 * indices. A best count of 0 or 1 returns NO_TRACKS, since one track cannot adapt.
	 */
	private static int[] getAdaptiveAudioTracks(TrackGroup group, int[] formatSupport) {
		int selectedTrackCount = 0;

		HashSet<AudioConfigurationTuple> possibleConfigurations = new HashSet<>();
		int bestConfigurationSupportedTrackCount = 0;
		AudioConfigurationTuple bestConfiguration = null;
		for (int i = 0; i < group.length; ++i) {
			Format format = group.getFormat(i);
			AudioConfigurationTuple configuration =
					new AudioConfigurationTuple(format.channelCount, format.sampleRate, format.sampleMimeType);
			// add returns false for a configuration already counted, so each distinct tuple is
			// counted once.
			if (possibleConfigurations.add(configuration)) {
				int adaptiveCount = getAdaptiveAudioTrackCount(group, formatSupport, configuration);
				if (adaptiveCount > bestConfigurationSupportedTrackCount) {
					bestConfiguration = configuration;
					bestConfigurationSupportedTrackCount = adaptiveCount;
				}
			}
		}

		if (bestConfigurationSupportedTrackCount > 1) {
			// The array is sized by the same predicate that fills it, so every slot is written
			// exactly once.
			int[] tracks = new int[bestConfigurationSupportedTrackCount];
			for (int i = 0; i < group.length; ++i) {
				if (isSupportedAdaptiveAudioTrack(group.getFormat(i), formatSupport[i], bestConfiguration)) {
					tracks[selectedTrackCount++] = i;
				}
			}
			return tracks;
		}

		return NO_TRACKS;
	}

	/**
	 * Counts the tracks in the group that are fully supported and match the configuration.
	 */
	private static int getAdaptiveAudioTrackCount(TrackGroup group, int[] formatSupport, AudioConfigurationTuple configuration) {
		int count = 0;
		for (int i = 0; i < group.length; ++i) {
			if (isSupportedAdaptiveAudioTrack(group.getFormat(i), formatSupport[i], configuration)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Counts tracks that pass the adaptive video test for one mime type, including the preference
	 * caps on size, frame rate and bitrate.
	 */
	private static int getAdaptiveVideoTrackCountForMimeType(
			TrackGroup group,
			int[] formatSupport,
			int mixedMimeTypeAdaptationSupport,
			String mimeType,
			TrackPreferences trackPreferences
	) {
		int adaptiveTracksCount = 0;
		for (int i = 0; i < group.length; ++i) {
			if (isSupportedAdaptiveVideoTrack(
					group.getFormat(i), mimeType, formatSupport[i], mixedMimeTypeAdaptationSupport, trackPreferences)) {
				adaptiveTracksCount++;
			}
		}
		return adaptiveTracksCount;
	}

	/**
	 * The low three bits carry the support level. Level 4 always passes; level 3 passes only when
	 * exceeding capabilities is allowed.
	 */
	protected static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
		int maskedSupport = formatSupport & 7;
		// 4: format handled, 3: format exceeds renderer capabilities
		return maskedSupport == 4
				|| (allowExceedsCapabilities && maskedSupport == 3);
	}

	/**
	 * Tracks that exceed capabilities never join an adaptive audio set. A configuration with a
	 * null mime type matches any sample mime type.
	 */
	private static boolean isSupportedAdaptiveAudioTrack(
			Format format, int formatSupport, AudioConfigurationTuple configuration) {
		return isSupported(formatSupport, false)
				&& (format.channelCount == configuration.channelCount)
				&& (format.sampleRate == configuration.sampleRate)
				&& (configuration.mimeType == null || TextUtils.equals(configuration.mimeType, format.sampleMimeType));
	}

	/**
	 * The size, frame rate and bitrate caps come from the given preferences, so lowering
	 * maxVideoHeight, for example, shrinks the adaptive set.
	 */
	private static boolean isSupportedAdaptiveVideoTrack(
			Format format,
			String mimeType,
			int formatSupport,
			int mixedMimeTypeAdaptationSupports,
			TrackPreferences trackPreferences
	) {
		// A limit field of -1 passes every cap. The support value must share at least one bit with
		// mixedMimeTypeAdaptationSupports, and a null mimeType accepts any sampleMimeType.
		return isSupported(formatSupport, false)
				&& (formatSupport & mixedMimeTypeAdaptationSupports) != 0
				&& (format.width == -1 ||
				format.width <= trackPreferences.maxVideoWidth
		)
				&& (format.height == -1 ||
				format.height <= trackPreferences.maxVideoHeight
		)
				&& (format.frameRate == -1.0F ||
				format.frameRate <= trackPreferences.maxVideoFrameRate
		)
				&& (format.bitrate == -1 ||
				format.bitrate <= trackPreferences.maxVideoBitrate
		)
				&& (mimeType == null || Util.areEqual(format.sampleMimeType, mimeType));
	}

	/**
	 * Determines whether tunneling can be enabled and, if so, replaces the renderer configurations
	 * of the tunneling audio and video renderers with ones using {@code tunnelingAudioSessionId}.
	 */
	private static void maybeConfigureRenderersForTunneling(
			MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
			int[][][] renderersSupportTrackInfos,
			RendererConfiguration[] rendererConfigurations,
			ExoTrackSelection[] trackSelections,
			int tunnelingAudioSessionId
	) {
		// An ID of 0 leaves the renderer configurations exactly as selectTracks set them.
		if (tunnelingAudioSessionId == 0) {
			return;
		}

		// Check whether we can enable tunneling. To enable tunneling we require exactly one audio
		// and one video renderer to support tunneling and have a selection.
		int tunnelingAudioRendererIndex = -1;
		int tunnelingVideoRendererIndex = -1;
		boolean enableTunneling = true;
		for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
			int rendererType = mappedTrackInfo.getRendererType(i);
			ExoTrackSelection trackSelection = trackSelections[i];
			// 1: audio, 2: video
			if ((rendererType == 1 || rendererType == 2) && trackSelection != null) {
				// Only renderers whose every selected track carries the tunneling bit count. A
				// second audio or video candidate stops the search and disables tunneling.
				if (rendererSupportsTunneling(renderersSupportTrackInfos[i], mappedTrackInfo.getTrackGroups(i), trackSelection)) {
					if (rendererType == 1) {
						if (tunnelingAudioRendererIndex != -1) {
							enableTunneling = false;
							break;
						}
						tunnelingAudioRendererIndex = i;
					} else {
						if (tunnelingVideoRendererIndex != -1) {
							enableTunneling = false;
							break;
						}
						tunnelingVideoRendererIndex = i;
					}
				}
			}
		}
		// Tunneling also needs both an audio and a video candidate; an audio-only stream never
		// tunnels.
		enableTunneling &= tunnelingAudioRendererIndex != -1 && tunnelingVideoRendererIndex != -1;

		if (enableTunneling) {
			// One tunneling configuration object replaces the default ones for both renderers.
			RendererConfiguration tunnelingRendererConfig = new RendererConfiguration(true);
			rendererConfigurations[tunnelingAudioRendererIndex] = rendererConfigurations[tunnelingVideoRendererIndex] = tunnelingRendererConfig;
		}
	}

	/**
	 * Returns whether a renderer supports tunneling for a track selection.
	 *
	 * @param formatSupport      The format support flags of the renderer's tracks.
	 * @param trackGroups        The track groups of the renderer.
	 * @param selection          The track selection.
	 * @return Whether the renderer supports tunneling for the track selection.
	 */
	private static boolean rendererSupportsTunneling(int[][] formatSupport, TrackGroupArray trackGroups, ExoTrackSelection selection) {
		if (selection == null) {
			return false;
		}
		// Locates the selection's group within the renderer's groups so its support row can be
		// read; a single selected track lacking the bit rejects the renderer.
		int trackGroupIndex = trackGroups.indexOf(selection.getTrackGroup());
		for (int i = 0; i < selection.length(); i++) {
			int trackFormatSupport = formatSupport[trackGroupIndex][selection.getIndexInTrackGroup(i)];
			// 0x20: tunneling supported
			if ((trackFormatSupport & 0x20) != 32) {
				return false;
			}
		}
		return true;
	}

	/**
	 * May hold null after setPreferences(null). The preference getters then fall back to
	 * TrackPreference.DEFAULT, and adaptive video filtering falls back to a fresh
	 * TrackPreferences.
	 */
	private AtomicReference<TrackPreferences> preferencesReference;
	/**
	 * Read on every selectTracks call; 0 means no tunneling.
	 */
	private int tunnelingAudioSessionId = 0;

	/**
	 * Builds the selections for all renderers and also serves as the adaptive factory for video
	 * and audio.
	 */
	private final ExoTrackSelection.Factory adaptiveTrackSelectionFactory;

	/**
	 * Replaced only by non-null translators, so it is never null.
	 */
	private TrackTranslator trackTranslator = new DefaultTrackTranslator();

	/**
	 * The initial preferences get this selector as listener before they become visible through the
	 * reference.
	 */
	public SmartTrackSelector(ExoTrackSelection.Factory adaptiveTrackSelectionFactory) {
		this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
		TrackPreferences newPreferences = new TrackPreferences();
		newPreferences.addChangeListener(this);
		preferencesReference = new AtomicReference<>(newPreferences);
	}

	/**
	 * Returns all video tracks in the renderer group which can be selected together as an adaptive
	 * selection.
	 */
	private int[] getAdaptiveVideoTracksForGroup(
			TrackGroup trackGroup,
			int[] formatSupport,
			boolean allowMixedMimeTypes,
			int mixedMimeTypeAdaptationSupports
	) {
		// A group with fewer than two tracks has nothing to adapt between.
		if (trackGroup.length < 2) {
			return NO_TRACKS;
		}

		List<Integer> selectedTrackIndices = new ArrayList<>();
		for (int i = 0; i < trackGroup.length; i++) {
			selectedTrackIndices.add(i);
		}

		// Select the mime type for which we have the most adaptive tracks.
		HashSet<String> seenMimeTypes = new HashSet<>();
		String selectedMimeType = null;
		int bestMimeTypeCount = 0;

		// Without preferences, a default TrackPreferences supplies the video caps.
		TrackPreferences currentPreference = preferencesReference.get();
		if (currentPreference == null) {
			currentPreference = new TrackPreferences();
		}

		for (int i = 0; i < trackGroup.length; i++) {
			String sampleMimeType = trackGroup.getFormat(i).sampleMimeType;
			// Each distinct sampleMimeType, including null, is counted once. On ties the first one seen
			// is kept.
			if (seenMimeTypes.add(sampleMimeType)) {
				int countForMimeType = getAdaptiveVideoTrackCountForMimeType(
						trackGroup, formatSupport, mixedMimeTypeAdaptationSupports, sampleMimeType, currentPreference);
				if (countForMimeType > bestMimeTypeCount) {
					selectedMimeType = sampleMimeType;
					bestMimeTypeCount = countForMimeType;
				}
			}
		}

		// Filter by the selected mime type.
		filterAdaptiveVideoTrackCountForMimeType(
				trackGroup, formatSupport, mixedMimeTypeAdaptationSupports, selectedMimeType, selectedTrackIndices, currentPreference);
		// If filtering leaves fewer than two tracks, no adaptive set is returned and the caller
		// falls back to a fixed track.
		return selectedTrackIndices.size() < 2 ? NO_TRACKS : com.google.common.primitives.Ints.toArray(selectedTrackIndices);
	}

	/**
	 * Adds 10 for each of: default flag when the preference is default, name match by id or built
	 * name, and normalized language match. It then adds the format similarity and the capability
	 * bonus. For example, a preferred "en" matching an "en" track within capabilities scores
	 * 10+1000 = 1010. A disabled preference returns 0, which can never beat the starting score, so
	 * no audio track is selected.
	 */
	private int getAudioTrackScore(int formatSupport, TrackPreference pref, Format format) {
		if (pref.isDisabled()) {
			return 0;
		}
		int score = 0;

		// selection flag 1: default track
		if (pref.isDefault() && (format.selectionFlags & 1) != 0) {
			score += 10;
		}

		if (pref.getName() != null) {
			if (TextUtils.equals(format.id, pref.getName()) || TextUtils.equals(trackTranslator.buildTrackName(format), pref.getName())) {
				score += 10;
			}
		}

		if (pref.getLanguage() != null) {
			if (TextUtils.equals(Util.normalizeLanguageCode(pref.getLanguage()), Util.normalizeLanguageCode(format.language))) {
				score += 10;
			}
		}

		if (pref.getFormat() != null) {
			score += trackTranslator.getFormatCompareScore(pref.getFormat(), format);
		}

		if (isSupported(formatSupport, false)) {
			score += WITHIN_RENDERER_CAPABILITIES_BONUS;
		}
		return score;
	}

	/**
	 * Falls back to TrackPreference.DEFAULT when no preferences are held.
	 */
	public TrackPreference getAudioPreference() {
		TrackPreferences preferences = preferencesReference.get();
		return preferences == null
				? TrackPreference.DEFAULT
				: preferences.getAudio();
	}

	public TrackPreferences getPreferences() {
		return preferencesReference.get();
	}

	public TrackPreference getSubtitlesPreference() {
		TrackPreferences preferences = preferencesReference.get();
		return preferences == null
				? TrackPreference.DEFAULT
				: preferences.getSubtitles();
	}

	/**
	 * Delegates to the current translator, passing this selector for its mapped track info.
	 */
	public List<TrackInfo> getTrackInfos(SimpleExoPlayer renderers) {
		return trackTranslator.getTrackInfos(this, renderers);
	}

	public TrackTranslator getTrackTranslator() {
		return trackTranslator;
	}

	public int getTunnelingAudioSessionId() {
		return tunnelingAudioSessionId;
	}

	/**
	 * Default and forced flags earn points both under a default preference and, again, whenever a
	 * language is set. For example, a preferred "de" with a forced, default "de" track within
	 * capabilities scores 10+2+1+1000 = 1013.
	 */
	private int getTextTrackScore(int formatSupport, TrackPreference pref, Format format) {
		// selection flags 1: default, 2: forced
		boolean selectDefaultTrack = (format.selectionFlags & 1) != 0;
		boolean forced = (format.selectionFlags & 2) != 0;

		// A disabled preference scores 0, which never beats the starting score, so the text
		// renderer gets no selection and stays off.
		if (pref.isDisabled()) {
			return 0;
		}

		int score = 0;

		// Prefer default text tracks marked default or forced
		if (pref.isDefault()) {
			if (selectDefaultTrack) {
				score += 2;
			}
			if (forced) {
				score += 1;
			}
		}

		if (pref.getName() != null) {
			if (TextUtils.equals(format.id, pref.getName()) || TextUtils.equals(trackTranslator.buildTrackName(format), pref.getName())) {
				score += 10;
			}
		}

		if (pref.getLanguage() != null) {
			if (TextUtils.equals(Util.normalizeLanguageCode(pref.getLanguage()), Util.normalizeLanguageCode(format.language))) {
				score += 10;
			}

			// prefer defaults if language is set
			if (selectDefaultTrack) {
				score += 2;
			}
			// prefer forced if language is set
			if (forced) {
				score ++;
			}
		}

		if (pref.getFormat() != null) {
			score += trackTranslator.getFormatCompareScore(pref.getFormat(), format);
		}

		if (isSupported(formatSupport, false)) {
			score += WITHIN_RENDERER_CAPABILITIES_BONUS;
		}

		return score;
	}

	@Override
	public void onTrackPreferencesChanged(TrackPreferences pref) {
		// Any change to the held preferences triggers a new track selection so it takes effect on
		// the playing media.
		invalidate();
	}

	/**
	 * Called from selectTracks to create a track selection definition for each audio renderer.
	 *
	 * @param groups           The track groups of the audio renderer.
	 * @param formatSupport    The format support flags of the audio renderer's tracks.
	 * @param trackPreferences preferences for this track selection
	 * @param adaptiveSelectionFactory factory for adaptive selections, or null to select a single track
	 * @return The track selection definition. May be null.
	 */
	protected ExoTrackSelection.Definition selectAudioTrack(
			TrackGroupArray groups,
			int[][] formatSupport,
			TrackPreference trackPreferences,
			ExoTrackSelection.Factory adaptiveSelectionFactory
	) {
		// Starting the best score at 0 means a track needs a positive score; strict comparison
		// keeps the first of equally scored tracks.
		int selectedGroupIndex = -1;
		int selectedTrackIndex = -1;
		int trackScore = 0;

		int groupsCount = groups.length;
		for (int gi = 0; gi < groupsCount; ++gi) {
			TrackGroup trackGroup = groups.get(gi);
			int[] trackFormatSupports = formatSupport[gi];

			int trackCount = trackGroup.length;
			for (int tr = 0; tr < trackCount; ++tr) {
				// Tracks below the exceeds-capabilities level are never candidates.
				if (!isSupported(trackFormatSupports[tr], true)) {
					continue;
				}

				Format trackFormat = trackGroup.getFormat(tr);

				int newScore = getAudioTrackScore(trackFormatSupports[tr], trackPreferences, trackFormat);
				if (newScore > trackScore) {
					selectedGroupIndex = gi;
					selectedTrackIndex = tr;
					trackScore = newScore;
				}
			}
		}

		if (selectedGroupIndex == -1) {
			return null;
		}

		// The translator receives the current preferences, which may be null; the default
		// translator then does nothing.
		trackTranslator.onAudioTrackSelected(getPreferences(), groups.get(selectedGroupIndex).getFormat(selectedTrackIndex));

		TrackGroup trackGroup = groups.get(selectedGroupIndex);

		// The adaptive set is chosen by audio configuration alone, so it need not contain the
		// track that scored best. Without a factory, or with fewer than two matching tracks, the
		// single best track is used.
		if (adaptiveSelectionFactory != null) {
			int[] adaptiveTracks = getAdaptiveAudioTracks(trackGroup, formatSupport[selectedGroupIndex]);
			if (adaptiveTracks.length > 0) {
				return new ExoTrackSelection.Definition(trackGroup, adaptiveTracks);
			}
		}
		return new ExoTrackSelection.Definition(trackGroup, selectedTrackIndex);
	}

	/**
	 * Called from selectTracks to create a track selection definition for other renderers.
	 *
	 * @param rendererType  The type of the renderer.
	 * @param groups             The track groups of the renderer.
	 * @param formatSupport      The format support flags of the renderer's tracks.
	 * @return The track selection definition. May be null.
	 */
	protected ExoTrackSelection.Definition selectOtherTrack(int rendererType, TrackGroupArray groups, int[][] formatSupport) {
		TrackGroup selectedGroup = null;
		int selectedTrackIndex = 0;
		int trackScore = 0;

		int groupsCount = groups.length;
		for (int gi = 0; gi < groupsCount; ++gi) {
			TrackGroup trackGroup = groups.get(gi);
			int[] trackFormatSupports = formatSupport[gi];

			int trackCount = trackGroup.length;
			for (int tr = 0; tr < trackCount; ++tr) {
				if (!isSupported(trackFormatSupports[tr], true)) {
					continue;
				}
				// selection flag 1: default track
				int newScore = (trackGroup.getFormat(tr).selectionFlags & 1) != 0
						? 2 : 1;
				if (isSupported(trackFormatSupports[tr], false)) {
					newScore += WITHIN_RENDERER_CAPABILITIES_BONUS;
				}
				if (newScore > trackScore) {
					selectedGroup = trackGroup;
					selectedTrackIndex = tr;
					trackScore = newScore;
				}
			}
		}
		// Null when no track reaches the exceeds-capabilities level, which leaves the renderer
		// disabled.
		return selectedGroup == null
				? null
				: new ExoTrackSelection.Definition(selectedGroup, selectedTrackIndex);
	}

	/**
	 * Called from selectTracks to create a track selection definition for each text renderer.
	 *
	 * @param groups        The track groups of the text renderer.
	 * @param formatSupport The format support flags of the renderer's tracks.
	 * @param trackPreference The subtitles preference
	 * @return The track selection definition. May be null.
	 */
	protected ExoTrackSelection.Definition selectTextTrack(TrackGroupArray groups, int[][] formatSupport, TrackPreference trackPreference) {
		TrackGroup selectedGroup = null;
		int selectedTrackIndex = 0;
		int trackScore = 0;

		int groupsCount = groups.length;
		for (int gi = 0; gi < groupsCount; ++gi) {
			TrackGroup trackGroup = groups.get(gi);
			int[] trackFormatSupports = formatSupport[gi];

			int trackCount = trackGroup.length;
			for (int tr = 0; tr < trackCount; ++tr) {
				if (!isSupported(trackFormatSupports[tr], true)) {
					continue;
				}
				Format trackFormat = trackGroup.getFormat(tr);

				int newScore = getTextTrackScore(trackFormatSupports[tr], trackPreference, trackFormat);

				if (newScore > trackScore) {
					selectedGroup = trackGroup;
					selectedTrackIndex = tr;
					trackScore = newScore;
				}
			}
		}

		return selectedGroup == null
				? null
				: new ExoTrackSelection.Definition(selectedGroup, selectedTrackIndex);
	}

	@Override
	protected Pair<RendererConfiguration[], ExoTrackSelection[]> selectTracks(
			MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
			int[][][] formatSupport,
			int[] mixedMimeTypeAdaptationSupport,
			MediaSource.MediaPeriodId mediaPeriodId,
			Timeline timeline
	) {
		// Video is selected first because whether any video renderer has track groups decides
		// whether audio may adapt.
		int rendererCount = mappedTrackInfo.getRendererCount();
		ExoTrackSelection.Definition[] definitions = new ExoTrackSelection.Definition[rendererCount];

		TrackPreference audioPreference = getAudioPreference();
		TrackPreference subtitlesPreference = getSubtitlesPreference();
		boolean selectedVideoTracks = false;
		boolean selectedAudioTracks = false;
		boolean selectedTextTracks = false;

		boolean allowMixedMimeAdaptations = false;

		// Only the first video renderer that yields a definition gets one; later video renderers
		// keep a null definition.
		for (int i = 0; i < rendererCount; ++i) {
			// 2: video renderer
			if (2 == mappedTrackInfo.getRendererType(i)) {
				if (!selectedVideoTracks) {
					definitions[i] = selectVideoTrack(mappedTrackInfo.getTrackGroups(i), formatSupport[i], adaptiveTrackSelectionFactory);
					selectedVideoTracks = definitions[i] != null;
				}
				// Set when any video renderer has at least one track group; audio then receives a
				// null factory and always gets a single fixed track.
				allowMixedMimeAdaptations |= mappedTrackInfo.getTrackGroups(i).length > 0;
			}
		}

		for (int i = 0; i < rendererCount; ++i) {
			int trackType = mappedTrackInfo.getRendererType(i);
			switch (trackType) {
				case 2: // video
					break;

				case 1: // audio
					if (!selectedAudioTracks) {
						definitions[i] = selectAudioTrack(
								mappedTrackInfo.getTrackGroups(i), formatSupport[i], audioPreference, allowMixedMimeAdaptations ? null : adaptiveTrackSelectionFactory);
						selectedAudioTracks = definitions[i] != null;
					}
					break;

				case 3: // text
					if (!selectedTextTracks) {
						definitions[i] =
								selectTextTrack(
										mappedTrackInfo.getTrackGroups(i), formatSupport[i], subtitlesPreference);
						selectedTextTracks = definitions[i] != null;
					}
					break;

				default:
					// Renderers of other types have no once-only flag, so each gets its own
					// selection.
					definitions[i] = selectOtherTrack(trackType, mappedTrackInfo.getTrackGroups(i), formatSupport[i]);
					break;
			}
		}
		// The selection array is indexed by renderer like the definitions; the loop below treats a
		// null entry as no selection.
		ExoTrackSelection[] trackSelections = adaptiveTrackSelectionFactory.createTrackSelections(definitions, getBandwidthMeter(), mediaPeriodId, timeline);

		RendererConfiguration[] rendererConfigurations = new RendererConfiguration[rendererCount];
		for (int i = 0; i < rendererCount; i++) {
			// renderers of type 7 (none) stay enabled without a selection
			boolean forceRendererEnabled = mappedTrackInfo.getRendererType(i) == 7;
			boolean rendererEnabled = forceRendererEnabled || trackSelections[i] != null;
			rendererConfigurations[i] = rendererEnabled ? RendererConfiguration.DEFAULT : null;
		}

		// Runs after the defaults are set because it replaces the configurations of the chosen
		// audio and video renderers.
		maybeConfigureRenderersForTunneling(
				mappedTrackInfo,
				formatSupport,
				rendererConfigurations,
				trackSelections,
				tunnelingAudioSessionId);

		return Pair.create(rendererConfigurations, trackSelections);
	}

	/**
	 * Called from selectTracks to create a track selection definition for each video renderer.
	 *
	 * @param groups       The track groups of the video renderer.
	 * @param formatSupport The format support flags of the renderer's tracks.
	 * @param adaptiveSelectionFactory factory for adaptive selections, or null to select a single track
	 * @return The track selection definition. May be null.
	 */
	protected ExoTrackSelection.Definition selectVideoTrack(TrackGroupArray groups, int[][] formatSupport, ExoTrackSelection.Factory adaptiveSelectionFactory) {
		ExoTrackSelection.Definition selection = null;

		if (adaptiveSelectionFactory != null) {
			selection = selectAdaptiveVideoTrack(groups, formatSupport, adaptiveSelectionFactory);
		}

		if (selection == null) {
			selection = selectFixedVideoTrack(groups, formatSupport);
		}

		return selection;
	}

	private ExoTrackSelection.Definition selectAdaptiveVideoTrack(
			TrackGroupArray groups, int[][] formatSupport, ExoTrackSelection.Factory adaptiveSelectionFactory) {
		// seamless (16) or non-seamless (8) adaptation
		int requiredAdaptiveSupport = 24;
		// The first group that yields an adaptive set wins, even if a later group has more tracks.
		for (int i = 0; i < groups.length; i++) {
			TrackGroup trackGroup = groups.get(i);
			int[] trackFormatSupport = formatSupport[i];
			int[] adaptiveTracks =
					getAdaptiveVideoTracksForGroup(
							trackGroup, trackFormatSupport, false, requiredAdaptiveSupport);
			if (adaptiveTracks.length > 0) {
				return new ExoTrackSelection.Definition(trackGroup, adaptiveTracks);
			}
		}
		return null;
	}

	/**
	 * Picks one video track. A track within capabilities (tier 1002) always beats one that exceeds
	 * them (tier 2). The first supported track always wins because the starting tier is 0, and
	 * ties inside a tier are settled by pixel count and then bitrate.
	 */
	private ExoTrackSelection.Definition selectFixedVideoTrack(TrackGroupArray groups, int[][] formatSupport) {
		// Start as unset so compareFormatValues treats them like missing values until a track is
		// chosen.
		int selectedBitrate = -1;
		int selectedPixelCount = -1;
		int maxTrackGroupIdx = -1;
		int maxTrackIdx = 0;
		int maxTrackSequence = 0;

		for (int groupKey = 0; groupKey < groups.length; ++groupKey) {
			TrackGroup group = groups.get(groupKey);
			int[] groupSupport = formatSupport[groupKey];
			for (int trackIdx = 0; trackIdx < group.length; ++trackIdx) {
				if (!isSupported(groupSupport[trackIdx], true)) {
					continue;
				}

				Format format = group.getFormat(trackIdx);

				int trackSequence = isSupported(groupSupport[trackIdx], false) ? 1002 : 2;

				boolean isBetterRes = trackSequence > maxTrackSequence;

				if (trackSequence == maxTrackSequence) {
					int compareResult;
					if (format.getPixelCount() != selectedPixelCount) {
						compareResult = compareFormatValues(format.getPixelCount(), selectedPixelCount);
					} else {
						compareResult = compareFormatValues(format.bitrate, selectedBitrate);
					}
					// Within the same tier, the pixel counts are compared first and the bitrates
					// break ties. The within-capabilities tier keeps the larger value and the
					// other tier keeps the smaller. For example, a candidate with a pixel count of 500 beats
					// a selected 300 in tier 1002, but loses to it in tier 2.
					isBetterRes = isSupported(groupSupport[trackIdx], false) ? compareResult > 0 : compareResult < 0;
				}

				if (isBetterRes) {
					selectedBitrate = format.bitrate;
					selectedPixelCount = format.getPixelCount();
					maxTrackGroupIdx = groupKey;
					maxTrackIdx = trackIdx;
					maxTrackSequence = trackSequence;
				}
			}
		}
		// Null when no track reaches the exceeds-capabilities level.
		return maxTrackGroupIdx != -1 ?
				new ExoTrackSelection.Definition(groups.get(maxTrackGroupIdx), maxTrackIdx) :
				null;
	}

	/**
	 * getAndSet swaps atomically. The same instance returns early with nothing re-registered and
	 * no invalidation. Otherwise the listener moves from the old preferences to the new ones
	 * before selection is invalidated.
	 */
	public void setPreferences(TrackPreferences preferences) {
		TrackPreferences oldPreferences = preferencesReference.getAndSet(preferences);

		if (oldPreferences == preferences) {
			return;
		}

		if (oldPreferences != null) {
			oldPreferences.removeChangeListener(this);
		}

		if (preferences != null) {
			preferences.addChangeListener(this);
		}

		invalidate();
	}

	/**
	 * A null translator is ignored and the current one is kept.
	 */
	public void setTrackTranslator(TrackTranslator trackTranslator) {
		if (trackTranslator != null) {
			this.trackTranslator = trackTranslator;
		}
	}

	/**
	 * Sets the audio session ID to use for tunneled audio decoding, or 0 to disable tunneling.
	 * If tunneling can be enabled, the renderer configurations produced by track selection
	 * enable it.
	 *
	 * @param tunnelingAudioSessionId The audio session id to use when tunneling, or 0 to disable
	 *                                tunneling.
	 */
	public void setTunnelingAudioSessionId(int tunnelingAudioSessionId) {
		// Takes effect on the next selectTracks call; this setter does not invalidate by itself.
		this.tunnelingAudioSessionId = tunnelingAudioSessionId;
	}

	/**
	 * Hash key for grouping audio tracks by configuration in getAdaptiveAudioTracks; equals and
	 * hashCode use the same three fields, so equal tuples land in one set entry.
	 */
	private static final class AudioConfigurationTuple {
		public final int channelCount;
		public final int sampleRate;
		public final String mimeType;

		public AudioConfigurationTuple(int channelCount, int sampleRate, String mimeType) {
			this.channelCount = channelCount;
			this.sampleRate = sampleRate;
			this.mimeType = mimeType;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null || AudioConfigurationTuple.class != obj.getClass()) {
				return false;
			}
			AudioConfigurationTuple other = (AudioConfigurationTuple) obj;
			return channelCount == other.channelCount
					&& sampleRate == other.sampleRate
					&& TextUtils.equals(mimeType, other.mimeType);
		}

		@Override
		public int hashCode() {
			// Combines the two ints and the mime type's hash with factor 31; a null mime type
			// contributes 0, consistent with TextUtils.equals treating two nulls as equal.
			int result = channelCount;
			result = 31 * result + sampleRate;
			result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
			return result;
		}
	}
}
